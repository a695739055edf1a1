/*
 * Wraps the item_lottery_number layout, whose root is a single TextView. bind hands that one view
 * to both the root and tvNumber, so no child lookup takes place and the only failures are a null
 * or wrongly typed root.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLotteryNumberBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvNumber;

    private ItemLotteryNumberBinding(@NonNull TextView rootView, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static ItemLotteryNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLotteryNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lottery_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotteryNumberBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(4925));
        }

        // rootView and tvNumber end up as the same TextView; a root of any other type fails this
        // cast.
        return new ItemLotteryNumberBinding((TextView) rootView, (TextView) rootView);
    }
}
