/*
 * Keeps a list of views that follow a ClearContainer's drag offsets, using either a given
 * container or a ScreenSideView laid over the activity's decor view. Callbacks set on the
 * container copy each position onto every tracked view. They also turn clear and recovery events
 * into the cleared flag and pass them on to the optional listener. The container must exist before
 * initViews sets its side to NONE.
 */
package yellow5a5.clearscreenhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.LinkedList;

import yellow5a5.clearscreenhelper.View.ScreenSideView;

/**
 * 类‘ClearScreenHelper.java’的实现描述,小助手类，封装与ClearContainer的调用
 */
public class ClearScreenHelper {

    private LinkedList<View> clearedViews;
    private ClearContainer container;
    private ClearListener clearListener;
    /**
     * True between the container's clear-end event and a recovery; addAndSlide reads it to place
     * newly added views.
     */
    private boolean cleared = false;

    @Deprecated
    public ClearScreenHelper(Context context) {
        // With no container the context is cast to Activity, so it must be one.
        this(context,null);
    }

    public ClearScreenHelper(Context context, ClearContainer clearContainer) {
        initContainer(context,clearContainer);
        initViews();
        bindCallbacks();
    }

    private void bindCallbacks() {
        container.setIPositionCallBack(new PositionListener() {
            @Override
            public void onPositionChanged(int x, int y) {
                // The offsets are set as absolute translations and are not added to the views'
                // current ones.
                for (int i = 0; i < clearedViews.size(); i++) {
                    clearedViews.get(i).setTranslationX(x);
                    clearedViews.get(i).setTranslationY(y);
                }

            }
        });
        container.setIClearEvent(new ClearListener() {
            @Override
            public void onClearEnd() {
                cleared = true;
                if (clearListener != null)
                    clearListener.onClearEnd();
            }

            @Override
            public void onRecovery() {
                cleared = false;
                if (clearListener != null)
                    clearListener.onRecovery();
            }
        });
    }

    private void initViews() {
        clearedViews = new LinkedList<>();
        setClearSide(ClearOptions.ClearSide.NONE);
    }

    private void initContainer(Context context, ClearContainer clearContainer) {
        if(clearContainer == null){
            ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            // The new container fills the decor view and is assigned to the field inside the
            // addView call.
            rootView.addView((View) (this.container = new ScreenSideView(context)), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            this.container = clearContainer;
            // A clickable blank view that fills the given container is inserted at index 0, below
            // the children already in it.
            View v = new View(context);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            v.setClickable(true);
            clearContainer.addView(v, 0);
        }
    }

    /**
     * 添加到特殊管理
     * @param v 目标View
     */
    public void addViews(@NonNull View... v){
        for(View a:v){
            if(!clearedViews.contains(a)) {
                clearedViews.add(a);
            }
        }
    }

    /**
     * 添加View到特殊管理,并平移到正确位置不被顶走
     * @param v 目标View
     */
    public void addAndSlide(@NonNull View... v){
        for(View a:v){
            if(!clearedViews.contains(a)) {
                if (cleared) {
                    // When the screen is already cleared, the new view is shifted by the
                    // container's current width to match the views already moved; otherwise its X
                    // offset is reset to 0.
                    a.setTranslationX(container.getCurrentWidth());
                } else
                    a.setTranslationX(0);
                clearedViews.add(a);
            }
        }
    }

    /**
     * 取消预添加或者恢复清屏
     */
    public void recover() {
        // Does nothing while the side is NONE. Otherwise it resets both offsets on every tracked
        // view, clears the flag, tells the listener directly and sets the side back to NONE.
        if (container.getClearSide() != ClearOptions.ClearSide.NONE) {
            for (View v : clearedViews) {
                v.setTranslationX(0);
                v.setTranslationY(0);
            }
            cleared = false;
            if (clearListener != null)
                clearListener.onRecovery();
            setClearSide(ClearOptions.ClearSide.NONE);
        }
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setClearSide(ClearOptions.ClearSide side) {
        this.container.setClearSide(side);
    }

    public void removeViews(@NonNull View... v) {
        for(View a:v){
            // Removed views keep whatever translation they have; restoreViews resets X instead.
            clearedViews.remove(a);
        }
    }

    public void clearViews() {
        clearedViews.clear();
    }
    /**
     * 释放挟持
     * @param v 指定清除项
     */
    public void restoreViews(@NonNull View... v){
        for (View a:v){
            // Only tracked views are reset, and only their X offset; Y is left as it is.
            if(clearedViews.contains(a)){
                a.setTranslationX(0);
                clearedViews.remove(a);
            }
        }
    }

}
