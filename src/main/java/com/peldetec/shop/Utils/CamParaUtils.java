/*
 * Opens the default camera while catching any failure, and picks the widest preview size whose
 * aspect ratio is exactly 16:9.
 */
package com.peldetec.shop.Utils;

import android.hardware.Camera;

import java.util.List;

public class CamParaUtils {

    public static Camera openCamera() {
        Camera camera = null;
        try {
            // Any exception from Camera.open leaves camera null, so callers must check for null.
            camera = Camera.open();
        } catch (Exception e) {
        }
        return camera;
    }

    public static void turnCamera() {
    }

    // Picks the widest 16:9 preview size
    public static Camera.Size getBestSize(List<Camera.Size> sizes) {
        Camera.Size s = null;
        for (Camera.Size size : sizes) {
            float in = (float) size.width / (float) size.height;
            // Exact float comparison works for sizes like 1920x1080, since 1920/1080 and 16/9
            // round to the same float.
            if (in == (float) 16 / 9) {
                if (s == null) {
                    s = size;
                    continue;
                }
                if (size.width > s.width) {
                    s = size;
                }
            }
        }
        // Null when the list is empty or has no 16:9 size.
        return s;
    }
}
