/*
 * Shows the user's red-packet records in one list that swaps between two adapters. The received
 * list loads on start, and each tap on a radio button reloads either the received or the sent list
 * from the server. Sent records are cached so that tapping a row can show its receivers in a
 * dialog. A loading dialog opens before each request and is closed by this class only when a
 * DISMISS string is posted on EventBus. For that reason, the activity registers in initData and
 * unregisters on destroy.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.RedDetailsAdapter;
import com.peldetec.shop.Adapter.RedReceiveAdapter;
import com.peldetec.shop.Adapter.RedSendAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.GetRedRecord;
import com.peldetec.shop.Bean.SendRedRecord;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Red-packet records: received packets, or sent packets whose rows open the list of who picked
 * them up.
 */
public class RedRecordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private RedReceiveAdapter receiveAdapter;
    private RedSendAdapter sendAdapter;
    /**
     * Holds the last sent-records response; row clicks index into it, so it must match what
     * sendAdapter shows.
     */
    private List<SendRedRecord.DataListBean> sendList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("红包记录");
        receiveAdapter = new RedReceiveAdapter(this);
        sendAdapter = new RedSendAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Row clicks on the sent list read sendList by position. The list is assigned before the
        // adapter is filled, so a shown row has its record.
        sendAdapter.setOnItemClick((view, position) -> showDetails(sendList.get(position)));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        getReceive();
    }

    private void getReceive() {
        showDialog();
        // The adapter is attached before the request, so rows loaded earlier stay visible until
        // the new response replaces them.
        rv.setAdapter(receiveAdapter);
        GlobalLication.getlication().getApi().receiveRedRecord(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<GetRedRecord>>(this) {
            @Override
            protected void succeed(Response<BaseBean<GetRedRecord>> response) {
                receiveAdapter.updata(response.body().getData().getDataList());
                // The empty-state text follows the adapter's count after the update: an empty
                // response shows it, and a non-empty one hides it.
                tvNone.setVisibility(receiveAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void getSend() {
        showDialog();
        rv.setAdapter(sendAdapter);
        GlobalLication.getlication().getApi().sendRedRecord(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<SendRedRecord>>(this) {
            @Override
            protected void succeed(Response<BaseBean<SendRedRecord>> response) {
                sendList = response.body().getData().getDataList();
                sendAdapter.updata(sendList);
                tvNone.setVisibility(sendAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Lists the receivers of one sent packet in a dialog.
     */
    private void showDetails(SendRedRecord.DataListBean record) {
        RedDetailsAdapter detailsAdapter = new RedDetailsAdapter(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detailsAdapter);
        detailsAdapter.updata(record.getDataList());
        // The title joins the packet title, the number picked up and the total; for example, a
        // packet of 10 with 3 taken reads title  3/10. The close button has no listener and only
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(record.getTotalRedPacket().getRedPacketTitle() + "  " + record.getGotSize() + "/" + record.getTotalRedPacket().getNumber())
                .setView(recyclerView)
                .setPositiveButton("关闭", null)
                .show();
    }

    @OnClick({R.id.iv_back, R.id.rb_receive, R.id.rb_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_receive:
                getReceive();
                break;
            case R.id.rb_send:
                getSend();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every posted String reaches this subscriber, but only DISMISS has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if ("DISMISS".equals(message)) {
            dismissDialog();
        }
    }
}
