package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_confirm layout: its views.
 */
public class DialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnOk;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvContent = root.findViewById(R.id.tv_content);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnOk = root.findViewById(R.id.btn_ok);
        setRootTag(root);
    }
}
