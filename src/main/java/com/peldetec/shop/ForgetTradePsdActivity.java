/*
 * Recovers the payment password in two steps controlled by nextStatus. At step 1 the next button
 * sends the entered ID-card or passport number, with the stored token, to getMobileById. On
 * success the server's account is saved, shown masked, and the code group is revealed, and
 * nextStatus becomes 2. At step 2 the get-code button opens the captcha popup and sends an email
 * or SMS code to that account, and the next button verifies the entered code before opening
 * InputPayPsdActivity. initView reads the device IP into the ip field, and both code requests send
 * it.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.FindTradePsd;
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

public class ForgetTradePsdActivity extends BaseActivity {
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Becomes visible only after getMobileById succeeds, at the same moment that the ID input is
     * hidden.
     */
    @BindView(R.id.group_sms)
    Group gpSms;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 1 until the account has been fetched and 2 afterwards; it decides which request the next
     * button sends.
     */
    private int nextStatus = 1;
    /**
     * The account returned by getMobileById; it stays null until that succeeds and is the target
     * of every code request and of the code check.
     */
    private String account;
    String ip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_trade_psd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("找回支付密码");
        // Read here in initView; it is sent as the ip field of both code requests.
        ip = IPUtils.getIPAddress(getApplicationContext());
    }

    @Override
    protected void initData() {
    }

    private void getMobileById() {
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", etId.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // Sends the token stored in PrefTool together with the trimmed ID number.
        GlobalLication.getlication().getApi().getMobileById(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean<FindTradePsd>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<FindTradePsd>> response) {
                        gpSms.setVisibility(View.VISIBLE);
                        etId.setVisibility(View.GONE);
                        // account comes from the server response rather than from user input, so
                        // every code is sent to the contact the server returned.
                        account = response.body().getData().getUserMobile();
                        if (response.body().getData().getUserMobile().contains("@")){
                            //如果是邮箱号
                            tvAccount.setText("邮箱：");
                        }else {
                            //如果是手机号
                            tvAccount.setText("手机号：");
                        }
                        StringBuilder accountStr = new StringBuilder(account);
                        accountStr.replace(3, 7, "****");
                        // append writes after the label set just above, so the label must be set
                        // before this call.
                        tvAccount.append(accountStr.toString());
                        // From now on the next button checks the code instead of looking up the
                        // ID.
                        nextStatus = 2;
                    }
                });
    }

    @OnClick({R.id.btn_get_code, R.id.btn_next,R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                //点获取验证码
                showTP();
                break;
            case R.id.btn_next:
                //点下一步或完成
                if (nextStatus == 1) {
                    //未获取到用户信息，请求id接口
                    if (etId.getText().toString().equals("")) {
                        // The empty check uses the untrimmed text while getMobileById sends the
                        // trimmed value, so input made only of spaces passes here and is sent as
                        // an empty string.
                        ToastUtils.showToast(getApplicationContext(), "请输入身份证号或护照号");
                    } else {
                        getMobileById();
                    }
                } else {
                    //已获取到用户信息，校验验证码
                    if (etSmsCode.getText().toString().equals("")) {
                        ToastUtils.showToast(getApplicationContext(), "请输入验证码");
                    } else {
                        checkSms();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    //显示验证码----------------------
    private void showTP() {
        Intent intent = new Intent(this, TCaptchaPopupActivity.class);
        intent.putExtra("appid", "YOUR_TCAPTCHA_APP_ID");
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    //处理验证码回调-------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null && Activity.RESULT_OK == resultCode) {
                JSONObject jo = null;
                try {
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
                    try {
                        // If no lookup has succeeded yet, account is null and this throws; the
                        // Exception handler below catches it and shows the failure toast.
                        if (account.contains("@")){
                            //发邮箱
                            getEmailCode(jo.getString("ticket"),jo.getString("randstr"),ip);
                        }else {
                            //发短信
                            getSmsCode(jo.getString("ticket"), jo.getString("randstr"), ip);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), "获取验证码失败");
                    }
                } else if (ret == -1001) {
                    ToastUtils.showToast(getApplicationContext(), "获取验证码失败");
                }
            }
        }
    }

    private void getSmsCode(String ticket, String randStr, String ip) {
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", account);
        map.put("ticket", ticket);
        map.put("randomStr", randStr);
        map.put("ip", ip);
        // Both code requests send the unmasked account and a fixed oldOrNew of "1".
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {

                ToastUtils.showToast(getApplicationContext(), "发送成功");
                // The 60 s countdown starts only after a successful send, whereas the email path
                // locks the button for 120 s before it sends.
                SMSTimerUtils timeUtils = new SMSTimerUtils(btnGetCode, 60 * 1000, 100);
                timeUtils.start();
            }
        });
    }

    private void getEmailCode(String ticket, String randStr, String ip){
        //------------------------------120s限制
        SMSTimerUtils time = new SMSTimerUtils(btnGetCode, 120 * 1000, 100);
        time.start();
        //------------------------------
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", account);
        map.put("ticket", ticket);
        map.put("randomStr", randStr);
        map.put("ip", ip);
        map.put("oldOrNew", "1");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getEmailCode(requestBody)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()){
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(getApplicationContext(), "发送成功");
                    }
                });
    }

    /**
     * Verifies the entered code for account; on success it opens InputPayPsdActivity with
     * haveSetPsd set to false and finishes, so pressing back skips this screen.
     */
    private void checkSms() {
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", account);
        map.put("code", etSmsCode.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        GlobalLication.getlication().getApi().checkSMSCode(requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                startActivity(new Intent(ForgetTradePsdActivity.this, InputPayPsdActivity.class)
                        .putExtra("haveSetPsd", false));
                finish();
            }
        });
    }
}
