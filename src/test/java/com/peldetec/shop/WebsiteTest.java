/*
 * Robolectric tests for the website-style screens and for paying an order: the picture album and
 * gallery, the website page with its drawer menu and news, FAQ and video lists, and the payment
 * page that offers ways to pay. Contents come from the shared test server, so each test waits for
 * the server's items to appear before acting on them. Payment tests build each page from the
 * intent the previous screen started, and pause and resume the page's controller to make it ask
 * the server again, with ServerState recording the WeChat payment on the server between checks.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Dialog.WebReadNewsDialog;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.server.ServerState;
import com.peldetec.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class WebsiteTest extends AppTestBase {

    private WebAlbumDetailActivity openAlbum(int id) {
        Intent intent = new Intent().putExtra("id", id);
        WebAlbumDetailActivity album = Robolectric.buildActivity(WebAlbumDetailActivity.class, intent).setup().get();
        TextView title = album.findViewById(R.id.tv_title);
        // A non-empty title is taken as the sign that the album has loaded; callers read the title
        // and counts after it.
        waitUntil(() -> title.getText().length() > 0);
        return album;
    }

    @Test
    public void anAlbumPictureOpensInTheGalleryAndSavesAsALongPicture() {
        WebAlbumDetailActivity album = openAlbum(1);
        RecyclerView grid = album.findViewById(R.id.rv_album);
        assertEquals("品牌图片", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) album.findViewById(R.id.tv_cnt)).getText().toString());
        // Album 1 has two pictures; the grid must hold both before the second one is tapped.
        waitUntil(() -> grid.getChildCount() == 2);

        grid.getChildAt(1).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(WebsiteGalleryActivity.class.getName(), next.getComponent().getClassName());
        WebsiteGalleryActivity gallery = Robolectric.buildActivity(WebsiteGalleryActivity.class, next).setup().get();
        // The gallery opens at the tapped picture, whose caption then appears among the visible
        // texts.
        waitUntil(() -> visibleTexts(gallery.getWindow().getDecorView()).contains("门店一角"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public pictures folder may not exist before the first save, so its count starts at 0
        // then; the save must add exactly one file.
        int before = pictures.exists() ? pictures.list().length : 0;
        gallery.findViewById(R.id.iv_share).performClick();
        // The save option sits behind the share button, so the two are tapped in that order.
        gallery.findViewById(R.id.rb_save).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, pictures.list().length);
    }

    /** Picks a drawer entry: its section's title comes to the top of the page. */
    private static void pick(WebsiteActivity site, int entry, int title) {
        site.findViewById(R.id.tv_menu).performClick();
        // Idling after each tap lets the drawer open and the scroll it triggers finish before the
        // scroll offset is compared with the title's top edge.
        shadowOf(Looper.getMainLooper()).idle();
        site.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(site.findViewById(title).getTop(), site.findViewById(R.id.sv_page).getScrollY());
    }

    @Test
    public void theWebsiteMenuBringsSectionsWithTheServersItemsIntoView() {
        WebsiteActivity site = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
        LinearLayout news = site.findViewById(R.id.ll_news);
        RecyclerView faq = site.findViewById(R.id.wev_faq).findViewById(R.id.rv);
        RecyclerView videos = site.findViewById(R.id.wev_video).findViewById(R.id.rv);
        // All three lists come from the server, so the test waits until each holds its single item
        // before using the menu.
        waitUntil(() -> news.getChildCount() == 1 && faq.getChildCount() == 1 && videos.getChildCount() == 1);

        pick(site, R.id.tv_faq, R.id.tv_faq_title);
        assertTrue(visibleTexts(faq).contains("如何注册？"));
        pick(site, R.id.tv_material, R.id.tv_material_title);
        // The material entry brings the news and video sections into view; each lists the server's
        // one item.
        assertEquals(Arrays.asList("原石商城上线"), visibleTexts(news));
        assertEquals(Arrays.asList("商城介绍"), visibleTexts(videos));

        news.getChildAt(0).performClick();
        ViewGroup content = site.findViewById(android.R.id.content);
        // The news reader is a view added on top of the activity's content, not a window dialog,
        // so it is found as the last child of the content frame.
        WebReadNewsDialog dialog = (WebReadNewsDialog) content.getChildAt(content.getChildCount() - 1);
        // Its title is filled after it opens, hence the wait for the news title.
        waitUntil(() -> "原石商城上线".equals(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString()));
        dialog.dismiss();
        videos.getChildAt(0).performClick();
        Intent next = shadowOf(site).getNextStartedActivity();
        assertEquals(WebPlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("商城介绍", next.getStringExtra("name"));
        // The player gets the video's name and an address ending in the server's video path.
        assertTrue(next.getStringExtra("url").endsWith("img/video-1.mp4"));
    }

    @Test
    public void aPendingOrderIsPaidOnThePaymentPageWithWechat() throws Exception {
        String token = loginNewUser();
        String orderId = placeOrder(token);
        OrderDetailNotPayActivity detail = Robolectric.buildActivity(OrderDetailNotPayActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // The order id on screen shows the detail has loaded before the pay button is tapped.
        waitUntil(() -> orderId.equals(((TextView) detail.findViewById(R.id.tv_no)).getText().toString()));
        detail.btnRight.performClick();
        ActivityController<PayWayForAtoshiActivity> page = Robolectric.buildActivity(PayWayForAtoshiActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        RecyclerView ways = page.get().findViewById(R.id.rv);
        // Three rows are waited for before the price and the two ways to pay are checked among the
        // texts.
        waitUntil(() -> ways.getChildCount() == 3);
        assertTrue(visibleTexts(page.get().getWindow().getDecorView()).containsAll(Arrays.asList("￥67.90", "微信支付", "支付宝支付")));

        // WeChat is the preselected way; the server makes the prepay order, but there is no WeChat app here.
        page.get().findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's answer alone does not count: the page asks the server, which has no payment yet.
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // The WeChat result handler is given a success directly; the page still asks the server
        // when it comes back to the front.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        // Pausing and resuming the page makes it run its check on return from paying.
        page.pause().resume();
        waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        // Once WeChat's pay notice has reached the server, coming back shows the result.
        ServerState.wechatPaid(server, orderId);
        page.pause().resume();
        waitUntil(() -> page.get().isFinishing());
        assertEquals(PayResultShopActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        call("api/transactionOrder/checkIfOrderPay", token, "{\"orderId\":\"" + orderId + "\"}");
    }

    @Test
    public void anUnknownAccountOnThePaymentPageCannotLogIn() throws Exception {
        loginNewUser();
        // The extras name a user id and account other than the one logged in, so setup shows the
        // switch-account dialog naming that account.
        Intent intent = new Intent().putExtra("type", "shop").putExtra("orderId", "202612170000001234").putExtra("price", "10.00")
                .putExtra("userId", "99999999").putExtra("accountId", "13811112222");
        ActivityController<PayWayForAtoshiActivity> page = Robolectric.buildActivity(PayWayForAtoshiActivity.class, intent).setup();
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您当前登录的账号不是\n13811112222\n是否退出当前账号并切换到\n13811112222", dialog.getContentView().getText().toString());
        // dismissed, the switch is asked again when pay is tapped
        dialog.cancel();
        page.get().findViewById(R.id.btn_pay).performClick();
        // The same dialog object is shown again, and the page stays open.
        assertTrue(dialog.isShowing());
        assertFalse(page.get().isFinishing());

        dialog.getSureView().performClick();
        // Agreeing logs the current user out, which leaves the stored token empty, and opens the
        // login screen with the account from the extras already filled in.
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(LoginAcitivity.class.getName(), next.getComponent().getClassName());
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class, next).setup().get();
        waitUntil(() -> login.findViewById(R.id.et_phone) != null);
        assertEquals("13811112222", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("", PrefTool.getString("token"));
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.bt_login).performClick();
        // That account is not registered on the server, so login fails and the login screen stays
        // open.
        waitUntil(() -> "账号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Back on the payment page: nobody is logged in, so it offers a login instead of paying.
        page.pause().resume();
        assertEquals("去登录", ((Button) page.get().findViewById(R.id.btn_pay)).getText().toString());
    }
}
