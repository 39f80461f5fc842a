/*
 * Lets a user reset their login password in two stages, using either a phone number or an email
 * address. Tapping the get-code button first checks the account format and then opens a captcha
 * popup. onActivityResult uses the popup's ticket and random string to request a code, by email if
 * the account contains "@" and by SMS otherwise. Tapping finish validates the form locally, then
 * checkSmsCode posts the code, and only when that succeeds does amend post the new password.
 * initData reads the device IP once into the ip field, and both code requests send it.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Filled by initData and sent as the ip field of both the email-code and the SMS-code request.
     */
    String ip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.forget_password));
    }

    @Override
    protected void initData() {
        ip = IPUtils.getIPAddress(getApplicationContext());
    }

    @OnClick({R.id.iv_back, R.id.bt_get_sms, R.id.bt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_get_sms:
                // AccountCheckUtils returns the literal string "OK" for a well-formed account; any
                // other returned string is a message that is shown to the user as is.
                String msg = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (msg.equals("OK")){
                    //如果账号格式正确
                    showTCaptchaDialog();
                }else {
                    ToastUtils.showToast(getApplicationContext(), msg);
                }
                break;
            case R.id.bt_finish:
                //完成
                amendPassword();
                break;
        }
    }
    //打开验证码页面================================================================
    private void showTCaptchaDialog() {
        // Request code 100 links this popup's result to the matching branch in onActivityResult,
        // so the two values must change together.
        Intent intent = new Intent(this, TCaptchaPopupActivity.class);
        intent.putExtra("appid", "YOUR_TCAPTCHA_APP_ID");
        startActivityForResult(intent, 100);
    }
    //处理验证码返回===============================================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 100 are handled; a cancelled popup or a null intent returns
        // without any feedback.
        if (requestCode == 100) {
            if (data != null && Activity.RESULT_OK == resultCode) {
                JSONObject jo = null;
                try {
                    // The popup reports its outcome as a JSON string in the retJson extra, which
                    // holds ret and, on success, ticket and randstr.
                    jo = new JSONObject(data.getStringExtra("retJson"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int ret = 0;
                try {
                    ret = jo.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (ret == 0) {//验证码验证成功
                    Logger.i("activity 验证码成功");
                    //请求短信验证码
                    if (etPhone.getText().toString().trim().contains("@")){
                        //如果用户输入的是邮箱地址
                        try {
                            // The captcha ticket and randstr are forwarded to the server; if
                            // either key is missing, JSONException is thrown and a failure toast
                            // is shown instead of sending.
                            getEmailCode(jo.getString("ticket"), jo.getString("randstr"), ip);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getApplicationContext(), "获取验证码失败");
                        }
                    }else {
                        //如果输入的是手机号;
                        try {
                            getSmsCode(jo.getString("ticket"), jo.getString("randstr"), ip);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getApplicationContext(), "获取验证码失败");
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取邮件验证码
     */
    private void getEmailCode(String ticket, String randomStr, String ip) {
        //------------------------------120s限制
        SMSTimerUtils time = new SMSTimerUtils(btGetSms, 120 * 1000, 100);
        // The email countdown starts before the request is sent and locks the button for 120 s
        // whatever the result; getSmsCode instead starts a 60 s timer only after a successful
        // send.
        time.start();
        //------------------------------
        Map<String, String> map = new HashMap<>();
        // The email address is sent under the user_mobile key, the same key the SMS request uses,
        // and oldOrNew is fixed at "1" in both requests.
        map.put("user_mobile", etPhone.getText().toString());
        map.put("ticket", ticket);
        map.put("randomStr", randomStr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi()
                .getEmailCode(requestBody)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(getApplicationContext(), "发送成功");
                    }
                });
    }


    /**
     * The checks run in order and stop at the first failure, so only one toast is shown: trimmed
     * password of at least 6 characters, then a match with the second entry, then a non-empty
     * account, then a non-empty code. For example, "abc12" fails the first check even when both
     * fields match.
     */
    private void amendPassword() {
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(this, "密码长度至少6位");
        } else if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtils.showToast(this, "输入的两次密码不一致");
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入短信验证码");
        } else {
            checkSmsCode();
        }
    }

    /**
     * Verifies the entered code for the account; amend is called only from this success callback,
     * so no password is sent when the code is rejected.
     */
    private void checkSmsCode() {
        Map<String, String> map = new HashMap<>();
        // The account and the code are sent untrimmed, whereas amendPassword checked trimmed
        // values.
        map.put("user_mobile", etPhone.getText().toString());
        map.put("code", etSms.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        GlobalLication.getlication().getApi().checkSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                amend();
            }
        });
    }

    /**
     * Sends the first password field as rePassword and the second as newPassword; amendPassword
     * has already checked that they are equal after trimming, so both carry the same value.
     */
    private void amend() {
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString());
        map.put("rePassword", etPassword.getText().toString().trim());
        map.put("newPassword", etPasswordAgain.getText().toString().trim());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        GlobalLication.getlication().getApi().amend(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(ForgetActivity.this, "修改成功");
                // The screen closes only after the change succeeds; on failure the user stays on
                // the filled-in form.
                finish();
            }
        });
    }

    private void getSmsCode(String ticket, String randstr, String ip) {
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", etPhone.getText().toString());
        map.put("ticket", ticket);
        map.put("randomStr", randstr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(), "发送成功");
                // The 60 s countdown on the get-code button starts only once the SMS is reported
                // sent.
                SMSTimerUtils timeUtils = new SMSTimerUtils(btGetSms, 60 * 1000, 100);
                timeUtils.start();
            }
        });
    }
}
