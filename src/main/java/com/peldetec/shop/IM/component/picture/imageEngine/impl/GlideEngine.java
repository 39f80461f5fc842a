/*
 * Loads an image from a URL into an ImageView with Glide, tied to the view's context. It attaches
 * the given request listener, which callers here pass as null.
 */
package com.peldetec.shop.IM.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {

    public static void loadImage(ImageView imageView, String url, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).load(url).listener(listener).into(imageView);
    }
}
