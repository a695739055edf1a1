package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the fragment_login_or_register layout: its views.
 */
public class FragmentLoginOrRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout accountLayout;
    @NonNull
    public final android.widget.TextView tvRegion;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout optLayout;
    @NonNull
    public final android.widget.EditText etOpt;
    @NonNull
    public final android.widget.TextView submit;

    public FragmentLoginOrRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        accountLayout = root.findViewById(R.id.account_layout);
        tvRegion = root.findViewById(R.id.tv_region);
        etAccount = root.findViewById(R.id.et_account);
        passwordLayout = root.findViewById(R.id.password_layout);
        etPassword = root.findViewById(R.id.et_password);
        optLayout = root.findViewById(R.id.opt_layout);
        etOpt = root.findViewById(R.id.et_opt);
        submit = root.findViewById(R.id.submit);
        setRootTag(root);
    }
}
