/*
 * Callers set the data and the listener, then call startDraw. draw runs on a new thread because
 * Glide's get blocks until the image is loaded, and the outcome is posted to a main-looper
 * Handler. Any exception thrown in draw, including one from data that was never set, ends in
 * onFail.
 */
package com.peldetec.shop.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.peldetec.shop.Bean.GeneratePicInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws a share picture: the image at full width with its text below on white, saved as a JPEG in
 * the cache folder. Works on a background thread; the listener is called on the main thread.
 */
public class DrawLongPictureUtil {
    private static final int WIDTH = 1080, PADDING = 48;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private GeneratePicInfo info;
    private Listener listener;

    public interface Listener {
        void onSuccess(String path);

        void onFail();
    }

    public DrawLongPictureUtil(Context context) {
        // Holding the application context keeps the background thread and the Glide request from
        // referencing the caller's Activity.
        this.context = context.getApplicationContext();
    }

    public void setData(GeneratePicInfo info) {
        this.info = info;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startDraw() {
        new Thread(() -> {
            try {
                String path = draw();
                // listener is read later on the main thread, so it must be set before startDraw.
                main.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                main.post(() -> listener.onFail());
            }
        }).start();
    }

    private String draw() throws Exception {
        FutureTarget<Bitmap> target = Glide.with(context).asBitmap().load(info.getImageUrl()).submit();
        try {
            Bitmap image = target.get();
            // Scales the height to keep the aspect ratio at 1080 wide: an 800 by 600 image gives
            // 1080*600/800 = 810, and multiplying first keeps integer division from losing more.
            int imageHeight = WIDTH * image.getHeight() / image.getWidth();
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0x33, 0x33, 0x33));
            paint.setTextSize(40);
            String text = info.getContent() == null ? "" : info.getContent();
            // Text wraps at 1080 - 2*48 = 984 pixels with 1.3 line spacing, and its height decides
            // how tall the picture is.
            StaticLayout layout = new StaticLayout(text, paint, WIDTH - 2 * PADDING, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0, false);

            // The height is the image height, the text height and a 48-pixel margin above and
            // below the text; RGB_565 has no alpha, so the canvas is filled white first.
            Bitmap result = Bitmap.createBitmap(WIDTH, imageHeight + layout.getHeight() + 2 * PADDING, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(image, null, new Rect(0, 0, WIDTH, imageHeight), null);
            canvas.translate(PADDING, imageHeight + PADDING);
            layout.draw(canvas);

            File file = new File(context.getCacheDir(), "long_picture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } finally {
            // Releases the Glide request whether drawing succeeded or threw.
            Glide.with(context).clear(target);
        }
    }
}
