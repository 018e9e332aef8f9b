package com.seltatec.barter.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支付密码输入框：6个格子，输入的内容画成圆点，输满后回调OnFinishListener
 */
public class CEditText extends EditText {
    private static final int COUNT = 6;
    private float lineWidth;
    private float circleRadius;
    private Paint strokePaint;
    private Paint circlePaint;
    private OnFinishListener onFinishListener;

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineWidth = density;
        circleRadius = 5 * density;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineWidth);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#333333"));

        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = lineWidth / 2;
        float cellWidth = (float) getWidth() / COUNT;
        int height = getHeight();
        int length = getText().length();
        for (int i = 0; i < COUNT; i++) {
            float left = i * cellWidth;
            boolean focus = isFocused() && i == Math.min(length, COUNT - 1);
            strokePaint.setColor(focus ? Color.parseColor("#E65B55") : Color.parseColor("#DDDDDD"));
            canvas.drawRect(left + half, half, left + cellWidth - half, height - half, strokePaint);
            if (i < length) {
                canvas.drawCircle(left + cellWidth / 2, height / 2f, circleRadius, circlePaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (onFinishListener != null && text.length() == COUNT) {
            onFinishListener.onFinish(text.toString());
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void onFinish(String content);
    }
}
