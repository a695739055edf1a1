package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Abstract base of the layout_one_to_win binding: the views of the layout that have an id or a
 * binding, and its variables. LayoutOneToWinBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class LayoutOneToWinBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgArrowUp;
    @NonNull
    public final android.widget.ImageView imgGold;
    @NonNull
    public final android.widget.ImageView imgOneToWinPeopleExceed;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutExpand;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFold;
    @NonNull
    public final android.view.View progressBottom;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.RelativeLayout rlResult;
    @NonNull
    public final android.widget.FrameLayout timeLayoutParent;
    @NonNull
    public final android.view.View timeProgress;
    @NonNull
    public final com.example.obs.player.ui.widget.custom.TreasureSnatchProgressBar treasureSnatchProgressBar;
    @NonNull
    public final com.example.obs.player.ui.widget.custom.TreasureSnatchProgressBar treasureSnatchProgressBarFold;
    @NonNull
    public final android.widget.TextView tvBonus;
    @NonNull
    public final android.widget.TextView tvFoldTime;
    @NonNull
    public final android.widget.TextView tvIssue;
    @NonNull
    public final android.widget.TextView tvLuckyMan;
    @NonNull
    public final android.widget.TextView tvPeople;
    @NonNull
    public final android.widget.TextView tvPercentFold;
    @NonNull
    public final android.widget.TextView tvPricePoolSize;
    @NonNull
    public final android.widget.TextView tvSettlementFold;
    @NonNull
    public final android.widget.TextView tvTime;

    @Bindable
    protected com.example.obs.player.ui.widget.custom.OneToWinLayout mOnToWinLayout;

    protected LayoutOneToWinBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgArrowUp
            , android.widget.ImageView imgGold
            , android.widget.ImageView imgOneToWinPeopleExceed
            , androidx.constraintlayout.widget.ConstraintLayout layoutExpand
            , androidx.constraintlayout.widget.ConstraintLayout layoutFold
            , android.view.View progressBottom
            , android.widget.RelativeLayout relativeLayout
            , android.widget.RelativeLayout rlResult
            , android.widget.FrameLayout timeLayoutParent
            , android.view.View timeProgress
            , com.example.obs.player.ui.widget.custom.TreasureSnatchProgressBar treasureSnatchProgressBar
            , com.example.obs.player.ui.widget.custom.TreasureSnatchProgressBar treasureSnatchProgressBarFold
            , android.widget.TextView tvBonus
            , android.widget.TextView tvFoldTime
            , android.widget.TextView tvIssue
            , android.widget.TextView tvLuckyMan
            , android.widget.TextView tvPeople
            , android.widget.TextView tvPercentFold
            , android.widget.TextView tvPricePoolSize
            , android.widget.TextView tvSettlementFold
            , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowUp = imgArrowUp;
        this.imgGold = imgGold;
        this.imgOneToWinPeopleExceed = imgOneToWinPeopleExceed;
        this.layoutExpand = layoutExpand;
        this.layoutFold = layoutFold;
        this.progressBottom = progressBottom;
        this.relativeLayout = relativeLayout;
        this.rlResult = rlResult;
        this.timeLayoutParent = timeLayoutParent;
        this.timeProgress = timeProgress;
        this.treasureSnatchProgressBar = treasureSnatchProgressBar;
        this.treasureSnatchProgressBarFold = treasureSnatchProgressBarFold;
        this.tvBonus = tvBonus;
        this.tvFoldTime = tvFoldTime;
        this.tvIssue = tvIssue;
        this.tvLuckyMan = tvLuckyMan;
        this.tvPeople = tvPeople;
        this.tvPercentFold = tvPercentFold;
        this.tvPricePoolSize = tvPricePoolSize;
        this.tvSettlementFold = tvSettlementFold;
        this.tvTime = tvTime;
    }

    public abstract void setOnToWinLayout(@Nullable com.example.obs.player.ui.widget.custom.OneToWinLayout onToWinLayout);

    @Nullable
    public com.example.obs.player.ui.widget.custom.OneToWinLayout getOnToWinLayout() {
        return mOnToWinLayout;
    }

    @NonNull
    public static LayoutOneToWinBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_one_to_win, null, false);
    }

    @NonNull
    public static LayoutOneToWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_one_to_win, root, attachToRoot);
    }
}
