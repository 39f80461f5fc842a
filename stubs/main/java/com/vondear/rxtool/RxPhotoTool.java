// Stand-in for RxTool's RxPhotoTool (not served): opens the camera (photo written to a file shared
// through the app's FileProvider, its Uri kept in imageUriFromCamera) or the gallery, and turns an
// image Uri into a local file path.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxPhotoTool {

    private static final String AUTHORITY = "com.peldetec.shop.fileProvider";

    public static Uri imageUriFromCamera;

    public static void openCameraImage(Activity activity, int requestCode) {
        activity.startActivityForResult(cameraIntent(activity), requestCode);
    }

    public static void openCameraImage(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(cameraIntent(fragment.getContext()), requestCode);
    }

    public static void openLocalImage(Activity activity, int requestCode) {
        activity.startActivityForResult(galleryIntent(), requestCode);
    }

    public static void openLocalImage(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(galleryIntent(), requestCode);
    }

    // file:// gives its path; a content:// image is copied into the cache dir. null when it cannot be read.
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return copy.getPath();
    }

    private static Intent cameraIntent(Context context) {
        File dir = context.getExternalFilesDir("Pictures");
        dir.mkdirs();
        File photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        imageUriFromCamera = FileProvider.getUriForFile(context, AUTHORITY, photo);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }
}
