package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_guangxi_item layout: its views.
 */
public class LotteryHisGuangxiItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView num21;
    @NonNull
    public final android.widget.TextView num22;
    @NonNull
    public final android.widget.TextView num23;
    @NonNull
    public final android.widget.TextView num24;
    @NonNull
    public final android.widget.TextView num25;

    public LotteryHisGuangxiItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        num21 = root.findViewById(R.id.num21);
        num22 = root.findViewById(R.id.num22);
        num23 = root.findViewById(R.id.num23);
        num24 = root.findViewById(R.id.num24);
        num25 = root.findViewById(R.id.num25);
        setRootTag(root);
    }
}
