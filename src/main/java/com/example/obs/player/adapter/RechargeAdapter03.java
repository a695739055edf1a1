/*
 * Shows a list of amount strings as selectable tiles, each labelled with the currency symbol and
 * the amount passed through MathUtilsKt.formatMoney in DivHundred mode with HALF_EVEN rounding.
 * MoneyCheckPosition holds the single selected tile: onConvert gives it the active background and
 * text colour and gives every other tile the plain ones. A tap reports the position and formatted
 * amount to the registered listener, stores the new selection and redraws the list. cleanSelected
 * resets the list to no selection.
 */
package com.example.obs.player.adapter;

import android.graphics.Color;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.base.BaseBindingViewHolder;
import com.example.obs.player.base.BaseQuickBindingAdapter;
import com.example.obs.player.databinding.ItemRecharge03Binding;
import com.example.obs.player.utils.CalculationMode;
import com.example.obs.player.utils.MathUtilsKt;

import java.math.RoundingMode;

public class RechargeAdapter03 extends BaseQuickBindingAdapter<String, ItemRecharge03Binding> {

    /**
     * -1 never equals an adapter position, so while it is set every tile is drawn unselected.
     */
    private int MoneyCheckPosition = -1;

    public interface onClickListener {
        void onClick(int position, String data);
    }

    private onClickListener mOnClickListener;

    private String rate;
    private String currencySymbol;

    public RechargeAdapter03(String rate, String currencySymbol) {
        super(R.layout.item_recharge_03);
        this.rate = rate;
        this.currencySymbol = currencySymbol;
    }

    public void cleanSelected() {
        MoneyCheckPosition = -1;
        notifyDataSetChanged();
    }

    public void setmOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onConvert(BaseBindingViewHolder<ItemRecharge03Binding> helper, String item, ItemRecharge03Binding binding) {
        binding.textView02.setText(currencySymbol + MathUtilsKt.formatMoney(item, CalculationMode.DivHundred, RoundingMode.HALF_EVEN, null));

        // Read once at bind time; the click handler below uses this value rather than asking the
        // holder again.
        int adapterPosition = helper.getAdapterPosition();
        if (MoneyCheckPosition == adapterPosition) {
            helper.setBackgroundRes(R.id.item, R.drawable.bg_checkbox_stroke_active);
            helper.setTextColor(R.id.textView02, Color.parseColor(StringDecoder.decode(7112)));
        } else {
            helper.setBackgroundRes(R.id.item, R.drawable.bg_checkbox_stroke);
            helper.setTextColor(R.id.textView02, Color.parseColor(StringDecoder.decode(7238)));
        }

        helper.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(adapterPosition, MathUtilsKt.formatMoney(item, CalculationMode.DivHundred, RoundingMode.HALF_EVEN, null));
            }
            // The selection is stored whether or not a listener is registered.
            MoneyCheckPosition = adapterPosition;
            // A full redraw is needed so the previously selected tile is rebound and loses its
            // highlight.
            notifyDataSetChanged();
        });
    }

}
