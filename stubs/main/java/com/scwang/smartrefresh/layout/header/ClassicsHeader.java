// Stand-in for SmartRefreshLayout 1.x: the classic text header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        // The text is fixed here, whereas the library's ClassicsHeader changes it with the pull
        // and refresh state.
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFF5F5F5);
    }

    @Override
    public View getView() {
        return this;
    }
}
