package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_recharge_03 layout: its views.
 */
public class ItemRecharge03Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView02;

    public ItemRecharge03Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        textView02 = root.findViewById(R.id.textView02);
        setRootTag(root);
    }
}
