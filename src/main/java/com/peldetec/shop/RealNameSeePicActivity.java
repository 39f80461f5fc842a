/*
 * Full-screen image viewer. onCreate loads the "path" extra into ivPic with Glide, and tapping the
 * image closes the screen.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseActivity;

public class RealNameSeePicActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the intent carries no extras, so callers must start this
        // screen with the path extra.
        String image = getIntent().getExtras().getString("path", "");
        Glide.with(this).load(image).into(ivPic);
    }

    /**
     * Only iv_pic is bound, so a tap on the image is what closes the screen.
     */
    @OnClick(R.id.iv_pic)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_pic:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_pic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
