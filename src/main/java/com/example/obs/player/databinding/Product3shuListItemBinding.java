package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the product_3shu_list_item layout: its views.
 */
public class Product3shuListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.LinearLayout llTopTab;
    @NonNull
    public final android.widget.TextView tvSzss;
    @NonNull
    public final android.widget.TextView tvSzssOdds;
    @NonNull
    public final android.widget.TextView tvSzssFs;
    @NonNull
    public final android.widget.TextView tvSzssFsOdds;
    @NonNull
    public final android.widget.TextView tvSfss;
    @NonNull
    public final android.widget.TextView tvSfssOdds;
    @NonNull
    public final android.widget.TextView tvSfssFs;
    @NonNull
    public final android.widget.TextView tvSfssFsOdds;
    @NonNull
    public final android.widget.LinearLayout llSzf3s;
    @NonNull
    public final android.widget.EditText etNum1;
    @NonNull
    public final android.widget.EditText etNum2;
    @NonNull
    public final android.widget.EditText etNum3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public Product3shuListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        main = (android.widget.LinearLayout) root;
        groupName = root.findViewById(R.id.group_name);
        llTopTab = root.findViewById(R.id.ll_top_tab);
        tvSzss = root.findViewById(R.id.tv_szss);
        tvSzssOdds = root.findViewById(R.id.tv_szss_odds);
        tvSzssFs = root.findViewById(R.id.tv_szss_fs);
        tvSzssFsOdds = root.findViewById(R.id.tv_szss_fs_odds);
        tvSfss = root.findViewById(R.id.tv_sfss);
        tvSfssOdds = root.findViewById(R.id.tv_sfss_odds);
        tvSfssFs = root.findViewById(R.id.tv_sfss_fs);
        tvSfssFsOdds = root.findViewById(R.id.tv_sfss_fs_odds);
        llSzf3s = root.findViewById(R.id.ll_szf3s);
        etNum1 = root.findViewById(R.id.et_num1);
        etNum2 = root.findViewById(R.id.et_num2);
        etNum3 = root.findViewById(R.id.et_num3);
        recycler = root.findViewById(R.id.recycler);
        setRootTag(root);
    }
}
