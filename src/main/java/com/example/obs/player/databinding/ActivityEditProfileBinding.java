package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the activity_edit_profile binding: the views of the layout that have an id or a
 * binding, and its variables. ActivityEditProfileBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView editAccount;
    @NonNull
    public final android.widget.TextView editAvatar;
    @NonNull
    public final android.widget.TextView editEmail;
    @NonNull
    public final android.widget.TextView editNickname;
    @NonNull
    public final android.widget.TextView editPhone;
    @NonNull
    public final android.widget.TextView editRealName;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivEmailVerified;
    @NonNull
    public final android.widget.ImageView ivName;
    @NonNull
    public final android.widget.ImageView ivPhoneVerified;
    @NonNull
    public final android.widget.ScrollView ns;
    @NonNull
    public final com.drake.statelayout.StateLayout state;
    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView toolbar;
    @NonNull
    public final android.widget.TextView tvInvitation;
    @NonNull
    public final android.widget.TextView tvInvitationCode;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNickname;

    @Bindable
    protected com.example.obs.player.model.UserCenterData mM;

    @Bindable
    protected com.example.obs.player.ui.activity.mine.EditProfileActivity mV;

    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView editAccount
            , android.widget.TextView editAvatar
            , android.widget.TextView editEmail
            , android.widget.TextView editNickname
            , android.widget.TextView editPhone
            , android.widget.TextView editRealName
            , android.widget.ImageView ivAvatar
            , android.widget.ImageView ivEmailVerified
            , android.widget.ImageView ivName
            , android.widget.ImageView ivPhoneVerified
            , android.widget.ScrollView ns
            , com.drake.statelayout.StateLayout state
            , com.example.obs.player.ui.widget.TitleBarView toolbar
            , android.widget.TextView tvInvitation
            , android.widget.TextView tvInvitationCode
            , android.widget.TextView tvName
            , android.widget.TextView tvNickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editAccount = editAccount;
        this.editAvatar = editAvatar;
        this.editEmail = editEmail;
        this.editNickname = editNickname;
        this.editPhone = editPhone;
        this.editRealName = editRealName;
        this.ivAvatar = ivAvatar;
        this.ivEmailVerified = ivEmailVerified;
        this.ivName = ivName;
        this.ivPhoneVerified = ivPhoneVerified;
        this.ns = ns;
        this.state = state;
        this.toolbar = toolbar;
        this.tvInvitation = tvInvitation;
        this.tvInvitationCode = tvInvitationCode;
        this.tvName = tvName;
        this.tvNickname = tvNickname;
    }

    public abstract void setM(@Nullable com.example.obs.player.model.UserCenterData m);

    @Nullable
    public com.example.obs.player.model.UserCenterData getM() {
        return mM;
    }

    public abstract void setV(@Nullable com.example.obs.player.ui.activity.mine.EditProfileActivity v);

    @Nullable
    public com.example.obs.player.ui.activity.mine.EditProfileActivity getV() {
        return mV;
    }
}
