/*
 * Builds a title bar in code on top of ConstraintLayout. The constructor reads styled attributes
 * into fields, then initView creates a centred title, a right text, an invisible left text that
 * mirrors it, and an optional right icon, bottom line and left icon that finishes the top
 * activity, reapplying one ConstraintSet as children are added. On the first attach to a window it
 * can add the status bar height to the top padding and to a fixed layout height. In the layout
 * editor the constructor returns early, so no children are built.
 */
package com.example.obs.player.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.StringDecoder;
import com.drake.engine.base.EngineKt;
import com.drake.engine.utils.DimensionKt;
import com.example.obs.player.R;
import display.DisplayUtils;
import com.example.obs.player.utils.AppUtil;
import com.example.obs.player.utils.ResourceUtils;

public class TitleBarView extends ConstraintLayout {
    /**
     * Title text view, id 100; created in the field initialiser, so it exists before init and
     * initView run.
     */
    private final TextView title_txt = new TextView(getContext());
    private String title = "";
    private String rightTitle = "";

    private int titleColor = -1;
    private int rightTextColor = -1;

    /**
     * Right text view (id 103) and its invisible left twin (id 104); when a right text is set, the
     * title is placed between them.
     */
    private final TextView rightTextView = new TextView(getContext());
    private final TextView leftTextView = new TextView(getContext());

    private ImageView rightIcoView = null;
    private Drawable defaultLeftIco;
    private ImageView defaultLeftView;
    private Drawable rightIco = null;
    private boolean isHideLine = true;
    private boolean isSupportTopBarOnPadding = false;
    /**
     * Guards onAttachedToWindow so that detaching and reattaching does not add the status bar
     * height again.
     */
    private boolean isTopBarApplied = false;
    private boolean isTitleTextBold = true;
    private boolean isRightTextBold = false;

    private float defaultLeftPadding = 10f;
    private float defaultRightPadding = 10f;

    private float titleSize;
    private float rightTextSize;

    /**
     * Treats an attribute value as a resource key and resolves it, except in the layout editor,
     * where the key itself is returned.
     */
    private String getStringSafe(String key) {
        if (isInEditMode()) return key;
        return ResourceUtils.getString(key);
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        // The raw numbers passed to the getters below are indices into R.styleable.TitleBarView,
        // so they must follow the order in which that styleable declares its attributes.
        @SuppressLint("CustomViewStyleable") TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleBarView, 0, 0);

