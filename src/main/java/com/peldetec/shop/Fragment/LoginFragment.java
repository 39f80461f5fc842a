/*
 * Logs a user in by password, by a code sent to a phone or email, or through WeChat. A code
 * request first passes through a captcha activity, and its result, matched on request code 100,
 * triggers getCode. The WeChat path is driven by events: the WeChat button starts authorization, a
 * "WECHAT_BIND" event calls wechatLogin, and an empty token in the reply switches the screen into
 * bind mode. In bind mode, getting a code runs checkWechatBind first, and the login button sends
 * the phone, the code and the saved WeChat profile to checkAccountInfo. Every successful path ends
 * in loginSucceed.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.Bean.WeChatBindMobile;
import com.peldetec.shop.Bean.CheckWechatBind;
import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.ForgetActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.LoginAcitivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录：密码登录、验证码登录、微信登录（未绑定手机时先绑定手机）
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_sms)
    LinearLayout llSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Local IP address, read once in initData and sent with each code request.
     */
    String ip;
    /**
     * 验证码登录模式
     */
    private boolean smsMode = false;
    /**
     * 微信未绑定手机，验证码用于绑定手机
     */
    private boolean wechatBind = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        // Assumes the host is LoginAcitivity; the cast throws if this fragment is placed in any
        // other activity.
        LoginAcitivity activity = (LoginAcitivity) getActivity();
        // 切换账号：先退出当前账号，并填入要切换到的账号
        if (activity.isReturn()) {
            // Clearing preferences removes the stored token and user id before the other account
            // signs in.
            PrefTool.clear();
            etPhone.setText(activity.getAccountId());
        }
    }

    @Override
    protected void initData() {
        ip = IPUtils.getIPAddress(getActivity().getApplicationContext());
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.bt_login, R.id.bt_get_sms, R.id.tv_switch, R.id.tv_forget, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.bt_get_sms:
                // checkAccount returns "OK" for an accepted value and otherwise a message, which
                // becomes the toast.
                String result = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (!result.equals("OK")) {
                    ToastUtils.showToast(getActivity(), result);
                } else if (wechatBind) {
                    checkWechatBind();
                } else {
                    showTCaptchaDialog();
                }
                break;
            case R.id.tv_switch:
                setSmsMode(!smsMode);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(getActivity(), ForgetActivity.class));
                break;
            case R.id.tv_wechat:
                new WeChatHelper(getActivity()).createLoginReq();
                break;
        }
    }

    /**
     * Keeps smsMode and the views in step: code mode shows the code row and hides the password
     * box, and the switch label names the other mode.
     */
    private void setSmsMode(boolean sms) {
        smsMode = sms;
        llSms.setVisibility(sms ? View.VISIBLE : View.GONE);
        etPassword.setVisibility(sms ? View.GONE : View.VISIBLE);
        tvSwitch.setText(sms ? "密码登录" : "验证码登录");
    }

    /**
     * The account goes under user_mobile whether it is a phone or an email, with either code or
     * user_password added by mode. An empty required field stops with a toast before any dialog
     * appears.
     */
    private void login() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请输入手机号或邮箱");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString().trim());
        if (smsMode) {
            if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
                ToastUtils.showToast(getActivity(), "请输入验证码");
                return;
            }
            map.put("code", etSms.getText().toString().trim());
        } else {
            if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                ToastUtils.showToast(getActivity(), "请输入密码");
                return;
            }
            map.put("user_password", etPassword.getText().toString().trim());
        }
        // Shown only after validation passes; onMessageEvent closes it on a "DISMISS" event.
        showDialog();
        if (wechatBind) {
            //绑定手机并登录
            map.put("openId", PrefTool.getString("openId"));
            map.put("wechatNickName", PrefTool.getString("wechat_nickname"));
            map.put("wechatHead", PrefTool.getString("wechat_head"));
            GlobalLication.getlication().getApi().checkAccountInfo(body(map)).enqueue(wechatCallBack());
            return;
        }
        // Both endpoints return the same UserInfo shape, so one callback handles either mode.
        Call<BaseBean<UserInfo>> call = smsMode ? GlobalLication.getlication().getApi().smsLogin(body(map))
                : GlobalLication.getlication().getApi().login(body(map));
        call.enqueue(new DataCallBack<BaseBean<UserInfo>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<UserInfo>> response) {
                UserInfo data = response.body().getData();
                PrefTool.putString("headImage", data.getUser().getUserHead());
                loginSucceed(data.getToken(), data.getUser().getUserId());
            }
        });
    }

    /**
     * 微信登录；未绑定手机时返回的token为空，转为绑定手机
     */
    private void wechatLogin() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("openId", PrefTool.getString("openId"));
        map.put("wechatNickName", PrefTool.getString("wechat_nickname"));
        map.put("wechatHead", PrefTool.getString("wechat_head"));
        GlobalLication.getlication().getApi().getWechatLogin(body(map)).enqueue(wechatCallBack());
    }

    /**
     * Shared by wechatLogin and the bind request. An empty or null token means no phone is bound
     * yet: code mode is forced, the mode switch is hidden so password login can't be chosen, and
     * the login button is relabelled. A token means login completes at once.
     */
    private DataCallBack<BaseBean<WeChatBindMobile>> wechatCallBack() {
        return new DataCallBack<BaseBean<WeChatBindMobile>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<WeChatBindMobile>> response) {
                WeChatBindMobile data = response.body().getData();
                if (TextUtils.isEmpty(data.getToken())) {
                    wechatBind = true;
                    setSmsMode(true);
                    tvSwitch.setVisibility(View.GONE);
                    btLogin.setText("绑定手机并登录");
                    ToastUtils.showToast(getActivity(), "请绑定手机号");
                } else {
                    loginSucceed(data.getToken(), data.getUser().getUserId());
                }
            }
        };
    }

    /**
     * 校验手机号是否已绑定其他微信，通过后再发验证码
     */
    private void checkWechatBind() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString().trim());
        GlobalLication.getlication().getApi().checkWechatBind(body(map)).enqueue(new DataCallBack<BaseBean<CheckWechatBind>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<CheckWechatBind>> response) {
                showTCaptchaDialog();
            }
        });
    }

    /**
     * Saves the token and user id, initializes IM with that id, posts "ADD2CART" and finishes the
     * host activity.
     */
    private void loginSucceed(String token, String userId) {
        PrefTool.putString("token", token);
        PrefTool.putString("userid", userId);
        IMInit.getInstance().initIM(userId);
        ToastUtils.showToast(getActivity(), "登录成功");
        EventBus.getDefault().post("ADD2CART");
        getActivity().finish();
    }

    private RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    private void showTCaptchaDialog() {
        Intent captchaIntent = new Intent(getActivity(), TCaptchaPopupActivity.class);
        captchaIntent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(captchaIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is read, so a cancelled captcha does nothing.
        if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
            try {
                // The captcha reply is JSON in the retJson extra. When ret is 0, its ticket and
                // randstr go to getCode, and a missing key raises JSONException, which is reported
                // as a failed code request.
                JSONObject res = new JSONObject(data.getStringExtra("retJson"));
                if (res.getInt("ret") == 0) {
                    getCode(res.getString("ticket"), res.getString("randstr"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(getActivity(), "获取验证码失败");
            }
        }
    }

    /**
     * 获取短信验证码，输入邮箱时获取邮箱验证码
     */
    private void getCode(String ticket, String randomStr) {
        String account = etPhone.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("user_mobile", account);
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");
        Call<BaseBean> call = account.contains("@") ? GlobalLication.getlication().getApi().getEmailCode(body(map))
                : GlobalLication.getlication().getApi().getSMSCode(body(map));
        call.enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "发送成功");
                // The countdown on the button starts only after the server accepts the request, so
                // a failed send leaves the button unchanged.
                new SMSTimerUtils(btGetSms, 60 * 1000, 100).start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "DISMISS":
                dismissDialog();
                break;
            case "WECHAT_BIND":
                //微信授权回来（WXEntryActivity已存入openId、昵称、头像）
                wechatLogin();
                break;
        }
    }
}
