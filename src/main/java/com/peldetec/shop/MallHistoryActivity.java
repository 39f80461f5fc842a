/*
 * Shows the user's browsing history in a list and lets them pick entries to delete. initData
 * registers for EventBus messages, sets up the adapter and fetches the history with getHistory,
 * which onResume repeats; each server reply replaces historyList. The edit button toggles a
 * management mode in which an entry's check status is 1 when picked. setCheckStatus turns those
 * statuses into deleteList (browsing ids sent to the server) and positonList (list indexes removed
 * locally). delHistory relies on both lists matching historyList as it stood when setCheckStatus
 * last ran.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.HistoryAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.MallHistory;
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

public class MallHistoryActivity extends BaseActivity {
    /**
     * Entries shown by the adapter, replaced by the list from each successful getHistory reply and
     * then handed to the adapter again.
     */
    private List<MallHistory.DateBrowsingHistoryListBean> historyList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Not bound by annotation; initView looks it up under tv_edit, and its text doubles as the
     * management-mode flag.
     */
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.gp_empty)
    Group empty;
    @BindView(R.id.cbx_all)
    CheckBox cbAll;
    @BindView(R.id.btm_bar)
    ConstraintLayout bottomBar;
    /**
     * Indexes into historyList of the picked entries, in ascending order, used to remove them
     * locally after a successful delete.
     */
    private List<Integer> positonList;
    private HistoryAdapter adapter;
    /**
     * Browsing ids of the picked entries as strings, serialized into the delete request.
     */
    private List<String> deleteList;
    /**
     * Count of entries with check status 1 as of the last scan.
     */
    private int checkedNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_history;
    }

    @Override
    protected void initView() {
        positonList = new ArrayList<>();
        deleteList = new ArrayList<>();
        historyList = new ArrayList<>();
        tvRight = findViewById(R.id.tv_edit);
        tvRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        tvRight.setVisibility(View.VISIBLE);
        ExchangeRate.setRate(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        adapter = new HistoryAdapter(getApplicationContext());
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycle.addItemDecoration(new SpaceItemDecoration(30));
        adapter.setOnClickListener(new HistoryAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The product id arrives as a string and is parsed to an int here, so a
                // non-numeric id throws NumberFormatException on tap.
                int commodityId = Integer.parseInt(historyList.get(position).getProductId());
                startActivity(new Intent(MallHistoryActivity.this, CommodityActivity.class).putExtra("id", commodityId));
            }
        });
        getHistory();
        // The dialog stays until a DISMISS message reaches onMessageEvent; the getHistory
        // callbacks shown here do not close it.
        showDialog();
    }

    /**
     * 根据各项的选中状态更新待删除列表和全选框
     */
    private void setCheckStatus() {
        // Rebuilds all selection state from scratch on each call. Example: three entries with
        // items 0 and 2 checked give deleteList with their two browsing ids, positonList [0, 2]
        // and checkedNumber 2, which differs from 3, so the select-all box is cleared.
        checkedNumber = 0;
        deleteList.clear();
        positonList.clear();
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getCheckStatus()==1) {
                checkedNumber++;
                deleteList.add(String.valueOf(historyList.get(i).getBrowsingId()));
                positonList.add(i);//用来删除
            }
        }
        //有1个没选中
        if (checkedNumber != historyList.size()) {
            //全选框置为未选中
            for (int i = 0; i < historyList.size(); i++) {
                cbAll.setChecked(false);
            }
        } else {
            // With an empty historyList, checkedNumber 0 equals size 0, so this branch is taken,
            // but the loop body never runs and the box keeps its previous state.
            for (int i = 0; i < historyList.size(); i++) {
                cbAll.setChecked(true);
            }
        }
    }

    /**
     * 有选择、没选择的状态下点击全选
     */
    private void checkStatus() {
        // Acts as a toggle. If any entry is unpicked, all entries become 1; if all are picked, all
        // return to -1. Example: 2 of 3 picked makes all 3 picked, while 3 of 3 clears them all.
        checkedNumber = 0;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getCheckStatus()==1) {
                checkedNumber++;
            }
        }
        //有1个没选中，把他们全部置为选中（所有都选择）
        if (checkedNumber != historyList.size()) {
            for (int i = 0; i < historyList.size(); i++) {
                historyList.get(i).setCheckStatus(1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(true);
            }
        } else {
            //都选中了，现在把它的状态置为-1,未选中状态(待定默认，未进入编辑状态）
            for (int i = 0; i < historyList.size(); i++) {
                historyList.get(i).setCheckStatus(-1);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(false);
            }
        }
        // Needed so deleteList and positonList match the statuses just written; without it a
        // delete would send the previous selection.
        setCheckStatus();
    }

    private void isEmpty() {
        // When nothing is left, for example after deleting every entry, this shows the empty-state
        // group and hides the edit button and bottom bar.
        if (historyList.size() > 0) {
            if (empty != null)
                empty.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            if (empty != null)
                empty.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    private void getHistory() {

        Map<String, Object> map = new HashMap<>();
        // The request body is the JSON object {"mall":2}, sent with the stored token.
        map.put("mall", 2);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getHistory(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<MallHistory>>(this) {
            @Override
            protected void succeed(Response<BaseBean<MallHistory>> response) {
                historyList.clear();
                // The server list replaces the local one, so any pending selection indexes no
                // longer apply and are cleared below.
                historyList = response.body().getData().getDateBrowsingHistoryList();
                deleteList.clear();
                positonList.clear();
                adapter.updata(historyList);
                isEmpty();
            }

            @Override
            public void onFailure(Call<BaseBean<MallHistory>> call, Throwable t) {
                // Failures are only logged; historyList and the view keep their previous contents.
                Logger.e("MallHistory History failure" + t.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields and attaches the click handlers through
        // MallHistoryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.btn_del, R.id.cbx_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // The current mode is read from the button's label, so the labels set below must
                // stay exactly 管理 and 取消 for the toggle to keep working.
                if (tvRight.getText().equals("管理")) {
                    bottomBar.setVisibility(View.VISIBLE);
                    tvRight.setText("取消");
                    for (int i = 0; i < historyList.size(); i++) {
                        // Entering management mode marks every entry -1 (unpicked). Leaving it
                        // marks them 0.
                        historyList.get(i).setCheckStatus(-1);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                } else {
                    bottomBar.setVisibility(View.GONE);
                    tvRight.setText("管理");
                    for (int i = 0; i < historyList.size(); i++) {
                        historyList.get(i).setCheckStatus(0);
                        adapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                    }
                }
                // After leaving the mode no status is 1, so this empties the deletion lists. After
                // entering it, the lists are also empty until entries are picked.
                setCheckStatus();
                break;
            case R.id.btn_del:
                delHistory();
                break;
            case R.id.cbx_all:
                checkStatus();
                break;
        }
    }

    private void delHistory() {
        showDialog();
        // Builds a body such as {"browsingIds":["12","15"]}, with each id a string because
        // deleteList holds strings.
        String list = new Gson().toJson(deleteList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "{\"browsingIds\":" + list + "}");
        GlobalLication.getlication().getApi().deleteHistory(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // Removes from the highest index down so earlier indexes stay valid. With
                // positions [0, 2], removing index 0 first would shift the old item 2 to index 1,
                // and the second removal would hit the wrong entry.
                for (int i = positonList.size() - 1; i >= 0; i--) {
                    historyList.remove(positonList.get(i).intValue());
                }
                deleteList.clear();
                positonList.clear();
                ToastUtils.showToast(MallHistoryActivity.this, "删除成功");
                adapter.notifyDataSetChanged();
                isEmpty();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // DISMISS closes the loading dialog. CHANGE re-derives the deletion lists and the
        // select-all box from the entries' current check statuses.
        switch (message) {
            case "DISMISS":
                dismissDialog();
                break;
            case "CHANGE":
                setCheckStatus();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list each time the activity returns to the foreground.
        getHistory();
    }
}
