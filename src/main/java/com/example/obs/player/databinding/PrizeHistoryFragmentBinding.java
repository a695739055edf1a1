package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the prize_history_fragment layout: its views.
 */
public class PrizeHistoryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.drake.brv.PageRefreshLayout page;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public PrizeHistoryFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        page = root.findViewById(R.id.page);
        rv = root.findViewById(R.id.rv);
        setRootTag(root);
    }
}
