// Stand-in for RxUI's RxDialogSureCancel (not served): a Dialog with title, content and 确定/取消
// buttons (both dismiss unless the caller sets its own listener).
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.peldetec.shop.R;

public class RxDialogSureCancel extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stub_rx_dialog_sure_cancel);
        titleView = findViewById(R.id.stub_tv_title);
        contentView = findViewById(R.id.stub_tv_content);
        sureView = findViewById(R.id.stub_tv_sure);
        cancelView = findViewById(R.id.stub_tv_cancel);
        sureView.setOnClickListener(v -> dismiss());
        cancelView.setOnClickListener(v -> dismiss());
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

    public TextView getCancelView() {
        return cancelView;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setSure(String sure) {
        sureView.setText(sure);
    }

    public void setCancel(String cancel) {
        cancelView.setText(cancel);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setCancelViewBackground(int drawableRes) {
        cancelView.setBackgroundResource(drawableRes);
    }

    public void setCancelViewTextColor(int colorRes) {
        cancelView.setTextColor(getContext().getResources().getColor(colorRes));
    }
}
