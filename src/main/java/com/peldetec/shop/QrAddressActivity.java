/*
 * Shows one of three bundled QR address images, picked by the "type" extra, and closes when the
 * close icon is tapped.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

public class QrAddressActivity extends BaseActivity {
    @BindView(R.id.iv_address)
    ImageView ivAddress;

    private String type;

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        // Matches "BTC", "USDT" or "ETH" exactly, and any other value leaves the image as laid
        // out. A missing extra is null, which makes this String switch throw NullPointerException.
        switch (type){
            case "BTC":
                ivAddress.setImageResource(R.mipmap.btc_address);
                break;
            case "USDT":
                ivAddress.setImageResource(R.mipmap.usdt_address);
                break;
            case "ETH":
                ivAddress.setImageResource(R.mipmap.eth_address);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ivAddress and the close click to this activity's views after the base setup has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_address;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
