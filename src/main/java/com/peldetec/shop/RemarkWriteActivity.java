/*
 * Collects a new product review or a follow-up review for one order item and posts it as JSON to
 * the shop API. onCreate reads the item list from the launching Intent, detects which of three
 * bean shapes it holds, and copies the shared order, item, product, image and evaluate fields into
 * plain fields before the views are used. initView shows those fields and wires the picture strip,
 * and onActivityResult adds chosen pictures to picsPath. On commit, uploadPic sends the local
 * pictures one at a time and adds each returned read path to picsUrl. Only after the last upload
 * does it call commitRemark or commitAppendRemark, whose success posts an event and closes the
 * screen.
 */
package com.peldetec.shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxPhotoTool;
import com.willy.ratingbar.ScaleRatingBar;
import com.peldetec.shop.Adapter.RemarkPicAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.View.RxDialogChooseImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

/**
 * 增加商品评价类
 */
public class RemarkWriteActivity extends BaseActivity {

    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.tv_anonymous)
    TextView tvAnonymous;
    @BindView(R.id.et_remark)
    ExtendedEditText etRemark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_all)
    TextView tvContentAll;
    @BindView(R.id.rtb_all)
    ScaleRatingBar srbAll;
    @BindView(R.id.rtb_describe)
    ScaleRatingBar srbDescribe;
    @BindView(R.id.rtb_express)
    ScaleRatingBar srbExpress;
    @BindView(R.id.rtb_service)
    ScaleRatingBar srbService;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.tv_return_atoshi)
    TextView tvReturnAtoshi;
    @BindView(R.id.tv_return_power)
    TextView tvReturnPower;
    @BindView(R.id.iv_cover)
    XCRoundRectImageView ivCover;
    @BindView(R.id.grp_add)
    Group grpAdd;
    private RemarkPicAdapter adapter;
    /**
     * picsPath holds local file paths in the order they were picked. The add-cell click handler
     * caps it at 5. picsUrl holds server read paths for the first curUploadPicIndex entries of
     * picsPath, so the two lists line up by index.
     */
    private List<String> picsPath = new ArrayList<>(5);
    private List<String> picsUrl = new ArrayList<>(5);
    private List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean> orderItem1;
    private OrderListNew.OrderInfoListBean.ListBean.TransactionOrderBean order1;

    private List<OrderDetail.OrderBean.OrderItemListBean> orderItem2;
    private OrderDetail.OrderBean order2;

    private List<OrderItem.ListBean> orderItem3;

    private String orderId;
    private String productId;
    private String productName;
    private String pic;
    private String orderItemId;
    private String power;
    private String atoshi;
    private String attr;
    private String remarkId ;// 追评使用


    private boolean isAdd; // 是否追评

    private boolean hasPicRemark;
    /**
     * The progress dialog is created on each commit tap that has pictures, and uploadPic dismisses
     * it when all uploads finish or one fails.
     */
    private ProgressDialog dialog;

    /**
     * This also counts pictures that are already uploaded. uploadPic resumes from it, so a commit
     * tap after a failed upload skips pictures whose URLs are already in picsUrl.
     */
    private int curUploadPicIndex = 0;// 当前图片索引

    private int dataType ;//数据来源：1、OrderListNew。2、OrderDetail。3、OrderItem

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The runtime type of the first element picks the source shape, so the "orderItem" extra
        // must be a non-empty list. Shapes 1 and 2 read their first item and take the order id
        // from the "order" extra. Shape 3 picks its item with the "position" extra and reads the
        // order id from that item.
        List<?> tempObject = (List<?>) getIntent().getExtras().getSerializable("orderItem");
        if (tempObject.get(0) instanceof OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean){
            dataType = 1;
            orderItem1= (List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean>) getIntent().getExtras().getSerializable("orderItem");
            order1= (OrderListNew.OrderInfoListBean.ListBean.TransactionOrderBean) getIntent().getExtras().getSerializable("order");
            orderId = order1.getOrderId();
            orderItemId = orderItem1.get(0).getNewOrderItem().getNewOrderItemId();
            productId = String.valueOf(orderItem1.get(0).getProduct().getProductId());
            productName = orderItem1.get(0).getProduct().getProductName();
            atoshi = orderItem1.get(0).getNewOrderItem().getItemGivenAtoshi();
            power = orderItem1.get(0).getNewOrderItem().getItemGivenCalculate();
            attr = orderItem1.get(0).getNewOrderItem().getProductAttrValue();
            pic = orderItem1.get(0).getProduct().getProductImg();
            // A status of 9 turns on follow-up mode, and remarkId is then the id that
            // commitAppendRemark sends as evaluateId.
            isAdd = orderItem1.get(0).getNewOrderItem().getEvaluateStatus() == 9 ? true : false;
            remarkId = orderItem1.get(0).getNewOrderItem().getEvaluateId();
        }else if (tempObject.get(0) instanceof OrderDetail.OrderBean.OrderItemListBean){
            dataType = 2;
            orderItem2= (List<OrderDetail.OrderBean.OrderItemListBean>) getIntent().getExtras().getSerializable("orderItem");
            order2= (OrderDetail.OrderBean) getIntent().getExtras().getSerializable("order");
            orderId = order2.getOrderId();
            orderItemId = orderItem2.get(0).getNewOrderItemId();
            productId = String.valueOf(orderItem2.get(0).getProductId());
            productName = orderItem2.get(0).getProductName();
            atoshi = orderItem2.get(0).getItemGivenAtoshi();
            power = orderItem2.get(0).getItemGivenCalculate();
            attr = orderItem2.get(0).getProductAttrValue();
            pic = orderItem2.get(0).getProductImg();
            isAdd = orderItem2.get(0).getEvaluateStatus() == 9 ? true : false;
            remarkId = orderItem2.get(0).getEvaluateId();
        }else if (tempObject.get(0) instanceof OrderItem.ListBean){
            dataType = 3;
            int position =  getIntent().getExtras().getInt("position");
            orderItem3= (List<OrderItem.ListBean>) getIntent().getExtras().getSerializable("orderItem");
            orderId = orderItem3.get(position).getOrderId();
            orderItemId = orderItem3.get(position).getNewOrderItemId();
            productId = String.valueOf(orderItem3.get(position).getProductId());
            productName = orderItem3.get(position).getProductName();
            atoshi = orderItem3.get(position).getItemGivenAtoshi();
            power = orderItem3.get(position).getItemGivenCalculate();
            attr = orderItem3.get(position).getProductAttrValue();
            pic = orderItem3.get(position).getProductImg();
            isAdd = orderItem3.get(position).getEvaluateStatus() == 9 ? true : false;
            remarkId = orderItem3.get(position).getEvaluateId();
        }
        // Intent data is parsed before this call, and the bound views are touched only after it.
        super.onCreate(savedInstanceState);

        if (isAdd) {
            // Follow-up mode hides the grpAdd views and swaps the title and hint.
            // commitAppendRemark sends only the evaluate id, the text and the picture URLs, so the
            // ratings and the anonymity box are never read in this mode.
            grpAdd.setVisibility(View.GONE);
            tvTitle.setText("发表追评");
            etRemark.setHint("对评价进行补充，更客观，更全面……");
        } else {
            tvTitle.setText("发表评价");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_remark;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvName.setText(productName);
        tvReturnAtoshi.setText(atoshi);
        tvReturnPower.setText(power);
        tvAttr.setText(attr);


        // The cover is loaded from the product image URL taken from the Intent beans.
        Glide.with(getApplicationContext())
                .load(pic).into(ivCover);
        cbAnonymous.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvAnonymous.setText("你写的评价会以匿名的形式展现");
            } else {
                tvAnonymous.setText("公开的评价会展示在个人主页哟");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        adapter = new RemarkPicAdapter(getApplicationContext());
        rv.setAdapter(adapter);

        // Adapter position 0 is the add cell, so position - 1 indexes picsPath. If the removed
        // picture was already uploaded (index below curUploadPicIndex), its URL is also removed
        // and the counter steps back so the lists stay aligned. For example, with 3 pictures and 2
        // uploaded, deleting adapter position 1 removes path 0 and URL 0 and leaves the counter at
        // 1.
        adapter.setOnDelPicListener(position -> {
            int delIndex = picsPath.indexOf(picsPath.get(position - 1));
            if (delIndex < curUploadPicIndex) {
                picsUrl.remove(delIndex);
                curUploadPicIndex--;
            }
            picsPath.remove(picsPath.get(position - 1));
            adapter.updata(picsPath);
        });

        adapter.setOnItemClick((v, position) -> {
            // Only the add cell reacts to clicks. Once 5 paths are held it shows a toast instead
            // of opening the image chooser.
            if (position == 0) {
                if (picsPath.size() == 5) {
                    ToastUtils.showToast(getApplicationContext(), "最多可添加5张图片哦~");
                } else {
                    new RxDialogChooseImage(RemarkWriteActivity.this, RxDialogChooseImage.LayoutType.NO_TITLE).show();
                }

            }
        });
    }

    @OnClick({R.id.btn_commit_remark, R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit_remark:
                // The trimmed text must have at least 3 characters, so "  ok " trims to 2 and is
                // rejected. In both modes, chosen pictures are uploaded first, and uploadPic later
                // picks the commit call by isAdd.
                if (etRemark.getText().toString().trim().length() < 3) {
                    ToastUtils.showToast(this, "评价内容不能少于三个字");
                } else {
                    if (isAdd) {
                        if (picsPath.size() != 0) {
                            // The dialog cannot be cancelled by the user. It closes only from
                            // uploadPic, on completion or on failure.
                            dialog = ProgressDialog.show(RemarkWriteActivity.this, "", "正在上传", false, false);
                            uploadPic();
                        } else {
                            commitAppendRemark();
                        }
                    } else {
                        if (picsPath.size() != 0) {
                            dialog = ProgressDialog.show(RemarkWriteActivity.this, "", "正在上传", false, false);
                            uploadPic();
                        } else {
                            commitRemark();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the full review body: the ids and product text, the trimmed text, and the four
     * ratings truncated to int (a 4.5 rating is sent as 4). It also adds anonymity as 1 or 0 and
     * the uploaded picture URLs, then sends the JSON with the stored token.
     */
    private void commitRemark() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("productId", productId);
        params.put("productName", productName);
        params.put("productAttrValue", attr);
        params.put("newOrderItemId", orderItemId);
        params.put("evaluate", etRemark.getText().toString().trim());
        params.put("integral", (int) srbAll.getRating());
        params.put("anonymity", cbAnonymous.isChecked() ? 1 : 0);
        params.put("consistency", (int) srbDescribe.getRating());
        params.put("logistics", (int) srbExpress.getRating());
        params.put("manner", (int) srbService.getRating());
        params.put("imgList", picsUrl);
        JSONObject jsonobj = new JSONObject(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonobj.toString());
        GlobalLication.getlication().getApi().writeProductRemark(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // Subscribers match on this exact string; the follow-up path posts it too.
                EventBus.getDefault().post("ORDER_REMARK");
                ToastUtils.showToast(getApplicationContext(), "评价成功！");
                finish();
            }
        });
    }

    /**
     * The follow-up body holds only the existing evaluate id, the trimmed text and the uploaded
     * URLs, and it goes to a separate endpoint with the same token.
     */
    private void commitAppendRemark() {
        Map<String, Object> params = new HashMap<>();
        params.put("evaluateId", remarkId);
        params.put("evaluate", etRemark.getText().toString().trim());
        params.put("imgList", picsUrl);
        JSONObject jsonobj = new JSONObject(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonobj.toString());
        GlobalLication.getlication().getApi().writeAddRemark(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                EventBus.getDefault().post("ORDER_REMARK");
                ToastUtils.showToast(getApplicationContext(), "评价成功！");
                finish();
            }
        });

    }


    /**
     * Uploads picsPath at curUploadPicIndex and calls itself again from the success callback, so
     * uploads run strictly one after another. The first check covers a call where every chosen
     * picture already has a URL, for example after an earlier commit request failed, so the review
     * is submitted without a new upload.
     */
    public void uploadPic() {
        if (curUploadPicIndex >= picsPath.size()) {
            dialog.dismiss();
            if (isAdd) {
                commitAppendRemark();
            } else {
                commitRemark();
            }
            return;
        }
        File file = new File(picsPath.get(curUploadPicIndex));
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().uploaEdvaluateImg(fileBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                Logger.i("pic name" + response.body().getData().getURL().getImgFileName());
                // The read path is appended in upload order, and that order is the index pairing
                // the delete handler relies on.
                picsUrl.add(response.body().getData().getURL().getReadPath());
                curUploadPicIndex++;
                if (curUploadPicIndex >= picsPath.size()) {
                    dialog.dismiss();
                    if (isAdd) {
                        commitAppendRemark();
                    } else {
                        commitRemark();
                    }
                } else {
                    uploadPic();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each successful result appends one absolute path and refreshes the strip. The 5-picture
        // cap is checked only when the add cell is clicked, not here.
        switch (requestCode) {
            // 相册选图
            case 5002:
                if (resultCode == RESULT_OK) {
                    picsPath.add(RxPhotoTool.getImageAbsolutePath(getApplicationContext(), data.getData()));
                    adapter.updata(picsPath);
                }
                break;
            // 拍照
            case 5001:
                if (resultCode == RESULT_OK) {
                    picsPath.add(RxPhotoTool.getImageAbsolutePath(getApplicationContext(), RxPhotoTool.imageUriFromCamera));
                    adapter.updata(picsPath);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns a File for the absolute path that RxPhotoTool resolves from the given Uri.
     */
    private File roadImageView(Uri uri) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.mine_bg)
                .error(R.mipmap.mine_bg)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        return new File(RxPhotoTool.getImageAbsolutePath(this, uri));
    }


}
