package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
}
