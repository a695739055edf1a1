package com.example.obs.player.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.obs.player.R;
import com.example.obs.player.utils.LanguageKt;

/**
 * A dialog fragment shown in the middle of the screen. isCancelable decides whether a touch
 * outside or the back key closes it.
 */
public class BaseCenterDialog extends DialogFragment {

    protected boolean isCancelable = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NotTranslucentDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(isCancelable);
        setCancelable(isCancelable);
        return dialog;
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public String getStringResource(String key) {
        return LanguageKt.languageString(key);
    }
}
