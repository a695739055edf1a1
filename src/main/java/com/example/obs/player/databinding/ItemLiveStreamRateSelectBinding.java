package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the item_live_stream_rate_select binding: the views of the layout that have an id or a
 * binding, and its variables. ItemLiveStreamRateSelectBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class ItemLiveStreamRateSelectBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item;
    @NonNull
    public final android.widget.ImageView ivLock;
    @NonNull
    public final android.widget.ImageView ivSelected;
    @NonNull
    public final android.widget.ImageView ivVIP;
    @NonNull
    public final android.widget.TextView tvRate;
    @NonNull
    public final android.widget.TextView tvUpgradeVip;

    @Bindable
    protected com.example.obs.player.model.LiveStreamRateModel mM;

    protected ItemLiveStreamRateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout item
            , android.widget.ImageView ivLock
            , android.widget.ImageView ivSelected
            , android.widget.ImageView ivVIP
            , android.widget.TextView tvRate
            , android.widget.TextView tvUpgradeVip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivLock = ivLock;
        this.ivSelected = ivSelected;
        this.ivVIP = ivVIP;
        this.tvRate = tvRate;
        this.tvUpgradeVip = tvUpgradeVip;
    }

    public abstract void setM(@Nullable com.example.obs.player.model.LiveStreamRateModel m);

    @Nullable
    public com.example.obs.player.model.LiveStreamRateModel getM() {
        return mM;
    }
}
