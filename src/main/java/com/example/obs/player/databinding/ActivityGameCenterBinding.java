package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_game_center layout: its views.
 */
public class ActivityGameCenterBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.SlideLayout slideLayout;

    public ActivityGameCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        slideLayout = (com.example.obs.player.ui.widget.SlideLayout) root;
        setRootTag(root);
    }
}
