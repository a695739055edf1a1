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

    @NonNull
    public static LotteryHisEuropeRouletteBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.lottery_his_europe_roulette, null, false);
    }

    @NonNull
    public static LotteryHisEuropeRouletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lottery_his_europe_roulette, root, attachToRoot);
    }

    public static LotteryHisEuropeRouletteBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
