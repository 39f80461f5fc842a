/*
 * Entry screen for the payment password. Each time it resumes, it asks the server whether a
 * password exists. It then labels the main entry as set or change and shows the forgot link only
 * when a password exists. The main entry passes that flag to the input screen as the haveSetPsd
 * extra.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.TradePsdStatus;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import retrofit2.Response;

/**
 * 支付密码：设置或修改（InputPayPsdActivity），忘记密码（ForgetTradePsdActivity）
 */
public class SetPayPsdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Starts false and changes only when the status response arrives, so a tap before then opens
     * the input screen with haveSetPsd false.
     */
    private boolean haveSetPsd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_psd;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置密码后回到这里时刷新状态
        GlobalLication.getlication().getApi().isSetTradePsd(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<TradePsdStatus>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<TradePsdStatus>> response) {
                        haveSetPsd = response.body().getData().isStatus();
                        // isStatus true means a password exists. For example, true gives the
                        // change label and a visible forgot link, while false gives the set label
                        // and hides the link.
                        tvSet.setText(haveSetPsd ? "修改支付密码" : "设置支付密码");
                        tvForget.setVisibility(haveSetPsd ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_set, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_set:
                startActivity(new Intent(this, InputPayPsdActivity.class).putExtra("haveSetPsd", haveSetPsd));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetTradePsdActivity.class));
                break;
        }
    }
}
