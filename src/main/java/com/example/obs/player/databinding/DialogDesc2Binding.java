package com.example.obs.player.databinding;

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

    @NonNull
    public static DialogDesc2Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_desc2, null, false);
    }

    @NonNull
    public static DialogDesc2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_desc2, root, attachToRoot);
    }

    public static DialogDesc2Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
