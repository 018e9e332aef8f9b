// Stand-in for Android-PickerView (com.contrarywind.view), not served by any registry: draws the current item
// between its neighbours (wrapping when cyclic); a tap moves to the next item (after the last, back to the first)
// and reports it to the OnItemSelectedListener. setCurrentItem selects without reporting, as in the library.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setClickable(true);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public boolean performClick() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0) {
            currentItem = (selectedIndex(count) + 1) % count;
            invalidate();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
        return super.performClick();
    }

    private int selectedIndex(int count) {
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        int selected = selectedIndex(count);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baselineShift = -(paint.descent() + paint.ascent()) / 2;
        for (int row = -1; row <= 1; row++) {
            int index = selected + row;
            if (cyclic) {
                index = (index + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(row == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, centerY + row * rowHeight + baselineShift, paint);
        }
    }
}
