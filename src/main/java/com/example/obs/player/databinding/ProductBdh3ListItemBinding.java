package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the product_bdh3_list_item layout: its views.
 */
public class ProductBdh3ListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public ProductBdh3ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        main = (android.widget.LinearLayout) root;
        recycler = root.findViewById(R.id.recycler);
        setRootTag(root);
    }
}
