/*
 * Holds a typed reference to the tip text of a white empty-state layout whose root is a
 * NestedScrollView. inflate always inflates without attaching, adds the root to the parent on
 * request, and passes it to bind. bind finds tvEmptyTip by id, casts the root and returns the
 * binding. If the tip is missing, it throws a NullPointerException naming the id.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.widget.qmui.AppTextView;

public final class LayoutStateEmptyWhiteBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppTextView tvEmptyTip;

    private LayoutStateEmptyWhiteBinding(@NonNull NestedScrollView rootView,
            @NonNull AppTextView tvEmptyTip) {
        this.rootView = rootView;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateEmptyWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned view is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateEmptyWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return this layout's root instead of parent, so bind gets the right
        // view. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_empty_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateEmptyWhiteBinding bind(@NonNull View rootView) {
        // Leaves the block when a required view is missing, then reports its id.
        int id;
        missingId: {
            id = R.id.tvEmptyTip;
            // The generic lookup is cast to AppTextView through the assigned type.
            AppTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new LayoutStateEmptyWhiteBinding((NestedScrollView) rootView, tvEmptyTip);
        }
        // Reached only after the break, and turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
