/*
 * Lets the user pick one of two payment methods with two checkboxes that act as a single choice.
 * The confirm button hands the choice back through the result described in the class comment and
 * closes the screen. With neither box checked, it only shows a toast.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Utils.ToastUtils;

/**
 * Picks how an RMB red packet is paid. Answers result code 2 with "type" 1 = Alipay, 2 = WeChat;
 * RedPacketActivity starts the payment.
 */
public class PayWayActivity extends BaseActivity {
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.cb_ali, R.id.cb_wechat, R.id.bt_creat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_ali:
                // By the time this handler runs, the click has already toggled the tapped box, so
                // both boxes are set explicitly. Tapping a checked Alipay box therefore leaves it
                // checked instead of clearing it, and the other box is always cleared.
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.cb_wechat:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                break;
            case R.id.bt_creat:
                if (cbAli.isChecked()) {
                    setResult(2, new Intent().putExtra("type", 1));
                    finish();
                } else if (cbWechat.isChecked()) {
                    setResult(2, new Intent().putExtra("type", 2));
                    finish();
                } else {
                    ToastUtils.showToast(this, "请选择支付方式");
                }
                break;
        }
    }
}
