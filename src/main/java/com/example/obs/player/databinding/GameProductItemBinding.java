package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the game_product_item layout: its views.
 */
public class GameProductItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBgCircle;
    @NonNull
    public final android.widget.ImageView ivBgRectangle;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView productOdds;
    @NonNull
    public final android.widget.ImageView disableIco;

    public GameProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBgCircle = root.findViewById(R.id.iv_bg_circle);
        ivBgRectangle = root.findViewById(R.id.iv_bg_rectangle);
        productName = root.findViewById(R.id.product_name);
        productOdds = root.findViewById(R.id.product_odds);
        disableIco = root.findViewById(R.id.disable_ico);
        setRootTag(root);
    }
}
