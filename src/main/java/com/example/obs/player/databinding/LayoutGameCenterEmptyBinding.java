package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the layout_game_center_empty binding: the views of the layout that have an id or a
 * binding. LayoutGameCenterEmptyBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class LayoutGameCenterEmptyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView gameCenterEmptyIcon;
    @NonNull
    public final android.widget.TextView text;

    protected LayoutGameCenterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView gameCenterEmptyIcon
            , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameCenterEmptyIcon = gameCenterEmptyIcon;
        this.text = text;
    }

    public static LayoutGameCenterEmptyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
