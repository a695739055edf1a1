/*
 * Lists merchant bank accounts as cards showing the account number, recipient, bank name and
 * branch, plus optional IFSC and PIX rows. Each label and value pair is drawn in two colours by
 * getStyleText. mCardPosition marks one highlighted card, and a tap moves it only when a listener
 * is registered. Five copy buttons each copy one field, show a toast and swap to a copied icon
 * that a three-second CountDownTimer restores. The five timer fields belong to the adapter, not to
 * a row, so all cards share one countdown per field type.
 */
package com.example.obs.player.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.StringDecoder;
import com.drake.tooltip.ToastKt;
import com.example.obs.player.R;
import com.example.obs.player.base.BaseBindingViewHolder;
import com.example.obs.player.base.BaseQuickBindingAdapter;
import com.example.obs.player.databinding.ItemRecharge04Binding;
import com.example.obs.player.model.PayChannelData;
import com.example.obs.player.utils.AppUtil;
import com.example.obs.player.utils.ResourceUtils;

public class RechargeAdapter04 extends BaseQuickBindingAdapter<PayChannelData.MerchantBank, ItemRecharge04Binding> {

    public interface onClickListener {
        void onClick(int position);
    }

    private onClickListener mOnClickListener;

    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    private int mCardPosition = 0;

    /**
     * One timer per copyable field type, shared by every row this adapter binds.
     */
    private CountDownTimer timer1, timer2, timer3, timer4, timer5;

    public RechargeAdapter04() {
        super(R.layout.item_recharge_04);
    }

    public void setmOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Maps pixType 1 to 4 to a label; any other value returns an empty string, which hides the PIX
     * row in onConvert.
     */
    private String getPixTypeName(int pixType) {
        String name = "";
        switch (pixType) {
            case 1:
                name = StringDecoder.decode(7242);
                break;
            case 2:
                name = StringDecoder.decode(7241);
                break;
            case 3:
                name = StringDecoder.decode(7240);
                break;
            case 4:
                name = StringDecoder.decode(7239);
                break;
        }
        return name;
    }

