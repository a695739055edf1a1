package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_main layout: its views.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton tab0;
    @NonNull
    public final android.widget.RadioButton tab1;
    @NonNull
    public final android.widget.RadioButton tab2;
    @NonNull
    public final android.widget.RadioButton tab3;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tab0 = root.findViewById(R.id.tab0);
        tab1 = root.findViewById(R.id.tab1);
        tab2 = root.findViewById(R.id.tab2);
        tab3 = root.findViewById(R.id.tab3);
        setRootTag(root);
    }
}
