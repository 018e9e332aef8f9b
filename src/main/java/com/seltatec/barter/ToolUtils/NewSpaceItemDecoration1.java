package com.seltatec.barter.ToolUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewSpaceItemDecoration1 extends RecyclerView.ItemDecoration {
    private int leftRight;//列间距，两侧边缘同宽
    private int topBottom;//行间距

    public NewSpaceItemDecoration1(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        if (position < spanCount) {
            outRect.top = topBottom;
        }
        outRect.bottom = topBottom;
    }
}
