package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_europe_roulette layout: its views.
 */
public class LotteryHisEuropeRouletteBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView num1;

    public LotteryHisEuropeRouletteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        num1 = root.findViewById(R.id.num1);
        setRootTag(root);
    }
}
