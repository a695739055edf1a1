package com.dorvetec.update;

import android.app.AlertDialog;
import android.view.View;

import com.nmmedit.protect.NativeUtil;

// Class and field names are bound by the native code and must stay as is.
public final class UpdateDialog$UpdateTask$$ExternalSyntheticLambda1 implements View.OnClickListener {
    
    /**
     * A strong reference keeps the dialog reachable for as long as this listener is.
     */
    public final AlertDialog f$0;

    static { NativeUtil.classesInit0(5); }

    public UpdateDialog$UpdateTask$$ExternalSyntheticLambda1(AlertDialog dialog) {
        this.f$0 = dialog;
    }
    
    @Override
    public final native void onClick(View v);
    
}
