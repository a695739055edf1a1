package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_poker_chip_select_item layout: its views.
 */
public class DialogPokerChipSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.TextView pokerNum;
    @NonNull
    public final android.widget.TextView txt;

    public DialogPokerChipSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        main = root.findViewById(R.id.main);
        pokerNum = root.findViewById(R.id.poker_num);
        txt = root.findViewById(R.id.txt);
        setRootTag(root);
    }
}
