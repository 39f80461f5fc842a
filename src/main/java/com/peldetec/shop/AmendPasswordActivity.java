/*
 * Lets a logged-in user change the login password. The finish button checks the three fields in
 * order, stopping at the first failure with its own toast. If all pass, it sends the old, new and
 * repeated passwords as a JSON body with the stored token. Only the success callback shows a toast
 * and closes the screen.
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 修改登录密码
 */
public class AmendPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_password;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改登录密码");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both buttons, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.bt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_finish:
                amendPassword();
                break;
        }
    }

    private void amendPassword() {
        // Checks run in order: old password present, new password at least 6 characters after
        // trimming, then both new entries equal. The first failure shows its toast and nothing is
        // sent.
        if (TextUtils.isEmpty(etOldPassword.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入原密码");
        } else if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(this, "密码长度至少6位");
        } else if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtils.showToast(this, "输入的两次密码不一致");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("oldPassword", etOldPassword.getText().toString().trim());
            map.put("newPassword", etPassword.getText().toString().trim());
            map.put("rePassword", etPasswordAgain.getText().toString().trim());
            // UTF-8 JSON body built from the map; HashMap gives no key order, which JSON objects
            // do not need.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new JSONObject(map).toString());
            // The token saved under key "token" goes with the call; any non-success answer is left
            // to DataCallBack.
            GlobalLication.getlication().getApi().amendPassword(PrefTool.getString("token"), requestBody)
                    .enqueue(new DataCallBack<BaseBean>(this) {
                        @Override
                        protected void succeed(Response<BaseBean> response) {
                            ToastUtils.showToast(AmendPasswordActivity.this, "修改成功");
                            finish();
                        }
                    });
        }
    }
}
