/*
 * Hosts the group info screen by placing a GroupInfoFragment in the group_info_container view.
 */
package com.peldetec.shop.IM.modules.group.info;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peldetec.shop.R;

/**
 * 群资料页的宿主，extra "group_id" 交给 GroupInfoFragment；成员页也在同一容器里打开
 */
public class GroupInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_group_info_activity);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so checking here avoids adding a second copy.
        if (savedInstanceState == null) {
            GroupInfoFragment fragment = new GroupInfoFragment();
            // All launch extras are passed on as the fragment's arguments, including "group_id".
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.group_info_container, fragment).commit();
        }
    }
}
