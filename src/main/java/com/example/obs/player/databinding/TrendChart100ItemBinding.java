package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the trend_chart_100_item layout: its views.
 */
public class TrendChart100ItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tv0;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv7;
    @NonNull
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tv9;

    public TrendChart100ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        llItem = (android.widget.LinearLayout) root;
        tvNumber = root.findViewById(R.id.tv_number);
        tv0 = root.findViewById(R.id.tv0);
        tv1 = root.findViewById(R.id.tv1);
        tv2 = root.findViewById(R.id.tv2);
        tv3 = root.findViewById(R.id.tv3);
        tv4 = root.findViewById(R.id.tv4);
        tv5 = root.findViewById(R.id.tv5);
        tv6 = root.findViewById(R.id.tv6);
        tv7 = root.findViewById(R.id.tv7);
        tv8 = root.findViewById(R.id.tv8);
        tv9 = root.findViewById(R.id.tv9);
        setRootTag(root);
    }

    public static TrendChart100ItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
