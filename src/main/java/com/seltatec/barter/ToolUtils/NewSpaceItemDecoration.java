package com.seltatec.barter.ToolUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class NewSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;//列间距
    private int topBottom;//行间距

    public NewSpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * leftRight / spanCount;
            outRect.right = leftRight - (column + 1) * leftRight / spanCount;
            if (position >= spanCount) {
                outRect.top = topBottom;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.left = column * leftRight / spanCount;
            outRect.right = leftRight - (column + 1) * leftRight / spanCount;
            if (position >= spanCount) {
                outRect.top = topBottom;
            }
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            if (position > 0) {
                outRect.left = leftRight;
            }
        } else {
            if (position > 0) {
                outRect.top = topBottom;
            }
        }
    }
}
