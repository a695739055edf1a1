package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the fragment_ranking binding: the views of the layout that have an id or a
 * binding, and its variables. FragmentRankingBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class FragmentRankingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlFirst;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlFirstAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlRankList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlSecond;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlSecondAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlThird;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlThirdAvatar;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.ImageView ivFirstHat;
    @NonNull
    public final android.widget.ImageView ivFirstPlace;
    @NonNull
    public final android.widget.ImageView ivRankFirstNum;
    @NonNull
    public final android.widget.ImageView ivRankSecondNum;
    @NonNull
    public final android.widget.ImageView ivRankThirdNum;
    @NonNull
    public final android.widget.ImageView ivSecondHat;
    @NonNull
    public final android.widget.ImageView ivSecondPlace;
    @NonNull
    public final android.widget.ImageView ivThirdHat;
    @NonNull
    public final android.widget.ImageView ivThirdPlace;
    @NonNull
    public final android.widget.ImageView ivVipIc1;
    @NonNull
    public final android.widget.ImageView ivVipIc2;
    @NonNull
    public final android.widget.ImageView ivVipIc3;
    @NonNull
    public final com.example.obs.player.ui.widget.MultiLineRadioGroup llScrollRadioGroup;
    @NonNull
    public final android.widget.RadioButton rbDay;
    @NonNull
    public final android.widget.RadioButton rbMoon;
    @NonNull
    public final android.widget.RadioButton rbWeek;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.drake.statelayout.StateLayout state;
    @NonNull
    public final android.widget.TextView tvFooter;
    @NonNull
    public final android.widget.TextView tvNickname1;
    @NonNull
    public final android.widget.TextView tvNickname2;
    @NonNull
    public final android.widget.TextView tvNickname3;
    @NonNull
    public final android.widget.TextView tvWin1;
    @NonNull
    public final android.widget.TextView tvWin2;
    @NonNull
    public final android.widget.TextView tvWin3;
    @NonNull
    public final android.widget.TextView tvWinRate1;
    @NonNull
    public final android.widget.TextView tvWinRate2;
    @NonNull
    public final android.widget.TextView tvWinRate3;

    @Bindable
    protected java.util.List<com.example.obs.player.model.RankingModel> mM;

    @Bindable
    protected com.example.obs.player.ui.fragment.ranking.RankingFragment mV;

    protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout ctlFirst
            , androidx.constraintlayout.widget.ConstraintLayout ctlFirstAvatar
            , androidx.constraintlayout.widget.ConstraintLayout ctlRankList
            , androidx.constraintlayout.widget.ConstraintLayout ctlSecond
            , androidx.constraintlayout.widget.ConstraintLayout ctlSecondAvatar
            , androidx.constraintlayout.widget.ConstraintLayout ctlThird
            , androidx.constraintlayout.widget.ConstraintLayout ctlThirdAvatar
            , android.widget.ImageView ivBackground
            , android.widget.ImageView ivFirstHat
            , android.widget.ImageView ivFirstPlace
            , android.widget.ImageView ivRankFirstNum
            , android.widget.ImageView ivRankSecondNum
            , android.widget.ImageView ivRankThirdNum
            , android.widget.ImageView ivSecondHat
            , android.widget.ImageView ivSecondPlace
            , android.widget.ImageView ivThirdHat
            , android.widget.ImageView ivThirdPlace
            , android.widget.ImageView ivVipIc1
            , android.widget.ImageView ivVipIc2
            , android.widget.ImageView ivVipIc3
            , com.example.obs.player.ui.widget.MultiLineRadioGroup llScrollRadioGroup
            , android.widget.RadioButton rbDay
            , android.widget.RadioButton rbMoon
            , android.widget.RadioButton rbWeek
            , androidx.recyclerview.widget.RecyclerView rv
            , com.drake.statelayout.StateLayout state
            , android.widget.TextView tvFooter
            , android.widget.TextView tvNickname1
            , android.widget.TextView tvNickname2
            , android.widget.TextView tvNickname3
            , android.widget.TextView tvWin1
            , android.widget.TextView tvWin2
            , android.widget.TextView tvWin3
            , android.widget.TextView tvWinRate1
            , android.widget.TextView tvWinRate2
            , android.widget.TextView tvWinRate3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlFirst = ctlFirst;
        this.ctlFirstAvatar = ctlFirstAvatar;
        this.ctlRankList = ctlRankList;
        this.ctlSecond = ctlSecond;
        this.ctlSecondAvatar = ctlSecondAvatar;
        this.ctlThird = ctlThird;
        this.ctlThirdAvatar = ctlThirdAvatar;
        this.ivBackground = ivBackground;
        this.ivFirstHat = ivFirstHat;
        this.ivFirstPlace = ivFirstPlace;
        this.ivRankFirstNum = ivRankFirstNum;
        this.ivRankSecondNum = ivRankSecondNum;
        this.ivRankThirdNum = ivRankThirdNum;
        this.ivSecondHat = ivSecondHat;
        this.ivSecondPlace = ivSecondPlace;
        this.ivThirdHat = ivThirdHat;
        this.ivThirdPlace = ivThirdPlace;
        this.ivVipIc1 = ivVipIc1;
        this.ivVipIc2 = ivVipIc2;
        this.ivVipIc3 = ivVipIc3;
        this.llScrollRadioGroup = llScrollRadioGroup;
        this.rbDay = rbDay;
        this.rbMoon = rbMoon;
        this.rbWeek = rbWeek;
        this.rv = rv;
        this.state = state;
        this.tvFooter = tvFooter;
        this.tvNickname1 = tvNickname1;
        this.tvNickname2 = tvNickname2;
        this.tvNickname3 = tvNickname3;
        this.tvWin1 = tvWin1;
        this.tvWin2 = tvWin2;
        this.tvWin3 = tvWin3;
        this.tvWinRate1 = tvWinRate1;
        this.tvWinRate2 = tvWinRate2;
        this.tvWinRate3 = tvWinRate3;
    }

    public abstract void setM(@Nullable java.util.List<com.example.obs.player.model.RankingModel> m);

    @Nullable
    public java.util.List<com.example.obs.player.model.RankingModel> getM() {
        return mM;
    }

    public abstract void setV(@Nullable com.example.obs.player.ui.fragment.ranking.RankingFragment v);

    @Nullable
    public com.example.obs.player.ui.fragment.ranking.RankingFragment getV() {
        return mV;
    }
}
