/*
 * Lets the user compose a red packet in one of five token types, shows the running total against a
 * balance fetched from the server, and submits it. The fields allotType, tokenType and balance are
 * shared by checkBalance, checkButton and the send methods. Each input change or mode switch
 * reruns checkBalance before checkButton, because the button reads the warning text that
 * checkBalance writes. Coin packets are created with one request and go straight to
 * ShareRedActivity. RMB packets first create an order; PayWayActivity then returns a payment
 * channel, and checkPay confirms the order (from the PayTask handler or a "PAYED" EventBus event)
 * before opening ShareRedActivity.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.CoinRed;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.Property;
import com.peldetec.shop.Bean.RMBRed;
import com.peldetec.shop.Bean.RmbRedInfo;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_reward)
    TextView tvBalance;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.bt_creat)
    Button btCreat;
    @BindView(R.id.redTyep)
    TextView redTyep;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.balance)
    TextView tvBalanceLabel;

    /**
     * Distribution mode: 1 means a fixed amount per packet, so the entered amount is multiplied by
     * the count; 2 means the entered amount is the total. It starts at 2 and is toggled by
     * tv_change.
     */
    private int allotType = 2;
    /**
     * Selected token, 1 to 5, which picks the balance field and labels in setBalance and
     * onActivityResult; 2 is RMB, which goes through sendRMB and external payment. It starts at 1
     * and is replaced by the CoinTypeActivity result.
     */
    private int tokenType = 1;
    /**
     * Packet title, fixed at click time from et_name or R.string.red_name when that is empty; it
     * is sent to the server and passed as "name" to ShareRedActivity.
     */
    private String slogan;
    /**
     * Copied from tvSum at send time rather than from etMoney, so the server receives the computed
     * total (for example 0.30 for 0.1 times 3 in fixed mode).
     */
    private String amount;
    /**
     * Set only when sendRMB succeeds and read by aliPay, wechaiPay and checkPay, so those calls
     * depend on a successful sendRMB first.
     */
    private String RMBOrderId;
    /**
     * Empty Property from initView until getBalance replaces it with the server data.
     */
    private Property balance;
    private WeChatHelper helper;
    private int totalId;
    /**
     * Carries the PayTask result from the worker thread in aliPay back to the main thread.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Static and holding the activity weakly, so a pending payment message does not keep a
     * finished activity alive.
     */
    private static class MyHandler extends Handler {
        final WeakReference<RedPacketActivity> outerClass;

        public MyHandler(RedPacketActivity activity) {
            outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            RedPacketActivity activity = outerClass.get();
            // Only the status string "9000" leads to checkPay; any other status is dropped without
            // feedback, and so is a result that arrives after the activity is gone.
            if (activity != null && resultStatus.equals("9000")) {
                activity.checkPay();
            }
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("红包");
        tvRight.setText("红包记录");
        tvRight.setTextColor(getResources().getColor(R.color.color_54b8eb));
        tvRight.setVisibility(View.VISIBLE);
        balance = new Property();
        helper = new WeChatHelper(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so "PAYED" and "DISMISS" events reach
        // onMessageEvent only while the activity exists.
        EventBus.getDefault().register(this);
        setListener();
    }

    /**
     * Updates tvWarning and tvSum from etMoney, etNumber, allotType, tokenType and the shown
     * balance. Example: in fixed mode with 0.5, count 3 and a balance of 1.000, 1.5 exceeds 1.000,
     * so the warning is set. In random mode the count is treated as 1.
     */
    private void checkBalance() {
        // A lone decimal point is not a number yet, so it counts as no amount.
        if (".".equals(etMoney.getText().toString().trim())) {
            tvWarning.setText("");
            tvSum.setText("0");
            return;
        }
        // RMB is skipped because it is paid externally and its balance views are hidden. In fixed
        // mode this compares the per-packet amount times the count with the balance.
        if (!TextUtils.isEmpty(etMoney.getText().toString().trim()) && new BigDecimal(etMoney.getText().toString().trim()).multiply(new BigDecimal(allotType == 1 && !TextUtils.isEmpty(etNumber.getText().toString().trim()) ? etNumber.getText().toString().trim() : "1")).compareTo(new BigDecimal(tvBalance.getText().toString())) > 0 && tokenType != 2) {

            tvWarning.setText("余额不足");
            // When funds are short, tvSum shows the balance rather than the requested total.
            tvSum.setText(tvBalance.getText().toString());
        } else {
            tvWarning.setText("");
            if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                tvSum.setText("0");
            } else {
                switch (allotType) {
                    case 1:
                        if (!TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                            // The fixed-mode total is a double product rounded to two places
                            // HALF_UP: 0.1 times 3 gives 0.30000000000000004 as a double, which
                            // becomes 0.30.
                            tvSum.setText(String.valueOf(new BigDecimal(Double.valueOf(etMoney.getText().toString().trim()) * Integer.valueOf(etNumber.getText().toString().trim())).setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else {
                            tvSum.setText(R.string.zero);
                        }
                        break;
                    case 2:
                        // RMB totals are forced to two decimals ("5" becomes 5.00), while coin
                        // totals keep the typed scale ("1.2345" stays 1.2345).
                        if (tokenType == 2) {
                            tvSum.setText(String.valueOf(new BigDecimal(etMoney.getText().toString().trim()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else {
                            tvSum.setText(String.valueOf(new BigDecimal(etMoney.getText().toString().trim())));
                        }

                        break;
                }
            }
        }
    }

    /**
     * Shows the balance field that matches tokenType, rounded to three places HALF_UP (0.12345
     * becomes 0.123). A tokenType outside 1 to 5 leaves the text unchanged.
     */
    private void setBalance() {

        switch (tokenType) {
            case 1:
                tvBalance.setText(String.valueOf(new BigDecimal(balance.getAtoshi()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                break;
            case 2:
                tvBalance.setText(String.valueOf(new BigDecimal(balance.getRmb()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                break;
            case 3:
                tvBalance.setText(String.valueOf(new BigDecimal(balance.getBtc()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                break;
            case 4:
                tvBalance.setText(String.valueOf(new BigDecimal(balance.getEth()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                break;
            case 5:
                tvBalance.setText(String.valueOf(new BigDecimal(balance.getUsdt()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                break;
        }
    }

    private void setListener() {
        // Both watchers run checkBalance and then checkButton on every edit; reversing the order
        // would let the button read a stale warning.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBalance();
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBalance();
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button stays clickable only as checkButton allows; the click then fixes the title
        // and branches on tokenType.
        btCreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    slogan = getResources().getString(R.string.red_name);
                } else {
                    slogan = etName.getText().toString().trim();
                }
                if (tokenType == 2) {
                    sendRMB();
                } else {
                    sendCoin();
                }
            }
        });
    }

    /**
     * Builds the JSON by concatenation. number and title go through JSONObject.quote, so quotes in
     * them are escaped, while amount and distributeType are inserted as they are. On success it
     * keeps the order id and opens PayWayActivity with request code 0; the choice comes back as
     * resultCode 2.
     */
    private void sendRMB() {
        amount = tvSum.getText().toString().trim();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"amount\":\"" + amount + "\",\"number\":" + JSONObject.quote(etNumber.getText().toString().trim())
                + ",\"title\":" + JSONObject.quote(slogan) + ",\"distributeType\":\"" + allotType + "\"}");
        GlobalLication.getlication().getApi().sendRMB(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<RMBRed>>(this) {
            @Override
            protected void succeed(Response<BaseBean<RMBRed>> response) {
                RMBOrderId = response.body().getData().getRmbRedPacketOrder().getRmbRedPacketOrderId();
                startActivityForResult(new Intent(RedPacketActivity.this, PayWayActivity.class), 0);
            }
        });
    }

    /**
     * Like sendRMB, but it also sends coinType. The packet is created with no further payment
     * step, so success goes straight to ShareRedActivity with the returned packet id.
     */
    private void sendCoin() {
        amount = tvSum.getText().toString().trim();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"amount\":\"" + amount + "\",\"number\":" + JSONObject.quote(etNumber.getText().toString().trim())
                + ",\"title\":" + JSONObject.quote(slogan) + ",\"coinType\":\"" + tokenType + "\",\"distributeType\":\"" + allotType + "\"}");
        GlobalLication.getlication().getApi().sendCoin(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<CoinRed>>(this) {
            @Override
            protected void succeed(Response<BaseBean<CoinRed>> response) {
                startActivity(new Intent(RedPacketActivity.this, ShareRedActivity.class).putExtra("name", slogan).putExtra("id", response.body().getData().getTotalRedPacket().getTotalRedPacketId()));
                // Posts "EXCHANGE" for other EventBus subscribers; onMessageEvent here has no case
                // for it.
                EventBus.getDefault().post("EXCHANGE");
            }
        });

    }

    /**
     * Enables the button only when the amount is non-empty and not a lone ".", the count is
     * non-empty and no warning is shown. It toggles clickability and background rather than the
     * enabled state.
     */
    private void checkButton() {
        if (!TextUtils.isEmpty(etMoney.getText().toString().trim()) && !".".equals(etMoney.getText().toString().trim()) && !TextUtils.isEmpty(etNumber.getText().toString().trim()) && TextUtils.isEmpty(tvWarning.getText())) {
            btCreat.setBackground(getResources().getDrawable(R.drawable.orange_btn));
            btCreat.setClickable(true);
        } else {
            btCreat.setBackground(getResources().getDrawable(R.drawable.btn_bg_unused));
            btCreat.setClickable(false);
        }
    }

    /**
     * Called from every onResume, so the balance is refreshed after returning from the coin
     * picker, payment or record screens; success reruns the display and button checks.
     */
    private void getBalance() {
        showDialog();
        GlobalLication.getlication().getApi().getProperty(PrefTool.getString("token")).enqueue(new DataCallBack<BaseBean<Property>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Property>> response) {
                balance = response.body().getData();
                setBalance();
                checkBalance();
                checkButton();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBalance();

    }

    /**
     * ll_type and PayWayActivity both use request code 0; onActivityResult tells them apart by
     * resultCode 1 (token choice) or 2 (payment channel).
     */
    @OnClick({R.id.iv_back, R.id.ll_type, R.id.tv_change, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_type:
                startActivityForResult(new Intent(this, CoinTypeActivity.class), 0);
                break;
            case R.id.tv_change:
                // Each branch reruns both checks, because the same entered amount means a
                // different total once the mode changes.
                if (allotType == 2) {
                    redTyep.setText(R.string.single_money);
                    hint.setText(R.string.red_type_fixed);
                    tvChange.setText(R.string.random_amount);
                    allotType = 1;
                    checkBalance();
                    checkButton();
                } else {
                    redTyep.setText(R.string.sum_money);
                    hint.setText(R.string.red_type_random);
                    tvChange.setText(R.string.fixed_amount);
                    allotType = 2;
                    checkBalance();
                    checkButton();
                }
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RedRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The "type" extra becomes tokenType. The default 0 matches no case in setBalance or the
        // switch below, so the labels are left as they were.
        if (requestCode == 0 && resultCode == 1) {
            tokenType = data.getIntExtra("type", 0);
            // setBalance must run before checkBalance, which compares against the text of
            // tvBalance.
            setBalance();
            checkBalance();
            checkButton();
            switch (tokenType) {
                case 1:
                    tvType.setText(R.string.ATOS);
                    tvType2.setText(R.string.ATOS);
                    tvType3.setText(R.string.ATOS);
                    tvType2.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalanceLabel.setVisibility(View.VISIBLE);
                    break;
                // For RMB, tvType2 and both balance views are hidden, and tvType2 keeps its
                // previous text.
                case 2:
                    tvType.setText(R.string.RMB);
                    tvType2.setVisibility(View.GONE);
                    tvBalance.setVisibility(View.GONE);
                    tvBalanceLabel.setVisibility(View.GONE);
                    tvType3.setText(R.string.RMB);
                    break;
                case 3:
                    tvType.setText(R.string.BTC);
                    tvType2.setText(R.string.BTC);
                    tvType3.setText(R.string.BTC);
                    tvType2.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalanceLabel.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvType.setText(R.string.ETH);
                    tvType2.setText(R.string.ETH);
                    tvType3.setText(R.string.ETH);
                    tvType2.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalanceLabel.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tvType.setText(R.string.USDT);
                    tvType2.setText(R.string.USDT);
                    tvType3.setText(R.string.USDT);
                    tvType2.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalanceLabel.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (requestCode == 0 && resultCode == 2) {
            int type = data.getIntExtra("type", 0);
            switch (type) {
                case 1:
                    //支付宝支付
                    aliPay();
                    break;

                case 2:
                    //微信支付
                    wechaiPay();
                    break;

            }
        }
    }

    /**
     * Fetches an order string for RMBOrderId and passes it to PayTask.payV2. Its result map
     * reaches MyHandler, which calls checkPay on status "9000".
     */
    private void aliPay() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"rmbRedPacketOrderId\":\"" + RMBOrderId + "\"}");
        GlobalLication.getlication().getApi().aliPayRed(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
            @Override
            protected void succeed(final Response<BaseBean<AliPay>> response) {
                //支付宝支付
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RedPacketActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
                        Message msg = new Message();
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // payV2 returns its result only when payment finishes, so it runs on its own
                // thread to keep the main thread free.
                Thread payThread = new Thread(payRunnable);
                payThread.start();


            }
        });
    }

    /**
     * Only sends the pay request to the WeChat app; confirmation arrives later as the "PAYED"
     * EventBus event handled in onMessageEvent.
     */
    private void wechaiPay() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"rmbRedPacketOrderId\":\"" + RMBOrderId + "\"}");

        GlobalLication.getlication().getApi().wechatPayRed(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<WechatPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPay>> response) {
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        helper.sendReq(helper.createPayReq(response.body().getData()));
                    } else {
                        ToastUtils.showToast(RedPacketActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(RedPacketActivity.this, "您还未安装微信");
                }
            }
        });
    }

    /**
     * Asks the server about the RMB order and, on success, opens ShareRedActivity with the packet
     * id and title. It is reached from MyHandler or from the "PAYED" event.
     */
    private void checkPay() {
        showDialog();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"rmbRedPacketOrderId\":\"" + RMBOrderId + "\"}");
        GlobalLication.getlication().getApi().checkRedPay(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<RmbRedInfo>>(RedPacketActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<RmbRedInfo>> response) {
                startActivity(new Intent(RedPacketActivity.this, ShareRedActivity.class).putExtra("name", slogan).putExtra("id", response.body().getData().getTotalRedPacket().getTotalRedPacketId()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. "PAYED" starts checkPay, "DISMISS" closes the progress dialog, and
     * other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        switch (str) {
            case "PAYED":
                checkPay();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }


}
