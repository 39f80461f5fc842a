/*
 * Shows the user's favourite products in a RecyclerView, lets the list switch between one and
 * three columns, and supports a manage mode with select-all and batch delete. getFav fills
 * cartList from the server. Each item's check status is 0 outside manage mode, -1 when it can be
 * selected but isn't, and 1 when selected. setCheckStatus derives the checked count, the ids to
 * delete and their positions from those statuses, and delFav sends those ids; on success it
 * removes the same positions locally. A "CHANGE" string on EventBus makes it recompute the
 * selection, and "DISMISS" closes the dialog.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldetec.shop.Adapter.FavAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SpaceItemDecoration;
import com.peldetec.shop.Utils.ToastUtils;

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

public class FavActivity extends BaseActivity {


    private FavAdapter adapter;
    /**
     * Current favourites. Each successful fetch replaces it with the list object from the response
     * body, which is then handed to the adapter.
     */
    private List<Fav.CollectShopListBean> cartList;
    /**
     * Number of items with status 1 as of the last recount.
     */
    private int checkedNumber;
    /**
     * Indices into cartList of the checked items. They are in ascending order because they come
     * from a forward scan, and delFav depends on that order.
     */
    private List<Integer> positonList;
    /**
     * collectShopId of each checked item as a string, in the same order as positonList.
     */
    private List<String> deleteList;
    /**
     * Also passed to the adapter; switchLayout changes its span count.
     */
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.cbx_all)
    CheckBox cbAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvRight;

    @BindView(R.id.iv_switch_layout)
    ImageView ivSwithLayout;
    @BindView(R.id.gp_empty)
    Group empty;
    @BindView(R.id.btm_bar)
    ConstraintLayout bottomBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fav;
    }

    @Override
    protected void initView() {
        // Created before any fetch so the selection and emptiness checks never run on null lists.
        positonList = new ArrayList<>();
        deleteList = new ArrayList<>();
        cartList = new ArrayList<>();
        tvTitle.setText("收藏夹");
        tvRight.setText("管理");
        tvRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        tvRight.setVisibility(View.VISIBLE);
        ExchangeRate.setRate(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The list starts in the one-column layout.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), FavAdapter.SPAN_COUNT_ONE);
        adapter = new FavAdapter(getApplicationContext(), gridLayoutManager);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.addItemDecoration(new SpaceItemDecoration(30));
        adapter.setOnClickListener(new FavAdapter.OnClickListener() {
            @Override
            public void onClick(int p) {
                // p is used as an index into cartList, so it must match the position in the list
                // the adapter shows.
                startActivity(new Intent(FavActivity.this, CommodityActivity.class).putExtra("id", cartList.get(p).getProduct().getProductId()));
            }
        });
        getFav();
        // The dialog opened here is closed only when a "DISMISS" event arrives.
        showDialog();
    }

    /**
     * Functions: change check number and state;
     */
    private void setCheckStatus() {
        // Rebuilt from scratch on each call. Statuses [1, -1, 1] give checkedNumber 2, deleteList
        // with the ids of items 0 and 2, and positonList [0, 2].
        checkedNumber = 0;
        deleteList.clear();
        positonList.clear();
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getCollectShop().getCheckStatus() == 1) {
                checkedNumber++;
                deleteList.add(String.valueOf(cartList.get(i).getCollectShop().getCollectShopId()));
                positonList.add(i);
            }
        }
        // The select-all box is ticked only when every item is checked. With an empty list neither
        // loop body runs, so cbAll keeps whatever state it had.
        if (checkedNumber != cartList.size()) {
            for (int i = 0; i < cartList.size(); i++) {
                cbAll.setChecked(false);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cbAll.setChecked(true);
            }
        }
    }


    /**
     * Functions: toggle all selected;
     */
    private void checkStatus() {
        // If any item is unselected, this selects all of them; otherwise it sets every item to -1.
        // deleteList and positonList are then rebuilt by setCheckStatus.
        checkedNumber = 0;

        // Counts the current selection before deciding which way to toggle.
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getCollectShop().getCheckStatus() == 1) {
                checkedNumber++;
            }
        }
        // For an empty list, 0 equals 0 and the else branch runs with no iterations, so nothing
        // changes.
        if (checkedNumber != cartList.size()) {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).getCollectShop().setCheckStatus(1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(true);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).getCollectShop().setCheckStatus(-1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(false);
            }
        }
        // Brings deleteList and positonList in line with the statuses just written.
        setCheckStatus();

    }

    /**
     * Methods: Check Empty layout;
     */
    private void isEmpty() {
        // bottomBar is hidden when the list is empty, but this method never shows it again; only
        // entering manage mode makes it visible.
        if (cartList.size() > 0) {
            empty.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);

        } else {
            empty.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Functions: get Fav List;
     */
    private void getFav() {
        // Request body is a JSON object with a single mall field.
        final Map<String, Object> params = new HashMap<>();
        params.put("mall", 2);
        final JSONObject jsonObject = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The saved token goes with each request, and the response is handled on the DataCallBack
        // subclass below.
        GlobalLication.getlication().getApi().getFav(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<Fav>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Fav>> data) {
                // clear() empties the previous list object before cartList points at the server's
                // list.
                cartList.clear();
                cartList = data.body().getData().getCollectShopList();
                adapter.updata(cartList);
                // Recomputes the selection for the new items, which also updates the select-all
                // box.
                setCheckStatus();
                isEmpty();
            }

            @Override
            public void onFailure(Call<BaseBean<Fav>> call, Throwable t) {
                // Failure is only logged; the list and the selection stay as they were.
                Log.i("cs", "FavActivity getFav failure" + t.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base activity has been
        // created.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.btn_del, R.id.cbx_all, R.id.iv_switch_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // The button's label tracks the mode: "管理" means manage mode is off. Entering it
                // sets every item to -1 (selectable, unchecked). Leaving it sets every item to 0,
                // so no item counts as checked.
                if (tvRight.getText().equals("管理")) {
                    bottomBar.setVisibility(View.VISIBLE);
                    tvRight.setText("取消");
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).getCollectShop().setCheckStatus(-1);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                } else {
                    bottomBar.setVisibility(View.GONE);
                    tvRight.setText("管理");

                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).getCollectShop().setCheckStatus(0);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                }
                break;
            case R.id.btn_del:
                // Deletes whatever deleteList held after the last recount. If nothing is selected,
                // the request still goes out with an empty array.
                delFav();
                break;
            case R.id.cbx_all:
                checkStatus();
                break;
            case R.id.iv_switch_layout:
                switchLayout();
                break;
        }
    }

    /**
     * Functions: delete selected Fav;
     */
    private void delFav() {
        showDialog();
        Gson gson = new Gson();
        // The ids are strings, so the body looks like {"collectShopIdList":["12","15"]}.
        String collectShopIdList = gson.toJson(deleteList);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String content = "{\"collectShopIdList\":" + collectShopIdList + "}";
        RequestBody requestBody = RequestBody.create(mediaType, content);
        GlobalLication.getlication().getApi().deleteFavs(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> data) {
                // Removes from the highest index down so earlier removals don't shift the rest.
                // With positonList [0, 2], index 2 goes first; removing 0 first would move the
                // second target to index 1. intValue() selects remove(int index) rather than
                // remove(Object).
                for (int i = positonList.size() - 1; i >= 0; i--) {
                    cartList.remove(positonList.get(i).intValue());
                }
                // The removed items were the checked ones, so the recount usually leaves the
                // selection empty.
                setCheckStatus();
                ToastUtils.showToast(FavActivity.this, "删除成功");
                adapter.notifyDataSetChanged();
                isEmpty();
            }
        });
    }

    /**
     * Methods: handle EventBus;
     *
     * @param tagCode event code;
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String tagCode) {
        // Strings other than these two are ignored.
        switch (tagCode) {
            case "CHANGE":
                setCheckStatus();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, for example after the
        // product page closes.
        getFav();
    }


    /**
     * Methods - control list layout;
     */
    private void switchLayout() {
        // Toggles between the one- and three-column span. The icon then shows the layout a tap
        // would switch to.
        if (gridLayoutManager.getSpanCount() == FavAdapter.SPAN_COUNT_ONE) {
            gridLayoutManager.setSpanCount(FavAdapter.SPAN_COUNT_THREE);
            ivSwithLayout.setImageResource(R.mipmap.turn_list);
        } else {
            gridLayoutManager.setSpanCount(FavAdapter.SPAN_COUNT_ONE);
            ivSwithLayout.setImageResource(R.mipmap.turn_grid);
        }
        // Rebinds every item so each one is laid out for the new span count.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
