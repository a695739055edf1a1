package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the fragment_recharge2 binding: the views of the layout that have an id or a
 * binding, and its variables. FragmentRecharge2BindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class FragmentRecharge2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actualMoney;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con1;
    @NonNull
    public final com.example.obs.player.ui.widget.NoPasteEditText editText;
    @NonNull
    public final android.widget.TextView errorMoneyShowText;
    @NonNull
    public final android.widget.ImageView image01;
    @NonNull
    public final android.widget.LinearLayout llRewardMoney;
    @NonNull
    public final android.widget.ImageView qrCode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.TextView saveQrCode;
    @NonNull
    public final android.view.View spaceView;
    @NonNull
    public final android.widget.TextView text11;
    @NonNull
    public final android.widget.TextView textView01;
    @NonNull
    public final android.widget.TextView textView02;
    @NonNull
    public final android.widget.TextView textView03;
    @NonNull
    public final android.widget.TextView textView04;
    @NonNull
    public final android.widget.TextView textView07;
    @NonNull
    public final android.widget.EditText textView08;
    @NonNull
    public final android.widget.TextView textView09;
    @NonNull
    public final androidx.databinding.ViewStubProxy textView09ViewStub;
    @NonNull
    public final androidx.databinding.ViewStubProxy textView10;
    @NonNull
    public final android.widget.TextView textView101;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.TextView tvConversionRation;
    @NonNull
    public final android.widget.TextView tvRewardMoney;
    @NonNull
    public final android.widget.TextView userRemarks;

    @Bindable
    protected com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02 mV;

    protected FragmentRecharge2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView actualMoney
            , androidx.constraintlayout.widget.ConstraintLayout con1
            , com.example.obs.player.ui.widget.NoPasteEditText editText
            , android.widget.TextView errorMoneyShowText
            , android.widget.ImageView image01
            , android.widget.LinearLayout llRewardMoney
            , android.widget.ImageView qrCode
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout relativeLayout
            , android.widget.TextView saveQrCode
            , android.view.View spaceView
            , android.widget.TextView text11
            , android.widget.TextView textView01
            , android.widget.TextView textView02
            , android.widget.TextView textView03
            , android.widget.TextView textView04
            , android.widget.TextView textView07
            , android.widget.EditText textView08
            , android.widget.TextView textView09
            , androidx.databinding.ViewStubProxy textView09ViewStub
            , androidx.databinding.ViewStubProxy textView10
            , android.widget.TextView textView101
            , android.widget.TextView textView11
            , android.widget.TextView textView12
            , android.widget.TextView textView22
            , android.widget.TextView tvConversionRation
            , android.widget.TextView tvRewardMoney
            , android.widget.TextView userRemarks
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actualMoney = actualMoney;
        this.con1 = con1;
        this.editText = editText;
        this.errorMoneyShowText = errorMoneyShowText;
        this.image01 = image01;
        this.llRewardMoney = llRewardMoney;
        this.qrCode = qrCode;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.saveQrCode = saveQrCode;
        this.spaceView = spaceView;
        this.text11 = text11;
        this.textView01 = textView01;
        this.textView02 = textView02;
        this.textView03 = textView03;
        this.textView04 = textView04;
        this.textView07 = textView07;
        this.textView08 = textView08;
        this.textView09 = textView09;
        this.textView09ViewStub = textView09ViewStub;
        this.textView10 = textView10;
        this.textView101 = textView101;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView22 = textView22;
        this.tvConversionRation = tvConversionRation;
        this.tvRewardMoney = tvRewardMoney;
        this.userRemarks = userRemarks;
    }

    public abstract void setV(@Nullable com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02 v);

    @Nullable
    public com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02 getV() {
        return mV;
    }
}
