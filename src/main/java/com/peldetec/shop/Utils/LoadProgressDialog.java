/*
 * Builds a modal loading indicator entirely in code: a vertical, centred panel holding a spinner
 * above white text on a translucent black fill, set as the dialog's content. The constructor is
 * private, so createDialog is the only way to get one.
 */
package com.peldetec.shop.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small "加载中..." dialog: a spinner over a line of text on a dark panel.
 */
public class LoadProgressDialog extends Dialog {

    private LoadProgressDialog(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // 16dp converted to pixels; at density 2.0 this gives 32 px of padding on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(0xCC000000);
        panel.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        panel.addView(text);
        setContentView(panel);
        // Clears the window's own background so only the panel's dark fill is visible around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the panel does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public static LoadProgressDialog createDialog(Context context) {
        return new LoadProgressDialog(context);
    }
}
