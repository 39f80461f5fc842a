// Stand-in for RxUI's RxDialogSure (not served): a Dialog with title, content and one 确定 button
// (dismisses unless the caller sets its own listener).
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.peldetec.shop.R;

public class RxDialogSure extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;

    public RxDialogSure(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stub_rx_dialog_sure_cancel);
        titleView = findViewById(R.id.stub_tv_title);
        contentView = findViewById(R.id.stub_tv_content);
        sureView = findViewById(R.id.stub_tv_sure);
        findViewById(R.id.stub_tv_cancel).setVisibility(View.GONE);
        sureView.setOnClickListener(v -> dismiss());
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }
}
