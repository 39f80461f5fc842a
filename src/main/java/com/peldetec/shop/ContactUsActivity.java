/*
 * Customer-service screen that needs a logged-in user. It fetches the service account id from the
 * shop API, logs the current user into the IM SDK and then fills a conversation list. Tapping a
 * conversation or the online-service entry opens ChatActivity with a ChatInfo extra. A progress
 * dialog shown during loading is hidden when an EventBus string event arrives, so the activity
 * registers with EventBus in initData and unregisters in onDestroy. serviceUserId, set by the API
 * callback, is shared by the click handlers and decides whether a chat is marked as customer
 * service.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.CustomerServiceUser;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Controller.IMInit;
import com.peldetec.shop.Helper.ConversationLayoutHelper;
import com.peldetec.shop.IM.modules.chat.base.ChatInfo;
import com.peldetec.shop.IM.modules.conversation.ConversationLayout;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import retrofit2.Response;

/**
 * 联系客服：登录 IM 后列出我的会话，“在线客服”加客服为好友并打开与客服的聊天（同商品详情的客服入口）。
 */
public class ContactUsActivity extends BaseActivity {
    private ConversationLayout conversationLayout;
    /**
     * Null until the service-id request succeeds; the online-service click and the
     * customer-service flag on conversations both depend on it.
     */
    private String serviceUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("联系客服");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_online_service).setOnClickListener(v -> {
            // The id comes from the API and the IM login finishes later, so until both are done a
            // tap only shows a wait toast.
            if (TextUtils.isEmpty(serviceUserId) || TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                ToastUtils.showToast(this, "正在连接客服，请稍候");
            } else {
                inviteFriend(serviceUserId);
            }
        });
        conversationLayout = findViewById(R.id.conversation_layout);
        ConversationLayoutHelper.customizeConversation(conversationLayout);
        conversationLayout.getConversationList().setOnItemClickListener((conversation, title) -> {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(conversation.getType());
            chatInfo.setId(conversation.getPeer());
            chatInfo.setChatName(title);
            // String.equals returns false for a null argument, so before the service id arrives no
            // conversation is flagged as customer service.
            chatInfo.setCustomerService(conversation.getPeer().equals(serviceUserId));
            startActivity(new Intent(this, ChatActivity.class).putExtra("chatInfo", chatInfo));
        });
    }

    @Override
    protected void initData() {
        // Returning before register means a user who is not logged in never subscribes to EventBus
        // or starts the network calls.
        if (!CheckLogin.isLogined(this)) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        showDialog();
        // 先取客服账号，再登录 IM；IMInit 结束时发 "DISSMISSDIALOG"
        RetrofitUrlManager.getInstance().putDomain("im", "https://im.shop.example/");
        GlobalLication.getlication().getApi().getCustomerServiceUserId(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<CustomerServiceUser>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<CustomerServiceUser>> response) {
                        serviceUserId = response.body().getData().getUserId();
                        showDialog();
                        // The IM callback is set before initIM, so the conversation list loads as
                        // soon as login completes.
                        IMInit.getInstance().setImInitialize(() -> conversationLayout.getConversationList().loadConversation());
                        IMInit.getInstance().initIM(PrefTool.getString("userid"));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从聊天页回来时刷新未读数
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            // The first resume normally comes before the IM login has finished, and this check
            // skips loading until a login user exists.
            conversationLayout.getConversationList().loadConversation();
        }
    }

    /**
     * MAIN delivery lets dismissDialog touch the UI even when the event is posted from a
     * background callback; all other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String info) {
        // 接口回调发 "DISMISS"，IMInit 发 "DISSMISSDIALOG"
        if ("DISMISS".equals(info) || "DISSMISSDIALOG".equals(info)) {
            dismissDialog();
        }
    }

    /** 加客服为好友（已是好友也回调成功），然后打开与客服的聊天 */
    private void inviteFriend(String id) {
        TIMFriendRequest req = new TIMFriendRequest(id);
        req.setAddWording("申请客服为好友");
        req.setAddSource("android");
        TIMFriendshipManager.getInstance().addFriend(req, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                // Failure only logs and shows a toast; the user can tap the entry again to retry.
                Logger.e("addFriend err code = " + code + ", desc = " + desc);
                ToastUtils.showToast(ContactUsActivity.this, "连接客服失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                // The chat id is taken from the friend result's identifier, not from the id
                // argument, and this path always flags the chat as customer service.
                chatInfo.setId(result.getIdentifier());
                chatInfo.setChatName("优选商城在线客服");
                chatInfo.setCustomerService(true);
                startActivity(new Intent(ContactUsActivity.this, ChatActivity.class).putExtra("chatInfo", chatInfo));
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
