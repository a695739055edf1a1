package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_recharge_channel layout: its views.
 */
public class ActivityRechargeChannelBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;

    @NonNull
    public final android.widget.ImageView ivFlag;

    @NonNull
    public final android.widget.TextView tvCurrencyCode;

    @NonNull
    public final android.widget.FrameLayout constraintMarquee;

    @NonNull
    public final android.widget.TextView tvMarquee;

    @NonNull
    public final com.drake.brv.PageRefreshLayout page;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public ActivityRechargeChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        ivFlag = root.findViewById(R.id.iv_flag);
        tvCurrencyCode = root.findViewById(R.id.tv_currency_code);
        constraintMarquee = root.findViewById(R.id.constraint_marquee);
        tvMarquee = root.findViewById(R.id.tv_marquee);
        page = root.findViewById(R.id.page);
        rv = root.findViewById(R.id.rv);
        setRootTag(root);
    }
}
