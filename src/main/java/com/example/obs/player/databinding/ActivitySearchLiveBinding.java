package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_search_live layout: its views.
 */
public class ActivitySearchLiveBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.SearchView searchView;
    @NonNull
    public final android.widget.TextView tvTags;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLabel;
    @NonNull
    public final com.drake.brv.PageRefreshLayout page;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public ActivitySearchLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        searchView = root.findViewById(R.id.search_view);
        tvTags = root.findViewById(R.id.tv_tags);
        rvLabel = root.findViewById(R.id.rv_label);
        page = root.findViewById(R.id.page);
        rv = root.findViewById(R.id.rv);
        setRootTag(root);
    }
}
