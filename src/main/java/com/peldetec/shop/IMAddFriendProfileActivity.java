/*
 * Profile screen for adding an IM friend. It looks up the user behind the contact passed in the
 * intent through the shop API, shows their name and avatar, and keeps their user id. Tapping add
 * sends a friend request through the IM friendship manager, using the wording from the intent,
 * then maps the result code to a toast and closes. Cancel just closes. The add step depends on the
 * lookup having finished, since the lookup is what fills targetUserId.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.IMUserInfo;
import com.peldetec.shop.IM.component.CircleImageView;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.Utils.DataCallBack;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class IMAddFriendProfileActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    private String contact;
    private String addWording;
    private String targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // initData reads contact, so this has to run before initData.
        contact = getIntent().getExtras().getString("contact");
        addWording = getIntent().getExtras().getString("addWording");

    }

    @Override
    protected void initData() {
        // JSONObject.quote wraps and escapes the contact, so the hand-built body stays valid JSON
        // whatever characters the contact holds.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "{\"contact\":" + JSONObject.quote(contact) + "}");
        GlobalLication.getlication().getApi().getIMUserInfo(body)
                .enqueue(new DataCallBack<BaseBean<IMUserInfo>>(getApplicationContext()) {
                    @Override
                    public void onFailure(Call<BaseBean<IMUserInfo>> call, Throwable t) {
                        // Runs the DataCallBack failure handling before adding a log line.
                        super.onFailure(call, t);
                        Log.i("cs", "failure" +t.getMessage());
                    }

                    @Override
                    protected void succeed(Response<BaseBean<IMUserInfo>> response) {
                       tvName.setText(response.body().getData().getIMUser().getUserName());
                        Log.i("cs", "name"+response.body().getData().getIMUser().getUserName());
                        Log.i("cs", "head"+response.body().getData().getIMUser().getUserHead());
                         // Stored for addFriend; until this runs, addFriend does nothing.
                         targetUserId = response.body().getData().getIMUser().getUserId();
                        Glide.with(getApplicationContext())
                                .load(response.body().getData().getIMUser().getUserHead()).into(ivHead);

                    }
                });


    }

    public void addFriend(View view){
        final String targetId = targetUserId;
        Log.i("cs", "targetId"+targetUserId);
        // Returns quietly when the lookup has not succeeded yet, so tapping add early sends no
        // request.
        if (TextUtils.isEmpty(targetId)) return;

        TIMFriendRequest request = new TIMFriendRequest(targetId);
        request.setAddWording(addWording);
        // Fixed source tag sent with every request from this screen.
        request.setAddSource("android");

        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("cs", "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                Log.i("cs", "addFriend success result = " + result.toString());
                // Each listed code gets a fixed short toast. Unknown codes fall to default, which
                // shows the raw code and result info in a long toast.
                switch (result.getResultCode()) {
                    case 0:
                        ToastUtil.toastShortMessage("成功");
                        break;
                    case 30539:
                        ToastUtil.toastShortMessage("等待好友审核同意");
                        break;
                    case 30515:
                        ToastUtil.toastShortMessage("被加好友在自己的黑名单中");
                        break;
                    case 30525:
                        ToastUtil.toastShortMessage("您已被被对方设置为黑名单");
                        break;
                    case 30516:
                        ToastUtil.toastShortMessage("对方已禁止加好友");
                        break;
                    case 30014:
                        ToastUtil.toastShortMessage("对方的好友数已达系统上限");
                        break;
                    case 30010:
                        ToastUtil.toastShortMessage("您的好友数已达系统上限");
                        break;
                    case 30001:
                        // Code 30001 covers two cases, told apart by the result info string: an
                        // existing friend, or otherwise the same message as case 30010.
                        if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.toastShortMessage("对方已是您的好友");
                        } else {
                            ToastUtil.toastShortMessage("您的好友数已达系统上限");
                        }
                        break;
                    default:
                        ToastUtil.toastLongMessage(result.getResultCode() + " " + result.getResultInfo());
                        break;

                }
                // The screen closes after any result delivered to onSuccess, but stays open after
                // onError.
                finish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_imadd_friend_profile;
    }


    @OnClick({R.id.tv_add, R.id.tv_cancel})
    public void onViewClick(View view){
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()){
            case R.id.tv_add:
                addFriend(view);
                break;
            case R.id.tv_cancel:

                finish();
                break;
        }
    }
}
