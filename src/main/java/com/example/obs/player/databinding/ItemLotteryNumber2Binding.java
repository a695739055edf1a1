/*
 * Wraps the item_lottery_number2 layout: a ConstraintLayout root holding one ImageView with id
 * num. Both inflate overloads end in bind, which finds that child, casts the root and returns the
 * holder, or throws a NullPointerException naming the missing id.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLotteryNumber2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView num;

    private ItemLotteryNumber2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView num) {
        this.rootView = rootView;
        this.num = num;
    }

    @NonNull
    public static ItemLotteryNumber2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLotteryNumber2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for LayoutParams here; attaching is left to the check below, so
        // the returned binding is the same in both cases.
        View root = inflater.inflate(R.layout.item_lottery_number2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotteryNumber2Binding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message
        int id;
        // A successful lookup returns from inside the block, so breaking out of it is the only way
        // to reach the throw.
        missingId: {
            id = R.id.num;
            ImageView num = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLotteryNumber2Binding((ConstraintLayout) rootView, num);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingResourceName));
    }
}
