package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_promotion binding: the views of the layout that have an id or a
 * binding, and its variables. DialogPromotionBindingImpl and DialogPromotionBindingLandImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogPromotionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCopyCode;
    @NonNull
    public final android.widget.Button btnCopyLink;
    @NonNull
    public final android.widget.Button btnInvite;
    @NonNull
    public final android.widget.Button btnRefreshCode;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView ivArrowRight;
    @NonNull
    public final android.widget.TextView tvCodeContent;
    @NonNull
    public final android.widget.TextView tvCodeTitle;
    @NonNull
    public final android.widget.TextView tvCollectAward;
    @NonNull
    public final android.widget.TextView tvInvitePeoplesAmount;
    @NonNull
    public final android.widget.TextView tvInvitePeoplesTitle;
    @NonNull
    public final android.widget.TextView tvLinkContent;
    @NonNull
    public final android.widget.TextView tvLinkTitle;
    @NonNull
    public final android.widget.TextView tvPromotion;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.example.obs.player.model.referral.PromotiondetailData mPromote;

    protected DialogPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCopyCode
            , android.widget.Button btnCopyLink
            , android.widget.Button btnInvite
            , android.widget.Button btnRefreshCode
            , android.widget.ImageView imgClose
            , android.widget.ImageView ivArrowRight
            , android.widget.TextView tvCodeContent
            , android.widget.TextView tvCodeTitle
            , android.widget.TextView tvCollectAward
            , android.widget.TextView tvInvitePeoplesAmount
            , android.widget.TextView tvInvitePeoplesTitle
            , android.widget.TextView tvLinkContent
            , android.widget.TextView tvLinkTitle
            , android.widget.TextView tvPromotion
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyCode = btnCopyCode;
        this.btnCopyLink = btnCopyLink;
        this.btnInvite = btnInvite;
        this.btnRefreshCode = btnRefreshCode;
        this.imgClose = imgClose;
        this.ivArrowRight = ivArrowRight;
        this.tvCodeContent = tvCodeContent;
        this.tvCodeTitle = tvCodeTitle;
        this.tvCollectAward = tvCollectAward;
        this.tvInvitePeoplesAmount = tvInvitePeoplesAmount;
        this.tvInvitePeoplesTitle = tvInvitePeoplesTitle;
        this.tvLinkContent = tvLinkContent;
        this.tvLinkTitle = tvLinkTitle;
        this.tvPromotion = tvPromotion;
        this.tvTitle = tvTitle;
    }

    public abstract void setPromote(@Nullable com.example.obs.player.model.referral.PromotiondetailData promote);

    @Nullable
    public com.example.obs.player.model.referral.PromotiondetailData getPromote() {
        return mPromote;
    }
}
