/*
 * Holds a typed reference to the tip text of a general empty-state layout rooted in a
 * NestedScrollView. inflate inflates unattached, adds the root to the parent when requested, then
 * calls bind. bind looks up tvEmptyTip by id and casts the root. If the tip view is absent, bind
 * throws a NullPointerException naming the id.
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

public final class LayoutStateEmptyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppTextView tvEmptyTip;

    private LayoutStateEmptyBinding(@NonNull NestedScrollView rootView,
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
    public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return the layout's own root rather than parent, so bind receives
        // it. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block when a required view is missing, then reports its id.
        int id;
        missingId: {
            id = R.id.tvEmptyTip;
            // The generic lookup types the result as AppTextView via the assignment.
            AppTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new LayoutStateEmptyBinding((NestedScrollView) rootView, tvEmptyTip);
        }
        // Reached only through the break, and uses the id's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
