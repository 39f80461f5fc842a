/*
 * Collects a wish text and a signature for one of three wish boards, posts them with the stored
 * token, and on success hands the server's wish record to VowPayActivity and closes. initView
 * reads the board type and titles the screen. The submit click checks both fields before
 * submitWish builds the JSON body by hand. The callback copies the returned wish fields, plus the
 * typed text, into the payment intent.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Wish;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Writes a wish of "type" 1 许愿箱, 2 爱情墙, 3 婚姻墙. The server records it unpaid and quotes
 * its price; VowPayActivity then pays it.
 */
public class WishActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_sign)
    EditText etSign;

    /**
     * Board number from the "type" extra, 1 when the extra is absent; it is sent to the server as
     * wishType.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 1);
        // A type outside 1 to 3 matches no case, so the title stays as the layout sets it, yet
        // that type is still sent to the server.
        switch (type) {
            case 1:
                tvTitle.setText("许愿箱");
                break;
            case 2:
                tvTitle.setText("爱情墙");
                break;
            case 3:
                tvTitle.setText("婚姻墙");
                break;
        }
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
                // Content is checked before the signature, so with both blank only the wish prompt
                // shows; whitespace-only input counts as blank because of trim.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入愿望");
                } else if (TextUtils.isEmpty(etSign.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入署名");
                } else {
                    submitWish();
                }
                break;
        }
    }

    private void submitWish() {
        String content = etContent.getText().toString().trim();
        String sign = etSign.getText().toString().trim();
        // JSONObject.quote adds the quotes and escapes both texts, while the type goes in as a
        // quoted number: type 2, wish say "hi" and sign me give {"wishType":"2","wishContent":"say
        // \"hi\"","wishSign":"me"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"wishType\":\"" + type + "\",\"wishContent\":" + JSONObject.quote(content) + ",\"wishSign\":" + JSONObject.quote(sign) + "}");
        GlobalLication.getlication().getApi().submitWish(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<Wish>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Wish>> response) {
                Wish wish = response.body().getData();
                startActivity(new Intent(WishActivity.this, VowPayActivity.class)
                        .putExtra("id", wish.getWishId())
                        .putExtra("money", wish.getMoney())
                        .putExtra("payDiscountAtoshi", wish.getPayDiscountAtoshi())
                        .putExtra("payDiscountAtoshiText", wish.getPayDiscountAtoshiText())
                        .putExtra("power", wish.getPower())
                        .putExtra("number", wish.getNumber())
                        .putExtra("content", content)
                        .putExtra("sign", sign));
                // Finishes after starting the payment screen, so going back from there skips this
                // form.
                finish();
            }
        });
    }
}
