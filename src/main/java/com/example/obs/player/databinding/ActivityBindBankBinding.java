package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_bind_bank layout: its views.
 */
public class ActivityBindBankBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;

    @NonNull
    public final android.widget.TextView tvBank;

    @NonNull
    public final android.widget.EditText etCardNo;

    @NonNull
    public final android.widget.EditText etRealName;

    @NonNull
    public final android.widget.TextView tvSubmit;

    public ActivityBindBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        tvBank = root.findViewById(R.id.tv_bank);
        etCardNo = root.findViewById(R.id.et_card_no);
        etRealName = root.findViewById(R.id.et_real_name);
        tvSubmit = root.findViewById(R.id.tv_submit);
        setRootTag(root);
    }
}
