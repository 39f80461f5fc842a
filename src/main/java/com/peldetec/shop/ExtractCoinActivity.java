/*
 * Lets the user withdraw the coin named by the "type" intent extra (BTC, ETH or USDT). getCharge
 * fetches the fee for that coin and sets charge and coinType. The amount watcher reads charge to
 * show the net amount, and submit sends coinType to the server. A submit tap runs checkInput, then
 * checkSendFormat, then submit, and each step stops with a toast on the first rule that fails. The
 * bus is registered in initData and unregistered in onDestroy, and a "DISMISS" string event closes
 * the loading dialog.
 */
package com.peldetec.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.ServiceCharge;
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

public class ExtractCoinActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_figure)
    EditText etFigure;
    @BindView(R.id.iv_figure)
    ImageView ivFigure;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    private Bitmap bitmap;
    /**
     * Coin symbol from the intent; it is the switch key in getCharge and checkSendFormat and is
     * appended as the unit to every displayed amount.
     */
    private String type;
    private CodeUtils codeUtils;
    /**
     * Fee as returned by the server; it stays null until getCharge succeeds, or when type matches
     * none of its cases, and the watcher shows 0 while it is null.
     */
    private String charge;
    private String address;
    /**
     * Numeric code for the coin (3, 4 or 5), set together with charge and sent as coinType; it
     * stays 0 if type matches no case.
     */
    private int coinType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_coin;
    }

    @Override
    protected void initView() {
        // Callers must pass a "type" extra, because switching on a null String throws
        // NullPointerException.
        type = getIntent().getStringExtra("type");
        codeUtils = CodeUtils.getInstance();
        // checkInput compares the typed text with codeUtils.getCode(), so the shown bitmap and
        // that code must come from this same instance.
        bitmap = codeUtils.createBitmap();
        ivFigure.setImageBitmap(bitmap);
    }

    @Override
    protected void initData() {
        // Registered before getCharge opens the loading dialog, so a later "DISMISS" event reaches
        // onMessageEvent.
        EventBus.getDefault().register(this);
        getCharge();
        setListener();
    }

    private void setListener() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit; an empty field or a fee that has not arrived yet shows 0.
                if (!TextUtils.isEmpty(etNumber.getText().toString().trim()) && charge != null) {//输入不为空
                    try {
                        // An amount below the fee shows 0 instead of a negative value, e.g. amount
                        // 0.2 with fee 0.5.
                        if (Double.valueOf(etNumber.getText().toString().trim()) < Double.valueOf(charge)) {//输入的提币数量小于手续费
                            tvAccount.setText(0 + type);
                        } else {//输入的提币数量不小于手续费
                            // Example: amount 2 and fee 0.5 give 1.5, which is scaled half-up to
                            // three places, so the label reads "1.500ETH" when type is ETH.
                            BigDecimal netAmount = new BigDecimal(Double.valueOf(etNumber.getText().toString().trim()) - Double.valueOf(charge));
                            netAmount = netAmount.setScale(3, BigDecimal.ROUND_HALF_UP);
                            tvAccount.setText(netAmount + type);
                        }
                    } catch (NumberFormatException e) {
                        tvAccount.setText(0 + type);
                    }
                } else {
                    tvAccount.setText(0 + type);//输入为空则实际到账为0
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getCharge() {
        showDialog();
        GlobalLication.getlication().getApi().serviceCharge(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<ServiceCharge>>(ExtractCoinActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<ServiceCharge>> response) {
                // Picks the fee field and coin code for the symbol; an unmatched symbol leaves
                // charge null and coinType 0 but still fills the labels.
                switch (type) {
                    case "BTC":
                        charge = response.body().getData().getBtcCharge();
                        coinType = 3;
                        break;
                    case "ETH":
                        charge = response.body().getData().getEthCharge();
                        coinType = 4;
                        break;
                    case "USDT":
                        charge = response.body().getData().getUsdtCharge();
                        coinType = 5;
                        break;
                }
                etAddress.setHint("请输入" + type + "钱包地址");
                tvTitle.setText(type + "提现");
                tvCharge.setText(charge + type);
                // Resets the estimate to 0 even if an amount was typed before the fee arrived; it
                // is recomputed on the next edit.
                tvAccount.setText(0 + type);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_submit, R.id.iv_back, R.id.iv_figure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                checkInput();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_figure:
                // Tapping the image draws a new code, so text already in etFigure has to match the
                // new one.
                bitmap = codeUtils.createBitmap();
                ivFigure.setImageBitmap(bitmap);
                break;
        }
    }

    private void checkInput() {
        // Case-insensitive comparison, so "aB3c" matches "AB3C".
        if (!etFigure.getText().toString().trim().equalsIgnoreCase(codeUtils.getCode())) {
            ToastUtils.showToast(this, "请输入正确的图形码");
        } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入" + type + "钱包地址");
        } else if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.input_extract_number));
        } else {
            checkSendFormat();
        }
    }

    private void checkSendFormat() {
        address = etAddress.getText().toString().trim();
        // Only prefix and length are checked. Example: a BTC address of "1" followed by 33 more
        // characters (length 34) passes, and one starting with "3" must be exactly 34 long. A type
        // outside the three cases does nothing and shows no toast.
        switch (type) {
            case "BTC":
                //对于BTC，以1开头长度为34或33或3开头长度为34的地址属于符合条件
                if ((address.startsWith("1") && (address.length() == 33 || address.length() == 34)) ||
                        (address.startsWith("3") && address.length() == 34)) {
                    submit();
                } else {
                    ToastUtils.showToast(this, getString(R.string.check_btc_address));
                }
                break;
            case "ETH":
                if (address.startsWith("0x") && address.length() == 42) {
                    submit();
                } else {
                    ToastUtils.showToast(this, getString(R.string.check_eth_address));
                }
                break;
            case "USDT":
                //对于USDT 以0x开头长度为42的地址属于合理地址
                //对于USDT地址 以1开头长度为33或34的地址属于合理地址
                if ((address.startsWith("0x") && address.length() == 42)
                        || (address.startsWith("1") && (address.length() == 33 || address.length() == 34))) {
                    submit();
                } else {
                    ToastUtils.showToast(this, getString(R.string.check_usdt_address));
                }
                break;
        }
    }

    private void submit() {
        // JSONObject.quote escapes the typed amount and wallet, while coinType is written as a
        // quoted string, e.g. {"amount":"2","wallet":"0x...","coinType":"4"}. The gross typed
        // amount is sent, not the net shown in tvAccount.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"amount\":" + JSONObject.quote(etNumber.getText().toString().trim()) + "," +
                        "\"wallet\":" + JSONObject.quote(etAddress.getText().toString().trim()) + "," +
                        "\"coinType\":" + "\"" + coinType + "\"" + "}");
        GlobalLication.getlication().getApi().extractCoin(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(ExtractCoinActivity.this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(ExtractCoinActivity.this, "提交成功");
                finish();
            }
        });
    }

    /**
     * Runs on the main thread because it touches the dialog; strings other than "DISMISS" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
