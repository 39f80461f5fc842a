/*
 * Bottom popup for paying for a product. It shows the price and the gifted amounts, loads the
 * available pay types into PayWayOrderAdapter, and reports the selected type through
 * OnDissmissListener.payWay when the pay button is tapped. Selecting pay type 3 when a discounted
 * price string is given switches the shown price to that discount and reveals the original price.
 * On create it also refreshes server data and then loads the user's balance, showing a blocking
 * progress dialog while it waits. Depending on whether the balance covers the amount due, it then
 * enables or greys out the rl_atoshi_pay row.
 */
package com.peldetec.shop.Dialog;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Adapter.PayWayOrderAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.Property;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.LoadProgressDialog;
import com.peldetec.shop.Utils.PrefTool;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PayProductDialog extends BottomPopupView {

    OnDissmissListener onDissmissListener;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;

    private PayWayOrderAdapter payWayOrderAdapter;
    /**
     * Pay types as last returned by getPayTypeOrder. Null until that request succeeds; it is the
     * same list the adapter shows, so a row position indexes it directly.
     */
    List<PayTypeOrder.PayTypeBean> payOrders;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_atoshi)
    TextView tvAtoshi;
    @BindView(R.id.lb_discount)
    TextView lbDiscount;
    @BindView(R.id.group_original_price)
    Group gpOriginalPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_atoshi_balance)
    TextView tvAtoshiBalance;
    @BindView(R.id.rl_atoshi_pay)
    RelativeLayout mrlAtoshiPay;
    @BindView(R.id.lb_atoshi)
    TextView lbAtoshi;


    /**
     * Full price, shown by default and used for the balance check when there is no discount.
     */
    private BigDecimal price;
    private BigDecimal atoshiBalance;
    private String atoshi;
    private String power;
    /**
     * Discounted price as a string. Null or empty means no discount, so neither the price switch
     * nor the discounted balance check applies.
     */
    private String payDiscountAtoshi;
    /**
     * Label text for the discount; null or empty hides lbDiscount.
     */
    private String payDiscountAtoshiText;

    private Activity context;
    private LoadProgressDialog mProgressDialog;

    public PayProductDialog(Activity context, BigDecimal price,
                            String atoshi,
                            String power,
                            String payDiscountAtoshi,
                            String payDiscountAtoshiText,
                            OnDissmissListener onDissmissListener) {
        super(context);
        this.price = price;
        this.atoshi = atoshi;
        this.power = power;
        this.payDiscountAtoshi = payDiscountAtoshi;
        this.atoshiBalance = atoshiBalance;
        this.payDiscountAtoshiText = payDiscountAtoshiText;
        this.onDissmissListener = onDissmissListener;
        this.context = context;
    }


    private void initView() {
        rvPayWay.setLayoutManager(new LinearLayoutManager(context));
        payWayOrderAdapter = new PayWayOrderAdapter(context);
        rvPayWay.setAdapter(payWayOrderAdapter);

        // Marks the tapped row, then shows the discounted price only if that row has pay type 3
        // and a discount string is present; any other row restores the full price.
        payWayOrderAdapter.setOnItemClick((view, position) -> {
            payWayOrderAdapter.setCheckPosition(position);
            if (payOrders.get(position).getPayType() == 3) {
                if (!TextUtils.isEmpty(payDiscountAtoshi)) {
                    switchPrice(true);
                } else {
                    switchPrice(false);
                }
            } else {
                switchPrice(false);
            }
        });

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // getPayWayOrder runs before initView, but its callback uses payWayOrderAdapter. This
        // works only because the enqueued reply arrives after onCreate has returned and the
        // adapter exists.
        getPayWayOrder();

        initView();

        // BigDecimal prints its own scale, so a price of 19.90 shows as ￥19.90 and 20 as ￥20.
        tvPrice.setText("￥" + price);
        tvPower.setText("赠送 " + power + " 原力");
        tvAtoshi.setText("赠送 " + atoshi + " 枚原石");
        if (TextUtils.isEmpty(payDiscountAtoshiText)) {
            lbDiscount.setVisibility(View.GONE);
        } else {
            lbDiscount.setVisibility(View.VISIBLE);
            lbDiscount.setText(payDiscountAtoshiText);
        }

        // The refresh runs first and the balance read follows it, so the balance shown comes after
        // the server refresh, or after its failure.
        refreshData();
    }


    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.btn_pay, R.id.rl_atoshi_pay, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
            case R.id.rl_wxpay:
            // These rows need no handling here; the chosen type is read from the adapter when
            // paying.
            case R.id.rl_atoshi_pay:
                break;
            case R.id.btn_pay:
                // Reports whichever row the adapter has marked, then closes; the listener given to
                // the constructor must be non-null.
                int checkType = payWayOrderAdapter.getCheckType();
                onDissmissListener.payWay(checkType);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    @Override
    protected void onShow() {
        super.onShow();


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Example: with price 100 and payDiscountAtoshi "88", true shows ￥88 and reveals the original
     * ￥100; false shows ￥100 and hides the original-price group.
     */
    private void switchPrice(boolean isDiscount) {
        if (isDiscount) {
            tvPrice.setText("￥" + payDiscountAtoshi);
            gpOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("￥" + price);
        } else {
            tvPrice.setText("￥" + price);
            gpOriginalPrice.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_product;
    }


    public void setOnDissmissListener() {
    }

    public interface OnDissmissListener {
        void payWay(int type);
    }


    /**
     * Any earlier progress dialog is dismissed first so that only the newest one stays open;
     * cancelable decides whether the back key can close it.
     */
    public void showDialog(boolean cancelable) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        mProgressDialog = LoadProgressDialog.createDialog(context);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    private void getPayWayOrder() {
        GlobalLication.getlication().getApi().getPayTypeOrder(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<PayTypeOrder>>(getContext()) {

                    @Override
                    protected void succeed(Response<BaseBean<PayTypeOrder>> response) {
                        payOrders = response.body().getData().getPayType();
                        payWayOrderAdapter.updata(response.body().getData().getPayType());
                        // Only the first pay type is looked at. The discount is shown at load when
                        // that entry is type 3; otherwise the full price set in onCreate stays.
                        if (payOrders.get(0).getPayType() == 3) {
                            if (!TextUtils.isEmpty(payDiscountAtoshi)) {
                                switchPrice(true);
                            } else {
                                switchPrice(false);
                            }
                        }
                    }

                });
    }

    private void refreshData() {
        GlobalLication.getlication().getApi().refreshData(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean<Empty>>(context) {
                    @Override
                    protected void succeed(Response<BaseBean<Empty>> response) {
                        getProperty();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Empty>> call, Throwable t) {
                        Log.i("cs", "refresh failure");
                        getProperty();
                    }
                });
    }


    private void getProperty() {
        // Not cancelable; it is dismissed when the request completes.
        showDialog(false);
        GlobalLication.getlication().getApi().getProperty(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean<Property>>(context) {
                    @Override
                    public void onResponse(Call<BaseBean<Property>> call, Response<BaseBean<Property>> response) {
                        // The progress dialog is closed on every reply and on failure, before
                        // DataCallBack's own handling runs.
                        dismissDialog();
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Property>> call, Throwable t) {
                        dismissDialog();
                        super.onFailure(call, t);
                    }

                    @Override
                    protected void succeed(Response<BaseBean<Property>> response) {
                        dismissDialog();
                        // getRmb's string is rounded half-up to two places, so "12.345" becomes
                        // 12.35 and "3" becomes 3.00; this value fills the atoshi_balance format.
                        atoshiBalance = new BigDecimal(response.body().getData().getRmb()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        String balanceText = String.format(getResources().getString(R.string.atoshi_balance), atoshiBalance);
                        tvAtoshiBalance.setText(balanceText);
                        // 如果不满足支付条件，则置灰原石支付按钮
                        int compareNum;
                        if (TextUtils.isEmpty(payDiscountAtoshi)) {
                            // compareTo gives -1, 0 or 1 and ignores scale, so a price of 10
                            // against a balance of 10.00 gives 0.
                            compareNum = price.compareTo(atoshiBalance);
                        } else {
                            // With a discount, the discounted amount, rounded to two places, is
                            // compared instead of the full price.
                            BigDecimal payDiscountAtoshiNum = new BigDecimal(payDiscountAtoshi).setScale(2, BigDecimal.ROUND_HALF_UP);
                            compareNum = payDiscountAtoshiNum.compareTo(atoshiBalance);
                        }
                        // compareNum < 1 means the amount due is at most the balance: 10.00
                        // against 10.00 enables the row, and 10.00 against 9.99 greys it out.
                        if (compareNum < 1) {
                            // Enabled rows get black text and the normal discount background. The
                            // else branch makes the row not clickable and sets gray text and the
                            // disabled background.
                            mrlAtoshiPay.setClickable(true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                lbAtoshi.setTextColor(getResources().getColor(R.color.black, null));
                                tvAtoshiBalance.setTextColor(getResources().getColor(R.color.black, null));
                                lbDiscount.setBackgroundResource(R.drawable.bg_rectangle_discount);
                            }
                            lbAtoshi.setTextColor(getResources().getColor(R.color.black));
                            tvAtoshiBalance.setTextColor(getResources().getColor(R.color.black));
                            lbDiscount.setBackgroundResource(R.drawable.bg_rectangle_discount);
                        } else {
                            mrlAtoshiPay.setClickable(false);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                lbAtoshi.setTextColor(getResources().getColor(R.color.gray_80_80, null));
                                tvAtoshiBalance.setTextColor(getResources().getColor(R.color.gray_80_80, null));
                                lbDiscount.setBackgroundResource(R.drawable.bg_rectangle_discount_disabled);
                            }
                            lbAtoshi.setTextColor(getResources().getColor(R.color.gray_80_80));
                            tvAtoshiBalance.setTextColor(getResources().getColor(R.color.gray_80_80));
                            lbDiscount.setBackgroundResource(R.drawable.bg_rectangle_discount_disabled);
                        }
                    }
                });
    }
}
