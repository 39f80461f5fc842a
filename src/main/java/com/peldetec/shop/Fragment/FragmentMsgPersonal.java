/*
 * Shows the signed-in user's personal notices in a list and reports the first notice as read.
 * initView attaches the adapter and requests the notices with the stored token. On success the
 * adapter gets the list; a non-empty list stores its first entry's id in recentNoticeId, clears
 * msgEmpty and calls readMsg, while an empty one shows the no-message text. initData also calls
 * readMsg, but that call sends nothing until a fetch has cleared msgEmpty.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldetec.shop.Adapter.PsnMsgAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.PersonalMessage;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FragmentMsgPersonal extends BaseFragment {


    /**
     * Starts true so that readMsg posts nothing before a non-empty notice list has arrived.
     */
    boolean msgEmpty=true;
    @BindView(R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;
    private PsnMsgAdapter adapter;

    /**
     * Id of the first notice in the last fetched list; read only while msgEmpty is false.
     */
    int recentNoticeId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_personal;
    }

    @Override
    protected void initView() {
        adapter = new PsnMsgAdapter(getActivity());
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);

        getPsnMsg();
    }


    @Override
    protected void initData() {

       readMsg();

    }

    private void getPsnMsg() {

        GlobalLication.getlication().getApi().getPsnMsg(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<PersonalMessage>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<PersonalMessage>> response) {
                // The adapter gets the list before the emptiness check, so an empty result still
                // replaces its contents.
                adapter.updata(response.body().getData().getUserNoticeList());
                if (response.body().getData().getUserNoticeList().size() != 0) {
                    msgEmpty = false;
                    // The first entry's id is the one readMsg marks as read.
                    recentNoticeId = response.body().getData().getUserNoticeList().get(0).getUserNoticeId();
                    readMsg();
                } else {
                    msgEmpty = true;
                    tvNoMsg.setVisibility(View.VISIBLE);
                }


            }
        });
    }




    private void readMsg() {
        if (!msgEmpty){
            // Body built by string concatenation, e.g. recentNoticeId 42 gives
            // {"userNoticeId":42,"status":1}; the empty string adds nothing.
            String str = "{\"userNoticeId\":"+recentNoticeId+""+",\"status\":1}";
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(type,str);

            GlobalLication.getlication().getApi().readMsg(PrefTool.getString("token"),body)
                    .enqueue(new DataCallBack<BaseBean>(getContext()) {
                @Override
                protected void succeed(Response<BaseBean> response) {

                }
            });

        }


    }





}
