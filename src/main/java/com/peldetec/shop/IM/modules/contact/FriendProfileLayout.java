/*
 * Shows one join application and lets the viewer accept or refuse it. initData fills the account
 * and reason from the pendency item, then fetches the applicant's nickname and avatar
 * asynchronously. Accept and refuse share one callback: on success it returns RESULT_OK with the
 * same info object under "apply" and closes the hosting activity. The buttons are shown only while
 * the application is unhandled.
 */
package com.peldetec.shop.IM.modules.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupPendencyItem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.IM.component.picture.imageEngine.impl.GlideEngine;
import com.peldetec.shop.IM.modules.group.apply.GroupApplyInfo;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 申请人资料：头像、昵称、账号、申请理由，同意/拒绝后把结果（extra "apply"）交回上一页
 */
public class FriendProfileLayout extends LinearLayout {

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_friend_profile_layout, this);
    }

    public void initData(Serializable data) {
        // The data must be a GroupApplyInfo, or the cast throws.
        GroupApplyInfo info = (GroupApplyInfo) data;
        TIMGroupPendencyItem item = info.getPendencyItem();
        ((TextView) findViewById(R.id.friend_account)).setText("账号：" + item.getFromUser());
        ((TextView) findViewById(R.id.friend_reason)).setText("申请理由：" + item.getRequestMsg());
        // Only one id is requested, so the first profile is the applicant's. A fetch error is
        // ignored and leaves the name and avatar empty.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(item.getFromUser()), false,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        ((TextView) findViewById(R.id.friend_name)).setText(profiles.get(0).getNickName());
                        GlideEngine.loadImage(findViewById(R.id.friend_icon), profiles.get(0).getFaceUrl(), null);
                    }
                });
        // Shared by both buttons. The info sent back holds the same pendency item, and its
        // fromUser is what GroupApplyManagerLayout.updateItemData matches on.
        TIMCallBack done = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("处理失败, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                // The context must be the hosting Activity, because setResult and finish are
                // called on it.
                Activity activity = (Activity) getContext();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("apply", info));
                activity.finish();
            }
        };
        // Both actions send an empty message with the decision.
        findViewById(R.id.friend_accept).setOnClickListener(v -> item.accept("", done));
        findViewById(R.id.friend_refuse).setOnClickListener(v -> item.refuse("", done));
        // Applications that are already agreed or refused open read-only, with both buttons
        // hidden.
        boolean unhandled = item.getHandledStatus() == TIMGroupPendencyItem.UNHANDLED;
        findViewById(R.id.friend_accept).setVisibility(unhandled ? VISIBLE : GONE);
        findViewById(R.id.friend_refuse).setVisibility(unhandled ? VISIBLE : GONE);
    }
}
