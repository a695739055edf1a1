package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the prize_history_item layout: its views.
 */
public class PrizeHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final android.widget.TextView tvIssue;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.ImageView ivNum05;
    @NonNull
    public final android.widget.TextView tvBigSmall;
    @NonNull
    public final android.widget.TextView tvOddEven;
    @NonNull
    public final android.widget.ImageView ivColorGr;
    @NonNull
    public final android.widget.ImageView ivColor05;

    public PrizeHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        llItem = (android.widget.LinearLayout) root;
        tvIssue = root.findViewById(R.id.tvIssue);
        tvNumber = root.findViewById(R.id.tv_number);
        ivNum05 = root.findViewById(R.id.iv_num05);
        tvBigSmall = root.findViewById(R.id.tv_big_small);
        tvOddEven = root.findViewById(R.id.tv_odd_even);
        ivColorGr = root.findViewById(R.id.iv_color_gr);
        ivColor05 = root.findViewById(R.id.iv_color05);
        setRootTag(root);
    }
}
