/*
 * Tests drive the shop's Android screens under Robolectric for the customer-service chat on a
 * product page, the contact-us conversation list, adding a friend by contact, and the group info
 * screens (join approvals, group picture, member removal). Each test first sets up the IM side by
 * logging in directly through the Tencent IM SDK as another account, such as the service agent, a
 * group owner or an applicant. It then signs in as the shop user. Screens are built by hand from
 * the intents the previous screen started, and waitUntil polls until asynchronous replies appear
 * as visible text. The helpers share only the SDK's single current login and the PrefTool store,
 * so the order of logins inside a test decides who performs each action.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.IM.modules.chat.base.ChatInfo;
import com.peldetec.shop.IM.modules.group.apply.GroupApplyManagerActivity;
import com.peldetec.shop.IM.modules.group.apply.GroupApplyMemberActivity;
import com.peldetec.shop.IM.modules.group.info.GroupInfoActivity;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.chat.ChatActivity;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.yalantis.ucrop.UCropActivity;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The customer-service chat and the IM social screens, against the IM stand-in. */
public class ImTest extends AppTestBase {
    /**
     * IM account on the service side of the chat: replies are sent from it, and the first test
     * logs in as it to read its side of the conversation.
     */
    private static final String SERVICE = "kefu_10000";

    /**
     * Runs before each test; loggedOutKefuAsksForALoginAndOpensNoChat relies on it because it logs
     * nobody in.
     */
    @Before
    public void loggedOut() {
        PrefTool.clear();
    }

    // ---- chat with customer service ----

    @Test
    public void kefuOnAProductOpensTheServiceChatWithTheProductCard() throws Exception {
        // The agent's nickname is set before the shop user exists, so any later fetch of the
        // service profile already sees it.
        serviceAgentNamed("Atoshi客服");
        loginNewUser();
        String me = PrefTool.getString("userid");
        // Product 1 is expected to load with the title "五常稻花香大米"; the next wait checks for that
        // text.
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // the user taps once the service id has arrived (a tap before it only fetches it again)
        waitUntil(() -> ReflectionHelpers.getField(detail, "serviceUserId") != null
                && visibleTexts(detail.getWindow().getDecorView()).contains("五常稻花香大米"));
        // Checked here and again at the end, so any domain address the chat flow sets in between
        // must also stay HTTPS.
        assertTrue(imDomain().isHttps());

        detail.findViewById(R.id.tv_kefu).performClick();
        // peek is used inside the wait so the intent stays queued for getNextStartedActivity on
        // the next line.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        View screen = chat.getWindow().getDecorView();
        assertEquals("优选商城在线客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // A dialog has been shown by this point, since getLatestDialog would otherwise return null
        // and this line would throw, and it must be dismissed once the chat is set up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> visibleTexts(screen).contains("五常稻花香大米"));
        assertTrue(visibleTexts(screen).contains("￥49.90"));

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("这款大米有现货吗？");
        chat.findViewById(R.id.chat_send_btn).performClick();
        waitUntil(() -> visibleTexts(screen).contains("这款大米有现货吗？"));
        // The reply is pushed into the user's conversation while the chat is open, so the wait
        // checks that incoming messages appear without reopening the screen.
        IMCloud.adminSendText(SERVICE, me, "有现货，今天下单明天发货");
        waitUntil(() -> visibleTexts(screen).contains("有现货，今天下单明天发货"));

        // the card links back to the product, with this user as the inviter
        ((View) chat.findViewById(R.id.test_custom_message_tv).getParent()).performClick();
        // The click handling may be posted to the main looper, so the looper is advanced 10 ms
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent product = shadowOf(chat).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("id", 0));
        // The inviter is the shop user read from PrefTool at the start of the test.
        assertEquals(me, product.getStringExtra("inviterId"));

        // the service account now has this user as a friend, and the card and the question in its conversation
        TIMManager.getInstance().login(SERVICE, "sig", null);
        // The SDK is now logged in as SERVICE, so this reads the service account's friend list,
        // and chatWith(me) shows the conversation from the service side.
        assertTrue(friendsOfLoginUser().contains(me));
        List<String> texts = visibleTexts(chatWith(me));
        assertTrue(texts.toString(), texts.containsAll(List.of("五常稻花香大米", "这款大米有现货吗？", "有现货，今天下单明天发货")));
        assertTrue(imDomain().isHttps());
    }

