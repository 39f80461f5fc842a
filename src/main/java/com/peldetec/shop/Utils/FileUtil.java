package com.peldetec.shop.Utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap to the shared Pictures folder under a name built from the current milliseconds,
 * returning true only when compress reports success.
 */
public class FileUtil {

    /**
     * Writes the bitmap as a JPEG into the public Pictures folder; true when written.
     */
    public static boolean saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // fails and false is returned.
        dir.mkdirs();
        File file = new File(dir, "atoshi_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
