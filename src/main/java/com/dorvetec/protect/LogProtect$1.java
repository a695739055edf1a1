package com.dorvetec.protect;

import android.app.AlertDialog;
import android.view.View;

import com.nmmedit.protect.NativeUtil;

// Class name is bound by the native registration and must stay as is.
class LogProtect$1 implements View.OnClickListener {
    /**
     * The dialog is fixed at construction and never replaced.
     */
    private final AlertDialog dialog;

    static { NativeUtil.classesInit0(4); }

    public LogProtect$1(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View v);

}
