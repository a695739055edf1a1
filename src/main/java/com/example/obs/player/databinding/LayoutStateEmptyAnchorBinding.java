/*
 * Holds a typed reference to the tip text of an anchor empty-state layout with a NestedScrollView
 * root. inflate inflates without attaching, optionally adds the root to the parent, and hands it
 * to bind. bind finds tvEmptyTip by id, casts the root and returns the binding. If the tip is
 * missing, bind throws a NullPointerException with the id's resource name.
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

public final class LayoutStateEmptyAnchorBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppTextView tvEmptyTip;

    private LayoutStateEmptyAnchorBinding(@NonNull NestedScrollView rootView,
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
    public static LayoutStateEmptyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateEmptyAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return this layout's root instead of parent, which bind requires.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_empty_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateEmptyAnchorBinding bind(@NonNull View rootView) {
        // Leaves the block when a required view is missing, then reports its id.
        int id;
        missingId: {
            id = R.id.tvEmptyTip;
            // The generic lookup types the result as AppTextView through the assignment.
            AppTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new LayoutStateEmptyAnchorBinding((NestedScrollView) rootView, tvEmptyTip);
        }
        // Only the break path gets here, and it builds the message from the id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
