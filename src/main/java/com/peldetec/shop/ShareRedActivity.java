/*
 * Lets the user share a red packet. The slogan and packet id arrive in the launching Intent, and
 * initData asks the server for the red-packet page address. The share button builds a ShareContent
 * from the slogan and that address and opens it in a ShareDialog. The address is held in url,
 * which stays null until the request succeeds, so a tap before then only repeats the request.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.RedPacketUrl;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Dialog.ShareDialog;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import retrofit2.Response;

/**
 * Shown after a red packet is created ("name" = slogan, "id" = total red-packet id). The share
 * link is the server's red-packet page with the packet id.
 */
public class ShareRedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;

    private String name;
    private int id;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_red;
    }

    @Override
    protected void initView() {
        tvTitle.setText("分享红包");
        name = getIntent().getStringExtra("name");
        // Without an "id" extra this is 0, and the link then ends in totalRedPacketId=0.
        id = getIntent().getIntExtra("id", 0);
        tvName.setText(name);
    }

    @Override
    protected void initData() {
        GlobalLication.getlication().getApi().getRedUrl(PrefTool.getString("token")).enqueue(new DataCallBack<BaseBean<RedPacketUrl>>(this) {
            @Override
            protected void succeed(Response<BaseBean<RedPacketUrl>> response) {
                // Runs when the answer arrives, after initView has read the id; a page address P
                // and id 7 give P?totalRedPacketId=7.
                url = response.body().getData().getH5URL() + "?totalRedPacketId=" + id;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_share:
                // With no address yet, the request is sent again and no dialog opens on this tap;
                // a later tap shares once the answer has set url.
                if (url == null) {
                    initData();
                    break;
                }
                ShareContent content = new ShareContent();
                content.setTitle(name);
                content.setContent("快来领取我的红包吧");
                content.setUrl(url);
                new XPopup.Builder(this).asCustom(new ShareDialog(this, content)).show();
                break;
        }
    }
}
