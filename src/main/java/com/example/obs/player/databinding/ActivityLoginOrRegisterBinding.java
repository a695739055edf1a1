package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_login_or_register layout: its views.
 */
public class ActivityLoginOrRegisterBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tab;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public ActivityLoginOrRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        tab = root.findViewById(R.id.tab);
        progressBar = root.findViewById(R.id.progress_bar);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }
}
