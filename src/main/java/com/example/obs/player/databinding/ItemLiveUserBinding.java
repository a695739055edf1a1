/*
 * Wraps the item_live_user layout, a LinearLayout root holding a single ImageView with id
 * img_user_head. The inflate overloads inflate the layout, add it to the parent only when
 * attachToParent is true, and pass the root to bind, which builds the holder once that child is
 * found.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLiveUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgUserHead;

    private ItemLiveUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUserHead) {
        this.rootView = rootView;
        this.imgUserHead = imgUserHead;
    }

    @NonNull
    public static ItemLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveUserBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message
        int id;
        // If img_user_head is absent, the break skips the return, and the code below throws a
        // NullPointerException whose message ends with that id's resource name.
        missingId: {
            id = R.id.img_user_head;
            ImageView imgUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgUserHead == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemLiveUserBinding((LinearLayout) rootView, imgUserHead);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingResourceName));
    }
}
