/*
 * Shows a two-button confirmation dialog through data binding. The setters only store the message,
 * the two button labels and the click handlers, and onCreateView copies them onto the views
 * through initView. Values set after the view exists therefore do not appear. Defaults come from
 * resource strings, and the left button dismisses until it is replaced.
 */
package com.example.obs.player.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.base.BaseCenterDialog;
import com.example.obs.player.databinding.DialogConfirmBinding;
import com.example.obs.player.utils.ResourceUtils;

public class ConfirmDialog extends BaseCenterDialog {

    private String contentTxt = ResourceUtils.getString(StringDecoder.decode(14049));
    private String leftTxt = ResourceUtils.getString(StringDecoder.decode(9744));
    private String rightTxt = ResourceUtils.getString(StringDecoder.decode(8388));

    /**
     * Replacing this through setOnLeftClick also drops the dismissal, unless the new listener
     * calls dismiss itself.
     */
    private View.OnClickListener onLeftClick = v -> dismiss();
    private View.OnClickListener onRightClick;

    private DialogConfirmBinding binding;

    private void initView() {
        binding.tvContent.setText(contentTxt);
        binding.btnCancel.setText(leftTxt);
        binding.btnOk.setText(rightTxt);
        binding.btnCancel.setOnClickListener(onLeftClick);
        // If setOnRightClick was never called, this passes null, so tapping OK does nothing.
        binding.btnOk.setOnClickListener(onRightClick);
    }

    /*get*/
    public String getContentTxt() {
        return contentTxt;
    }

    public String getLeftTxt() {
        return leftTxt;
    }

    public View.OnClickListener getOnLeftClick() {
        return onLeftClick;
    }

    public View.OnClickListener getOnRightClick() {
        return onRightClick;
    }

    public String getRightTxt() {
        return rightTxt;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, container, false);
        initView();
        return binding.getRoot();
    }

    /*set*/
    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public void setLeftTxt(String leftTxt) {
        this.leftTxt = leftTxt;
    }

    public void setOnLeftClick(View.OnClickListener onLeftClick) {
        this.onLeftClick = onLeftClick;
    }

    public void setOnRightClick(View.OnClickListener onRightClick) {
        this.onRightClick = onRightClick;
    }

    public void setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
    }

    /**
     * Returns without showing when the manager has already saved its state, because committing a
     * transaction then would throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        try {
            // Removes this fragment first so an instance that is already added can be shown again.
            // Any exception from the transaction or from show is caught and ignored, and then
            // nothing appears.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }
}
