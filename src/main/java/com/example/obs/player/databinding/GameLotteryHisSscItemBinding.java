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
 * Binding of the game_lottery_his_ssc_item layout: its views.
 */
public class GameLotteryHisSscItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView periodTxt;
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

    public GameLotteryHisSscItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        periodTxt = root.findViewById(R.id.period_txt);
        num1 = root.findViewById(R.id.num1);
        num2 = root.findViewById(R.id.num2);
        num3 = root.findViewById(R.id.num3);
        num4 = root.findViewById(R.id.num4);
        num5 = root.findViewById(R.id.num5);
        setRootTag(root);
    }

    @NonNull
    public static GameLotteryHisSscItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.game_lottery_his_ssc_item, null, false);
    }

    @NonNull
    public static GameLotteryHisSscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.game_lottery_his_ssc_item, root, attachToRoot);
    }

    public static GameLotteryHisSscItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
