/*
 * A horizontal swipe-to-reveal row: after setRightView registers a view, drags scroll the contents
 * between 0 and that view's measured width, and on release the row animates fully open or closed.
 * onInterceptTouchEvent and onTouchEvent run the same state machine on shared fields (downX,
 * downY, isXAction, mStartX, downTime, isShowRightView), so a change to one usually has to be made
 * in both. The OnCanMoveUpOrDownListenert hears false while a gesture may be horizontal, and true
 * once it is vertical, cancelled or ended, so the host can pause or resume vertical scrolling.
 */
package com.example.obs.player.ui.widget.qmui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.utils.LogHelper;

import java.util.Calendar;

public class SideslipLayout extends LinearLayout {

    /**
     * Does nothing when no listener is set.
     */
    public void canMoveUpOrDown(boolean can) {
        if (onCanMoveUpOrDownListenert != null)
            onCanMoveUpOrDownListenert.onChange(can);
    }

    /*** 是否显示右边的视图 */
    private boolean isShowRightView = false;
    /** 右边隐藏的视图 */
    private View rightView;

    public float getNewScrollX() {
        return getScrollX();
    }

    /** 隐藏视图 */
    public void hintRightView(){
        isShowRightView = false;
        // The closed position is initialScaleX, which is scroll position 0.
        animationRestoreScrollX(initialScaleX);
    }

    /**
     * Scrolls horizontally only and keeps the current Y; the float is truncated to int.
     */
    public void setNewScrollX(float newScrollX) {
        scrollTo((int) newScrollX, getScrollY());
    }

    public SideslipLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用户按下时的触点位置X坐标
     */
    float downX = -1;

    /** 用户按下时的触点位置Y坐标 */
    float downY = -1;

    /** 是否是X轴的动作 0 是 1 不是 -1 还没判断 */
    int isXAction = -1;

    /**
     * 收起时的滚动位置
     */
    float initialScaleX = 0;

    /**
     * TOUCH事件的前一刻的触点X坐标
     */
    private int mStartX = 0;

    /**
     * 用户按下X的时间
     */
    private long downTime = 0;

    /**
     * 点击监听
     */
    OnClickListener onClickListener;

    /**
     * super is not called, so View's own click listener stays unset. This listener is invoked only
     * from the ACTION_UP handling, when the release position is near zero.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.onClickListener = l;
    }

    /**
     * 设置屏幕位移范围内的视图
     */
    public void setRightView(View rightView) {

        // A null argument is ignored, and any earlier view stays registered.
        if (rightView == null)
            return;

        this.rightView = rightView;

        // A clickable view gets true back from super.onTouchEvent on ACTION_DOWN, so the rest of
        // the gesture keeps reaching this layout.
        setClickable(true);
    }

