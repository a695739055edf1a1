package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_ranking layout: its views.
 */
public class ItemRankingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvWin;
    @NonNull
    public final android.widget.TextView tvWinRate;

    public ItemRankingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvWin = root.findViewById(R.id.tv_win);
        tvWinRate = root.findViewById(R.id.tv_win_rate);
        setRootTag(root);
    }
}
