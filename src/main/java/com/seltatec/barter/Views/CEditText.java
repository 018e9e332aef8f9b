package com.seltatec.barter.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.seltatec.barter.R;

/**
 * 支付密码输入框：count个格子，输入的内容画成圆点（或数字），输满后回调OnFinishListener
 */
public class CEditText extends EditText {
    private int count;
    private int circleColor;
    private float circleRadius;
    private int stokesColor;
    private int focusStokeColor;
    private int lineColor;
    private int focusLineColor;
    private float lineWidth;
    private float spaceWidth;
    private float cellHeight;
    private boolean isDrawCircle;
    private boolean isDrawLine;
    private int textColor;
    private float textSize;
    private Paint strokePaint;
    private Paint contentPaint;
    private OnFinishListener onFinishListener;

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CEditText);
        count = array.getInt(R.styleable.CEditText_count, 6);
        circleColor = array.getColor(R.styleable.CEditText_circleColor, Color.parseColor("#333333"));
        circleRadius = array.getDimension(R.styleable.CEditText_circleRadius, 5 * density);
        stokesColor = array.getColor(R.styleable.CEditText_stokesColor, Color.parseColor("#DDDDDD"));
        focusStokeColor = array.getColor(R.styleable.CEditText_focusStokeColor, Color.parseColor("#E65B55"));
        lineColor = array.getColor(R.styleable.CEditText_lineColor, Color.parseColor("#DDDDDD"));
        focusLineColor = array.getColor(R.styleable.CEditText_focusLineColor, Color.parseColor("#E65B55"));
        lineWidth = array.getDimension(R.styleable.CEditText_lineWidth, density);
        spaceWidth = array.getDimension(R.styleable.CEditText_spaceWidth, 0);
        cellHeight = array.getDimension(R.styleable.CEditText_height, 0);
        isDrawCircle = array.getBoolean(R.styleable.CEditText_isDrawCircle, true);
        isDrawLine = array.getBoolean(R.styleable.CEditText_isDrawLine, false);
        textColor = array.getColor(R.styleable.CEditText_textColor, Color.parseColor("#333333"));
        textSize = array.getDimension(R.styleable.CEditText_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        array.recycle();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineWidth);
        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setTextAlign(Paint.Align.CENTER);

        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            float cellWidth = (getMeasuredWidth() - (count - 1) * spaceWidth) / count;
            setMeasuredDimension(getMeasuredWidth(), (int) (cellHeight > 0 ? cellHeight : cellWidth));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = lineWidth / 2;
        float cellWidth = (getWidth() - (count - 1) * spaceWidth) / count;
        float height = cellHeight > 0 ? Math.min(cellHeight, getHeight()) : getHeight();
        float top = (getHeight() - height) / 2;
        int length = getText().length();
        for (int i = 0; i < count; i++) {
            float left = i * (cellWidth + spaceWidth);
            boolean focus = isFocused() && i == Math.min(length, count - 1);
            if (isDrawLine) {
                strokePaint.setColor(focus ? focusLineColor : lineColor);
                canvas.drawLine(left, top + height - half, left + cellWidth, top + height - half, strokePaint);
            } else {
                strokePaint.setColor(focus ? focusStokeColor : stokesColor);
                canvas.drawRect(left + half, top + half, left + cellWidth - half, top + height - half, strokePaint);
            }
            if (i < length) {
                float centerX = left + cellWidth / 2;
                float centerY = top + height / 2;
                if (isDrawCircle) {
                    contentPaint.setColor(circleColor);
                    canvas.drawCircle(centerX, centerY, circleRadius, contentPaint);
                } else {
                    contentPaint.setColor(textColor);
                    contentPaint.setTextSize(textSize);
                    Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
                    canvas.drawText(String.valueOf(getText().charAt(i)), centerX,
                            centerY - (fontMetrics.ascent + fontMetrics.descent) / 2, contentPaint);
                }
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (onFinishListener != null && text.length() == count) {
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
