package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_withdraw layout: its views.
 */
public class ActivityWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;

    @NonNull
    public final android.widget.TextView tvCurrency;

    @NonNull
    public final android.widget.TextView tvAccount;

    public ActivityWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        tvCurrency = root.findViewById(R.id.tv_currency);
        tvAccount = root.findViewById(R.id.tv_account);
        setRootTag(root);
    }
}
