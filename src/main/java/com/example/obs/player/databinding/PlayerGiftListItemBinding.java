package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the player_gift_list_item layout: its views.
 */
public class PlayerGiftListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout giftLayout;
    @NonNull
    public final android.widget.ImageView giftImg;
    @NonNull
    public final android.widget.ImageView videoToy;
    @NonNull
    public final android.widget.TextView giftName;
    @NonNull
    public final android.widget.TextView giftPrice;
    @NonNull
    public final android.widget.ImageView ivGiftCurrency;
    @NonNull
    public final android.widget.TextView tvGiftCurrency;
    @NonNull
    public final android.widget.TextView tvGoldPoint;

    public PlayerGiftListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        giftLayout = root.findViewById(R.id.gift_layout);
        giftImg = root.findViewById(R.id.gift_img);
        videoToy = root.findViewById(R.id.video_toy);
        giftName = root.findViewById(R.id.gift_name);
        giftPrice = root.findViewById(R.id.gift_price);
        ivGiftCurrency = root.findViewById(R.id.iv_gift_currency);
        tvGiftCurrency = root.findViewById(R.id.tv_gift_currency);
        tvGoldPoint = root.findViewById(R.id.tv_gold_point);
        setRootTag(root);
    }
}
