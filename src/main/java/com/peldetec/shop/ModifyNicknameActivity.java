/*
 * Lets the user edit their nickname, prefilled from the "name" intent extra, and saves it through
 * the changeInfo API. On success it posts the "NAME" event on EventBus and closes itself. Views
 * are bound by ButterKnife, and clicks on back and save both go through onViewClicked.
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

import retrofit2.Response;

/**
 * 修改昵称，成功后发送 "NAME"
 */
public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改昵称");
        tvRight.setText("保存");
        etName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The name is trimmed first, so input of only spaces counts as empty and is
                // rejected before any request is sent.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入昵称");
                    return;
                }
                // JSONObject.quote adds the surrounding quotes and escapes quotes and backslashes,
                // so a name such as a"b still yields valid JSON.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"userName\":" + JSONObject.quote(name) + "}");
                GlobalLication.getlication().getApi().changeInfo(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(ModifyNicknameActivity.this, "修改成功");
                        // The event is posted before finish, so subscribers learn of the change
                        // even though this screen is closing.
                        EventBus.getDefault().post("NAME");
                        finish();
                    }
                });
                break;
        }
    }
}
