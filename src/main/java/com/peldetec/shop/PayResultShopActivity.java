/*
 * Shows the outcome of a mall payment from the starting intent's extras: the amount, rewarded
 * stones and rewarded power, plus the stone discount for the atoshi pay way. The back arrow and
 * the finish button both restart the mall screen in a cleared task instead of returning to the
 * caller.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

/**
 * 商城支付结果：金额、奖励原石与算力；原子链支付时另显示抵扣
 */
public class PayResultShopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_atoshi)
    TextView tvAtoshi;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_shop;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付结果");
        Bundle extras = getIntent().getExtras();
        // PayWayForAtoshiActivity 不带支付详情
        if (extras == null) {
            return;
        }
        // extras.get returns an Object, so a missing key is printed as the text null after the
        // prefix rather than failing.
        tvMoney.setText("￥" + extras.get("money"));
        tvAtoshi.setText("奖励原石：" + extras.get("number"));
        tvPower.setText("奖励算力：" + extras.get("power"));
        // Comparing from the literal keeps a missing pay_way from throwing; any value other than
        // atoshi hides the discount row.
        if ("atoshi".equals(extras.getString("pay_way"))) {
            tvDiscount.setText("原石抵扣：" + extras.get("payDiscountAtoshi"));
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.bt_finish})
    public void onViewClicked(View view) {
        // 部分调用方清空了任务栈，统一回到首页
        startActivity(new Intent(this, MallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
