/*
 * Screen for exchanging BTC, ETH or USDT. The user picks a coin, types an amount and enters a
 * sending and a receiving address. getTokenRate loads a per-coin price list once. The spinner
 * listener and the amount watcher both read the shared rate, rmbRate and coinId fields, so a
 * converted amount and a power figure update as the user types. The continue button runs a chain
 * of checks in order: empty fields, login, sending address format, then receiving address format.
 * Only after all of these does submint post the order and open TokenOrderActivity with the result,
 * and a "DISMISS" string arriving over EventBus closes the dialog it opened.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.ExchangeToken;
import com.peldetec.shop.Bean.TokenExchangeOrder;
import com.peldetec.shop.ExchangeOrderListActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.TokenOrderActivity;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class ExchangeFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sp_type)
    NiceSpinner spType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_send_address)
    EditText etSendAddress;
    @BindView(R.id.et_receive_address)
    EditText etReceiveAddress;
    Unbinder unbinder;
    @BindView(R.id.tv_power)
    TextView tvPower;
    /**
     * Price list from the server. It starts empty, so the spinner's lookup loop runs zero times
     * until getTokenRate replaces it.
     */
    private List<ExchangeToken.CoinListBean> list;
    /**
     * rate, rmbRate and coinId describe the coin whose name matches the current selection. rate
     * and rmbRate stay 0 until prices arrive, so any amount typed before then converts to 0.
     */
    private double rate;
    private double rmbRate;
    private int coinId;
    /**
     * Holds whichever address checkSendFormat or checkReceiveFormat is validating. The receive
     * check overwrites the send value.
     */
    private String address;

    @Override
    protected void initView() {
        tvTitle.setText("币币兑换");
        tvRight.setText("我的订单");
        tvRight.setTextColor(getActivity().getResources().getColor(R.color.color_54b8eb));
        tvRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        list = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView; onMessageEvent only receives DISMISS
        // while this registration holds.
        EventBus.getDefault().register(this);
        setSpinner();
        getTokenRate();
        setNumberListener();
    }

    private void setNumberListener() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or blank field shows 0 for both outputs instead of being parsed.
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    tvNumber.setText("0");
                    tvPower.setText("0");
                } else {
                    try {
                        // The converted amount is amount × rate, rounded half up to 3 places; for
                        // example 0.5 × 2 gives 1.000.
                        tvNumber.setText("" + BigDecimal.valueOf(Double.valueOf(etNumber.getText().toString().trim()) * rate).setScale(3, BigDecimal.ROUND_HALF_UP));
                        // The power figure is amount × rmbRate truncated to a whole number; for
                        // example 0.5 × 30001 = 15000.5 shows 15000.
                        tvPower.setText("" + BigDecimal.valueOf(Double.valueOf(etNumber.getText().toString().trim()) * rmbRate).setScale(0, BigDecimal.ROUND_DOWN));
                    } catch (NumberFormatException e) {
                        tvNumber.setText("0");
                        tvPower.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fetches the price list asynchronously and copies BTC's prices into rate, rmbRate and coinId,
     * because the screen starts on BTC. If several entries are named BTC, the last one wins. Text
     * already in the amount field is not recomputed when the response arrives.
     */
    private void getTokenRate() {
        GlobalLication.getlication().getApi().getTokenRate().enqueue(new DataCallBack<BaseBean<ExchangeToken>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<ExchangeToken>> o) {
                list = o.body().getData().getCoinList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCoinName().equals("BTC")) {
                        rate = list.get(i).getAtoshiPrice();
                        rmbRate = list.get(i).getRmbPrice();
                        coinId = list.get(i).getCoinId();
                    }
                }
            }
        });
    }

    private void setSpinner() {
        // These names must match the server's coinName values exactly, because the selection is
        // matched with equals.
        List<String> dataset = new LinkedList<>(Arrays.asList("BTC", "ETH", "USDT"));
        spType.attachDataSource(dataset);
        // tvType mirrors the selection and is what checkSendFormat switches on. It starts at BTC
        // to match the first entry in the list.
        tvType.setText("BTC");
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tvType.setText(dataset.get(position));
                // Looks up the newly selected coin's prices. If the list is still empty or has no
                // entry with that name, the previous coin's rate, rmbRate and coinId remain.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCoinName().equals(dataset.get(position))) {
                        rate = list.get(i).getAtoshiPrice();
                        rmbRate = list.get(i).getRmbPrice();
                        coinId = list.get(i).getCoinId();
                    }
                }
                // Recomputes both outputs for the current amount with the new rates. Here the
                // power figure rounds half up, so 15000.5 shows 15001.
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    tvNumber.setText("0");
                    tvPower.setText("0");
                } else {
                    try {
                        tvNumber.setText("" + new BigDecimal(Double.valueOf(etNumber.getText().toString().trim()) * rate).setScale(3, BigDecimal.ROUND_HALF_UP));
                        tvPower.setText("" + new BigDecimal(Double.valueOf(etNumber.getText().toString().trim()) * rmbRate).setScale(0, BigDecimal.ROUND_HALF_UP));
                    } catch (NumberFormatException e) {
                        tvNumber.setText("0");
                        tvPower.setText("0");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; the binding throws if unbind is called a
        // second time.
        unbinder.unbind();
        // Stops DISMISS events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_exchange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the root view; none of them can be
        // used before this returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * tv_right opens the order list and bt_continue starts validation. Both go ahead only when
     * CheckLogin.isLogined returns true.
     */
    @OnClick({R.id.tv_right, R.id.bt_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (CheckLogin.isLogined(getActivity()))
                    startActivity(new Intent(getActivity(), ExchangeOrderListActivity.class));
                break;
            case R.id.bt_continue:
                // Checks run in the order amount, sending address, receiving address, and only the
                // first empty field is reported.
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), "兑换金额为空");
                } else if (TextUtils.isEmpty(etSendAddress.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), "发送地址不能为空");
                } else if (TextUtils.isEmpty(etReceiveAddress.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), "接受地址不能为空");
                } else {
                    if (CheckLogin.isLogined(getActivity()))
                        checkSendFormat();
                }
                break;
        }
    }

    // Rough format check of the sending address by prefix and length for the selected coin
    private void checkSendFormat() {
        address = etSendAddress.getText().toString().trim();

        // Switches on tvType rather than on the spinner, so tvType must stay in step with the
        // selection. Any other text matches no case and nothing happens.
        switch (tvType.getText().toString()) {
            case "BTC":
                // Accepts a 1-prefixed address of 33 or 34 characters or a 3-prefixed one of
                // exactly 34. For example, a 3 followed by 32 more characters (33 in all) is
                // rejected.
                if ((!address.startsWith("1") || (address.length() != 33 && address.length() != 34)) &&
                        (!address.startsWith("3") || address.length() != 34))
                    ToastUtils.showToast(getActivity(), getString(R.string.check_btc_address));
                else
                    checkReceiveFormat();
                break;
            case "ETH":
                // Requires 0x plus 40 more characters, 42 in all; the characters after the prefix
                // are not checked.
                if (address.startsWith("0x") && address.length() == 42)
                    checkReceiveFormat();
                else
                    ToastUtils.showToast(getActivity(), getString(R.string.check_eth_address));
                break;
            case "USDT":
                // Accepts either the 0x 42-character shape or the 1-prefixed 33/34-character
                // shape; a 3-prefixed address is rejected here.
                if ((address.startsWith("0x") && address.length() == 42) ||
                        (address.startsWith("1") && (address.length() == 33 || address.length() == 34)))
                    checkReceiveFormat();
                else
                    ToastUtils.showToast(getActivity(), getString(R.string.check_usdt_address));
                break;
        }
    }

    /**
     * The receiving address must have the 0x, 42-character shape whatever coin is selected, and
     * only then is the order submitted.
     */
    private void checkReceiveFormat() {
        address = etReceiveAddress.getText().toString().trim();

        if (address.startsWith("0x") && address.length() == 42)
            submint();
        else
            ToastUtils.showToast(getActivity(), getString(R.string.check_atos_address));
    }

    private void submint() {
        // The dialog is closed later by the DISMISS event, not in this method's callback.
        showDialog();
        // Builds the JSON by hand. coinId is sent as a quoted string, and JSONObject.quote wraps
        // the amount and both addresses in quotes and escapes quotes and backslashes, so the
        // amount also goes out as a string.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"coinId\":\"" + coinId +
                        "\",\"coinAmount\":" + JSONObject.quote(etNumber.getText().toString().trim()) +
                        ",\"atoshiWallet\":" + JSONObject.quote(etReceiveAddress.getText().toString().trim()) +
                        ",\"sendWallet\":" + JSONObject.quote(etSendAddress.getText().toString().trim()) + "}");
        // The stored login token is passed along with the request.
        GlobalLication.getlication().getApi().submitTokenExchange(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean<TokenExchangeOrder>>(getActivity()) {
                    @Override
                    protected void succeed(Response<BaseBean<TokenExchangeOrder>> o) {
                        Bundle bundle = new Bundle();
                        // The returned order travels in the Intent as a Serializable under the key
                        // "info".
                        bundle.putSerializable("info", o.body().getData());
                        startActivity(new Intent(getActivity(), TokenOrderActivity.class).putExtras(bundle));
                    }
                });
    }

    /**
     * Runs on the main thread so that dismissDialog can touch the UI; any string other than
     * DISMISS is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String reason) {
        switch (reason) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }
}
