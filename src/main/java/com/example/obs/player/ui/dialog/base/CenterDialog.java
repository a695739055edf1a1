package com.example.obs.player.ui.dialog.base;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.example.obs.player.R;

/**
 * A dialog in the middle of the screen.
 */
public class CenterDialog extends BaseDialog {

    public CenterDialog(@NonNull Context context) {
        this(context, R.style.NotTranslucentDialog);
    }

    public CenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.CENTER);
    }
}
