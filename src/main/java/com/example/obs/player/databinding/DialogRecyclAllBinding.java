package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_recycl_all binding: the views of the layout that have an id or a
 * binding. DialogRecyclAllBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogRecyclAllBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottom;
    @NonNull
    public final android.widget.TextView cancelAction;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.view.View hLine;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.RelativeLayout layoutTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlatform;
    @NonNull
    public final android.widget.TextView textView96;
    @NonNull
    public final android.widget.TextView tvSell;
    @NonNull
    public final android.widget.TextView tvTotalMoney;
    @NonNull
    public final android.view.View view4;

    protected DialogRecyclAllBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout bottom
            , android.widget.TextView cancelAction
            , android.widget.TextView confirmButton
            , android.view.View hLine
            , android.widget.ImageView imgClose
            , android.widget.RelativeLayout layoutTips
            , androidx.recyclerview.widget.RecyclerView rvPlatform
            , android.widget.TextView textView96
            , android.widget.TextView tvSell
            , android.widget.TextView tvTotalMoney
            , android.view.View view4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.cancelAction = cancelAction;
        this.confirmButton = confirmButton;
        this.hLine = hLine;
        this.imgClose = imgClose;
        this.layoutTips = layoutTips;
        this.rvPlatform = rvPlatform;
        this.textView96 = textView96;
        this.tvSell = tvSell;
        this.tvTotalMoney = tvTotalMoney;
        this.view4 = view4;
    }
}
