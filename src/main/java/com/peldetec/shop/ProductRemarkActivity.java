/*
 * Shows a product's reviews in a paged list and lets the user filter them with a radio group. Each
 * fetch posts productId, the filter code, pageNum and a fixed page size of 20 as JSON, along with
 * the stored token. Its reply either replaces the list (page 1) or is appended to it. The shared
 * fields pageNum, maxPage and queryCondition link the filter listener, the load-more listener and
 * the response callback, and a reply whose filter or page no longer matches those fields is
 * dropped. Tapping a review picture opens an image preview at that picture.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peldetec.shop.Adapter.RemarkProductAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ProductRemarkActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_have_pictures)
    RadioButton rbHavePicture;
    @BindView(R.id.rb_append_remark)
    RadioButton rbAppendRemark;
    @BindView(R.id.rg_remark_tag)
    RadioGroup mRadioGroup;

    /**
     * Product whose reviews are requested; set from the intent's "id" extra, which reads as 0 when
     * that key is missing.
     */
    private int productId;
    private RemarkProductAdapter adapter;
    /**
     * Page currently shown or being loaded, counted from 1; reset to 1 on a filter change and
     * moved back by one when a load-more request fails.
     */
    private int pageNum = 1;
    private int maxPage;
    /**
     * Filter code of the checked tab; every reply is compared against it so that replies for an
     * earlier tab are ignored.
     */
    private int queryCondition = 0;
    private String hasPictureFormat;
    private String appendRemarkFormat;
    private int haveImgCount;
    private int haveAddEvaluateCount;
    /**
     * Rows accumulated across pages and handed whole to the adapter; replaced by a new list
     * whenever page 1 arrives.
     */
    private List<RemarkProduct.EvaluateListBean.ListBean> remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_remark;
    }

    @Override
    protected void initView() {
        tvTitle.setText("商品评价");
        productId = getIntent().getExtras().getInt("id");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new RemarkProductAdapter(getApplicationContext());
        adapter.setOnRemarkPicListener(new RemarkProductAdapter.SeeRemarkPic() {
            @Override
            public void seePics(List<String> list, int index) {
                // The preview opens over this activity at the tapped index, and dragging the image
                // dismisses it.
                ImagePreview.getInstance()
                        .setContext(ProductRemarkActivity.this)
                        .setImageList(list)
                        .setIndex(index)
                        .setEnableDragClose(true)
                        .start();
            }
        });
        rv.setAdapter(adapter);
        setRefresh(queryCondition);
        // Format strings for the picture and follow-up tab labels; each is filled with a count, as
        // a string, once a reply arrives.
        hasPictureFormat = getString(R.string.remark_tag_has_picture);
        appendRemarkFormat = getString(R.string.remark_tag_append);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Restart at page 1 so the reply for the new filter replaces the old rows instead
                // of being appended to them.
                pageNum = 1;
                switch (checkedId){
                    case R.id.rb_all://全部传0
                        queryCondition = 0;
                        break;
                    case R.id.rb_new://最新传1
                        queryCondition = 1;
                        break;
                    case R.id.rb_have_pictures://有图传2
                        queryCondition =2;
                        break;
                    case R.id.rb_append_remark://追评传3
                        queryCondition = 3;
                        break;
                }
                getRemarks(queryCondition);
            }
        });
    }

    private void setRefresh(int queryCondition) {
        refresh.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        // 上滑加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // maxPage is the page count of the last response. Before any response it is 0, so
                // load-more only shows the "no more data" toast.
                if (pageNum <maxPage){
                    pageNum++;
                    // Uses the activity's current filter field rather than setRefresh's argument,
                    // so load-more follows tab changes made after setup.
                    getRemarks(ProductRemarkActivity.this.queryCondition);
                }else {
                    ToastUtils.showToast(getApplicationContext(),"没有更多数据了");
                    // No request is sent on this path, so the load-more spinner has to be stopped
                    // here.
                    refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getRemarks(queryCondition);
    }


    private void getRemarks(int queryCondition) {
        Map<String,Object>param = new HashMap<>();
        param.put("productId",productId);
        param.put("queryCondition",queryCondition);
        param.put("pageNum",pageNum);
        param.put("pageSize",20);
        // For example, product 42 on the picture tab at its first page gives productId 42,
        // queryCondition 2, pageNum 1 and pageSize 20 in the JSON body.
        JSONObject jsonObject = new JSONObject(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonObject.toString());
        // The page this request asks for, captured so both callbacks can tell whether pageNum has
        // moved on since sending.
        final int requestPage = pageNum;
        GlobalLication.getlication().getApi().getProductRemark(PrefTool.getString("token"),body)
                .enqueue(new DataCallBack<BaseBean<RemarkProduct>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<RemarkProduct>> response) {
                        // Drops stale replies. If the user switched from filter 0 to 2 while page
                        // 1 of filter 0 was loading, the late reply carries 0 and is ignored.
                        // Likewise, a page 3 reply that arrives after a reset to page 1 is
                        // ignored.
                        if (queryCondition != ProductRemarkActivity.this.queryCondition || requestPage != pageNum) {
                            return;
                        }
                        if (rbAll.isChecked()){
                            haveImgCount = response.body().getData().getEvaluateList().getHaveImgCount();
                            haveAddEvaluateCount = response.body().getData().getEvaluateList().getHaveAddEvaluateCount();
                            rbHavePicture.setText(String.format(hasPictureFormat,String.valueOf(haveImgCount)));
                            rbAppendRemark.setText(String.format(appendRemarkFormat,String.valueOf(haveAddEvaluateCount)));
                        }
                        // The page total drives the load-more gate; for example, if the server
                        // reports 3 pages, load-more fetches pages 2 and 3 and after that only
                        // shows the toast.
                        maxPage = response.body().getData().getEvaluateList().getPages();
                        haveImgCount = response.body().getData().getEvaluateList().getHaveImgCount();
                        haveAddEvaluateCount = response.body().getData().getEvaluateList().getHaveAddEvaluateCount();
                        // Tab labels show the server's counts; for example, 5 reviews with
                        // pictures fills the picture format with "5".
                        rbHavePicture.setText(String.format(hasPictureFormat,String.valueOf(haveImgCount)));
                        rbAppendRemark.setText(String.format(appendRemarkFormat,String.valueOf(haveAddEvaluateCount)));
                        // Page 1 replaces the rows and later pages are appended.
                        if (pageNum == 1) {
                            remarks = new ArrayList<>();
                        }
                        // pageNum equals requestPage here because mismatched replies returned
                        // early, so a fresh page-1 list is never mixed with rows from another
                        // filter.
                        remarks.addAll(response.body().getData().getEvaluateList().getList());
                        adapter.updata(remarks);
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<RemarkProduct>> call, Throwable t) {
                        super.onFailure(call, t);
                        // Rolls back a failed load-more. If pageNum went from 2 to 3 and page 3
                        // failed, it returns to 2 and the next swipe retries page 3. A failed page
                        // 1, or a request already superseded, leaves pageNum alone.
                        if (requestPage > 1 && requestPage == pageNum) pageNum--;
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * The back arrow closes the screen; the switch handles only that one id.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
