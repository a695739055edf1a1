/*
 * Wraps the item_live_gift layout so callers get typed references to its eight named child views
 * and the ConstraintLayout root. Both inflate overloads lead into bind. bind looks up every child
 * by id in a fixed order and builds the immutable holder only when all of them are found;
 * otherwise it throws, naming the first missing id. Callers then read the public final fields
 * instead of calling findViewById themselves.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.widget.StrokeTextView;
import com.example.obs.player.ui.widget.qmui.AppTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLiveGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView giftReceiver;

    @NonNull
    public final TextView giftSender;

    @NonNull
    public final ImageView giftUserHead;

    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final StrokeTextView textView1;

    @NonNull
    public final AppTextView textView9;

    @NonNull
    public final StrokeTextView tvNum;

    @NonNull
    public final View viewBg;

    private ItemLiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftReceiver,
            @NonNull TextView giftSender, @NonNull ImageView giftUserHead, @NonNull ImageView imgGift,
            @NonNull StrokeTextView textView1, @NonNull AppTextView textView9, @NonNull StrokeTextView tvNum,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.giftReceiver = giftReceiver;
        this.giftSender = giftSender;
        this.giftUserHead = giftUserHead;
        this.imgGift = imgGift;
        this.textView1 = textView1;
        this.textView9 = textView9;
        this.tvNum = tvNum;
        this.viewBg = viewBg;
    }

    @NonNull
    public static ItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes have no parent to resolve
        // against, and since attachToParent is false nothing is ever added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching LayoutParams; attaching
        // is done by hand below, so the same root flows into bind either way. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_live_gift, parent, false);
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
    public static ItemLiveGiftBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message
        int id;
        // Each step stores the id before looking it up, so a break leaves id pointing at the view
        // that failed. For example, if gift_receiver, gift_sender and gift_user_head are found but
        // img_gift is not, the fourth check breaks with id equal to R.id.img_gift.
        missingId: {
            id = R.id.gift_receiver;
            TextView giftReceiver = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (giftReceiver == null) {
                break missingId;
            }

            id = R.id.gift_sender;
            TextView giftSender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (giftSender == null) {
                break missingId;
            }

            id = R.id.gift_user_head;
            ImageView giftUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftUserHead == null) {
                break missingId;
            }

            id = R.id.img_gift;
            ImageView imgGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGift == null) {
                break missingId;
            }

            id = R.id.textView1;
            StrokeTextView textView1 = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView9;
            AppTextView textView9 = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv_num;
            StrokeTextView tvNum = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.view_bg;
            // view_bg is taken as a plain View, so no cast can fail here; the earlier lookups cast
            // to specific widget types and throw ClassCastException on a mismatch.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root must itself be a
            // ConstraintLayout or this cast throws.
            return new ItemLiveGiftBinding((ConstraintLayout) rootView, giftReceiver, giftSender, giftUserHead,
                    imgGift, textView1, textView9, tvNum, viewBg);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        // The message is the StringDecoder.decode(9906) string followed by the resource name of
        // the missing id, so the failure reports which view is absent.
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingResourceName));
    }
}
