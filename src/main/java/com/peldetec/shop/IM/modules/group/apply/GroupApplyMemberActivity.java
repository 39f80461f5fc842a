/*
 * Shows an applicant's profile by passing the Serializable stored under "content" in the launching
 * intent to a FriendProfileLayout.
 */
package com.peldetec.shop.IM.modules.group.apply;

import android.app.Activity;
import android.os.Bundle;

import com.peldetec.shop.IM.modules.contact.FriendProfileLayout;
import com.peldetec.shop.R;

/**
 * 查看申请人信息
 */
public class GroupApplyMemberActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_apply_member_activity);
        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        // A missing extra reaches initData as null.
        layout.initData(getIntent().getSerializableExtra("content"));
    }
}
