/*
 * Shows a two-column grid of the products in one class, whose id comes from the launching intent,
 * and loads it ten items per page as the adapter asks for more, until page reaches maxPage from
 * the latest response. Tapping the search bar opens SearchProductActivity for a result. A returned
 * keyword replaces the grid with searchProduct results and turns load-more off, while a cancelled
 * result resets to page 1 and reloads the class listing. Both loaders build ProductShow rows in
 * the shared showList. String events on EventBus tie this screen to other subscribers, from
 * registration in initData until onDestroy.
 */
package com.peldetec.shop.UI;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldetec.shop.Adapter.CommodityAdapterNew;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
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

public class CommodityListByClassActivity extends BaseActivity
{
    @BindView(R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.gp_not)
    Group gpNotFound;
    @BindView(R.id.search_bar)
    TextView searchBar;
    private CommodityAdapterNew adapter;
    private List<ProductShow> showList;
    private GridLayoutManager gridLayoutManager;
    /**
     * page is 1-based and names the page being requested. maxPage stays 0 until the first
     * successful class response, so a load-more request before then goes straight to loadMoreEnd.
     */
    private int page=1,maxPage,classId;
    private String className;

    @Override
    protected void initView()
    {

        showList = new ArrayList<>();
        gridLayoutManager =new GridLayoutManager(getApplicationContext(),2);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.addItemDecoration(new SpaceItemDecoration(30));
        // The adapter is created only here, and initData calls its methods, so initData depends on
        // this method having run first.
        adapter = new CommodityAdapterNew(gridLayoutManager);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(false);
        // Starts a load-more request while four items are still left below the visible area, so
        // the next page is usually ready before the user reaches the end.
        adapter.setPreLoadNumber(4);
        adapter.setOnItemClickListener((adapter, view, position) ->
        {
            // When CheckLogin.isLogined returns false, nothing is started from this listener.
            if (CheckLogin.isLogined(CommodityListByClassActivity.this))
            {
                Intent intent = new Intent(CommodityListByClassActivity.this, CommodityActivity.class);
                Bundle bundle = new Bundle();
                // Indexes the adapter's own data rather than showList, because showList holds only
                // the last page fetched while the adapter accumulates every page.
                bundle.putInt("id", ((ProductShow) adapter.getData().get(position)).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        recycle.setAdapter(adapter);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Takes the adapter position of the first laid-out child. This runs on every
                // scroll callback, so one of the two events is posted for each scroll step.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                int position = params.getViewAdapterPosition();
                if (position < 10)
                {
                    EventBus.getDefault().post("MALL_MAIN");
                }
                else
                {
                    EventBus.getDefault().post("GOTOP");

                }
            }
        });


    }

    private void searchProduct(String productName)
    {
        showList.clear();
        // Stops the load-more listener from appending class pages under the search results.
        adapter.setEnableLoadMore(false);
        // Shows the grid again in case an earlier empty or failed load hid it.
        recycle.setVisibility(View.VISIBLE);
        Map<String,Object> map = new HashMap<>();
        map.put("name", productName);

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().searchProduct(body).enqueue(new DataCallBack<BaseBean<ProductSearch>>(getApplicationContext())
        {
            @Override
            protected void succeed(Response<BaseBean<ProductSearch>> response)
            {
                List<ProductSearch.ProductMapListBean> searchList = response.body().getData().getProductMapList();
                // A null or empty list shows the not-found group in place of the grid.
                if (searchList == null || searchList.size() == 0)
                {
                    gpNotFound.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);

                    return;
                }
                gpNotFound.setVisibility(View.GONE);
                for (int i = 0; i < searchList.size(); i++)
                {
                    ProductShow show = new ProductShow();
                    show.setId(searchList.get(i).getProduct().getProductId());
                    // Only the first image and the first SKU of each product are used, so a
                    // product with an empty image or SKU list cannot be shown.
                    show.setImg(searchList.get(i).getProductImgs().get(0).getProductImg());
                    show.setName(searchList.get(i).getProduct().getProductName());
                    // The atoshi value is gift ratio times price divided by the exchange rate,
                    // rounded half-up to three decimals. For example, ratio 0.1, price 50 and rate
                    // 2 give 2.5, which is shown as "2.500".
                    show.setAtoshi("" + new BigDecimal(Double.valueOf(searchList.get(i).getProduct().getAtoshiGiftRatio()) * Double.valueOf(searchList.get(i).getProduct().getProductPrice()) / ExchangeRate.getRate()).setScale(3, BigDecimal.ROUND_HALF_UP));
                    show.setPower("" + searchList.get(i).getProduct().getGivenCalculatePower());
                    show.setPrice(String.valueOf(searchList.get(i).getProduct().getProductPrice()));
                    show.setUnit(searchList.get(i).getSkuList().get(0).getSku().getSkuType());
                    showList.add(show);
                }
                // Search results arrive as a single page, so they replace the data and are never
                // appended.
                adapter.replaceData(showList);
            }

            @Override
            public void onFailure(Call<BaseBean<ProductSearch>> call, Throwable t)
            {
                Log.i("cs", "search falure" + t.getMessage());
                gpNotFound.setVisibility(View.VISIBLE);
                recycle.setVisibility(View.GONE);
            }
        });
    }

