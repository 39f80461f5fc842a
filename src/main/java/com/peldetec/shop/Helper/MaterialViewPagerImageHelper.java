/*
 * Swaps an ImageView's image with a cross-fade: fade the view to alpha 0, replace the image, then
 * fade back to the alpha it had when the call began. setImageUrl loads the new image with Glide
 * only after the fade-out ends and fades in only when loading succeeds, so a failed load leaves
 * the view transparent. setImageDrawable sets the drawable directly at the end of the fade-out.
 * Both animations run on the view's shared ViewCompat animator with a hardware layer.
 */
package com.peldetec.shop.Helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class MaterialViewPagerImageHelper {


    public static void setImageUrl(final ImageView imageView, final String urlImage, final int fadeDuration) {
        // Captured before fading so the view returns to its starting opacity, e.g. 0.8 goes to 0
        // and back to 0.8 rather than to 1.
        final float alpha = ViewCompat.getAlpha(imageView);
        fadeOut(imageView, fadeDuration, new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);

                // Loading starts only after the fade-out ends, so the old image is never replaced
                // while still visible.
                Glide.with((Context) imageView.getContext())
                        .load(urlImage)
                        .apply(new RequestOptions().centerCrop())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling; no fade-in runs, so the view stays at alpha 0.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Posting puts the fade-in after this callback returns, by which
                                // time Glide has put the drawable into the view, so the new image,
                                // not the old one, fades in.
                                new Handler(Looper.getMainLooper()) {}.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The empty listener replaces the fade-out listener on the
                                        // shared animator, so the end of the fade-in does not
                                        // start another load.
                                        fadeIn(imageView, alpha, fadeDuration, new ViewPropertyAnimatorListenerAdapter());
                                    }
                                });
                                return false;
                            }
                        })
                        .into(imageView);
            }
        });
    }

    public static void fadeOut(View view, int duration, ViewPropertyAnimatorListenerAdapter animatorListener) {
        // ViewCompat.animate returns the same animator for a given view, and the animation starts
        // on its own without a start() call; setListener replaces any listener set by an earlier
        // call.
        ViewCompat.animate(view).alpha(0).setDuration(duration).withLayer().setInterpolator(new DecelerateInterpolator()).setListener(animatorListener);
    }

    public static void fadeIn(View view, float alpha, int duration, ViewPropertyAnimatorListenerAdapter animatorListener) {
        ViewCompat.animate(view).alpha(alpha).setDuration(duration).withLayer().setInterpolator(new AccelerateInterpolator()).setListener(animatorListener);
    }

    public static void setImageDrawable(final ImageView imageView, final Drawable drawable, final int fadeDuration) {
        final float alpha = ViewCompat.getAlpha(imageView);
        fadeOut(imageView, fadeDuration, new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                imageView.setImageDrawable(drawable);

                // Passing an empty listener replaces the fade-out listener, so the end of the
                // fade-in does not set the drawable and fade again.
                fadeIn(imageView, alpha, fadeDuration, new ViewPropertyAnimatorListenerAdapter());
            }
        });
    }
}
