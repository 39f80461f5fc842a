package com.peldetec.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Binds the 银行卡 payee account for RMB withdrawal. On success posts "BUNDLE" so
 * ExtractRmbActivity reloads its accounts.
 */
public class BundleCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bundle_card;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定银行卡");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入银行卡号");
                } else {
                    bundle();
                }
                break;
        }
    }

    private void bundle() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"bankCardNumber\":" + JSONObject.quote(etAccount.getText().toString().trim()) + "}");
        GlobalLication.getlication().getApi().bundleCard(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(BundleCardActivity.this, "绑定成功");
                EventBus.getDefault().post("BUNDLE");
                finish();
            }
        });
    }
}
