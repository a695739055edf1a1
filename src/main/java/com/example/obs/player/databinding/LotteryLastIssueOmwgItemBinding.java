package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lottery_last_issue_omwg_item layout: its views.
 */
public class LotteryLastIssueOmwgItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNum;
    @NonNull
    public final android.widget.ImageView ivColor1;
    @NonNull
    public final android.widget.ImageView ivColor2;

    public LotteryLastIssueOmwgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivNum = root.findViewById(R.id.iv_num);
        ivColor1 = root.findViewById(R.id.iv_color1);
        ivColor2 = root.findViewById(R.id.iv_color2);
        setRootTag(root);
    }
}
