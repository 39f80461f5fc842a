package com.peldetec.shop.Utils;

import android.view.View;

/**
 * Holder of the row click callback used by Base.BaseAdapter.
 */
public class ItemClickHelper {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
