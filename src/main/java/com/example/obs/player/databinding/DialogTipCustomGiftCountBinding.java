package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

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

    @NonNull
    public static DialogTipCustomGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip_custom_gift_count, null, false);
    }

    @NonNull
    public static DialogTipCustomGiftCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip_custom_gift_count, root, attachToRoot);
    }

    public static DialogTipCustomGiftCountBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
