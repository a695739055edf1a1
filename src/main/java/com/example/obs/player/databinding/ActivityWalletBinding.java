package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_wallet layout: its views and its variables.
 */
public class ActivityWalletBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView goldCoin;
    @NonNull
    public final android.widget.TextView goldAmount;
    @NonNull
    public final android.widget.LinearLayout llUseCurrency;
    @NonNull
    public final android.widget.TextView tvBzU;
    @NonNull
    public final android.widget.TextView tvRecharge;
    @NonNull
    public final android.widget.TextView tvWithdrawal;

    @Nullable
    protected View.OnClickListener mV;

    public ActivityWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        goldCoin = root.findViewById(R.id.gold_coin);
        goldAmount = root.findViewById(R.id.gold_amount);
        llUseCurrency = root.findViewById(R.id.ll_use_currency);
        tvBzU = root.findViewById(R.id.tv_bz_u);
        tvRecharge = root.findViewById(R.id.tv_recharge);
        tvWithdrawal = root.findViewById(R.id.tv_withdrawal);
        setRootTag(root);
    }

    /** The listener of the views that open something on a click. */
    public void setV(@Nullable View.OnClickListener v) {
        mV = v;
        ivBack.setOnClickListener(v);
        tvRecharge.setOnClickListener(v);
        tvWithdrawal.setOnClickListener(v);
    }

    @Nullable
    public View.OnClickListener getV() {
        return mV;
    }
}
