package com.example.obs.player.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.obs.player.utils.LanguageKt;

/**
 * The base of the app's dialogs: no title bar, texts looked up by language key.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public String getStringResource(String key) {
        return LanguageKt.languageString(key);
    }
}
