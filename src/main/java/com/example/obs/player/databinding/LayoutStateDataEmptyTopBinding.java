/*
 * Wraps a layout whose LinearLayout root has no referenced child views, so the binding holds only
 * the root. inflate inflates unattached, adds the root to the parent on request, and bind checks
 * for a null root before casting it.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.StringDecoder;
import com.example.obs.player.R;

public final class LayoutStateDataEmptyTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutStateDataEmptyTopBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateDataEmptyTopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateDataEmptyTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns this layout's root rather than parent. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_data_empty_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateDataEmptyTopBinding bind(@NonNull View rootView) {
        // With no child ids to look up, a null root is the only case checked. A root that is not a
        // LinearLayout fails in the cast below.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(4925));
        }

        return new LayoutStateDataEmptyTopBinding((LinearLayout) rootView);
    }
}
