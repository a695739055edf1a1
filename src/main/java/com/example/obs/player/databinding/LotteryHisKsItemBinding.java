package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_ks_item layout: its views.
 */
public class LotteryHisKsItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView num1;
    @NonNull
    public final android.widget.ImageView num2;
    @NonNull
    public final android.widget.ImageView num3;
    @NonNull
    public final android.widget.TextView num4;

    public LotteryHisKsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        num1 = root.findViewById(R.id.num1);
        num2 = root.findViewById(R.id.num2);
        num3 = root.findViewById(R.id.num3);
        num4 = root.findViewById(R.id.num4);
        setRootTag(root);
    }
}
