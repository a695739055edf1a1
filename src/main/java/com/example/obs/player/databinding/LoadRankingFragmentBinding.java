package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the load_ranking_fragment binding: the views of the layout that have an id or a
 * binding. LoadRankingFragmentBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class LoadRankingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView img01;
    @NonNull
    public final android.widget.ImageView img02;
    @NonNull
    public final android.widget.ImageView img04;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llMyself;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat noDataLayout;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView01;
    @NonNull
    public final android.widget.TextView textView02;
    @NonNull
    public final android.widget.TextView textView03;
    @NonNull
    public final android.widget.TextView tvUnList;

    protected LoadRankingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView img01
            , android.widget.ImageView img02
            , android.widget.ImageView img04
            , androidx.constraintlayout.widget.ConstraintLayout llMyself
            , androidx.appcompat.widget.LinearLayoutCompat noDataLayout
            , in.srain.cube.views.ptr.PtrClassicFrameLayout ptrLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textView01
            , android.widget.TextView textView02
            , android.widget.TextView textView03
            , android.widget.TextView tvUnList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img01 = img01;
        this.img02 = img02;
        this.img04 = img04;
        this.llMyself = llMyself;
        this.noDataLayout = noDataLayout;
        this.ptrLayout = ptrLayout;
        this.recyclerView = recyclerView;
        this.textView01 = textView01;
        this.textView02 = textView02;
        this.textView03 = textView03;
        this.tvUnList = tvUnList;
    }
}
