/*
 * Styles the conversation list: text sizes 16, 12 and 10 for the top, bottom and date lines, round
 * avatars, and unread dots left on, since disabling is passed false.
 */
package com.peldetec.shop.Helper;

import com.peldetec.shop.IM.modules.conversation.ConversationLayout;
import com.peldetec.shop.IM.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.enableItemRoundIcon(true);
        listLayout.disableItemUnreadDot(false);
    }
}
