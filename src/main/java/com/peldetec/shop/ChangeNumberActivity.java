/*
 * Changes the account's mobile number in two steps, a code request and then the change itself.
 * Tapping bt_get_sms validates the number and opens a captcha popup with request code 100;
 * onActivityResult passes its ticket and random string to getSmsCode, which asks the server to
 * text a code and starts the button countdown. bt_finish then sends the number and the typed code
 * with the stored token through changePhone, which closes the screen on success. ip is read once
 * in initData and used only in the code request.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.AccountCheckUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.IPUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SMSTimerUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 更换绑定手机：新手机号 + 短信验证码
 */
public class ChangeNumberActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_get_sms)
    Button btGetSms;
    String ip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_number;
    }

    @Override
    protected void initView() {
        tvTitle.setText("更换手机号");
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
                // checkAccount returns "OK" for an acceptable number and otherwise the message to
                // show.
                String msg = AccountCheckUtils.checkAccount(etPhone.getText().toString().trim());
                if (msg.equals("OK")) {
                    Intent intent = new Intent(this, TCaptchaPopupActivity.class);
                    intent.putExtra("appid", "YOUR_TCAPTCHA_APP_ID");
                    // Request code 100 ties the captcha result to onActivityResult.
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.showToast(this, msg);
                }
                break;
            case R.id.bt_finish:
                changePhone();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled popup, a missing intent or another request code falls through silently.
        if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
            try {
                JSONObject jo = new JSONObject(data.getStringExtra("retJson"));
                // Only ret 0 asks for a code; any other ret is ignored without a message, while a
                // bad or incomplete retJson shows a toast.
                if (jo.getInt("ret") == 0) {
                    getSmsCode(jo.getString("ticket"), jo.getString("randstr"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(getApplicationContext(), "获取验证码失败");
            }
        }
    }

    private void getSmsCode(String ticket, String randstr) {
        Map<String, String> map = new HashMap<>();
        // The number is read again now, so an edit made while the popup was open is the number
        // that gets the code.
        map.put("user_mobile", etPhone.getText().toString().trim());
        map.put("ticket", ticket);
        map.put("randomStr", randstr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        GlobalLication.getlication().getApi().getSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(), "发送成功");
                // The countdown starts only in succeed(), with 60 * 1000 = 60000 as its first
                // argument.
                new SMSTimerUtils(btGetSms, 60 * 1000, 100).start();
            }
        });
    }

    private void changePhone() {
        // Only emptiness is checked here, not the checkAccount format used for the code request.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入短信验证码");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("user_mobile", etPhone.getText().toString().trim());
            map.put("code", etSms.getText().toString().trim());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
            // Sends the stored session token with the new number and the code.
            GlobalLication.getlication().getApi().changePhone(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {
                    ToastUtils.showToast(ChangeNumberActivity.this, "修改成功");
                    // finish() runs only from succeed(), so otherwise the screen stays open.
                    finish();
                }
            });
        }
    }
}
