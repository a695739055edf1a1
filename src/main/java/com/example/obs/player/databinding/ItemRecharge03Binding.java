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
 * Binding of the item_recharge03 layout: its views.
 */
public class ItemRecharge03Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout item;
    @NonNull
    public final android.widget.TextView textView02;

    public ItemRecharge03Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        item = (android.widget.LinearLayout) root;
        textView02 = root.findViewById(R.id.textView02);
        setRootTag(root);
    }

    @NonNull
    public static ItemRecharge03Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_recharge_03, null, false);
    }

    @NonNull
    public static ItemRecharge03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_recharge_03, root, attachToRoot);
    }

    public static ItemRecharge03Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
