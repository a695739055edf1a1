package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_hunan_item layout: its views.
 */
public class LotteryHisHunanItemBinding extends ViewDataBinding {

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
    @NonNull
    public final android.widget.TextView num26;
    @NonNull
    public final android.widget.TextView num27;
    @NonNull
    public final android.widget.TextView num28;

    public LotteryHisHunanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        num21 = root.findViewById(R.id.num21);
        num22 = root.findViewById(R.id.num22);
        num23 = root.findViewById(R.id.num23);
        num24 = root.findViewById(R.id.num24);
        num25 = root.findViewById(R.id.num25);
        num26 = root.findViewById(R.id.num26);
        num27 = root.findViewById(R.id.num27);
        num28 = root.findViewById(R.id.num28);
        setRootTag(root);
    }
}
