package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_date_pattern_pick layout: its views.
 */
public class ActivityDatePatternPickBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public ActivityDatePatternPickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        rv = root.findViewById(R.id.rv);
        setRootTag(root);
    }
}
