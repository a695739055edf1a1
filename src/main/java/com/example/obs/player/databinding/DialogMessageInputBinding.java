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
 * Binding of the dialog_message_input layout: its views.
 */
public class DialogMessageInputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText message;
    @NonNull
    public final android.widget.TextView sendBt;

    public DialogMessageInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        message = root.findViewById(R.id.message);
        sendBt = root.findViewById(R.id.send_bt);
        setRootTag(root);
    }

    @NonNull
    public static DialogMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_message_input, null, false);
    }

    @NonNull
    public static DialogMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_message_input, root, attachToRoot);
    }

    public static DialogMessageInputBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
