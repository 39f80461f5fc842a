/*
 * Shows one input for an account, checks that it is not blank, and on submit sends it through
 * bind(), which subclasses override to pick the endpoint and JSON key. initView sets the title and
 * initData does nothing. Control runs from onViewClicked to bundle() to the server call; the
 * toast, the event and finish() run only from succeed().
 */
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * Binds the 支付宝 payee account for RMB withdrawal; BundleWechatActivity and BundleCardActivity bind
 * the other two the same way. On success posts "BUNDLE" so ExtractRmbActivity reloads its accounts.
 */
public class BundleAliActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bundle_ali;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定支付宝");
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
                    // the layout's hint names what is missing
                    ToastUtils.showToast(this, etAccount.getHint().toString());
                } else {
                    bundle();
                }
                break;
        }
    }

    /**
     * The server call that binds the account.
     */
    protected Call<BaseBean> bind(String account) {
        // Reads the token stored under "token" at call time and wraps the account with the key
        // alipayAccount.
        return GlobalLication.getlication().getApi().bundleAli(PrefTool.getString("token"), body("alipayAccount", account));
    }

    /**
     * A JSON body with the one field.
     */
    protected static RequestBody body(String key, String value) {
        // JSONObject.quote adds the quotes and escapes the value, so the value a"b gives
        // {"alipayAccount":"a\"b"} and stays valid JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"" + key + "\":" + JSONObject.quote(value) + "}");
    }

    private void bundle() {
        // The text is trimmed again here, so leading or trailing spaces never reach the server.
        bind(etAccount.getText().toString().trim()).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(BundleAliActivity.this, "绑定成功");
                // A plain String event; subscribers must match the exact text BUNDLE.
                EventBus.getDefault().post("BUNDLE");
                finish();
            }
        });
    }
}
