/*
 * Shows a horizontal, one-page-at-a-time pager over WebsiteGallery pictures passed in the intent,
 * starting at the passed index; tapping a picture closes the screen. The share icon opens a
 * dialog; the chosen option number and the pager's current position go to generatePic. generatePic
 * draws a long picture from that entry's description and image URL, then sends it to WeChat,
 * Moments or Weibo, or saves it. A progress dialog opens before drawing, and both listener
 * callbacks dismiss it.
 */
package com.peldetec.shop;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.WebGalleryAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.GeneratePicInfo;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Bean.WebsiteGallery;
import com.peldetec.shop.Dialog.GeneratePicShareDialog;
import com.peldetec.shop.Utils.DrawLongPictureUtil;
import com.peldetec.shop.Utils.FileUtil;
import com.peldetec.shop.Utils.ShareUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.List;

public class WebsiteGalleryActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private WebGalleryAdapter adapter;
    /**
     * Filled in initData; generatePic indexes it with the adapter's current position, so it must
     * be the same list the adapter shows.
     */
    private List<WebsiteGallery> list;
    /**
     * Set in generate just before generatePic and dismissed by the draw listener.
     */
    private ProgressDialog progressDialog;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_website_gallery;
    }

    @Override
    protected void initView() {
        adapter = new WebGalleryAdapter(getApplicationContext());
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
        // The snap helper settles exactly one picture in view after each swipe, which makes the
        // list behave like a pager.
        new PagerSnapHelper().attachToRecyclerView(rv);
    }

    @Override
    protected void initData() {
        // Unchecked cast of the Serializable "list" extra, which WebAlbumDetailActivity fills with
        // WebsiteGallery items.
        list = (List<WebsiteGallery>) getIntent().getExtras().get("list");
        index = getIntent().getExtras().getInt("index", 0);
        adapter.updata(list);
        // Jumps without animation, e.g. index 4 shows the fifth picture first.
        rv.scrollToPosition(index);
        adapter.setCallBack(new WebGalleryAdapter.CallBack() {
            @Override
            public void onClick(int postion) {
                // A tap on any page closes the screen.
                finish();
            }
        });
    }

    @OnClick(R.id.iv_share)
    public void onViewClick(View view) {
        new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(new GeneratePicShareDialog(this, new GeneratePicShareDialog.OnGenerateListener() {
            @Override
            public void generate(int index) {
                // Both cancel flags are false, so the user cannot dismiss the dialog while drawing
                // runs.
                progressDialog = ProgressDialog.show(WebsiteGalleryActivity.this, "", "正在生成图片", false,
                        false);
                generatePic(index, adapter.getCurPostion());
            }
        })).show();
    }

    /**
     * 生成图片
     */
    private void generatePic(int type, int position) {
        DrawLongPictureUtil util = new DrawLongPictureUtil(this);
        util.setListener(new DrawLongPictureUtil.Listener() {
            @Override
            public void onSuccess(String path) {
                Logger.i(path);
                progressDialog.dismiss();
                ShareContent content = new ShareContent();
                content.setImgData(BitmapFactory.decodeFile(path));
                // Option numbers map as 1 WeChat, 2 Moments, 3 Weibo, 4 save to storage; any other
                // value only dismisses the dialog.
                if (type == 1) {
                    new ShareUtils().picToWechat(content, getApplicationContext());
                } else if (type == 2) {
                    new ShareUtils().picToMoment(content, getApplicationContext());
                } else if (type == 3) {
                    new ShareUtils().picToWeibo(content, getApplicationContext());
                } else if (type == 4) {
                    // The saved bitmap is decoded again from the same path; toasts go through
                    // runOnUiThread so they show even when the listener runs off the main thread.
                    if (FileUtil.saveBitmap(BitmapFactory.decodeFile(path))) {
                        runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), "保存成功"));
                    } else {
                        runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), "保存失败"));
                    }
                }
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), "生成图片失败！"));
            }
        });
        GeneratePicInfo generatePicInfo = new GeneratePicInfo();
        // The entry at the current page supplies the text and the image, e.g. position 2 uses the
        // third picture's description and URL.
        generatePicInfo.setContent(list.get(position).getDescription());
        generatePicInfo.setImageUrl(list.get(position).getUrl());
        util.setData(generatePicInfo);
        // Drawing starts here, and its result arrives only through the listener set above.
        util.startDraw();
    }
}
