package com.example.obs.player.ui.dialog.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.obs.player.R;

/**
 * A dialog fragment along the bottom of the screen. In landscape it takes the size that
 * getLandscapeDesignWidth and getLandscapeDesignHeight give.
 */
public class BottomDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomSheet);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setLayout(getLandscapeDesignWidth(), getLandscapeDesignHeight());
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected int getLandscapeDesignHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getLandscapeDesignWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
