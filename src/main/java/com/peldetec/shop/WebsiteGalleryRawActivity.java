/*
 * Works like WebsiteGalleryActivity but pages over raw WebPicByFolder.CulturesBean entries instead
 * of converted WebsiteGallery items, and uses the same layout. The share icon's option number and
 * the current page go to generatePic, which draws a long picture from that entry's description and
 * image. Options 1, 2 and 3 share to WeChat, Moments or Weibo. There is no save branch, so any
 * other option draws the picture and only dismisses the progress dialog.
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
import com.peldetec.shop.Adapter.WebGalleryRawAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.GeneratePicInfo;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Bean.WebPicByFolder;
import com.peldetec.shop.Dialog.GeneratePicShareDialog;
import com.peldetec.shop.Utils.DrawLongPictureUtil;
import com.peldetec.shop.Utils.ShareUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.List;

public class WebsiteGalleryRawActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private WebGalleryRawAdapter adapter;
    /**
     * Entries are read through getImgDescribe and getReadCultureImg when a share picture is drawn.
     */
    private List<WebPicByFolder.CulturesBean> list;
    private ProgressDialog progressDialog;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as WebsiteGalleryActivity, so that layout must contain both rv and
        // iv_share.
        return R.layout.activity_website_gallery;
    }

    @Override
    protected void initView() {
        adapter = new WebGalleryRawAdapter(getApplicationContext());
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(rv);
    }

    @Override
    protected void initData() {
        // The cast is unchecked: a list of another element type passes here and fails only when an
        // element is read as CulturesBean.
        list = (List<WebPicByFolder.CulturesBean>) getIntent().getExtras().get("list");
        // Defaults to the first page when no "index" extra is given.
        index = getIntent().getExtras().getInt("index", 0);
        adapter.updata(list);
        rv.scrollToPosition(index);
        adapter.setCallBack(new WebGalleryRawAdapter.CallBack() {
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
                // Neither cancel flag is set, so the dialog stays until a listener callback
                // dismisses it.
                progressDialog = ProgressDialog.show(WebsiteGalleryRawActivity.this, "", "正在生成图片", false,
                        false);
                // The page currently showing in the pager picks the entry to draw.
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
                // Only options 1 to 3 send the picture anywhere; the decoded bitmap is otherwise
                // unused.
                if (type == 1) {
                    new ShareUtils().picToWechat(content, getApplicationContext());
                } else if (type == 2) {
                    new ShareUtils().picToMoment(content, getApplicationContext());
                } else if (type == 3) {
                    new ShareUtils().picToWeibo(content, getApplicationContext());
                }
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                // The toast is posted with runOnUiThread so it shows even when the failure is
                // reported off the main thread.
                runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), "生成图片失败！"));
            }
        });
        GeneratePicInfo generatePicInfo = new GeneratePicInfo();
        // E.g. position 2 uses the third entry's description as the text and its image URL as the
        // picture.
        generatePicInfo.setContent(list.get(position).getImgDescribe());
        generatePicInfo.setImageUrl(list.get(position).getReadCultureImg());
        util.setData(generatePicInfo);
        // Drawing starts here, and its result comes back only through the listener.
        util.startDraw();
    }
}
