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

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_center, null, false);
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_game_center, root, attachToRoot);
    }

    public static ActivityGameCenterBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
