package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_game_order_detail layout: its views.
 */
public class ActivityGameOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvRoom;
    @NonNull
    public final android.widget.TextView tvChair;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvWinning;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView btnCopy;

    public ActivityGameOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvGameName = root.findViewById(R.id.tv_game_name);
        tvRoom = root.findViewById(R.id.tv_room);
        tvChair = root.findViewById(R.id.tv_chair);
        tvTime = root.findViewById(R.id.tvTime);
        tvAmount = root.findViewById(R.id.tv_amount);
        tvWinning = root.findViewById(R.id.tv_winning);
        tvOrderNumber = root.findViewById(R.id.tv_order_number);
        btnCopy = root.findViewById(R.id.btn_copy);
        setRootTag(root);
    }
}
