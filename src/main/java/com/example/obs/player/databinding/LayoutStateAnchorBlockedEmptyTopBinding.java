/*
 * Holds a typed reference to the tip text of a blocked-anchor empty-state layout whose root is a
 * NestedScrollView. inflate always inflates unattached, adds the root to the parent when asked,
 * then calls bind. bind finds tvEmptyTip by id and casts the root. If the tip is absent, it throws
 * a NullPointerException carrying the id's resource name.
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

public final class LayoutStateAnchorBlockedEmptyTopBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppTextView tvEmptyTip;

    private LayoutStateAnchorBlockedEmptyTopBinding(@NonNull NestedScrollView rootView,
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
    public static LayoutStateAnchorBlockedEmptyTopBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and false, the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateAnchorBlockedEmptyTopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns this layout's root instead of parent, so bind gets the right
        // view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_anchor_blocked_empty_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateAnchorBlockedEmptyTopBinding bind(@NonNull View rootView) {
        // Leaves the block when a required view is missing, then reports its id.
        int id;
        missingId: {
            id = R.id.tvEmptyTip;
            // The generic lookup is cast to AppTextView through the assigned type.
            AppTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // A root that is not a NestedScrollView fails here with a ClassCastException.
            return new LayoutStateAnchorBlockedEmptyTopBinding((NestedScrollView) rootView, tvEmptyTip);
        }
        // Reached only after the break, and converts the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
