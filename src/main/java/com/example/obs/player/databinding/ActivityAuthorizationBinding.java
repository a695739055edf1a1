package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_authorization layout: its views.
 */
public class ActivityAuthorizationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView login;
    @NonNull
    public final android.widget.TextView register;

    public ActivityAuthorizationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        login = root.findViewById(R.id.login);
        register = root.findViewById(R.id.register);
        setRootTag(root);
    }
}
