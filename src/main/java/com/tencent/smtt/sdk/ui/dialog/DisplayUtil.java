/*
 * Converts dp-style sizes to pixels and reports the screen height. The display density and height
 * are read once from the default display and cached in static fields for all later calls.
 */
package com.tencent.smtt.sdk.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.SigL360;

public class DisplayUtil {
    private static float cachedValue = -1.0F;
    private static int dummy = -1;
    private static int cachedValue1 = -1;

    public static int getScreenHeight(Context Text) {
        if (dummy == -1) {
            initMetrics(Text);
        }

        return dummy;
    }

    public static int scaleToPx(Context context, float dpValue) {
        if (cachedValue == -1.0F) {
            initMetrics(context);
        }

        return (int)(dpValue * cachedValue + 0.5F);
    }

    public static int dpToPx(Context context, float dpIValue) {
        // Halves the value before scaling by density. For example, 144 becomes 72, and at density
        // 3.0 this gives (int)(216 + 0.5) = 216 px.
        return scaleToPx(context, dpIValue * 160.0F / 320.0F);
    }

    private static void initMetrics(Context context) {
        if (cachedValue < 0.0F) {
            WindowManager wm = (WindowManager)context.getSystemService(SigL360.d(1715));
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            cachedValue = dm.density;
            dummy = dm.heightPixels;
        }

    }
}
