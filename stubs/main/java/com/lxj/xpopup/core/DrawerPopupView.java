// Stand-in for the XPopup library (not served): a side drawer, content along the left edge at full height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.START;
        lp.height = LayoutParams.MATCH_PARENT;
    }
}
