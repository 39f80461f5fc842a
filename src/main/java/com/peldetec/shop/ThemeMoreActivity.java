/*
 * Lists the themes passed in through the "theme" extra in a two-column grid and opens
 * ThemePreviewActivity for the tapped one. Themes are treated as built-in (name plus drawable id)
 * or, when the "fromCustom" extra is true, as custom (name plus file path). The activity stays
 * registered on the default EventBus for its whole life. When ThemePreviewActivity posts
 * "CHANGE_THEME", it re-reads the stored theme name and flags the matching entry as in use.
 * initView must run before initData, because initData feeds the adapter that initView creates; in
 * custom mode an edit button toggles the adapter's edit mode.
 */
package com.peldetec.shop;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.ThemeMoreAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.Theme;
import com.peldetec.shop.Utils.ItemClickHelper;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeMoreActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rvTheme;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_del)
    Button btnDel;

    /**
     * Read once from the intent in initView; it decides the title, whether the edit button shows,
     * the adapter's mode and which extras a tap sends.
     */
    private boolean fromCustom = false;
    private ThemeMoreAdapter themeMoreAdapter;
    /**
     * Set only in initData; the click listener and addLabel both index into it, so both assume
     * initData has already run.
     */
    private List<Theme> themeList;
    private Uri resultUri;
    private String customThemeName;

    /**
     * One flag per theme, sized from themeList in initData; entering edit mode sets every flag to
     * true.
     */
    private boolean[] showChecked;
    private boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that a "CHANGE_THEME" post from the preview screen reaches
        // onMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

        Resources res = getApplicationContext().getResources();
        resultUri = Uri.parse( ContentResolver.SCHEME_ANDROID_RESOURCE + "://"+ res.getResourcePackageName(R.mipmap.mine_bg)
                + '/' + res.getResourceTypeName(R.mipmap.mine_bg) + '/' + res.getResourceEntryName(R.mipmap.mine_bg));

        fromCustom = getIntent().getBooleanExtra("fromCustom",false);

        if(fromCustom){
            tvTitle.setText("自定义列表");
            tvEdit.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setText("主题中心");
            tvEdit.setVisibility(View.GONE);
        }

        themeMoreAdapter = new ThemeMoreAdapter(getApplicationContext(),fromCustom);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        rvTheme.setLayoutManager(gridLayoutManager);
        rvTheme.setAdapter(themeMoreAdapter);
        rvTheme.addItemDecoration(new SpaceItemDecoration(30));

        themeMoreAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Custom entries are sent by file name and path, built-in ones by name and
                // drawable id; both send the grid position as "index" and an "isCustom" flag,
                // which the preview reads to pick which extras to load.
                if(fromCustom)
                    startActivity(new Intent(ThemeMoreActivity.this,ThemePreviewActivity.class)
                            .putExtra("fileName",themeList.get(position).getName())
                            .putExtra("filePath",themeList.get(position).getFilePath())
                            .putExtra("index",position)
                            .putExtra("isCustom",true));
                else
                    startActivity(new Intent(ThemeMoreActivity.this,ThemePreviewActivity.class)
                            .putExtra("name",themeList.get(position).getName())
                            .putExtra("resource",themeList.get(position).getResouseId())
                            .putExtra("index",position)
                            .putExtra("isCustom",false));

            }
        });
    }

    @Override
    protected void initData() {
      // The list arrives as a Serializable extra and is cast without a check; the adapter and
      // showChecked are both sized from it, so an empty list gives an empty grid and a zero-length
      // array.
      themeList = (List<Theme>) getIntent().getExtras().getSerializable("theme");

        themeMoreAdapter.updata(themeList);
        showChecked = new boolean[themeList.size()];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_more;
    }

    @OnClick({R.id.tv_edit, R.id.iv_back})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_edit:
                // The first tap enters edit mode and relabels the button to cancel, and the next
                // tap leaves it and relabels it to edit; showChecked is filled only on entry and
                // is left as it is on exit.
                if (!editMode) {
                    editMode = true;
                    tvEdit.setText("取消");
                    for (int i = 0; i < showChecked.length; i++) {
                        showChecked[i] = true;
                    }
                    themeMoreAdapter.setEditeMode(true);
                    themeMoreAdapter.setListener(new ThemeMoreAdapter.OnCheck() {
                        @Override
                        public void onCheckChange(int i) {

                        }
                    });
                    themeMoreAdapter.setSmasher(this);
                } else {
                    editMode = false;
                    tvEdit.setText("编辑");
                    themeMoreAdapter.setEditeMode(false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread; only the "CHANGE_THEME" string is acted on, and any other string
     * posted to the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "CHANGE_THEME":
                addLabel();
                break;
        }

    }

    /**
     * Marks as in use exactly the entries whose name equals the stored "theme" preference (default
     * "默认"), clears all others, then redraws the grid. Example: stored "Blue" with themes [Red,
     * Blue] gives [false, true]. Custom previews store the fileName they received, which this
     * class filled from getName, so the name match also finds custom entries. Whether or not the
     * name starts with "2", the same name match is applied.
     */
    private void addLabel() {
        String label = PrefTool.getString("theme","默认");

        if(label.startsWith("2")){

            for(int i =0 ; i < themeList.size() ; i++){
                if(label.equals(themeList.get(i).getName())){
                    themeList.get(i).setUsing(true);
                }else{
                    themeList.get(i).setUsing(false);
                }

            }
            themeMoreAdapter.notifyDataSetChanged();
        }else{

            for(int i =0 ; i < themeList.size() ; i++){
                if(label.equals(themeList.get(i).getName())){
                    themeList.get(i).setUsing(true);
                }else{
                    themeList.get(i).setUsing(false);
                }
            }
            themeMoreAdapter.notifyDataSetChanged();
        }
    }
}
