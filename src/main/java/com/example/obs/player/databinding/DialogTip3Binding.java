/*
 * View binding for a small tip layout whose root is a FrameLayout holding an AppTextView and a
 * TextView. inflate creates the layout and hands it to bind, which finds both children by id. bind
 * then either returns an instance holding them or throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.ui.widget.qmui.AppTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTip3Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppTextView dialogTipBt;

    @NonNull
    public final TextView dialogTipTitle;

    /**
     * Only bind calls this constructor, after checking that both views are non-null.
     */
    private DialogTip3Binding(@NonNull FrameLayout rootView, @NonNull AppTextView dialogTipBt,
            @NonNull TextView dialogTipTitle) {
        this.rootView = rootView;
        this.dialogTipBt = dialogTipBt;
        this.dialogTipTitle = dialogTipTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTip3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-derived LayoutParams are created for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView, not by the inflater. Passing attachToParent as true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_tip3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTip3Binding bind(@NonNull View rootView) {
        // Look up each child view in turn; the first one missing is reported by its resource name.
        int id;
        // The id is set before each lookup, so a break leaves the failing id in it. The button is
        // looked up before the title, so if both are absent the button is the one reported.
        missingId: {
            id = R.id.dialog_tip_bt;
            AppTextView dialogTipBt = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTipBt == null) {
                break missingId;
            }

            id = R.id.dialog_tip_title;
            TextView dialogTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTipTitle == null) {
                break missingId;
            }

            // The view passed in must itself be a FrameLayout for this cast to succeed.
            return new DialogTip3Binding((FrameLayout) rootView, dialogTipBt, dialogTipTitle);
        }
        // This is reached only by a break. It builds the message from a decoded prefix followed by
        // the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(9906).concat(missingId));
    }
}
