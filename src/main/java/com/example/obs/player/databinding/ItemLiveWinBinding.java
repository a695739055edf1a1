/*
 * Wraps the item_live_win layout: a LinearLayout root whose only bound child is the TextView
 * tv_nickname. Inflation goes through bind, which either returns a holder exposing that TextView
 * or throws when it cannot be found.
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

public final class ItemLiveWinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNickname;

    private ItemLiveWinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static ItemLiveWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's LayoutParams.
        // addView then attaches it only when requested, and a null parent with attachToParent true
        // throws.
        View root = inflater.inflate(R.layout.item_live_win, parent, false);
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
    public static ItemLiveWinBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message
        int id;
        // id is set before the lookup so that, on a miss, the error path below can report which
        // view was absent.
        missingId: {
            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            return new ItemLiveWinBinding((LinearLayout) rootView, tvNickname);
        }
        // getResourceName turns the numeric id into its resource name, which is appended to the
        // StringDecoder.decode(9906) prefix.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingResourceName));
    }
}