    @Test
    public void theServiceIconListsTheServiceConversationWithItsUnreadAnswer() throws Exception {
        // This test checks the nickname set here as the conversation's title in the list.
        serviceAgentNamed("Atoshi客服");
        loginNewUser();
        IMCloud.adminSendText(SERVICE, PrefTool.getString("userid"), "您的订单已发货");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        ((BottomBarLayout) mall.findViewById(R.id.bottom_bar)).getBottomItem(3).performClick();
        // The service icon is not in the view tree until the fourth tab has been switched to, so
        // findViewById returns null until then.
        waitUntil(() -> mall.findViewById(R.id.iv_service) != null);
        mall.findViewById(R.id.iv_service).performClick();
        Intent open = shadowOf(mall).getNextStartedActivity();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, open).setup().get();
        View list = contact.findViewById(R.id.conversation_layout);
        // "1" is the unread count of the one message sent above.
        waitUntil(() -> visibleTexts(list).containsAll(List.of("Atoshi客服", "您的订单已发货", "1")));

        contact.findViewById(R.id.tv_online_service).performClick();
        waitUntil(() -> shadowOf(contact).peekNextStartedActivity() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(contact).getNextStartedActivity()).setup().get();
        assertEquals("优选商城在线客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> visibleTexts(chat.getWindow().getDecorView()).contains("您的订单已发货"));
    }

