/*
 * Builds one long scrolling page of sections: a fixed list of reasons that rotates, several lists
 * and rows filled by separate server requests, a price line and a white-paper link. initView
 * creates the adapters and starts a three-second rotation on a Handler. initData fires all
 * requests at once, and each success callback fills only its own section, so they may finish in
 * any order. Text rows open a reader dialog, picture folders fetch their images and open a
 * gallery, and the WebDrawer menu calls back into the go* methods, which scroll the page.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.peldetec.shop.Adapter.WebApplyAdapter;
import com.peldetec.shop.Adapter.WebFaqAdapter;
import com.peldetec.shop.Adapter.WebMaterialVideoAdapter;
import com.peldetec.shop.Adapter.WebPostAdapter;
import com.peldetec.shop.Adapter.WebTeamAdapter;
import com.peldetec.shop.Adapter.WebWhyAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.PostBean;
import com.peldetec.shop.Bean.WebFaq;
import com.peldetec.shop.Bean.WebMaterialAudio;
import com.peldetec.shop.Bean.WebMaterialNews;
import com.peldetec.shop.Bean.WebMaterialVideo;
import com.peldetec.shop.Bean.WebPdfUrl;
import com.peldetec.shop.Bean.WebPicByFolder;
import com.peldetec.shop.Bean.WebPicMaterial;
import com.peldetec.shop.Bean.WebPrice;
import com.peldetec.shop.Bean.WebTeam;
import com.peldetec.shop.Bean.WebWhy;
import com.peldetec.shop.Dialog.WebDrawer;
import com.peldetec.shop.Dialog.WebReadNewsDialog;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ServiceApi;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Widget.WebExpandView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * The brand website: one section per entry of the WebDrawer menu, in the menu's order. Picking an
 * entry scrolls its section to the top.
 */
