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

    @NonNull
    public static PrizeHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.prize_history_fragment, null, false);
    }

    @NonNull
    public static PrizeHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.prize_history_fragment, root, attachToRoot);
    }

    public static PrizeHistoryFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
