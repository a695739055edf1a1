/*
 * Stand-in for android-Ultra-Pull-To-Refresh's PtrClassicFrameLayout (in.srain.cube.views.ptr),
 * which no registry here serves: a plain container for the refreshable content.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PtrClassicFrameLayout extends FrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
