package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_bjkl8_item layout: its views.
 */
public class LotteryHisBjkl8ItemBinding extends ViewDataBinding {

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
    public final android.widget.TextView num8;
    @NonNull
    public final android.widget.TextView num9;
    @NonNull
    public final android.widget.TextView num10;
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
    @NonNull
    public final android.widget.TextView num29;
    @NonNull
    public final android.widget.TextView num210;

    public LotteryHisBjkl8ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        num21 = root.findViewById(R.id.num21);
        num22 = root.findViewById(R.id.num22);
        num23 = root.findViewById(R.id.num23);
        num24 = root.findViewById(R.id.num24);
        num25 = root.findViewById(R.id.num25);
        num26 = root.findViewById(R.id.num26);
        num27 = root.findViewById(R.id.num27);
        num28 = root.findViewById(R.id.num28);
        num29 = root.findViewById(R.id.num29);
        num210 = root.findViewById(R.id.num210);
        setRootTag(root);
    }
}
