/*
 * Wraps the item_lottery_ping_ball_number layout: a FrameLayout root with an ImageView imgBall and
 * a TextView tvEmpty. Inflation feeds bind, which looks up imgBall first and tvEmpty second. It
 * constructs the holder only when both exist; otherwise it throws with the name of the first id it
 * could not find.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLotteryPingBallNumberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgBall;

    @NonNull
    public final TextView tvEmpty;

    private ItemLotteryPingBallNumberBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBall,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.imgBall = imgBall;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static ItemLotteryPingBallNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLotteryPingBallNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lottery_ping_ball_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLotteryPingBallNumberBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, with imgBall
        // present but tvEmpty absent, id ends as R.id.tvEmpty and that name appears in the
        // exception.
        missingId: {
            id = R.id.imgBall;
            ImageView imgBall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBall == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root must be a FrameLayout or this cast
            // throws.
            return new ItemLotteryPingBallNumberBinding((FrameLayout) rootView, imgBall, tvEmpty);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        // Reports only the first missing view, even if several are absent.
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingResourceName));
    }
}
