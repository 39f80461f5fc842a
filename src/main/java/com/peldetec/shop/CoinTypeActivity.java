/*
 * Screen that lets the user pick one of five currency rows and returns the choice to the calling
 * activity, or closes without a result when back is tapped.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

/**
 * Token picker of RedPacketActivity. Answers result code 1 with "type": 1 ATOS, 2 RMB, 3 BTC,
 * 4 ETH, 5 USDT.
 */
public class CoinTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_type;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择币种");
    }

    @Override
    protected void initData() {
    }

    /**
     * The back path calls finish without setResult, so the caller gets RESULT_CANCELED and no type
     * extra.
     */
    @OnClick({R.id.iv_back, R.id.tv_atos, R.id.tv_rmb, R.id.tv_btc, R.id.tv_eth, R.id.tv_usdt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_atos:
                select(1);
                break;
            case R.id.tv_rmb:
                select(2);
                break;
            case R.id.tv_btc:
                select(3);
                break;
            case R.id.tv_eth:
                select(4);
                break;
            case R.id.tv_usdt:
                select(5);
                break;
        }
    }

    private void select(int type) {
        // Result code 1 is not RESULT_OK (-1), so callers must compare against 1. A caller that
        // checks resultCode == RESULT_OK would never see a selection.
        setResult(1, new Intent().putExtra("type", type));
        finish();
    }
}
