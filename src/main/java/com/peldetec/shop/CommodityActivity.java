/*
 * Shows one shop product's detail screen: a banner of images with an optional leading video, price
 * and reward figures, spec selection, favourite state, the latest review, and entry points to
 * cart, ordering, sharing and a customer-service chat. initData reads the product id from the
 * intent and fires independent network requests; the spec request stores the product and posts a
 * "SHOWSKU" event, and onMessageEvent then fills the views on the main thread, so click handlers
 * that need the product check it for null first. Spec choice is shared state: canSkipSku and
 * selectSku decide whether buying opens the spec dialog or goes straight to order submission. The
 * chat path runs IM initialisation, a friend request to the service user, a profile lookup and
 * then the chat screen, each step started from the previous step's success callback.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.peldetec.shop.Adapter.BannerAdapter;
import com.peldetec.shop.Adapter.CommodityDetailAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.CommunicateBean;
import com.peldetec.shop.Bean.CustomerServiceUser;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.IsExistInFav;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.ProductDetailResource;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Bean.UrlBean;
import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.Dialog.ProductSkuDialog;
import com.peldetec.shop.Dialog.ShareProductDialog;
import com.peldetec.shop.IM.modules.chat.base.ChatInfo;
import com.peldetec.shop.IM.utils.TUIKitLog;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.ItemClickHelper;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.ViewUtils;
import com.peldetec.shop.chat.ChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CommodityActivity extends BaseActivity {

    public static final String TAG = "CommodityActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.lb_guige)
    TextView lbGuige;
    @BindView(R.id.tv_guige)
    TextView tvGuige;


    @BindView(R.id.tv_return_atoshi)
    TextView tvReturnAtoshi;

    @BindView(R.id.tv_return_power)
    TextView tvReturnPower;

    @BindView(R.id.tv_surplus)
    TextView tvSurplus;

    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.btn_pic)
    Button btnPic;
    @BindView(R.id.tv_cnt)
    TextView tvCnt;
    @BindView(R.id.group)
    Group group;


    @BindView(R.id.bt_add)
    Button btnAdd;
    @BindView(R.id.bt_buy)
    Button btnBuy;
    @BindView(R.id.btn_sell_out)
    Button btnSellOut;

    /**
     * Gallery image URLs in product order, rebuilt by setBanner; the banner adapter, the position
     * counter and the full-screen preview all index into this list.
     */
    private List<String> imgUrl;
    //是否包含视频
    private boolean hasVideo;
    private CommodityDetailAdapter commodityDetailAdapter;
    /**
     * Filled asynchronously by getCustomerServiceUserId; stays null until that request succeeds,
     * and the chat entry checks it before starting.
     */
    private String serviceUserId;
    private ProductSkuDialog dialog;

    /**
     * The spec that buying or adding to the cart uses without opening the dialog; set to the only
     * spec when there is exactly one, or to the spec confirmed in the dialog.
     */
    Product.SkuListBean selectSku;
    /**
     * Null until the spec request succeeds; initProductData, the dialogs and the chat card all
     * read it.
     */
    private Product product;
    private int productId;

    @BindView(R.id.app_barlayout)
    AppBarLayout appBarlayout;

    @BindView(R.id.rv_commodity_detail)
    RecyclerView rv_commodity_detail;

    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;

    @BindView(R.id.banner)
    RecyclerView recyclerView;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;
    private String remarkNumFormat;
    /**
     * Favourite record id returned by isExistInFav; deleteFav needs it, so it must be set before a
     * remove can work.
     */
    private int collectShopId;

    /**
     * True when a complete spec is already known (single-spec product, or one confirmed in the
     * dialog), letting buy and add-to-cart skip the dialog.
     */
    private boolean canSkipSku = false;

    /**
     * Optional inviter id from the launching intent, passed on unchanged to order submission.
     */
    private String shareInviterId = null;

    ShareContent shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_new;
    }

    //初始化控件
    @Override
    protected void initView() {

        // Fades the title bar in as the app bar collapses, switching the back icon and title
        // colour between the light and dark variants.
        appBarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset is 0 when fully expanded and reaches minus the total scroll range when
                // fully collapsed.
                if (verticalOffset == 0) {
                    // 完全展开
                    rlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.fanhui);
                    tvName.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // 完全折叠
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.ic_back);
                    tvName.setText("商品详情");
                } else {
                    // Maps scroll progress to an alpha of 0 to 255; with a range of 600 and an
                    // offset of -300, cur is 127, and from an offset of about -106 on cur reaches
                    // 45, where the dark icon and text take over.
                    int cur = (int) ((float) -verticalOffset / appBarLayout.getTotalScrollRange() * 255);
                    if (cur >= 45) {
                        ivBack.setImageResource(R.mipmap.ic_back);
                        tvName.setTextColor(getResources().getColor(R.color.color_222222));
                    } else {
                        ivBack.setImageResource(R.mipmap.fanhui);
                        tvName.setTextColor(getResources().getColor(R.color.color_ffffff));
                    }

                    rlTitle.setBackgroundColor(Color.argb(cur, 255, 255, 255));
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setAlpha(cur / 255f);
                }
            }
        });


        // The description list is set up here, before initData's request fills its adapter.
        initCommodityDetailRecyclerView();
    }


    //初始化数据
    @Override
    protected void initData() {

        remarkNumFormat = getString(R.string.product_remark_num);

        Bundle bundle = getIntent().getExtras();
        // Assumes the intent carries extras; getExtras is used without a null check, and a missing
        // "id" reads as 0.
        productId = bundle.getInt("id");
        Logger.i("productId" + String.valueOf(productId));

        shareInviterId = getIntent().getExtras().getString("inviterId", null);

        // History recording and the favourite check need a token, so they run only for logged-in
        // users; the review panel is shown here and may be hidden again by getRemarks when there
        // are no reviews.
        if (CheckLogin.isLogined()) {
            clRemark.setVisibility(View.VISIBLE);
            addHistory();
            isExistInFav();
        } else {
            clRemark.setVisibility(View.GONE);
        }

        // Registered before the spec request is enqueued, so the "SHOWSKU" event posted from its
        // callback finds this subscriber.
        EventBus.getDefault().register(this);

        //先获取汇率
        ExchangeRate.getRate();
        //获取商品规格
        getProductSku();
        //获取商品详情描述
        getProductDetailResource();
        //获取客服用户ID
        getCustomerServiceUserId(PrefTool.getString("token"));
        //获取最新一条评价
        getRemarks(productId);

    }

    /**
     * Records a product view for the logged-in user; the result is ignored, and the body always
     * sends mall 2 beside the product id.
     */
    private void addHistory() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("mall", 2);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody
                .create(MediaType
                        .parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().addHistory(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {

                    }
                });
    }

    /**
     * Local view of whether the product is in the favourites; addFav uses it to choose between
     * adding and removing.
     */
    private boolean isExistFav = false;


    /**
     * Asks the server whether the product is already a favourite; only a positive answer changes
     * the view, so the default "not favourite" display stays otherwise.
     */
    private void isExistInFav() {

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("mall", 2);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody
                .create(MediaType
                        .parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().isExistInFav(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<IsExistInFav>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<IsExistInFav>> response) {

                        // Also stores collectShopId, which is the only place this class sets it.
                        if (response.body().getData().isExist()) {
                            //已收藏

                            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.is_fav), null, null);
                            tvLike.setText("已收藏");
                            collectShopId = response.body().getData().getCollectShopId();
                            isExistFav = true;
                        }

                    }
                });

    }


    // 初始化数据
    public void initProductData() {

        // Product id 6 is treated as not purchasable: both buttons and the spec row are disabled
        // and greyed out.
        if (product.getProduct().getProductId() == 6) {
            //该商品不可购买，按钮及规格设为不可点击
            btnAdd.setEnabled(false);
            btnBuy.setEnabled(false);
            btnBuy.setTextColor(getResources().getColor(R.color.color_999999));
            btnAdd.setTextColor(getResources().getColor(R.color.color_999999));

            btnBuy.setBackgroundResource(R.drawable.bg_buy_disabled);
            btnAdd.setBackgroundResource(R.drawable.bg_add_cart_disabled);

            tvGuige.setEnabled(false);
        }

        // Runs after the product arrives; the banner, reward figures, title and base price all
        // come from it.
        setBanner();
        updateReturnText();
        tvTitle.setText(product.getProduct().getProductName());
        tvPrice.setText(product.getProduct().getProductPrice());

        // With exactly one spec there is nothing to choose, so it is preselected and the order
        // path may skip the dialog.
        if (product.getSkuList().size() == 1) {
            canSkipSku = true;
            lbGuige.setText("已选：");
            selectSku = product.getSkuList().get(0);
            //单位
            if (product.getSkuList().get(0).getSku().getSkuType() != null) {
                tvUnit.setText(" /" + product.getSkuList().get(0).getSku().getSkuType());
            }
            //规格
            tvGuige.append(" " + product.getSkuList().get(0).getAttr_valueMapList().get(0).getValue().getAttrValueName());

            //是否显示已售罄状态
            if (selectSku.getSku().getSkuStock() <= 0) {
                btnSellOut.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                btnBuy.setVisibility(View.GONE);
            } else {
                btnSellOut.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
            }

        } else {
            canSkipSku = false;

            // With several specs, the attribute names are appended joined by "、"; for attributes
            // "颜色" and "尺码" the text gains "颜色、尺码".
            for (int i = 0; i < product.getAttrList().size(); i++) {
                if (i != 0) {
                    tvGuige.append("、");
                }
                tvGuige.append(product.getAttrList().get(i).getAttr().getAttrName());
            }
        }
    }

    /**
     * Nested scrolling is off so the list scrolls with the surrounding layout instead of on its
     * own.
     */
    private void initCommodityDetailRecyclerView() {
        commodityDetailAdapter = new CommodityDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        rv_commodity_detail.setLayoutManager(layoutManager);
        rv_commodity_detail.setHasFixedSize(true);
        rv_commodity_detail.setNestedScrollingEnabled(false);
        rv_commodity_detail.setAdapter(commodityDetailAdapter);
    }


    /**
     * Reward figure = gift ratio × product price ÷ exchange rate, rounded half-up to 3 decimals;
     * ratio 0.2, price 10 and rate 3 give 0.6666… shown as "0.667". The power figure is floored,
     * so "12.8" shows as "12.0".
     */
    private void updateReturnText() {
        tvReturnAtoshi.setText(
                new BigDecimal(
                        Double.valueOf(product.getProduct().getAtoshiGiftRatio()) * Double.valueOf(product.getProduct().getProductPrice()) / ExchangeRate.getRate())
                        .setScale(3, BigDecimal.ROUND_HALF_UP).toString());
        tvReturnPower.setText(Math.floor(Double.valueOf(product.getProduct().getGivenCalculatePower())) + "");
    }


    /**
     * Builds the banner from the product's images and optional video, then wires paging, the
     * position counter and full-screen preview.
     */
    private void setBanner() {

        imgUrl = new ArrayList<>();
        for (int i = 0; i < product.getProductImgs().size(); i++) {
            imgUrl.add(product.getProductImgs().get(i).getProductImgUrl());
        }

        BannerAdapter bannerAdapter = new BannerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(bannerAdapter);

        // The video flag depends only on the video object being present, not on its URL.
        hasVideo = product.getProductVideoUrlByProductId() != null;
        tvCnt.setText("1/" + imgUrl.size());

        if (hasVideo) {
            bannerAdapter.updata(imgUrl, hasVideo, product.getProductVideoUrlByProductId().getProductVideoUrl(), product.getProductVideoUrlByProductId().getProductVideoImgUrl());
            // With a video, position 1 is the first image, so the banner opens on the images
            // rather than the video.
            recyclerView.scrollToPosition(1);
            group.setVisibility(View.VISIBLE);
        } else {
            bannerAdapter.updata(imgUrl, hasVideo, null, null);
            recyclerView.scrollToPosition(0);
            group.setVisibility(View.GONE);
        }

        // With a single image the counter is hidden and no snap helper is attached, even when a
        // video is present.
        if (imgUrl.size() == 1) {
            tvCnt.setVisibility(View.GONE);
        } else {
            new PagerSnapHelper() { // 对于原有Snap的修改

                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                    // Keeps the default page snapping and only updates the counter and the
                    // video/picture buttons for the page being snapped to.
                    int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                    // 有视频时第 0 项为视频，图片从第 1 项开始
                    if (hasVideo) {
                        if (targetPosition == 0) {
                            tvCnt.setVisibility(View.GONE);
                            btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                            btnVideo.setTextColor(getResources().getColor(R.color.color_ffffff));

                            btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                            btnPic.setTextColor(getResources().getColor(R.color.color_333333));

                        } else {
                            btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                            btnVideo.setTextColor(getResources().getColor(R.color.color_333333));

                            btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                            btnPic.setTextColor(getResources().getColor(R.color.color_ffffff));

                            tvCnt.setVisibility(View.VISIBLE);
                            // Because the video takes position 0, the adapter position equals the
                            // image's 1-based number; position 2 of 3 images shows "2/3".
                            tvCnt.setText((targetPosition) + "/" + imgUrl.size());
                        }
                    } else {

                        // Without a video, position k is image k+1; target 2 of 3 images shows
                        // "3/3".
                        if (imgUrl.size() > targetPosition) {
                            tvCnt.setVisibility(View.VISIBLE);
                            tvCnt.setText((targetPosition + 1) + "/" + imgUrl.size());
                        }
                    }
                    return targetPosition;
                }

            }.attachToRecyclerView(recyclerView);

        }


        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });

        bannerAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The preview list holds images only, so with a video the adapter position is
                // reduced by one to get the image index.
                if (hasVideo) {
                    ImagePreview
                            .getInstance()
                            .setContext(CommodityActivity.this)
                            .setIndex(position - 1)
                            .setImageList(imgUrl)
                            .setEnableDragClose(true)
                            .start();
                } else {
                    ImagePreview
                            .getInstance()
                            .setContext(CommodityActivity.this)
                            .setIndex(position)
                            .setImageList(imgUrl)
                            .setEnableDragClose(true)
                            .start();
                }
            }
        });
    }

    @OnClick({R.id.tv_kefu, R.id.bt_buy, R.id.btn_pic, R.id.btn_video, R.id.tv_dianpu, R.id.tv_guige,
            R.id.iv_back, R.id.tv_like, R.id.bt_add, R.id.cl_remark, R.id.iv_share})
    public void onViewClicked(View view) {
        // Login-dependent actions go through CheckLogin.isLogined(this); actions that need the
        // product are ignored until the spec request has filled it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_video:
                // Position 0 is the video only when one exists; the video and picture buttons are
                // shown only in that case.
                recyclerView.smoothScrollToPosition(0);
                tvCnt.setVisibility(View.GONE);
                btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                btnVideo.setTextColor(getResources().getColor(R.color.color_ffffff));

                btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                btnPic.setTextColor(getResources().getColor(R.color.color_333333));


                break;

            case R.id.btn_pic:
                // Position 1 is the first image when a video leads the banner, so the counter is
                // reset to "1/n".
                recyclerView.smoothScrollToPosition(1);

                btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                btnVideo.setTextColor(getResources().getColor(R.color.color_333333));

                btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                btnPic.setTextColor(getResources().getColor(R.color.color_ffffff));

                tvCnt.setVisibility(View.VISIBLE);
                tvCnt.setText("1/" + imgUrl.size());

                break;
            case R.id.tv_like://加入收藏

                if (CheckLogin.isLogined(this)) {
                    addFav();
                }

                break;
            // 联系客服
            case R.id.tv_kefu:
                // When the service user id has not arrived yet, it is requested again instead of
                // opening the chat, and a later tap can continue.
                if (CheckLogin.isLogined(this) && product != null) {
                    if (serviceUserId != null) {
                        intoIm();
                    } else {
                        getCustomerServiceUserId("userid");
                    }
                }

                break;
            //进店
            case R.id.tv_dianpu:
                ToastUtils.showToast(getApplicationContext(), "此功能即将开放！");
                break;
            case R.id.tv_guige:

                if (product != null) {
                    // Always opens the spec dialog, even when a spec is already selected.
                    showSkuDialog(2, false);
                }
                break;

            case R.id.bt_add:
                if (CheckLogin.isLogined(this) && product != null) {
                    // Without a known complete spec the dialog collects spec and quantity;
                    // otherwise the preselected spec is added with quantity 1.
                    if (!canSkipSku) {
                        showSkuDialog(1, canSkipSku);
                    } else {
                        add2Cart(selectSku, 1);
                    }

                }
                break;

            case R.id.bt_buy:
                if (CheckLogin.isLogined(this) && product != null) {
                    // With canSkipSku true this goes straight to order submission with quantity 1;
                    // otherwise the dialog opens.
                    showSkuDialog(1, canSkipSku);
                }
                break;

            case R.id.cl_remark:
                startActivity(new Intent(this, ProductRemarkActivity.class)
                .putExtra("id",productId));

                break;
            // 分享商品：先取带邀请人的商品链接
            case R.id.iv_share:
                if (CheckLogin.isLogined(this) && product != null) {
                    getProductShareUrl();
                }
                break;
            default:
                break;
        }
    }

    //获取商品规格
    private void getProductSku() {
        // The product id is sent as a JSON string here, for example {"productId":"42"}, unlike the
        // map-based bodies, which send it as a number.
        RequestBody requestBody = RequestBody
                .create(MediaType
                        .parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        GlobalLication.getlication().getApi().getProductSku(requestBody).enqueue(new DataCallBack<BaseBean<Product>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<Product>> response) {

                // The product is stored before the event is posted, so initProductData always sees
                // it set.
                product = response.body().getData();
                EventBus.getDefault().post("SHOWSKU");
            }

            @Override
            public void onFailure(Call<BaseBean<Product>> call, Throwable t) {
                Logger.e(t.getMessage());
                Log.i(TAG, "Commodity_New getProductSku  " + t.getMessage());
            }
        });
    }

    /**
     * Asks for a share URL for this product, then shows the share popup with the product and that
     * URL.
     */
    private void getProductShareUrl() {
        RequestBody requestBody = RequestBody
                .create(MediaType
                        .parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        GlobalLication.getlication().getApi().getProductShareUrl(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<UrlBean>>(this) {
            @Override
            protected void succeed(Response<BaseBean<UrlBean>> response) {
                new XPopup.Builder(CommodityActivity.this)
                        .asCustom(new ShareProductDialog(CommodityActivity.this, product, response.body().getData().getUrl()))
                        .show();
            }
        });
    }

    //获取商品描述
    private void getProductDetailResource() {
        RequestBody requestBody = RequestBody
                .create(MediaType
                        .parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        // Loads the description blocks and hands them to the detail list adapter.
        GlobalLication.getlication().getApi().getProductDetailResource(requestBody).enqueue(new DataCallBack<BaseBean<ProductDetailResource>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<ProductDetailResource>> response) {

                Log.i(TAG, "Commodity_New getProductDetailResource  " + response.toString());
                commodityDetailAdapter.updata(response.body().getData().getProductDescriptionList());
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailResource>> call, Throwable t) {
                Logger.e(t.getMessage());
                Log.i("cs", "Commodity_New getProductDetailResource  " + t.getMessage());

            }
        });
    }

    /**
     * With canSkipSku_show true the order screen opens directly with quantity 1 and the selected
     * spec; otherwise the spec dialog collects spec and quantity and reports back through its
     * callbacks.
     */
    private void showSkuDialog(int capacity, boolean canSkipSku_show) {


        if (canSkipSku_show) {
            // Quantity is carried on the product object that is passed to the order screen.
            product.getProduct().setCustomNumber(1);
            if (CheckLogin.isLogined(this)) {
                Intent intent = new Intent(this, SubmitOrderActivityNew.class);
                intent.putExtra("selectSku", selectSku);
                intent.putExtra("inviterId", shareInviterId);
                intent.putExtra("productToBuy", product);
                startActivity(intent);
            }

        } else {
            dialog = new ProductSkuDialog(CommodityActivity.this, product, new ProductSkuDialog.Callback() {
                @Override
                public void onBuy(Product.SkuListBean selectSku, int quantity) {
                    // The quantity the user picked in the dialog replaces any earlier one on the
                    // shared product.
                    product.getProduct().setCustomNumber(quantity);
                    if (CheckLogin.isLogined(CommodityActivity.this)) {
                        Intent intent = new Intent(CommodityActivity.this, SubmitOrderActivityNew.class);
                        intent.putExtra("selectSku", selectSku);
                        intent.putExtra("inviterId", shareInviterId);
                        intent.putExtra("productToBuy", product);
                        startActivity(intent);
                    }
                }

                @Override
                public void onAddCart(Product.SkuListBean selectSku, int quantity, boolean canAdd) {
                    // Adds to the cart only when the dialog reports the selection as complete.
                    if (canAdd && CheckLogin.isLogined(CommodityActivity.this)) {
                        add2Cart(selectSku, quantity);
                    }
                }
            });


            // The builder configures the popup for the dialog, and the dialog is then shown
            // through its own show call.
            new XPopup.Builder(CommodityActivity.this)
                    .enableDrag(true)
                    .moveUpToKeyboard(true)
                    .asCustom(dialog);

            dialog.show();

            // On close, an empty result means a complete spec was chosen: the page switches to
            // that spec's price, rewards, values and stock, and buying can skip the dialog; a
            // non-empty result is shown as the prompt instead.
            dialog.setOnCancleListener(new ProductSkuDialog.OnCancelListener() {
                @Override
                public void onCancel(String result, Product.SkuListBean sku, int num) {
                    if ("".equals(result)) {
                        canSkipSku = true;
                        selectSku = sku;
                        lbGuige.setText("已选：");
                        if (selectSku.getSku().getSkuType() != null) {
                            tvUnit.setText("/" + selectSku.getSku().getSkuType());
                        }

                        tvPrice.setText(selectSku.getSku().getSkuPrice());

                        //返还数量 = 赠送比例 * 规格价格 / 汇率
                        tvReturnAtoshi.setText(
                                BigDecimal.valueOf(Double.valueOf(selectSku.getSku().getGivenAtoshi()))
                                        .multiply(BigDecimal.valueOf(Double.valueOf(selectSku.getSku().getSkuPrice())))
                                        .divide(BigDecimal.valueOf(ExchangeRate.getRate()), 3, BigDecimal.ROUND_DOWN).toString());
                        tvReturnPower.setText(Math.floor(Double.valueOf(selectSku.getSku().getGivenCalculatePower())) + "");


                        // The spec text is cleared first so the chosen values replace the
                        // attribute names instead of being appended.
                        tvGuige.setText("");
                        for (int i = 0; i < selectSku.getAttr_valueMapList().size(); i++) {
                            if (i != 0) {
                                tvGuige.append("、");
                            }
                            tvGuige.append(selectSku.getAttr_valueMapList().get(i).getValue().getAttrValueName());
                        }

                        //是否显示已售罄状态
                        if (selectSku.getSku().getSkuStock() <= 0) {
                            btnSellOut.setVisibility(View.VISIBLE);
                            btnAdd.setVisibility(View.GONE);
                            btnBuy.setVisibility(View.GONE);
                        } else {
                            btnSellOut.setVisibility(View.GONE);
                            btnAdd.setVisibility(View.VISIBLE);
                            btnBuy.setVisibility(View.VISIBLE);
                        }


                    } else {
                        lbGuige.setText("请选择：");
                        canSkipSku = false;
                        tvGuige.setText(result);
                    }
                }
            });
        }
    }


    /**
     * Adds the given spec and quantity to the cart; the product id comes from the loaded product
     * and is sent as a number, together with mall 2.
     */
    private void add2Cart(Product.SkuListBean selectSku, int num) {

        // Shows a loading dialog; within this class it is dismissed only by the dismiss events
        // handled in onMessageEvent.
        showDialog();

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", product.getProduct().getProductId());
        jsonParams.put("skuId", selectSku.getSku().getSkuId());
        jsonParams.put("productNum", num);
        jsonParams.put("mall", 2);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody
                .create(MediaType
                        .parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().add2Cart(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(CommodityActivity.this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(CommodityActivity.this, "添加成功");
                // Broadcast for other subscribers; this class ignores "ADD2CART".
                EventBus.getDefault().post("ADD2CART");
            }
        });
    }


    private void addFav() {
        showDialog();

        // The toggle follows isExistFav. Removing needs collectShopId, which isExistInFav sets,
        // also after a successful add.
        if (isExistFav) {

            // The delete body holds the record id as a bare JSON number, for example
            // {"collectShopId":15}.
            RequestBody requestBody = RequestBody
                    .create(MediaType
                            .parse("application/json; charset=utf-8"), "{\"collectShopId\":" + collectShopId + "}");
            GlobalLication.getlication().getApi().deleteFav(PrefTool.getString("token"), requestBody)
                    .enqueue(new DataCallBack<BaseBean>(CommodityActivity.this) {
                        @Override
                        protected void succeed(Response<BaseBean> response) {
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
                            tvLike.setText("收藏");
                            ToastUtils.showToast(CommodityActivity.this, "取消收藏");
                            isExistFav = false;
                        }
                    });
        } else {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("productId", productId);
            jsonParams.put("mall", 2);
            JSONObject jsonObject = new JSONObject(jsonParams);

            RequestBody requestBody = RequestBody
                    .create(MediaType
                            .parse("application/json; charset=utf-8"), jsonObject.toString());
            GlobalLication.getlication().getApi().addFav(PrefTool.getString("token"), requestBody)
                    .enqueue(new DataCallBack<BaseBean>(CommodityActivity.this) {
                        @Override
                        protected void succeed(Response<BaseBean> response) {
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.is_fav), null, null);
                            tvLike.setText("已收藏");
                            ToastUtils.showToast(CommodityActivity.this, "收藏成功");
                            isExistFav = true;
                            isExistInFav();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String info) {
        // Events are plain strings shared through the default bus; both dismiss spellings close
        // the loading dialog.
        switch (info) {
            case "SHOWSKU":
                //显示规格参数
                initProductData();

                break;
            case "DISSMISSDIALOG":
                dismissDialog();
                break;
            case "DISMISS":
                dismissDialog();
                break;

        }
    }

    public class WebAppInterface {

        public void adViewJiaoZiVideoPlayer() {

        }


        @JavascriptInterface
        public void productImgs(String[] urls, int position) {
            // Copies the array so the preview library gets a list; position is used as given, so
            // it must lie inside the array.
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                imageList.add(urls[i]);
            }

            ImagePreview
                    .getInstance()
                    .setContext(CommodityActivity.this)
                    .setIndex(position)
                    .setImageList(imageList)
                    .setEnableDragClose(true)
                    .start();

        }

        @JavascriptInterface
        public void openOutsideWeb(String url) {
            // Hands the URL to whatever app handles ACTION_VIEW for it.
            Uri testUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, testUrl);
            startActivity(intent);
        }

        @JavascriptInterface
        public void productVideo(int url1, int url2, int url3, int url4, String url5, String url6) {
            Log.i("cs", "url" + url5);
            // View creation must happen on the UI thread, so the work is posted there from the
            // bridge thread.
            CommodityActivity.this.runOnUiThread(() -> {
                //创建视频播放控件
                JzvdStd jzvdStd = new JzvdStd(CommodityActivity.this);

                // url5 is the video source and url6 the cover image; url1 and url2 are the width
                // and height in dp, converted to pixels below.
                jzvdStd.setUp(url5
                        , ""
                        , 0);
                /**
                 * 封面图地址
                 * 使用Glide加载网络图片
                 */
                Glide.with(CommodityActivity.this)
                        .load(url6)
                        .into(jzvdStd.thumbImageView);

                /**
                 * 控制网络视频播放区域大小
                 */
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams);
                linearLayoutParams.height = JZUtils.dip2px(CommodityActivity.this, url2);
                linearLayoutParams.width = JZUtils.dip2px(CommodityActivity.this, url1);
                /**
                 * vloParent 是video组件的父布局
                 */
                LinearLayout vloParent = new LinearLayout(CommodityActivity.this);
                vloParent.addView(jzvdStd);
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /***
     * 跳转聊天界面
     */
    public void startConversation(ChatInfo chatInfo) {

        //商品详情链接，带上商品ID和用户ID
        String fristChartUrl = "https://h5.shop.example/#/productdetail?productId=" + product.getProduct().getProductId()
                + "&userId=" + PrefTool.getString("userid");
        CommunicateBean c = new CommunicateBean();
        c.setText(product.getProduct().getProductName());
        c.setLink(fristChartUrl);
        // Falls back to the first gallery image when the product has no main image; with a null
        // gallery the image is empty.
        if (TextUtils.isEmpty(product.getProduct().getProductImg())) {
            c.setImg(product.getProductImgs() != null ? product.getProductImgs().get(0).getProductImgUrl() : "");
        } else {
            c.setImg(product.getProduct().getProductImg());
        }

        // The activity price wins when present; an empty activity price with a price of "99" gives
        // "￥99".
        c.setPrice("￥" + (TextUtils.isEmpty(product.getProduct().getProductActivityPrice()) ?
                product.getProduct().getProductPrice() : product.getProduct().getProductActivityPrice()));

        Intent intent = new Intent(GlobalLication.getlication(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("BUNDLE_COMMODITY_INFO", c);
        // Started from the application context, so the new-task flag is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobalLication.getlication().startActivity(intent);
    }

    /***
     * 查找到用户后，加载用户信息
     * @param id
     */
    private void loadUserProfile(final String id) {

        // Looks up the profile of exactly one user, the id returned by the friend request.
        List<String> ids = new ArrayList<>();
        ids.add(id);

        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> resultCode) {

                // The chat opens only when exactly one profile comes back; any other result ends
                // the flow silently.
                if (resultCode != null && resultCode.size() == 1) {

                    TIMUserProfile user = resultCode.get(0);
                    user.getNickName();
                    ChatInfo chatInfo = new ChatInfo();
                    //单聊
                    chatInfo.setType(TIMConversationType.C2C);
                    //联系人标识 --设定为客服的id标识
                    chatInfo.setId(id);

                    //标题设置
                    if (!TextUtils.isEmpty(user.getNickName())) {
                        // A nickname containing the fixed keyword in either capitalisation is
                        // shown under the fixed customer-service title; other nicknames are shown
                        // as they are.
                        if (user.getNickName().contains("atoshi") || user.getNickName().contains("Atoshi")) {
                            //用户名中包含特定关键字的都认为是客服
                            chatInfo.setChatName("优选商城在线客服");
                        } else {
                            //设置用户名称
                            chatInfo.setChatName(user.getNickName());
                        }
                    } else {
                        chatInfo.setChatName("");
                    }

                    // Every chat opened from this screen is marked as customer service, whatever
                    // the nickname.
                    chatInfo.setCustomerService(true);
                    //根据 chatInfo 启动 ChatActivity

                    startConversation(chatInfo);
                }
            }
        });
    }

    private void getCustomerServiceUserId(String uid) {
        // Registers the base URL under the domain name "im" before the request is enqueued, so
        // calls that declare that domain name are sent to that host.
        RetrofitUrlManager.getInstance().putDomain("im", "https://im.shop.example/");


        GlobalLication.getlication().getApi().
                getCustomerServiceUserId(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<CustomerServiceUser>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<CustomerServiceUser>> response) {
                        // Stored for intoIm, which refuses to continue while this is empty.
                        serviceUserId = response.body().getData().getUserId();

                    }

                    @Override
                    public void onFailure(Call<BaseBean<CustomerServiceUser>> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }

    /***
     * 跳转到客服 并添加为好友
     * @param id
     */
    void inviteFriend(String id) {
        // Builds the friend request with its greeting text and source label before it is sent.
        TIMFriendRequest req = new TIMFriendRequest(id);

        req.setAddWording("申请客服为好友");
        req.setAddSource("android");
        String selfId = TIMManager.getInstance().getLoginUser();
        // Without a logged-in IM user the request cannot be sent, so the flow stops with a
        // message.
        if (TextUtils.isEmpty(selfId)) {
            ToastUtils.showToast(this, "您的聊天账号异常，请联系客服");
            return;
        }
        // Chat starts only after the add-friend call succeeds, with the identifier it returns. On
        // error it is logged and shown, and no chat opens.
        TIMFriendshipManager.getInstance().addFriend(req, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                Logger.i(TAG, "addFriend success result = " + result.toString());
                // The identifier from the result, not the id passed in, is used for the profile
                // lookup and the chat.
                loadUserProfile(result.getIdentifier());
            }
        });
    }

    /*IM客服入口*/
    private void intoIm() {
        // Guards against logged-out users and rapid repeat taps before the loading dialog appears.
        if (!CheckLogin.isLogined(this)) {
            return;
        }

        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        showDialog();

        // The callback is set before initIM starts so its success reaches this screen.
        IMInit.getInstance().setImInitialize(new IMInit.ImInitialize() {
            @Override
            public void onSuccess() {

                Logger.i("STring", TIMManager.getInstance().getLoginUser());

                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    ToastUtils.showToast(CommodityActivity.this, "账号已下线，请重新登录");
                    // Dismisses the loading dialog through onMessageEvent, since the flow stops
                    // here.
                    EventBus.getDefault().post("DISSMISSDIALOG");
                    return;
                }

                if (TextUtils.isEmpty(serviceUserId)) {

                    ToastUtils.showToast(CommodityActivity.this, "暂未获取到客服信息");

                } else {
                    // Continues the chain: friend request, then profile lookup, then the chat
                    // screen.
                    inviteFriend(serviceUserId);
                }
            }
        });

        IMInit.getInstance().initIM(PrefTool.getString("userid"));

    }

    /**
     * Asks for the first page of 20 reviews with query condition 0, but only the total and the
     * first entry are used.
     */
    private void getRemarks(int id) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", id);
        jsonParams.put("queryCondition", 0);
        jsonParams.put("pageNum", 1);
        jsonParams.put("pageSize", 20);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody
                .create(MediaType
                        .parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getProductRemark(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<RemarkProduct>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<RemarkProduct>> response) {

                        List<RemarkProduct.EvaluateListBean.ListBean> list = response.body().getData().getEvaluateList().getList();
                        // A positive total fills the format string, for example 12 reviews; zero
                        // shows the plain label.
                        if (response.body().getData().getEvaluateList().getTotal() > 0) {
                            tvRemarkNum.setText(String.format(remarkNumFormat,response.body().getData().getEvaluateList().getTotal()));
                        }else {
                            tvRemarkNum.setText("商品评价");
                        }

                        // An empty or null list hides the review panel, even for logged-in users
                        // who saw it shown in initData.
                        if (list != null && list.size() != 0) {
                            RemarkProduct.EvaluateListBean.ListBean listBean = list.get(0);
                            Glide.with(CommodityActivity.this).load(listBean.getUserHead()).into(ivHead);
                            tvRemarkName.setText(listBean.getUserName());
                            tvRemarkContent.setText(listBean.getEvaluate());
                        } else {
                            clRemark.setVisibility(View.GONE);
                        }
                    }
                });
    }


}
