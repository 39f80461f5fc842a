// Stand-in for ScaleRatingBar (not served): a row of 5 stars; tapping the n-th star sets the rating
// to n (whole stars). Starts at 5.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScaleRatingBar extends LinearLayout {

    private static final int STARS = 5;

    private float rating = STARS;

    /**
     * Ignores attrs: always 5 whole stars starting at 5, whereas the library reads count and
     * rating from attributes.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> setRating(value));
            addView(star);
        }
        setRating(rating);
    }

    public float getRating() {
        return rating;
    }

    private void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFB400 : 0xFFDDDDDD);
        }
    }
}
