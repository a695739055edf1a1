package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_reward binding: the views of the layout that have an id or a
 * binding, and its variables. DialogRewardBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnHaveALook;
    @NonNull
    public final android.widget.Button btnKeepBetting;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item3;
    @NonNull
    public final android.widget.ImageView ivGoldCoin1;
    @NonNull
    public final android.widget.ImageView ivGoldCoin2;
    @NonNull
    public final android.widget.ImageView ivGoldCoin3;
    @NonNull
    public final android.widget.ImageView ivRight1;
    @NonNull
    public final android.widget.ImageView ivRight2;
    @NonNull
    public final android.widget.ImageView ivRight3;
    @NonNull
    public final android.widget.TextView tvRewardMoney1;
    @NonNull
    public final android.widget.TextView tvRewardMoney2;
    @NonNull
    public final android.widget.TextView tvRewardMoney3;
    @NonNull
    public final android.widget.TextView tvRewardTitle1;
    @NonNull
    public final android.widget.TextView tvRewardTitle2;
    @NonNull
    public final android.widget.TextView tvRewardTitle3;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected java.util.ArrayList<com.example.obs.player.model.game.BetActivityModel> mBetActivities;

    protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnHaveALook
            , android.widget.Button btnKeepBetting
            , androidx.constraintlayout.widget.ConstraintLayout item1
            , androidx.constraintlayout.widget.ConstraintLayout item2
            , androidx.constraintlayout.widget.ConstraintLayout item3
            , android.widget.ImageView ivGoldCoin1
            , android.widget.ImageView ivGoldCoin2
            , android.widget.ImageView ivGoldCoin3
            , android.widget.ImageView ivRight1
            , android.widget.ImageView ivRight2
            , android.widget.ImageView ivRight3
            , android.widget.TextView tvRewardMoney1
            , android.widget.TextView tvRewardMoney2
            , android.widget.TextView tvRewardMoney3
            , android.widget.TextView tvRewardTitle1
            , android.widget.TextView tvRewardTitle2
            , android.widget.TextView tvRewardTitle3
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHaveALook = btnHaveALook;
        this.btnKeepBetting = btnKeepBetting;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.ivGoldCoin1 = ivGoldCoin1;
        this.ivGoldCoin2 = ivGoldCoin2;
        this.ivGoldCoin3 = ivGoldCoin3;
        this.ivRight1 = ivRight1;
        this.ivRight2 = ivRight2;
        this.ivRight3 = ivRight3;
        this.tvRewardMoney1 = tvRewardMoney1;
        this.tvRewardMoney2 = tvRewardMoney2;
        this.tvRewardMoney3 = tvRewardMoney3;
        this.tvRewardTitle1 = tvRewardTitle1;
        this.tvRewardTitle2 = tvRewardTitle2;
        this.tvRewardTitle3 = tvRewardTitle3;
        this.tvTitle = tvTitle;
    }

    public abstract void setBetActivities(@Nullable java.util.ArrayList<com.example.obs.player.model.game.BetActivityModel> betActivities);

    @Nullable
    public java.util.ArrayList<com.example.obs.player.model.game.BetActivityModel> getBetActivities() {
        return mBetActivities;
    }
}
