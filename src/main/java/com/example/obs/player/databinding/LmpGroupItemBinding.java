package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lmp_group_item layout: its views.
 */
public class LmpGroupItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flItem;
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    public final android.widget.ImageView ivRectangle;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView odds;
    @NonNull
    public final android.widget.ImageView disableIco;

    public LmpGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        flItem = root.findViewById(R.id.fl_item);
        ivCircle = root.findViewById(R.id.iv_circle);
        ivRectangle = root.findViewById(R.id.iv_rectangle);
        productName = root.findViewById(R.id.product_name);
        odds = root.findViewById(R.id.odds);
        disableIco = root.findViewById(R.id.disable_ico);
        setRootTag(root);
    }
}
