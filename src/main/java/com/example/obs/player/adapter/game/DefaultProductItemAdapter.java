package com.example.obs.player.adapter.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.drake.tooltip.ToastKt;
import com.example.obs.player.R;
import com.example.obs.player.adapter.BaseRecyclerAdapter;
import com.example.obs.player.adapter.ViewDataBindingViewHolder;
import com.example.obs.player.databinding.LmpGroupItemBinding;
import com.example.obs.player.interfaces.BaseItemOnClickListener;
import com.example.obs.player.utils.CalculationMode;
import com.example.obs.player.utils.MathUtilsKt;

import java.math.RoundingMode;

/**
 * The cells of one bet group: a tap picks or drops a bet type, at most maxSelect picked at once
 * (-1 for no limit); a tap past the limit shows showToast and picks nothing.
 */
public class DefaultProductItemAdapter extends BaseRecyclerAdapter<ViewDataBindingViewHolder<LmpGroupItemBinding>, BetTypes> {

    public BaseItemOnClickListener<BetTypes> baseItemOnClickListener;
    /** Round cells; null draws a cell round when its name is a number. */
    public Boolean isCircle = false;
    public boolean isShowOdds = true;
    public int maxSelect = -1;
    public String showToast = "";

    public DefaultProductItemAdapter(Context context) {
        super(context);
    }

    public void setBaseItemOnClickListener(BaseItemOnClickListener<BetTypes> baseItemOnClickListener) {
        this.baseItemOnClickListener = baseItemOnClickListener;
    }

    public Boolean getCircle() {
        return isCircle;
    }

    public void setCircle(Boolean circle) {
        isCircle = circle;
    }

    public boolean getShowOdds() {
        return isShowOdds;
    }

    public void setShowOdds(boolean showOdds) {
        isShowOdds = showOdds;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setShowToast(String showToast) {
        this.showToast = showToast;
    }

    /**
     * True once maxSelect bet types are picked; with toast, showToast is shown then.
     */
    public Boolean isDisableSelect(boolean toast) {
        if (maxSelect == -1) {
            return false;
        }
        int count = 0;
        for (BetTypes types : dataList) {
            if (types.isSelect()) {
                count++;
            }
        }
        boolean disable = count >= maxSelect;
        if (disable && toast && !TextUtils.isEmpty(showToast)) {
            ToastKt.toast(showToast);
        }
        return disable;
    }

    @NonNull
    @Override
    public ViewDataBindingViewHolder<LmpGroupItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBindingViewHolder<LmpGroupItemBinding> holder = new ViewDataBindingViewHolder<>(
                LayoutInflater.from(context).inflate(R.layout.lmp_group_item, parent, false));
        holder.setItemOnClickListener(position -> {
            BetTypes types = dataList.get(position);
            if (types.isHidden()) {
                return;
            }
            if (!types.isSelect() && isDisableSelect(true)) {
                return;
            }
            types.setSelect(!types.isSelect());
            notifyDataSetChanged();
            if (baseItemOnClickListener != null) {
                baseItemOnClickListener.onItemOnClick(types, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewDataBindingViewHolder<LmpGroupItemBinding> holder, int position) {
        BetTypes types = dataList.get(position);
        LmpGroupItemBinding binding = holder.binding;
        if (types.isHidden()) {
            binding.flItem.setVisibility(View.INVISIBLE);
            return;
        }
        binding.flItem.setVisibility(View.VISIBLE);
        binding.productName.setText(types.getBetTypeName());
        if (isShowOdds) {
            binding.odds.setText(MathUtilsKt.formatMoney(types.getDynamicOdds(), CalculationMode.Normal, RoundingMode.HALF_EVEN, null));
            binding.odds.setVisibility(View.VISIBLE);
        } else {
            binding.odds.setVisibility(View.GONE);
        }
        boolean circle = isCircle != null ? isCircle
                : TextUtils.isDigitsOnly(types.getBetTypeName().replace(StringDecoder.decode(868), ""));
        binding.productName.setTypeface(Typeface.defaultFromStyle(circle ? Typeface.BOLD : Typeface.NORMAL));
        binding.ivCircle.setVisibility(circle ? View.VISIBLE : View.GONE);
        binding.ivRectangle.setVisibility(circle ? View.GONE : View.VISIBLE);
        if (types.isSelect()) {
            binding.disableIco.setVisibility(View.GONE);
            binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7372)));
            binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7372)));
            binding.ivCircle.setBackgroundResource(R.drawable.bg_game_bet_cirle_select);
            binding.ivRectangle.setBackgroundResource(R.drawable.bg_game_bet_rectangle_select);
        } else {
            binding.odds.setTextColor(Color.parseColor(StringDecoder.decode(7373)));
            binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7374)));
            binding.ivCircle.setBackgroundResource(R.drawable.bg_game_bet_circle_unselect);
            binding.ivRectangle.setBackgroundResource(R.drawable.bg_game_bet_rectangle_unselect);
            if (isDisableSelect(false)) {
                binding.disableIco.setVisibility(View.VISIBLE);
                binding.productName.setTextColor(Color.parseColor(StringDecoder.decode(7375)));
            } else {
                binding.disableIco.setVisibility(View.GONE);
            }
        }
    }
}
