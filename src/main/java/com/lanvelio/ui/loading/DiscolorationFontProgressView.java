/*
 * Progress bar that draws a label with the current percentage over a rounded background in two
 * colour pairs split at the progress point. onDraw first paints the whole width in the origin
 * background and text colours, then paints the span from the progress point to the right edge
 * again in the change colours. Each pass clips its text to its own span, so the label appears in
 * two colours divided where the backgrounds meet. setmProgress updates the value and redraws, and
 * onMeasure sizes the view to fit the label at 100 percent unless the parent fixes the size.
 */
package com.lanvelio.ui.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanvelio.R;

public class DiscolorationFontProgressView extends View {
    private String text = "正在下载";
    /**
     * Field initializers run after View's constructor, so getResources is usable here.
     */
    private int textSize = spToPx(18);
    /**
     * The four colours stay 0, fully transparent, when their attributes are absent.
     */
    private int textOriginColor;
    private int textChangeColor;

    private int bgdOriginColor;
    private int bgdChangeColor;

    private int progressMax = 100;
    private int progress =0;
    /**
     * Corner radius in pixels for drawRoundRect, read as a plain float, not a dimension.
     */
    private float progressRadius = 0;

    private Paint paint;

    private int viewWidth;
    private int viewHeight;

    public DiscolorationFontProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.loadingView);
        // Without the attribute the 正在下载 default stays.
        if (ta.hasValue(R.styleable.loadingView_text)) text = ta.getString(R.styleable.loadingView_text);
        // getDimensionPixelSize gives whole pixels; without the attribute the 18sp default stays.
        textSize = ta.getDimensionPixelSize(R.styleable.loadingView_text_size, textSize);
        bgdOriginColor = ta.getColor(R.styleable.loadingView_bgd_origin_color, bgdOriginColor);
        bgdChangeColor = ta.getColor(R.styleable.loadingView_bgd_change_color, bgdChangeColor);
        textOriginColor = ta.getColor(R.styleable.loadingView_text_origin_color, textOriginColor);
        textChangeColor = ta.getColor(R.styleable.loadingView_text_change_color, textChangeColor);

        progressRadius = ta.getFloat(R.styleable.loadingView_progress_radius, progressRadius);
        // Taken in units of progressMax: with progressMax 200 and progress 50 the label reads 25
        // and the change span starts a quarter of the way across.
        progress = ta.getInt(R.styleable.loadingView_progress, progress);
        // Must be positive; 100 without the attribute.
        progressMax = ta.getInt(R.styleable.loadingView_progress_max, progressMax);

        ta.recycle();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stored in fields because drawProgress reads them for both passes.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Width 300 with progressMax 100 gives 3px per unit, so progress 40 starts the change span
        // at 120.
        float pixelsPerUnit = viewWidth/(float)progressMax;
        drawProgress(canvas, textOriginColor, bgdOriginColor, 0, viewWidth);
        // Drawn second, so it covers the origin pass from the progress point to the right edge.
        drawProgress(canvas, textChangeColor, bgdChangeColor, progress*pixelsPerUnit, viewWidth);
    }

    protected void drawProgress(Canvas canvas, int textColor, int bgdColor, float start, int stop) {
        RectF bgdRectF = new RectF();
        bgdRectF.top = 0;
        bgdRectF.bottom = viewHeight;
        bgdRectF.left = start;
        bgdRectF.right = stop;

        paint.setColor(bgdColor);

        // Each span has its own rounded rectangle, so the change span is rounded at the progress
        // point as well as at the right end.
        canvas.drawRoundRect(bgdRectF, progressRadius, progressRadius, paint);
        // save and restore keep this pass's clip from affecting the next drawProgress call.
        canvas.save();
        paint.setColor(textColor);
        canvas.clipRect(start, 0, stop, viewHeight);

        // Float division keeps small ratios from becoming 0 before the multiply; progress 37 of
        // 200 gives 18.5, cast down to 18.
        int percent = (int)((float)progress/progressMax*100);
        float textWidth = paint.measureText(text+percent+"%");
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the text box is centred vertically.
        canvas.drawText(text+percent+"%", viewWidth/2-textWidth/2, viewHeight/2-(paint.descent()+paint.ascent())/2, paint);
        canvas.restore();
    }

    /**
     * invalidate schedules onDraw with the new value and must run on the UI thread.
     */
    public void setmProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = measureWidth(widthMeasureSpec);
        int measureHeight = measureHeight(heightMeasureSpec);

        setMeasuredDimension(measureWidth, measureHeight);

    }

    /**
     * EXACTLY gives the spec size. Otherwise the text line and the padding set the height, at most
     * the spec size under AT_MOST.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int result = 0;
        switch(mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Descent minus ascent is the full line height at the current text size, rounded
                // up to whole pixels.
                result = (int)Math.ceil(paint.descent()-paint.ascent())+getPaddingTop()+getPaddingBottom();
                break;
            default:
        }

        result = mode==MeasureSpec.AT_MOST?Math.min(result, size):result;
        return result;
    }

    /**
     * Same rule as measureHeight, with the width of the text at 100% and the horizontal padding.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int result = 0;
        switch(mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Measured with the label at 100 percent, the version with the most digits.
                result = (int)Math.ceil(paint.measureText(text+"100%"))+getPaddingLeft()+getPaddingRight();
                break;
            default:
                break;
        }

        result = mode==MeasureSpec.AT_MOST?Math.min(result, size):result;

        return result;
    }

    private int spToPx(float sp) {
        // applyDimension scales by the display's scaled density, and the cast truncates; 18sp at a
        // scaled density of 2.0 gives 36.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
