package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the product_bdfs_list_item layout: its views.
 */
public class ProductBdfsListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conGroupTop;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.TextView tvNumLocation;
    @NonNull
    public final android.widget.TextView odds;
    @NonNull
    public final android.view.View topDiv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public ProductBdfsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        conGroupTop = root.findViewById(R.id.con_group_top);
        groupName = root.findViewById(R.id.group_name);
        tvNumLocation = root.findViewById(R.id.tv_num_location);
        odds = root.findViewById(R.id.odds);
        topDiv = root.findViewById(R.id.top_div);
        recycler = root.findViewById(R.id.recycler);
        setRootTag(root);
    }
}