    /**
     * 恢复屏幕位置动画
     * @param scale 将要恢复到的屏幕位置
     */
    public void animationRestoreScrollX(float scale) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(14164), scale);
        // The duration is 1.5 ms per pixel still to travel. For example, scrollX 120 back to 0
        // takes 180 ms, and a row already at the target gets a duration of 0.
        animator.setDuration((long) (Math.abs(getNewScrollX() - scale) * 1.5));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (rightView == null)
            return super.onInterceptTouchEvent(ev);

        LogHelper.e(getClass().getName(), ev.getAction() + StringDecoder.decode(14165));

        switch (ev.getAction()) {
            // Nothing here resets isXAction; the gesture relies on the previous ACTION_UP or
            // ACTION_CANCEL having set it back to -1.
            case MotionEvent.ACTION_DOWN:
                canMoveUpOrDown(false);

                downTime = Calendar.getInstance().getTimeInMillis();

                // 记录X轴的坐标
                downX = ev.getX();
                downY = ev.getY();

                // 记录收起位置
                initialScaleX = 0;

                // 记录一个前一刻的坐标，用来计算差值/偏移量
                mStartX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                // Direction is fixed once one axis leads by more than 2 px. Moving 10 px in X and
                // 3 px in Y gives 7, so horizontal. Moving 3 px in X and 4 px in Y decides
                // nothing, and the test repeats on the next move.
                if (isXAction == -1) {
                    // 判断y轴大，还剩是X轴大
                    float diffx = Math.abs(ev.getX() - downX);
                    float diffy = Math.abs(ev.getY() - downY);

                    //如果是 X轴 滑动 还是要继续处理ScrollView的移动事件 否则还是交给父控件处理
                    if (diffx - diffy > 2) {
                        isXAction = 0;
                        // Stops ancestors from taking the horizontal drag away from this layout.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        canMoveUpOrDown(false);
                    } else if (diffy - diffx > 2) {
                        canMoveUpOrDown(true);
                        isXAction = 1;
                        // Not intercepting leaves vertical movement to the children and ancestors.
                        return false;
                    } else {
                        isXAction = -1;
                    }
                }

                if (isXAction == 0) {
                    // 高度未发生变化 判断X轴大
                    // 让ViewGroup实现左右拉动
                    int newScrollX = (int) (mStartX - ev.getX()) + getScrollX();

                    // 如果没移动 就不计算
                    if (newScrollX >= initialScaleX) {

                        // 只有侧边视图可滑动范围，才滑动
                        if (newScrollX - rightView.getMeasuredWidth() <= 0)
                            scrollTo(newScrollX, getScrollY());

                        this.mStartX = (int) ev.getX();
                    }

                    // Intercepting sends the rest of the gesture to onTouchEvent.
                    return true;
                } else if (isXAction == 1) {
                    return super.onInterceptTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isXAction = -1;
                canMoveUpOrDown(true);
                break;
            case MotionEvent.ACTION_UP:
                canMoveUpOrDown(true);
                getParent().requestDisallowInterceptTouchEvent(false);
                //当手指抬起时 计算当前ScrollX的滑动距离是否已经超过侧拉结果视图宽度的20%，
                //如果超过了则全部展开，否则仍然收回
                int scrollX = getScrollX();
                if (isXAction == 0) {
                    int scrollViewMeasuredWidth = rightView.getMeasuredWidth();
                    // From closed, the row opens only if scrolled at least 20% of the width; from
                    // open, it stays open only while at least 80%. With a width of 200, a closed
                    // row needs 40 px to open, and an open row closes below 160.
                    if ((!isShowRightView && (scrollX < 0.2 * scrollViewMeasuredWidth)) || (isShowRightView && (scrollX < 0.8 * scrollViewMeasuredWidth))) {
                        isShowRightView = false;
                        animationRestoreScrollX(initialScaleX);
                    } else {
                        isShowRightView = true;
                        animationRestoreScrollX(rightView.getMeasuredWidth());
                    }
                }

                // scrollX was read before the animation starts, so a tap on a closed row (scrollX
                // 0) reaches the listener.
                if (scrollX < 10 && onClickListener != null)
                    onClickListener.onClick(this);

                isXAction = -1;

                // A quick tap, under 200 ms and within 20 px on both axes, also triggers
                // performClick.
                if (Calendar.getInstance().getTimeInMillis() - downTime < 200 &&
                        Math.abs(downX - ev.getX()) < 20 && Math.abs(downY - ev.getY()) < 20) {
                    performClick();
                }
                break;
            default:
                canMoveUpOrDown(true);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rightView == null)
            return super.onTouchEvent(event);

        LogHelper.e(getClass().getName(), event.getAction() + StringDecoder.decode(14166));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canMoveUpOrDown(false);
                break;
            case MotionEvent.ACTION_MOVE:

                if (isXAction == -1) {
                    // 判断y轴大，还剩是X轴大
                    float diffx = Math.abs(event.getX() - downX);
                    float diffy = Math.abs(event.getY() - downY);

                    //如果是 X轴 滑动 还是要继续处理ScrollView的移动事件 否则还是交给父控件处理
                    if (diffx - diffy > 2) {
                        isXAction = 0;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        canMoveUpOrDown(false);
                    } else if (diffy - diffx > 2) {
                        isXAction = 1;
                        canMoveUpOrDown(true);
                        return false;
                    } else {
                        isXAction = -1;
                    }
                }

                if (isXAction == 0) {
                    // 高度未发生变化 判断X轴大
                    // 让ViewGroup实现左右拉动
                    int newScrollX = (int) (mStartX - event.getX()) + getScrollX();

                    // 如果没移动 就不计算
                    if (newScrollX >= initialScaleX) {

                        // 只有侧边视图可滑动范围，才滑动
                        if (newScrollX - rightView.getMeasuredWidth() <= 0)
                            scrollTo(newScrollX, getScrollY());

                        this.mStartX = (int) event.getX();
                    }

                    return true;
                } else if (isXAction == 1) {
                    return super.onTouchEvent(event);
                }

                // While the direction is still undecided, returning true keeps the gesture coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                canMoveUpOrDown(true);
                //当手指抬起时 计算当前ScrollX的滑动距离是否已经超过侧拉结果视图宽度的20%，
                //如果超过了则全部展开，否则仍然收回
                int scrollX = getScrollX();
                if (isXAction == 0) {
                    int scrollViewMeasuredWidth = rightView.getMeasuredWidth();
                    if ((!isShowRightView && (scrollX < 0.2 * scrollViewMeasuredWidth)) || (isShowRightView && (scrollX < 0.8 * scrollViewMeasuredWidth))) {
                        isShowRightView = false;
                        animationRestoreScrollX(initialScaleX);
                    } else {
                        isShowRightView = true;
                        animationRestoreScrollX(rightView.getMeasuredWidth());
                    }
                }

                if (scrollX < 10 && onClickListener != null)
                    onClickListener.onClick(this);

                isXAction = -1;

                if (Calendar.getInstance().getTimeInMillis() - downTime < 200 &&
                        Math.abs(downX - event.getX()) < 20 && Math.abs(downY - event.getY()) < 20) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isXAction = -1;
                canMoveUpOrDown(true);
                break;
            default:
                canMoveUpOrDown(true);
                break;
        }

        return super.onTouchEvent(event);
    }

    private OnCanMoveUpOrDownListenert onCanMoveUpOrDownListenert;

    public void setOnCanMoveUpOrDownListenert(OnCanMoveUpOrDownListenert onCanMoveUpOrDownListenert) {
        this.onCanMoveUpOrDownListenert = onCanMoveUpOrDownListenert;
    }

    /**
     * Receives false when vertical scrolling should pause and true when it may resume.
     */
    public interface OnCanMoveUpOrDownListenert {
        void onChange(boolean canMoveUpOrDown);
    }
}
