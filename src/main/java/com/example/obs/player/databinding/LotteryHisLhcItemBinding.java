package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_lhc_item layout: its views.
 */
public class LotteryHisLhcItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView num1;
    @NonNull
    public final android.widget.TextView num2;
    @NonNull
    public final android.widget.TextView num3;
    @NonNull
    public final android.widget.TextView num4;
    @NonNull
    public final android.widget.TextView num5;
    @NonNull
    public final android.widget.TextView num6;
    @NonNull
    public final android.widget.TextView num7;
    @NonNull
    public final android.widget.TextView jia;

    public LotteryHisLhcItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        num1 = root.findViewById(R.id.num1);
        num2 = root.findViewById(R.id.num2);
        num3 = root.findViewById(R.id.num3);
        num4 = root.findViewById(R.id.num4);
        num5 = root.findViewById(R.id.num5);
        num6 = root.findViewById(R.id.num6);
        num7 = root.findViewById(R.id.num7);
        jia = root.findViewById(R.id.jia);
        setRootTag(root);
    }

    public static LotteryHisLhcItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
