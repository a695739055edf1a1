package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the activity_exchange_record binding: the views of the layout that have an id or a
 * binding, and its variables. ActivityExchangeRecordBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout constraint;
    @NonNull
    public final android.widget.ImageView imageView18;
    @NonNull
    public final android.widget.TextView incomeTextView;
    @NonNull
    public final android.widget.ImageView ivDateTimePicker;
    @NonNull
    public final android.widget.ImageView ivFlag;
    @NonNull
    public final android.view.View lin1;
    @NonNull
    public final android.view.View lin3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline line;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFlag;
    @NonNull
    public final com.drake.brv.PageRefreshLayout page;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.drake.statelayout.StateLayout state;
    @NonNull
    public final android.widget.TextView textView37;
    @NonNull
    public final android.widget.TextView textView38;
    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;
    @NonNull
    public final android.widget.TextView tvCurrencyCode;
    @NonNull
    public final android.view.View viewLine2;

    @Bindable
    protected com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity mV;

    protected ActivityExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout constraint
            , android.widget.ImageView imageView18
            , android.widget.TextView incomeTextView
            , android.widget.ImageView ivDateTimePicker
            , android.widget.ImageView ivFlag
            , android.view.View lin1
            , android.view.View lin3
            , androidx.constraintlayout.widget.Guideline line
            , androidx.appcompat.widget.LinearLayoutCompat llFlag
            , com.drake.brv.PageRefreshLayout page
            , androidx.recyclerview.widget.RecyclerView rv
            , com.drake.statelayout.StateLayout state
            , android.widget.TextView textView37
            , android.widget.TextView textView38
            , com.example.obs.player.ui.widget.TitleBarView title
            , android.widget.TextView tvCurrencyCode
            , android.view.View viewLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.imageView18 = imageView18;
        this.incomeTextView = incomeTextView;
        this.ivDateTimePicker = ivDateTimePicker;
        this.ivFlag = ivFlag;
        this.lin1 = lin1;
        this.lin3 = lin3;
        this.line = line;
        this.llFlag = llFlag;
        this.page = page;
        this.rv = rv;
        this.state = state;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.title = title;
        this.tvCurrencyCode = tvCurrencyCode;
        this.viewLine2 = viewLine2;
    }

    public abstract void setV(@Nullable com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity v);

    @Nullable
    public com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity getV() {
        return mV;
    }
}
