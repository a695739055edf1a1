package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
}
