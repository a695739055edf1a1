package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_tip5 binding: the views of the layout that have an id or a
 * binding. DialogTip5BindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogTip5Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView dialogBt;
    @NonNull
    public final android.widget.TextView dialogTipTitle;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.LinearLayout llBt;

    protected DialogTip5Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView content
            , android.widget.TextView dialogBt
            , android.widget.TextView dialogTipTitle
            , android.widget.ImageView imgClose
            , android.widget.LinearLayout llBt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.dialogBt = dialogBt;
        this.dialogTipTitle = dialogTipTitle;
        this.imgClose = imgClose;
        this.llBt = llBt;
    }
}
