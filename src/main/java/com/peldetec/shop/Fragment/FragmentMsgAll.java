/*
 * Lists the user's personal notices and system notices in one RecyclerView. Loading is a chain:
 * getPsnMsg fetches personal notices, its success triggers getSysMsg, and that success runs
 * mergeMsg. mergeMsg builds a single Message list and hands it to the adapter. The requests
 * therefore run one after the other, and the list is not updated if either fails. While merging,
 * each personal notice with status 1 also triggers a read request for its id.
 */
package com.peldetec.shop.Fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldetec.shop.Adapter.MessageAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.Message;
import com.peldetec.shop.Bean.PersonalMessage;
import com.peldetec.shop.Bean.SysMsg;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FragmentMsgAll extends BaseFragment {

    /**
     * Both lists start empty and are replaced by the server responses. The merge yields
     * newest-first order only if each list arrives sorted newest first.
     */
    private List<PersonalMessage.UserNoticeListBean> psnMsg;
    private List<SysMsg.SystemNoticeListBean> sysMsg;
    @BindView(R.id.rv)
    RecyclerView rvMsg;

    private MessageAdapter messageAdapter;
    /**
     * Rebuilt on every merge and handed to the adapter.
     */
    private ArrayList<Message> messages;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;
    /**
     * readMsg sends nothing while msgEmpty is true, its initial value; recentNoticeId is the id it
     * would send.
     */
    boolean msgEmpty = true;
    int recentNoticeId;

    @Override
    protected void initView() {
        psnMsg = new ArrayList<>();
        sysMsg = new ArrayList<>();
        // Starts the personal → system → merge chain.
        getPsnMsg();
        messageAdapter = new MessageAdapter(getContext(), messages);
        rvMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMsg.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        readMsg();
    }

    private void getPsnMsg() {
        GlobalLication.getlication().getApi().getPsnMsg(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<PersonalMessage>>(getActivity()) {
                    @Override
                    protected void succeed(Response<BaseBean<PersonalMessage>> o) {
                        psnMsg = o.body().getData().getUserNoticeList();
                        // System notices are requested only after personal ones arrive, so
                        // mergeMsg runs with both lists filled from the server.
                        getSysMsg();
                    }
                });
    }

    private void getSysMsg() {
        GlobalLication.getlication().getApi().getSysMsg(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<SysMsg>>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<SysMsg>> o) {
                        sysMsg = o.body().getData().getSystemNoticeList();
                        mergeMsg();
                    }
                });
    }

    // Merges system and personal notices by timestamp, newest first
    private void mergeMsg() {
        // Two-pointer merge: at each step the entry with the larger timestamp goes first. On equal
        // timestamps the personal notice wins, because the test is strictly greater. Example:
        // system [5, 2] and personal [4, 3] yield 5, 4, 3, 2.
        int sysIndex = 0, psnIndex = 0;
        messages = new ArrayList<>();
        while (sysIndex < sysMsg.size() && psnIndex < psnMsg.size()) {
            if (sysMsg.get(sysIndex).getAddTimeStamp() > psnMsg.get(psnIndex).getAddTimeStamp()) {
                Message message = new Message();
                message.setTime(sysMsg.get(sysIndex).getAddTimeStamp());
                message.setContent(sysMsg.get(sysIndex).getContent());
                // Type 0 marks a system notice, which carries a title but no id or read flag.
                message.setType(0);
                message.setTitle(sysMsg.get(sysIndex).getTitle());
                messages.add(message);
                sysIndex++;
            } else {
                Message message = new Message();
                message.setTime(psnMsg.get(psnIndex).getAddTimeStamp());
                message.setContent(psnMsg.get(psnIndex).getContent());
                message.setRead(psnMsg.get(psnIndex).getStatus());
                message.setType(1);
                message.setId(psnMsg.get(psnIndex).getUserNoticeId());
                // A personal notice with status 1 also sends a read request for its id, and the
                // result of that request is ignored.
                if (psnMsg.get(psnIndex).getStatus() == 1) {
                    read(psnMsg.get(psnIndex).getUserNoticeId());
                }
                messages.add(message);
                psnIndex++;
            }
        }
        // Once one list is exhausted, the rest of the other is appended in its existing order.
        while (sysIndex < sysMsg.size()) {
            Message message = new Message();
            message.setTime(sysMsg.get(sysIndex).getAddTimeStamp());
            message.setContent(sysMsg.get(sysIndex).getContent());
            message.setType(0);
            message.setTitle(sysMsg.get(sysIndex).getTitle());
            messages.add(message);
            sysIndex++;
        }
        while (psnIndex < psnMsg.size()) {
            Message message = new Message();
            message.setTime(psnMsg.get(psnIndex).getAddTimeStamp());
            message.setContent(psnMsg.get(psnIndex).getContent());
            message.setRead(psnMsg.get(psnIndex).getStatus());
            message.setType(1);
            if (psnMsg.get(psnIndex).getStatus() == 1) {
                read(psnMsg.get(psnIndex).getUserNoticeId());
            }
            message.setId(psnMsg.get(psnIndex).getUserNoticeId());
            messages.add(message);
            psnIndex++;
        }
        // The adapter receives the whole rebuilt list each time.
        messageAdapter.updata(messages);
    }

    /**
     * Posts status 1 for one notice id. The callback does nothing, so the display is not changed
     * by the outcome.
     */
    public void read(int id) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"userNoticeId\":" + id + ",\"status\":1}");
        GlobalLication.getlication().getApi().readMsg(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> o) {

                    }
                });
    }

    private void readMsg() {
        if (!msgEmpty) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "\"userNoticeId\":" + recentNoticeId + ",\"status\":1");
            GlobalLication.getlication().getApi().readMsg(PrefTool.getString("token"), requestBody)
                    .enqueue(new DataCallBack<BaseBean>(getContext()) {
                        @Override
                        protected void succeed(Response<BaseBean> o) {

                        }
                    });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_personal;
    }
}
