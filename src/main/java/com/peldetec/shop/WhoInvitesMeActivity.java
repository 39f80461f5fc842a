/*
 * Shows the inviter's profile from Intent extras, and loads, edits and saves the remark name that
 * the current user keeps for that inviter. initView reads the extras and stores the inviter id.
 * initData then fetches the existing remark with the saved token, so it needs that id already set.
 * The save button posts the trimmed text back with the same id and token.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Remark;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The inviter's card (extras head, nickname, name, wechat, phone, id from MyFriendActivity), with
 * the remark name the user keeps for the inviter.
 */
public class WhoInvitesMeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private String inviterId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_who_invites_me;
    }

    @Override
    protected void initView() {
        tvTitle.setText("邀请我的人");
        Glide.with(this).load(getIntent().getStringExtra("head")).into(ivHead);
        tvNickname.setText(getIntent().getStringExtra("nickname"));
        tvName.setText(getIntent().getStringExtra("name"));
        // A missing wechat extra shows the placeholder 无 ("none") instead of an empty field.
        tvWechat.setText(getIntent().getStringExtra("wechat") == null ? "无" : getIntent().getStringExtra("wechat"));
        tvPhone.setText(getIntent().getStringExtra("phone"));
        // Kept because both the remark request and the save request identify the inviter by it.
        inviterId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // The id is sent as a JSON string, e.g. {"inviterId":"42"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"inviterId\":\"" + inviterId + "\"}");
        GlobalLication.getlication().getApi().getMyInviterRemark(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<Remark>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Remark>> response) {
                // The loaded remark overwrites whatever is in the edit field at that moment.
                etRemark.setText(response.body().getData().getRemarkName());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // JSONObject.quote wraps and escapes the remark, so typed quotes or backslashes
                // keep the body valid JSON; a"b is sent as "a\"b".
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\"inviterId\":\"" + inviterId + "\",\"remarkName\":" + JSONObject.quote(etRemark.getText().toString().trim()) + "}");
                GlobalLication.getlication().getApi().setMyInviterRemark(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // The toast appears only when the save request succeeds.
                        ToastUtils.showToast(WhoInvitesMeActivity.this, "设置备注成功");
                    }
                });
                break;
        }
    }
}
