package com.example.obs.player.ui.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.obs.player.R;

/**
 * A dialog along the bottom of the screen, as wide as the screen; setFullScreen(true) makes it
 * as high as the screen too.
 */
public class BottomSheetGridDialog extends BaseDialog {

    private boolean fullScreen;

    public BottomSheetGridDialog(Context context) {
        this(context, R.style.BottomSheet);
    }

    public BottomSheetGridDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