    /**
     * Null or empty parts become "" so the span bounds below are valid. The first part gets one
     * colour over [0, len1) and the value the other over [len1, len1+len2); for a 6-character
     * label and a 3-character value the spans are 0–6 and 6–9. With an empty value the second span
     * has zero length.
     */
    private SpannableStringBuilder getStyleText(String str01, String str02) {
        str01 = TextUtils.isEmpty(str01) ? "" : str01;
        str02 = TextUtils.isEmpty(str02) ? "" : str02;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(str01);
        stringBuilder.append(str02);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(7120))),
                0, str01.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(7243))),
                str01.length(), str01.length() + str02.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    @Override
    protected void onConvert(BaseBindingViewHolder<ItemRecharge04Binding> helper, PayChannelData.MerchantBank item, ItemRecharge04Binding binding) {
        // The IFSC row and its copy button appear only when the item has an IFSC value.
        if (!TextUtils.isEmpty(item.getIfsc())) {
            binding.layoutIfsc.setVisibility(View.VISIBLE);
            binding.tvIfsc.setText(getStyleText(StringDecoder.decode(7244), item.getIfsc()));
        } else {
            binding.layoutIfsc.setVisibility(View.GONE);
        }


        // The PIX row needs both a recognised type (1–4) and a non-empty CPF number; otherwise it
        // is hidden.
        if (TextUtils.isEmpty(getPixTypeName(item.getPixType())) || TextUtils.isEmpty(item.getPixCpfNo())) {
            binding.layoutPix.setVisibility(View.GONE);
        } else {
            binding.layoutPix.setVisibility(View.VISIBLE);
            binding.tvPixName.setText(getPixTypeName(item.getPixType()) + StringDecoder.decode(7245) + item.getPixCpfNo());
        }

        // Only visibility depends on the branch; textView04 is still filled below, with an empty
        // value when the branch is missing.
        binding.layoutCardBranch.setVisibility(TextUtils.isEmpty(item.getCardBranch()) ? View.GONE : View.VISIBLE);

        // Labels are looked up through ResourceUtils by decoded names, and each is joined to the
        // same separator before its value.
        String accountStr = ResourceUtils.getString(StringDecoder.decode(7246));
        String recipientStr = ResourceUtils.getString(StringDecoder.decode(7247));
        String bankNameStr = ResourceUtils.getString(StringDecoder.decode(7248));
        String subBankTitle = ResourceUtils.getString(StringDecoder.decode(7249));
        String separator = StringDecoder.decode(7250);

        binding.textView01.setText(getStyleText(accountStr + separator, item.getCardNumber()));
        binding.textView02.setText(getStyleText(recipientStr + separator, item.getRecipientName()));
        binding.textView03.setText(getStyleText(bankNameStr + separator, item.getBankName()));
        binding.textView04.setText(getStyleText(subBankTitle + separator, item.getCardBranch()));

        // Captured at bind time and used by the card click handler below.
        int pos = helper.getAdapterPosition();
        if (mCardPosition == pos) {
            helper.setBackgroundRes(R.id.item, R.drawable.bg_recharge_info_selected);
        } else {
            helper.setBackgroundRes(R.id.item, R.drawable.bg_recharge_info_unselect);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the highlight does not move, but the list is still redrawn.
                if (mOnClickListener != null) {
                    mCardPosition = pos;
                    mOnClickListener.onClick(pos);
                }
                notifyDataSetChanged();
            }
        });

        // Looked up once per bind and shown by all five copy handlers of this row.
        String msg_id = ResourceUtils.getString(StringDecoder.decode(7251));

        // Disabling the button blocks repeat taps until its countdown restores it.
        binding.textView05.setOnClickListener(v -> {

            binding.textView05.setEnabled(false);
            binding.textView05.setImageResource(R.drawable.ic_copied);

            AppUtil.copyText(mContext, item.getCardNumber());

            ToastKt.toast(msg_id);

            // At most one countdown per field runs at a time. A replaced countdown restores its
            // button at once.
            if (timer1 != null) {
                timer1.cancel();
                timer1.onFinish();
            }
            // 3000 ms total with 1000 ms ticks; onTick is empty, so only onFinish matters,
            // re-enabling the button and restoring the copy icon.
            timer1 = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    binding.textView05.setEnabled(true);
                    binding.textView05.setImageResource(R.drawable.ic_copy);

                }
            }.start();
            timer1.start();

        });

        // Same copy flow for the recipient name, tracked by timer2.
        binding.textView06.setOnClickListener(v -> {

            binding.textView06.setEnabled(false);
            binding.textView06.setImageResource(R.drawable.ic_copied);

            AppUtil.copyText(mContext, item.getRecipientName());

            ToastKt.toast(msg_id);

            // timer2 is shared by all rows, so a tap here finishes the previous countdown at once,
            // restoring the button from the earlier tap even if it is on another card.
            if (timer2 != null) {
                timer2.cancel();
                timer2.onFinish();
            }
            timer2 = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    binding.textView06.setEnabled(true);
                    binding.textView06.setImageResource(R.drawable.ic_copy);

                }
            }.start();
            timer2.start();

        });

        // Same copy flow for the bank name, tracked by timer3.
        binding.textView07.setOnClickListener(v -> {

            binding.textView07.setEnabled(false);
            binding.textView07.setImageResource(R.drawable.ic_copied);

            AppUtil.copyText(mContext, item.getBankName());

            ToastKt.toast(msg_id);

            if (timer3 != null) {
                timer3.cancel();
                timer3.onFinish();
            }
            timer3 = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    binding.textView07.setEnabled(true);
                    binding.textView07.setImageResource(R.drawable.ic_copy);

                }
            }.start();
            timer3.start();

        });

        // Same copy flow for the IFSC code, tracked by timer4; the button is only reachable when
        // the IFSC row is visible.
        binding.tvIfscCopy.setOnClickListener(v -> {

            binding.tvIfscCopy.setEnabled(false);
            binding.tvIfscCopy.setImageResource(R.drawable.ic_copied);

            AppUtil.copyText(mContext, item.getIfsc());

            ToastKt.toast(msg_id);

            if (timer4 != null) {
                timer4.cancel();
                timer4.onFinish();
            }
            timer4 = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    binding.tvIfscCopy.setEnabled(true);
                    binding.tvIfscCopy.setImageResource(R.drawable.ic_copy);
                }
            }.start();
            timer4.start();

        });

        // Same copy flow for the PIX CPF number, tracked by timer5; the row is visible only when
        // both the PIX type and the number are present.
        binding.tvPixCopy.setOnClickListener(v -> {

            binding.tvPixCopy.setEnabled(false);
            binding.tvPixCopy.setImageResource(R.drawable.ic_copied);

            AppUtil.copyText(mContext, item.getPixCpfNo());

            ToastKt.toast(msg_id);

            if (timer5 != null) {
                timer5.cancel();
                timer5.onFinish();
            }
            timer5 = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    binding.tvPixCopy.setEnabled(true);
                    binding.tvPixCopy.setImageResource(R.drawable.ic_copy);
                }
            }.start();
            timer5.start();

        });

    }

}
