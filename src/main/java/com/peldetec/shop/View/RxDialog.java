package com.peldetec.shop.View;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a given theme, closed by a touch outside.
 */
public class RxDialog extends Dialog {

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }
}
