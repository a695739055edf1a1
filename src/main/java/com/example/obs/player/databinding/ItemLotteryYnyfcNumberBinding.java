/*
 * Wraps the item_lottery_ynyfc_number layout: a LinearLayout root with five TextViews, tv_num1 to
 * tv_num5, and a tv_see_more TextView. Callers inflate through either overload, which ends in
 * bind. bind resolves the six children in order and either returns an immutable holder exposing
 * them as public final fields or throws, naming the first child it could not find.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLotteryYnyfcNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvNum3;

    @NonNull
    public final TextView tvNum4;

    @NonNull
    public final TextView tvNum5;

    @NonNull
    public final TextView tvSeeMore;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemLotteryYnyfcNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum1,
            @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvNum5,
            @NonNull TextView tvSeeMore) {
        this.rootView = rootView;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvSeeMore = tvSeeMore;
    }

    @NonNull
    public static ItemLotteryYnyfcNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLotteryYnyfcNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent so the root gets fitting LayoutParams, but attaches only
        // when attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lottery_ynyfc_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotteryYnyfcNumberBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message
        int id;
        // Order matters for the error, because id is reassigned before each lookup. With tv_num1
        // to tv_num3 found and tv_num4 missing, the break leaves id at R.id.tv_num4, and later
        // children are never searched.
        missingId: {
            id = R.id.tv_num1;
            TextView tvNum1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum1 == null) {
                break missingId;
            }

            id = R.id.tv_num2;
            TextView tvNum2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum2 == null) {
                break missingId;
            }

            id = R.id.tv_num3;
            TextView tvNum3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum3 == null) {
                break missingId;
            }

            id = R.id.tv_num4;
            TextView tvNum4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum4 == null) {
                break missingId;
            }

            id = R.id.tv_num5;
            TextView tvNum5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum5 == null) {
                break missingId;
            }

            // tv_see_more is checked last, so its absence is reported only when all five number
            // views were found.
            id = R.id.tv_see_more;
            TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            return new ItemLotteryYnyfcNumberBinding((LinearLayout) rootView, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5,
                    tvSeeMore);
        }
        // The exception message is the StringDecoder.decode(9906) string with the missing view's
        // resource name appended.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingResourceName));
    }
}
