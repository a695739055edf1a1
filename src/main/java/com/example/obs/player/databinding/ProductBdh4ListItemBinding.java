package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the product_bdh4_list_item layout: its views.
 */
public class ProductBdh4ListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etNum1;
    @NonNull
    public final android.widget.EditText etNum2;
    @NonNull
    public final android.widget.EditText etNum3;
    @NonNull
    public final android.widget.EditText etNum4;
    @NonNull
    public final android.widget.TextView tvOdds;

    public ProductBdh4ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        etNum1 = root.findViewById(R.id.et_num1);
        etNum2 = root.findViewById(R.id.et_num2);
        etNum3 = root.findViewById(R.id.et_num3);
        etNum4 = root.findViewById(R.id.et_num4);
        tvOdds = root.findViewById(R.id.tv_odds);
        setRootTag(root);
    }
}
