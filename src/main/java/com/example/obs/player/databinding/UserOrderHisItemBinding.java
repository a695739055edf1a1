package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the user_order_his_item layout: its views.
 */
public class UserOrderHisItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View statsBg;
    @NonNull
    public final android.view.View statsBg2;
    @NonNull
    public final android.widget.TextView goodsName;
    @NonNull
    public final android.widget.TextView periods;
    @NonNull
    public final android.widget.TextView dateTime;
    @NonNull
    public final android.widget.TextView closeTime;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.TextView zjIco;

    public UserOrderHisItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        statsBg = root.findViewById(R.id.stats_bg);
        statsBg2 = root.findViewById(R.id.stats_bg2);
        goodsName = root.findViewById(R.id.goods_name);
        periods = root.findViewById(R.id.periods);
        dateTime = root.findViewById(R.id.date_time);
        closeTime = root.findViewById(R.id.close_time);
        money = root.findViewById(R.id.money);
        zjIco = root.findViewById(R.id.zj_ico);
        setRootTag(root);
    }
}
