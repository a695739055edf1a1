package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_his_slotmachine_item layout: its views.
 */
public class LotteryHisSlotmachineItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView num1;
    @NonNull
    public final android.widget.ImageView num2;
    @NonNull
    public final android.widget.ImageView num3;

    public LotteryHisSlotmachineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        num1 = root.findViewById(R.id.num1);
        num2 = root.findViewById(R.id.num2);
        num3 = root.findViewById(R.id.num3);
        setRootTag(root);
    }
}
