package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the player_game_order_item layout: its views.
 */
public class PlayerGameOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemRoot;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView tvContext;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.TextView betTv;
    @NonNull
    public final android.widget.TextView beishuTv;
    @NonNull
    public final android.widget.TextView editContent;
    @NonNull
    public final android.widget.ImageView deleteCode;
    @NonNull
    public final android.view.View bottomLine;

    public PlayerGameOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        itemRoot = root.findViewById(R.id.item_root);
        name = root.findViewById(R.id.name);
        tvContext = root.findViewById(R.id.tv_context);
        money = root.findViewById(R.id.money);
        betTv = root.findViewById(R.id.bet_tv);
        beishuTv = root.findViewById(R.id.beishu_tv);
        editContent = root.findViewById(R.id.edit_content);
        deleteCode = root.findViewById(R.id.delete_code);
        bottomLine = root.findViewById(R.id.bottom_line);
        setRootTag(root);
    }
}
