package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the trend_chart_fragment layout: its views.
 */
public class TrendChartFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout ll100;
    @NonNull
    public final com.example.obs.player.ui.widget.TrendChartView trendChartView;
    @NonNull
    public final android.widget.TextView tvFooter;

    public TrendChartFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ll100 = root.findViewById(R.id.ll_100);
        trendChartView = root.findViewById(R.id.trend_chart_view);
        tvFooter = root.findViewById(R.id.tv_footer);
        setRootTag(root);
    }
}
