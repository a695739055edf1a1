/*
 * Wraps the item_live_label layout, whose root is itself a RadioButton, so the binding holds no
 * children and getRoot returns that button. Both inflate overloads inflate the layout, attach it
 * by hand only when asked, and hand the root to bind.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLiveLabelBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private ItemLiveLabelBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemLiveLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveLabelBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here; a non-null view that is not a RadioButton fails
        // instead at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(4925));
        }

        return new ItemLiveLabelBinding((RadioButton) rootView);
    }
}
