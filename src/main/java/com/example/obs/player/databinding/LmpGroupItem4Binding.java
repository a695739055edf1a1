package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lmp_group_item4 layout: its views.
 */
public class LmpGroupItem4Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout lllImgroup;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView odds;

    public LmpGroupItem4Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        lllImgroup = root.findViewById(R.id.lll_imgroup);
        productName = root.findViewById(R.id.product_name);
        odds = root.findViewById(R.id.odds);
        setRootTag(root);
    }
}
