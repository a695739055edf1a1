package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the poker_chip_item layout: its views.
 */
public class PokerChipItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView pokerNum;
    @NonNull
    public final android.widget.ImageView pokerSetting;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.LinearLayout llUseCurrency;
    @NonNull
    public final android.widget.TextView tvCurrency;

    public PokerChipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rlRoot = (android.widget.RelativeLayout) root;
        pokerNum = root.findViewById(R.id.poker_num);
        pokerSetting = root.findViewById(R.id.poker_setting);
        ivArrow = root.findViewById(R.id.iv_arrow);
        llUseCurrency = root.findViewById(R.id.ll_use_currency);
        tvCurrency = root.findViewById(R.id.tv_currency);
        setRootTag(root);
    }
}