public class WebsiteActivity extends BaseActivity implements WebDrawer.CallBack {
    /**
     * 为什么选择原石：理由与说明，轮播需要 9 项
     */
    private static final String[][] WHY = {
            {"总量恒定", "原石总量固定，永不增发"},
            {"商城通用", "在商城购物可直接用原石支付"},
            {"购物返利", "每笔订单按比例返还原石"},
            {"实名保障", "实名认证后交易，账户更安全"},
            {"交易密码", "每次支付都要验证交易密码"},
            {"随时提取", "原石可随时提取到钱包地址"},
            {"邀请奖励", "邀请好友注册即可获得奖励"},
            {"心愿共建", "心愿墙与社区活动都可使用原石"},
            {"团队可靠", "由多年电商研发经验的团队运营"}};
    /**
     * The one scroll container; every go* method moves it, and the titles' getTop values are read
     * against its content.
     */
    @BindView(R.id.sv_page)
    ScrollView svPage;
    @BindView(R.id.tv_white_paper)
    TextView tvWhitePaper;
    @BindView(R.id.tv_why_title)
    TextView tvWhyTitle;
    @BindView(R.id.rv_why)
    RecyclerView rvWhy;
    @BindView(R.id.tv_apply_title)
    TextView tvApplyTitle;
    @BindView(R.id.rv_apply)
    RecyclerView rvApply;
    @BindView(R.id.tv_material_title)
    TextView tvMaterialTitle;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.wev_video)
    WebExpandView wevVideo;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_faq_title)
    TextView tvFaqTitle;
    @BindView(R.id.wev_faq)
    WebExpandView wevFaq;
    @BindView(R.id.tv_team_title)
    TextView tvTeamTitle;
    @BindView(R.id.wev_team)
    WebExpandView wevTeam;
    @BindView(R.id.tv_join_title)
    TextView tvJoinTitle;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.tv_angel_title)
    TextView tvAngelTitle;
    @BindView(R.id.tv_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_increase_title)
    TextView tvIncreaseTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * These adapters are kept as fields because initData's callbacks and the show-more clicks
     * update them after initView creates them.
     */
    private WebWhyAdapter whyAdapter;
    private WebMaterialVideoAdapter videoAdapter;
    private WebFaqAdapter faqAdapter;
    private WebTeamAdapter teamAdapter;
    private WebPostAdapter postAdapter;
    /**
     * Set only when the white-paper request succeeds, and read when the white-paper link is
     * clicked.
     */
    private String whitePaperUrl;
    /**
     * Created with no Looper argument while the activity is being built on the main thread, so
     * lunbo runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * 每 3 秒轮播一次“为什么选择原石”的说明
     */
    private final Runnable lunbo = new Runnable() {
        @Override
        public void run() {
            whyAdapter.lunbo();
            // Reposting from inside run keeps the chain going; removeCallbacks in onDestroy is the
            // only thing that stops it.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_website;
    }

    @Override
    protected void initView() {
        List<WebWhy> whys = new ArrayList<>();
        for (String[] why : WHY) {
            whys.add(new WebWhy(R.mipmap.atos, why[0], why[1]));
        }
        // Every reason gets the same image; only the first starts with its detail shown.
        whys.get(0).setShowDetail(true);
        whyAdapter = new WebWhyAdapter(this);
        whyAdapter.updata(whys);
        list(rvWhy, whyAdapter);
        // The apply list is never refreshed later, so its adapter is not kept in a field.
        list(rvApply, new WebApplyAdapter(this));
        videoAdapter = new WebMaterialVideoAdapter(this);
        // The video, FAQ and team lists sit inside WebExpandView containers, so each RecyclerView
        // is found by the id rv within its own container.
        list(wevVideo.findViewById(R.id.rv), videoAdapter);
        faqAdapter = new WebFaqAdapter(this);
        list(wevFaq.findViewById(R.id.rv), faqAdapter);
        teamAdapter = new WebTeamAdapter(this);
        list(wevTeam.findViewById(R.id.rv), teamAdapter);
        postAdapter = new WebPostAdapter(this);
        list(rvPost, postAdapter);
        // whyAdapter is assigned above, which lunbo needs before its first run three seconds from
        // now.
        handler.postDelayed(lunbo, 3000);
    }

    private void list(RecyclerView rv, RecyclerView.Adapter<?> adapter) {
        // Every list gets a vertical layout, and nested scrolling is turned off so the lists move
        // with the outer ScrollView instead of scrolling on their own.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Registers a base URL under the name atoshi with RetrofitUrlManager before any request
        // below is enqueued, so requests tagged with that name are sent there.
        RetrofitUrlManager.getInstance().putDomain("atoshi", "https://www.shop.example/");
        ServiceApi api = GlobalLication.getlication().getApi();
        // Each request sends an empty body; the requests run in parallel, and each succeed
        // callback writes only to its own section.
        api.getWebPdfUrl(new Empty()).enqueue(new DataCallBack<BaseBean<WebPdfUrl>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebPdfUrl>> response) {
                whitePaperUrl = response.body().getData().getFiles().getWhitePaperUrl();
                // The link is made visible only after its URL has been stored.
                tvWhitePaper.setVisibility(View.VISIBLE);
            }
        });
        api.getWebMaterialNews(new Empty()).enqueue(new DataCallBack<BaseBean<WebMaterialNews>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebMaterialNews>> response) {
                for (WebMaterialNews.DataBean news : response.body().getData().getData()) {
                    // The lambda captures this item, so each row opens its own article in the
                    // reader dialog.
                    addRow(llNews, news.getNewsTitle(), v -> popup(new WebReadNewsDialog(WebsiteActivity.this, news)));
                }
            }
        });
        api.getWebMaterialAudio(new Empty()).enqueue(new DataCallBack<BaseBean<WebMaterialAudio>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebMaterialAudio>> response) {
                for (WebMaterialAudio.DataBean audio : response.body().getData().getData()) {
                    // Audio reuses the reader dialog through its URL-and-title constructor.
                    addRow(llAudio, audio.getAudioTitle(),
                            v -> popup(new WebReadNewsDialog(WebsiteActivity.this, audio.getAudioUrl(), audio.getAudioTitle())));
                }
            }
        });
        api.getWebMaterialVideo(new Empty()).enqueue(new DataCallBack<BaseBean<WebMaterialVideo>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebMaterialVideo>> response) {
                videoAdapter.updata(response.body().getData().getData());
                // The adapter receives the full list. more then compares the adapter's item count
                // with the list size to decide whether a show-more button is needed.
                more(wevVideo, response.body().getData().getData().size(), videoAdapter, () -> videoAdapter.setShowMoreData(true));
            }
        });
        api.getWebPicMaterial(new Empty()).enqueue(new DataCallBack<BaseBean<WebPicMaterial>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebPicMaterial>> response) {
                for (WebPicMaterial.CultureFoldersBean folder : response.body().getData().getCultureFolders()) {
                    // The row text is the folder name followed by its image count in full-width
                    // brackets, e.g. a folder of 12 images reads name（12张）.
                    addRow(llPic, folder.getFolderName() + "（" + folder.getImgNumber() + "张）", v -> openFolder(folder.getCultureFolderId()));
                }
            }
        });
        api.getWebFaq(new Empty()).enqueue(new DataCallBack<BaseBean<WebFaq>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebFaq>> response) {
                faqAdapter.updata(response.body().getData().getData());
                more(wevFaq, response.body().getData().getData().size(), faqAdapter, () -> faqAdapter.setShowMoreData(true));
            }
        });
        api.getWebTeam(new Empty()).enqueue(new DataCallBack<BaseBean<WebTeam>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebTeam>> response) {
                teamAdapter.updata(response.body().getData().getData());
                more(wevTeam, response.body().getData().getData().size(), teamAdapter, () -> teamAdapter.setShowMoreData(true));
            }
        });
        api.getListPost(new Empty()).enqueue(new DataCallBack<BaseBean<PostBean>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PostBean>> response) {
                // Posts are shown in full, with no show-more step.
                postAdapter.updata(response.body().getData().getPostList());
            }
        });
        api.getWebPrice(new Empty()).enqueue(new DataCallBack<BaseBean<WebPrice>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebPrice>> response) {
                tvPrice.setText("原石当前价格：￥" + response.body().getData().getData().getPrice());
            }
        });
    }

    /**
     * 一行可点的文字（新闻、音频、图库）
     */
    private void addRow(LinearLayout parent, String text, View.OnClickListener listener) {
        // Rows are only appended here and the parent is never cleared; padding 20 is in raw
        // pixels, not dp.
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(14);
        row.setTextColor(getResources().getColor(R.color.color_333333));
        row.setPadding(0, 20, 0, 20);
        row.setOnClickListener(listener);
        parent.addView(row);
    }

    /**
     * “查看更多”只在列表收起了部分条目时显示，点击后展开全部
     */
    private void more(WebExpandView view, int total, RecyclerView.Adapter<?> adapter, Runnable showAll) {
        View btnMore = view.findViewById(R.id.btn_more);
        // Example: with 8 FAQ entries and an adapter showing 3, 3 < 8 shows the button; if the
        // adapter already shows all 8, the button stays gone.
        btnMore.setVisibility(adapter.getItemCount() < total ? View.VISIBLE : View.GONE);
        btnMore.setOnClickListener(v -> {
            // Switch the adapter to all items first, then notifyDataSetChanged redraws the list;
            // the button is hidden because nothing is left to reveal.
            showAll.run();
            adapter.notifyDataSetChanged();
            btnMore.setVisibility(View.GONE);
        });
    }

    private void popup(WebReadNewsDialog dialog) {
        // moveUpToKeyboard(false) keeps the dialog in place when the soft keyboard opens.
        new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(dialog).show();
    }

    /**
     * 打开图库：取出它的图片，从第一张开始浏览
     */
    private void openFolder(int id) {
        // The folder id goes into the body as a bare JSON number, e.g. id 7 gives
        // {"cultureFolderId":7}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "{\"cultureFolderId\":" + id + "}");
        GlobalLication.getlication().getApi().getAlbumByFolder(body).enqueue(new DataCallBack<BaseBean<WebPicByFolder>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebPicByFolder>> response) {
                List<WebPicByFolder.CulturesBean> cultures = response.body().getData().getCultures();
                // An empty folder shows a toast and opens no gallery.
                if (cultures.isEmpty()) {
                    ToastUtils.showToast(getApplicationContext(), "该图库暂无图片");
                    return;
                }
                // The whole image list travels to the gallery as a Serializable extra under
                // "list", with "index" 0.
                startActivity(new Intent(WebsiteActivity.this, WebsiteGalleryRawActivity.class)
                        .putExtra("list", (Serializable) cultures).putExtra("index", 0));
            }
        });
    }

    @OnClick({R.id.tv_menu, R.id.tv_white_paper})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                // Passing this activity as the drawer's callback routes each menu pick back into
                // one of the go* methods.
                new XPopup.Builder(this).asCustom(new WebDrawer(this, true, this)).show();
                break;
            case R.id.tv_white_paper:
                // The white paper opens in the same reader dialog, using the URL stored by the
                // white-paper request.
                popup(new WebReadNewsDialog(this, whitePaperUrl, "白皮书"));
                break;
        }
    }

    /**
     * 把标题滚到页面顶部
     */
    private void scrollTo(View title) {
        // getTop is measured from the title's direct parent, so this lands a title at the top only
        // when that parent is the ScrollView's content layout.
        svPage.scrollTo(0, title.getTop());
    }

    @Override
    public void goTop() {
        // Top of the page, not a section title.
        svPage.scrollTo(0, 0);
    }

    @Override
    public void goWhy() {
        scrollTo(tvWhyTitle);
    }

    @Override
    public void goApply() {
        scrollTo(tvApplyTitle);
    }

    @Override
    public void goMaterial() {
        scrollTo(tvMaterialTitle);
    }

    @Override
    public void goFaq() {
        scrollTo(tvFaqTitle);
    }

    @Override
    public void goTeam() {
        scrollTo(tvTeamTitle);
    }

    @Override
    public void goJoin() {
        scrollTo(tvJoinTitle);
    }

    @Override
    public void goAngel() {
        scrollTo(tvAngelTitle);
    }

    @Override
    public void goContactUs() {
        scrollTo(tvContactTitle);
    }

    @Override
    public void goIncrease() {
        scrollTo(tvIncreaseTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending rotation so lunbo does not run again after the activity is gone.
        handler.removeCallbacks(lunbo);
    }
}
