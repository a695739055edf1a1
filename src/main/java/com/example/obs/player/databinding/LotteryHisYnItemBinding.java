package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_yn_item layout: its views.
 */
public class LotteryHisYnItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNum1;
    @NonNull
    public final android.widget.ImageView ivNum2;
    @NonNull
    public final android.widget.ImageView ivNum3;
    @NonNull
    public final android.widget.ImageView ivNum4;
    @NonNull
    public final android.widget.ImageView ivNum5;
    @NonNull
    public final android.widget.ImageView ivNum6;

    public LotteryHisYnItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivNum1 = root.findViewById(R.id.iv_num1);
        ivNum2 = root.findViewById(R.id.iv_num2);
        ivNum3 = root.findViewById(R.id.iv_num3);
        ivNum4 = root.findViewById(R.id.iv_num4);
        ivNum5 = root.findViewById(R.id.iv_num5);
        ivNum6 = root.findViewById(R.id.iv_num6);
        setRootTag(root);
    }
}
