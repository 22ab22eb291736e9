package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AlphaTabsIndicator's tab (not served by the registry). A tab is a TextView (its
 * text, drawableTop and textColor come from the layout and follow the selected state) with a
 * number badge: a red dot with the number at its top right, drawn while the number is above 0.
 */
public class AlphaTabView extends TextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextSize(10 * density);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void showNumber(int number) {
        badgeNumber = number;
        invalidate();
    }

    /** The number the badge shows (0: no badge). The badge is drawn, so tests read it here. */
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float radius = badgeTextPaint.getTextSize();
        float cx = getWidth() / 2f + radius * 1.5f;
        float cy = radius + getPaddingTop();
        canvas.drawCircle(cx, cy, radius, badgePaint);
        canvas.drawText(text, cx, cy - (badgeTextPaint.descent() + badgeTextPaint.ascent()) / 2, badgeTextPaint);
    }
}
