/*
 * Drives the catalogue screens under Robolectric against the local shop server. Each test builds
 * an Activity, waits with waitUntil or waitForCalls for server answers to reach the main looper,
 * then taps views and checks texts, started Intents and the server's own records through call.
 * Moves between screens are not run for real: started reads the Intent an Activity asked to start,
 * and the test builds the next Activity from it or hands results back by hand. Login state lives
 * in PrefTool and is cleared before each test, so a test is logged out unless it calls
 * loginNewUser.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonArray;
import com.peldetec.shop.UI.CommodityListByClassActivity;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.server.ServerState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Home feed, search, categories, product detail, reviews, favourites, history, the product link and share.
 * A tall screen shows every row of the short lists.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class CatalogueTest extends AppTestBase {

    /**
     * Runs before every test, so a token or userid stored by an earlier test cannot leak into a
     * logged-out case.
     */
    @Before
    public void loggedOut() {
        PrefTool.clear();
    }

    // ---- home feed, banners, paging, login gate ----

    @Test
    public void homeFeedShowsProductsAndBannersAndLoadsTheNextPage() {
        // Later checks compare against productCount rather than 25, so products that the server
        // already holds are counted too.
        ServerState.ensureProducts(server, 25);
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView feed = mall.findViewById(R.id.rv);
        // banner header + the first page of 20
        waitUntil(() -> feed.getAdapter().getItemCount() == 21);
        assertTrue(visibleTexts(feed).contains("五常稻花香大米"));

        // Showing the last row of the first page triggers the next page. The expected count is the
        // header plus every product on the server, e.g. 1 + 25 = 26 when it holds 25.
        feed.scrollToPosition(20);
        waitUntil(() -> feed.getAdapter().getItemCount() == 1 + ServerState.productCount(server));

        // a banner tap previews the banner images
        feed.scrollToPosition(0);
        // After the scroll the header must be bound again before findViewByPosition(0) returns it,
        // so this waits for it.
        waitUntil(() -> feed.getLayoutManager().findViewByPosition(0) != null);
        // Under bn_cover, the first child and then its first child are the view that takes the
        // tap.
        ViewGroup pager = (ViewGroup) ((ViewGroup) feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.bn_cover)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent preview = started(mall, ImagePreviewActivity.class);
        // The preview receives all three banner image URLs, not only the tapped one.
        assertEquals(3, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).size());
        Activity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The preview shows its position as index over total, starting at the first image.
        assertTrue(visibleTexts(shown.getWindow().getDecorView()).contains("1/3"));
    }

    @Test
    public void openingAProductFromTheFeedNeedsALogin() throws Exception {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView feed = mall.findViewById(R.id.rv);
        waitUntil(() -> visibleTexts(feed).contains("压榨花生油"));
        // Logged out, the tap on the product row goes to the login screen instead of the detail
        // screen.
        clickText(feed, "压榨花生油");
        started(mall, LoginAcitivity.class);

        // The same feed, without being rebuilt, now opens the product, so the login check reads
        // the stored token at tap time.
        loginNewUser();
        clickText(feed, "压榨花生油");
        Intent next = started(mall, CommodityActivity.class);
        // The detail Intent carries the product id as an int extra named "id".
        assertEquals(2, next.getIntExtra("id", 0));
    }

    // ---- search with local history ----

    @Test
    public void searchFromTheHomeBarShowsMatchesAndKeepsTheKeywordInHistory() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView feed = mall.findViewById(R.id.rv);
        waitUntil(() -> feed.getAdapter().getItemCount() > 1);
        mall.findViewById(R.id.search_bar).performClick();
        // The search screen is built from this Intent rather than started for real, so its result
        // can later be handed back to mall.
        Intent open = started(mall, SearchProductActivity.class);

        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, open).setup().get();
        EditText field = search.findViewById(R.id.search_bar);
        field.setText("绿茶");
        // The search action finishes the search screen with RESULT_OK, and the keyword goes into
        // its result Intent.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Robolectric does not deliver results between built Activities, so the search result is
        // passed to mall by hand.
        shadowOf(mall).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The wait is needed because the search answer arrives off the main thread.
        waitUntil(() -> feed.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(feed).contains("明前龙井绿茶"));
        assertEquals("绿茶", ((TextView) mall.findViewById(R.id.search_bar)).getText().toString());
        // back leaves the results for the full feed
        mall.onBackPressed();
        waitUntil(() -> feed.getAdapter().getItemCount() > 2);
        assertEquals("搜索", ((TextView) mall.findViewById(R.id.search_bar)).getText().toString());

        // the keyword is offered again next time; a tap on it searches it
        SearchProductActivity again = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        View tags = again.findViewById(R.id.fl_search_records);
        assertTrue(visibleTexts(tags).contains("绿茶"));
        clickText(tags, "绿茶");
        // A tap on a history tag sets the result Intent with that tag as "keyword", as typing it
        // would.
        assertEquals("绿茶", shadowOf(again).getResultIntent().getStringExtra("keyword"));
    }

    @Test
    public void aSearchWithNoMatchShowsTheNotFoundGroup() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView feed = mall.findViewById(R.id.rv);
        waitUntil(() -> feed.getAdapter().getItemCount() > 1);
        mall.findViewById(R.id.search_bar).performClick();
        Intent open = started(mall, SearchProductActivity.class);
        // The result is injected directly with a keyword that no product matches, with no typing
        // on the search screen.
        shadowOf(mall).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("keyword", "不存在的宝贝"));
        waitUntil(() -> visibleTexts(mall.findViewById(R.id.content)).contains("没有找到相关商品"));
        // The empty result hides the feed, and the not-found text shows inside R.id.content
        // instead.
        assertEquals(View.GONE, feed.getVisibility());
    }

    @Test
    public void clearAllModeDeletesTheSearchHistory() {
        // This first screen only records the keyword; the second screen below reads it back.
        SearchProductActivity first = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        EditText field = first.findViewById(R.id.search_bar);
        field.setText("大米");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        View tags = search.findViewById(R.id.fl_search_records);
        assertTrue(visibleTexts(tags).contains("大米"));
        // The first button only shows the confirmation group, and tv_clean_all then does the
        // delete.
        search.findViewById(R.id.clear_all_records).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_clean_all).getVisibility());
        search.findViewById(R.id.tv_clean_all).performClick();
        assertTrue(visibleTexts(tags).isEmpty());
    }

    // ---- categories ----

    @Test
    public void aThirdLevelCategoryOpensItsProductList() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        ((BottomBarLayout) mall.findViewById(R.id.bottom_bar)).getBottomItem(1).performClick();
        waitUntil(() -> mall.findViewById(R.id.rv_left) != null && visibleTexts(mall.findViewById(R.id.rv_right)).contains("粮油米面"));
        RecyclerView left = mall.findViewById(R.id.rv_left);
        RecyclerView right = mall.findViewById(R.id.rv_right);
        assertTrue(visibleTexts(left).contains("数码电器"));
        // Choosing a top category on the left fills the right column with its subcategories, which
        // load asynchronously.
        clickText(left, "数码电器");
        waitUntil(() -> visibleTexts(right).contains("手机配件"));
        clickText(right, "耳机");
        Intent list = started(mall, CommodityListByClassActivity.class);
        // The tapped third-level entry passes its id as the int extra "classId", and the list
        // screen loads by that id.
        assertEquals(312, list.getIntExtra("classId", 0));

        CommodityListByClassActivity screen = Robolectric.buildActivity(CommodityListByClassActivity.class, list).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(rv).contains("蓝牙耳机"));
    }

    // ---- product detail ----

    @Test
    public void productDetailShowsTheProductAndRecordsTheVisit() throws Exception {
        // Logged in, so the detail screen also loads reviews; the returned token is used for the
        // server check below.
        String token = loginNewUser();
        CommodityActivity detail = openProduct(1);
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).containsAll(List.of("小红", "五常稻花香大米")));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("五常稻花香大米"));
        assertTrue(texts.toString(), texts.contains("59.90"));
        // Matched against the joined list, because the label may be only part of a longer text.
        assertTrue(texts.toString(), texts.toString().contains("重量"));
        // The image counter shows the first of the product's two images.
        assertTrue(texts.contains("1/2"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group).getVisibility());
        JsonArray history = call("api/browsingHistory/getBHAndroid", token, "{}").getAsJsonArray("dateBrowsingHistoryList");
        // The history list starts with a date entry, so the visit recorded by opening the detail
        // is at index 1.
        assertEquals("1", history.get(1).getAsJsonObject().get("productId").getAsString());

        // the description video opens the player
        RecyclerView description = detail.findViewById(R.id.rv_commodity_detail);
        // The description has three items, and position 2, the last one, opens the video.
        waitUntil(() -> description.getAdapter().getItemCount() == 3);
        description.getLayoutManager().findViewByPosition(2).performClick();
        Intent play = started(detail, WebPlayVideoActivity.class);
        assertTrue(play.getStringExtra("url").endsWith("p1-video.mp4"));
        WebPlayVideoActivity player = Robolectric.buildActivity(WebPlayVideoActivity.class, play).setup().get();
        // The share button adds a share panel, and a wechat view inside it shows that the panel is
        // open.
        player.findViewById(R.id.iv_share).performClick();
        assertNotNull(player.findViewById(R.id.wechat));
    }

    @Test
    public void loggedOutTheProductOpensWithoutReviewsAndFavouriteAsksForALogin() {
        // Opened logged out, with only the "id" extra.
        CommodityActivity detail = openProduct(2);
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("压榨花生油"));
        // Without a login the review block stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.cl_remark).getVisibility());
        // The favourite button is still shown, but a tap sends the user to login.
        detail.findViewById(R.id.tv_like).performClick();
        started(detail, LoginAcitivity.class);
    }

    // ---- the product link ----

    @Test
    public void aProductLinkOpensTheProductWithItsInviter() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("peldetecshop://shop/commodity?productId=3&userId=10001"));
        // The launcher screen reads the link, and after the splash delay starts the product
        // screen.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = started(guide, CommodityActivity.class);
        assertEquals(3, next.getIntExtra("id", 0));
        // productId arrives as an int extra "id", while userId is passed on unchanged as the
        // String extra "inviterId".
        assertEquals("10001", next.getStringExtra("inviterId"));
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("明前龙井绿茶"));
    }

    // ---- reviews ----

    @Test
    public void reviewsOpenFromTheProductAndFilterByTab() throws Exception {
        loginNewUser();
        CommodityActivity detail = openProduct(1);
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("小红"));
        detail.findViewById(R.id.cl_remark).performClick();
        Intent open = started(detail, ProductRemarkActivity.class);
        ProductRemarkActivity remarks = Robolectric.buildActivity(ProductRemarkActivity.class, open).setup().get();
        RecyclerView rv = remarks.findViewById(R.id.rv);
        waitUntil(() -> visibleTexts(rv).containsAll(List.of("米很香，煮饭很好吃。", "物流很快，包装完好。")));
        // The tab label carries the count of reviews with pictures; only one of the two reviews
        // has a picture.
        assertEquals("有图(1)", ((TextView) remarks.findViewById(R.id.rb_have_pictures)).getText().toString());
        remarks.findViewById(R.id.rb_have_pictures).performClick();
        // Filtering by that tab drops the review without a picture and keeps the one with it.
        waitUntil(() -> !visibleTexts(rv).contains("物流很快，包装完好。"));
        assertTrue(visibleTexts(rv).contains("米很香，煮饭很好吃。"));
    }

    @Test
    public void reviewsPageOnUntilTheLastPage() throws Exception {
        loginNewUser();
        // A product of its own with 45 reviews, so the paging is not changed by reviews of the
        // shared products.
        int id = ServerState.addProduct(server);
        ServerState.addReviews(server, id, "阿强", 45);
        ProductRemarkActivity remarks = Robolectric.buildActivity(ProductRemarkActivity.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView rv = remarks.findViewById(R.id.rv);
        SmartRefreshLayout refresh = remarks.findViewById(R.id.refresh);
        // Pages hold 20 reviews, so the counts go 20, 40, then 45 for the last partial page.
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rv.getAdapter().getItemCount() == 40);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rv.getAdapter().getItemCount() == 45);
        // The fourth load finds nothing left; the list stays at 45 and the screen shows the
        // no-more-data toast.
        assertTrue(refresh.autoLoadMore());
        // Lets the toast posted by that empty load show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(45, rv.getAdapter().getItemCount());
    }

    // ---- favourite toggle ----

    @Test
    public void theFavouriteButtonAddsAndRemovesTheProduct() throws Exception {
        String token = loginNewUser();
        CommodityActivity detail = openProduct(3);
        TextView like = detail.findViewById(R.id.tv_like);
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("明前龙井绿茶"));
        like.performClick();
        waitUntil(() -> like.getText().toString().equals("已收藏"));
        // The server itself is asked whether the product is now a favourite, not only the button
        // text.
        assertTrue(call("api/collectShop/isExist", token, "{\"productId\":3}").get("exist").getAsBoolean());

        // on the visit that added it, a second tap removes it, and a third adds it again
        waitForCalls();
        like.performClick();
        waitUntil(() -> like.getText().toString().equals("收藏"));
        assertFalse(call("api/collectShop/isExist", token, "{\"productId\":3}").get("exist").getAsBoolean());
        like.performClick();
        waitUntil(() -> like.getText().toString().equals("已收藏"));

        // a new visit shows the stored state, and a tap removes it
        CommodityActivity again = openProduct(3);
        TextView likeAgain = again.findViewById(R.id.tv_like);
        waitUntil(() -> likeAgain.getText().toString().equals("已收藏"));
        likeAgain.performClick();
        waitUntil(() -> likeAgain.getText().toString().equals("收藏"));
        assertFalse(call("api/collectShop/isExist", token, "{\"productId\":3}").get("exist").getAsBoolean());
    }

    // ---- favourites list ----

    @Test
    public void theFavouritesListOpensAProductAndDeletesTheChosenOnes() throws Exception {
        String token = loginNewUser();
        // Both favourites are added through the server directly, so the list screen has two rows
        // to show.
        call("api/collectShop/addProductToCollect", token, "{\"productId\":1}");
        call("api/collectShop/addProductToCollect", token, "{\"productId\":2}");
        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        RecyclerView rv = fav.findViewById(R.id.rv);
        // both loads (initData and onResume) are in
        waitForCalls();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(visibleTexts(rv).contains("59.90"));
        clickText(rv, "压榨花生油");
        // Outside edit mode, a row tap opens the product with its id.
        assertEquals(2, started(fav, CommodityActivity.class).getIntExtra("id", 0));

        // Edit mode turns row taps into selection, so the next tap marks the row instead of
        // opening it.
        fav.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(rv, "五常稻花香大米");
        fav.findViewById(R.id.btn_del).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        JsonArray left = call("api/collectShop/listCollectShop", token, "{}").getAsJsonArray("collectShopList");
        assertEquals(1, left.size());
        // Only the unselected product, id 2, is left on the server.
        assertEquals(2, left.get(0).getAsJsonObject().getAsJsonObject("product").get("productId").getAsInt());
    }

    // ---- browsing history ----

    @Test
    public void theHistoryListsVisitsByDateAndDeletesTheChosenOnes() throws Exception {
        String token = loginNewUser();
        // Both visits are added on the same day, so they fall under one date row.
        call("api/browsingHistory/addBrowsingHistory", token, "{\"productId\":1}");
        call("api/browsingHistory/addBrowsingHistory", token, "{\"productId\":4}");
        MallHistoryActivity history = Robolectric.buildActivity(MallHistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        // both loads (initData and onResume) are in
        waitForCalls();
        // Three rows: one date row plus the two visits.
        assertEquals(3, rv.getAdapter().getItemCount());
        List<String> texts = visibleTexts(rv);
        // The first text is the date of the group, in the yyyy-MM-dd form.
        assertTrue(texts.toString(), texts.get(0).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(texts.toString(), texts.contains("59.90"));
        clickText(rv, "五常稻花香大米");
        assertEquals(1, started(history, CommodityActivity.class).getIntExtra("id", 0));

        // The delete bar is hidden until edit mode is on.
        assertEquals(View.GONE, history.findViewById(R.id.btm_bar).getVisibility());
        history.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.btm_bar).getVisibility());
        clickText(rv, "不粘炒锅 32cm");
        history.findViewById(R.id.btn_del).performClick();
        // Two rows remain: the date row and the one visit left.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        JsonArray left = call("api/browsingHistory/getBHAndroid", token, "{}").getAsJsonArray("dateBrowsingHistoryList");
        assertEquals(2, left.size());
        // The server list keeps the date entry at index 0 and the remaining visit, product 1, at
        // index 1.
        assertEquals("1", left.get(1).getAsJsonObject().get("productId").getAsString());

        // 全选 also ticks the date row; the records that it lists are deleted all the same
        history.findViewById(R.id.cbx_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history.findViewById(R.id.btn_del).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        // Nothing is left on the server either, not even the date entry.
        assertEquals(0, call("api/browsingHistory/getBHAndroid", token, "{}").getAsJsonArray("dateBrowsingHistoryList").size());
    }

    // ---- share a product ----

    @Test
    public void sharingAProductSendsItsLinkWithTheSharer() throws Exception {
        // Logged in, so PrefTool holds the userid that the shared link must carry.
        loginNewUser();
        CommodityActivity detail = openProduct(4);
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("不粘炒锅 32cm"));
        detail.findViewById(R.id.iv_share).performClick();
        // The share panel is added after the tap, so the wait checks until its views exist.
        waitUntil(() -> detail.findViewById(R.id.weibo) != null);
        detail.findViewById(R.id.weibo).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send Intent as EXTRA_INTENT, and the link is in that
        // Intent's text.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("peldetecshop://shop/commodity?productId=4&userId=" + PrefTool.getString("userid")));
        // Choosing a target also closes the share panel.
        assertNull(detail.findViewById(R.id.weibo));
    }

    @Test
    public void sharingAsksForALoginWhenLoggedOut() {
        CommodityActivity detail = openProduct(4);
        waitUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("不粘炒锅 32cm"));
        // Logged out, the share button opens login and never shows the panel.
        detail.findViewById(R.id.iv_share).performClick();
        started(detail, LoginAcitivity.class);
        assertNull(detail.findViewById(R.id.weibo));
    }

    /** The next Activity the screen started of the given class (skipping e.g. permission requests). */
    private static Intent started(Activity from, Class<?> type) {
        // Each call takes the next started Intent off the queue, so Intents passed over here are
        // gone for later calls. Intents with no component, such as a chooser, never match.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /**
     * Only the "id" extra is set, so no inviter goes with the product.
     */
    private CommodityActivity openProduct(int id) {
        return Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", id)).setup().get();
    }
}
