package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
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

    @NonNull
    public static DialogPokerChipSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_poker_chip_select_item, null, false);
    }

    @NonNull
    public static DialogPokerChipSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_poker_chip_select_item, root, attachToRoot);
    }

    public static DialogPokerChipSelectItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
