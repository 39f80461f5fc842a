/*
 * Wraps one join-request pendency item so it can go into Intent extras. It also gives a status
 * label for list rows.
 */
package com.peldetec.shop.IM.modules.group.apply;

import com.tencent.imsdk.TIMGroupPendencyItem;

import java.io.Serializable;

/**
 * 一条加群申请
 */
public class GroupApplyInfo implements Serializable {
    private final TIMGroupPendencyItem pendencyItem;

    public GroupApplyInfo(TIMGroupPendencyItem pendencyItem) {
        this.pendencyItem = pendencyItem;
    }

    public TIMGroupPendencyItem getPendencyItem() {
        return pendencyItem;
    }

    public String getStatusText() {
        // AGREED and REFUSED get their own labels. UNHANDLED and any other value fall to the
        // pending text.
        switch (pendencyItem.getHandledStatus()) {
            case TIMGroupPendencyItem.AGREED:
                return "已同意";
            case TIMGroupPendencyItem.REFUSED:
                return "已拒绝";
            default:
                return "待处理";
        }
    }
}
