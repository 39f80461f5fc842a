/*
 * Shows one theme full-screen and lets the user apply it. initData reads the intent sent by
 * ThemeMoreActivity. For a built-in theme it shows the drawable id and the name; for a custom one
 * it loads the image from the file path through Glide. Applying stores the theme's name under the
 * "theme" preference and posts "CHANGE_THEME" on the default EventBus, which the list screen uses
 * to refresh which theme is marked in use.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemePreviewActivity extends BaseActivity {
    @BindView(R.id.btn_use)
    Button btn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private int resourceId;
    private String name;
    private String fileName;
    private String filePath;
    private boolean isCustom = false;
    private int usingIndex;
    private boolean usingCustom;

    public interface OnChangeThemeListener {
        public void onChangeTheme(int index, int viewId);
    }

    private OnChangeThemeListener onChangeThemeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registered here and released in onDestroy; the empty onMessageEvent below gives EventBus
        // the subscriber method that register requires.
        EventBus.getDefault().register(this);
        isCustom  = getIntent().getExtras().getBoolean("isCustom");
        usingCustom = isCustom;
        // Falls back to 0 when the intent has no "index" extra.
        usingIndex = getIntent().getExtras().getInt("index",0);
        // isCustom picks which pair of extras is read; the other pair stays null or zero.
        if (!isCustom) {
            name = getIntent().getExtras().getString("name");
            resourceId = getIntent().getExtras().getInt("resource");
            ivBg.setImageResource(resourceId);
            tvName.setText(name);
        } else {
            filePath = getIntent().getExtras().getString("filePath");
            fileName = getIntent().getExtras().getString("fileName");
            Glide.with(getApplicationContext()).load(filePath).into(ivBg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_preview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.btn_use,R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                // The preference is written before the post, so ThemeMoreActivity, handling the
                // event on the main thread, reads the new name.
                if (isCustom)
                    PrefTool.putString("theme", fileName);
                else
                    PrefTool.putString("theme", name);
                ToastUtils.showToast(getApplicationContext(), "更换成功");
                EventBus.getDefault().post("CHANGE_THEME");
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

    }

}
