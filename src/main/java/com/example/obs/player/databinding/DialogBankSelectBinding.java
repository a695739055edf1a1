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
 * Binding of the dialog_bank_select layout: its views.
 */
public class DialogBankSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView clone;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout ptrLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public DialogBankSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        clone = root.findViewById(R.id.clone);
        ptrLayout = root.findViewById(R.id.ptrLayout);
        recycler = root.findViewById(R.id.recycler);
        setRootTag(root);
    }

    @NonNull
    public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bank_select, null, false);
    }

    @NonNull
    public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bank_select, root, attachToRoot);
    }

    public static DialogBankSelectBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
