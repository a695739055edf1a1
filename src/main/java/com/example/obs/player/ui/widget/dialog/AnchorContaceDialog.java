/*
 * Shows a centered dialog with a contact text taken from its arguments, offering to cancel or to
 * hand that text to AppUtil.copyText. onCreateView inflates the data-binding layout and wires the
 * views through initView before returning the root.
 */
package com.example.obs.player.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.base.BaseCenterDialog;
import com.example.obs.player.databinding.DialogAnchorContactBinding;
import com.example.obs.player.utils.AppUtil;

public class AnchorContaceDialog extends BaseCenterDialog {
    private DialogAnchorContactBinding binding;
    private String message="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be assigned before initView runs, because initView reads its views.
        binding= (DialogAnchorContactBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_anchor_contact, container,false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Without arguments, message stays the empty string set at its declaration.
        if (bundle!=null){
            message=bundle.getString(StringDecoder.decode(714));
        }
        binding.tvContact.setText(message);

        binding.btnCancel.setOnClickListener(view -> {
            this.dismiss();
        });

        binding.btnOk.setOnClickListener(view -> {
            // Copies first, then shows a toast with a string resource looked up by a decoded name,
            // then dismisses. requireActivity throws if the dialog is no longer attached.
            AppUtil.copyText(requireActivity(),message);
            showToast(getStringResource(StringDecoder.decode(12990)));
            this.dismiss();
        });

    }
}
