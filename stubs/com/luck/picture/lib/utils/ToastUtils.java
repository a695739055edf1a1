/*
 * Stand-in for PictureSelector's ToastUtils (com.luck.picture.lib), which no registry here serves:
 * a short toast.
 */
package com.luck.picture.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
