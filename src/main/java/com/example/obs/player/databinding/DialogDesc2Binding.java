package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_desc2 layout: its views.
 */
public class DialogDesc2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvContext;
    @NonNull
    public final android.widget.TextView btnOk;

    public DialogDesc2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvContext = root.findViewById(R.id.tv_context);
        btnOk = root.findViewById(R.id.btn_ok);
        setRootTag(root);
    }
}
