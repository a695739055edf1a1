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
 * Binding of the dialog_bank_select_item layout: its views.
 */
public class DialogBankSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bankImg;
    @NonNull
    public final android.widget.TextView bankName;
    @NonNull
    public final android.widget.ImageView selectIco;

    public DialogBankSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bankImg = root.findViewById(R.id.bank_img);
        bankName = root.findViewById(R.id.bank_name);
        selectIco = root.findViewById(R.id.select_ico);
        setRootTag(root);
    }

    @NonNull
    public static DialogBankSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bank_select_item, null, false);
    }

    @NonNull
    public static DialogBankSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bank_select_item, root, attachToRoot);
    }

    public static DialogBankSelectItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
