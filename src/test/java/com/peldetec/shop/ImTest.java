package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.chat.ChatActivity;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;

/** Issue 8: the customer-service chat (J19) and the IM social screens (J67), against the IM stand-in. */
public class ImTest extends AppTestBase {
    private static final String SERVICE = "kefu_10000";

    @Before
    public void loggedOut() {
        PrefTool.clear();
    }

    // ---- J19 chat with customer service ----

    @Test
    public void kefuOnAProductOpensTheServiceChatWithTheProductCard() throws Exception {
        serviceAgentNamed("Atoshi客服");
        loginNewUser();
        String me = PrefTool.getString("userid");
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", 1)).setup().get();
        waitUntil(() -> ReflectionHelpers.getField(detail, "serviceUserId") != null
                && visibleTexts(detail.getWindow().getDecorView()).contains("五常稻花香大米"));

        detail.findViewById(R.id.tv_kefu).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        View screen = chat.getWindow().getDecorView();
        assertEquals("优选商城在线客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> visibleTexts(screen).contains("五常稻花香大米"));
        assertTrue(visibleTexts(screen).contains("￥49.90"));

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("这款大米有现货吗？");
        chat.findViewById(R.id.chat_send_btn).performClick();
        waitUntil(() -> visibleTexts(screen).contains("这款大米有现货吗？"));
        IMCloud.adminSendText(SERVICE, me, "有现货，今天下单明天发货");
        waitUntil(() -> visibleTexts(screen).contains("有现货，今天下单明天发货"));

        // the service account now has this user as a friend, and the card and the question in its conversation
        TIMManager.getInstance().login(SERVICE, "sig", null);
        assertTrue(friendsOfLoginUser().contains(me));
        List<String> texts = visibleTexts(openServiceSideChat(me));
        assertTrue(texts.toString(), texts.containsAll(List.of("五常稻花香大米", "这款大米有现货吗？", "有现货，今天下单明天发货")));
    }

    @Test
    public void loggedOutKefuAsksForALoginAndOpensNoChat() {
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", 1)).setup().get();
        detail.findViewById(R.id.tv_kefu).performClick();
        assertEquals(LoginAcitivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("五常稻花香大米"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- J67 IM social ----

    @Test
    public void addingAFriendByPhoneShowsTheirNameAndMakesThemFriends() throws Exception {
        String friendPhone = registerNewUser();
        loginNewUser();
        imLogin();
        Intent open = new Intent().putExtra("contact", friendPhone).putExtra("addWording", "我是你的邻居");
        IMAddFriendProfileActivity profile = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        String friendId = call("api/tencentIM/getUserInfo", null, "{\"contact\":\"" + friendPhone + "\"}")
                .getAsJsonObject("IMUser").get("userId").getAsString();

        profile.findViewById(R.id.tv_add).performClick();
        waitUntil(profile::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(friendsOfLoginUser().contains(friendId));

        // a second request to the same person is answered "already friends"
        IMAddFriendProfileActivity again = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        waitUntil(() -> ((TextView) again.findViewById(R.id.tv_name)).getText().length() > 0);
        again.findViewById(R.id.tv_add).performClick();
        waitUntil(again::isFinishing);
        assertEquals("对方已是您的好友", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownContactIsRefusedAndAddDoesNothing() throws Exception {
        loginNewUser();
        imLogin();
        Intent open = new Intent().putExtra("contact", "19999999999").putExtra("addWording", "你好");
        IMAddFriendProfileActivity profile = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        profile.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> true);
        assertFalse(profile.isFinishing());
        assertTrue(friendsOfLoginUser().isEmpty());
    }

    // ---- helpers ----

    /** The service agent signs in from its own IM client, sets its nickname and signs out. */
    private static void serviceAgentNamed(String nickName) {
        TIMManager.getInstance().login(SERVICE, "sig", null);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", nickName);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, null);
        TIMManager.getInstance().logout(null);
    }

    /** Signs the logged-in shop user in to IM the way the app does (user sig from the server, TUIKit login, profile). */
    private static void imLogin() {
        IMInit.getInstance().setImInitialize(() -> { });
        IMInit.getInstance().initIM(PrefTool.getString("userid"));
        waitUntil(() -> PrefTool.getString("userid").equals(TIMManager.getInstance().getLoginUser()));
    }

    private static List<String> friendsOfLoginUser() {
        List<List<String>> out = new java.util.ArrayList<>();
        TIMFriendshipManager.getInstance().getFriendList(new com.tencent.imsdk.TIMValueCallBack<List<String>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<String> friends) {
                out.add(friends);
            }
        });
        waitUntil(() -> !out.isEmpty());
        return out.get(0);
    }

    private static View openServiceSideChat(String peer) {
        com.peldetec.shop.IM.modules.chat.base.ChatInfo info = new com.peldetec.shop.IM.modules.chat.base.ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(peer);
        info.setChatName(peer);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", info)).setup().get();
        waitUntil(() -> ((RecyclerView) chat.findViewById(R.id.chat_message_layout)).getChildCount() >= 3);
        return chat.getWindow().getDecorView();
    }
}
