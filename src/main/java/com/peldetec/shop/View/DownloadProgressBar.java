/*
 * Custom view drawn as a pill: a grey track, an orange fill and a centred white label. Three
 * fields drive it. init means not started and draws a full fill with the update label. progress
 * (0–100) sets the fill width and the percent. finished is set by finishLoad, which also forces
 * progress to 100. Each setter calls invalidate so the next frame shows the change.
 */
package com.peldetec.shop.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The update button of the new-version dialog: reads "立即更新" until a download starts, then
 * fills from the left with the progress ("下载中 n%") and ends as "下载完成".
 */
public class DownloadProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean init = true;
    private boolean finished;
    private int progress;

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the label follow the user's font size setting.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
        invalidate();
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
        invalidate();
    }

    public void finishLoad() {
        finished = true;
        progress = 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.rgb(0xcc, 0xcc, 0xcc));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.rgb(0xf9, 0x3b, 0x01));
        // The fill width is proportional: a view 300 px wide at progress 40 ends the fill at 120.
        rect.right = init ? getWidth() : getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, paint);
        // init wins over finished, so setInit(true) shows the update label even after finishLoad.
        String text = init ? "立即更新" : finished ? "下载完成" : "下载中 " + progress + "%";
        paint.setColor(Color.WHITE);
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline by
        // half the text height and centres the glyphs vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
