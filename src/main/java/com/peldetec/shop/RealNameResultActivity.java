/*
 * Shows the user's stored real-name details. initData fetches getRealNameInfo with the saved token
 * and fills three SettingBar rows with the name, the document number and a document-type label.
 * The back arrow closes the screen.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.RealNameInfo;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Widget.SettingBar;

import retrofit2.Response;

public class RealNameResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_name)
    SettingBar sbName;
    @BindView(R.id.sb_no)
    SettingBar sbNo;
    @BindView(R.id.sb_type)
    SettingBar sbType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证信息");
    }

    @Override
    protected void initData() {
        getRealNameResult();
    }

    private void getRealNameResult() {
        GlobalLication.getlication().getApi().getRealNameInfo(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<RealNameInfo>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<RealNameInfo>> response) {
                // Reads through body, data and the nested info object without null checks, so the
                // server must return all three.
                sbName.setValue(response.body().getData().getShiMingInfo().getName());
                sbNo.setValue(response.body().getData().getShiMingInfo().getPapersNum());
                // Type 1 shows the ID-card label; every other value shows the passport label.
                if (response.body().getData().getShiMingInfo().getType()==1){
                    sbType.setValue("身份证");
                }else {
                    sbType.setValue("护照");
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View v) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_result;
    }
}
