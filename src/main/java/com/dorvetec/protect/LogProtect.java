/*
 * Shows a dialog whose work is done by native methods, and adds two animator listeners that draw
 * decorative effects. Each class here calls NativeUtil.classesInit0 with its own index in a static
 * block, so that call runs when the class is initialised, before any of its methods or
 * constructors. State shared by the native methods lives in the static fields: the dialog, its
 * checkbox, the theme colors and a typeface. SweepBorder and TitleSweep only set up their fields
 * in Java, and their per-frame work is native.
 */
package com.dorvetec.protect;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nmmedit.protect.NativeUtil;

public class LogProtect implements View.OnClickListener {

    private static CheckBox cbShowOnce;
    private static AlertDialog dialogInstance;
    /**
     * These are static, so one set of colors exists per class loader rather than one per
     * LogProtect instance.
     */
    private static int bgColor, cardBgColor, textPrimaryColor, textSecondaryColor, accentColor, btnBgColor, btnStrokeColor, infoBoxBgColor;
    private static Typeface customTypeface;

    static { NativeUtil.classesInit0(2); }

    public static native void showAboutLayout(Context ctx);
    public static native void showDialog(Context ctx);
    public static native boolean shouldShowDialog(Context ctx);

    private static native void initThemeColors(Context ctx);
    private static native Typeface loadCustomFont(Context ctx);
    private static native void setShowOncePreference(Context ctx);
    private native void openUrl(View v, String url);

    private static native TextView createChipButton(Context ctx, String label, int color);

    private static native int dp(Context c, int v);

   public static class SweepBorder extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    private Paint paint;
    private RectF rect;
    private float cornerRadius, half;
    private SweepGradient shader;
    private Matrix matrix;
    private int baseColor;

    static { NativeUtil.classesInit0(0); }

    /**
     * The stroke width is given in whole pixels, while the corner radius is a float.
     */
    public SweepBorder(float cornerRadiusPx, int strokeWidthPx, int baseColor) {
        // Anti-aliasing smooths the curved corners of the stroke.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the STROKE style only the outline is painted and the interior is left untouched.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidthPx);
        this.cornerRadius = cornerRadiusPx;
        this.baseColor = baseColor;
        // Stores half the stroke width, for example 3.0f for a 6 px stroke. Android centres a
        // stroke on its path, so half of its width falls outside any outline that is drawn.
        half = strokeWidthPx * 0.5f;
        // The constructor does not set rect or shader, so they stay null until another method
        // assigns them.
        matrix = new Matrix();
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator a);

    @Override
    protected native void onBoundsChange(Rect b);

    @Override
    public native void draw(Canvas c);

    @Override
    public native void setAlpha(int a);

    @Override
    public native void setColorFilter(ColorFilter f);

    @Override
    public native int getOpacity();
}    

    public static class TitleSweep implements ValueAnimator.AnimatorUpdateListener {
    private TextView textView;
    private float textWidth, sweepWidth;
    private LinearGradient shader;
    private Matrix matrix;

    static { NativeUtil.classesInit0(3); }

    /**
     * Stores what the caller passes without measuring anything, so both widths must already match
     * the view and the shader. The matrix is the only object it creates.
     */
    public TitleSweep(TextView textView, LinearGradient shader, float sweepWidth, float textWidth) {
        this.textView = textView;
        this.shader = shader;
        this.sweepWidth = sweepWidth;
        this.textWidth = textWidth;
        this.matrix = new Matrix();
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);
}

    /**
     * LogProtect is itself a click listener, and its click handling is native.
     */
    @Override
    public native void onClick(View v);

}
