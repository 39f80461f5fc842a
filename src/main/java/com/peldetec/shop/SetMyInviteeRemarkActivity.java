/*
 * Edits the remark a user keeps for one invitee: a name, phone, WeChat and detail field. initData
 * reads the invitee id, list position and original values from the launching intent, then
 * getRemark fetches the stored remark and fills the four fields. Save runs check, which stops at
 * the first over-length field; otherwise saveMark posts the fields with the stored token. On
 * success it returns name, WeChat, phone and position with RESULT_OK, using the original value for
 * any field left blank. Network failures are only logged.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Remark;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class SetMyInviteeRemarkActivity extends BaseActivity {
    @BindView(R.id.et_remark)
    ExtendedEditText etRemark;
    @BindView(R.id.et_phone)
    ExtendedEditText etPhone;
    @BindView(R.id.et_wechat)
    ExtendedEditText etWechat;
    @BindView(R.id.et_detail)
    ExtendedEditText etDetail;
    @BindView(R.id.tfb_mark)
    TextFieldBoxes tfbMark;
    @BindView(R.id.tfb_phone)
    TextFieldBoxes tfbPhone;
    @BindView(R.id.tfb_detail)
    TextFieldBoxes tfbDetail;
    @BindView(R.id.tfb_wechat)
    TextFieldBoxes tfbWechat;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String inviteeId;
    private int position;
    /**
     * The originals are returned in place of fields the user leaves blank.
     */
    private String originalName;
    private String originalPhone;
    private String originalWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置备注");
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null here, so the caller has to supply the extras.
        inviteeId = getIntent().getExtras().getString("inviteeId");
        position = getIntent().getExtras().getInt("position");
        originalName = getIntent().getStringExtra("original_name");
        originalPhone = getIntent().getStringExtra("original_phone");
        originalWechat = getIntent().getStringExtra("original_wechat");
        getRemark();
    }
    private void saveMark(){
        // user-entered values are quoted so that quotes and backslashes stay inside the JSON strings
        String json = "{\"inviteeId\":\"" + inviteeId + "\",\"remarkName\":" + JSONObject.quote(etRemark.getText().toString()) +
                ",\"remarkWechat\":" + JSONObject.quote(etWechat.getText().toString()) +
                ",\"remarkDetail\":" + JSONObject.quote(etDetail.getText().toString()) +
                ",\"remarkMobile\":" + JSONObject.quote(etPhone.getText().toString()) + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The token read from PrefTool goes with each request; DataCallBack decides when succeed
        // runs.
        GlobalLication.getlication().getApi().setMyInviteeRemark(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(getApplicationContext(),"设置备注成功");
                Intent intent = new Intent();
                // A field that trims to "" falls back to its original, so a name of "  " returns
                // originalName. The detail field is not sent back.
                if(etRemark.getText().toString().trim().equals("")){
                    intent.putExtra("name",originalName);
                }else{
                    intent.putExtra("name",etRemark.getText().toString().trim());
                }
                if(etWechat.getText().toString().trim().equals("")){
                    intent.putExtra("wechat",originalWechat);
                }else{
                    intent.putExtra("wechat",etWechat.getText().toString().trim());
                }
                if(etPhone.getText().toString().trim().equals("")){
                    intent.putExtra("phone",originalPhone);
                }else{
                    intent.putExtra("phone",etPhone.getText().toString().trim());
                }
                // Echoing the position lets the caller update the matching row.
                intent.putExtra("position",position);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable e) {
                Log.i("cs", "SetMyInviteeRemark getRemark" + e.getMessage());
            }
        });
    }
    private void getRemark(){
        // inviteeId is inserted into the JSON as-is.
        String json = "{\"inviteeId\":\"" + inviteeId + "\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        GlobalLication.getlication().getApi().getMyInviteeRemark(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean<Remark>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<Remark>> response) {
                // Assumes both the body and its data are non-null when the call succeeds.
                etRemark.setText(response.body().getData().getRemarkName());
                etPhone.setText(response.body().getData().getRemarkMobile());
                etDetail.setText(response.body().getData().getRemarkDetail());
                etWechat.setText(response.body().getData().getRemarkWechat());
            }

            @Override
            public void onFailure(Call<BaseBean<Remark>> call, Throwable e) {
                Log.i("cs", "SetMyInviteeRemark saveMark" + e.getMessage());
            }
        });
    }

    /**
     * Limits are 20 characters for remark and WeChat and 200 for detail; phone is not checked.
     * Only the first failing field shows an error, so a 25-character remark with a 250-character
     * detail flags just the remark.
     */
    private void check(){
        if(etRemark.getText().length() > 20){
            tfbMark.setError("不能超过20个字符", true);
        } else if(etDetail.getText().length() > 200){
            tfbDetail.setError("不能超过200个字符", true);
        } else if(etWechat.getText().length() > 20){
            tfbWechat.setError("不能超过20个字符", true);
        } else {
            saveMark();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen without setting a result.
                finish();
                break;
            case R.id.btn_save:
                check();
                break;
        }

    }
}
