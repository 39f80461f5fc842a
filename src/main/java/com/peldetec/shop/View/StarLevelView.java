/*
 * Draws five stars in a row, the first level of them in a fill colour and the rest grey. onMeasure
 * asks for a size fixed in dp, onDraw spreads the stars over the size it actually got, and
 * drawStar traces each outline into one reused Path.
 */
package com.peldetec.shop.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars in a row, the first level of them filled (a review's score).
 */
public class StarLevelView extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int level;

    public StarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        // A level at or below zero leaves every star grey, and five or more fills all of them,
        // because onDraw only tests i < level.
        this.level = level;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 14dp per star plus half a star of gap between neighbours. At density 2, size is
        // 28, so width is 28*5 + 14*4 = 196 and height is 28; resolveSize then fits both to the
        // parent's limits.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + size / 2 * (COUNT - 1), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        // Star diameter follows the real height. step spreads the four gaps so the first star
        // meets the left edge and the last meets the right edge, e.g. (196 - 28) / 4 = 42.
        float step = (getWidth() - size) / (COUNT - 1);
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < level ? Color.rgb(0xf9, 0xc5, 0x4a) : Color.rgb(0xcc, 0xcc, 0xcc));
            drawStar(canvas, i * step + size / 2, size / 2, size / 2);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float r) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees, alternate
            // between the outer radius and 0.4 of it to form five points and five inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        canvas.drawPath(star, paint);
    }
}
