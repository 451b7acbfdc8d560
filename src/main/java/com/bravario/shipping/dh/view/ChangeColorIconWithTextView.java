/*
 * Draws a tab button by hand. The constructor reads text, text size, highlight color and icon;
 * onMeasure asks for a 24dp icon, a 4dp gap and the text; onDraw fits the icon into whatever
 * height is left. Each frame draws the icon and text twice, gray at 255 minus lit and highlight at
 * lit, so the two cross-fade as setIconAlpha moves from 0 to 1. Without an icon, a filled circle
 * is drawn instead.
 */
package com.bravario.shipping.dh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bravario.shipping.R;

/**
 * Bottom tab button: an icon above its text. setIconAlpha(0..1) sets how far the highlight color
 * covers the gray, so while the main screen pages one neighbour dims as the other lights up.
 * XML attributes read: android:text, android:textSize, android:textColor (highlight), android:src (icon).
 */
public class ChangeColorIconWithTextView extends View {

    /**
     * obtainStyledAttributes wants the attribute ids in ascending order
     */
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.src,
            android.R.attr.text
    };

    private static final int NORMAL_COLOR = 0xFF888888;

    private int highlightColor;
    private Drawable icon;
    private String text = "";
    /**
     * Stored unclamped; onDraw clamps it to 0..1.
     */
    private float iconAlpha = 0f;

    /**
     * One paint serves both the text and the fallback circle, so style, color and alpha are set
     * again before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect iconRect = new Rect();
    private final Rect textBound = new Rect();

    public ChangeColorIconWithTextView(Context context) {
        this(context, null);
    }

    public ChangeColorIconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeColorIconWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The getters below read positions in ATTRS (0 size, 1 color, 2 src, 3 text), so
        // reordering ATTRS means changing these indices too.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        float textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        highlightColor = a.getColor(1, getResources().getColor(R.color.colorPrimary));
        icon = a.getDrawable(2);
        CharSequence t = a.getText(3);
        a.recycle();
        if (t != null) text = t.toString();
        paint.setTextSize(textSize);
    }

    /**
     * @param alpha 0 is unselected (gray), 1 fully highlighted
     */
    public void setIconAlpha(float alpha) {
        this.iconAlpha = alpha;
        // Only a redraw is needed, because the measured size does not depend on the alpha.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), textBound);
        int iconSize = dp(24);
        int wantW = Math.max(iconSize, textBound.width()) + getPaddingLeft() + getPaddingRight();
        // Example at density 2 with a text height of 20px and no padding: 48 + 8 + 20 = 76 pixels
        // wanted. resolveSize then honours an exact or at-most limit from the parent.
        int wantH = iconSize + dp(4) + textBound.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.getTextBounds(text, 0, text.length(), textBound);
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        // The icon takes the smaller of the width and the height left after the text and gap,
        // never below zero. Example: 100x80 content at density 2 with 20px text gives min(100, 80
        // - 20 - 8) = 52.
        int iconSize = Math.max(0, Math.min(contentW, contentH - textBound.height() - dp(4)));
        int left = getPaddingLeft() + (contentW - iconSize) / 2;
        // Centres the icon, gap and text as one block; in the example, (80 - 52 - 8 - 20) / 2 = 0.
        int top = getPaddingTop() + (contentH - iconSize - dp(4) - textBound.height()) / 2;
        iconRect.set(left, top, left + iconSize, top + iconSize);

        // Example: an alpha of 0.5 gives lit = 128, so gray draws at 127 and the highlight at 128,
        // together summing to full opacity.
        int lit = Math.round(255 * Math.max(0f, Math.min(1f, iconAlpha)));
        drawIcon(canvas, NORMAL_COLOR, 255 - lit);
        drawIcon(canvas, highlightColor, lit);

        // Subtracting the bounds' left and top offsets places the glyphs' visible box, not the
        // baseline origin, centred and 4dp below the icon.
        float textX = getPaddingLeft() + (contentW - textBound.width()) / 2f - textBound.left;
        float textY = iconRect.bottom + dp(4) - textBound.top;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(NORMAL_COLOR);
        // setColor also resets alpha from the color, so setAlpha must come after it.
        paint.setAlpha(255 - lit);
        canvas.drawText(text, textX, textY, paint);
        paint.setColor(highlightColor);
        paint.setAlpha(lit);
        canvas.drawText(text, textX, textY, paint);
    }

    private void drawIcon(Canvas canvas, int color, int alpha) {
        if (icon != null) {
            icon.setBounds(iconRect);
            // SRC_IN keeps the icon's shape and replaces its colours with the given one. The same
            // drawable is drawn twice per frame with different filters and alphas.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            icon.setAlpha(alpha);
            icon.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setAlpha(alpha);
            canvas.drawCircle(iconRect.exactCenterX(), iconRect.exactCenterY(), iconRect.width() / 2f, paint);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
