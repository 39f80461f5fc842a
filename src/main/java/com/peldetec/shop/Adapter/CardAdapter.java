/*
 * Contract for a card source: item count, card at a position, and base elevation.
 */
package com.peldetec.shop.Adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
