/*
 * Lists system notices. initData attaches a linear layout manager and adapter to the list, then
 * requests the notices with the stored token and passes the returned list to the adapter. It has
 * no empty-state text and sends no read report.
 */
package com.peldetec.shop.Fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldetec.shop.Adapter.SysMsgAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.SysMsg;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import retrofit2.Response;

public class FragmentMsgSystem extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recycle;

    private SysMsgAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        // Uses the personal-message layout, so the list is found under the same rv id.
        return R.layout.fragment_message_personal;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Adapter and layout manager are set up before the request, so the success callback always
        // has an adapter to update.
        adapter = new SysMsgAdapter(getActivity());
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
        getSysMsg();
    }




    private void getSysMsg() {

        GlobalLication.getlication().getApi().getSysMsg(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<SysMsg>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<SysMsg>> response) {
                adapter.updata(response.body().getData().getSystemNoticeList());
            }
        });
    }


}
