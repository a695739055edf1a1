package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_pinball_race_item layout: its views.
 */
public class LotteryHisPinballRaceItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutNumbers;
    @NonNull
    public final android.widget.ImageView num1;
    @NonNull
    public final android.widget.ImageView num2;
    @NonNull
    public final android.widget.ImageView num3;
    @NonNull
    public final android.widget.ImageView num4;
    @NonNull
    public final android.widget.ImageView num5;
    @NonNull
    public final android.widget.ImageView num6;
    @NonNull
    public final android.widget.ImageView num7;
    @NonNull
    public final android.widget.ImageView num8;
    @NonNull
    public final android.widget.ImageView num9;
    @NonNull
    public final android.widget.ImageView num10;
    @NonNull
    public final android.widget.TextView tvEmpty;

    public LotteryHisPinballRaceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        layoutNumbers = root.findViewById(R.id.layout_numbers);
        num1 = root.findViewById(R.id.num1);
        num2 = root.findViewById(R.id.num2);
        num3 = root.findViewById(R.id.num3);
        num4 = root.findViewById(R.id.num4);
        num5 = root.findViewById(R.id.num5);
        num6 = root.findViewById(R.id.num6);
        num7 = root.findViewById(R.id.num7);
        num8 = root.findViewById(R.id.num8);
        num9 = root.findViewById(R.id.num9);
        num10 = root.findViewById(R.id.num10);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        setRootTag(root);
    }
}
