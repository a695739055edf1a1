/*
 * A settings row that inflates view_setting_item into itself, with a left label and a right value.
 * Both texts come from the SettingItemView styleable attributes at indices 0 and 1. setRightText
 * stores the value and updates the right TextView once it exists: an empty value shows a fallback
 * string in one colour, and any other value is shown as given in a second colour.
 */
package com.example.obs.player.ui.widget.qmui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.utils.ResourceUtils;

public class SettingItemView extends LinearLayout {
    private String leftText;
    private String rightText;
    private TextView rightTv;

    public String getRightText() {
        return rightText;
    }

    public SettingItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Must run after leftText and rightText are assigned, which is why the three-argument
     * constructor calls it from its finally block. Under the one-argument constructor both fields
     * are still null, so the label is blank and the right side shows the empty-value fallback.
     */
    private void initView(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        TextView tvLeft = inflate.findViewById(R.id.tv_left);
        rightTv = inflate.findViewById(R.id.tv_right);
        tvLeft.setText(leftText);
        setRightText(rightText);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemView, 0, 0);
        try {
            leftText = a.getString(0);
            rightText = a.getString(1);
        } finally {
            a.recycle();
            initView(context);
        }
    }

    /**
     * getRightText returns this stored raw value even while the fallback is displayed. Calls made
     * before inflation only store the value and change nothing on screen.
     */
    public void setRightText(String s){
        rightText = s;
        if(rightTv == null)
            return;
        if(TextUtils.isEmpty(rightText)){
            s = ResourceUtils.getString(StringDecoder.decode(14163));
            rightTv.setText(s);
            rightTv.setTextColor(Color.parseColor(StringDecoder.decode(12942)));
        }else{
            rightTv.setText(s);
            rightTv.setTextColor(Color.parseColor(StringDecoder.decode(12940)));
        }
    }
}
