package com.example.obs.player.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 投注格子的间距：同一行的格子之间与行与行之间都隔 space dp，靠边的格子不留外边距
 */
public class GameBetItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int space;
    private final int spanCount;

    public GameBetItemDecoration(Context context, int space, int spanCount) {
        this.context = context;
        this.space = space;
        this.spanCount = spanCount;
    }

    /**
     * Each column gives up the same share of the gaps, so all cells keep one width: with 3
     * columns and 12 px, the columns get (0, 8), (4, 4) and (8, 0) left and right.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int px = Math.round(space * context.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        outRect.left = column * px / spanCount;
        outRect.right = px - (column + 1) * px / spanCount;
        outRect.top = position >= spanCount ? px : 0;
    }
}