    @Test
    public void loggedOutKefuAsksForALoginAndOpensNoChat() {
        // Nobody is logged in, so the tap must go straight to the login screen without a network
        // round trip, which is why no wait precedes the assertion.
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", 1)).setup().get();
        detail.findViewById(R.id.tv_kefu).performClick();
        assertEquals(LoginAcitivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("五常稻花香大米"));
        // The login intent was taken off the queue above, so the queue must stay empty even after
        // the product has finished loading.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- IM social ----

    @Test
    public void addingAFriendByPhoneShowsTheirNameAndMakesThemFriends() throws Exception {
        // The phone from registerNewUser becomes the friend, and loginNewUser then makes a
        // different user the one who sends the request.
        String friendPhone = registerNewUser();
        loginNewUser();
        imLogin();
        // "contact" takes a phone number here and a user id in the next test.
        Intent open = new Intent().putExtra("contact", friendPhone).putExtra("addWording", "我是你的邻居");
        IMAddFriendProfileActivity profile = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.tv_name);
        // The name is filled in asynchronously once the contact lookup answers.
        waitUntil(() -> name.getText().length() > 0);

        profile.findViewById(R.id.tv_add).performClick();
        // The screen closes itself after the answer, and the toast carries the outcome.
        waitUntil(profile::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(friendsOfLoginUser().contains(userIdOf(friendPhone)));

        // a second request to the same person is answered "already friends"
        IMAddFriendProfileActivity again = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        // The same intent reopens the screen for the repeat request.
        waitUntil(() -> ((TextView) again.findViewById(R.id.tv_name)).getText().length() > 0);
        again.findViewById(R.id.tv_add).performClick();
        waitUntil(again::isFinishing);
        assertEquals("对方已是您的好友", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void someoneWhoHasUsedTheChatMustConfirmAFriendRequest() throws Exception {
        loginNewUser();
        String friendId = PrefTool.getString("userid");
        imLogin(); // their first IM login sets "friend requests need confirmation"
        // A second shop user takes over PrefTool, and friendId still holds the first user's id.
        loginNewUser();
        imLogin();
        Intent open = new Intent().putExtra("contact", friendId).putExtra("addWording", "我是你的邻居");
        IMAddFriendProfileActivity profile = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().length() > 0);
        profile.findViewById(R.id.tv_add).performClick();
        waitUntil(profile::isFinishing);
        assertEquals("等待好友审核同意", ShadowToast.getTextOfLatestToast());
        // The request is only pending, so the sender's friend list stays empty.
        assertTrue(friendsOfLoginUser().isEmpty());
    }

    @Test
    public void anUnknownContactIsRefusedAndAddDoesNothing() throws Exception {
        loginNewUser();
        imLogin();
        // "19999999999" is a contact expected to have no account, so the lookup answers with the
        // "用户不存在" toast.
        Intent open = new Intent().putExtra("contact", "19999999999").putExtra("addWording", "你好");
        IMAddFriendProfileActivity profile = Robolectric.buildActivity(IMAddFriendProfileActivity.class, open).setup().get();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        profile.findViewById(R.id.tv_add).performClick();
        // The condition is true at its first check, so the wait ends at once before the screen is
        // checked.
        waitUntil(() -> true);
        assertFalse(profile.isFinishing());
        assertTrue(friendsOfLoginUser().isEmpty());
    }

    @Test
    public void theGroupOwnerSeesTheGroupAndApprovesAJoinRequest() throws Exception {
        // The applicant is registered but not logged in, and loginNewUser then makes the group
        // owner.
        String applicant = userIdOf(registerNewUser());
        loginNewUser();
        String me = PrefTool.getString("userid");
        String group = groupOf(me, "邻里群");
        // The SDK login switches to the applicant only to send the application. imLogin then
        // switches back, so the request already exists when the owner's screen loads.
        TIMManager.getInstance().login(applicant, "sig", null);
        TIMGroupManager.getInstance().applyJoinGroup(group, "我住3号楼", null);
        imLogin();

        GroupInfoActivity info = openGroup(group);
        List<String> texts = visibleTexts(info.getWindow().getDecorView());
        // "Private" is the group type from groupOf, and "1人" counts the owner alone, since no
        // members were passed.
        assertTrue(texts.toString(), texts.containsAll(List.of(group, "Private", "1人", "加群申请")));
        info.findViewById(R.id.group_apply).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        GroupApplyManagerActivity applies = Robolectric.buildActivity(GroupApplyManagerActivity.class, open).setup().get();
        waitUntil(() -> visibleTexts(applies.getWindow().getDecorView()).containsAll(List.of(applicant, "我住3号楼", "待处理")));

        // The application list is the first child of the manager layout.
        ListView list = (ListView) ((ViewGroup) applies.findViewById(R.id.group_apply_manager_layout)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent member = shadowOf(applies).getNextStartedActivity();
        GroupApplyMemberActivity applicantScreen = Robolectric.buildActivity(GroupApplyMemberActivity.class, member).setup().get();
        assertTrue(visibleTexts(applicantScreen.getWindow().getDecorView()).contains("申请理由：我住3号楼"));
        applicantScreen.findViewById(R.id.friend_accept).performClick();
        waitUntil(applicantScreen::isFinishing);
        // The two screens were built separately, so the result of the accept screen is fed back to
        // the manager by hand before its status can change to "已同意".
        shadowOf(applies).receiveResult(member, Activity.RESULT_OK, shadowOf(applicantScreen).getResultIntent());
        waitUntil(() -> visibleTexts(applies.getWindow().getDecorView()).contains("已同意"));
        // A freshly opened info screen now counts the owner and the applicant.
        assertTrue(visibleTexts(openGroup(group).getWindow().getDecorView()).contains("2人"));
    }

    @Test
    public void aMemberWhoIsNotTheOwnerSeesNoJoinRequests() throws Exception {
        String owner = userIdOf(registerNewUser());
        loginNewUser();
        // The other registered user owns the group, and the shop user joins only as a member.
        String group = groupOf(owner, "业主群", PrefTool.getString("userid"));
        imLogin();
        GroupInfoActivity info = openGroup(group);
        assertTrue(visibleTexts(info.getWindow().getDecorView()).contains("2人"));
        // Only the owner sees the join-request entry.
        assertEquals(View.GONE, info.findViewById(R.id.group_apply).getVisibility());
    }

    /**
     * Native graphics make Bitmap compress and decode produce real pixels, so the size check below
     * is meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOwnerChangesTheGroupPictureFromTheAlbum() throws Exception {
        loginNewUser();
        String group = groupOf(PrefTool.getString("userid"), "邻里群");
        imLogin();
        GroupInfoActivity info = openGroup(group);
        info.findViewById(R.id.group_icon).performClick();
        // This dialog option picks the picture from files or the album.
        ShadowDialog.getLatestDialog().findViewById(R.id.stub_tv_file).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        File photo = new File(info.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The picked picture is 400×300, deliberately not square.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The cropper's own result code and intent are passed back, so the info screen goes on to
        // upload the cropped file.
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> "修改群头像成功".equals(ShadowToast.getTextOfLatestToast()));

        String face = groupFace(group);
        Bitmap served = BitmapFactory.decodeStream(new URL(face).openStream());
        // The served picture is 300×300, so it was cropped to a square before upload rather than
        // sent as picked.
        assertEquals(300, served.getWidth());
        assertEquals(300, served.getHeight());
    }

    @Test
    public void kefuOnAProductThatDidNotLoadOpensNoChat() throws Exception {
        serviceAgentNamed("Atoshi客服");
        loginNewUser();
        // No product is expected under id 999.
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", 999)).setup().get();
        // The service id still arrives, so any refusal to open the chat comes from the missing
        // product.
        waitUntil(() -> ReflectionHelpers.getField(detail, "serviceUserId") != null);
        detail.findViewById(R.id.tv_kefu).performClick();
        waitForCalls();
        // A full second on the main looper lets delayed posts run before checking that nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theOwnerRemovesAMemberAndMayLeaveBeforeTheAnswer() throws Exception {
        String other = userIdOf(registerNewUser());
        loginNewUser();
        String group = groupOf(PrefTool.getString("userid"), "邻里群", other);
        imLogin();
        GroupInfoActivity info = openGroup(group);
        GridView grid = info.findViewById(R.id.group_members_grid);
        // the two members, then one add and one delete cell
        assertEquals(4, grid.getAdapter().getCount());
        // Position 3 is the delete cell, the last of the four.
        grid.getAdapter().getView(3, null, grid).performClick();
        // Idling lets the member list for deletion appear before an item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) info.findViewById(R.id.member_list)).setItemChecked(0, true);
        info.findViewById(R.id.member_confirm).performClick();
        // back before the answer
        info.getSupportFragmentManager().popBackStackImmediate();
        // The removal answer arrives after the member list was popped, and the toast must still be
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        toast("删除成功");
        // The reopened screen counts only the owner.
        assertTrue(visibleTexts(openGroup(group).getWindow().getDecorView()).contains("1人"));
    }

    // ---- helpers ----

    /** The service agent signs in from its own IM client, sets its nickname and signs out. */
    private static void serviceAgentNamed(String nickName) {
        // Null callbacks mean none of these calls are awaited, and the logout leaves no SDK login
        // for the next step.
        TIMManager.getInstance().login(SERVICE, "sig", null);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", nickName);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, null);
        TIMManager.getInstance().logout(null);
    }

    /** Signs the logged-in shop user in to IM the way the app does (user sig from the server, TUIKit login, profile). */
    private static void imLogin() {
        // An empty init callback is set before initIM, and the wait ends once the SDK reports the
        // stored userid as its login user.
        IMInit.getInstance().setImInitialize(() -> { });
        IMInit.getInstance().initIM(PrefTool.getString("userid"));
        waitUntil(() -> PrefTool.getString("userid").equals(TIMManager.getInstance().getLoginUser()));
    }

    private static String userIdOf(String phone) throws Exception {
        // Asks the shop server for a contact's IM profile and returns IMUser.userId from the JSON
        // reply.
        return call("api/tencentIM/getUserInfo", null, "{\"contact\":\"" + phone + "\"}").getAsJsonObject("IMUser").get("userId").getAsString();
    }

    /** owner creates a private group with the members from their IM client; returns its id. */
    private static String groupOf(String owner, String name, String... members) {
        // The SDK stays logged in as owner on return, so callers that need the shop user call
        // imLogin afterwards.
        TIMManager.getInstance().login(owner, "sig", null);
        // A one-element array lets the callback lambda hand back the new group id.
        String[] id = new String[1];
        TIMGroupManager.getInstance().createGroup("Private", List.of(members), name, value(v -> id[0] = v));
        waitUntil(() -> id[0] != null);
        return id[0];
    }

    private static String groupFace(String group) {
        String[] face = new String[1];
        // Waits for a non-null face URL in the group info.
        TIMGroupManager.getInstance().getGroupInfo(group, value(v -> face[0] = v.getFaceUrl()));
        waitUntil(() -> face[0] != null);
        return face[0];
    }

    /** The address that the app last gave the "im" domain, which is sent the login token. */
    private static HttpUrl imDomain() {
        // Reads RetrofitUrlManager's private "domains" map through reflection, keyed by domain
        // name.
        Map<String, HttpUrl> domains = ReflectionHelpers.getField(RetrofitUrlManager.getInstance(), "domains");
        return domains.get("im");
    }

    private static GroupInfoActivity openGroup(String group) {
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("group_id", group)).setup().get();
        // The group id shows as text only after the group info has loaded.
        waitUntil(() -> visibleTexts(info.getWindow().getDecorView()).contains(group));
        return info;
    }

    /**
     * Adapts a Consumer to the SDK callback. Any SDK error fails the test as an AssertionError
     * thrown on whichever thread delivers the callback.
     */
    private static <T> TIMValueCallBack<T> value(Consumer<T> onSuccess) {
        return new TIMValueCallBack<T>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }

            @Override
            public void onSuccess(T t) {
                onSuccess.accept(t);
            }
        };
    }

    private static List<String> friendsOfLoginUser() {
        // A list of lists lets the lambda add the friend list, and waiting for it to be non-empty
        // means the answer has arrived, even when that answer is an empty list.
        List<List<String>> out = new ArrayList<>();
        TIMFriendshipManager.getInstance().getFriendList(value(out::add));
        waitUntil(() -> !out.isEmpty());
        return out.get(0);
    }

    /** The chat with peer as the logged-in IM user sees it. */
    private static View chatWith(String peer) {
        ChatInfo info = new ChatInfo();
        // The peer id serves both as the id and as the chat name.
        info.setId(peer);
        info.setChatName(peer);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", info)).setup().get();
        // Waits until at least one message row is laid out, so the returned view already shows the
        // history.
        waitUntil(() -> ((RecyclerView) chat.findViewById(R.id.chat_message_layout)).getChildCount() > 0);
        return chat.getWindow().getDecorView();
    }
}
