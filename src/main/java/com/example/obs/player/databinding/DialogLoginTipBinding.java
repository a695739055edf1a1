package com.example.obs.player.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_login_tip layout: its views and its variables.
 */
public class DialogLoginTipBinding extends ViewDataBinding {

    @Nullable
    protected Dialog mDialog;

    public DialogLoginTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** The dialog that shows this layout. */
    public void setDialog(@Nullable Dialog dialog) {
        mDialog = dialog;
    }

    @Nullable
    public Dialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_login_tip, null, false);
    }

    @NonNull
    public static DialogLoginTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_login_tip, root, attachToRoot);
    }
}
