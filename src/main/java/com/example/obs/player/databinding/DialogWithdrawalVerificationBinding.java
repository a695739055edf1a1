package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_withdrawal_verification binding: the views of the layout that have an id or a
 * binding. DialogWithdrawalVerificationBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogWithdrawalVerificationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btBind;
    @NonNull
    public final android.widget.TextView btVerify;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlLayoutOpt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlNotBound;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlVerify;
    @NonNull
    public final android.widget.EditText edtOpt;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivSecurity;
    @NonNull
    public final android.widget.ImageView ivVerificationSwitch;
    @NonNull
    public final android.view.View optLine;
    @NonNull
    public final android.widget.TextView tvCustomerService;
    @NonNull
    public final android.widget.TextView tvForgotTip;
    @NonNull
    public final android.widget.TextView tvNotBoundTip;
    @NonNull
    public final android.widget.TextView tvOTPError;
    @NonNull
    public final android.widget.TextView tvOpt;
    @NonNull
    public final android.widget.TextView tvPhoneEmail;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected DialogWithdrawalVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btBind
            , android.widget.TextView btVerify
            , androidx.constraintlayout.widget.ConstraintLayout ctlLayoutOpt
            , androidx.constraintlayout.widget.ConstraintLayout ctlNotBound
            , androidx.constraintlayout.widget.ConstraintLayout ctlVerify
            , android.widget.EditText edtOpt
            , android.widget.ImageView ivClose
            , android.widget.ImageView ivSecurity
            , android.widget.ImageView ivVerificationSwitch
            , android.view.View optLine
            , android.widget.TextView tvCustomerService
            , android.widget.TextView tvForgotTip
            , android.widget.TextView tvNotBoundTip
            , android.widget.TextView tvOTPError
            , android.widget.TextView tvOpt
            , android.widget.TextView tvPhoneEmail
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBind = btBind;
        this.btVerify = btVerify;
        this.ctlLayoutOpt = ctlLayoutOpt;
        this.ctlNotBound = ctlNotBound;
        this.ctlVerify = ctlVerify;
        this.edtOpt = edtOpt;
        this.ivClose = ivClose;
        this.ivSecurity = ivSecurity;
        this.ivVerificationSwitch = ivVerificationSwitch;
        this.optLine = optLine;
        this.tvCustomerService = tvCustomerService;
        this.tvForgotTip = tvForgotTip;
        this.tvNotBoundTip = tvNotBoundTip;
        this.tvOTPError = tvOTPError;
        this.tvOpt = tvOpt;
        this.tvPhoneEmail = tvPhoneEmail;
        this.tvTitle = tvTitle;
    }
}
