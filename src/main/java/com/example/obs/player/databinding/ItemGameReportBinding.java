package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_game_report layout: its views.
 */
public class ItemGameReportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView platformName;
    @NonNull
    public final android.widget.TextView textView01;
    @NonNull
    public final android.widget.TextView textView02;
    @NonNull
    public final android.widget.TextView textView03;

    public ItemGameReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        platformName = root.findViewById(R.id.platform_name);
        textView01 = root.findViewById(R.id.textView01);
        textView02 = root.findViewById(R.id.textView02);
        textView03 = root.findViewById(R.id.textView03);
        setRootTag(root);
    }
}
