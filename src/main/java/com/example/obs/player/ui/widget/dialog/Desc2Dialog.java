/*
 * Shows a message with a single OK button. The content, the button label and the listener are
 * stored by setters and applied once in onCreateView through initView, so they must be set before
 * the view is created.
 */
package com.example.obs.player.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.obs.player.R;
import com.example.obs.player.base.BaseCenterDialog;
import com.example.obs.player.databinding.DialogDesc2Binding;

public class Desc2Dialog extends BaseCenterDialog {

    private String content = "";

    private String ok;

    private DialogDesc2Binding binding;

    private OnListener mOnListener;

    private void initView() {
        binding.tvContext.setText(content);

        // A null or empty label keeps the text defined in the layout.
        if (!TextUtils.isEmpty(ok))
            binding.btnOk.setText(ok);

        // Without a listener, OK dismisses; with one, OK only calls onOk and leaves dismissal to
        // the listener.
        if (mOnListener == null)
            binding.btnOk.setOnClickListener(onClickOk);
        else binding.btnOk.setOnClickListener(v -> mOnListener.onOk());

    }

    /*get*/
    public String getContent() {
        return content;
    }

    /*set*/
    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setmOnListener(OnListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_desc2, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Also records the value in the isCancelable field, keeping it in step with what is passed to
     * super.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
        super.setCancelable(cancelable);
    }

    /**
     * Field initializers run during construction, so this is assigned before onCreateView can read
     * it.
     */
    private final View.OnClickListener onClickOk = v -> dismiss();

    public interface OnListener {
        void onOk();
    }
}
