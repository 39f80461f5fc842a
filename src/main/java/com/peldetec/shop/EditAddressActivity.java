/*
 * Creates or edits one shipping address and sends it to the server. initView reads the intent: a
 * consigneeId of 0 (or no extra) means a new address and hides the delete action, while any other
 * id prefills the form from the intent extras. Province, city and area are held in fields that
 * change only through setArea, whether from the intent or from the three-box dialog, and save()
 * validates those fields rather than a view. Add, update and delete each post a JSON body with the
 * stored token and share one success callback.
 */
package com.peldetec.shop;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 编辑收货地址；不带 consigneeId 启动时为新增地址
 */
public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sw_set_default)
    Switch swSetDefault;
    @BindView(R.id.tv_delet_address)
    TextView tvDeletAddress;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_select_area)
    RelativeLayout llSelectArea;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * 0 为新增
     */
    private int consigneeId;
    /**
     * Empty until a region is set; save() refuses the form while any of the three is empty.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        tvRight.setText("保存");
        // ll_select_area is not in the @OnClick list, so it is wired here by hand to the same
        // handler, where it shares a case with iv_picker.
        llSelectArea.setOnClickListener(this::onViewClicked);
        consigneeId = getIntent().getIntExtra("consigneeId", 0);
        if (consigneeId == 0) {
            tvTitle.setText("新增收货地址");
            tvDeletAddress.setVisibility(View.GONE);
        } else {
            tvTitle.setText("编辑收货地址");
            etName.setText(getIntent().getStringExtra("name"));
            etNumber.setText(getIntent().getStringExtra("mobile"));
            etAddress.setText(getIntent().getStringExtra("detail"));
            // Extras missing from the intent arrive as null, and TextUtils.isEmpty treats null as
            // empty, so save() then still asks for a region.
            setArea(getIntent().getStringExtra("province"), getIntent().getStringExtra("city"), getIntent().getStringExtra("area"));
            swSetDefault.setChecked(getIntent().getBooleanExtra("isDefault", false));
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The label joins the three parts with single spaces, e.g. "A", "B", "C" shows as "A B C".
     */
    private void setArea(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        tvAddress.setText(province + " " + city + " " + area);
    }

    @OnClick({R.id.tv_delet_address, R.id.tv_right, R.id.iv_back, R.id.iv_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_picker:
            case R.id.ll_select_area:
                showAreaDialog();
                break;
            case R.id.tv_right:
                save();
                break;
            // Reachable only when editing, because initView hides this view when consigneeId is 0.
            case R.id.tv_delet_address:
                Map<String, Object> map = new HashMap<>();
                map.put("consigneeId", consigneeId);
                GlobalLication.getlication().getApi().deleteAddress(PrefTool.getString("token"), body(map))
                        .enqueue(callBack("删除成功"));
                break;
        }
    }

    /**
     * 省、市、区各填一项
     */
    private void showAreaDialog() {
        // Each box is prefilled with the current value, so reopening the dialog shows the last
        // choice.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText[] ets = new EditText[3];
        String[] hints = {"省", "市", "区/县"};
        String[] values = {province, city, area};
        for (int i = 0; i < 3; i++) {
            ets[i] = new EditText(this);
            ets[i].setHint(hints[i]);
            ets[i].setText(values[i]);
            layout.addView(ets[i]);
        }
        // Cancel has no listener and leaves the region unchanged. OK trims each box and passes the
        // results to setArea, so a blank box stores an empty string that later blocks save().
        new AlertDialog.Builder(this).setTitle("所在地区").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> setArea(ets[0].getText().toString().trim(),
                        ets[1].getText().toString().trim(), ets[2].getText().toString().trim()))
                .show();
    }

    /**
     * Checks stop at the first failure with a toast. The mobile check counts characters after
     * trimming the ends, so "13800000000" passes but "138 0000 0000" (13 characters) fails.
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写收货人");
        } else if (etNumber.getText().toString().trim().length() != 11) {
            ToastUtils.showToast(this, "请填写正确的手机号码");
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            ToastUtils.showToast(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写详细地址");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("consigneeName", etName.getText().toString().trim());
            map.put("consigneeMobile", etNumber.getText().toString().trim());
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
            map.put("addressDetail", etAddress.getText().toString().trim());
            // The switch state goes out as the number 1 or 0, not as a boolean.
            map.put("isDefault", swSetDefault.isChecked() ? 1 : 0);
            if (consigneeId == 0) {
                GlobalLication.getlication().getApi().addAddress(PrefTool.getString("token"), body(map))
                        .enqueue(callBack("添加成功"));
            } else {
                map.put("consigneeId", consigneeId);
                GlobalLication.getlication().getApi().amendAddress(PrefTool.getString("token"), body(map))
                        .enqueue(callBack("修改成功"));
            }
        }
    }

    private RequestBody body(Map<String, Object> map) {
        // The map is serialized through org.json, so Integer values such as consigneeId and
        // isDefault become JSON numbers.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    /**
     * 成功后通知地址列表与提交订单页重新获取地址
     */
    private DataCallBack<BaseBean> callBack(String msg) {
        // Built once per request with its own message. Only succeed is overridden, and on success
        // the screen is closed after the "ADDRESS" event is posted.
        return new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(EditAddressActivity.this, msg);
                EventBus.getDefault().post("ADDRESS");
                finish();
            }
        };
    }
}
