/*
 * Shows one full-screen picture page picked by the integer "type" extra. Types 2, 3 and 4 each set
 * and show a title, load their own background image and hide the second back button. Any other
 * value, including 0 when the extra is absent, leaves the layout as inflated. ButterKnife binds
 * the views in onCreate, and both back buttons close the activity.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

public class PictureActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    /**
     * Holds the "type" extra, read once in initView; nothing else reads it.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView() {
        // getIntExtra falls back to 0 when the extra is missing, so that case lands in default.
        type = getIntent().getIntExtra("type",0);
        switch (type){
            case 2:
                tvTitle.setText("区块链软件出售");
                tvTitle.setVisibility(View.VISIBLE);
                ivContent.setImageResource(R.mipmap.bg_sell);
                // Hides the second back button only for these page types; the default case leaves
                // it as the layout defines it.
                ivBack2.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("赋能实体");
                tvTitle.setVisibility(View.VISIBLE);
                ivContent.setImageResource(R.mipmap.bg_entity);
                ivBack2.setVisibility(View.GONE);
                break;
            case 4:
                tvTitle.setText("游戏");
                tvTitle.setVisibility(View.VISIBLE);
                ivContent.setImageResource(R.mipmap.bg_game);
                ivBack2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both ids do the same thing, finishing the activity; clicks arrive through the binding
     * class's debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.iv_back2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back2:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
