/*
 * Gives list items left, right and top spacing and paints a fill behind each item and its gaps.
 * Unlike the home variant, no position is excluded. Even positions take the wide gap on the left
 * and odd ones on the right, and a top gap starts at position 2. getItemOffsets reserves the gaps
 * and onDraw repeats the same calculations from the same two dp fields, so both must change
 * together.
 */
package com.example.obs.player.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.StringDecoder;
import org.jetbrains.annotations.NotNull;

import display.DisplayUtils;

/**
 * 直播列表的间距和背景填充
 */
public class LiveItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceLeftRight;//item左右间距(最外层的，行与行之间，靠左右边的item距离外层的间距,dp)
    private int spaceTop;//item顶部间距(项与项之间的间距,dp)
    private final Context context;


    public LiveItemDecoration(int spaceLeftRight, int spaceTop, Context context) {//传入dp值
        this.spaceLeftRight = spaceLeftRight;
        this.spaceTop = spaceTop;
        this.context = context;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets spaceLeftRight + 5 dp on the left and spaceLeftRight / 2 on the right by
        // integer division, and position 1 gets the mirror. With spaceLeftRight 10 that is 15 dp
        // and 5 dp.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = DisplayUtils.dpToPx(context, spaceLeftRight+5);
            outRect.right = DisplayUtils.dpToPx(context, spaceLeftRight / 2);

        } else if (parent.getChildAdapterPosition(view) % 2 != 0) {
            outRect.right = DisplayUtils.dpToPx(context, spaceLeftRight+5);
            outRect.left = DisplayUtils.dpToPx(context, spaceLeftRight / 2);
        }
        // Positions 0 and 1 have no top gap; every later position is pushed down by spaceTop dp.
        if (parent.getChildAdapterPosition(view) >= 2) {
            outRect.top = DisplayUtils.dpToPx(context, spaceTop);

        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        // Adds nothing to the base class, so no drawing happens above the items.
        super.onDrawOver(c, parent, state);
    }

    /**
     * Fills behind every item the gaps that getItemOffsets gives it: even positions grow by the
     * wide gap on the left, the top fill starts at position 2, and the bottom is never extended.
     */
    @Override
    public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        // Painting here happens before the children are drawn, so the fill lies underneath each
        // item view.
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //取每个Item的位置
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            int leftSpace = 0;
            int rightSpace = 0;
            int topSpace = 0;
            int bottomSpace = 0;
            // Children without an adapter position are skipped. Any other position takes the same
            // sizes it was given in getItemOffsets.
            if (parent.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                if (parent.getChildAdapterPosition(child) % 2 == 0) {
                    leftSpace = DisplayUtils.dpToPx(context, spaceLeftRight+5);
                    rightSpace = DisplayUtils.dpToPx(context, spaceLeftRight / 2);
                } else {
                    leftSpace = DisplayUtils.dpToPx(context, spaceLeftRight / 2);
                    rightSpace = DisplayUtils.dpToPx(context, spaceLeftRight+5);
                }
                // Uses the same threshold of 2 as getItemOffsets, so the fill spans exactly the
                // reserved top gap.
                if (parent.getChildAdapterPosition(child) >= 2) {
                    //不在第一行的item上面填充
                    topSpace = DisplayUtils.dpToPx(context, spaceTop);
                } else {
                    topSpace = 0;
                }
                //画笔
                Paint paint = new Paint();
                //填充颜色
                paint.setColor(Color.parseColor(StringDecoder.decode(14026)));
                // bottomSpace stays 0, so the fill extends left, right and up but never below the
                // item. A child spanning x 40 to 200 with a 15 px left gap and a 5 px right gap is
                // filled from 25 to 205.
                c.drawRect(left - leftSpace, top - topSpace, right + rightSpace, bottom + bottomSpace, paint);
            }
        }
    }
}
