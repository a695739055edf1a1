package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_withdrawal_list layout: its views and the list model m, whose announcement it shows.
 */
public class ActivityWithdrawalListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivFlag;

    @NonNull
    public final android.widget.TextView tvCurrencyCode;

    @NonNull
    public final android.widget.TextView tvAnnouncement;

    @NonNull
    public final com.drake.statelayout.StateLayout state;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @Nullable
    protected com.example.obs.player.model.WithdrawalListModel mM;

    public ActivityWithdrawalListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivFlag = root.findViewById(R.id.iv_flag);
        tvCurrencyCode = root.findViewById(R.id.tv_currency_code);
        tvAnnouncement = root.findViewById(R.id.tv_announcement);
        state = root.findViewById(R.id.state);
        rv = root.findViewById(R.id.rv);
        setRootTag(root);
    }

    public void setM(@Nullable com.example.obs.player.model.WithdrawalListModel m) {
        mM = m;
        tvAnnouncement.setText(m == null ? null : m.getAnnouncementModel().getContent());
    }

    @Nullable
    public com.example.obs.player.model.WithdrawalListModel getM() {
        return mM;
    }
}
