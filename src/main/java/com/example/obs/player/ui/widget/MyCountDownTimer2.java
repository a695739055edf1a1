/*
 * Counts down and, on each tick, writes a label and the formatted remaining time into a target
 * TextView, switches it to the selected label background and shows a title view. On finish it
 * writes the fixed finish text, restores the plain background and hides the title. The target and
 * title views come from the fluent setters and must be set before start() runs, because onTick and
 * onFinish use them without null checks. The optional listener gets each formatted time and, at
 * the end, a resource string.
 */
package com.example.obs.player.ui.widget;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.utils.ResourceUtils;

public class MyCountDownTimer2 extends CountDownTimer {
    /**
     * Text placed in the target view when the countdown finishes.
     */
    private final String context;
    /**
     * When true, the title view is kept hidden on every tick.
     */
    private final boolean mHiddenBun;
    private OnListener mOnListener;
    private TextView view;
    private TextView titleView;
    /**
     * Once set, the next tick cancels the timer without touching any view.
     */
    private boolean isCountDown;


    public View getTitleView() {
        return titleView;
    }

    public View getView() {
        return view;
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    public MyCountDownTimer2 setCountDown(boolean countDown) {
        isCountDown = countDown;
        return this;
    }

    public MyCountDownTimer2 setTitleView(TextView titleView) {
        this.titleView = titleView;
        return this;
    }

    public MyCountDownTimer2 setView(TextView view) {
        this.view = view;
        return this;
    }

    public void setmOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    public interface OnListener {
        void setChangePeriods(String data);
    }

    public MyCountDownTimer2(long millisInFuture, long countDownInterval, String context, boolean hiddenBun) {

        super(millisInFuture, countDownInterval);
        this.context = context;
        mHiddenBun = hiddenBun;
    }

    // Formats the remaining time as hours, minutes and seconds; hours are left out when zero.
    private String dateToString(long time) {
        int hours = 0;
        int minute = 0;
        // Example: 3,725,000 ms gives 3725 s, so second is 5, totalMinutes 62, minute 2 and hours
        // (62 - 2) / 60 = 1; anything under 1000 ms yields all zeros.
        int totalSeconds = (int) (time / 1000);
        int second = totalSeconds % 60;
        if (totalSeconds > 0) {
            int totalMinutes = totalSeconds / 60;
            minute = totalMinutes % 60;
            int remainingMinutes = totalMinutes - minute;
            if (remainingMinutes > 0) {
                hours = remainingMinutes / 60;
            }
        }

        String hStr = "";
        String mStr = "";
        String sStr = "";

        // The seconds part always gets one of two decoded prefixes, while minutes get a prefix
        // only below 10 and hours also gain a suffix.
        if (second < 10) {
            sStr = StringDecoder.decode(13905) + second;
        } else {
            sStr = StringDecoder.decode(34) + second;
        }
        if (minute < 10) {
            mStr = StringDecoder.decode(286) + minute;
        } else {
            mStr = "" + minute;
        }
        if (hours == 0) {

            hStr = "";
        } else {
            if (hours < 10) {
                hStr = StringDecoder.decode(286) + hours
                    + StringDecoder.decode(34);
            } else {
                hStr = hours
                    + StringDecoder.decode(34);
            }
        }
        return hStr + mStr + sStr;
    }

    @Override
    public void onFinish() {
        view.setText(context);
        view.setBackgroundResource(R.drawable.niuren_list_item_label);
        titleView.setVisibility(View.GONE);
        cancel();
        if (mOnListener != null) {
            String data=ResourceUtils.getString(StringDecoder.decode(12443));
            mOnListener.setChangePeriods(data);
        }
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onTick(long time) {

        // Checked first so that a flagged timer stops before any text is written.
        if (isCountDown) {
            cancel();
            return;
        }
        String data=ResourceUtils.getString(StringDecoder.decode(13906));
        view.setText(data + dateToString(time));
        view.setBackgroundResource(R.drawable.niuren_list_item_label_select);
        if (time > 0) {
            titleView.setVisibility(View.VISIBLE);
        }
        // Applied after the time check above, so this flag wins over the rule that shows the title
        // while time remains.
        if (mHiddenBun) {
            titleView.setVisibility(View.GONE);
        }
        if (mOnListener != null) {
            mOnListener.setChangePeriods(dateToString(time));
        }
    }

}
