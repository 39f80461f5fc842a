/*
 * Handles a cash withdrawal to one of three payout accounts (ali, wechat, card). getInfo fills the
 * account labels, and the check boxes set type as a single choice. A watcher on the amount shows a
 * 10% fee and the 90% remainder. Submit runs checkInput and then extractRmb, stopping with a toast
 * on the first failed rule, and posts the amount and type as JSON. The account labels open binding
 * screens, a "BUNDLE" bus event reloads the labels, and "DISMISS" closes the loading dialog opened
 * by getInfo.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.Utils.CodeUtils;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class ExtractRmbActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_deduct)
    TextView tvDeduct;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.et_figure)
    EditText etFigure;
    @BindView(R.id.iv_figure)
    ImageView ivFigure;

    private CodeUtils codeUtils;
    private Bitmap bitmap;
    /**
     * Stays 0 until a check box is tapped; checkInput refuses to submit while it is 0, and
     * extractRmb sends it quoted as accountType.
     */
    private int type;//0无类型，1支付宝，2微信，3银行卡

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_rmb;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.rmb_extract);
        codeUtils = CodeUtils.getInstance();
        bitmap = codeUtils.createBitmap();
        ivFigure.setImageBitmap(bitmap);
        type = 0;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Registered before getInfo opens the loading dialog, so "DISMISS" and later "BUNDLE"
        // events are received.
        getInfo();
    }

    private void getInfo() {
        showDialog();
        GlobalLication.getlication().getApi().getInfo(PrefTool.getString("token")).enqueue(new DataCallBack<BaseBean<UserInfo>>(this) {
            @Override
            protected void succeed(Response<BaseBean<UserInfo>> response) {

                // An empty account shows the without_account text. extractRmb later compares each
                // label with that same string resource to decide whether the chosen account is
                // bound.
                if (!TextUtils.isEmpty(response.body().getData().getUser().getAlipayAccount())) {
                    tvAli.setText(response.body().getData().getUser().getAlipayAccount());
                } else {
                    tvAli.setText(R.string.without_account);
                }
                if (!TextUtils.isEmpty(response.body().getData().getUser().getWechatId())) {
                    tvWechat.setText(response.body().getData().getUser().getWechatId());
                } else {
                    tvWechat.setText(R.string.without_account);
                }
                if (!TextUtils.isEmpty(response.body().getData().getUser().getBankCardNumber())) {
                    tvCard.setText(response.body().getData().getUser().getBankCardNumber());
                } else {
                    tvCard.setText(R.string.without_account);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Added after ButterKnife.bind, which fills etMoney.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a lone "." would make Double.parseDouble throw, so both show zero.
                if ("".equals(etMoney.getText().toString()) || ".".equals(etMoney.getText().toString())) {
                    tvDeduct.setText("应扣手续费：" + 0 + "元");
                    tvReal.setText("实际到账：" + 0 + "元");
                } else {
                    double input = Double.parseDouble(etMoney.getText().toString());
                    // Example: input 15 gives a fee of 1.5 and a net of 13.5 after half-up
                    // rounding to two places; doubleValue drops trailing zeros, so 1.50 is shown
                    // as 1.5.
                    double sxf = new BigDecimal(input*0.1).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    double real = new BigDecimal(input*0.9).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvDeduct.setText("应扣手续费：" + sxf + "元");
                    tvReal.setText("实际到账：" + real + "元");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_exchange, R.id.tv_ali, R.id.cb_ali, R.id.tv_wechat, R.id.cb_wechat, R.id.tv_card, R.id.cb_card, R.id.iv_figure, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exchange:
                startActivity(new Intent(this, Rmb2AtosActivity.class));
                break;
            case R.id.tv_ali:
                startActivity(new Intent(this, BundleAliActivity.class));
                break;
            case R.id.cb_ali:
                // Setting all three boxes keeps exactly one checked. Tapping the box that is
                // already checked toggles it off first, and this call checks it again.
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                cbCard.setChecked(false);
                type = 1;
                break;
            case R.id.tv_wechat:
                startActivity(new Intent(this, BundleWechatActivity.class));
                break;
            case R.id.cb_wechat:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                cbCard.setChecked(false);
                type = 2;
                break;
            case R.id.tv_card:
                startActivity(new Intent(this, BundleCardActivity.class));
                break;
            case R.id.cb_card:
                cbAli.setChecked(false);
                cbWechat.setChecked(false);
                cbCard.setChecked(true);
                type = 3;
                break;
            case R.id.iv_figure:
                // A new bitmap replaces the code that checkInput compares against.
                bitmap = codeUtils.createBitmap();
                ivFigure.setImageBitmap(bitmap);
                break;
            case R.id.bt_submit:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // Checks run in order: picture code (case-insensitive), then a non-empty amount, then a
        // chosen account type.
        if (!etFigure.getText().toString().trim().equalsIgnoreCase(codeUtils.getCode())) {
            ToastUtils.showToast(this, "请输入正确的图形码");
        } else if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.input_extract_money));
        } else if (type == 0) {
            ToastUtils.showToast(this, getString(R.string.receive_money_way));
        } else {
            extractRmb();
        }
    }

    private void extractRmb() {
        // A chosen account whose label still shows without_account counts as unbound and blocks
        // submission.
        String withoutAccount = getString(R.string.without_account);
        if (type == 1 && tvAli.getText().toString().equals(withoutAccount)) {
            ToastUtils.showToast(this, getString(R.string.bundle_receive_info));
        } else if (type == 2 && tvWechat.getText().toString().equals(withoutAccount)) {
            ToastUtils.showToast(this, getString(R.string.bundle_receive_info));
        } else if (type == 3 && tvCard.getText().toString().equals(withoutAccount)) {
            ToastUtils.showToast(this, getString(R.string.bundle_receive_info));
        } else {
            // Example body for 100 to type 1: {"withdrawalAmount":"100","accountType":"1"}; the
            // gross amount is sent, not the net shown in tvReal.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{" + "\"withdrawalAmount\":" + JSONObject.quote(etMoney.getText().toString().trim()) + "," +
                            "\"accountType\":" + "\"" + type + "\"" + "}");
            // On success a toast is shown and the screen closes.
            GlobalLication.getlication().getApi().extractRmb(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {
                    ToastUtils.showToast(ExtractRmbActivity.this, "提交成功");
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "DISMISS":
                dismissDialog();
                break;
            case "BUNDLE":
                // Reloads the labels so they, and the bound check in extractRmb, reflect the
                // latest account data.
                getInfo();
                break;
        }

    }

}
