/*
 * Drives the shop's order, payment and review screens under Robolectric against a test server and
 * checks both the UI and the server's copy of each order. Every test starts with loginNewUser,
 * places orders through the API, and pushes them along a chain of helpers (order, paid, shipped,
 * received, reviewed), where each helper calls the one before it. It then opens the Me tab of
 * MallActivity, or a detail or review screen built from a captured Intent, and checks labels,
 * badges, buttons, started activities and orderStatus. Screen checks wait on conditions passed to
 * waitUntil, and clicks that post work are followed by idling the main looper.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.server.ServerState;
import com.peldetec.shop.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

/** Orders and reviews. A tall screen, so that the order pages show several rows. */
@Config(qualifiers = "w360dp-h5000dp")
public class OrdersTest extends AppTestBase {

    // ---- orders by state, with badges ----

    @Test
    public void theMeTabListsTheOrdersByStateWithBadges() throws Exception {
        // Every order below is placed with this token, so the exact counts checked later (four
        // rows, one per state page) assume the token's list starts empty.
        String token = loginNewUser();
        String address = addAddress(token);
        // Each state helper adds one more order, so the four calls leave one order in each of four
        // states. Only tabs 2 to 4 carry a badge check.
        String unpaid = order(token, address, 6);
        String toShip = paid(token, address);
        String toReceive = shipped(token, address);
        String toReview = received(token, address);
        MallActivity mall = openMe();
        SlidingTabLayout tab = mall.findViewById(R.id.tab);
        // badge returns "" for a hidden badge, so this waits until all three badges are both
        // visible and read 1.
        waitUntil(() -> badge(tab, 2).equals("1") && badge(tab, 3).equals("1") && badge(tab, 4).equals("1"));

        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 4);
        // The rows run newest first: the received order, placed last, is on top, and the unpaid
        // one, placed first, is at the bottom.
        assertEquals("[交易成功, 卖家已发货, 买家已付款, 待付款]", statuses(all).toString());
        // Slot 0 is left null so that ids[i] lines up with page i. Page 0 is the all-orders page
        // and was checked above.
        String[] ids = {null, unpaid, toShip, toReceive, toReview};
        for (int i = 1; i <= 4; i++) {
            RecyclerView rv = page(mall, i);
            String id = ids[i];
            // orderIds renders a List's toString, so a page holding exactly one order reads "[" +
            // id + "]".
            waitUntil(() -> orderIds(rv).equals("[" + id + "]"));
        }
    }

    // ---- order detail, and paying a pending order from it ----

    @Test
    public void aRowOpensTheDetailOfItsState() throws Exception {
        String token = loginNewUser();
        // Products 6 and 1 give a two-item shipped order, so the detail shows both names and the
        // line counting two pieces.
        String id = shipped(token, addAddress(token), 6, 1);
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 1);
        // A shipped row opens OrderDetailNotReceiveActivity. started skips any other activity the
        // click may also start.
        all.getChildAt(0).performClick();
        Intent open = started(mall, OrderDetailNotReceiveActivity.class);
        assertEquals(id, open.getStringExtra("orderId"));

        // The captured Intent is fed back into a real activity so that the detail receives the
        // same orderId extra the list sent.
        OrderDetailNotReceiveActivity detail = Robolectric.buildActivity(OrderDetailNotReceiveActivity.class, open).setup().get();
        // tv_no shows the order id only once the detail has loaded, so this doubles as the wait
        // for the network call.
        waitUntil(() -> text(detail, R.id.tv_no).equals(id));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        // The expected total is built from the server's orderAmount, so the check follows whatever
        // amount the server computed for the order.
        String total = "合计：￥" + serverOrder(token, id).get("orderAmount").getAsString();
        for (String t : new String[]{"卖家已发货", "张三", "共2件商品", total, "快充充电器 20W", "五常稻花香大米", "查看物流", "确认收货"}) {
            assertTrue(t + " not in " + shown, shown.contains(t));
        }
        RecyclerView items = detail.findViewById(R.id.recycler);
        // Row 0 is product 6. getIntExtra defaults to 0 here, so a missing id extra fails the
        // check instead of passing by chance.
        items.getChildAt(0).performClick();
        assertEquals(6, started(detail, CommodityActivity.class).getIntExtra("id", 0));
    }

    /**
     * The method-level qualifiers replace the class's tall screen, which checks that the item list
     * still gets a non-zero height at phone size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void atPhoneSizeTheDetailShowsTheItemsOfTheOrder() throws Exception {
        String token = loginNewUser();
        String id = shipped(token, addAddress(token), 6, 1);
        RecyclerView items = detail(OrderDetailNotReceiveActivity.class, id).findViewById(R.id.recycler);
        waitUntil(() -> items.getChildCount() == 2);
        assertTrue(items.getHeight() > 0);
        assertTrue(visibleTexts(items).containsAll(List.of("快充充电器 20W", "五常稻花香大米")));
    }

    /**
     * The order starts unpaid, so its id opens OrderDetailNotPayActivity, whose right button leads
     * to PayWayForAtoshiActivity.
     */
    @Test
    public void aPendingOrderIsPaidFromItsDetail() throws Exception {
        String token = loginNewUser();
        String id = order(token, addAddress(token), 6);
        OrderDetailNotPayActivity detail = detail(OrderDetailNotPayActivity.class, id);
        detail.findViewById(R.id.btn_right).performClick();
        Intent pay = started(detail, PayWayForAtoshiActivity.class);
        assertEquals(id, pay.getStringExtra("orderId"));
        ActivityController<PayWayForAtoshiActivity> controller = Robolectric.buildActivity(PayWayForAtoshiActivity.class, pay).setup();
        PayWayForAtoshiActivity screen = controller.get();
        assertEquals("￥47.00", text(screen, R.id.tv_price));
        RecyclerView ways = screen.findViewById(R.id.rv);
        waitUntil(() -> ways.getChildCount() > 0);
        // Robolectric has no WeChat app installed, so paying only shows the not-installed toast,
        // and the server still reports status 1 for the order.
        screen.findViewById(R.id.btn_pay).performClick();
        toast("您还未安装微信");
        assertEquals(1, serverOrder(token, id).get("orderStatus").getAsInt());

        // WeChat pays (test only) and answers the app
        ServerState.wechatPaid(server, id);
        // A successful PayResp is handed straight to WXPayEntryActivity.onResp, after the server
        // has already been marked paid.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        // The pay screen is cycled through pause and resume. PayResultShopActivity is expected
        // only after this cycle.
        controller.pause().resume();
        started(screen, PayResultShopActivity.class);
        // After payment the server reports status 2, the same value the paid helper produces.
        assertEquals(2, serverOrder(token, id).get("orderStatus").getAsInt());
    }

    // ---- cancel an unpaid order ----

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        String token = loginNewUser();
        String id = order(token, addAddress(token), 6);
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 1);
        // An unpaid row offers cancel on its left button. After cancelling, the same button is
        // expected to switch to delete.
        assertEquals("取消订单", text(all.getChildAt(0), R.id.btn_left));
        all.getChildAt(0).findViewById(R.id.btn_left).performClick();
        // confirm fails the test if the dialog's question differs, and then presses its sure
        // button.
        confirm("亲，您确定要取消订单吗？");
        waitUntil(() -> statuses(all).equals(List.of("交易关闭")));
        assertEquals("删除订单", text(all.getChildAt(0), R.id.btn_left));
        // A cancelled order reports status 3 on the server.
        assertEquals(3, serverOrder(token, id).get("orderStatus").getAsInt());
    }

    // ---- delete a closed order ----

    @Test
    public void aClosedOrderIsDeletedFromItsDetail() throws Exception {
        String token = loginNewUser();
        String id = order(token, addAddress(token), 6);
        // The order is closed through the API before any screen opens, so the list first shows it
        // already closed.
        call("api/transactionOrder/cancerOrder", token, "{\"orderId\":\"" + id + "\"}");
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 1);
        all.getChildAt(0).performClick();
        // A closed order's row opens OrderDetailValidActivity rather than one of the other detail
        // screens.
        OrderDetailValidActivity detail = Robolectric.buildActivity(OrderDetailValidActivity.class,
                started(mall, OrderDetailValidActivity.class)).setup().get();
        waitUntil(() -> text(detail, R.id.btn_left).equals("删除订单"));
        detail.findViewById(R.id.btn_left).performClick();
        confirm("亲，您确定要删除订单吗？");
        toast("删除订单成功");
        // A successful delete finishes the detail screen, and serverOrder then returns null
        // because listOrder no longer contains the id.
        assertTrue(detail.isFinishing());
        assertNull(serverOrder(token, id));
        // The all-orders page reloads on its own and shows its empty view.
        waitUntil(() -> none(mall, 0).getVisibility() == View.VISIBLE);
    }

    // ---- confirm receipt ----

    @Test
    public void confirmingReceiptMovesTheOrderToReview() throws Exception {
        String token = loginNewUser();
        String id = shipped(token, addAddress(token));
        MallActivity mall = openMe();
        SlidingTabLayout tab = mall.findViewById(R.id.tab);
        RecyclerView toReceive = page(mall, 3);
        // Waits for both the row and the badge on the to-receive tab, since they load separately.
        waitUntil(() -> toReceive.getChildCount() == 1 && badge(tab, 3).equals("1"));
        toReceive.getChildAt(0).findViewById(R.id.btn_right).performClick();
        confirm("是否确认收货？");
        // Confirming receipt moves the count from the to-receive badge to the to-review badge. The
        // empty string means the badge is hidden.
        waitUntil(() -> badge(tab, 3).isEmpty() && badge(tab, 4).equals("1"));
        // A received order reports status 8 on the server.
        assertEquals(8, serverOrder(token, id).get("orderStatus").getAsInt());
        RecyclerView toReview = page(mall, 4);
        waitUntil(() -> orderIds(toReview).equals("[" + id + "]"));
    }

    // ---- track the shipment ----

    @Test
    public void theShipmentOfAnItemIsTracked() throws Exception {
        String token = loginNewUser();
        shipped(token, addAddress(token), 6, 1);
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 1);
        // On a shipped row the left button opens ExpressSelectActivity, which lists the order's
        // two items.
        all.getChildAt(0).findViewById(R.id.btn_left).performClick();
        ExpressSelectActivity select = Robolectric.buildActivity(ExpressSelectActivity.class,
                started(mall, ExpressSelectActivity.class)).setup().get();
        RecyclerView items = select.findViewById(R.id.rv);
        waitUntil(() -> items.getChildCount() == 2);
        // Row 1 is product 1, so the tracking screen is expected to name that item.
        clickText(items.getChildAt(1), "查看物流");
        ExpressActivity express = Robolectric.buildActivity(ExpressActivity.class, started(select, ExpressActivity.class)).setup().get();
        waitUntil(() -> text(express, R.id.tv_status).equals("已发货"));
        assertEquals("五常稻花香大米", text(express, R.id.tv_name));
        assertEquals("顺丰速运", text(express, R.id.tv_express_company));
        // Only the prefix of the tracking number is fixed, so the rest is not compared.
        assertTrue(text(express, R.id.tv_express_num).startsWith("SF"));
        assertTrue(visibleTexts(express.findViewById(R.id.rv)).contains("【发货】商家已发货，顺丰快递已揽收"));
    }

    // ---- write a review ----

    @Test
    public void aReviewWithStarsTextAnonymityAndAPhotoIsShownOnTheProduct() throws Exception {
        String token = loginNewUser();
        String id = received(token, addAddress(token));
        MallActivity mall = openMe();
        RecyclerView toReview = page(mall, 4);
        waitUntil(() -> toReview.getChildCount() == 1);
        toReview.getChildAt(0).findViewById(R.id.btn_right).performClick();
        RemarkWriteActivity write = Robolectric.buildActivity(RemarkWriteActivity.class, started(mall, RemarkWriteActivity.class)).setup().get();
        assertEquals("发表评价", text(write, R.id.tv_title));
        ((ViewGroup) write.findViewById(R.id.rtb_all)).getChildAt(3).performClick();
        // Checking anonymous changes the hint text, and the server later reports userName as 匿名用户.
        write.findViewById(R.id.cb_anonymous).performClick();
        assertEquals("你写的评价会以匿名的形式展现", text(write, R.id.tv_anonymous));
        ((TextView) write.findViewById(R.id.et_remark)).setText("充电很快 " + id);
        // One picked photo is why evaluateImgList is expected to hold exactly one image.
        pickPhoto(write);
        write.findViewById(R.id.btn_commit_remark).performClick();
        toast("评价成功！");
        assertTrue(write.isFinishing());
        // The order has one item, so reviewing it reports status 9. Compare the two-item test
        // below, where one review leaves status 8.
        assertEquals(9, serverOrder(token, id).get("orderStatus").getAsInt());

        JsonObject review = review(token, 6, "充电很快 " + id);
        assertEquals(4, review.get("integral").getAsInt());
        assertEquals("匿名用户", review.get("userName").getAsString());
        assertEquals(1, review.getAsJsonArray("evaluateImgList").size());
        // the list heard of the review: nothing is left to review
        waitUntil(() -> none(mall, 4).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAddedToTheReview() throws Exception {
        String token = loginNewUser();
        String id = received(token, addAddress(token));
        // Opens the write screen directly with the same extras the list passes. Gson builds an
        // ArrayList for a List type, so the Serializable cast holds.
        RemarkWriteActivity write = Robolectric.buildActivity(RemarkWriteActivity.class,
                new Intent().putExtra("orderItem", (Serializable) items(token, id)).putExtra("position", 0)).setup().get();
        ((RecyclerView) write.findViewById(R.id.rv)).getChildAt(0).performClick();
        // The chooser is the latest dialog. Tapping its camera entry starts ACTION_IMAGE_CAPTURE
        // for a result.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ShadowActivity.IntentForResult take = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        // The app supplies the output Uri through EXTRA_OUTPUT, so the result Intent carries no
        // data and the photo is read from this Uri.
        Uri photo = take.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The test writes the photo bytes to that Uri itself before reporting RESULT_OK.
        try (java.io.OutputStream out = write.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(write).receiveResult(take.intent, Activity.RESULT_OK, null);
        // The photo grid growing to two children shows that the taken photo was added.
        waitUntil(() -> ((RecyclerView) write.findViewById(R.id.rv)).getChildCount() == 2);
    }

    @Test
    public void theItemsOfAnOrderAreReviewedOneByOne() throws Exception {
        String token = loginNewUser();
        // Products 6 and 1 give an order with two items that must each be reviewed separately.
        String id = received(token, addAddress(token), 6, 1);
        ActivityController<RemarkSelectActivity> screen = Robolectric.buildActivity(RemarkSelectActivity.class,
                new Intent().putExtra("orderId", id)).setup();
        RemarkSelectActivity select = screen.get();
        RecyclerView items = select.findViewById(R.id.rv);
        waitUntil(() -> items.getChildCount() == 2);
        // Row 1 is product 1, so the write screen opens on its name.
        clickText(items.getChildAt(1), "评价");
        RemarkWriteActivity write = Robolectric.buildActivity(RemarkWriteActivity.class, started(select, RemarkWriteActivity.class)).setup().get();
        assertEquals("五常稻花香大米", text(write, R.id.tv_name));
        ((TextView) write.findViewById(R.id.et_remark)).setText("米很香 " + id);
        // No star is tapped here, and the review is stored with integral 5.
        write.findViewById(R.id.btn_commit_remark).performClick();
        toast("评价成功！");
        assertEquals(5, review(token, 1, "米很香 " + id).get("integral").getAsInt());
        // Only one of the two items is reviewed, so the order stays at status 8 instead of moving
        // to 9.
        assertEquals(8, serverOrder(token, id).get("orderStatus").getAsInt());

        // Pausing and resuming makes the select screen reload. Only the reviewed row then switches
        // its button to the follow-up label.
        screen.pause().resume();
        waitUntil(() -> text(items.getChildAt(1), R.id.btn_remark).equals("追评"));
        assertEquals("评价", text(items.getChildAt(0), R.id.btn_remark));
    }

    // ---- follow-up review ----

    @Test
    public void aFollowUpReviewIsAddedAndTheListsReload() throws Exception {
        String token = loginNewUser();
        // reviewed leaves a single-item order that already has a review whose text is the prefix
        // plus the id.
        String id = reviewed(token, addAddress(token), "第一次评价 ");
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 1);
        // A reviewed row offers the follow-up on its right button.
        assertEquals("追评", text(all.getChildAt(0), R.id.btn_right));
        all.getChildAt(0).findViewById(R.id.btn_right).performClick();
        RemarkWriteActivity write = Robolectric.buildActivity(RemarkWriteActivity.class, started(mall, RemarkWriteActivity.class)).setup().get();
        assertEquals("发表追评", text(write, R.id.tv_title));
        // A follow-up hides the star bar, so only text is sent.
        assertEquals(View.GONE, write.findViewById(R.id.rtb_all).getVisibility());
        ((TextView) write.findViewById(R.id.et_remark)).setText("用了一个月还不错");
        write.findViewById(R.id.btn_commit_remark).performClick();
        toast("评价成功！");
        // The follow-up is stored as addEvaluate on the original review, which is found by its
        // original text.
        assertEquals("用了一个月还不错", review(token, 6, "第一次评价 " + id).get("addEvaluate").getAsString());
        // Adding a follow-up reports status 10 on the server.
        assertEquals(10, serverOrder(token, id).get("orderStatus").getAsInt());
        // the list heard of the follow-up and no longer offers it
        waitUntil(() -> all.getChildAt(0).findViewById(R.id.btn_right).getVisibility() == View.GONE);
    }

    // ---- the state rules ----

    @Test
    public void eachStateOffersOnlyItsOwnActions() throws Exception {
        String token = loginNewUser();
        String address = addAddress(token);
        // Six orders are created, one per state: unpaid, closed, paid, shipped, received and
        // reviewed.
        order(token, address, 6);
        String closed = order(token, address, 6);
        call("api/transactionOrder/cancerOrder", token, "{\"orderId\":\"" + closed + "\"}");
        paid(token, address);
        shipped(token, address);
        received(token, address);
        reviewed(token, address, "好 ");
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 6);
        // The rows run newest first. The paid row shows neither button, so actions gives "" for
        // it, and the list prints it as an empty entry.
        assertEquals("[查看物流 追评, 查看物流 评价, 查看物流 确认收货, , 删除订单, 取消订单 去支付]", actions(all).toString());
    }

    @Test
    public void anOrderLeftUnpaidPastThePayWindowIsClosedAndCanBeDeleted() throws Exception {
        String token = loginNewUser();
        String id = order(token, addAddress(token), 6);
        // Ages the order by 31 on the server. The list then shows it closed with only delete
        // offered, without any cancel call.
        ServerState.ageOrder(server, id, 31);
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 1);
        assertEquals("[交易关闭]", statuses(all).toString());
        assertEquals("[删除订单]", actions(all).toString());
        all.getChildAt(0).findViewById(R.id.btn_left).performClick();
        confirm("亲，您确定要删除订单吗？");
        waitUntil(() -> none(mall, 0).getVisibility() == View.VISIBLE);
        // Deleting the aged order removes it from the server's list, as for an order the user
        // cancelled.
        assertNull(serverOrder(token, id));
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() throws Exception {
        String token = loginNewUser();
        String id = order(token, addAddress(token), 6);
        // The detail is loaded while the order is unpaid, and the server is marked paid
        // afterwards, so the screen still offers cancel.
        OrderDetailNotPayActivity detail = detail(OrderDetailNotPayActivity.class, id);
        ServerState.wechatPaid(server, id);
        detail.findViewById(R.id.btn_left).performClick();
        confirm("亲，您确定要取消订单吗？");
        // The server refuses the cancel with a toast, and the order stays at status 2.
        toast("只有待付款的订单可以取消");
        assertEquals(2, serverOrder(token, id).get("orderStatus").getAsInt());
    }

    @Test
    public void anItemAlreadyReviewedCannotBeReviewedAgain() throws Exception {
        String token = loginNewUser();
        String id = received(token, addAddress(token));
        // One Intent feeds two write screens, so both hold the same item before either submits.
        Intent open = new Intent().putExtra("orderItem", (Serializable) items(token, id)).putExtra("position", 0);
        RemarkWriteActivity first = Robolectric.buildActivity(RemarkWriteActivity.class, open).setup().get();
        RemarkWriteActivity stale = Robolectric.buildActivity(RemarkWriteActivity.class, open).setup().get();
        ((TextView) first.findViewById(R.id.et_remark)).setText("第一次的评价");
        first.findViewById(R.id.btn_commit_remark).performClick();
        toast("评价成功！");
        ((TextView) stale.findViewById(R.id.et_remark)).setText("第二次的评价");
        stale.findViewById(R.id.btn_commit_remark).performClick();
        // The second submit is refused, and that screen stays open.
        toast("该商品不能评价");
        assertFalse(stale.isFinishing());
    }

    // ---- reloads start again from the first page ----

    @Test
    public void aReloadAfterLoadingMoreShowsTheFirstPageAgain() throws Exception {
        String token = loginNewUser();
        String address = addAddress(token);
        // Twelve orders exceed the first page, which loads 10.
        for (int i = 0; i < 12; i++) order(token, address, 6);
        MallActivity mall = openMe();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) fragment(mall, 0).getView().findViewById(R.id.refresh)).autoLoadMore();
        waitUntil(() -> all.getAdapter().getItemCount() == 12);
        // Scrolls back and idles so that child 0 is the newest row and its buttons are attached.
        all.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        all.getChildAt(0).findViewById(R.id.btn_left).performClick();
        confirm("亲，您确定要取消订单吗？");
        waitUntil(() -> statuses(all).size() > 0 && statuses(all).get(0).equals("交易关闭"));
        // After the cancel, the list holds 10 again rather than 12, so the reload started from
        // page 1 instead of appending.
        assertEquals(10, all.getAdapter().getItemCount());
    }

    @Test
    public void aReloadHeardWhileTheListIsAwayListsEachOrderOnce() throws Exception {
        String token = loginNewUser();
        order(token, addAddress(token), 6);
        // The controller is kept so that the screen can be paused and resumed around the event.
        ActivityController<MallActivity> screen = Robolectric.buildActivity(MallActivity.class).setup();
        MallActivity mall = screen.get();
        ((BottomBarLayout) mall.findViewById(R.id.bottom_bar)).getBottomItem(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        // a review written on top posts ORDER_REMARK; coming back resumes the list
        screen.pause();
        // The event is posted while the screen is paused. Resuming may then trigger a second
        // reload.
        EventBus.getDefault().post("ORDER_REMARK");
        screen.resume();
        waitForCalls();
        // Exactly one row means the reloads did not add the single order twice.
        assertEquals(1, all.getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static String addAddress(String token) throws Exception {
        // Adds one consignee. The new user has no other consignees, so entry 0 of the list is this
        // one.
        call("api/consignee/addConsignee", token, "{\"consigneeName\":\"张三\",\"consigneeMobile\":\"13800001111\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"area\":\"南山区\",\"addressDetail\":\"人民路 8 号\"}");
        return call("api/consignee/listConsignee", token, "{}").getAsJsonArray("consigneeList").get(0).getAsJsonObject()
                .get("consigneeId").getAsString();
    }

    /** Places an order of one piece of each product (first sku) as the checkout does; returns its id. */
    private static String order(String token, String address, int... products) throws Exception {
        // Builds one JSON object per product. A comma goes before every row but the first.
        StringBuilder rows = new StringBuilder();
        for (int p : products) {
            // The sku is derived from the product: product 6 gives sku 601 and product 1 gives sku
            // 101, each with a quantity of 1.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"productId\":").append(p).append(",\"skuId\":").append(p * 100 + 1)
                    .append(",\"productNum\":1}");
        }
        // The address is inserted without quotes, so it must be valid as a bare JSON value, such
        // as a numeric id.
        return call("api/transactionOrder/placeOrderNew", token, "{\"consigneeId\":" + address + ",\"productMapList\":[" + rows + "]}")
                .getAsJsonObject("orderInfo").getAsJsonObject("transactionOrder").get("orderId").getAsString();
    }

    private static String paid(String token, String address, int... products) throws Exception {
        // With no products given it orders product 6, so paid(token, address) orders one charger.
        // The helpers above it pass their varargs through unchanged.
        String id = order(token, address, products.length == 0 ? new int[]{6} : products);
        ServerState.wechatPaid(server, id);
        return id;
    }

    private static String shipped(String token, String address, int... products) throws Exception {
        String id = paid(token, address, products);
        // Shipping goes through the test server's own hook rather than an app API call.
        server.ship(id);
        return id;
    }

    private static String received(String token, String address, int... products) throws Exception {
        String id = shipped(token, address, products);
        // Receipt is confirmed through the user's API call, which moves the order to status 8.
        call("api/transactionOrder/receive", token, "{\"orderId\":\"" + id + "\"}");
        return id;
    }

    /** A received order of one charger, reviewed with the text prefix + its id. */
    private static String reviewed(String token, String address, String prefix) throws Exception {
        String id = received(token, address);
        // Reviews the first item with integral 5 and text equal to the prefix plus the id, the
        // text later tests search for.
        String item = items(token, id).get(0).getNewOrderItemId();
        call("api/productEvaluate/addProductEvaluate", token, "{\"orderId\":\"" + id + "\",\"newOrderItemId\":\"" + item
                + "\",\"integral\":5,\"evaluate\":\"" + prefix + id + "\"}");
        return id;
    }

    private static List<OrderItem.ListBean> items(String token, String id) throws Exception {
        JsonArray list = call("api/transactionOrder/getOrderItemByOrderId", token, "{\"orderId\":\"" + id + "\"}").getAsJsonArray("list");
        // Parses the items into OrderItem.ListBean, the type RemarkWriteActivity takes as its
        // orderItem extra.
        return new Gson().fromJson(list, new TypeToken<List<OrderItem.ListBean>>() {}.getType());
    }

    /** The product's review with this text, as the product screen gets it. */
    private static JsonObject review(String token, int productId, String text) throws Exception {
        // A pageSize of 1000 fetches the product's reviews in one page, so the search sees every
        // review.
        JsonArray list = call("api/productEvaluate/getEvaluateByProId", token, "{\"productId\":" + productId + ",\"pageSize\":1000}")
                .getAsJsonObject("evaluateList").getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("evaluate").getAsString().equals(text)) return list.get(i).getAsJsonObject();
        }
        // Throws when no review has this exact text, which fails the calling test.
        throw new AssertionError(text + " not reviewed");
    }

    /** The server's view of the order, or null when it is no longer listed. */
    private static JsonObject serverOrder(String token, String id) throws Exception {
        // Reads only the first 100 orders. Tests rely on null meaning the order was deleted.
        JsonArray list = call("api/transactionOrder/listOrder", token, "{\"page\":1,\"pageSize\":100}")
                .getAsJsonObject("orderInfoList").getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject().getAsJsonObject("transactionOrder");
            if (o.get("orderId").getAsString().equals(id)) return o;
        }
        return null;
    }

    private static MallActivity openMe() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        ((BottomBarLayout) mall.findViewById(R.id.bottom_bar)).getBottomItem(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return mall;
    }

    /** The order list of pager page i (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to review). */
    private static RecyclerView page(MallActivity mall, int i) {
        ViewPager vp = mall.findViewById(R.id.order_content);
        // Switching without animation and then idling creates the page's fragment, so getView() is
        // not null.
        vp.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(mall, i).getView().findViewById(R.id.recycler);
    }

    private static Fragment fragment(MallActivity mall, int i) {
        // The tag follows the pattern FragmentPagerAdapter uses. It finds only pages the pager has
        // already created, for example through page().
        return mall.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_content + ":" + i);
    }

    /** The "暂无订单" text of pager page i. */
    private static View none(MallActivity mall, int i) {
        return fragment(mall, i).getView().findViewById(R.id.tv_none);
    }

    private static <T extends Activity> T detail(Class<T> type, String id) {
        T detail = Robolectric.buildActivity(type, new Intent().putExtra("orderId", id)).setup().get();
        // tv_no matching the id signals that the detail has finished loading.
        waitUntil(() -> text(detail, R.id.tv_no).equals(id));
        return detail;
    }

    /** Answers the open sure/cancel dialog with 确定 after checking its question. */
    private static void confirm(String question) {
        // Takes the most recently shown dialog, so confirm must run right after the click that
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.stub_tv_content)).getText().toString());
        dialog.findViewById(R.id.stub_tv_sure).performClick();
        // Idles so that work posted by the sure handler runs before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo from the gallery through the chooser sheet. */
    private static void pickPhoto(RemarkWriteActivity write) throws Exception {
        ((RecyclerView) write.findViewById(R.id.rv)).getChildAt(0).performClick();
        // Choosing the gallery entry starts a pick for a result. The request code 5002 is then
        // checked against the started Intent.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(5002, pick.requestCode);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Returns a file Uri of a temporary file as the picked image.
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> ((RecyclerView) write.findViewById(R.id.rv)).getChildCount() == 2);
    }

    private static String badge(SlidingTabLayout tab, int i) {
        TextView msg = tab.getMsgView(i);
        // A hidden badge counts as "", so callers can test for no badge with isEmpty.
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    /** Status labels of the shown order rows, top to bottom. */
    private static List<String> statuses(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Reads only attached children, so rows scrolled out of view are left out. The tall screen
        // keeps every row attached.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_order_status)).getText().toString());
        return out;
    }

    private static String orderIds(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Strips the label in front of the number so that the text compares directly with server
        // ids.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_orderId)).getText().toString().replace("订单编号：", ""));
        return out.toString();
    }

    /** The buttons each shown row offers, top to bottom. */
    private static List<String> actions(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            for (int id : new int[]{R.id.btn_left, R.id.btn_right}) {
                // isShown is false if the button or any parent is hidden, so only offered actions
                // are listed.
                if (rv.getChildAt(i).findViewById(id).isShown()) shown.add(text(rv.getChildAt(i), id));
            }
            out.add(String.join(" ", shown));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The next started Activity of this class (other starts are skipped). */
    private static Intent started(Activity from, Class<?> type) {
        // The one-element array lets the lambda hand its match back out.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains started activities, and non-matching ones are dropped for good. A later
            // started call therefore only sees activities started afterwards.
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
