/*
 * Drives the login, register, password reset and log-out screens under Robolectric against the
 * test server, checking toasts, the stored token and what the server then reports. Helpers type
 * into fields, click and let the main looper run, find a fragment's page, and pass the captcha
 * popup by feeding its result back. Another helper asks the server directly who a token belongs
 * to. Accounts from registerNewUser log in with "abc12345", and fresh unused numbers come from a
 * shared counter.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.Fragment.LoginFragment;
import com.peldetec.shop.Fragment.RegisterFragment;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.wxapi.WXEntryActivity;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicLong;

/** Account: log in by password, SMS code or WeChat; register; reset the password; log out. */
public class AccountTest extends AppTestBase {

    /**
     * incrementAndGet hands out 13700000001, then 13700000002 and so on, so each test that needs
     * an unregistered number gets a different one within the run.
     */
    private static final AtomicLong NEW_PHONES = new AtomicLong(13700000000L);

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View page, int id, String s) {
        ((EditText) page.findViewById(id)).setText(s);
    }

    /** Clicks a view, then lets the main looper run (ButterKnife ignores a second click before that). */
    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /**
     * Returns the root view of the first fragment of the given class that the login screen's
     * fragment manager holds, and fails the test if none is there.
     */
    private static <T extends Fragment> View page(LoginAcitivity login, Class<T> type) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    /** Drags the slider of the captcha the screen opened and hands its answer back. */
    private static void passCaptcha(Activity caller) {
        // Peeking leaves the request in the queue until the get on the next line takes it.
        waitUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(TCaptchaPopupActivity.class.getName(), started.intent.getComponent().getClassName());
        TCaptchaPopupActivity captcha = Robolectric.buildActivity(TCaptchaPopupActivity.class, started.intent).setup().get();
        // The popup's first content child holds the slider at index 1; progress 100 is a drag to
        // the end, and the popup's result code and intent are read back right after.
        ViewGroup root = (ViewGroup) ((ViewGroup) captcha.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) root.getChildAt(1)).setProgress(100);
        // receiveResult delivers the popup's answer to the caller's onActivityResult, as a
        // finished popup would.
        shadowOf(caller).receiveResult(started.intent, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
    }

    /** The logged-in account as the server sees the stored token. */
    private static String sessionAccount() throws Exception {
        // Reads user.userMobile from the server's answer for the token stored after the screen's
        // login.
        return call("api/user/echoUserInfo", PrefTool.getString("token"), "{}").getAsJsonObject("user").get("userMobile").getAsString();
    }

    private static JsonObject login(String account, String password) throws Exception {
        return call("api/admin/userLogin", null, "{\"user_mobile\":\"" + account + "\",\"user_password\":\"" + password + "\"}");
    }

    private static void loggedInToImAs(String userId) {
        // IM login runs asynchronously, so this polls until the IM manager reports this user.
        waitUntil(() -> userId.equals(TIMManager.getInstance().getLoginUser()));
    }

    // ---- password login ----

    @Test
    public void passwordLoginStoresTheSessionAndLogsInToIm() throws Exception {
        String phone = registerNewUser();
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View page = page(login, LoginFragment.class);
        type(page, R.id.et_phone, phone);
        type(page, R.id.et_password, "abc12345");
        click(page, R.id.bt_login);
        toast("登录成功");
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
        assertEquals(phone, sessionAccount());
        // The IM identity is the stored user id, not the phone.
        loggedInToImAs(PrefTool.getString("userid"));
    }

    @Test
    public void aWrongPasswordOrAnUnknownAccountIsRefused() throws Exception {
        String phone = registerNewUser();
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View page = page(login, LoginFragment.class);
        type(page, R.id.et_phone, phone);
        // Differs from the real password in the last digit.
        type(page, R.id.et_password, "abc12346");
        click(page, R.id.bt_login);
        toast("账号或密码错误");
        // A number from the counter that nobody registered; the wrong password stays in its field.
        type(page, R.id.et_phone, String.valueOf(NEW_PHONES.incrementAndGet()));
        click(page, R.id.bt_login);
        toast("账号未注册");
        assertFalse(login.isFinishing());
        // Neither refusal stored a token.
        assertEquals("", PrefTool.getString("token"));
    }

    /** Paying for another account: the login screen drops the current session and offers that account. */
    @Test
    public void switchingAccountDropsTheOldSession() throws Exception {
        loginNewUser();
        String other = registerNewUser();
        // The screen fills the phone field from accountId and, given return, drops the session
        // that loginNewUser stored, as the two asserts below check.
        Intent intent = new Intent().putExtra("return", true).putExtra("accountId", other);
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class, intent).setup().get();
        View page = page(login, LoginFragment.class);
        assertEquals(other, ((EditText) page.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("", PrefTool.getString("token"));
        type(page, R.id.et_password, "abc12345");
        click(page, R.id.bt_login);
        toast("登录成功");
        assertEquals(other, sessionAccount());
    }

    // ---- SMS-code login ----

    private static View smsLoginPage(String phone) {
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View page = page(login, LoginFragment.class);
        // tv_switch turns the page to SMS mode, showing the code row.
        click(page, R.id.tv_switch);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sms).getVisibility());
        type(page, R.id.et_phone, phone);
        click(page, R.id.bt_get_sms);
        // Asking for a code opens the captcha first; the code is sent only after it is passed.
        passCaptcha(login);
        toast("发送成功");
        return page;
    }

    @Test
    public void smsCodeLoginAfterTheCaptcha() throws Exception {
        String phone = registerNewUser();
        View page = smsLoginPage(phone);
        // The send button stays disabled once a code has gone out.
        assertFalse(page.findViewById(R.id.bt_get_sms).isEnabled());
        // server.lastCode reads the code the test server most recently issued to that phone.
        type(page, R.id.et_sms, server.lastCode(phone));
        click(page, R.id.bt_login);
        toast("登录成功");
        assertEquals(phone, sessionAccount());
        loggedInToImAs(PrefTool.getString("userid"));
    }

    @Test
    public void aWrongOrUsedCodeIsRefused() throws Exception {
        String phone = registerNewUser();
        View page = smsLoginPage(phone);
        String code = server.lastCode(phone);
        // Picks a six-digit code that cannot equal the real one.
        type(page, R.id.et_sms, code.equals("000000") ? "000001" : "000000");
        click(page, R.id.bt_login);
        toast("验证码错误");
        // After a wrong try, the real code still works.
        type(page, R.id.et_sms, code);
        click(page, R.id.bt_login);
        toast("登录成功");

        // Clearing preferences drops the session, so the same code is tried on a fresh screen; it
        // is refused, so a code serves one login.
        PrefTool.clear();
        LoginAcitivity again = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View second = page(again, LoginFragment.class);
        click(second, R.id.tv_switch);
        type(second, R.id.et_phone, phone);
        type(second, R.id.et_sms, code);
        click(second, R.id.bt_login);
        toast("验证码错误");
        assertEquals("", PrefTool.getString("token"));
    }

    // ---- WeChat login ----

    /** WeChat answers the login request with an authorisation code, as the SDK hands it to WXEntryActivity. */
    private static void weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is WeChat's success code.
        resp.errCode = 0;
        resp.code = code;
        // Calls onResp directly on a created WXEntryActivity, bypassing the SDK's intent handling.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void weChatLoginBindsAPhoneOnceThenLogsStraightIn() throws Exception {
        String phone = registerNewUser();
        ActivityController<LoginAcitivity> first = Robolectric.buildActivity(LoginAcitivity.class).setup();
        LoginAcitivity login = first.get();
        View page = page(login, LoginFragment.class);
        click(page, R.id.tv_wechat);
        // No WeChat app is installed under Robolectric, so tapping the button only toasts; the
        // answer is then simulated.
        toast("您还未安装微信");

        // With WeChat on the phone: an openId bound to no account asks for a phone first.
        weChatAuthorises("w" + phone);
        // The same LoginFragment page switches to binding mode, renaming the login button.
        toast("请绑定手机号");
        assertEquals("绑定手机并登录", ((TextView) page.findViewById(R.id.bt_login)).getText().toString());
        type(page, R.id.et_phone, phone);
        click(page, R.id.bt_get_sms);
        passCaptcha(login);
        toast("发送成功");
        type(page, R.id.et_sms, server.lastCode(phone));
        click(page, R.id.bt_login);
        toast("登录成功");
        assertEquals(phone, sessionAccount());
        String token = PrefTool.getString("token");
        // The server now reports ifBind 1 for the account behind the new token.
        assertEquals(1, call("api/wechatLogin/getWechatInfo", token, "{}").getAsJsonObject("wechatInfo").get("ifBind").getAsInt());

        // Destroying the first screen and clearing preferences leaves the new screen as the only
        // one open, with no session.
        first.destroy();
        PrefTool.clear();
        LoginAcitivity again = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        // The same code stands for the same WeChat user, now bound, so login goes straight through
        // without asking for a phone.
        weChatAuthorises("w" + phone);
        toast("登录成功");
        assertTrue(again.isFinishing());
        assertEquals(phone, sessionAccount());
    }

    // ---- register ----

    private static View registerPage(LoginAcitivity login) {
        // The first child of the tab widget is its strip of tabs; clicking the second selects page
        // 1 of the view pager, the register page.
        ViewGroup tabs = (ViewGroup) login.tab.getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, login.vp.getCurrentItem());
        return page(login, RegisterFragment.class);
    }

    @Test
    public void registerWithCaptchaCodeInviteCodeAndAgreementThenLandOnTheLoginTab() throws Exception {
        String inviter = registerNewUser();
        // The inviter's invite code comes from the user object of a direct login.
        String inviteCode = login(inviter, "abc12345").getAsJsonObject("user").get("inviteCode").getAsString();
        String phone = String.valueOf(NEW_PHONES.incrementAndGet());
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View page = registerPage(login);
        type(page, R.id.et_phone, phone);
        click(page, R.id.bt_get_sms);
        passCaptcha(login);
        toast("发送成功");
        type(page, R.id.et_sms, server.lastCode(phone));
        type(page, R.id.et_password, "pass6789");
        type(page, R.id.et_invite, inviteCode);
        click(page, R.id.tv_agreement);
        // Tapping the agreement link starts AgreementActivity, which is built from that intent to
        // check its text.
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        Activity text = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        assertTrue(visibleTexts(text.getWindow().getDecorView()).contains("用户使用协议"));
        ((CheckBox) page.findViewById(R.id.cb_read)).setChecked(true);
        click(page, R.id.bt_register);
        toast("注册成功");
        // After registering, the screen moves back to the login tab, in both the pager and the tab
        // strip.
        waitUntil(() -> login.vp.getCurrentItem() == 0);
        assertEquals(0, login.tab.getCurrentTab());

        // The new account logs in with the chosen password, and the server names the inviter as
        // its inviter.
        String token = login(phone, "pass6789").get("token").getAsString();
        String inviterName = login(inviter, "abc12345").getAsJsonObject("user").get("userName").getAsString();
        assertEquals(inviterName, call("api/team/findInviterByUserId", token, "{}").getAsJsonObject("inviter").get("userName").getAsString());
    }

    @Test
    public void anAccountAlreadyRegisteredIsSentToTheLoginTab() throws Exception {
        String phone = registerNewUser();
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View page = registerPage(login);
        type(page, R.id.et_phone, phone);
        click(page, R.id.bt_get_sms);
        // The registered number is caught when asking for a code, before any captcha, which the
        // null check below confirms.
        toast("您已经注册，请直接登录");
        waitUntil(() -> login.vp.getCurrentItem() == 0);
        assertNull(shadowOf(login).peekNextStartedActivityForResult());
    }

    @Test
    public void anUncheckedAgreementOrABadInviteCodeStopsTheRegistration() throws Exception {
        String phone = String.valueOf(NEW_PHONES.incrementAndGet());
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        View page = registerPage(login);
        type(page, R.id.et_phone, phone);
        click(page, R.id.bt_get_sms);
        passCaptcha(login);
        toast("发送成功");
        type(page, R.id.et_sms, server.lastCode(phone));
        type(page, R.id.et_password, "pass6789");
        type(page, R.id.et_invite, "NOSUCHCODE");
        // The agreement is checked before the invite code: with both wrong, only the agreement
        // prompt shows.
        click(page, R.id.bt_register);
        toast("请先阅读用户使用协议");
        ((CheckBox) page.findViewById(R.id.cb_read)).setChecked(true);
        click(page, R.id.bt_register);
        toast("邀请码不存在");
        // A refused registration stays on the register tab.
        assertEquals(1, login.vp.getCurrentItem());
        // Still a new account on the server.
        call("api/inviteRecord/checkUserNewUser", null, "{\"user_mobile\":\"" + phone + "\"}");
    }

    // ---- reset the login password ----

    @Test
    public void resetTheForgottenPasswordWithACode() throws Exception {
        String phone = registerNewUser();
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        // Clicked without waiting, since only the started intent is read next.
        page(login, LoginFragment.class).findViewById(R.id.tv_forget).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), next.getComponent().getClassName());
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, next).setup().get();
        // Views on this screen are found through its decor view.
        View screen = forget.getWindow().getDecorView();
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.bt_get_sms);
        passCaptcha(forget);
        toast("发送成功");
        type(screen, R.id.et_sms, server.lastCode(phone));
        type(screen, R.id.et_password, "newpass1");
        type(screen, R.id.et_password_again, "newpass1");
        click(screen, R.id.bt_finish);
        toast("修改成功");
        assertTrue(forget.isFinishing());
        // The login helper raises AssertionError on a refusal, so this line passes only if the new
        // password works, and the next line shows the old one is refused.
        login(phone, "newpass1");
        assertTrue(assertThrows(AssertionError.class, () -> login(phone, "abc12345")).getMessage().contains("账号或密码错误"));
    }

    // ---- log out ----

    @Test
    public void logOutClearsTheSessionAndImAndReturnsToTheMall() throws Exception {
        loginNewUser();
        String userId = PrefTool.getString("userid");
        // IM login is started by hand here so that log-out has an IM session to end.
        IMInit.getInstance().initIM(userId);
        loggedInToImAs(userId);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(info.getWindow().getDecorView(), R.id.bt_exit);
        // Log-out asks for confirmation in a dialog, and pressing its sure button logs out.
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", dialog.getContentView().getText().toString());
        dialog.getSureView().performClick();
        // Lets the main looper run the log-out work queued by the click.
        waitUntil(() -> true);
        assertEquals("", PrefTool.getString("token"));
        assertEquals("", TIMManager.getInstance().getLoginUser());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), next.getComponent().getClassName());
        // The mall starts in a new task that replaces the old one, so the back stack holds no
        // logged-in screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
