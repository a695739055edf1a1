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

    @NonNull
    public static LotteryLastIssueOmwgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.lottery_last_issue_omwg_item, null, false);
    }

    @NonNull
    public static LotteryLastIssueOmwgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lottery_last_issue_omwg_item, root, attachToRoot);
    }

    public static LotteryLastIssueOmwgItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
