package yellow5a5.clearscreenhelper.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import yellow5a5.clearscreenhelper.ClearContainer;
import yellow5a5.clearscreenhelper.ClearListener;
import yellow5a5.clearscreenhelper.ClearOptions;
import yellow5a5.clearscreenhelper.PositionListener;

/**
 * 可清屏的根布局：横向滑动超过宽度的四分之一时把内容清到滑动的一侧，反向滑动恢复
 */
public class FrameRootView extends FrameLayout implements ClearContainer {

    private static final int DURATION = 200;

    private final int touchSlop;
    private ClearOptions.ClearSide side = ClearOptions.ClearSide.NONE;
    private int offset;
    private int startOffset;
    private float downX;
    private float downY;
    private PositionListener positionListener;
    private ClearListener clearListener;
    private ValueAnimator animator;

    public FrameRootView(Context context) {
        this(context, null);
    }

    public FrameRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setClearSide(ClearOptions.ClearSide side) {
        if (animator != null) animator.cancel();
        this.side = side;
        moveTo(offsetOf(side));
    }

    @Override
    public ClearOptions.ClearSide getClearSide() {
        return side;
    }

    @Override
    public int getCurrentWidth() {
        return offset;
    }

    @Override
    public void setIPositionCallBack(PositionListener listener) {
        positionListener = listener;
    }

    @Override
    public void setIClearEvent(ClearListener listener) {
        clearListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动由自己处理，其余交给子 View
                float dx = Math.abs(ev.getX() - downX);
                return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (ev.getX() - downX);
                int w = getWidth();
                // 未清屏时可向两侧拖动，已清屏时只能往回拖
                if (side == ClearOptions.ClearSide.NONE) {
                    moveTo(Math.max(-w, Math.min(w, dx)));
                } else if (side == ClearOptions.ClearSide.RIGHT) {
                    moveTo(w + Math.max(-w, Math.min(0, dx)));
                } else {
                    moveTo(-w + Math.max(0, Math.min(w, dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(offset - startOffset) > getWidth() / 4;
                if (side == ClearOptions.ClearSide.NONE) {
                    settle(!far ? ClearOptions.ClearSide.NONE
                            : offset > 0 ? ClearOptions.ClearSide.RIGHT : ClearOptions.ClearSide.LEFT);
                } else {
                    settle(far ? ClearOptions.ClearSide.NONE : side);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void down(MotionEvent ev) {
        if (animator != null) animator.cancel();
        downX = ev.getX();
        downY = ev.getY();
        startOffset = offset;
    }

    private int offsetOf(ClearOptions.ClearSide side) {
        if (side == ClearOptions.ClearSide.RIGHT) return getWidth();
        if (side == ClearOptions.ClearSide.LEFT) return -getWidth();
        return 0;
    }

    private void moveTo(int x) {
        offset = x;
        if (positionListener != null) positionListener.onPositionChanged(x, 0);
    }

    /**
     * 动画滑到目标一侧，结束时通知清屏或恢复
     */
    private void settle(final ClearOptions.ClearSide target) {
        final ClearOptions.ClearSide before = side;
        animator = ValueAnimator.ofInt(offset, offsetOf(target)).setDuration(DURATION);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) return;
                side = target;
                if (target != before && clearListener != null) {
                    if (target == ClearOptions.ClearSide.NONE) clearListener.onRecovery();
                    else clearListener.onClearEnd();
                }
            }
        });
        animator.start();
    }
}
