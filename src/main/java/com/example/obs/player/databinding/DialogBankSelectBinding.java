package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
}
