/*
 * Guide tip view that fills its parent as a vertical layout and shows one inflated tip layout,
 * whose text view is filled from a resource string. All three constructors run the same init,
 * which sets the layout parameters before inflating and adding the content.
 */
package com.example.obs.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.utils.ResourceUtils;

public class ShowGuideTipsView01 extends BaseTipsView {
    static final String TAG = "ShowGuideTipsView01";
    /**
     * Returned by getUniquekey and equal to the class tag.
     */
    private static final String UNIQUE_KEY = TAG;

    public ShowGuideTipsView01(Context context) {
        super(context);
        init();
    }

    private void init() {
        initLayoutParams();

        addContentView();
    }

    private void initLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);
    }

    @Override
    public String getUniquekey() {
        return UNIQUE_KEY;
    }

    public ShowGuideTipsView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowGuideTipsView01(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void addContentView() {
        // The result is cast to LayoutInflater, so the decoded name must identify that system
        // service.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(StringDecoder.decode(13912));
        // Inflating against this parent without attaching keeps the layout root's own parameters;
        // addView then attaches the content once.
        View contentView = inflater.inflate(R.layout.view_show_guide_tips01, this, false);
        TextView tv = (TextView) contentView.findViewById(R.id.textView31);
        tv.setText(ResourceUtils.getString(StringDecoder.decode(13913)));
        addView(contentView);
    }
}
