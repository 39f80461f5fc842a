/*
 * Plays one video whose URL and title come from the "url" and "name" intent extras, and offers a
 * share icon that opens a share dialog carrying that same URL and title. initView reads the extras
 * before initData hands them to the player. Pausing the activity releases every Jzvd player.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lxj.xpopup.XPopup;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Dialog.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public class WebPlayVideoActivity extends BaseActivity {
    @BindView(R.id.video)
    JzvdStd jzvdStd;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private String url;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_play_video;
    }

    @Override
    protected void initView() {
        // A missing "url" or "name" extra becomes an empty string instead of null.
        url = getIntent().getExtras().getString("url", "");
        name = getIntent().getExtras().getString("name", "");
    }

    @Override
    protected void initData() {
        jzvdStd.setUp(url, name);
    }

    @OnClick(R.id.iv_share)
    public void onViewClick(View view) {
        ShareContent content = new ShareContent();
        content.setUrl(url);
        content.setTitle(name);
        // moveUpToKeyboard(false) keeps the popup where it is when the keyboard opens.
        new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(new ShareDialog(this, content)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players here stops playback as soon as the screen loses the foreground.
        Jzvd.releaseAllVideos();
    }
}
