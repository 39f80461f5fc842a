/*
 * Shows a search box and a flow of search-history tags, and returns the chosen keyword to the
 * caller as the "keyword" extra with RESULT_OK before finishing. History lives in a RecordsDao
 * opened under "search". Each change the dao reports calls getHistory, which reloads up to ten
 * records into recordList and redraws the TagAdapter. Records are deleted in one of two ways: a
 * long press reveals one tag's delete icon, or clean-all mode, switched on by clearAllRecords and
 * off by tv_complete, shows every icon. The editor listener uses mRecordsDao, which exists only
 * once setHistory has run.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.db.RecordsDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseActivity {
    @BindView(R.id.fl_search_records)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.search_bar)
    EditText searchBar;
    @BindView(R.id.clear_all_records)
    ImageView clearAllRecords;
    @BindView(R.id.iv_arrow)
    TextView moreArrow;
    @BindView(R.id.ll_clean_all)
    LinearLayout ll_clean_all;
    @BindView(R.id.tv_clean_all)
    TextView tv_clean_all;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    /**
     * Null until setHistory builds it, which is why getHistory checks it on its first call.
     */
    private TagAdapter mRecordsAdapter;
    /**
     * The delete icon of the latest long-pressed tag; paired with saveOldLongClickView so that
     * only one icon is revealed at a time.
     */
    private View currentLongClickView;
    private View saveOldLongClickView;
    private RecordsDao mRecordsDao;
    private LinearLayout mHistoryContent;
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Replaced on every getHistory call; click listeners index into it by position, so it must
     * match the adapter's data.
     */
    private List<String> recordList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Focuses the box and asks the input method to show the soft keyboard as soon as the
        // screen opens.
        searchBar.setFocusable(true);
        searchBar.setFocusableInTouchMode(true);
        searchBar.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager)searchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchBar, 0);

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // Input such as "   " trims to "", so an empty search cancels instead of
                    // searching.
                    if (!searchBar.getText().toString().trim().equals("")) {
                        // The record is saved before searchProduct, because searchProduct finishes
                        // the activity.
                        mRecordsDao.addRecords(searchBar.getText().toString().trim());
                        searchProduct();
                    } else {
                        SearchProductActivity.this.setResult(Activity.RESULT_CANCELED);
                        SearchProductActivity.this.finish();
                    }
                    searchBar.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        setHistory();
    }

    private void setHistory() {

        mRecordsDao = new RecordsDao(getApplicationContext(), "search");
        getHistory();
        // Each tag is inflated from the history item layout: child 0 holds the text and child 1
        // the delete icon, which is shown only in clean-all mode.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String record) {
                LinearLayout tab = (LinearLayout) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.item_linear_layout_history, tagFlowLayout, false);
                ((TextView)tab.getChildAt(0)).setText(record);
                if (parent.isCleanAllMode) {
                    tab.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    tab.getChildAt(1).setVisibility(View.GONE);
                }
                return tab;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The layout wraps each tag in a FrameLayout. A visible delete icon turns the tap
                // into a delete; otherwise the tap runs a search.
                FrameLayout frameLayout = (FrameLayout)view;
                LinearLayout tab = (LinearLayout)frameLayout.getChildAt(0);
                if (tab.getChildAt(1).getVisibility() == View.VISIBLE) {
                    // The dao's change callback then runs getHistory, which redraws the tags.
                    mRecordsDao.deleteRecord(recordList.get(position));
                } else {
                    // searchProduct reads the keyword from the search bar, so the record's text
                    // must be placed there first.
                    searchBar.setText(recordList.get(position));
                    searchBar.clearFocus();
                    searchProduct();
                }
            }
        });

        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                currentLongClickView = ((LinearLayout) ((FrameLayout) view).getChildAt(0)).getChildAt(1);
                // A repeated long press on the same tag does nothing; pressing a different tag
                // moves the icon to it and hides the old one.
                if (currentLongClickView != null && currentLongClickView != saveOldLongClickView) {
                    currentLongClickView.setVisibility(View.VISIBLE);
                    if (saveOldLongClickView != null) {
                        saveOldLongClickView.setVisibility(View.GONE);
                    }
                    saveOldLongClickView = currentLongClickView;
                }
            }
        });

        tagFlowLayout.setOnCleanAllModeListener(new TagFlowLayout.OnCleanAllModeListener() {
            @Override
            public void onClickAndLongClick(View view, int position) {
                // In clean-all mode, both a click and a long click delete the record at that
                // position.
                mRecordsDao.deleteRecord(recordList.get(position));
            }
        });

        // Runs after every layout pass, so the arrow follows the current overflow state: it is
        // visible only while the row limit is on and the tags overflow.
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverFlow = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && isOverFlow) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });

        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the limit off lets every row show, and the redraw triggers a layout pass
                // that hides the arrow.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing makes getView show the delete icon on every tag.
                tagFlowLayout.setCleanAllMode(true);
                mRecordsAdapter.notifyDataChanged();
                clearAllRecords.setVisibility(View.GONE);
                ll_clean_all.setVisibility(View.VISIBLE);
            }
        });
        tv_clean_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除所有
                // The dao's change callback refreshes the list once the records are gone.
                mRecordsDao.deleteAllRecords();
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//完成
                tagFlowLayout.setCleanAllMode(false);
                mRecordsAdapter.notifyDataChanged();
                clearAllRecords.setVisibility(View.VISIBLE);
                ll_clean_all.setVisibility(View.GONE);
            }
        });
        // The callback is removed again in onDestroy.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                getHistory();
            }
        });
    }

    private void getHistory() {
        // Empties the old list before the field is pointed at the dao's newly returned list.
        recordList.clear();
        recordList = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
        if (mRecordsAdapter != null) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        // The back button finishes with RESULT_CANCELED, so the caller receives no keyword.
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
        super.onBackPressed();
    }

    private void searchProduct() {
        Intent intent = new Intent();
        // The keyword is trimmed, so " shoes " is returned as "shoes".
        intent.putExtra("keyword",searchBar.getText().toString().trim());
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // View references are dropped, the database is closed and the callback is detached, so
        // nothing keeps this activity alive after it is destroyed.
        saveOldLongClickView = null;
        currentLongClickView = null;
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

}
