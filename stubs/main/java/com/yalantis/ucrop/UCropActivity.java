// Stand-in for the uCrop library's crop screen (not served): no UI; centre-crops the source image to
// the requested aspect ratio, scales it down into the max result size, writes a JPEG to the
// destination file Uri and finishes with RESULT_OK (RESULT_CANCELED if the image cannot be read).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratio = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1) / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        int maxWidth = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, Integer.MAX_VALUE);
        int maxHeight = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, Integer.MAX_VALUE);
        try {
            Bitmap image = decode(source, maxWidth, maxHeight);
            int w = image.getWidth();
            int h = image.getHeight();
            int cropW = w > h * ratio ? Math.round(h * ratio) : w;
            int cropH = w > h * ratio ? h : Math.round(w / ratio);
            Bitmap cropped = Bitmap.createBitmap(image, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            float scale = Math.min(1f, Math.min((float) maxWidth / cropW, (float) maxHeight / cropH));
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)), Math.max(1, Math.round(cropH * scale)), true);
            try (OutputStream out = new FileOutputStream(destination.getPath())) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // Decodes with a power-of-two sample size that keeps the image at least twice the max size.
    private Bitmap decode(Uri source, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth * 2L
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight * 2L) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in, null, options);
            if (image == null) throw new IOException("not an image: " + source);
            return image;
        }
    }
}
