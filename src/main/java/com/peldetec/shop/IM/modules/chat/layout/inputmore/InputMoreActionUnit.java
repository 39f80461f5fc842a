/*
 * Carries the click action for one button in the input bar's more panel. InputLayout.addAction
 * reads it to make the button.
 */
package com.peldetec.shop.IM.modules.chat.layout.inputmore;

import android.view.View;

/**
 * 输入框“更多”面板里的一个按钮
 */
public class InputMoreActionUnit {
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
