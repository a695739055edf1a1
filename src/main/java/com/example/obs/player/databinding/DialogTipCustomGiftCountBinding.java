package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_tip_custom_gift_count binding: the views of the layout that have an id or a
 * binding. DialogTipCustomGiftCountBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogTipCustomGiftCountBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView dialogLeftBt;
    @NonNull
    public final android.widget.TextView dialogRightBt;
    @NonNull
    public final android.widget.TextView dialogTipTitle;
    @NonNull
    public final android.view.View lin;

    protected DialogTipCustomGiftCountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dialogLeftBt
            , android.widget.TextView dialogRightBt
            , android.widget.TextView dialogTipTitle
            , android.view.View lin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLeftBt = dialogLeftBt;
        this.dialogRightBt = dialogRightBt;
        this.dialogTipTitle = dialogTipTitle;
        this.lin = lin;
    }
}
