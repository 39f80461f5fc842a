// Stand-in for MailLineView (not served): the airmail envelope edge, slanted red and blue stripes
// across the view's width.
package com.xhb.jxnk25.maillineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MailLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stripe = new Path();

    public MailLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = h * 2;
        int i = 0;
        for (float x = -h; x < getWidth(); x += w, i++) {
            paint.setColor(i % 2 == 0 ? 0xFFF36B6B : 0xFF6B9BF3);
            stripe.reset();
            stripe.moveTo(x + h, 0);
            stripe.lineTo(x + h + w * 0.8f, 0);
            stripe.lineTo(x + w * 0.8f, h);
            stripe.lineTo(x, h);
            stripe.close();
            canvas.drawPath(stripe, paint);
        }
    }
}
