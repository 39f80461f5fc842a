/*
 * Hosts the join-request screen: onCreate hands the GroupInfo stored under "groupInfo" in the
 * launching intent to the layout, and onActivityResult passes an updated GroupApplyInfo back to
 * that layout.
 */
package com.peldetec.shop.IM.modules.group.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldetec.shop.IM.modules.group.info.GroupInfo;
import com.peldetec.shop.R;

/**
 * 处理加群申请
 */
public class GroupApplyManagerActivity extends Activity {

    private GroupInfo mGroupInfo;
    private GroupApplyManagerLayout mManagerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_apply_manager_activity);
        // With no extras there is no group to show, so the screen closes and mManagerLayout stays
        // unset.
        if(getIntent().getExtras() == null){
            finish();
            return;
        }
        mManagerLayout = findViewById(R.id.group_apply_manager_layout);
        mGroupInfo = (GroupInfo) getIntent().getExtras().getSerializable("groupInfo");
        mManagerLayout.setDataSource(mGroupInfo);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 that carries an "apply" extra updates a row;
        // anything else is ignored.
        if (requestCode != 1) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        GroupApplyInfo applyInfo = (GroupApplyInfo) data.getSerializableExtra("apply");
        if (applyInfo == null) {
            return;
        }
        mManagerLayout.updateItemData(applyInfo);
    }

}