    private void getCommodityList()
    {
        // Clearing showList means it holds only this page's items, which either replace the
        // adapter data or are appended to it.
        showList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("page", page);
        map.put("pageSize", 10);


        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getProductListByClass(body).enqueue(new DataCallBack<BaseBean<CommodityNew>>(getApplicationContext())
        {
            @Override
            protected void succeed(Response<BaseBean<CommodityNew>> response)
            {

                List<CommodityNew.ProductBeanX.ListBean> commodityList = response.body().getData().getProduct().getList();
                // An empty page returns before maxPage or the adapter's load state is updated, and
                // it swaps the grid for the not-found group.
                if (commodityList == null || commodityList.size() == 0)
                {
                    gpNotFound.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                    return;
                }
                gpNotFound.setVisibility(View.GONE);
                for (int i = 0; i < commodityList.size(); i++)
                {
                    ProductShow show = new ProductShow();
                    show.setId(commodityList.get(i).getProduct().getProductId());
                    show.setImg(commodityList.get(i).getProductImgs().get(0).getProductImg());
                    show.setName(commodityList.get(i).getProduct().getProductName());
                    show.setPrice(commodityList.get(i).getProduct().getProductPrice());
                    show.setAtoshi("" + new BigDecimal(Double.valueOf(commodityList.get(i).getProduct().getAtoshiGiftRatio()) * Double.valueOf(commodityList.get(i).getProduct().getProductPrice()) / ExchangeRate.getRate()).setScale(3, BigDecimal.ROUND_HALF_UP));
                    show.setPower("" + commodityList.get(i).getProduct().getGivenCalculatePower());
                    show.setUnit(commodityList.get(i).getSkuList().get(0).getSku().getSkuType());
                    showList.add(show);
                }
                // The total page count from the server is the bound checked by the load-more
                // listener.
                maxPage = response.body().getData().getProduct().getPages();
                // Page 1 replaces the data and turns load-more back on, which undoes the
                // switch-off made by searchProduct. Later pages are appended.
                if (page == 1)
                {
                    adapter.replaceData(showList);
                    adapter.setEnableLoadMore(true);
                }
                else
                {
                    adapter.addData(showList);
                }
                // Marks the current load as done so that the adapter can ask for the next page.
                adapter.loadMoreComplete();
            }

            @Override
            public void onFailure(Call<BaseBean<CommodityNew>> call, Throwable t)
            {
                Log.i("cs", "MallFragmentNew failure getCommodityList()" + t.getMessage());
                // When a later page fails, page is stepped back so that the next load-more asks
                // for the same page again. A failure on page 1 leaves the screen as it is.
                if (page > 1)
                {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mall_product_list;
    }

    @Override
    protected void initData()
    {
        // getExtras() must not be null, so the launching intent has to carry a bundle.
        classId=getIntent().getExtras().getInt("classId");
        className=getIntent().getExtras().getString("className");
        // Registered before the first request, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        getCommodityList();

        // Each request advances page by one. With maxPage 3, for example, pages 2 and 3 are
        // fetched and the next request calls loadMoreEnd.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                if (page < maxPage)
                {
                    page++;
                    getCommodityList();
                }
                else
                {
                    adapter.loadMoreEnd();
                }
            }
        }, recycle);


    }

    /**
     * Delivered on the main thread. The "MALL_MAIN" and "GOTOP" strings posted by this activity's
     * own scroll listener also arrive here and match no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message)
    {
        switch (message)
        {
            case "SCROLL_TOP":

                recycle.scrollToPosition(0);
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.search_bar})
    public void onViewClicked(View view)
    {

        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_bar:
                // Request code 100 is the only one that onActivityResult handles, by running a
                // search.
                startActivityForResult(new Intent(CommodityListByClassActivity.this, SearchProductActivity.class), 100);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED leaves search mode. It resets to page 1,
        // restores the bar text and reloads the class listing.
        if (resultCode == RESULT_CANCELED)
        {
            page = 1;
            searchBar.setText("搜索");
            showList.clear();
            gpNotFound.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            getCommodityList();

            return;
        }
        switch (requestCode)
        {
            case 100:
                // The keyword defaults to an empty string, but data and its extras must be present
                // when the result is not cancelled.
                String keyword = data.getExtras().getString("keyword", "");
                searchBar.setText(keyword);
                searchProduct(keyword);
                break;
            default:
                break;
        }
    }
}
