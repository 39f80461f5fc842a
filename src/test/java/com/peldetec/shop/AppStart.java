/*
 * Opens the launcher GuideActivity, advances the paused main looper past the splash delay, and
 * builds MallActivity from the Intent the splash asked to start. It then waits for the feed to
 * load, lays out the window at its full size, prints each visible text and draws the screen into a
 * PNG.
 */
package com.peldetec.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): the stand-in server up, the launcher
 * Activity under Robolectric, through the splash to MallActivity; prints the visible texts and
 * writes target/start-mall.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The splash starts the next screen after a delay on the paused main looper, so its clock
        // must be moved past that delay; with too short a time, getNextStartedActivity returns
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(guide).getNextStartedActivity();
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, next).setup().get();
        RecyclerView feed = mall.findViewById(R.id.rv);
        // The feed counts as loaded only above one item, because position 0 is the banner header.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        View screen = mall.getWindow().getDecorView();
        // Measures and lays out again with exact specs so rows added by the feed answer have sizes
        // before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + mall.getClass().getSimpleName() + " ==");
        for (String text : visibleTexts(screen)) {
            System.out.println(text);
        }
        // createBitmap throws if the decor view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        File png = new File("target/start-mall.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
