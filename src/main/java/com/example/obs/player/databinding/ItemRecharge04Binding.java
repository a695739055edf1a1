package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_recharge_04 layout: its views.
 */
public class ItemRecharge04Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView01;
    @NonNull
    public final android.widget.TextView textView02;
    @NonNull
    public final android.widget.TextView textView03;
    @NonNull
    public final android.widget.TextView textView04;
    @NonNull
    public final android.widget.ImageView textView05;
    @NonNull
    public final android.widget.ImageView textView06;
    @NonNull
    public final android.widget.ImageView textView07;
    @NonNull
    public final android.widget.LinearLayout layoutCardBranch;
    @NonNull
    public final android.widget.LinearLayout layoutIfsc;
    @NonNull
    public final android.widget.TextView tvIfsc;
    @NonNull
    public final android.widget.ImageView tvIfscCopy;
    @NonNull
    public final android.widget.LinearLayout layoutPix;
    @NonNull
    public final android.widget.TextView tvPixName;
    @NonNull
    public final android.widget.ImageView tvPixCopy;

    public ItemRecharge04Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        textView01 = root.findViewById(R.id.textView01);
        textView02 = root.findViewById(R.id.textView02);
        textView03 = root.findViewById(R.id.textView03);
        textView04 = root.findViewById(R.id.textView04);
        textView05 = root.findViewById(R.id.text_view05);
        textView06 = root.findViewById(R.id.text_view06);
        textView07 = root.findViewById(R.id.text_view07);
        layoutCardBranch = root.findViewById(R.id.layout_card_branch);
        layoutIfsc = root.findViewById(R.id.layout_ifsc);
        tvIfsc = root.findViewById(R.id.tv_ifsc);
        tvIfscCopy = root.findViewById(R.id.tv_ifsc_copy);
        layoutPix = root.findViewById(R.id.layout_pix);
        tvPixName = root.findViewById(R.id.tv_pix_name);
        tvPixCopy = root.findViewById(R.id.tv_pix_copy);
        setRootTag(root);
    }

    public static ItemRecharge04Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
