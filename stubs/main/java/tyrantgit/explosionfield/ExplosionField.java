// Stand-in for ExplosionField (not served): a see-through layer over the Activity's window. explode(view)
// blows a snapshot of the view up and fades it out over 300 ms on this layer. The view itself is left
// as it is: the app removes its row right away and the row's views are reused for the next entry.
package tyrantgit.explosionfield;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ExplosionField extends View {

    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();
    private Bitmap snapshot;
    private float progress;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ExplosionField field = new ExplosionField(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(field,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                snapshot = null;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (snapshot == null) return;
        paint.setAlpha((int) (255 * (1 - progress)));
        float scale = 1 + progress;
        canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawBitmap(snapshot, null, bounds, paint);
        canvas.restore();
    }
}
