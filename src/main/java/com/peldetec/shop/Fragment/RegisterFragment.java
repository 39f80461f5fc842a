/*
 * Runs the registration screen in two call chains that share the form fields and the device IP
 * read in initData. The get-code button checks the account text and asks the server whether it is
 * already registered. If the server answers with code 100, a captcha activity opens, and its
 * result requests an email code for input containing "@" or an SMS code otherwise. The register
 * button validates the form locally, checks the invite code if one was typed, then the
 * verification code, then posts the registration. Each step starts the next only from its success
 * callback. The fragment registers on EventBus in initData and unregisters in onDestroyView.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.AgreementActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.bt_register)
    Button btRegister;
    Unbinder unbinder;
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_wxnumber)
    EditText etWxnumber;
    /**
     * Filled once in initData and sent as the ip value with every code request; until then it
     * holds Java's default null.
     */
    String ip;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_register;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view that super returned, so the bound fields point into this fragment's
        // layout; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ip = IPUtils.getIPAddress(getActivity().getApplicationContext());
        // Paired with the unregister in onDestroyView; without it, onMessageEvent never receives
        // "DISMISS".
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.bt_register, R.id.bt_get_sms, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                registerUser();
                break;
            case R.id.bt_get_sms:
                // Only the exact string "OK" lets the request go ahead; any other return value is
                // shown to the user as the error message.
                String result = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (result.equals("OK")) {
                    verifyRegister();
                } else {
                    ToastUtils.showToast(getContext(), result);
                }
                break;

            case R.id.tv_agreement:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
        }
    }

    /**
     * 验证号码前是否注册
     */
    private void verifyRegister() {
        // JSONObject.quote escapes the trimmed input, so quotes or backslashes typed into the
        // field cannot break this hand-built JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"user_mobile\":" + JSONObject.quote(etPhone.getText().toString().trim()) + "}");
        GlobalLication.getlication().getApi().verifyRegister(requestBody).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    // Code 100 is the only answer that leads to the captcha. Any other code inside
                    // a 200 response is treated as already registered and posts "SUCCEED", the
                    // same event a finished registration posts.
                    if (response.body().getCode() != 100) {
                        ToastUtils.showToast(getActivity(), "您已经注册，请直接登录");
                        EventBus.getDefault().post("SUCCEED");
                    } else {
                        showTCaptchaDialog();
                    }
                } else {
                    // Non-200 HTTP statuses and transport failures in onFailure show the same
                    // message.
                    ToastUtils.showToast(getActivity(), "连接异常");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtils.showToast(getActivity(), "连接异常");
            }
        });
    }

    /**
     * 注册
     */
    private void registerUser() {
        // The checks run in order and the first failure returns with a toast. For example, a
        // password typed as " abc12 " trims to 5 characters and is rejected, even though register
        // later sends the untrimmed text.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请输入正确的手机号");
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
            ToastUtils.showToast(getActivity(), "请输入短信验证码");
            return;
        }
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(getActivity(), "密码长度至少6位");
            return;
        }
        if (!cbRead.isChecked()) {
            ToastUtils.showToast(getActivity(), "请先阅读用户使用协议");
            return;
        }
        // A blank invite field skips the invite request and goes straight to the code check.
        // Otherwise checkInviteCode runs first and calls checkSmsCode only from its success
        // callback.
        if (TextUtils.isEmpty(etInvite.getText().toString().trim())) {
            checkSmsCode();
        } else {
            checkInviteCode();
        }

    }

    /**
     * 显示滑块验证码窗口
     */
    private void showTCaptchaDialog() {
        Intent captchaIntent = new Intent(getActivity(), TCaptchaPopupActivity.class);
        captchaIntent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        // Request code 100 is the value onActivityResult matches to recognise this captcha's
        // result.
        startActivityForResult(captchaIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收验证结果
        if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
            JSONObject res_json = null;
            try {
                res_json = new JSONObject(data.getStringExtra("retJson"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int ret = 0;
            try {
                ret = res_json.getInt("ret");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A ret value of 0 continues with a code request that carries the captcha's ticket and
            // randstr values plus the stored ip.
            if (ret == 0) {
                Logger.i("activity 验证码成功");
                // The same input field holds either a phone number or an email address; containing
                // "@" is the only test that picks the email endpoint.
                if (etPhone.getText().toString().trim().contains("@")) {
                    try {
                        getEmailCode(res_json.getString("ticket"), res_json.getString("randstr"), ip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "获取验证码失败");
                    }
                } else {
                    try {
                        getSmsCode(res_json.getString("ticket"), res_json.getString("randstr"), ip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "获取验证码失败");
                    }

                }

            }
        }

    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode(String ticket, String randomStr, String clientIp) {
        // Uses a raw Map that JSONObject turns into the body, so values keep their types; the key
        // here is randomStr, while the captcha result uses randstr.
        Map map = new HashMap();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", clientIp);
        map.put("oldOrNew", "1");
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getSMSCode(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "发送成功");
                // The countdown on the get-code button starts only after the server reports
                // success. It uses 60 * 1000 here, against 2 * 60 * 1000 on the email path.
                SMSTimerUtils smsTimerUtils = new SMSTimerUtils(btGetSms, 60 * 1000, 100);
                smsTimerUtils.start();
            }
        });
    }

    /**
     * 验证短信验证码，验证通过则注册
     */
    private void checkSmsCode() {
        // register() is reached only through this succeed override; the DataCallBack base decides
        // which responses count as success.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"user_mobile\":" + JSONObject.quote(etPhone.getText().toString().trim()) + ",\"code\":" + JSONObject.quote(etSms.getText().toString().trim()) + "}");
        GlobalLication.getlication().getApi().checkSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                register();
            }
        });

    }

    /**
     * 获取邮箱验证码
     */
    private void getEmailCode(String ticket, String randomStr, String clientIp) {
        // Unlike the SMS path, the timer starts before the request is sent, so it runs even when
        // sending fails.
        SMSTimerUtils smsTimerUtils = new SMSTimerUtils(btGetSms, 2 * 60 * 1000, 100);
        smsTimerUtils.start();
        Map map = new HashMap();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", clientIp);
        map.put("oldOrNew", "1");
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getEmailCode(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "发送成功");
            }
        });
    }

    /**
     * 验证邮箱验证码，验证通过则注册
     */
    private void checkEmailCode() {
        // Builds the same body and calls the same checkSMSCode endpoint as checkSmsCode.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"user_mobile\":" + JSONObject.quote(etPhone.getText().toString().trim()) + ",\"code\":" + JSONObject.quote(etSms.getText().toString().trim()) + "}");
        GlobalLication.getlication().getApi().checkSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                register();
            }
        });

    }

    @OnClick(R.id.tv_agreement)
    public void onViewClicked() {


    }

    /**
     * 验证邀请码
     */
    private void checkInviteCode() {
        // The invite text is sent untrimmed, although registerUser tests it for emptiness after
        // trimming. Success chains into checkSmsCode.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"inviteCode\":" + JSONObject.quote(etInvite.getText().toString()) + "}");
        GlobalLication.getlication().getApi().checkInviteCode(requestBody).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                checkSmsCode();
            }
        });
    }

    /**
     * 注册
     */
    private void register() {

        // Only the phone number is trimmed. Password, invite code, WeChat id and code are sent
        // exactly as typed, and phoneType is the integer 1 rather than a string.
        Map map = new HashMap();
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("user_password", etPassword.getText().toString());
        map.put("invite_code", etInvite.getText().toString());
        map.put("wechat_id", etWxnumber.getText().toString());
        map.put("code", etSms.getText().toString());
        map.put("phoneType", 1);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().register(body).enqueue(new DataCallBack<BaseBean>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getActivity(), "注册成功");
                // Posts the same "SUCCEED" event used when the account turns out to be registered
                // already.
                EventBus.getDefault().post("SUCCEED");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and click listeners.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only the string "DISMISS" is acted on, and other strings fall
     * through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }
}
