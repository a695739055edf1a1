package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the dialog_poker_chip_select binding: the views of the layout that have an id or a
 * binding. DialogPokerChipSelectBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class DialogPokerChipSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.view.View lin;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pokerChipList;
    @NonNull
    public final android.widget.TextView textView52;
    @NonNull
    public final android.widget.TextView yes;

    protected DialogPokerChipSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView close
            , android.view.View lin
            , androidx.recyclerview.widget.RecyclerView pokerChipList
            , android.widget.TextView textView52
            , android.widget.TextView yes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.lin = lin;
        this.pokerChipList = pokerChipList;
        this.textView52 = textView52;
        this.yes = yes;
    }
}
