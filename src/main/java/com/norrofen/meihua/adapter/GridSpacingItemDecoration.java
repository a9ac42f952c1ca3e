/*
 * Item decoration that gives each grid cell a top and left gap and adds a right or bottom gap only
 * along the far edges, so the grid is framed by gaps on all sides. It reads the item count, span
 * count and orientation on every call. It casts the layout manager, so it works only on a
 * RecyclerView that uses GridLayoutManager.
 */
package com.norrofen.meihua.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    public GridSpacingItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalCount = gridLayoutManager.getItemCount();             //总item数
        int spanCount = gridLayoutManager.getSpanCount();             // 列数
        // Number of items in the last, partial line, or 0 when the count divides evenly; for
        // example, 7 items in 3 spans gives 1.
        int remainCount = totalCount % spanCount;             //最后一行的数量
        int position = parent.getChildAdapterPosition(view);

        // 设置右边和底部间距
        if (gridLayoutManager.getOrientation() == OrientationHelper.VERTICAL) {  //纵向滚动
            if (remainCount != 0) {                           //如果不是整行
                // With 7 items and 3 spans, only positions above 7-1-1=5, that is 6, get the
                // bottom gap. With 6 items, the else branch picks positions above 6-3-1=2, that is
                // 3 to 5.
                if (position > totalCount - remainCount - 1) { // 最后一行
                    outRect.bottom = verticalSpace;
                }
            } else {
                if (position > totalCount - spanCount - 1) {
                    outRect.bottom = verticalSpace;
                }
            }
            // Only every spanCount-th cell gets the right gap, for example positions 2, 5 and 8
            // with 3 spans; the final cell of a partial last line gets none.
            if ((position + 1) % spanCount == 0) {
                outRect.right = horizontalSpace;                     //整行的右边加上间距
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        } else {                      // 横向滚动
            // In horizontal scrolling the roles swap: the cells of the last column get the right
            // gap, and every spanCount-th cell, at the end of its column, gets the bottom gap.
            if (remainCount != 0) {
                if (position > totalCount - remainCount - 1) { // 最后一行
                    outRect.right = horizontalSpace;
                }
            } else {
                if (position > totalCount - spanCount - 1) {
                    outRect.right = horizontalSpace;
                }
            }
            if ((position + 1) % spanCount == 0) {
                outRect.bottom = verticalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }

    }
}
