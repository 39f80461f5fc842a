/*
 * Shows one product's detail page and drives its purchase, cart, favourite, review and
 * customer-service actions. initData reads the product id from the launching Intent, then fires
 * several asynchronous requests: history, favourite state, product and SKU data, detail resources,
 * service user id and reviews. The product request only stores the result and posts "SHOWSKU" on
 * EventBus; the main-thread subscriber then calls initProductData, which fills the banner, price,
 * reward texts and SKU state. Because product stays null until then, click handlers check it
 * before use. SKU choice is shared through selectSku and canSkipSku, which decide whether buying
 * or adding to cart goes straight through or opens ProductSkuDialogNew first.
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
import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.Dialog.ProductSkuDialogNew;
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

/**
 * @see 商品详情
 */
public class CommodityActivityNew extends BaseActivity {

    /**
     * Log tag used by the product and detail-resource logs and by the IM profile error log.
     */
    public static final String TAG = "CommodityActivityNew";
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.bt_add)
    Button btnAdd;
    @BindView(R.id.bt_buy)
    Button btnBuy;
    @BindView(R.id.banner)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sell_out)
    Button btnSellOut;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.app_barlayout)
    AppBarLayout appBarlayout;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_return_atoshi)
    TextView tvReturnAtoshi;
    @BindView(R.id.tv_return_power)
    TextView tvReturnPower;
    @BindView(R.id.lb_guige)
    TextView lbGuige;
    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R.id.rv_commodity_detail)
    RecyclerView rv_commodity_detail;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.tv_like)
    TextView tvLike;


    /**
     * Set only by the getProductSku callback and read after "SHOWSKU" arrives; it is null before
     * that, so every user action that reads it checks for null or runs later in the flow.
     */
    private Product product;
    /**
     * Image URLs for the banner, rebuilt by setBanner; the preview, the page counter and the
     * picture button all index into this list.
     */
    private List<String> imgUrl;
    private CommodityDetailAdapter commodityDetailAdapter;
    /**
     * Filled asynchronously by getCustomerServiceUserId; intoIm and the service click handler
     * treat null or empty as not yet known.
     */
    private String serviceUserId;//客服ID
    /**
     * Read from the "id" Intent extra; it is the key sent in every product, history, favourite and
     * review request.
     */
    private int productId;
    ShareContent shareContent;

    private ProductSkuDialogNew dialog;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.tv_cnt)
    TextView tvCnt;
    @BindView(R.id.btn_pic)
    Button btnPic;

    /**
     * hasVideo tells the banner code that adapter position 0 is taken by the video, which shifts
     * image positions by one. canSkipSku is true once a single SKU is fixed (only one exists, or
     * the dialog closed with a full selection), letting buy and add-to-cart skip the dialog.
     */
    private boolean hasVideo, canSkipSku = false;
    /**
     * Optional "inviterId" Intent extra, passed unchanged to the order screen in both buy paths.
     */
    private String shareInviterId = null;
    /**
     * Favourite state toggled by addFav. It is set true by isExistInFav or after a successful add,
     * and false after a successful delete.
     */
    private boolean isExistFav = false;
    /**
     * Filled only when isExistInFav reports the product as a favourite; the delete request in
     * addFav sends this value.
     */
    private int collectShopId;//取消收藏用的ID
    /**
     * Format string for the review count, loaded in initData before getRemarks can use it.
     */
    private String remarkNumFormat;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Links the title bar's look to the collapsing app bar and prepares the detail list. The
     * list's adapter must exist before getProductDetailResource delivers data to it.
     */
    @Override
    protected void initView() {

        //滑动监听
        appBarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset is 0 when fully expanded and grows negative as the bar collapses. The
            // three branches give a transparent title over the banner, an opaque white title when
            // fully collapsed, and a blend in between.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {//若verticalOffset为0，表示滑动到顶部
                    rlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));

                    ivBack.setImageResource(R.mipmap.fanhui);

                    tvName.setVisibility(View.GONE);
                } else {
                    // getTotalScrollRange is the furthest the bar can move. Reaching it means the
                    // header is fully collapsed, so the title text and the dark back icon are set.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//滑动到最大
                        rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));

                        ivBack.setImageResource(R.mipmap.ic_back);

                        tvName.setText("商品详情");
                    } else {//滑动距离 在 顶部和底部 之间时，切换状态栏透明度

                        //透明度       0~255 , 255为不透明 ,滑动距离/总可滑动范围
                        int vO = (int) ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 255.0F);

                        // vO is the collapse fraction scaled to 0..255. With offset -100 and range
                        // 400 it is 63, which is at least 45, so the dark back icon and dark title
                        // are used. At offset -60 it is 38, so the light icon and white text stay.
                        if (vO >= 45) {
                            ivBack.setImageResource(R.mipmap.ic_back);
                            tvName.setTextColor(getResources().getColor(R.color.color_222222));
                        } else {
                            ivBack.setImageResource(R.mipmap.fanhui);
                            tvName.setTextColor(getResources().getColor(R.color.color_ffffff));
                        }

                        // The same vO is used as the background alpha and, divided by 255, as the
                        // title alpha, so both fade in together as the bar collapses.
                        rlTitle.setBackgroundColor(Color.argb(vO, 255, 255, 255));
                        tvName.setVisibility(View.VISIBLE);
                        tvName.setAlpha(vO / 255.0F);
                    }
                }
            }
        });

        initCommodityDetailRecyclerView();

    }

    /**
     * Called by BaseActivity; the order matters because EventBus must be registered before the
     * product response posts "SHOWSKU".
     */
    @Override
    protected void initData() {
        remarkNumFormat=getString(R.string.product_remark_num);
        // getInt returns 0 when the "id" extra is absent, and that 0 is then sent in all requests.
        productId = getIntent().getExtras().getInt("id");
        Logger.i("productId" + String.valueOf(productId));
        shareInviterId = getIntent().getExtras().getString("inviterId", null);
        // History and favourite calls need the stored token, so they run only for a logged-in
        // user. The review block is hidden otherwise, though getRemarks can still hide it later
        // when there are no reviews.
        if (CheckLogin.isLogined()) {
            clRemark.setVisibility(View.VISIBLE);
            addHistory();
            isExistInFav();//判断是否收藏 及收藏ID
        } else {
            clRemark.setVisibility(View.GONE);
        }

        // Registration pairs with the unregister in onDestroy; without it the "SHOWSKU" post from
        // getProductSku would reach no subscriber and the page would never fill.
        EventBus.getDefault().register(this);

        ExchangeRate.getRate();//得到汇率
        getProductSku();//得到商品详情
        getProductDetailResource();//得到商品详情页所需内容
        getCustomerServiceUserId(PrefTool.getString("token"));//得到该商品客服ID
        getRemarks(productId);//得到商品评论

    }

    /**
     * Records the product in the user's browsing history. The response is ignored, so a failure
     * has no visible effect here.
     */
    private void addHistory() {
        Map<String, Object> productMap = new HashMap<>();
        productMap.put("productId", productId);
        productMap.put("mall", 2);
        JSONObject productJSON = new JSONObject(productMap);
        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), productJSON.toString());


        // The body is a JSON object with productId and a fixed mall value, sent with the stored
        // token.
        GlobalLication.getlication().getApi().addHistory(PrefTool.getString("token"), addressRequestBody).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {

            }
        });

    }

    /**
     * Asks the server whether this product is already a favourite and, if so, sets the icon, text,
     * isExistFav and collectShopId.
     */
    private void isExistInFav() {
        Map<String, Object> productMap = new HashMap<>();
        productMap.put("productId", productId);
        productMap.put("mall", 2);
        JSONObject productJSON = new JSONObject(productMap);
        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), productJSON.toString());

        GlobalLication.getlication().getApi().isExistInFav(PrefTool.getString("token"), addressRequestBody).enqueue(new DataCallBack<BaseBean<IsExistInFav>>(this) {
            @Override
            protected void succeed(Response<BaseBean<IsExistInFav>> response) {
                // Only the true case updates state; a false answer leaves the initial "not
                // favourite" values.
                if (response.body().getData().isExist()) {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.is_fav), null, null);
                    tvLike.setText("已收藏");
                    collectShopId = response.body().getData().getCollectShopId();
                    isExistFav = true;
                }
            }
        });

    }

    /**
     * Runs on the main thread from onMessageEvent once product is set. It disables buying for one
     * product id, builds the banner and reward texts, and sets the SKU label in one of two ways.
     */
    public void initProductData() {

        // For product id 6 both purchase buttons and the SKU selector are disabled and greyed. The
        // id is compared as a literal.
        if (product.getProduct().getProductId() == 6) {
            btnAdd.setEnabled(false);
            btnBuy.setEnabled(false);
            btnBuy.setTextColor(getResources().getColor(R.color.color_999999));
            btnAdd.setTextColor(getResources().getColor(R.color.color_999999));
            btnBuy.setBackgroundResource(R.drawable.bg_buy_disabled);
            btnAdd.setBackgroundResource(R.drawable.bg_add_cart_disabled);
            tvGuige.setEnabled(false);
        }

        // setBanner also sets hasVideo, which the banner snap logic and the video and picture
        // buttons depend on.
        setBanner();

        updateReturnText();

        tvTitle.setText(product.getProduct().getProductName());
        tvPrice.setText(product.getProduct().getProductPrice());


        // One SKU fixes selectSku and sets canSkipSku, so buy and add-to-cart go straight through
        // without the dialog.
        if (product.getSkuList().size() == 1) {//如果只有一个sku，那么就直接显示它，不用弹窗了
            canSkipSku = true;
            lbGuige.setText("已选：");

            selectSku = product.getSkuList().get(0);
            if (product.getSkuList().get(0).getSku().getSkuType() != null)
                tvUnit.setText(" /" + product.getSkuList().get(0).getSku().getSkuType());

            // Appends to whatever text tv_guige already holds, adding only the first attribute
            // value of the single SKU.
            tvGuige.append(" " + product.getSkuList().get(0).getAttr_valueMapList().get(0).getValue().getAttrValueName());

            //切换售罄
            if (selectSku.getSku().getSkuStock() <= 0) {
                //售罄显示
                btnSellOut.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                btnBuy.setVisibility(View.GONE);
            } else {
                btnSellOut.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
            }
        } else {
            // With several SKUs the label lists the attribute names joined by "、"; attributes
            // "Color" and "Size" give "Color、Size". The buttons then open the dialog until a full
            // choice is made.
            canSkipSku = false;
            for (int i = 0; i < product.getAttrList().size(); i++) {
                if (i != 0) tvGuige.append("、");
                tvGuige.append(product.getAttrList().get(i).getAttr().getAttrName());
            }
        }

    }

    /**
     * Sets up the vertical list that shows the detail content. Nested scrolling is off so the list
     * scrolls with the collapsing layout instead of on its own.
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
     * Shows the product-level reward figures before any SKU is chosen. The dialog's onCancel later
     * overwrites them with SKU values.
     */
    private void updateReturnText() {
        // The reward is gift ratio times price divided by the exchange rate, rounded half-up to
        // three places. For ratio 0.1, price 100 and rate 5, that is 10 / 5 = 2.000.
        tvReturnAtoshi.setText(new BigDecimal(Double.valueOf(product.getProduct().getAtoshiGiftRatio()) * Double.valueOf(product.getProduct().getProductPrice()) / ExchangeRate.getRate()).setScale(3, BigDecimal.ROUND_HALF_UP) + "");
        // Math.floor returns a double, so "12.7" is shown as "12.0".
        tvReturnPower.setText(Math.floor(Double.valueOf(product.getProduct().getGivenCalculatePower())) + "");
    }

    /**
     * 设置banner
     */
    private void setBanner() {
        // Rebuilt on each call from product.getProductImgs, in server order.
        imgUrl = new ArrayList<>();

        for (int i = 0; i < product.getProductImgs().size(); i++) {
            imgUrl.add(product.getProductImgs().get(i).getProductImgUrl());
        }

        BannerAdapter bannerAdapter = new BannerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(bannerAdapter);

        // A non-null video object is the only test for a video slot. The adapter gets the video
        // URL and cover only in that case.
        hasVideo = product.getProductVideoUrlByProductId() != null;
        // The counter starts at "1/n" in both layouts, because with a video the view scrolls to
        // position 1, the first image.
        tvCnt.setText("1/" + imgUrl.size());

        if (hasVideo) {
            bannerAdapter.updata(imgUrl, hasVideo,
                    product.getProductVideoUrlByProductId().getProductVideoUrl(),
                    product.getProductVideoUrlByProductId().getProductVideoImgUrl());
            // Starting at position 1 shows the first image rather than the video slot, matching
            // the picture button state the layout starts with.
            recyclerView.scrollToPosition(1);
            group.setVisibility(View.VISIBLE);
        } else {
            bannerAdapter.updata(imgUrl, hasVideo, null, null);
            recyclerView.scrollToPosition(0);
            group.setVisibility(View.GONE);
        }

        //只有一张图片时，计数不显示
        if (imgUrl.size() == 1) {
            // With one image no snap helper is attached, so the list scrolls freely and the
            // counter stays hidden, even when a video slot exists.
            tvCnt.setVisibility(View.GONE);
        } else {
            // Subclassing the snap helper lets the code see the page each fling will settle on and
            // update the counter and buttons before the scroll ends.
            new PagerSnapHelper() {//监听翻页，更新计数和按钮状态
                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                    // The superclass still picks the target; this override only reads it and
                    // returns it unchanged, so paging itself is not altered.
                    int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

                    // With a video, position 0 selects the video button and hides the counter. Any
                    // other position selects the picture button and shows position/size directly,
                    // since images start at 1: position 3 with 4 images shows "3/4".
                    if (hasVideo) {
                        if (targetSnapPosition == 0) {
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
                            tvCnt.setText(targetSnapPosition + "/" + imgUrl.size());
                        }
                    } else {
                        // Without a video, positions are 0-based, so one is added: position 0 of 5
                        // shows "1/5". The size check leaves the counter alone for a position past
                        // the list.
                        if (imgUrl.size() > targetSnapPosition) {
                            tvCnt.setVisibility(View.VISIBLE);
                            tvCnt.setText(targetSnapPosition + 1 + "/" + imgUrl.size());
                        }
                    }

                    return targetSnapPosition;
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

        // Opens the full-screen image preview. With a video, adapter position p maps to image p-1,
        // so tapping position 1 opens the first image.
        bannerAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hasVideo) {
                    ImagePreview
                            .getInstance()
                            .setContext(CommodityActivityNew.this)
                            .setIndex(position - 1)//图片下标
                            .setImageList(imgUrl)
                            .setEnableDragClose(true)//启用上拉/下拉关闭
                            .start();
                } else {
                    ImagePreview
                            .getInstance()
                            .setContext(CommodityActivityNew.this)
                            .setIndex(position)//图片下标
                            .setImageList(imgUrl)
                            .setEnableDragClose(true)//启用上拉/下拉关闭
                            .start();
                }
            }
        });


    }

    /**
     * One handler for all bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_guige, R.id.bt_add, R.id.bt_buy, R.id.btn_video, R.id.btn_pic, R.id.tv_like, R.id.tv_kefu, R.id.tv_dianpu, R.id.cl_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_remark:
                startActivity(new Intent(CommodityActivityNew.this, ProductRemarkActivity.class).putExtra("id",productId));
                break;

            case R.id.iv_back:
                finish();
                break;

            // The SKU selector always opens the dialog because it passes false for canSkipSku,
            // even when a single SKU is already fixed.
            case R.id.tv_guige:
                if (product != null) {
                    showSkuDialog(2, false);
                }

                break;
            // After a single SKU is fixed, add-to-cart sends selectSku with quantity 1 directly;
            // otherwise the dialog collects SKU and quantity first.
            case R.id.bt_add://加入购物车,判断是否是只有一个sku，如果不是，那么就弹起dialog
                if (CheckLogin.isLogined(this) && product != null) {
                    if (!canSkipSku)
                        showSkuDialog(1, canSkipSku);
                    else {
                        add2Cart(selectSku, 1);
                    }
                }
                break;

            // Buy goes straight to the order screen with quantity 1 when canSkipSku is set;
            // otherwise it opens the dialog.
            case R.id.bt_buy://立即购买

                if (CheckLogin.isLogined(this) && product != null) {
                    showSkuDialog(1, canSkipSku);
                }


                break;

            case R.id.tv_like:
                if (CheckLogin.isLogined(this)) {
                    addFav();
                }


                break;

            // Without a known service user id this only starts another fetch, and the user has to
            // tap again once it has arrived. With an id it enters the IM flow.
            case R.id.tv_kefu:
                if (CheckLogin.isLogined(this) && product != null) {
                    if (serviceUserId == null)
                        getCustomerServiceUserId("userid");
                    else intoIm();
                }

                break;

            case R.id.tv_dianpu:
                ToastUtils.showToast(getApplicationContext(), "此功能即将开放！");
                break;

            // Position 0 is the video slot when hasVideo is set. The button states are set here
            // directly because a programmatic smooth scroll does not go through
            // findTargetSnapPosition.
            case R.id.btn_video:
                recyclerView.smoothScrollToPosition(0);
                tvCnt.setVisibility(View.GONE);
                btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                btnVideo.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                btnPic.setTextColor(getResources().getColor(R.color.color_333333));
                break;

            // Jumps to the first image at position 1 and resets the counter to "1/n", mirroring
            // the snap logic for a video layout.
            case R.id.btn_pic:
                recyclerView.smoothScrollToPosition(1);
                btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
                btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                btnPic.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvCnt.setVisibility(View.VISIBLE);
                tvCnt.setText("1/" + imgUrl.size());
                break;

            default:
                break;
        }
    }

    /**
     * Loads the product with its SKUs. The product id is concatenated into the JSON as a string
     * value.
     */
    private void getProductSku() {

        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        GlobalLication.getlication().getApi().getProductSku(addressRequestBody).enqueue(new DataCallBack<BaseBean<Product>>(getApplicationContext()) {

            @Override
            protected void succeed(Response<BaseBean<Product>> response) {

                // Stored first, because the "SHOWSKU" subscriber reads this field straight away in
                // initProductData.
                product = response.body().getData();
                // Posting hands the work to onMessageEvent, which runs on the main thread under
                // ThreadMode.MAIN.
                EventBus.getDefault().post("SHOWSKU");

            }

            // Overriding onFailure replaces DataCallBack's own failure handling with logging only,
            // so the page stays empty when the request fails.
            @Override
            public void onFailure(Call<BaseBean<Product>> call, Throwable t) {

                Logger.e(t.getMessage());
                Log.i(TAG, "Commodity_New getProductSku  " + t.getMessage());
            }
        });

    }

    /**
     * Loads the description items shown in the detail list below the header.
     */
    private void getProductDetailResource() {

        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        GlobalLication.getlication().getApi().getProductDetailResource(addressRequestBody).enqueue(new DataCallBack<BaseBean<ProductDetailResource>>(getApplicationContext()) {

            @Override
            protected void succeed(Response<BaseBean<ProductDetailResource>> response) {

                Log.i(TAG, "Commodity_New getProductDetailResource  " + response.toString());
                // The adapter is created in initView, which runs before this request is made.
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
     * The SKU used for direct buy and cart actions. It is set by initProductData for a single SKU
     * or by the dialog's cancel callback after a full selection.
     */
    Product.SkuListBean selectSku;

    /**
     * 展示skuDialog
     *
     * @param flag 1 直接购买 2 多规格选择
     */
    private void showSkuDialog(int flag, boolean canSkipSku) {

        // In the skip path the quantity is fixed at 1 and selectSku goes straight to the order
        // screen. The product is sent with its custom number already set.
        if (canSkipSku) {

            product.getProduct().setCustomNumber(1);

            if (CheckLogin.isLogined(this))
                startActivity(new Intent(this, SubmitOrderActivityNew.class)
                        .putExtra("selectSku", selectSku)
                        .putExtra("inviterId", shareInviterId)
                        .putExtra("productToBuy",
                                product));

        } else {
            // A new dialog is built on every call, so its own state does not carry over; the
            // activity keeps only what onCancel writes back.
            dialog = new ProductSkuDialogNew(this, product, new ProductSkuDialogNew.Callback() {
                @Override
                public void onBuy(Product.SkuListBean skuListBean, int selectNum) {
                    // The chosen quantity is written into product before it goes into the Intent,
                    // so the order screen reads it from there.
                    product.getProduct().setCustomNumber(selectNum);

                    if (CheckLogin.isLogined(CommodityActivityNew.this))
                        startActivity(new Intent(CommodityActivityNew.this, SubmitOrderActivityNew.class)
                                .putExtra("selectSku", skuListBean)
                                .putExtra("inviterId", shareInviterId)
                                .putExtra("productToBuy",
                                        product));

                }

                @Override
                public void onAddCart(Product.SkuListBean skuListBean, int mCurrSelectkuNum, boolean isSelectSku) {

                    // Adds to the cart only when the dialog reports a SKU as selected and the user
                    // is still logged in.
                    if (isSelectSku && CheckLogin.isLogined(CommodityActivityNew.this)) {
                        add2Cart(skuListBean, mCurrSelectkuNum);
                    }
                }
            });
            // The builder wraps the dialog with drag-to-close and keyboard-following behaviour
            // before show is called.
            new XPopup.Builder(this).enableDrag(true).moveUpToKeyboard(true).asCustom(dialog);
            dialog.show();

            // The listener is attached after show; it reports the dialog's final state when the
            // dialog closes and syncs it back to this page.
            dialog.setOnCancleListener(new ProductSkuDialogNew.OnCancelListener() {
                @Override
                public void onCancel(String skuAttrValueList, Product.SkuListBean sku, int num) {
                    // An empty attribute string is taken as a full selection. The page then adopts
                    // the SKU: label, unit, price, rewards, value names and stock state all come
                    // from it, and canSkipSku is set.
                    if ("".equals(skuAttrValueList)) {
                        CommodityActivityNew.this.canSkipSku = true;
                        selectSku = sku;
                        lbGuige.setText("已选：");

                        if (selectSku.getSku().getSkuType() != null)
                            tvUnit.setText("/" + selectSku.getSku().getSkuType());

                        tvPrice.setText(selectSku.getSku().getSkuPrice());

                        // The SKU reward is given amount times SKU price divided by the rate, cut
                        // to three places with ROUND_DOWN, unlike the product-level HALF_UP. For
                        // 0.1, 99.99 and 7 this gives 1.428.
                        tvReturnAtoshi.setText(BigDecimal.valueOf(Double.valueOf(selectSku.getSku().getGivenAtoshi())).multiply(BigDecimal.valueOf(Double.valueOf(selectSku.getSku().getSkuPrice()))).divide(BigDecimal.valueOf(ExchangeRate.getRate()), 3, BigDecimal.ROUND_DOWN) + "");
                        tvReturnPower.setText(Math.floor(Double.valueOf(selectSku.getSku().getGivenCalculatePower())) + "");

                        // Cleared first, because the values are appended one by one with "、"
                        // between them.
                        tvGuige.setText("");
                        for (int i = 0; i < selectSku.getAttr_valueMapList().size(); i++) {
                            if (i != 0) tvGuige.append("、");
                            tvGuige.append(selectSku.getAttr_valueMapList().get(i).getValue().getAttrValueName());
                        }

                        // A stock of zero or less swaps both purchase buttons for the sold-out
                        // button, as initProductData does.
                        if (selectSku.getSku().getSkuStock() <= 0) {
                            //售罄显示
                            btnSellOut.setVisibility(View.VISIBLE);
                            btnAdd.setVisibility(View.GONE);
                            btnBuy.setVisibility(View.GONE);
                        } else {
                            btnSellOut.setVisibility(View.GONE);
                            btnAdd.setVisibility(View.VISIBLE);
                            btnBuy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-empty string is shown as-is with a "please choose" label, and
                        // canSkipSku is cleared so the next buy or add opens the dialog again.
                        lbGuige.setText("请选择：");
                        CommodityActivityNew.this.canSkipSku = false;
                        tvGuige.setText(skuAttrValueList);
                    }

                }
            });
        }


    }

    /**
     * 添加到购物车
     */
    private void add2Cart(Product.SkuListBean skuListBean, int selectNumber) {

        // Shows the loading dialog before the request. The body carries productId, skuId and
        // productNum, all as string values.
        showDialog();
        RequestBody addShopCartRequrstBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"productId\":\"" + product.getProduct().getProductId() + "\",\"skuId\":\"" + skuListBean.getSku().getSkuId() + "\",\"productNum\":\"" + selectNumber + "\"}");
        GlobalLication.getlication().getApi().add2Cart(PrefTool.getString("token"), addShopCartRequrstBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(CommodityActivityNew.this, "添加成功");
                // "ADD2CART" is posted for other subscribers. onMessageEvent in this class has no
                // case for it.
                EventBus.getDefault().post("ADD2CART");

            }
        });
    }

    /**
     * 添加到收藏，已收藏时取消收藏
     */
    private void addFav() {

        // Toggles favourite state with one of two requests chosen by isExistFav. The UI and flag
        // change only in the success callbacks.
        showDialog();

        if (isExistFav) {

            //调取取消收藏接口
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"collectShopId\":" + collectShopId + "}");
            // Delete is keyed by collectShopId, not the product id, so it depends on the value
            // isExistInFav stored.
            GlobalLication.getlication().getApi().deleteFav(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {


                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
                    tvLike.setText("收藏");
                    ToastUtils.showToast(CommodityActivityNew.this, "取消收藏");
                    isExistFav = false;
                }
            });

        } else {


            //调取收藏接口
            Map<String, Object> productMap = new HashMap<>();
            // Add uses the same productId and mall body as the existence check and history.
            productMap.put("productId", productId);
            productMap.put("mall", 2);
            JSONObject productJSON = new JSONObject(productMap);
            RequestBody addFavRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), productJSON.toString());
            GlobalLication.getlication().getApi().addFav(PrefTool.getString("token"), addFavRequestBody).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.is_fav), null, null);
                    tvLike.setText("已收藏");
                    ToastUtils.showToast(CommodityActivityNew.this, "收藏成功");
                    isExistFav = true;

                }
            });
        }

    }

    /**
     * Unregisters before super.onDestroy, so the destroyed activity no longer receives EventBus
     * posts.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for every String posted on EventBus. "SHOWSKU" fills the page, and
     * the two dismiss strings close the loading dialog opened by showDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "SHOWSKU":
                initProductData();
                break;
            case "DISMISS":
                dismissDialog();
                break;
            case "DISSMISSDIALOG":
                dismissDialog();
                break;
            default:
                break;
        }
    }

    public class WebAppInterface {
        public void adViewJiaoZiVideoPlayer() {

        }

        /**
         * Copies the JavaScript array into a list and opens the image preview at the given index.
         */
        @JavascriptInterface
        public void productImgs(String[] productImg, int index) {
            List<String> img = new ArrayList<>();
            for (int i = 0; i < productImg.length; i++) {
                img.add(productImg[i]);
            }

            ImagePreview
                    .getInstance()
                    .setContext(CommodityActivityNew.this)
                    .setIndex(index)//图片下标
                    .setImageList(img)
                    .setEnableDragClose(true)//启用上拉/下拉关闭
                    .start();
        }

        /**
         * Hands the URL to any app that handles ACTION_VIEW, such as a browser.
         */
        @JavascriptInterface
        public void openOutsideWeb(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        /**
         * WebView calls JavaScript interface methods off the main thread, so the player view is
         * created and configured inside runOnUiThread.
         */
        @JavascriptInterface
        public void productVideo(int videoWidth, int videoHeight, int videoDuration,
                                 int isWifi, String url, String thumbImage) {

                Log.i("cs", "url" + url);

                runOnUiThread(() -> {
                    JzvdStd jzvdStd = new JzvdStd(CommodityActivityNew.this);
                    jzvdStd.setUp(url, "", 0);
                    Glide.with(CommodityActivityNew.this).load(thumbImage).into(jzvdStd.thumbImageView);

                    ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(videoParams);

                    // The sizes from the page are in dp and are converted to pixels with the
                    // player library's helper.
                    params.height = JZUtils.dip2px(CommodityActivityNew.this, videoHeight);
                    params.width = JZUtils.dip2px(CommodityActivityNew.this, videoWidth);

                    LinearLayout linearLayout = new LinearLayout(CommodityActivityNew.this);
                    linearLayout.addView(jzvdStd);

                });


        }

    }


    /**
     * Releases every player when the page loses the foreground, so playback does not continue in
     * the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press, such as when
        // leaving full screen. Only otherwise does the activity handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 启动会话
     */
    public void startConversation(ChatInfo chatInfo) {

        // Builds a product card for the chat. The link carries the product id and the stored user
        // id, the image is the main image or else the first gallery image or else empty, and the
        // activity price is used when present.
        String str_link = "https://h5.shop.example/#/productdetail?productId=" + product.getProduct().getProductId() + "&userId=" + PrefTool.getString("userid");

        CommunicateBean communicateBean = new CommunicateBean();
        communicateBean.setText(product.getProduct().getProductName());
        communicateBean.setLink(str_link);
        String imgUrlStr = "";

        if (TextUtils.isEmpty(product.getProduct().getProductImg())) {
            if (product.getProductImgs() != null && product.getProductImgs().size() > 0) {
                imgUrlStr = product.getProductImgs().get(0).getProductImgUrl();
            }
        } else {
            imgUrlStr = product.getProduct().getProductImg();
        }

        communicateBean.setImg(imgUrlStr);


        if (!TextUtils.isEmpty(product.getProduct().getProductActivityPrice())) {
            communicateBean.setPrice("￥" + product.getProduct().getProductActivityPrice());
        } else {
            communicateBean.setPrice("￥" + product.getProduct().getProductPrice());
        }

        // The application context is used for the Intent, so FLAG_ACTIVITY_NEW_TASK is required to
        // start an activity from a non-activity context.
        Intent intent = new Intent(GlobalLication.getlication(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("BUNDLE_COMMODITY_INFO", communicateBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobalLication.getlication().startActivity(intent);

    }

    /**
     * 获取用户信息
     *
     * @param id
     */
    private void loadUserProfile(final String id) {
        // Fetches one user's profile and, on success, opens a one-to-one customer-service chat
        // with them via startConversation.
        List<String> ids = new ArrayList<>();
        ids.add(id);
        // The false argument lets the IM SDK answer from its local cache instead of forcing a
        // server fetch.
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false /*是否强制从服务器获取*/, new TIMValueCallBack<List<TIMUserProfile>>() {

            @Override
            public void onError(int i, String s) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + i + ", desc = " + s);
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Any result other than exactly one profile ends the flow silently, with no chat
                // opened.
                if (null == timUserProfiles || timUserProfiles.size() != 1) {
                    return;
                }
                TIMUserProfile timUserProfile = timUserProfiles.get(0);
                String nickName = timUserProfile.getNickName();
                //进入单聊界面
                ChatInfo chatInfo = new ChatInfo();
                // 设置消息类型
                chatInfo.setType(TIMConversationType.C2C);
                // 设置聊天 Id
                chatInfo.setId(id);
                String nickname = "";

                // An empty nickname leaves the chat name empty. A nickname containing one fixed
                // word, in either of two capitalisations, is replaced by a fixed service label;
                // any other nickname is shown unchanged.
                if (!TextUtils.isEmpty(timUserProfile.getNickName())) {
                    if (!timUserProfile.getNickName().contains("atoshi") && !timUserProfile.getNickName().contains("Atoshi")) {
                        nickname = timUserProfile.getNickName();
                    } else {
                        nickname = "好物聚在线客服";
                    }
                }
                chatInfo.setChatName(nickname);
                chatInfo.setCustomerService(true);
                startConversation(chatInfo);
            }
        });

    }

    /**
     * 得到客服用户ID
     */
    private void getCustomerServiceUserId(String userId) {
        // Registers a base URL under the domain name "im", which RetrofitUrlManager uses for
        // requests tagged with that domain name. The request is sent with the stored token and an
        // empty body object.
        RetrofitUrlManager.getInstance().putDomain("im", "https://im.shop.example/");
        GlobalLication.getlication().getApi().getCustomerServiceUserId(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<CustomerServiceUser>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<CustomerServiceUser>> response) {
                // After this the service click handler and intoIm can proceed; until it arrives
                // serviceUserId stays null.
                serviceUserId = response.body().getData().getUserId();
            }

            @Override
            public void onFailure(Call<BaseBean<CustomerServiceUser>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 加好友
     *
     * @param sellerId
     */
    void inviteFriend(String sellerId) {

        // Sends an IM friend request to the service user and, when it succeeds, loads that user's
        // profile to open the chat.
        TIMFriendRequest request = new TIMFriendRequest(sellerId);
        request.setAddWording("申请客服为好友");
        request.setAddSource("android");
        // Adding a friend needs a logged-in IM user; without one only a toast is shown.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
                @Override
                public void onError(int code, String desc) {
                    Logger.e("CommodityActivity", "addFriend err code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(TIMFriendResult result) {
                    Logger.i("CommodityActivity", "addFriend success result = " + result.toString());

                    // The identifier from the friend result, not the sellerId argument, is used
                    // for the profile lookup.
                    loadUserProfile(result.getIdentifier());
                }
            });
        } else {
            ToastUtils.showToast(this, "您的聊天账号异常，请联系客服");
        }
    }

    /**
     * Starts the IM chain: a login check, a fast double-click guard, the loading dialog, then IM
     * initialisation, which leads on to inviteFriend, loadUserProfile and startConversation.
     */
    private void intoIm() {
        if (CheckLogin.isLogined(this)) {


            // Ignores a second tap in quick succession, so the IM chain is not started twice.
            if (ViewUtils.isFastDoubleClick()) return;
            showDialog();

            // The callback is registered before initIM is called, so the success notification from
            // initialisation has a receiver.
            IMInit.getInstance().setImInitialize(new IMInit.ImInitialize() {
                @Override
                public void onSuccess() {
                    Logger.i("STring", TIMManager.getInstance().getLoginUser());
                    // An empty IM login user after initialisation counts as logged out. The
                    // "DISSMISSDIALOG" post closes the loading dialog through onMessageEvent.
                    if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {

                        ToastUtils.showToast(CommodityActivityNew.this, "账号已下线，请重新登录");
                        EventBus.getDefault().post("DISSMISSDIALOG");
                        return;
                    }

                    // serviceUserId is read when the callback runs, so a value fetched after the
                    // tap is still used.
                    if (!TextUtils.isEmpty(serviceUserId)) {
                        inviteFriend(serviceUserId);
                    } else {
                        ToastUtils.showToast(CommodityActivityNew.this, "暂未获取到客服信息");
                    }
                }
            });
            IMInit.getInstance().initIM(PrefTool.getString("userid"));

        }
    }


    /**
     * 获取商品评价
     *
     * @param productId
     */
    private void getRemarks(int productId) {

        // Requests the first page of up to 20 reviews with a fixed query condition and shows the
        // total and the first review in the header block.
        Map<String, Object> productMap = new HashMap<>();
        productMap.put("productId", productId);
        productMap.put("queryCondition", 0);
        productMap.put("pageNum", 1);
        productMap.put("pageSize", 20);
        JSONObject productJSON = new JSONObject(productMap);
        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), productJSON.toString());


        GlobalLication.getlication().getApi().getProductRemark(PrefTool.getString("token"),addressRequestBody).enqueue(new DataCallBack<BaseBean<RemarkProduct>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<RemarkProduct>> response) {
                List<RemarkProduct.EvaluateListBean.ListBean> remarks = response.body().getData().getEvaluateList().getList();

                // A positive total is inserted into remarkNumFormat; zero shows a plain heading
                // instead.
                if(response.body().getData().getEvaluateList().getTotal()>0){
                    tvRemarkNum.setText(String.format(remarkNumFormat,response.body().getData().getEvaluateList().getTotal()));
                }else{
                    tvRemarkNum.setText("商品评价");
                }

                // A null or empty list hides the review block even for a logged-in user. Otherwise
                // only the first review's avatar, name and text are shown.
                if(remarks==null||remarks.size()==0) {
                    clRemark.setVisibility(View.GONE);
                }else{
                    RemarkProduct.EvaluateListBean.ListBean first=remarks.get(0);

                    Glide.with(CommodityActivityNew.this).load(first.getUserHead()).into(ivHead);
                    tvRemarkName.setText(first.getUserName());
                    tvRemarkContent.setText(first.getEvaluate());
                }

            }
        });
    }
}
