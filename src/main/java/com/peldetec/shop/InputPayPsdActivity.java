package com.peldetec.shop;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.TradePsdCheck;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class InputPayPsdActivity extends BaseActivity {
    View et1;
    View et2;
    View et3;
    View et4;
    View et5;
    View et6;
    @BindView(R.id.lb)
    TextView lb;
    PinLockView pinLockView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private int inputStatus;
    private int type;
    private boolean haveSetPsd;
    private String firstPin;
    private String oldPin;


    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        haveSetPsd = getIntent().getExtras().getBoolean("haveSetPsd");

        if (haveSetPsd) {
            tvTitle.setText("身份验证");
            lb.setText("请输入旧密码");
            inputStatus = 0;
        } else {
            tvTitle.setText("设置支付密码");
            inputStatus = 1;
        }

    }

    @Override
    protected void initData() {


        et1 = findViewById(R.id.dot1);
        et2 = findViewById(R.id.dot2);
        et3 = findViewById(R.id.dot3);
        et4 = findViewById(R.id.dot4);
        et5 = findViewById(R.id.dot5);
        et6 = findViewById(R.id.dot6);
        pinLockView = findViewById(R.id.pin_lock_view);


        pinLockView.setPinLength(6);
        pinLockView.setPinLockListener(new PinLockListener() {

            // inputStatus: 0 验证旧密码  1 设置新密码  2 再次确认密码

            @Override
            public void onComplete(String pin) {
                if (haveSetPsd) {//如果已经设置过密码
                    if (inputStatus == 0) {//验证旧密码
                        checkPsd(pin);

                    } else if (inputStatus == 1) {//设置新密码
                        String s = checkSimple(pin);
                        if (s.equals("OK")) {
                            lb.setText("请再次输入确认密码");
                            firstPin = pin;
                            clear();
                            inputStatus = 2;

                        } else {
                            goToSet(s);

                        }
                    } else {
                        //再次确认 验证密码

                        if (!pin.equals(firstPin)) {
                            goToSet("两次密码输入不一致，请重新输入");
                            tvHint.setTextColor(getResources().getColor(R.color.red));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tvHint.setVisibility(View.GONE);
                                }
                            }, 1000);

                        } else {
                            setPsd();

                        }

                    }

                } else {//如果没有设置过密码

                    if (inputStatus == 1) {
                        String s = checkSimple(pin);
                        if (s.equals("OK")) {
                            goToConfirm();
                            firstPin = pin;
                            clear();
                            inputStatus = 2;


                        } else {
                            goToSet(s);

                        }


                    } else {
                        //再次确认 验证密码

                        if (!pin.equals(firstPin)) {
                            goToSet("两次密码输入不一致，请重新输入");
                            tvHint.setTextColor(getResources().getColor(R.color.red));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tvHint.setVisibility(View.GONE);
                                }
                            }, 1000);

                        } else {
                            setPsd();

                        }

                    }
                }


            }

            @Override
            public void onEmpty() {

                Log.i("cs", "empty");


            }


            @Override
            public void onDel(String oldPin) {


                Log.i("Cs", "删除" + oldPin);
                switch (oldPin.length()) {
                    case 0:
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                        et3.setVisibility(View.GONE);
                        et2.setVisibility(View.GONE);
                        et1.setVisibility(View.GONE);
                        break;
                    case 1:
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                        et3.setVisibility(View.GONE);
                        et2.setVisibility(View.GONE);

                        break;
                    case 2:
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);
                        et3.setVisibility(View.GONE);
                        break;
                    case 3:
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);
                        et4.setVisibility(View.GONE);


                        break;
                    case 4:
                        et6.setVisibility(View.GONE);
                        et5.setVisibility(View.GONE);

                        break;
                    case 5:
                        et6.setVisibility(View.GONE);

                        break;

                }


            }

            @Override
            public void onPinChange(int pinLength, String oldPin) {


                switch (pinLength) {
                    case 1:
                        et1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        et2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        et3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        et4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        et5.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        et6.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }


        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_pay_psd;
    }


    private String checkSimple(String s) {


        String shunE = "^(?:(\\d)(?!((?<=9)8|(?<=8)7|(?<=7)6|(?<=6)5|(?<=5)4|(?<=4)3|(?<=3)2|(?<=2)1|(?<=1)0){5})(?!\u0001{5})(?!((?<=0)1|(?<=1)2|(?<=2)3|(?<=3)4|(?<=4)5|(?<=5)6|(?<=6)7|(?<=7)8|(?<=8)9){5})){6}$";
        if (!Pattern.matches(shunE, s)) {

            return "不能是连续数字";
        }

        String choMing = "^(?=.*\\d+)(?!.*?([\\d])\\1{5})[\\d]{6}$";
        if (!Pattern.matches(choMing, s)) {

            return "不能是重复数字";
        }

        return "OK";


    }


    private void goToSet(String message) {
        clear();
        if (!"".equals(message)) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(message);
        }

        lb.setText("请设置密码");
        inputStatus = 1;
    }

    private void goToConfirm() {
        clear();
        tvHint.setText("");
        lb.setText("请再次输入确认密码");
        inputStatus = 2;
    }


    private void setPsd() {
        Map<String, String> map = new HashMap<>();
        map.put("traderPassword", firstPin);
        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().setTradePsd(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(), "设置成功");
                finish();
            }
        });


    }

    private void checkPsd(String psd) {
        Map<String, String> map = new HashMap<>();
        map.put("traderPassword", psd);
        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().checkTradePsd(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean<TradePsdCheck>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<TradePsdCheck>> response) {
                if (response.body().getData().isRight()) {
                    inputStatus = 1;
                    tvHint.setVisibility(View.GONE);
                    lb.setText("请设置新密码");
                    clear();
                    pinLockView.resetPinLockView();

                } else {
                    inputStatus = 0;
                    clear();
                    pinLockView.resetPinLockView();
                    tvHint.setText("密码输入错误");
                    Log.i("cs", "pin length" + pinLockView.getPinLength());


                }
            }
        });
    }


    private void clear() {
        et6.setVisibility(View.GONE);
        et5.setVisibility(View.GONE);
        et4.setVisibility(View.GONE);
        et3.setVisibility(View.GONE);
        et2.setVisibility(View.GONE);
        et1.setVisibility(View.GONE);
        pinLockView.resetPinLockView();
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

        }

    }


}
