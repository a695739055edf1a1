package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the cockfighting_win_num layout: its views.
 */
public class CockfightingWinNumBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvWinNum;

    public CockfightingWinNumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvWinNum = root.findViewById(R.id.tv_win_num);
        setRootTag(root);
    }
}
