package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the live_history_crash_item binding: the views of the layout that have an id or a
 * binding, and its variables. LiveHistoryCrashItemBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class LiveHistoryCrashItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item;
    @NonNull
    public final android.view.View lin;
    @NonNull
    public final android.view.View lin2;
    @NonNull
    public final android.widget.ImageView moreIco;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView tvMore;

    @Bindable
    protected com.example.obs.player.component.data.dto.GoodsHisDto.Record mM;

    protected LiveHistoryCrashItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout item
            , android.view.View lin
            , android.view.View lin2
            , android.widget.ImageView moreIco
            , android.widget.TextView name
            , android.widget.TextView time
            , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.lin = lin;
        this.lin2 = lin2;
        this.moreIco = moreIco;
        this.name = name;
        this.time = time;
        this.tvMore = tvMore;
    }

    public abstract void setM(@Nullable com.example.obs.player.component.data.dto.GoodsHisDto.Record m);

    @Nullable
    public com.example.obs.player.component.data.dto.GoodsHisDto.Record getM() {
        return mM;
    }
}
