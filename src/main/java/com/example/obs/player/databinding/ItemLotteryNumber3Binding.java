/*
 * Wraps the item_lottery_number3 layout, whose root is itself an ImageView, so the binding's
 * tvNumber field and its root refer to the same view. bind checks only for null and casts the
 * given view into both slots.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLotteryNumber3Binding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView tvNumber;

    private ItemLotteryNumber3Binding(@NonNull ImageView rootView, @NonNull ImageView tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static ItemLotteryNumber3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLotteryNumber3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent for LayoutParams but attached only when attachToParent is
        // true; with a null parent, that case throws at addView.
        View root = inflater.inflate(R.layout.item_lottery_number3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotteryNumber3Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(4925));
        }

        // Both arguments are the same view, so changes made through tvNumber act on getRoot() too;
        // a root that is not an ImageView throws ClassCastException.
        return new ItemLotteryNumber3Binding((ImageView) rootView, (ImageView) rootView);
    }
}
