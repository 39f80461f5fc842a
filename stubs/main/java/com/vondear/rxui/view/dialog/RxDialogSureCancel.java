// Stand-in for RxUI's RxDialogSureCancel (not served): a Dialog with title, content and 确定/取消
// buttons (both dismiss unless the caller sets its own listener): RxDialogSure with its 取消 shown.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peldetec.shop.R;

public class RxDialogSureCancel extends RxDialogSure {

    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        cancelView = findViewById(R.id.stub_tv_cancel);
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(v -> dismiss());
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public void setContent(String content) {
        getContentView().setText(content);
    }

    public void setSure(String sure) {
        getSureView().setText(sure);
    }

    public void setCancel(String cancel) {
        cancelView.setText(cancel);
    }

    public void setSureListener(View.OnClickListener listener) {
        getSureView().setOnClickListener(listener);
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
