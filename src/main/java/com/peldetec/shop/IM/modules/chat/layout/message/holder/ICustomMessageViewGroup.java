/*
 * Lets a custom message drawer add its own view into a chat row.
 */
package com.peldetec.shop.IM.modules.chat.layout.message.holder;

import android.view.View;

/**
 * 自定义消息的容器，绘制者把自己的视图加进来
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
