package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the product_list_item layout: its views.
 */
public class ProductListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.TextView odds;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public ProductListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        main = (android.widget.LinearLayout) root;
        groupName = root.findViewById(R.id.group_name);
        odds = root.findViewById(R.id.odds);
        recycler = root.findViewById(R.id.recycler);
        setRootTag(root);
    }

    public static ProductListItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
