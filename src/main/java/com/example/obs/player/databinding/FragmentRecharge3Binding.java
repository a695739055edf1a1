/*
 * Declares the typed view fields for the fragment_recharge3 layout and the static ways to get a
 * binding for it. Each field is final and is set once in the constructor from views that a
 * subclass finds in the inflated layout. All the inflate methods end in inflateInternal with the
 * layout id, and both bind methods end in the parent's bind with that same id. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.ui.widget.NoPasteEditText;

public abstract class FragmentRecharge3Binding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView actualMoney;
    @NonNull
    public final ConstraintLayout con1;
    @NonNull
    public final NoPasteEditText editText;
    @NonNull
    public final TextView errorMoneyShowText;
    @NonNull
    public final ImageView image01;
    @NonNull
    public final LinearLayout llRewardMoney;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View spaceView;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView textView01;
    @NonNull
    public final TextView textView02;
    @NonNull
    public final TextView textView03;
    @NonNull
    public final TextView textView04;
    @NonNull
    public final TextView textView09;
    /**
     * Wraps a ViewStub, so its inner views exist only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy textView09ViewStub;
    /**
     * Also a stub proxy rather than a TextView, despite the name it shares with the text fields.
     */
    @NonNull
    public final ViewStubProxy textView10;
    /**
     * Receives the view whose layout id is textView10_1.
     */
    @NonNull
    public final TextView textView101;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView tvConversionRation;
    @NonNull
    public final TextView tvRewardMoney;
    /**
     * Stores each view argument by position; a subclass must pass them in this exact order because
     * several neighbouring parameters share the TextView type and a swap would still compile.
     */
    protected FragmentRecharge3Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView actualMoney
        , androidx.constraintlayout.widget.ConstraintLayout con1
        , com.example.obs.player.ui.widget.NoPasteEditText editText
        , android.widget.TextView errorMoneyShowText
        , android.widget.ImageView image01
        , android.widget.LinearLayout llRewardMoney
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout relativeLayout
        , android.view.View spaceView
        , android.widget.TextView text11
        , android.widget.TextView textView01
        , android.widget.TextView textView02
        , android.widget.TextView textView03
        , android.widget.TextView textView04
        , android.widget.TextView textView09
        , androidx.databinding.ViewStubProxy textView09ViewStub
        , androidx.databinding.ViewStubProxy textView10
        , android.widget.TextView textView101
        , android.widget.TextView textView11
        , android.widget.TextView textView12
        , android.widget.TextView textView22
        , android.widget.TextView tvConversionRation
        , android.widget.TextView tvRewardMoney
    ) {
        // _localFieldCount tells the parent how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actualMoney = actualMoney;
        this.con1 = con1;
        this.editText = editText;
        this.errorMoneyShowText = errorMoneyShowText;
        this.image01 = image01;
        this.llRewardMoney = llRewardMoney;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.spaceView = spaceView;
        this.text11 = text11;
        this.textView01 = textView01;
        this.textView02 = textView02;
        this.textView03 = textView03;
        this.textView04 = textView04;
        this.textView09 = textView09;
        this.textView09ViewStub = textView09ViewStub;
        this.textView10 = textView10;
        this.textView101 = textView101;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView22 = textView22;
        this.tvConversionRation = tvConversionRation;
        this.tvRewardMoney = tvRewardMoney;
    }

    /**
     * Uses the default component and forwards root and attachToRoot unchanged.
     */
    @NonNull
    public static FragmentRecharge3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller has to add the returned root
     * view to a container.
     */
    @NonNull
    public static FragmentRecharge3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any component given here, including null, goes straight to inflateInternal together with the
     * fragment_recharge3 layout id.
     */
    @Deprecated
    @NonNull
    public static FragmentRecharge3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentRecharge3Binding>inflateInternal(inflater, com.example.obs.player.R.layout.fragment_recharge3, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the four-argument form, with the root fixed to null and attachToRoot fixed to false.
     */
    @Deprecated
    @NonNull
    public static FragmentRecharge3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentRecharge3Binding>inflateInternal(inflater, com.example.obs.player.R.layout.fragment_recharge3, null, false, bindingComponent);
    }
    /**
     * Binds a view that has already been inflated, using the default component.
     */
    public static FragmentRecharge3Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecharge3Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes that view was inflated from fragment_recharge3.
        return (FragmentRecharge3Binding)bind(bindingComponent, view, com.example.obs.player.R.layout.fragment_recharge3);
    }
}
