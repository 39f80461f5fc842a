/*
 * Shows a paged two-column product grid with a banner header, and lets a keyword search replace
 * the grid. `initData` sets the exchange rate, loads page 1, registers the load-more handler and
 * EventBus, and then fetches banners. Load-more raises `page` until it reaches the server's page
 * count. A keyword returned from `SearchProductActivity` runs `searchProduct`. Back or a cancelled
 * search resets to page 1 of the normal listing. The `page`, `maxPage`, `showList` and `searching`
 * fields are shared by both request paths and their callbacks. A scroll listener posts "MALL_MAIN"
 * or "GOTOP" depending on how far the list is scrolled.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.CommodityAdapterNew;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.BannerList;
import com.peldetec.shop.Bean.CommodityNew;
import com.peldetec.shop.Bean.ProductSearch;
import com.peldetec.shop.Bean.ProductShow;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.SearchProductActivity;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MallFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.gp_not)
    Group gpNotFound;
    @BindView(R.id.iv_switch_layout)
    ImageView ivSwithLayout;
    @BindView(R.id.search_bar)
    TextView searchBar;
    Unbinder unbinder;

    private CommodityAdapterNew adapterNew;
    private List<ProductShow> showList;
    private GridLayoutManager gridLayoutManager;
    /**
     * One-based page number sent to the product-list request. Reset to 1 whenever the listing is
     * reloaded from scratch.
     */
    private int page = 1;
    /**
     * Page count from the latest listing response. It stays 0 until the first response, so an
     * earlier load-more request ends loading.
     */
    private int maxPage;
    /**
     * Banner image URLs shared by the banner view and the full-screen preview.
     */
    private List<String> imageUrl;
    /**
     * True while search results are shown. A listing response that arrives after a search has
     * started checks this flag and is dropped.
     */
    private boolean searching;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView() {
        imageUrl = new ArrayList<>();
        showList = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recycle.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(30);
        recycle.addItemDecoration(spaceItemDecoration);
        adapterNew = new CommodityAdapterNew(gridLayoutManager);
        adapterNew.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapterNew.isFirstOnly(false);
        // Load-more is requested once the list scrolls within four items of its end, not only at
        // the very last item.
        adapterNew.setPreLoadNumber(4);
        adapterNew.setOnItemClickListener((adapter, view, position) -> {
            //判断是否登录
            if(CheckLogin.isLogined(getActivity())){
                Intent intent = new android.content.Intent(getActivity(), CommodityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((ProductShow) adapter.getData().get(position)).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recycle.setAdapter(adapterNew);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Reads the adapter position of the first attached child, which is roughly the top
                // visible row.
                int postition = ((RecyclerView.LayoutParams) view.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                // With 10 as the threshold, a top row at position 3 posts "MALL_MAIN" and one at
                // position 12 posts "GOTOP".
                if (postition < 10) {
                    EventBus.getDefault().post("MALL_MAIN");
                }else{
                    EventBus.getDefault().post("GOTOP");
                }
            }
        });

    }

    /**
     * Runs a single, unpaged search. Load-more is switched off so scrolling cannot add listing
     * pages under the results.
     */
    private void searchProduct(String name) {
        searching = true;
        showList.clear();
        adapterNew.setEnableLoadMore(false);
        recycle.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().searchProduct(requestBody).enqueue(new DataCallBack<BaseBean<ProductSearch>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<ProductSearch>> response) {
                List<ProductSearch.ProductMapListBean> list = response.body().getData().getProductMapList();
                // A null or empty result hides the grid and shows the not-found group.
                if (list == null || list.size() == 0) {
                    gpNotFound.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                } else {
                    gpNotFound.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        ProductShow productShow = new ProductShow();
                        productShow.setId(list.get(i).getProduct().getProductId());
                        // Each row takes only its first image and, below, its first SKU's type as
                        // the unit.
                        productShow.setImg(list.get(i).getProductImgs().get(0).getProductImg());
                        productShow.setName(list.get(i).getProduct().getProductName());
                        // Bonus is gift ratio × price ÷ exchange rate, rounded half-up to 3
                        // places. For example, 0.1 × 100 ÷ 7 = 1.428571… gives "1.429".
                        productShow.setAtoshi("" + new BigDecimal(Double.valueOf(list.get(i).getProduct().getAtoshiGiftRatio()) * Double.valueOf(list.get(i).getProduct().getProductPrice()) / ExchangeRate.getRate()).setScale(3, BigDecimal.ROUND_HALF_UP));
                        productShow.setPower("" + list.get(i).getProduct().getGivenCalculatePower());
                        productShow.setPrice(String.valueOf(list.get(i).getProduct().getProductPrice()));
                        productShow.setUnit((list.get(i).getSkuList().get(0).getSku().getSkuType()));
                        showList.add(productShow);
                    }
                    // Search results replace whatever the grid held.
                    adapterNew.replaceData(showList);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductSearch>> call, Throwable t) {
                Log.i("cs", "search falure" + t.getMessage());
                // A failed search is shown the same way as an empty result.
                gpNotFound.setVisibility(View.VISIBLE);
                recycle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the current `page` of 20 products. Page 1 replaces the grid; later pages are appended.
     */
    private void getCommodityList() {
        // Clearing `showList` makes it hold only this request's rows, so later pages can be
        // appended as a batch.
        searching = false;
        showList.clear();
        // Both page and pageSize are sent as JSON strings, built by concatenation.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"page\":\"" + page + "\",\"pageSize\":\"20\"}");
        GlobalLication.getlication().getApi().getProductList(body).enqueue(new DataCallBack<BaseBean<CommodityNew>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<CommodityNew>> response) {
                if (searching) {
                    return;
                }
                List<CommodityNew.ProductBeanX.ListBean> listBeans = response.body().getData().getProduct().getList();
                for (int i = 0; i < listBeans.size(); i++) {
                    ProductShow productShow = new ProductShow();
                    productShow.setId(listBeans.get(i).getProduct().getProductId());
                    productShow.setImg(listBeans.get(i).getProductImgs().get(0).getProductImg());
                    productShow.setName(listBeans.get(i).getProduct().getProductName());
                    productShow.setPrice(listBeans.get(i).getProduct().getProductPrice());
                    productShow.setAtoshi("" + new BigDecimal(Double.valueOf(listBeans.get(i).getProduct().getAtoshiGiftRatio()) * Double.valueOf(listBeans.get(i).getProduct().getProductPrice()) / ExchangeRate.getRate()).setScale(3, BigDecimal.ROUND_HALF_UP));
                    productShow.setPower("" + listBeans.get(i).getProduct().getGivenCalculatePower());
                    productShow.setUnit(listBeans.get(i).getSkuList().get(0).getSku().getSkuType());
                    showList.add(productShow);
                }
                // `maxPage` is refreshed on every response, so the load-more check uses the latest
                // count.
                maxPage = response.body().getData().getProduct().getPages();
                if(page == 1){
                    adapterNew.replaceData(showList);
                    // Load-more is enabled again here because a search may have disabled it.
                    adapterNew.setEnableLoadMore(true);
                }else {
                    adapterNew.addData(showList);
                }
                // Ends the load-more loading state so the next scroll can request another page.
                adapterNew.loadMoreComplete();
            }

            @Override
            public void onFailure(Call<BaseBean<CommodityNew>> call, Throwable t) {
                Log.i("cs", "MallFragmentNew failure getCommodityList()" + t.getMessage());
                // A failed later page rolls `page` back, so the next load-more retries the same
                // page. A failed first page changes nothing.
                if (page > 1) {
                    page--;
                    adapterNew.loadMoreFail();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The rate is set before the first listing request because each row's bonus divides by
        // `ExchangeRate.getRate()`.
        ExchangeRate.setRate(getActivity());
        getCommodityList();
        adapterNew.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With `maxPage` 3, the pages loaded are 2 and then 3. At page 3 the adapter is
                // told there is no more data.
                if (page < maxPage) {
                    page++;
                    getCommodityList();
                } else {
                    adapterNew.loadMoreEnd();
                }
            }
        }, recycle);
        // Registered here and unregistered in `onDestroyView`, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        setBannerView();
    }

    private void setBannerView() {
        //轮播条
        GlobalLication.getlication().getApi().bannerList().enqueue(new DataCallBack<BaseBean<BannerList>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<BannerList>> response) {
                // URLs are appended to `imageUrl`, which the banner and the preview both read.
                for (int i = 0; i < response.body().getData().getBannerList().size(); i++) {
                    imageUrl.add(response.body().getData().getBannerList().get(i).getBannerImg());
                }
                View headerView = getLayoutInflater().inflate(R.layout.header_mall_banner, (ViewGroup) recycle.getParent(), false);
                BGABanner bannerView = headerView.findViewById(R.id.bn_cover);
                // Auto-play runs only when there is more than one banner.
                bannerView.setAutoPlayAble(imageUrl.size() > 1);
                bannerView.setAdapter((banner, itemView, model, position) -> Glide.with(itemView.getContext())
                        .load(model)
                        .apply(new RequestOptions().placeholder(R.drawable.no_banner)
                                .error(R.drawable.no_banner).dontAnimate()
                                .centerCrop())
                        .into((ImageView) itemView)
                );
                bannerView.setData(imageUrl, null);
                // Tapping a banner opens a preview of the whole banner list, starting at the
                // tapped image.
                bannerView.setDelegate((banner, itemView, model, position) -> ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(imageUrl)
                        .setEnableDragClose(true)
                        .start());
                //将轮播图作为列表头部
                adapterNew.addHeaderView(headerView);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned `Unbinder` is kept so `onDestroyView` can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Events are delivered on the main thread, so the handler can act on views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "DISMISS":
                dismissDialog();
                break;
            case "SCROLL_TOP":
                recycle.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.search_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_bar:
                // Request code 100 is the one `onActivityResult` checks before reading the search
                // keyword.
                startActivityForResult(new Intent(getActivity(), SearchProductActivity.class), 100);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyBackPressed() {
        Logger.i("back pressed");
        // Any search-bar text other than "搜索" means search results are showing. Back then restores
        // page 1 of the listing and consumes the key by returning true. Otherwise it returns false
        // and leaves the key to the caller.
        if (!searchBar.getText().toString().equals("搜索")) {
            page = 1;
            searchBar.setText("搜索");
            showList.clear();
            gpNotFound.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            getCommodityList();
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result restores the listing whatever the request code, and returns before
        // `data` is read.
        if (resultCode == Activity.RESULT_CANCELED) {
            page = 1;
            searchBar.setText("搜索");
            showList.clear();
            gpNotFound.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            getCommodityList();
            return;
        }
        if (requestCode == 100) {
            Bundle extras = data.getExtras();
            // A missing keyword falls back to an empty string, which is then searched as is.
            String name = extras.getString("keyword", "");
            searchBar.setText(name);
            searchProduct(name);
        }
    }

}