        try {
            title = getStringSafe(t.getString(11));
            rightTitle = getStringSafe(t.getString(8));
            titleColor = t.getColor(12, Color.BLACK);
            rightTextColor = t.getColor(9, Color.BLACK);

            // Sizes are in pixels, with 16 dp and 12 dp as defaults when the attributes are
            // absent; initView applies them with COMPLEX_UNIT_PX.
            titleSize = t.getDimension(13, DimensionKt.dp(16));
            rightTextSize = t.getDimension(10, DimensionKt.dp(12));

            defaultLeftIco = t.getDrawable(0);
            isHideLine = t.getBoolean(3, false);
            rightIco = t.getDrawable(7);

            isSupportTopBarOnPadding = t.getBoolean(5, false);

            isTitleTextBold = t.getBoolean(6, true);
            isRightTextBold = t.getBoolean(4, false);

            // When these attributes are absent, getDimension returns the defaults: 16 dp and
            // 10 dp in pixels. Later, defaultRightPadding is cast to int, so 10.5 becomes 10.
            defaultLeftPadding = t.getDimension(1, DimensionKt.dp(16));

            defaultRightPadding = t.getDimension(2, DimensionKt.dp(10));

        } finally {
            // Recycling in finally releases the array even if a lookup throws.
            t.recycle();
        }
    }

    /**
     * Adds to the current measured height, and to a fixed layout height, rather than to a fixed
     * base. It is therefore applied only on the first attach.
     */
    private void supportTopBarOnHeight(){
        if (isSupportTopBarOnPadding) {
            int statusBarHeight = AppUtil.getStatusBarHeight(getContext());
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + statusBarHeight);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Only a fixed height of zero or more is increased; MATCH_PARENT and WRAP_CONTENT are
            // negative constants and stay as they are. Example: 144 px with a 72 px status bar
            // becomes 216 px.
            if (layoutParams.height >= 0) {
                layoutParams.height = layoutParams.height + statusBarHeight;
                setLayoutParams(layoutParams);
            }
        }
    }
    private void supportTopBarOnPadding() {
        if (isSupportTopBarOnPadding) {
            int statusBarHeight = AppUtil.getStatusBarHeight(getContext());
            // Top padding grows by the status bar height, so the children sit below it while the
            // bar's background still starts at the top edge.
            setPadding(getPaddingLeft(),
                getPaddingTop() + statusBarHeight,
                getPaddingRight(),
                getPaddingBottom());
        }
    }

    public ImageView getRightIcoView() {
        return rightIcoView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public String getTitleText() {
        return title_txt.getText().toString();
    }

    /**
     * Clears and hides the left icon; does nothing when no left icon attribute was given.
     */
    public void hideLeftView() {
        if (defaultLeftView != null) {
            defaultLeftView.setImageDrawable(null);
            defaultLeftView.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isTopBarApplied) {
            isTopBarApplied = true;
            // Both adjustments share one flag, so they run together and only once per instance.
            supportTopBarOnPadding();
            supportTopBarOnHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDefaultLeftIcoListener(OnClickListener listener) {
        // defaultLeftView exists only when a left icon was set, and this call replaces its default
        // listener that finishes the top activity.
        defaultLeftView.setOnClickListener(listener);
    }

    /**
     * Changes only the visible text; the title's anchors and the invisible left twin keep what was
     * chosen from the text at construction.
     */
    public void setRightText(String txt) {
        rightTitle = txt;
        rightTextView.setText(txt);
    }

    public void setRightTextListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setTitleText(String text) {
        title_txt.setText(text);
    }

    public TitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Edit mode skips reading attributes and building views, which leaves the bar empty in
        // previews.
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
        initView();
    }

    @SuppressLint("ResourceType")
    private void initView() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloned once from the still empty layout; each later block adds to the same set and
        // reapplies it, so earlier constraints are kept.
        constraintSet.clone(this);

        title_txt.setText(title);
        // Ids 100–105 are fixed. The title is connected to 104 and 103 before those views are
        // added, so they must keep these ids.
        title_txt.setId(100);
        title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        title_txt.setTextColor(titleColor);
        title_txt.setGravity(Gravity.CENTER);
        TextPaint textPaint = title_txt.getPaint();
        textPaint.setFakeBoldText(isTitleTextBold);

        addView(title_txt);
        constraintSet.connect(title_txt.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
        constraintSet.connect(title_txt.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
        // With a right text, the title spans from the left twin to the right text; otherwise it
        // spans the whole width.
        if (!rightTitle.isEmpty()) {
            constraintSet.connect(title_txt.getId(), ConstraintSet.LEFT, 104, ConstraintSet.RIGHT, 0);
            constraintSet.connect(title_txt.getId(), ConstraintSet.RIGHT, 103, ConstraintSet.LEFT, 0);
        } else {
            constraintSet.connect(title_txt.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
            constraintSet.connect(title_txt.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
        }
        constraintSet.constrainHeight(title_txt.getId(), LayoutParams.WRAP_CONTENT);
        // Width 0 means match constraints, so the title stretches between its anchors and its
        // centre gravity centres the text.
        constraintSet.constrainWidth(title_txt.getId(), 0);
        constraintSet.applyTo(this);

        rightTextView.setText(rightTitle);
        rightTextView.setId(103);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setGravity(Gravity.CENTER);
        TextPaint rightTextPaint = rightTextView.getPaint();
        rightTextPaint.setFakeBoldText(isRightTextBold);
        rightTextView.setPadding(DisplayUtils.dpToPx(getContext(),14), 0, DisplayUtils.dpToPx(getContext(),14), 0);

        addView(rightTextView);
        // Height 0 lets the text fill the bar from top to bottom once connected, so the area set
        // up by setRightTextListener covers the full height.
        constraintSet.constrainHeight(rightTextView.getId(), 0);
        constraintSet.constrainWidth(rightTextView.getId(), LayoutParams.WRAP_CONTENT);
        constraintSet.applyTo(this);
        // The connections are applied after addView so that the set reaches the newly added child.
        constraintSet.connect(rightTextView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
        constraintSet.connect(rightTextView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
        constraintSet.connect(rightTextView.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(this);


        // This view copies the right text's text, size, colour, padding and boldness, so it takes
        // the same width on the left. Made INVISIBLE at the end, it keeps that space and the title
        // sits between two equal margins.
        leftTextView.setText(rightTitle);
        leftTextView.setId(104);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        leftTextView.setTextColor(rightTextColor);
        leftTextView.setGravity(Gravity.CENTER);
        TextPaint leftTextPaint = leftTextView.getPaint();
        leftTextPaint.setFakeBoldText(isRightTextBold);
        leftTextView.setPadding(DisplayUtils.dpToPx(getContext(),14), 0, DisplayUtils.dpToPx(getContext(),14), 0);

        addView(leftTextView);
        constraintSet.constrainHeight(leftTextView.getId(), 0);
        constraintSet.constrainWidth(leftTextView.getId(), LayoutParams.WRAP_CONTENT);
        constraintSet.applyTo(this);
        constraintSet.connect(leftTextView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
        constraintSet.connect(leftTextView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
        // START follows the layout direction, unlike the LEFT and RIGHT anchors used elsewhere in
        // this method.
        constraintSet.connect(leftTextView.getId(), ConstraintSet.START, 0, ConstraintSet.START, 0);
        constraintSet.applyTo(this);

        if (rightIco != null) {
            rightIcoView = new ImageView(getContext());
            ConstraintLayout.LayoutParams iconLayout = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                0);
            rightIcoView.setLayoutParams(iconLayout);
            rightIcoView.setImageDrawable(rightIco);
            rightIcoView.setId(105);
            // The float padding is truncated to whole pixels here.
            rightIcoView.setPadding(0, 0, (int)defaultRightPadding, 0);
            rightIcoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            addView(rightIcoView);
            constraintSet.connect(rightIcoView.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
            constraintSet.connect(rightIcoView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            constraintSet.connect(rightIcoView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            constraintSet.constrainWidth(rightIcoView.getId(), LayoutParams.WRAP_CONTENT);
            // The set's WRAP_CONTENT height replaces the 0 height given in the layout parameters
            // above.
            constraintSet.constrainHeight(rightIcoView.getId(), LayoutParams.WRAP_CONTENT);
            constraintSet.applyTo(this);
        }

        if (!isHideLine) {
            // A one-dp separator anchored to the bottom edge, added only when the hide-line
            // attribute is false.
            View lineView = new View(getContext());
            lineView.setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(getContext(), 1)));
            lineView.setId(101);
            lineView.setBackgroundColor(Color.parseColor(StringDecoder.decode(13922)));

            addView(lineView);
            constraintSet.connect(lineView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(lineView.getId(), DisplayUtils.dpToPx(getContext(), 1));
            constraintSet.applyTo(this);
        }

        if (defaultLeftIco != null) {
            defaultLeftView = new ImageView(getContext());
            ConstraintLayout.LayoutParams iconLayout = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                0);
            defaultLeftView.setLayoutParams(iconLayout);
            defaultLeftView.setImageDrawable(defaultLeftIco);
            defaultLeftView.setId(102);
            // Left padding comes from the attribute, top and bottom are 5 raw pixels, and the 25
            // dp right padding widens the clickable area beside the icon.
            defaultLeftView.setPadding((int)defaultLeftPadding, 5, DisplayUtils.dpToPx(getContext(), 25), 5);

            // Closes the current activity
            defaultLeftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                        Activity activity = EngineKt.getTopActivity();
                        if(activity != null){
                            activity.finish();
                        }
                }
            });
            addView(defaultLeftView);
            constraintSet.connect(defaultLeftView.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
            constraintSet.connect(defaultLeftView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            constraintSet.connect(defaultLeftView.getId(), ConstraintSet.BOTTOM, 0,
                ConstraintSet.BOTTOM, 0);
            constraintSet.constrainWidth(defaultLeftView.getId(), LayoutParams.WRAP_CONTENT);
            constraintSet.constrainHeight(defaultLeftView.getId(), LayoutParams.WRAP_CONTENT);
            constraintSet.applyTo(this);
        }
        // Hidden last rather than removed, so it keeps its width and the title stays centred.
        leftTextView.setVisibility(INVISIBLE);
    }
}
