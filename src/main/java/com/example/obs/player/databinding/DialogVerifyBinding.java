package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Abstract base of the dialog_verify binding: the views of the layout that have an id or a
 * binding, and its variables. DialogVerifyBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogVerifyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnContactCustom;
    @NonNull
    public final android.widget.Button btnCustomServiceBack;
    @NonNull
    public final android.widget.Button btnEmailMethod;
    @NonNull
    public final android.widget.Button btnOtherMethod;
    @NonNull
    public final android.widget.Button btnPhoneMethod;
    @NonNull
    public final android.widget.Button btnVerifyAction;
    @NonNull
    public final androidx.constraintlayout.widget.Group cgGetVerifyCode;
    @NonNull
    public final androidx.constraintlayout.widget.Group cgSelectVerifyMethod;
    @NonNull
    public final androidx.constraintlayout.widget.Group cgServiceNotAvailable;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOptionCodeInput;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.EditText edtOpt;
    @NonNull
    public final android.widget.ImageView ivSecurity;
    @NonNull
    public final android.view.View optLine;
    @NonNull
    public final android.widget.TextView tvCustomServiceDesc;
    @NonNull
    public final android.widget.TextView tvMethodNotAvailableTips;
    @NonNull
    public final android.widget.TextView tvOpt;
    @NonNull
    public final android.widget.TextView tvSecurityDesc;
    @NonNull
    public final android.widget.TextView tvSendCodeContent;
    @NonNull
    public final android.widget.TextView tvSendCodeTitle;

    @Bindable
    protected com.example.obs.player.ui.fragment.verify.VerifyViewModel mVm;

    protected DialogVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnContactCustom
            , android.widget.Button btnCustomServiceBack
            , android.widget.Button btnEmailMethod
            , android.widget.Button btnOtherMethod
            , android.widget.Button btnPhoneMethod
            , android.widget.Button btnVerifyAction
            , androidx.constraintlayout.widget.Group cgGetVerifyCode
            , androidx.constraintlayout.widget.Group cgSelectVerifyMethod
            , androidx.constraintlayout.widget.Group cgServiceNotAvailable
            , androidx.constraintlayout.widget.ConstraintLayout clOptionCodeInput
            , android.widget.ImageView close
            , android.widget.EditText edtOpt
            , android.widget.ImageView ivSecurity
            , android.view.View optLine
            , android.widget.TextView tvCustomServiceDesc
            , android.widget.TextView tvMethodNotAvailableTips
            , android.widget.TextView tvOpt
            , android.widget.TextView tvSecurityDesc
            , android.widget.TextView tvSendCodeContent
            , android.widget.TextView tvSendCodeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactCustom = btnContactCustom;
        this.btnCustomServiceBack = btnCustomServiceBack;
        this.btnEmailMethod = btnEmailMethod;
        this.btnOtherMethod = btnOtherMethod;
        this.btnPhoneMethod = btnPhoneMethod;
        this.btnVerifyAction = btnVerifyAction;
        this.cgGetVerifyCode = cgGetVerifyCode;
        this.cgSelectVerifyMethod = cgSelectVerifyMethod;
        this.cgServiceNotAvailable = cgServiceNotAvailable;
        this.clOptionCodeInput = clOptionCodeInput;
        this.close = close;
        this.edtOpt = edtOpt;
        this.ivSecurity = ivSecurity;
        this.optLine = optLine;
        this.tvCustomServiceDesc = tvCustomServiceDesc;
        this.tvMethodNotAvailableTips = tvMethodNotAvailableTips;
        this.tvOpt = tvOpt;
        this.tvSecurityDesc = tvSecurityDesc;
        this.tvSendCodeContent = tvSendCodeContent;
        this.tvSendCodeTitle = tvSendCodeTitle;
    }

    public abstract void setVm(@Nullable com.example.obs.player.ui.fragment.verify.VerifyViewModel vm);

    @Nullable
    public com.example.obs.player.ui.fragment.verify.VerifyViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_verify, null, false);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_verify, root, attachToRoot);
    }
}
