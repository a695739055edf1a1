/*
 * Centered tip dialog showing a title, optional content and one button, built through data binding
 * in the constructor. Empty content or button text leaves the layout's own text in place, which is
 * what the two-argument constructor's empty button text relies on. The button only forwards the
 * dialog to the TipOnClickListener, so closing it is up to the listener.
 */
package com.example.obs.player.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.example.obs.player.R;
import com.example.obs.player.databinding.DialogTip2Binding;
import com.example.obs.player.ui.dialog.base.CenterDialog;

public class TipDialog2 extends CenterDialog {
    private TipOnClickListener tipOnClickListener;

    public TipDialog2 setTipOnClickListener(TipOnClickListener tipOnClickListener) {
        this.tipOnClickListener = tipOnClickListener;

        return this;
    }

    private DialogTip2Binding binding;

    public TipDialog2(@NonNull Context context, String title, String content, String dialogBt) {
        super(context);
        builderView(title,content,dialogBt);
        // builderView sets the binding field as a side effect; its return value is ignored and the
        // root comes from that binding instead.
        setContentView(binding.getRoot());
    }

    public TipDialog2(@NonNull Context context, String title, String content) {
        super(context);
        builderView(title,content,"");
        setContentView(binding.getRoot());
    }


    private View builderView(String title,String content,String dialog_bt) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip2, null, false);
        binding = (DialogTip2Binding) DataBindingUtil.bind(view);
        binding.dialogTipTitle.setText(title);

        // Empty or null content keeps the layout's text.
        if (!TextUtils.isEmpty(content)){
            binding.content.setText(content);
        }
        if (!TextUtils.isEmpty(dialog_bt)){
            binding.dialogBt.setText(dialog_bt);
        }


        // The listener field is read at click time, so setTipOnClickListener may be called after
        // construction.
        binding.dialogBt.setOnClickListener((r) -> {
            if (tipOnClickListener != null) {
                tipOnClickListener.onYes(TipDialog2.this);
            }
        });
        return view;
    }


    public interface TipOnClickListener {
        void onYes(Dialog d);
    }
}
