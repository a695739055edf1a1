/*
 * Holds typed references to a portrait live item layout: a RelativeLayout root and its background
 * image. Both inflate overloads inflate without attaching, add the view to the parent if asked,
 * and pass the root to bind. bind looks up the background image by id and throws a
 * NullPointerException naming the id if the image is absent. Otherwise it builds the binding with
 * the root used as both rootView and rlContainer.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.StringDecoder;
import com.example.obs.player.R;

public final class LayoutPortraitLiveItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLiveBackground;

    @NonNull
    public final RelativeLayout rlContainer;

    private LayoutPortraitLiveItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLiveBackground, @NonNull RelativeLayout rlContainer) {
        this.rootView = rootView;
        this.ivLiveBackground = ivLiveBackground;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPortraitLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment means the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortraitLiveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's root rather than parent, which is the
        // view bind needs. The view is then added by hand. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_portrait_live_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortraitLiveItemBinding bind(@NonNull View rootView) {
        // Leaves the block when a required view is missing, then reports its id.
        int id;
        missingId: {
            id = R.id.iv_live_background;
            // Searches the children of rootView for the id. The generic result is cast to
            // ImageView through the assignment.
            ImageView ivLiveBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveBackground == null) {
                break missingId;
            }

            // The root layout itself serves as the container.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            return new LayoutPortraitLiveItemBinding(rlContainer, ivLiveBackground,
                    rlContainer);
        }
        // Reached only through the break above. Turns the numeric id into its full resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
