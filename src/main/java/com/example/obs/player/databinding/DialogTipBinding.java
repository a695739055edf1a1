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
 * Binding of the dialog_tip layout: its views and its variables.
 */
public class DialogTipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView negative;

    @Nullable
    protected Dialog mDialog;

    public DialogTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imgClose = root.findViewById(R.id.imgClose);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        negative = root.findViewById(R.id.negative);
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
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, root, attachToRoot);
    }
}
