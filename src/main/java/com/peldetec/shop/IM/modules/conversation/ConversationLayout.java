/*
 * Wraps a ConversationListLayout that fills the whole RelativeLayout. getConversationList exposes
 * it to callers.
 */
package com.peldetec.shop.IM.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 会话列表页的主体，里面是一个 ConversationListLayout
 */
public class ConversationLayout extends RelativeLayout {
    private final ConversationListLayout mConversationList;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code with no attributes, so any XML attributes on this layout never reach the
        // inner list.
        mConversationList = new ConversationListLayout(context, null);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }
}
