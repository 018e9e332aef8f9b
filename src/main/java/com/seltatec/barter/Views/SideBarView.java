package com.seltatec.barter.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的A-Z字母索引
 */
public class SideBarView extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private String currCharacter = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float letterHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseline = letterHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(LETTERS[i].equals(currCharacter) ? Color.parseColor("#E65B55") : Color.parseColor("#999999"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, letterHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && index >= 0 && index < LETTERS.length
                && (action == MotionEvent.ACTION_DOWN || !LETTERS[index].equals(currCharacter))) {
            setCurrCharacter(LETTERS[index]);
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }

    public void setCurrCharacter(String character) {
        this.currCharacter = character;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
