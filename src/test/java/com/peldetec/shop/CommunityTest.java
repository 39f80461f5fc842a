/*
 * Checks the friends and team screens, remarks, the invite poster, the wish wall with its
 * payments, the message centre and the main hub, on a 360x780 dp screen. Accounts are registered
 * and logged in through the test server's API, and each token and user id is written to PrefTool
 * as a real login would. team() builds a fixed four-account invite tree that several tests share.
 * Screens are built from the intents their callers start, and results between screens are
 * delivered by hand with receiveResult. Async answers are awaited with waitUntil, and taps run the
 * main looper before and after.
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lxj.xpopup.XPopup;
import com.peldetec.shop.Dialog.PromoteRewardDialog;
import com.peldetec.shop.Fragment.VowActivity;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.main.MainActivity;
import com.peldetec.shop.server.ServerState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/** Friends and team, invitations, wishes, messages and the main hub, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h780dp")
public class CommunityTest extends AppTestBase {
    /**
     * Shared counter for phone numbers: incrementAndGet gives 13500000001 first, then one higher
     * on each call, so each registration in the run gets a new number.
     */
    private static final AtomicLong PHONES = new AtomicLong(13500000000L);

    /** A new phone account registered with the given invite code. */
    private static String registerInvitee(String inviteCode) throws IOException {
        // An SMS code is requested first, and the code the server recorded for that phone is read
        // back to complete registration.
        String phone = String.valueOf(PHONES.incrementAndGet());
        call("api/admin/smsPhoneValidate", null, "{\"user_mobile\":\"" + phone + "\"}");
        // The invite code is "AT" plus the inviter's user id, as team() builds it.
        call("api/admin/userRegister", null, "{\"user_mobile\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone)
                + "\",\"user_password\":\"abc12345\",\"invite_code\":\"" + inviteCode + "\"}");
        return phone;
    }

    /** Logs the account in as the login screen does; returns the token. */
    private static String logIn(String phone) throws IOException {
        JsonObject session = call("api/admin/userLogin", null, "{\"user_mobile\":\"" + phone + "\",\"user_password\":\"abc12345\"}");
        // Stores the same two keys the app reads, so screens built afterwards act as this user.
        PrefTool.putString("token", session.get("token").getAsString());
        PrefTool.putString("userid", session.getAsJsonObject("user").get("userId").getAsString());
        return session.get("token").getAsString();
    }

    private static String userId(String phone) throws IOException {
        // Logs in again only to read the user id; it does not touch PrefTool, so the current
        // session stays as it was.
        return call("api/admin/userLogin", null, "{\"user_mobile\":\"" + phone + "\",\"user_password\":\"abc12345\"}")
                .getAsJsonObject("user").get("userId").getAsString();
    }

    /** me, verified friend 王小明, unverified friend, and 王小明's own invitee; me is logged in. */
    private static String[] team() throws IOException {
        // Returns phones in the order me, verified, unverified, second. The verified and
        // unverified accounts are direct invitees of me, and second is the verified friend's own
        // invitee.
        String me = registerNewUser();
        String verified = registerInvitee("AT" + userId(me));
        ServerState.setRealName(server, verified, "王小明");
        String unverified = registerInvitee("AT" + userId(me));
        String second = registerInvitee("AT" + userId(verified));
        // Logging in as me last leaves me as the session user for the screens that follow.
        logIn(me);
        return new String[]{me, verified, unverified, second};
    }

    /** MyFriendActivity as its caller opens it, once the team is loaded and split. */
    private static MyFriendActivity openFriends() {
        // tag 0 is the value the caller passes. The screen counts as loaded once the verified tab
        // label ends with its "(n位)" count.
        MyFriendActivity screen = Robolectric.buildActivity(MyFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFriendActivity.class).putExtra("tag", 0)).setup().get();
        waitUntil(() -> text(screen, R.id.rb_real_name).endsWith("位)"));
        return screen;
    }

    private static RecyclerView list(Fragment fragment) {
        // Depends on the fragment's view existing, so it is only called after the screen's setup
        // has run.
        return fragment.getView().findViewById(R.id.rv);
    }

    /** Taps the view with the main looper settled, as a user would between taps. */
    private static boolean click(View view) {
        // The first idle flushes pending work so the click lands on a settled screen; the second
        // runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        boolean handled = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @After
    public void settle() {
        // Runs pending main-looper work so posted tasks do not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Depth-first and returns the first view of the type in child order, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the pad's key with the label, depth first. */
    private static boolean tap(View view, String label) {
        // Only a Button whose text equals the label exactly is clicked. The search stops at the
        // first handled click.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return click(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), label)) return true;
        return false;
    }

    @Test
    public void myTeamListsVerifiedAndUnverifiedFriendsAndExpandsTheirInvitees() throws IOException {
        // The member count of 3 covers both direct invitees and the second-level invitee, while
        // the tabs count only direct invitees, one in each.
        String[] team = team();
        MyFriendActivity screen = openFriends();
        assertEquals("3", text(screen, R.id.tv_member));
        assertEquals("已实名(1位)", text(screen, R.id.rb_real_name));
        assertEquals("未实名(1位)", text(screen, R.id.rb_not_real_name));
        RecyclerView real = list(screen.realNameFragment);
        waitUntil(() -> visibleTexts(real).contains("王小明"));
        assertTrue(visibleTexts(list(screen.notRealNameFragment)).contains(team[2]));

        // Tapping the row's first child expands the verified friend, which adds their invitee as a
        // second adapter item.
        click(((ViewGroup) real.getChildAt(0)).getChildAt(0));
        waitUntil(() -> visibleTexts(real).contains(team[3]));
        assertEquals(2, real.getAdapter().getItemCount());
    }

    // A search with no match too
    @Test
    public void searchFindsAVerifiedFriendAndSaysSoWhenNothingMatches() throws IOException {
        // The search view opens when its first child is tapped, and searches run on the IME search
        // action.
        team();
        MyFriendActivity screen = openFriends();
        ViewGroup search = screen.findViewById(R.id.search_view_container);
        click(search.getChildAt(0));
        EditText input = find(search, EditText.class);
        View results = screen.searchFriendFragment.getView();

        input.setText("小明");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> visibleTexts(results).contains("王小明"));

        // A query with no match must show the empty message and also clear the earlier result.
        input.setText("不存在的人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> visibleTexts(results).contains("没有找到相关好友"));
        assertFalse(visibleTexts(results).contains("王小明"));
    }

    @Test
    public void aFriendsDetailShowsTheirTeamAndTheRemarkSetOnItIsKept() throws IOException {
        // The second-level invitee places and pays an order of 59.90. Then me logs back in and
        // stores the remark 同事 for the verified friend.
        String[] team = team();
        // 王小明's invitee joined today and pays an order of 59.90 today
        ServerState.wechatPaid(server, placeOrder(logIn(team[3])));
        logIn(team[0]);
        call("api/remark/writeMyInviteeRemarkInfo", PrefTool.getString("token"),
                "{\"inviteeId\":\"" + userId(team[1]) + "\",\"remarkDetail\":\"同事\"}");
        MyFriendActivity screen = openFriends();
        RecyclerView real = list(screen.realNameFragment);
        waitUntil(() -> real.getChildCount() > 0);
        click(real.getChildAt(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), detail.getComponent().getClassName());

        // The controller is kept because the test later presses back on this screen and forwards
        // its result.
        ActivityController<MemberActivity> member = Robolectric.buildActivity(MemberActivity.class, detail).setup();
        waitUntil(() -> "1".equals(text(member.get(), R.id.tv_direct)));
        assertEquals("王小明", text(member.get(), R.id.tv_name));
        assertEquals("1", text(member.get(), R.id.tv_increase));
        // today's reward: 10% direct and 5% team of 59.90; nothing yesterday
        waitUntil(() -> "8.985".equals(text(member.get(), R.id.rmb_td)));
        assertEquals("0.000", text(member.get(), R.id.rmb_ystd));

        click(member.get().findViewById(R.id.rl_set_mark));
        Intent edit = shadowOf(member.get()).getNextStartedActivity();
        SetMyInviteeRemarkActivity remark = Robolectric.buildActivity(SetMyInviteeRemarkActivity.class, edit).setup().get();
        waitUntil(() -> "同事".equals(text(remark, R.id.et_detail)));
        ((EditText) remark.findViewById(R.id.et_remark)).setText("老同学");
        click(remark.findViewById(R.id.btn_save));
        waitUntil(remark::isFinishing);
        assertEquals("老同学", call("api/remark/echoMyInviteeRemarkInfo", PrefTool.getString("token"),
                "{\"inviteeId\":\"" + userId(team[1]) + "\"}").get("remarkName").getAsString());

        // Robolectric does not return results between screens by itself, so each screen's result
        // intent is handed back to its caller by hand.
        shadowOf(member.get()).receiveResult(edit, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        assertEquals("老同学", text(member.get(), R.id.tv_name));
        member.get().onBackPressed();
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, shadowOf(member.get()).getResultIntent());
        waitUntil(() -> visibleTexts(real).contains("老同学"));
    }

    @Test
    public void anInviteeSeesWhoInvitedThemAndKeepsARemark() throws IOException {
        // The verified friend logs in and stores a remark for their inviter; the invite card must
        // show the inviter's phone and then load that remark.
        String[] team = team();
        String token = logIn(team[1]);
        call("api/remark/writeMyInviterRemarkInfo", token, "{\"remarkName\":\"张\"}");
        MyFriendActivity screen = openFriends();
        click(screen.findViewById(R.id.tv_invite_me));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(WhoInvitesMeActivity.class.getName(), card.getComponent().getClassName());

        WhoInvitesMeActivity who = Robolectric.buildActivity(WhoInvitesMeActivity.class, card).setup().get();
        assertTrue(visibleTexts(decor(who)).contains(team[0]));
        waitUntil(() -> "张".equals(text(who, R.id.et_remark)));
        ((EditText) who.findViewById(R.id.et_remark)).setText("张老师");
        click(who.findViewById(R.id.btn_save));
        waitUntil(() -> "设置备注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张老师", call("api/remark/echoMyInviterRemarkInfo", token, "{}").get("remarkName").getAsString());

        // a user nobody invited is told so
        logIn(team[0]);
        MyFriendActivity mine = openFriends();
        click(mine.findViewById(R.id.tv_invite_me));
        waitUntil(() -> "您没有邀请人".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInvitePosterCarriesMyCodeAndAQrOfMyRegisterLinkAndSaves() throws Exception {
        // NATIVE graphics mode makes the QR bitmap hold real pixels, so ZXing can decode it back
        // to the register link.
        String token = loginNewUser();
        JsonObject data = call("api/inviteRecord/getInvitePosterDataForAndroid", token, "{}");
        String code = data.get("inviteCode").getAsString(), url = data.get("url").getAsString();
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, new Intent(RuntimeEnvironment.getApplication(), PosterActivity.class)
                .putExtra("name", data.get("userName").getAsString()).putExtra("code", code).putExtra("url", url)).setup().get();
        waitUntil(() -> true);
        assertEquals(code, ((TextView) poster.findViewById(R.id.tv_code1)).getText().toString());

        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_address1)).getDrawable()).getBitmap();
        // The ARGB pixels are copied out so RGBLuminanceSource can build the image the QR reader
        // decodes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        click(poster.findViewById(R.id.tv_save));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The save is expected to write poster0.jpg under the public Pictures directory with
        // non-zero length.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster0.jpg").length() > 0);
    }

    private static JsonObject publicWishes(String token) throws IOException {
        return call("api/wish/listPublicWish", token, "{\"page\":\"1\",\"pageSize\":\"10\"}");
    }

    private static String newestWish(JsonObject wishes) {
        // Takes the first entry of the first page as the newest wish; an empty list throws.
        return wishes.getAsJsonObject("pageInfo").getAsJsonArray("list").get(0).getAsJsonObject().get("wishContent").getAsString();
    }

    @Test
    public void theWishWallShowsPublicWishesAndMine() throws IOException {
        // The public wall shows the server's newest wish and its count. The mine tab must show
        // zero wishes for a new user and hide that public wish.
        JsonObject chain = publicWishes(loginNewUser());
        String newest = newestWish(chain);
        VowActivity wall = Robolectric.buildActivity(VowActivity.class).setup().get();
        waitUntil(() -> visibleTexts(decor(wall)).contains(newest));
        assertEquals("已有链上许愿" + chain.get("wishCount").getAsInt() + "条", text(wall, R.id.tv_number));

        click(wall.findViewById(R.id.rb_mine));
        waitUntil(() -> "我的许愿0条".equals(text(wall, R.id.tv_number)));
        assertFalse(visibleTexts(decor(wall)).contains(newest));
    }

    @Test
    public void aWishIsRecordedAndOpensItsPayment() throws IOException {
        loginNewUser();
        VowActivity wall = Robolectric.buildActivity(VowActivity.class).setup().get();
        click(wall.findViewById(R.id.tv_love));
        // The love-wall entry is expected to start WishActivity with type 2, which titles the
        // screen 爱情墙.
        Intent write = shadowOf(wall).getNextStartedActivity();
        assertEquals(2, write.getIntExtra("type", 0));

        WishActivity wish = Robolectric.buildActivity(WishActivity.class, write).setup().get();
        assertEquals("爱情墙", text(wish, R.id.tv_title));
        ((EditText) wish.findViewById(R.id.et_content)).setText("愿天下有情人终成眷属");
        ((EditText) wish.findViewById(R.id.et_sign)).setText("小李");
        click(wish.findViewById(R.id.bt_submit));
        // Submitting records the wish and finishes the screen; the payment screen it starts must
        // show the content, the signature and ￥6.60.
        waitUntil(wish::isFinishing);

        Intent pay = shadowOf(wish).getNextStartedActivity();
        assertEquals(VowPayActivity.class.getName(), pay.getComponent().getClassName());
        VowPayActivity screen = Robolectric.buildActivity(VowPayActivity.class, pay).setup().get();
        waitUntil(() -> visibleTexts(decor(screen)).contains("支付宝支付"));
        assertTrue(visibleTexts(decor(screen)).containsAll(Arrays.asList("愿天下有情人终成眷属", "小李", "￥6.60")));
    }

    @Test
    public void anEmptyWishIsRefused() throws IOException {
        loginNewUser();
        // Content of spaces only counts as empty, so submit is refused with a toast and the screen
        // neither finishes nor starts anything.
        WishActivity wish = Robolectric.buildActivity(WishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WishActivity.class).putExtra("type", 1)).setup().get();
        ((EditText) wish.findViewById(R.id.et_content)).setText("   ");
        ((EditText) wish.findViewById(R.id.et_sign)).setText("小李");
        click(wish.findViewById(R.id.bt_submit));
        assertEquals("请输入愿望", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wish).getNextStartedActivity());
        assertFalse(wish.isFinishing());
    }

    /** Makes a wish on the server and opens its payment as WishActivity does. */
    private static VowPayActivity payScreen(String token, String content) throws IOException {
        // Every extra is copied from the server's wish answer, as the test expects WishActivity to
        // hand them on. The screen counts as ready once its three pay rows exist.
        JsonObject wish = call("api/wish/userWish", token, "{\"wishType\":\"1\",\"wishContent\":\"" + content + "\",\"wishSign\":\"小李\"}");
        VowPayActivity screen = Robolectric.buildActivity(VowPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), VowPayActivity.class)
                .putExtra("id", wish.get("wishId").getAsString()).putExtra("money", wish.get("money").getAsString())
                .putExtra("payDiscountAtoshi", wish.get("payDiscountAtoshi").getAsString())
                .putExtra("payDiscountAtoshiText", wish.get("payDiscountAtoshiText").getAsString())
                .putExtra("power", wish.get("power").getAsString()).putExtra("number", wish.get("number").getAsString())
                .putExtra("content", content).putExtra("sign", "小李")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_pay);
        waitUntil(() -> rows.getChildCount() == 3);
        return screen;
    }

    private static JsonArray myWishes(String token) throws IOException {
        // Lists only the user's own wishes; the tests read it to see whether a wish reached the
        // chain.
        return call("api/wish/listUserWish", token, "{\"page\":\"1\",\"pageSize\":\"10\"}").getAsJsonObject("pageInfo").getAsJsonArray("list");
    }

    @Test
    public void aWishPaidFromTheBalanceGoesOnTheChain() throws IOException {
        // Seeds a real name, a 10.00 balance and trade password 123456, so balance pay can cover
        // the 6.60 wish.
        String phone = registerNewUser();
        String token = logIn(phone);
        ServerState.setRealName(server, phone, "李四");
        ServerState.setBalance(server, phone, "10.00");
        call("api/realName/setTraderPassword", token, "{\"traderPassword\":\"123456\"}");
        VowPayActivity pay = payScreen(token, "愿考试顺利");

        // Row 2 is the balance option; choosing it must keep the shown amount at ￥6.60.
        click(((RecyclerView) pay.findViewById(R.id.rv_pay)).getChildAt(2));
        assertEquals("￥6.60", text(pay, R.id.tv_money));
        click(pay.findViewById(R.id.bt_pay));
        waitUntil(() -> pay.findViewById(R.id.pin_lock_view) != null);
        // The pad's keys are found by their digit labels with tap, one click per digit.
        for (char digit : "123456".toCharArray()) tap(pay.findViewById(R.id.pin_lock_view), String.valueOf(digit));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(MallActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        assertEquals("愿考试顺利", myWishes(token).get(0).getAsJsonObject().get("wishContent").getAsString());
        // The newest transaction must be a 许愿 debit of 6.60, matching the paid wish.
        JsonObject flow = call("api/transactionFlow/listTransactionFlow", token, "{\"page\":\"1\",\"pageSize\":\"10\"}")
                .getAsJsonObject("transactionFlowPageInfo").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("许愿", flow.get("transactionType").getAsString());
        assertEquals("6.60", flow.get("transactionAmount").getAsString());
    }

    // Alipay answers unpaid; balance pay needs a verified real name
    @Test
    public void anUnpaidAlipayWishStaysOffTheChainAndBalancePayNeedsARealName() throws IOException {
        // Row 1 is Alipay, which never reports success under the test. After 1.5 s of wall time
        // nothing has started and the user still has no wishes.
        String token = loginNewUser();
        VowPayActivity pay = payScreen(token, "愿明天更好");
        RecyclerView rows = pay.findViewById(R.id.rv_pay);

        click(rows.getChildAt(1));
        click(pay.findViewById(R.id.bt_pay));
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, myWishes(token).size());

        // This user has no real name, so choosing balance pay only shows the refusal toast and no
        // PIN pad appears.
        click(rows.getChildAt(2));
        click(pay.findViewById(R.id.bt_pay));
        waitUntil(() -> "您还未实名认证，无法使用原子链支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(pay.findViewById(R.id.pin_lock_view));
    }

    // Messages, and marking a notice read
    @Test
    public void theMessageCentreShowsNoticesAndMarksMineRead() throws IOException {
        // Registering an invitee creates a personal notice for me that names the invitee's user
        // id, with status 1 while unread.
        String me = registerNewUser();
        String token = logIn(me);
        String friend = registerInvitee("AT" + userId(me));
        JsonObject notice = call("api/userNotice/listUserNotice", token, "{}").getAsJsonArray("userNoticeList").get(0).getAsJsonObject();
        String content = notice.get("content").getAsString();
        assertTrue(content.contains(userId(friend)));
        assertEquals(1, notice.get("status").getAsInt());

        // page 1 opens the hub on the message page. Once it shows the notice, the unread mark is
        // visible and the notice's status is expected to drop to 0.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 1)).setup().get();
        waitUntil(() -> visibleTexts(decor(hub)).contains(content));
        assertTrue(visibleTexts(decor(hub)).containsAll(Arrays.asList("双十二活动", "商城上线")));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_new).getVisibility());
        waitUntil(() -> status(token, 0) == 0);

        // a newer notice is marked read when the personal page shows it
        String next = registerInvitee("AT" + userId(me));
        click(hub.findViewById(R.id.tab_personal));
        waitUntil(() -> visibleTexts(decor(hub)).contains(content) && visibleTexts(decor(hub)).contains("个人通知"));
        waitUntil(() -> status(token, 0) == 0);
        assertTrue(call("api/userNotice/listUserNotice", token, "{}").getAsJsonArray("userNoticeList").get(0)
                .getAsJsonObject().get("content").getAsString().contains(userId(next)));

        // The system tab lists only system notices, so the personal notice must disappear.
        click(hub.findViewById(R.id.tab_system));
        waitUntil(() -> visibleTexts(decor(hub)).contains("双十二活动"));
        assertFalse(visibleTexts(decor(hub)).contains(content));
    }

    /**
     * IOException becomes AssertionError so the call can run inside waitUntil lambdas, which
     * cannot throw checked exceptions.
     */
    private static int status(String token, int index) {
        try {
            return call("api/userNotice/listUserNotice", token, "{}").getAsJsonArray("userNoticeList").get(index).getAsJsonObject().get("status").getAsInt();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // The promotion, and the hub's wish page
    @Test
    public void promoteRewardLeadsToTheChainWishWallOnTheHub() throws IOException {
        // The newest public wish is read first so the hub's wish wall can be recognised later.
        String newest = newestWish(publicWishes(loginNewUser()));
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        PromoteRewardDialog dialog = new PromoteRewardDialog(mall);
        new XPopup.Builder(mall).asCustom(dialog).show();
        // Submitting with nothing selected is refused. After one level is chosen, the first submit
        // shows the 原石 step and the second starts MainActivity on page 2.
        click(dialog.findViewById(R.id.bt_submit));
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());

        click(dialog.findViewById(R.id.rl_level_one));
        click(dialog.findViewById(R.id.bt_submit));
        assertTrue(visibleTexts(dialog).containsAll(Arrays.asList("请选择原石获取方式", "链上鉴证", "好物聚商城")));
        // Starts queued while the mall opened are cleared, so the next started intent must come
        // from this submit.
        shadowOf(mall).clearNextStartedActivities();
        click(dialog.findViewById(R.id.bt_submit));
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("page", 0));

        // Page 2 of the hub is expected to be the on-chain wish wall, titled 链上鉴证, showing the
        // newest public wish.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(decor(hub)).contains(newest));
        assertEquals("链上鉴证", text(hub, R.id.tv_title));
    }

    @Test
    public void aPictureScreenShowsThePictureItsTypeNames() {
        // type 3 sets the title 赋能实体 and hides the second back button. The remaining back button
        // finishes the screen.
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class).putExtra("type", 3)).setup().get();
        assertEquals("赋能实体", text(picture, R.id.tv_title));
        assertEquals(View.GONE, picture.findViewById(R.id.iv_back2).getVisibility());
        click(picture.findViewById(R.id.iv_back));
        assertTrue(picture.isFinishing());
    }
}
