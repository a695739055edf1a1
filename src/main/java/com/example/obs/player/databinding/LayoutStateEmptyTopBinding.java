/*
 * Holds a typed reference to the tip text of a top-aligned empty-state layout whose root is a
 * LinearLayout. inflate inflates unattached, optionally adds the root to the parent, then calls
 * bind. bind finds tvEmptyTip by id as a plain TextView and casts the root. If the tip is absent,
 * it throws a NullPointerException with the id's resource name.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.StringDecoder;
import com.example.obs.player.R;

public final class LayoutStateEmptyTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmptyTip;

    private LayoutStateEmptyTopBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvEmptyTip) {
        this.rootView = rootView;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateEmptyTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, returning an unattached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateEmptyTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns this layout's root rather than parent, which bind needs.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_empty_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateEmptyTopBinding bind(@NonNull View rootView) {
        // Leaves the block when a required view is missing, then reports its id.
        int id;
        missingId: {
            id = R.id.tvEmptyTip;
            // The generic lookup is typed as TextView through the assignment.
            TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutStateEmptyTopBinding((LinearLayout) rootView, tvEmptyTip);
        }
        // Only the break path reaches this, converting the id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
