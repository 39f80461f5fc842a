/*
 * Shows shipping details for one order item, named by the "orderItemId" intent extra. initView
 * reads the id, and initData attaches the adapter and posts the id as JSON to getOrderExpress. The
 * success callback sets the product name and image in every case. Only when the status is 2 does
 * it also fill the tracking number, company, phone, the entry list and the company logo. Status 1
 * and any other value only set a status text.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.ExpressAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Express;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ExpressActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_express_phone)
    TextView tvExpressPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_express_logo)
    ImageView ivExpressLogo;

    /**
     * Read in initView, before initData sends it in the request.
     */
    private String orderItemId;
    private ExpressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        orderItemId = getIntent().getExtras().getString("orderItemId");
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request starts, so the callback's upData always has
        // an attached adapter to fill.
        adapter = new ExpressAdapter(getApplicationContext());
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setAdapter(adapter);
        getExpressData();
    }

    private void getExpressData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderItemId", orderItemId);
        Logger.i("orderItemId" + orderItemId);
        // JSONObject quotes the value, giving a body such as {"orderItemId":"<id>"}.
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getOrderExpress(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<Express>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<Express>> response) {
                tvName.setText(response.body().getData().getProductName());
                // The placeholder image shows while Glide loads the product image.
                Glide.with(getApplicationContext())
                        .load(response.body().getData().getProductImg())
                        .placeholder(R.mipmap.unknown_product)
                        .into(ivProduct);
                // For status 1 or an unknown status the tracking views, list and logo keep their
                // layout contents; only the status text changes.
                if (response.body().getData().getStatus() == 1) {
                    tvStatus.setText("暂无物流");
                } else if (response.body().getData().getStatus() == 2) {
                    tvStatus.setText("已发货");
                    tvExpressPhone.setText(response.body().getData().getExpressPhone());
                    tvExpressCompany.setText(response.body().getData().getExpressCompany());
                    tvExpressNum.setText(response.body().getData().getExpressNumber());
                    adapter.upData(response.body().getData().getList());
                    // The logo is picked from the same company name text shown in
                    // tvExpressCompany.
                    setExpressLogo(response.body().getData().getExpressCompany());
                }else {
                    tvStatus.setText("未知状态");
                }
            }
        });
    }

    private void setExpressLogo(String expressCompany) {
        // Exact string match on the company name from the server; any name not listed here, even a
        // slightly different spelling, gets express_other.
        switch (expressCompany) {
            case "圆通速递":
                ivExpressLogo.setImageResource(R.mipmap.express_yt);
                break;
            case "中通快递":
                ivExpressLogo.setImageResource(R.mipmap.express_zt);
                break;
            case "顺丰速运":
                ivExpressLogo.setImageResource(R.mipmap.express_sf);
                break;
            case "韵达快递":
                ivExpressLogo.setImageResource(R.mipmap.express_yd);
                break;
            case "中国邮政速递物流":
                ivExpressLogo.setImageResource(R.mipmap.express_yz);
                break;
            case "申通快递":
                ivExpressLogo.setImageResource(R.mipmap.express_st);
                break;
            case "德邦快递":
                ivExpressLogo.setImageResource(R.mipmap.express_db);
                break;
            default:
                ivExpressLogo.setImageResource(R.mipmap.express_other);
                break;
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        // Only iv_back is connected to this handler, and its press closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
