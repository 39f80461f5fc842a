/*
 * Shows the built-in themes in a three-column grid, marks the one whose name matches the saved
 * theme preference, and opens a preview screen for the tapped theme. themeList is filled once in
 * initView. The same list is shared by the grid, the click handler, the in-use marking in onResume
 * and the list sent to the more-themes screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.ThemeAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.Theme;
import com.peldetec.shop.Utils.PrefTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题：内置主题列表，点选预览使用；更多主题进入主题中心
 */
public class ThemeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<Theme> themeList = new ArrayList<>();
    private ThemeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void initView() {
        tvTitle.setText("主题");
        // The order of these calls fixes each theme's position, which the click handler uses as
        // the index into themeList and passes on as "index".
        addTheme("默认", R.mipmap.mine_bg);
        addTheme("海洋", R.drawable.theme_sea);
        addTheme("樱花", R.drawable.theme_sakura);
        adapter = new ThemeAdapter(this, false);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        // position indexes themeList directly, so the adapter must show the list in the same
        // order; the adapter receives that list through updata in onResume.
        adapter.setOnItemClick((v, position) -> startActivity(new Intent(this, ThemePreviewActivity.class)
                .putExtra("name", themeList.get(position).getName())
                .putExtra("resource", themeList.get(position).getResouseId())
                .putExtra("index", position)
                .putExtra("isCustom", false)));
    }

    private void addTheme(String name, int resId) {
        Theme theme = new Theme();
        theme.setName(name);
        theme.setResouseId(resId);
        themeList.add(theme);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 标记正在使用的主题
        for (Theme theme : themeList) {
            // Compared by name with the saved "theme" value, whose fallback equals the first
            // built-in name; if the saved value matches no name here, no theme is marked.
            theme.setUsing(theme.getName().equals(PrefTool.getString("theme", "默认")));
        }
        adapter.updata(themeList);
    }

    @OnClick({R.id.iv_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // The cast works because themeList is an ArrayList, which is Serializable.
                startActivity(new Intent(this, ThemeMoreActivity.class)
                        .putExtra("theme", (Serializable) themeList)
                        .putExtra("fromCustom", false));
                break;
        }
    }
}
