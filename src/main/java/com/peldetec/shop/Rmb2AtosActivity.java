/*
 * Lets the user convert RMB account balance into Atos, working in one of two modes chosen by which
 * input field is focusable. getData loads the balance and the conversion rate. Then either
 * moneyListener (amount typed in etMoney) or numberListener (quantity typed in etNumer) recomputes
 * the quantity, fee, remaining balance and a whole-number figure on every keystroke, and only one
 * of the two listeners is attached at a time. onViewClicked flips the mode by resetting both
 * fields and swapping listeners. On continue it validates the input before submit posts both field
 * texts to the server, and EventBus string events close the loading dialog and announce a
 * successful exchange.
 */
package com.peldetec.shop;

import android.animation.ObjectAnimator;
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

import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.dialog.RxDialogSure;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.Rmb2Atos;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SpannableStringUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/*人民币兑换阿童木*/
public class Rmb2AtosActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_money)
    EditText etMoney;//钱
    @BindView(R.id.tv_reward)
    TextView tvBalance;//账户余额
    @BindView(R.id.et_numer)
    EditText etNumer;//数量
    @BindView(R.id.tv_number)
    TextView tvNumber;//人民币兑换的阿童木数量
    @BindView(R.id.tv_number2)
    TextView tvNumber2;//手续费数量
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;//交换按钮
    /**
     * Both balance and rate stay 0 until the exchangeData response arrives, and the live figures
     * on screen are derived from them.
     */
    private double balance;//余额
    ObjectAnimator objectAnimator;
    /**
     * Money per one unit of Atos: quantity is money divided by rate, so with rate 2 an amount of
     * 10 buys 5.
     */
    private double rate;//换算比例
    @BindView(R.id.tv_check_rmb)
    TextView tvCheckRMB;
    @BindView(R.id.tv_check_atos)
    TextView tvCheckAtos;
    @BindView(R.id.tv_power_number)
    TextView tvPowerNumber;
    /**
     * Active in money mode, where every figure is recomputed from etMoney.
     */
    TextWatcher moneyListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // An empty field or a lone "." resets the derived views to zero and the balance line
            // to the full balance; this also keeps Double.valueOf from being called on that text.
            if (TextUtils.isEmpty(etMoney.getText().toString().trim()) || ".".equals(etMoney.getText().toString().trim())) {
                tvBalance.setText(String.valueOf(new BigDecimal(balance).setScale(2, BigDecimal.ROUND_DOWN)));
                etNumer.setText(R.string.zero);
                tvNumber.setText(R.string.zero);
                tvNumber2.setText(R.string.zero);
            } else {
                tvBalance.setText(String.valueOf(new BigDecimal(balance - Double.valueOf(etMoney.getText().toString().trim())).setScale(2, BigDecimal.ROUND_DOWN)));
                // Dividing by a zero rate would give an infinite double, which new BigDecimal
                // rejects with an exception, so before the data loads these three views keep their
                // previous text.
                if (rate != 0) {
                    // Worked example: amount 10 at rate 2 gives base 5 in tvNumber, a fee of one
                    // tenth of that (about 0.5) in tvNumber2, and base plus fee (about 5.5) here;
                    // all three are truncated to three decimals, not rounded.
                    etNumer.setText(String.valueOf(new BigDecimal((Double.valueOf(etMoney.getText().toString().trim()) / rate) * 1.1).setScale(3, BigDecimal.ROUND_DOWN)));//转换的钱除以人民币兑换阿童木的数量加上手续费为实际存入账户的数量
                    tvNumber.setText(String.valueOf(new BigDecimal(Double.valueOf(etMoney.getText().toString().trim()) / rate).setScale(3, BigDecimal.ROUND_DOWN)));//人民币兑换阿童木的数量
                    tvNumber2.setText(String.valueOf(new BigDecimal((Double.valueOf(etMoney.getText().toString().trim()) / rate) * 0.1).setScale(3, BigDecimal.ROUND_DOWN)));//手续费数量
                }
                // The amount times 1.1, with the fraction dropped, so an amount of 10 shows about
                // 11.
                tvPowerNumber.setText(String.valueOf(new BigDecimal(Double.valueOf(etMoney.getText().toString().trim()) * 1.1).setScale(0, BigDecimal.ROUND_DOWN)));//动力币
                // With balance still 0, any positive amount shows this warning.
                if (new BigDecimal(etMoney.getText().toString().trim()).doubleValue() > balance) {
                    tvCheckRMB.setVisibility(View.VISIBLE);
                } else {
                    tvCheckRMB.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Active in quantity mode; the typed quantity is taken as base plus a 10% fee, so it is split
     * by dividing by 1.1 and by 11, and 11 gives about 10 base and 1 fee.
     */
    TextWatcher numberListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (TextUtils.isEmpty(etNumer.getText().toString().trim()) || ".".equals(etNumer.getText().toString().trim())) {
                tvNumber.setText(R.string.zero);
                tvNumber2.setText(R.string.zero);
                // Writing to etMoney does not loop back, because moneyListener is detached
                // whenever this listener is attached.
                etMoney.setText(R.string.zero);
                tvBalance.setText(String.valueOf(new BigDecimal(balance).setScale(2, BigDecimal.ROUND_DOWN)));
            } else {
                tvNumber.setText(String.valueOf(new BigDecimal(Double.valueOf(etNumer.getText().toString().trim()) / 1.1).setScale(3, BigDecimal.ROUND_DOWN)));
                tvNumber2.setText(String.valueOf(new BigDecimal(Double.valueOf(etNumer.getText().toString().trim()) / 11).setScale(3, BigDecimal.ROUND_DOWN)));
                // The money needed is the base quantity times rate, so 11 at rate 2 asks about 20;
                // while rate is still 0 this comes out zero.
                etMoney.setText(String.valueOf(new BigDecimal((Double.valueOf(etNumer.getText().toString().trim()) / 1.1) * rate).setScale(3, BigDecimal.ROUND_DOWN)));
                // The balance line and the whole-number figure are read back from etMoney's new
                // text, so they follow the truncated amount.
                tvBalance.setText(String.valueOf(new BigDecimal(balance - Double.valueOf(etMoney.getText().toString().trim())).setScale(2, BigDecimal.ROUND_DOWN)));
                tvPowerNumber.setText(String.valueOf(new BigDecimal(Double.valueOf(etMoney.getText().toString().trim()) * 1.1).setScale(0, BigDecimal.ROUND_DOWN)));//动力币
                // Recomputes the same truncated amount that was written to etMoney and warns when
                // it exceeds the balance.
                if (new BigDecimal((Double.valueOf(etNumer.getText().toString().trim()) / 1.1) * rate).setScale(3, BigDecimal.ROUND_DOWN).doubleValue() > balance) {
                    tvCheckAtos.setVisibility(View.VISIBLE);
                } else {
                    tvCheckAtos.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Starts in money mode: etMoney takes focus and etNumer cannot. onViewClicked reads that state
     * through etMoney.isFocused() to choose the switch direction. The animator turns ivSwitch to
     * 180 degrees over one second.
     */
    @Override
    protected void initView() {
        tvTitle.setText("兑换");
        objectAnimator = ObjectAnimator.ofFloat(ivSwitch, "rotation", 180f);
        objectAnimator.setDuration(1000);
        etNumer.clearFocus();
        etNumer.setFocusable(false);
        etNumer.setFocusableInTouchMode(false);
        etMoney.setFocusableInTouchMode(true);
        etMoney.setFocusable(true);
        etMoney.requestFocus();
        etNumer.setText(R.string.zero);
    }

    @Override
    protected void initData() {
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        getData();
        // Only the money-mode listener is attached here, matching the focus state set in initView.
        setListener();
    }

    /**
     * Shows the loading dialog and requests the user's balance and rate, sending the stored token;
     * on success the balance line shows the balance truncated to two decimals.
     */
    private void getData() {
        showDialog();
        GlobalLication.getlication().getApi().exchangeData(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<Rmb2Atos>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Rmb2Atos>> response) {
                //设置账户余额
                balance = response.body().getData().getUserRmb();
                tvBalance.setText(String.valueOf(new BigDecimal(balance).setScale(2, BigDecimal.ROUND_DOWN)));
                //人民币兑换阿童木的比例
                rate = response.body().getData().getAtoshiRmbPrice();
            }
        });
    }

    private void setListener() {
        etMoney.addTextChangedListener(moneyListener);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rmb2_atos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.bt_continue, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回

                finish();
                break;
            // The focusable field marks the current mode, and this branch flips it.
            case R.id.iv_switch://切换
                objectAnimator.start();
                if (etMoney.isFocused()) {
                    //切换为输入阿童木数量
                    etMoney.clearFocus();
                    etMoney.setFocusable(false);
                    etMoney.setFocusableInTouchMode(false);
                    etNumer.setFocusableInTouchMode(true);
                    etNumer.setFocusable(true);
                    etNumer.requestFocus();
                    etNumer.setHint(R.string.input_exchange_number);
                    // Setting etMoney to zero while moneyListener is still attached makes it run
                    // once and refresh the balance line; etNumer is cleared before numberListener
                    // is attached, so that clear does not trigger it.
                    etMoney.setText(R.string.zero);
                    etNumer.setText("");
                    etMoney.removeTextChangedListener(moneyListener);
                    etNumer.addTextChangedListener(numberListener);
                    tvNumber.setText(R.string.zero);
                    tvNumber2.setText(R.string.zero);
                } else {
                    //切换为输入人民币金额
                    etNumer.clearFocus();
                    etNumer.setFocusable(false);
                    etNumer.setFocusableInTouchMode(false);
                    etMoney.setFocusableInTouchMode(true);
                    etMoney.setFocusable(true);
                    etMoney.requestFocus();
                    // etNumer is reset while numberListener is still attached, so it runs once on
                    // that text and writes into etMoney; etMoney is then emptied before
                    // moneyListener is reattached.
                    etNumer.setText(R.string.zero);
                    etMoney.setHint(R.string.input_exchange_money);
                    etMoney.setText("");
                    etMoney.addTextChangedListener(moneyListener);
                    etNumer.removeTextChangedListener(numberListener);
                    tvNumber.setText(R.string.zero);
                    tvNumber2.setText(R.string.zero);
                }
                break;
            // Continue needs a non-empty amount that is not a lone ".", a non-empty quantity and
            // an amount of at least 0.01; anything else only shows a toast.
            case R.id.bt_continue://立即兑换
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim()) && !".".equals(etMoney.getText().toString().trim()) && !TextUtils.isEmpty(etNumer.getText().toString().trim())) {
                    double doubleValue = Double.valueOf(etMoney.getText().toString().trim());
                    Logger.i("double1value",doubleValue);
                    if (doubleValue < 0.01) {
                        ToastUtils.showToast(this, "最低兑换人民币 0.01 元");
                    } else {
                        submit();
                    }
                } else {
                    ToastUtils.showToast(this, "请输入要兑换的数量");
                }
                break;
        }
    }

    private void submit() {
        // Both trimmed field texts go out as JSON string values built by concatenation, so amount
        // 10 and quantity 5.500 give {"rmbAmount":"10","atoshiAmount":"5.500"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"rmbAmount\":\"" + etMoney.getText().toString().trim() + "\",\"atoshiAmount\":\"" + etNumer.getText().toString().trim() + "\"}");
        GlobalLication.getlication().getApi().rmb2Atos(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(Rmb2AtosActivity.this, "提交成功");
                //发送兑换成功的事件
                EventBus.getDefault().post("EXCHANGE");
                // The success text recomputes base plus fee and the whole-number figure from
                // etMoney, using the same formulas as moneyListener.
                String s = SpannableStringUtils.formatString(getApplicationContext(), R.string.rmb_2_atos_account, String.valueOf(new BigDecimal((Double.valueOf(etMoney.getText().toString().trim()) / rate) * 1.1).setScale(3, BigDecimal.ROUND_DOWN)), String.valueOf(new BigDecimal(Double.valueOf(etMoney.getText().toString().trim()) * 1.1).setScale(0, BigDecimal.ROUND_DOWN)));
                final RxDialogSure rxDialogSure = new RxDialogSure(Rmb2AtosActivity.this);
                rxDialogSure.getTitleView().setText("恭喜您兑换成功");
                rxDialogSure.getContentView().setText(SpannableStringUtils.buildSpannedText(s));
                rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post("REFRESH_ACCOUNT");
                        rxDialogSure.dismiss();
                        finish();
                    }
                });
                rxDialogSure.show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so dismissDialog can touch the UI; any other string, including those
     * this class posts itself, falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        switch (msg) {
            case "DISMISS"://关闭dialog 事件
                dismissDialog();
                break;

        }
    }
}
