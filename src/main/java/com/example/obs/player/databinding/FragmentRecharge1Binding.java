package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the fragment_recharge1 binding: the views of the layout that have an id or a
 * binding. FragmentRecharge1BindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class FragmentRecharge1Binding extends ViewDataBinding {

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
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.view.View spaceView;
    @NonNull
    public final android.widget.TextView textView01;
    @NonNull
    public final android.widget.TextView textView02;
    @NonNull
    public final android.widget.TextView textView03;
    @NonNull
    public final android.widget.TextView textView04;
    @NonNull
    public final android.widget.TextView textView05;
    @NonNull
    public final android.widget.EditText textView06;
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
    public final android.widget.TextView tvConversionRation;
    @NonNull
    public final android.widget.TextView tvRewardMoney;

    protected FragmentRecharge1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView actualMoney
            , androidx.constraintlayout.widget.ConstraintLayout con1
            , com.example.obs.player.ui.widget.NoPasteEditText editText
            , android.widget.TextView errorMoneyShowText
            , android.widget.ImageView image01
            , android.widget.LinearLayout llRewardMoney
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.recyclerview.widget.RecyclerView recyclerView2
            , android.widget.RelativeLayout relativeLayout
            , android.view.View spaceView
            , android.widget.TextView textView01
            , android.widget.TextView textView02
            , android.widget.TextView textView03
            , android.widget.TextView textView04
            , android.widget.TextView textView05
            , android.widget.EditText textView06
            , android.widget.TextView textView07
            , android.widget.EditText textView08
            , android.widget.TextView textView09
            , androidx.databinding.ViewStubProxy textView09ViewStub
            , androidx.databinding.ViewStubProxy textView10
            , android.widget.TextView textView101
            , android.widget.TextView textView11
            , android.widget.TextView textView12
            , android.widget.TextView tvConversionRation
            , android.widget.TextView tvRewardMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actualMoney = actualMoney;
        this.con1 = con1;
        this.editText = editText;
        this.errorMoneyShowText = errorMoneyShowText;
        this.image01 = image01;
        this.llRewardMoney = llRewardMoney;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.relativeLayout = relativeLayout;
        this.spaceView = spaceView;
        this.textView01 = textView01;
        this.textView02 = textView02;
        this.textView03 = textView03;
        this.textView04 = textView04;
        this.textView05 = textView05;
        this.textView06 = textView06;
        this.textView07 = textView07;
        this.textView08 = textView08;
        this.textView09 = textView09;
        this.textView09ViewStub = textView09ViewStub;
        this.textView10 = textView10;
        this.textView101 = textView101;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.tvConversionRation = tvConversionRation;
        this.tvRewardMoney = tvRewardMoney;
    }
}
