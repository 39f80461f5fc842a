/*
 * Drives the shop app's profile, account-safety and real-name screens in Robolectric, each against
 * the server the base class reaches through call() and server. Every test logs in a fresh user,
 * opens screens the way a user would, waits for asynchronous work through waitUntil and checks
 * both the screen and the server's stored state. The open() and started() helpers consume the
 * activity a screen launched and rebuild it as the next screen, so calls must follow the order of
 * the real navigation. The static counters give each run unique ID numbers and phone numbers, so
 * tests don't collide on server data.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.View.RxDialogChooseImage;
import com.peldetec.shop.Widget.SettingBar;
import com.peldetec.shop.server.ServerState;
import com.peldetec.shop.wxapi.WXEntryActivity;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/** Profile, security and real-name verification. */
public class ProfileTest extends AppTestBase {

    // ---- avatar ----

    @Test
    public void anAvatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        // Tapping the head-image row shows a popup window, not a new activity, so the camera item
        // is found through the latest popup.
        String token = loginNewUser();
        MyInfoActivity info = myInfo(token);
        click(info.findViewById(R.id.rl_head_image));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.item_popupwindows_camera));

        // The camera writes its photo where the app asked, the phone's crop screen makes it square.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 640x480 landscape JPEG is written to the file behind the app's EXTRA_OUTPUT Uri, so
        // the crop step has a non-square picture to work on.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", shared(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // Once the camera result is in, the app must start the crop action next; systemCrop then
        // writes the squared image where that intent asks.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        systemCrop(crop.intent);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        toast("修改成功");

        // The avatar URL must match on the server and in the local preferences, and the file it
        // serves must be the 300x300 crop.
        String head = user(token).get("userHead").getAsString();
        assertEquals(head, PrefTool.getString("headImage"));
        BufferedImage served = ImageIO.read(new URL(head));
        assertEquals(300, served.getWidth());
        assertEquals(300, served.getHeight());
    }

    // ---- nickname ----

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() throws Exception {
        String token = loginNewUser();
        MyInfoActivity info = myInfo(token);
        // The edit screen must open pre-filled with the nickname the server has now.
        String old = user(token).get("userName").getAsString();
        tapBar(info, R.id.sb_nickname);
        ModifyNicknameActivity edit = open(info, ModifyNicknameActivity.class);
        assertEquals(old, text(edit, R.id.et_name));
        type(edit, R.id.et_name, "小明同学");
        click(edit.findViewById(R.id.tv_right));
        toast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("小明同学", user(token).get("userName").getAsString());
        // The profile refreshes asynchronously after the edit screen closes, so the row is polled
        // rather than read once.
        waitUntil(() -> value(info, R.id.sb_nickname).equals("小明同学"));
    }

    // ---- theme ----

    @Test
    public void aThemeChosenInTheThemeCentreIsUsed() throws Exception {
        loginNewUser();
        MyInfoActivity info = myInfo(PrefTool.getString("token"));
        // A new user starts on the default theme text.
        assertEquals("默认", value(info, R.id.sb_theme));
        tapBar(info, R.id.sb_theme);
        ThemeActivity themes = open(info, ThemeActivity.class);
        click(themes.findViewById(R.id.tv_more));
        ThemeMoreActivity centre = open(themes, ThemeMoreActivity.class);
        RecyclerView grid = centre.findViewById(R.id.rv);
        // The theme centre loads its list asynchronously; three items are expected, and the second
        // one is the theme picked below.
        waitUntil(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(1));
        ThemePreviewActivity preview = open(centre, ThemePreviewActivity.class);
        assertEquals("海洋", text(preview, R.id.tv_name));
        click(preview.findViewById(R.id.btn_use));
        toast("更换成功");
        assertEquals("海洋", PrefTool.getString("theme"));
        assertEquals("海洋", value(info, R.id.sb_theme));
        // The selection mark moves to the chosen item and leaves the first one.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_selct).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_selct).getVisibility());
    }

    // ---- the real-name fee ----

    @Test
    public void whileTheFeeIsUnpaidVerificationStopsAtThePayScreen() throws Exception {
        String token = loginNewUser();
        MyInfoActivity info = myInfo(token);
        assertEquals("去认证", value(info, R.id.sb_real_name));
        tapBar(info, R.id.sb_real_name);
        // The controller is kept so the screen can be paused and resumed later, which open() would
        // not allow.
        ActivityController<RealNamePayActivity> screen = Robolectric.buildActivity(RealNamePayActivity.class, started(info, RealNamePayActivity.class)).setup();
        RealNamePayActivity pay = screen.get();
        // The payment choices appear only after the screen's data has loaded.
        waitUntil(() -> pay.findViewById(R.id.rl_alipay).getVisibility() == View.VISIBLE);
        click(pay.findViewById(R.id.btn_pay));
        // The default payment method is WeChat, which is not installed under Robolectric, so
        // paying stops with a toast.
        toast("您还未安装微信");
        // Alipay answers "cancelled": nothing is paid and no form is offered.
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.btn_pay));
        // The sleep gives the Alipay answer time to arrive before the looper runs once more;
        // without it, the check that no form appeared could pass too early.
        Thread.sleep(500);
        waitUntil(() -> true);
        // The document bottom sheet, with its OK button, must not exist yet.
        assertNull(pay.findViewById(R.id.btn_ok));
        assertEquals(1, call("api/realName/checkRealNameStatus", token, "{}").get("status").getAsInt());
        // call() throws an AssertionError carrying the server's message when a request is refused,
        // so the refusal text can be read from it.
        String refused = assertThrows(AssertionError.class, () -> call("api/realName/finishRealName", token,
                "{\"name\":\"张三\",\"idCard\":\"" + idNumber() + "\",\"idCardType\":1,\"photoFront\":\"a.png\",\"photoBack\":\"b.png\",\"photoHold\":\"c.png\"}")).getMessage();
        assertTrue(refused, refused.contains("请先支付实名认证费用"));

        // Once the payment service reports the fee paid, coming back to the screen offers the documents.
        ServerState.payRealNameFee(server, user(token).get("userMobile").getAsString());
        // Pausing and resuming the screen makes it check the fee again, as a user returning from
        // payment would.
        screen.pause().resume();
        waitUntil(() -> pay.findViewById(R.id.rl_passport) != null);
    }

    // ---- ID card, review and result ----

    @Test
    public void anIdCardVerificationIsReviewedAndItsResultShown() throws Exception {
        String token = feePaidUser();
        String id = idNumber();
        MyInfoActivity info = myInfo(token);
        assertEquals("去认证", value(info, R.id.sb_real_name));
        // chooseDocument taps the real-name row, which now offers the bottom sheet since the fee
        // is paid.
        RealNameFillActivity form = chooseDocument(info, R.id.rl_id, RealNameFillActivity.class);
        fillIdCard(form, "张三", id);
        click(form.findViewById(R.id.btn_next));
        RealNameChecking checking = open(form, RealNameChecking.class);
        assertTrue(visibleTexts(checking.getWindow().getDecorView()).contains("实名认证审核中"));
        // The form closes itself once the review screen is open, so Back doesn't return to it.
        assertTrue(form.isFinishing());

        MyInfoActivity again = myInfo(token);
        assertEquals("已认证", value(again, R.id.sb_real_name));
        tapBar(again, R.id.sb_real_name);
        RealNameResultActivity result = open(again, RealNameResultActivity.class);
        waitUntil(() -> value(result, R.id.sb_name).equals("张三"));
        // The number is shown masked: the first three and last four characters stay and ten
        // asterisks stand between them.
        assertEquals(id.substring(0, 3) + "**********" + id.substring(14), value(result, R.id.sb_no));
        assertEquals("身份证", value(result, R.id.sb_type));
    }

    @Test
    public void aPassportVerificationWithAPreviewOfItsPhoto() throws Exception {
        String token = feePaidUser();
        // The serial keeps passport numbers unique per run, for example K10000501 for the first
        // serial handed out.
        String number = "K" + (10000000 + SERIAL.incrementAndGet());
        RealNamePassportActivity form = chooseDocument(myInfo(token), R.id.rl_passport, RealNamePassportActivity.class);
        type(form, R.id.et_name, "John Smith");
        type(form, R.id.et_id, number);
        type(form, R.id.et_wechat_id, "john_wx");
        String front = pickPhoto(form, R.id.iv_take_front);
        pickPhoto(form, R.id.iv_take_hold);
        click(form.findViewById(R.id.iv_front));
        RealNameSeePicActivity see = open(form, RealNameSeePicActivity.class);
        // The preview screen receives the file path that pickPhoto wrote for the front slot.
        assertEquals(front, see.getIntent().getStringExtra("path"));
        // Tapping the picture closes the preview.
        click(see.findViewById(R.id.iv_pic));
        assertTrue(see.isFinishing());
        click(form.findViewById(R.id.btn_next));
        open(form, RealNameChecking.class);

        JsonObject cert = call("api/realName/getCertInfo", token, "{}").getAsJsonObject("shiMingInfo");
        assertEquals("John Smith", cert.get("name").getAsString());
        // The passport is stored with type 2, while the ID-card requests in this class send
        // idCardType 1.
        assertEquals(2, cert.get("type").getAsInt());
    }

    @Test
    public void aWrongIdNumberOrAChildsIsStoppedBeforeAnyUpload() throws Exception {
        String token = feePaidUser();
        RealNameFillActivity form = chooseDocument(myInfo(token), R.id.rl_id, RealNameFillActivity.class);
        String id = idNumber();
        // The last character is replaced by one that differs from the correct check character ('0'
        // becomes '1', anything else becomes '0'), so the number fails its checksum.
        fillIdCard(form, "张三", id.substring(0, 17) + (id.charAt(17) == '0' ? '1' : '0'));
        click(form.findViewById(R.id.btn_next));
        toast("身份证无效，不是合法的身份证号码");
        // This number has a correct check character, but its birth-date digits make the holder too
        // young, as the expected toast says.
        type(form, R.id.et_id, withCheck("44030520200101" + SERIAL.incrementAndGet()));
        click(form.findViewById(R.id.btn_next));
        toast("禁止13周岁以下用户实名认证");
        // Both refusals happen on the phone: no activity is started and the server still reports
        // status 0.
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertEquals(0, call("api/realName/shiFouShiMing", token, "{}").get("status").getAsInt());
    }

    @Test
    public void anIdNumberVerifiedOnAnotherAccountIsRefusedOnReview() throws Exception {
        // The same ID number is first verified on a second account through the API, so the form
        // below submits an ID already in use.
        String id = idNumber();
        String phone = registerNewUser();
        ServerState.payRealNameFee(server, phone);
        // Accounts from registerNewUser use the password abc12345, the same one inviteeOf
        // registers with.
        String other = call("api/admin/userLogin", null, "{\"user_mobile\":\"" + phone + "\",\"user_password\":\"abc12345\"}").get("token").getAsString();
        call("api/realName/finishRealName", other, "{\"name\":\"李四\",\"idCard\":\"" + id
                + "\",\"idCardType\":1,\"photoFront\":\"a.png\",\"photoBack\":\"b.png\",\"photoHold\":\"c.png\"}");
        assertEquals(3, call("api/realName/shiFouShiMing", other, "{}").get("status").getAsInt());

        String token = feePaidUser();
        RealNameFillActivity form = chooseDocument(myInfo(token), R.id.rl_id, RealNameFillActivity.class);
        fillIdCard(form, "张三", id);
        click(form.findViewById(R.id.btn_next));
        open(form, RealNameChecking.class);
        // The review fails on the server, and the profile row shows the failed state.
        assertEquals("未通过", value(myInfo(token), R.id.sb_real_name));
        // The first notice in the user's list must carry the reason for the refusal.
        String notice = call("api/userNotice/listUserNotice", token, "{}").getAsJsonArray("userNoticeList").get(0)
                .getAsJsonObject().get("content").getAsString();
        assertEquals("实名认证未通过：该证件已被其他账号认证", notice);
    }

    // ---- privacy ----

    @Test
    public void hidingTheNameFromFriendsIsSavedOnTheServer() throws Exception {
        String token = loginNewUser();
        String phone = user(token).get("userMobile").getAsString();
        // The friend registers with this user's invite code, so the friend's inviter lookup
        // returns this user.
        String friend = inviteeOf(user(token).get("inviteCode").getAsString());
        AccountAndSafetyActivity safety = safety(token);
        assertEquals(phone, value(safety, R.id.sb_account));
        // Nothing is hidden yet: the switches are off and folded away.
        waitUntil(() -> safety.findViewById(R.id.group_hides).getVisibility() == View.GONE);
        assertFalse(((Switch) safety.findViewById(R.id.sw_hide)).isChecked());
        // The master switch has to be turned on first to unfold the group holding the name and
        // phone switches.
        click(safety.findViewById(R.id.sw_hide));
        click(safety.findViewById(R.id.sw_hide_name));
        // The hidden name comes back blank to the friend while the phone number, whose switch
        // stays off, is still shown.
        waitUntil(() -> inviterAsSeenBy(friend).get("userName").getAsString().isEmpty());
        assertEquals(phone, inviterAsSeenBy(friend).get("userMobile").getAsString());

        // A freshly opened screen must load the saved switch states from the server.
        AccountAndSafetyActivity again = safety(token);
        waitUntil(() -> ((Switch) again.findViewById(R.id.sw_hide_name)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_hide)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.sw_hide_phone)).isChecked());
        assertTrue(inviterAsSeenBy(friend).get("userName").getAsString().isEmpty());
    }

    // ---- WeChat ----

    @Test
    public void weChatIsBoundAndUnbound() throws Exception {
        String token = loginNewUser();
        AccountAndSafetyActivity safety = safety(token);
        waitUntil(() -> value(safety, R.id.sb_bind_wechat).equals("去绑定"));
        tapBar(safety, R.id.sb_bind_wechat);
        toast("您还未安装微信");
        // With WeChat on the phone, it answers the request with an authorisation code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The code is built from the token, so each test user has its own authorisation code.
        resp.code = "bind" + token;
        // WXEntryActivity receives the response as the WeChat SDK would deliver it, and the safety
        // screen updates from it.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        waitUntil(() -> value(safety, R.id.sb_bind_wechat).equals("微信用户"));
        toast("绑定成功！");
        assertEquals(1, weChatBound(token));

        tapBar(safety, R.id.sb_bind_wechat);
        // Unbinding asks for confirmation in a dialog before anything is sent.
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("确定要解绑微信账号", dialog.getContentView().getText().toString());
        click(dialog.getSureView());
        waitUntil(() -> value(safety, R.id.sb_bind_wechat).equals("去绑定"));
        toast("解绑成功！");
        assertEquals(0, weChatBound(token));
    }

    // ---- login password ----

    @Test
    public void theLoginPasswordChangesOnlyWithTheRightOldOne() throws Exception {
        String token = loginNewUser();
        String phone = user(token).get("userMobile").getAsString();
        AccountAndSafetyActivity safety = safety(token);
        tapBar(safety, R.id.sb_change_psd);
        AmendPasswordActivity amend = open(safety, AmendPasswordActivity.class);
        // The old password is one character off from abc12345, so the server refuses the change.
        type(amend, R.id.et_old_password, "abc12346");
        type(amend, R.id.et_password, "newpass9");
        type(amend, R.id.et_password_again, "newpass9");
        click(amend.findViewById(R.id.bt_finish));
        toast("原密码错误");
        // After the refused change the old password must still log in.
        login(phone, "abc12345");
        type(amend, R.id.et_old_password, "abc12345");
        click(amend.findViewById(R.id.bt_finish));
        toast("修改成功");
        assertTrue(amend.isFinishing());
        login(phone, "newpass9");
        // The old password must now be refused with the wrong-account-or-password message.
        assertTrue(assertThrows(AssertionError.class, () -> login(phone, "abc12345")).getMessage().contains("账号或密码错误"));
    }

    // ---- bound phone ----

    @Test
    public void theBoundPhoneChangesOnlyWithTheCodeSentToIt() throws Exception {
        String token = loginNewUser();
        String old = user(token).get("userMobile").getAsString();
        AccountAndSafetyActivity safety = safety(token);
        tapBar(safety, R.id.sb_account);
        ChangeNumberActivity change = open(safety, ChangeNumberActivity.class);
        // The counter gives an 11-digit number not used before in this run.
        String phone = String.valueOf(NEW_PHONES.incrementAndGet());
        type(change, R.id.et_phone, phone);
        click(change.findViewById(R.id.bt_get_sms));
        passCaptcha(change);
        toast("发送成功");
        String code = server.lastCode(phone);
        // A code that can't be the real one: 000001 if the real code is 000000, else 000000.
        type(change, R.id.et_sms, code.equals("000000") ? "000001" : "000000");
        click(change.findViewById(R.id.bt_finish));
        toast("验证码错误");
        // A wrong code must leave the bound phone unchanged on the server.
        assertEquals(old, user(token).get("userMobile").getAsString());
        type(change, R.id.et_sms, code);
        click(change.findViewById(R.id.bt_finish));
        toast("修改成功");
        assertEquals(phone, user(token).get("userMobile").getAsString());
        login(phone, "abc12345");
    }

    // ---- trade password ----

    @Test
    public void theTradePasswordIsChangedAfterTheOldOneIsChecked() throws Exception {
        String token = loginNewUser();
        // The user is given a verified ID number and the PIN 135790, so the screen offers to
        // change the PIN rather than set one.
        ServerState.readyToPayFromBalance(server, user(token).get("userMobile").getAsString(), idNumber(), "135790");
        AccountAndSafetyActivity safety = safety(token);
        click(safety.findViewById(R.id.rl_pay_psd));
        SetPayPsdActivity set = open(safety, SetPayPsdActivity.class);
        waitUntil(() -> text(set, R.id.tv_set).equals("修改支付密码"));
        click(set.findViewById(R.id.tv_set));
        InputPayPsdActivity input = open(set, InputPayPsdActivity.class);
        assertEquals("请输入旧密码", text(input, R.id.lb));
        // A wrong old PIN keeps the old-PIN prompt and shows an error hint.
        enterPin(input, "246800");
        waitUntil(() -> text(input, R.id.tv_hint).equals("密码输入错误"));
        enterPin(input, "135790");
        waitUntil(() -> text(input, R.id.lb).equals("请设置新密码"));
        // The new PIN is entered twice; after the first entry the label asks for confirmation.
        enterPin(input, "975310");
        assertEquals("请再次输入确认密码", text(input, R.id.lb));
        enterPin(input, "975310");
        toast("设置成功");
        assertTrue(pinIsRight(token, "975310"));
    }

    @Test
    public void aSequentialRepeatedOrMismatchedPinIsRefused() throws Exception {
        String token = loginNewUser();
        ServerState.setRealName(server, user(token).get("userMobile").getAsString(), "张三");
        // The screen is opened directly here, since only the real name set by the server matters
        // for this case.
        SetPayPsdActivity set = Robolectric.buildActivity(SetPayPsdActivity.class).setup().get();
        waitUntil(() -> text(set, R.id.tv_set).equals("设置支付密码"));
        click(set.findViewById(R.id.tv_set));
        InputPayPsdActivity input = open(set, InputPayPsdActivity.class);
        // Each refused PIN shows its own hint: a run of consecutive digits and a run of one
        // repeated digit are both rejected before confirmation.
        enterPin(input, "123456");
        assertEquals("不能是连续数字", text(input, R.id.tv_hint));
        enterPin(input, "888888");
        assertEquals("不能是重复数字", text(input, R.id.tv_hint));
        enterPin(input, "135790");
        assertEquals("请再次输入确认密码", text(input, R.id.lb));
        // A confirmation that differs sends the screen back to the first prompt, and nothing is
        // saved on the server.
        enterPin(input, "135791");
        assertEquals("两次密码输入不一致，请重新输入", text(input, R.id.tv_hint));
        assertEquals("请设置密码", text(input, R.id.lb));
        assertFalse(call("api/realName/shiFouSheZhiTraderPassword", token, "{}").get("status").getAsBoolean());
    }

    @Test
    public void withoutRealNameTheTradePasswordCannotBeSet() throws Exception {
        String token = loginNewUser();
        AccountAndSafetyActivity safety = safety(token);
        click(safety.findViewById(R.id.rl_pay_psd));
        // Without a real name the screen shows a dialog instead of starting the PIN screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("您还未实名认证，请实名认证通过后设置", dialog.getContentView().getText().toString());
        assertNull(shadowOf(safety).peekNextStartedActivity());
    }

    // ---- forgotten trade password ----

    @Test
    public void aForgottenTradePasswordIsResetWithTheIdNumberAndACode() throws Exception {
        String token = loginNewUser();
        String phone = user(token).get("userMobile").getAsString();
        String id = idNumber();
        ServerState.readyToPayFromBalance(server, phone, id, "135790");
        SetPayPsdActivity set = Robolectric.buildActivity(SetPayPsdActivity.class).setup().get();
        waitUntil(() -> set.findViewById(R.id.tv_forget).getVisibility() == View.VISIBLE);
        click(set.findViewById(R.id.tv_forget));
        ForgetTradePsdActivity forget = open(set, ForgetTradePsdActivity.class);
        // A fresh idNumber() never matches the one stored for the user, so the check fails.
        type(forget, R.id.et_id, idNumber());
        click(forget.findViewById(R.id.btn_next));
        toast("证件号码与实名信息不符");
        type(forget, R.id.et_id, id);
        click(forget.findViewById(R.id.btn_next));
        // The account line masks the phone: the first three digits, four asterisks, then
        // everything from the eighth digit on.
        waitUntil(() -> text(forget, R.id.tv_account).equals("手机号：" + phone.substring(0, 3) + "****" + phone.substring(7)));
        click(forget.findViewById(R.id.btn_get_code));
        passCaptcha(forget);
        toast("发送成功");
        type(forget, R.id.sms_code, server.lastCode(phone));
        click(forget.findViewById(R.id.btn_next));
        InputPayPsdActivity input = open(forget, InputPayPsdActivity.class);
        // The default passed is true, so the test passes only if the extra is present and false,
        // which sends the PIN screen straight to setting a new PIN without asking for an old one.
        assertFalse(input.getIntent().getBooleanExtra("haveSetPsd", true));
        enterPin(input, "975310");
        enterPin(input, "975310");
        toast("设置成功");
        assertTrue(pinIsRight(token, "975310"));
    }

    // ---- helpers ----

    private static final AtomicInteger SERIAL = new AtomicInteger(500);
    /**
     * Phone numbers start above 13600000000, so the first one handed out is 13600000001.
     */
    private static final AtomicLong NEW_PHONES = new AtomicLong(13600000000L);

    /** A resident ID number not used before in this run (born 1995-06-15 in Shenzhen). */
    private static String idNumber() {
        // SERIAL starts at 500, so while it stays below 1000 it adds exactly three digits and the
        // prefix plus serial makes the 17 characters withCheck reads.
        return withCheck("44030519950615" + SERIAL.incrementAndGet());
    }

    /** The 17 digits with their ISO 7064 MOD 11-2 check character. */
    private static String withCheck(String digits) {
        // Each of the 17 digits is multiplied by its weight and the products are summed.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (digits.charAt(i) - '0') * weights[i];
        // The sum modulo 11 indexes the table, so a remainder of 0 gives '1', 2 gives 'X' and 10
        // gives '2'.
        return digits + "10X98765432".charAt(sum % 11);
    }


    /** A new user, logged in, whose real-name fee the payment service has reported paid. */
    private static String feePaidUser() throws Exception {
        // The fee is marked paid on the server directly, skipping the pay screen.
        String token = loginNewUser();
        ServerState.payRealNameFee(server, user(token).get("userMobile").getAsString());
        return token;
    }

    /**
     * Opens the profile as a fresh activity each time, so its data is reloaded from the server.
     */
    private static MyInfoActivity myInfo(String token) throws Exception {
        String name = user(token).get("userName").getAsString();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // Waits until the screen shows the server's nickname and a non-empty real-name state, so
        // callers read loaded values and not placeholders.
        waitUntil(() -> value(info, R.id.sb_nickname).equals(name) && !value(info, R.id.sb_real_name).isEmpty());
        return info;
    }

    /**
     * The current user record for a token, read again from the server on every call.
     */
    private static JsonObject user(String token) throws Exception {
        return call("api/user/echoUserInfo", token, "{}").getAsJsonObject("user");
    }

    /** Clicks a view, then lets the main looper run (ButterKnife ignores a second click before that). */
    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    /** A SettingBar reacts to taps on its row. */
    private static void tapBar(Activity a, int id) {
        // The bar's click listener sits on its inner row view with id parent, not on the bar
        // itself.
        click(a.findViewById(id).findViewById(R.id.parent));
    }

    private static String value(Activity a, int id) {
        // Reads the right-hand text of a SettingBar, where these screens show the current value.
        return ((SettingBar) a.findViewById(id)).getRightTextView().getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The screen the activity started next, created as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Fails if the screen started anything other than the given class.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        // Waits for the launch, then removes it from the queue, so each started activity can be
        // consumed only once.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static JsonObject login(String account, String password) throws Exception {
        return call("api/admin/userLogin", null, "{\"user_mobile\":\"" + account + "\",\"user_password\":\"" + password + "\"}");
    }

    /** Account and safety, opened from the profile as the user does. */
    private static AccountAndSafetyActivity safety(String token) throws Exception {
        // Each call opens a new profile and a new safety screen, so values shown reflect the
        // server at that moment.
        MyInfoActivity info = myInfo(token);
        tapBar(info, R.id.sb_account);
        return open(info, AccountAndSafetyActivity.class);
    }

    /** Taps the real-name row, picks the document in the bottom sheet and returns its form. */
    private static <T extends Activity> T chooseDocument(MyInfoActivity info, int row, Class<T> form) {
        tapBar(info, R.id.sb_real_name);
        // The bottom sheet with the document rows appears inside the profile only after the fee
        // check comes back.
        waitUntil(() -> info.findViewById(R.id.btn_ok) != null);
        click(info.findViewById(row));
        click(info.findViewById(R.id.btn_ok));
        return open(info, form);
    }

    private static void fillIdCard(RealNameFillActivity form, String name, String id) throws Exception {
        type(form, R.id.et_name, name);
        type(form, R.id.et_id, id);
        // The WeChat ID is built from the last six characters of the ID number, so it differs
        // between users.
        type(form, R.id.et_wechat_id, "wx" + id.substring(12));
        pickPhoto(form, R.id.iv_take_front);
        pickPhoto(form, R.id.iv_take_back);
        pickPhoto(form, R.id.iv_take_hold);
    }

    /** Fills a photo slot from the album with a picture of the document; returns its path. */
    private static String pickPhoto(Activity form, int slot) throws Exception {
        click(form.findViewById(slot));
        // The photo slot opens a choose-image dialog, and its from-file button launches the album
        // pick.
        click(((RxDialogChooseImage) ShadowDialog.getLatestDialog()).getFromFileView());
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file name includes the slot id, so the three photos of one form don't overwrite each
        // other.
        File photo = new File(form.getCacheDir(), "document" + slot + ".jpg");
        ImageIO.write(new BufferedImage(700, 500, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picked file is returned as a file Uri, as an album would return its selection.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo.getPath();
    }

    /** Registers an account with the invite code and returns its token. */
    private static String inviteeOf(String inviteCode) throws Exception {
        String phone = String.valueOf(NEW_PHONES.incrementAndGet());
        // Requesting an SMS code first lets the server record one for the phone, which
        // registration then needs.
        call("api/admin/smsPhoneValidate", null, "{\"user_mobile\":\"" + phone + "\"}");
        call("api/admin/userRegister", null, "{\"user_mobile\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone)
                + "\",\"user_password\":\"abc12345\",\"invite_code\":\"" + inviteCode + "\"}");
        return login(phone, "abc12345").get("token").getAsString();
    }

    /**
     * Checked exceptions are wrapped in AssertionError so waitUntil conditions, which are lambdas,
     * can call this.
     */
    private static JsonObject inviterAsSeenBy(String token) {
        try {
            return call("api/team/findInviterByUserId", token, "{}").getAsJsonObject("inviter");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the server's ifBind value; the tests expect 1 after binding and 0 after unbinding.
     */
    private static int weChatBound(String token) throws Exception {
        return call("api/wechatLogin/getWechatInfo", token, "{}").getAsJsonObject("wechatInfo").get("ifBind").getAsInt();
    }

    /**
     * Asks the server whether the PIN matches the stored trade password, without going through any
     * screen.
     */
    private static boolean pinIsRight(String token, String pin) throws Exception {
        return call("api/realName/checkTraderPassword", token, "{\"traderPassword\":\"" + pin + "\"}").get("right").getAsBoolean();
    }

    /** Types the PIN on the screen's number pad. */
    private static void enterPin(Activity a, String pin) {
        ViewGroup pad = a.findViewById(R.id.pin_lock_view);
        // Each digit's key is clicked in order, and the looper is run once after the whole PIN so
        // the screen handles the full entry.
        for (char digit : pin.toCharArray()) key(pad, String.valueOf(digit)).performClick();
        waitUntil(() -> true);
    }

    /**
     * Searches the pad row by row for the key whose text equals the digit; every child of every
     * row must be a TextView or the cast fails.
     */
    private static View key(ViewGroup pad, String digit) {
        for (int r = 0; r < pad.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) pad.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++)
                if (((TextView) row.getChildAt(c)).getText().toString().equals(digit)) return row.getChildAt(c);
        }
        // A missing key fails the test instead of returning null.
        throw new AssertionError("no key " + digit);
    }

    /** Drags the slider of the captcha the screen opened and hands its answer back. */
    private static void passCaptcha(Activity caller) {
        Intent started = started(caller, TCaptchaPopupActivity.class);
        TCaptchaPopupActivity captcha = Robolectric.buildActivity(TCaptchaPopupActivity.class, started).setup().get();
        // The captcha's own layout sits as the first child of the content frame, and its second
        // child is the slider.
        ViewGroup root = (ViewGroup) ((ViewGroup) captcha.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) root.getChildAt(1)).setProgress(100);
        // The captcha's result code and intent are passed to the caller's onActivityResult, which
        // then sends the SMS code.
        shadowOf(caller).receiveResult(started, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
    }

    /** The file behind a Uri the app shares through its FileProvider (external-path "." named "external"). */
    private static File shared(Uri uri) {
        // Only Uris from the app's own provider are resolved; the path after the first "/external"
        // segment is taken relative to external storage, so "/external/a.jpg" maps to a.jpg in
        // that directory.
        assertEquals("com.peldetec.shop.fileProvider", uri.getAuthority());
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external".length()));
    }

    /** The phone's crop screen: the centre square of the picture, scaled to outputX x outputY, saved to EXTRA_OUTPUT. */
    private static void systemCrop(Intent crop) throws Exception {
        BufferedImage picture = ImageIO.read(shared(crop.getData()));
        // The largest centred square is used: a 640x480 picture gives side 480.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        // The requested output size comes from outputX and outputY, falling back to the square's
        // side when either extra is missing.
        int w = crop.getIntExtra("outputX", side), h = crop.getIntExtra("outputY", side);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The square starts at ((640-480)/2, (480-480)/2) = (80, 0) for a 640x480 picture and is
        // scaled into the full w x h output.
        out.createGraphics().drawImage(picture.getSubimage((picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side), 0, 0, w, h, null);
        // The result is written to the path of the Uri given as EXTRA_OUTPUT, where the app reads
        // its cropped avatar.
        ImageIO.write(out, "jpg", new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
    }
}
