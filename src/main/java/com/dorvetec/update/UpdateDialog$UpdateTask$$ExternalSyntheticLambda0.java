package com.dorvetec.update;

import android.content.Context;
import android.view.View;

import com.nmmedit.protect.NativeUtil;

// Class and field names are bound by the native code and must stay as is.
public final class UpdateDialog$UpdateTask$$ExternalSyntheticLambda0 implements View.OnClickListener {
    
    /**
     * The fields follow the constructor's argument order: the link, then the context. The context
     * is held strongly.
     */
    public final String f$0;
    public final Context f$1;

    static { NativeUtil.classesInit0(6); }
    
    public UpdateDialog$UpdateTask$$ExternalSyntheticLambda0(String downloadLink, Context context) {
        this.f$0 = downloadLink;
        this.f$1 = context;
    }

    @Override
    public final native void onClick(View v);
    
}
