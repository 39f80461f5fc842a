/*
 * Drives the shop's cart, checkout, address and payment screens under Robolectric against the test
 * server, and checks each outcome both on screen and through the server's own API. Each test logs
 * in a new user and seeds server state with direct calls, then builds each screen from the intent
 * the previous screen started. Screen starts are read from the shadow activity queue, and checks
 * on async results are polled with waitUntil. Popups count as open when the last child of the
 * content view is a BasePopupView. An @After hook keeps idling the main looper until it stays
 * quiet, so late answers do not reach the next test.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.peldetec.shop.server.ServerState;
import com.peldetec.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Cart, checkout, addresses and payment. */
public class CheckoutTest extends AppTestBase {

    // ---- add to cart ----

    @Test
    public void theSpecDialogAddsTheChosenSkuAndQuantityToTheCart() throws Exception {
        // The add-to-cart popup must not offer 立即购买. Choosing the 10kg sku (102) and tapping +
        // once gives quantity 2, so the server cart reads [102x2].
        String token = loginNewUser();
        CommodityActivity detail = openProduct(1);
        View dialog = popupAfter(detail, R.id.bt_add);
        assertFalse(visibleTexts(dialog).contains("立即购买"));
        clickText(dialog, "10kg");
        tap(dialog.findViewById(R.id.add));
        clickText(dialog, "加入购物车");
        toast("添加成功");
        assertNull(popup(detail));
        // Checked right after the toast, with no polling, so the cart must already be on the
        // server when 添加成功 shows.
        assertEquals("[102x2]", cart(token));

        // the chosen sku is kept: the next tap adds one more without the dialog
        tap(detail.findViewById(R.id.bt_add));
        // Polled because this second add runs without a popup, and its answer arrives later.
        waitUntil(() -> cart(token).equals("[102x3]"));
        assertNull(popup(detail));
    }

    // ---- manage the cart ----

    @Test
    public void theCartTotalsTheSelectedRowsAndDeletesInManageMode() throws Exception {
        // The charger sells at 39.00 and the rice row makes up the rest of the full total.
        // Selecting one charger gives ¥39.00, a second piece gives ¥78.00, and select-all adds
        // 59.90 for ¥137.90.
        String token = loginNewUser();
        addToCart(token, 1, 101, 1);
        addToCart(token, 6, 601, 1);
        MallActivity mall = openCart();
        RecyclerView rows = mall.findViewById(R.id.rv_real_name);
        TextView total = mall.findViewById(R.id.bottom_bar).findViewById(R.id.tv_price);

        tap(row(rows, "快充充电器 20W").findViewById(R.id.cb_item));
        assertEquals("¥39.00", total.getText().toString());
        tap(row(rows, "快充充电器 20W").findViewById(R.id.add));
        assertEquals("¥78.00", total.getText().toString());
        tap(mall.findViewById(R.id.cb_all));
        assertEquals("¥137.90", total.getText().toString());

        // tv_right switches the bottom bar into manage mode, where the settle button reads 删除 and
        // deletes the selected rows instead of settling.
        tap(mall.findViewById(R.id.tv_right));
        assertEquals("删除", ((TextView) mall.findViewById(R.id.bt_settle)).getText().toString());
        tap(row(rows, "五常稻花香大米").findViewById(R.id.cb_item));
        tap(mall.findViewById(R.id.bt_settle));
        Dialog confirm = question();
        assertEquals("确认将这1个宝贝删除？", ((TextView) confirm.findViewById(R.id.stub_tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.stub_tv_sure));
        toast("删除成功");
        assertEquals("[601x1]", cart(token));
        // The total is read only after the list has reloaded down to the one remaining row, which
        // is not selected, so ¥0.00 is expected.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        waitForCalls();
        assertEquals("¥0.00", total.getText().toString());
    }

    @Test
    public void settlingWithNothingSelectedIsRefused() throws Exception {
        String token = loginNewUser();
        addToCart(token, 6, 601, 1);
        MallActivity mall = openCart();
        // Starts queued while the cart opened are cleared first, so a null afterwards proves that
        // the refused settle started nothing.
        shadowOf(mall).clearNextStartedActivities();
        tap(mall.findViewById(R.id.bt_settle));
        assertEquals("至少选择一个商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mall).getNextStartedActivity());
    }

    // ---- buy now ----

    @Test
    public void buyNowPlacesTheOrderWithTheQuantityAndFreightShown() throws Exception {
        // The 5kg sku costs 59.90 and one piece to 广东省 pays 8.0 freight, giving ￥67.90. A second
        // piece makes 119.80, which is expected to waive freight (包邮).
        String token = loginNewUser();
        addAddress(token, "广东省");
        CommodityActivity detail = openProduct(1);
        View dialog = popupAfter(detail, R.id.bt_buy);
        clickText(dialog, "5kg");
        clickText(dialog, "确定");
        SubmitOrderActivityNew submit = Robolectric.buildActivity(SubmitOrderActivityNew.class,
                waitForStart(detail, SubmitOrderActivityNew.class)).setup().get();
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥67.90"));
        assertEquals("￥59.90", text(submit, R.id.tv_product_price));
        assertEquals("￥8.0", text(submit, R.id.tv_freight));
        assertEquals("收件人:  张三", text(submit, R.id.tv_name));

        // a second piece passes the free-freight line
        tap(((RecyclerView) submit.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.add));
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥119.80"));
        assertEquals("包邮", text(submit, R.id.tv_freight));
        ((EditText) submit.findViewById(R.id.et_remarks)).setText("请尽快发货");
        tap(submit.findViewById(R.id.bt_submit));
        waitUntil(() -> popup(submit) != null);
        // The pay popup shows the amount at once, but its pay options load later. That is why the
        // list is polled for the balance row before counting entries.
        assertTrue(visibleTexts(popup(submit)).contains("￥119.80"));
        waitUntil(() -> visibleTexts(popup(submit)).contains("原子链支付"));
        // Exactly one Alipay entry is expected, so a pay-way list that was filled twice would fail
        // here.
        assertEquals(1, Collections.frequency(visibleTexts(popup(submit)), "支付宝支付"));
        JsonObject order = lastOrder(token);
        assertEquals("119.80", order.get("orderAmount").getAsString());
        assertEquals("请尽快发货", order.get("remarks").getAsString());
        // orderStatus 1 is the state a placed but unpaid order is expected to hold throughout
        // these tests.
        assertEquals(1, order.get("orderStatus").getAsInt());
    }

    // ---- checkout from the cart ----

    @Test
    public void checkoutFromTheCartOrdersTheSelectedRowsWithTheirQuantities() throws Exception {
        // The Tibet address is used because it adds a 12.00 surcharge on top of the 8.00 base and
        // 1.00 per extra piece.
        String token = loginNewUser();
        addAddress(token, "西藏自治区");
        addToCart(token, 1, 101, 1);
        addToCart(token, 6, 601, 1);
        SubmitOrderFromCartActivity submit = settle(openCart(), "快充充电器 20W", 1).get();
        // 2 x 39.00 + freight 8.00 + 1.00 for the second piece + 12.00 to Tibet
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥99.00"));
        tap(submit.findViewById(R.id.bt_submit));
        waitUntil(() -> popup(submit) != null);
        assertEquals("99.00", lastOrder(token).get("orderAmount").getAsString());
        // Only the settled row leaves the cart; the unselected rice row (sku 101) stays.
        assertEquals("[101x1]", cart(token));
    }

    // ---- the address during checkout ----

    @Test
    public void withoutAnAddressSubmitIsBlockedUntilOneIsAdded() throws Exception {
        // With no address the screen shows the write prompt, and submit is refused with a toast.
        String token = loginNewUser();
        SubmitOrderActivityNew submit = buyNow();
        waitUntil(() -> submit.findViewById(R.id.write).getVisibility() == View.VISIBLE);
        tap(submit.findViewById(R.id.bt_submit));
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        assertNull(popup(submit));

        // Tapping the address area starts AddAddressActivity, found as the next started intent.
        // Filling and saving that form is expected to update the waiting checkout screen without
        // handing back a result.
        tap(submit.findViewById(R.id.address));
        Intent add = shadowOf(submit).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        fillAddress(form, "李四", "13812345678", "浙江省", "杭州市", "西湖区", "文三路 1 号");
        tap(form.findViewById(R.id.tv_right));
        toast("添加成功");
        assertTrue(form.isFinishing());
        waitUntil(() -> text(submit, R.id.tv_name).equals("收件人:  李四"));
        // 47.00 is one charger at 39.00 plus 8.00 freight to 浙江省.
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥47.00"));
        tap(submit.findViewById(R.id.bt_submit));
        waitUntil(() -> popup(submit) != null);
        assertEquals("47.00", lastOrder(token).get("orderAmount").getAsString());
    }

    @Test
    public void pickingAnotherAddressRecomputesTheFreight() throws Exception {
        // The first address added is the default, so the screen opens with 广东省 at ￥47.00. Picking
        // the Xinjiang address raises freight by 12.00 to ￥59.00.
        String token = loginNewUser();
        addAddress(token, "广东省");
        addAddress(token, "新疆维吾尔自治区");
        SubmitOrderActivityNew submit = buyNow();
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥47.00"));
        tap(submit.findViewById(R.id.address));
        pick(submit, "新疆维吾尔自治区");
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥59.00"));
        assertTrue(text(submit, R.id.tv_address).contains("新疆"));
    }

    // ---- Alipay ----

    @Test
    public void anUnpaidAlipayPaymentLeavesTheOrderUnpaid() throws Exception {
        // Under the test the Alipay step never reports success. The test waits one second of wall
        // time and then checks that no result screen started and the order is still unpaid.
        String token = loginNewUser();
        addAddress(token, "广东省");
        SubmitOrderActivityNew submit = placeOrder();
        payWith(submit, "支付宝支付");
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(started(submit, PayResultShopActivity.class));
        assertEquals(1, lastOrder(token).get("orderStatus").getAsInt());
    }

    // ---- WeChat Pay from the cart ----

    @Test
    public void aWechatPaymentReportedPaidOpensTheResult() throws Exception {
        // settle with 0 extra pieces checks out one charger at ￥47.00. The controller is kept so
        // the screen can be paused and resumed later.
        String token = loginNewUser();
        addAddress(token, "广东省");
        addToCart(token, 6, 601, 1);
        ActivityController<SubmitOrderFromCartActivity> controller = settle(openCart(), "快充充电器 20W", 0);
        SubmitOrderFromCartActivity submit = controller.get();
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥47.00"));
        tap(submit.findViewById(R.id.bt_submit));
        waitUntil(() -> popup(submit) != null);
        payWith(submit, "微信支付");
        // No WeChat app exists in the test runtime, so the app shows this toast. The payment is
        // then faked from the server side.
        toast("您还未安装微信");

        // WeChat pays (test only) and answers the app
        String orderId = lastOrder(token).get("orderId").getAsString();
        // The server is marked paid first, so that whatever the app checks after the WeChat answer
        // finds the order paid.
        ServerState.wechatPaid(server, orderId);
        wechatAnswersPaid();
        // The pause/resume cycle gives the checkout screen its resume callback, after which it is
        // expected to open the result screen.
        controller.pause().resume();
        waitUntil(() -> started(submit, PayResultShopActivity.class) != null);
    }

    // ---- balance ----

    @Test
    public void balancePaymentChecksThePinAndDeductsTheBalance() throws Exception {
        // balanceBuyer seeds a real name, the trade password 135790 and a balance of 100.00.
        // Paying the 47.00 order leaves 53.00 and moves the order to status 2.
        String token = balanceBuyer("100.00");
        SubmitOrderActivityNew submit = placeOrder();
        payWith(submit, "原子链支付");
        View pin = waitForPin(submit);
        enterPin(pin, "135790");
        Intent result = waitForStart(submit, PayResultShopActivity.class);
        assertEquals("47.00", result.getStringExtra("money"));
        // atoshi is the pay_way value the balance option hands to the result screen.
        assertEquals("atoshi", result.getStringExtra("pay_way"));
        assertEquals("53.00", call("api/user/queryUserAsset", token, "{}").get("rmb").getAsString());
        assertEquals(2, lastOrder(token).get("orderStatus").getAsInt());

        PayResultShopActivity screen = Robolectric.buildActivity(PayResultShopActivity.class, result).setup().get();
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("￥47.00"));
    }

    @Test
    public void balancePaymentNeedsTheRealName() throws Exception {
        // A user without a real name gets the refusal question instead of the PIN pad. Confirming
        // it opens MyInfoActivity and closes the pay popup.
        String token = loginNewUser();
        addAddress(token, "广东省");
        SubmitOrderActivityNew submit = placeOrder();
        payWith(submit, "原子链支付");
        Dialog dialog = question();
        assertEquals("您还未实名认证，无法使用原子链支付", ((TextView) dialog.findViewById(R.id.stub_tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.stub_tv_sure));
        assertNotNull(started(submit, MyInfoActivity.class));
        assertNull(popup(submit));
        assertEquals(1, lastOrder(token).get("orderStatus").getAsInt());
    }

    @Test
    public void aWrongPinPaysNothingAndOffersTheReset() throws Exception {
        // 246802 differs from the seeded password 135790. The PIN popup stays on top and shows the
        // forget link, and both balance and order status are unchanged.
        String token = balanceBuyer("100.00");
        SubmitOrderActivityNew submit = placeOrder();
        payWith(submit, "原子链支付");
        View pin = waitForPin(submit);
        enterPin(pin, "246802");
        toast("密码输入错误");
        assertEquals(pin, popup(submit));
        assertEquals(View.VISIBLE, pin.findViewById(R.id.tv_forget).getVisibility());
        assertEquals("100.00", call("api/user/queryUserAsset", token, "{}").get("rmb").getAsString());
        assertEquals(1, lastOrder(token).get("orderStatus").getAsInt());
        tap(pin.findViewById(R.id.tv_forget));
        assertNotNull(started(submit, ForgetTradePsdActivity.class));
    }

    @Test
    public void aBalanceTooLowIsRefusedByTheServer() throws Exception {
        // A 20.00 balance cannot cover the 47.00 order. The server refuses with 余额不足 after the PIN
        // check, and nothing is deducted.
        String token = balanceBuyer("20.00");
        SubmitOrderActivityNew submit = placeOrder();
        payWith(submit, "原子链支付");
        enterPin(waitForPin(submit), "135790");
        toast("余额不足");
        assertNull(started(submit, PayResultShopActivity.class));
        assertEquals("20.00", call("api/user/queryUserAsset", token, "{}").get("rmb").getAsString());
        assertEquals(1, lastOrder(token).get("orderStatus").getAsInt());
    }

    @Test
    public void withoutATradePasswordTheUserIsSentToSetOne() throws Exception {
        String token = loginNewUser();
        // Real name is set but no trade password, so the balance option asks to set one.
        ServerState.setRealName(server, account(token), "张三");
        addAddress(token, "广东省");
        SubmitOrderActivityNew submit = placeOrder();
        payWith(submit, "原子链支付");
        Dialog dialog = question();
        assertEquals("您还未设置支付密码，是否现在设置？", ((TextView) dialog.findViewById(R.id.stub_tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.stub_tv_sure));

        SetPayPsdActivity set = Robolectric.buildActivity(SetPayPsdActivity.class, waitForStart(submit, SetPayPsdActivity.class)).setup().get();
        waitUntil(() -> text(set, R.id.tv_set).equals("设置支付密码"));
        tap(set.findViewById(R.id.tv_set));
        InputPayPsdActivity input = Robolectric.buildActivity(InputPayPsdActivity.class, waitForStart(set, InputPayPsdActivity.class)).setup().get();
        View pad = input.findViewById(R.id.pin_lock_view);
        // The PIN is entered twice on the same pad: once to choose it and once to confirm it.
        enterPin(pad, "135790");
        enterPin(pad, "135790");
        toast("设置成功");
        assertTrue(call("api/realName/shiFouSheZhiTraderPassword", token, "{}").get("status").getAsBoolean());
    }

    // ---- manage addresses ----

    @Test
    public void addressesCanBeEditedMadeDefaultAndDeleted() throws Exception {
        // Two addresses are added, and the first (广东省) starts as the default and sits at the top
        // of the list.
        String token = loginNewUser();
        addAddress(token, "广东省");
        addAddress(token, "浙江省");
        // select=false opens the list for managing; pick uses select=true for choosing.
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, new Intent().putExtra("select", false)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("默认地址", text(row(rv, "广东省"), R.id.tv_default));

        // the second one made default moves to the top
        tap(row(rv, "浙江省").findViewById(R.id.tv_default));
        toast("设置成功");
        // addresses lists provinces in server order, so this checks that the new default moved to
        // the front.
        assertEquals("浙江省,广东省", addresses(token));
        waitUntil(() -> text(row(rv, "浙江省"), R.id.tv_default).equals("默认地址"));

        tap(row(rv, "浙江省"));
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, waitForStart(list, EditAddressActivity.class)).setup().get();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        tap(edit.findViewById(R.id.tv_right));
        toast("修改成功");
        // The edited name is appended after the province because it no longer matches the seeded
        // name.
        assertEquals("浙江省王五,广东省", addresses(token));

        // deleting the default makes the other one the default
        tap(row(rv, "浙江省"));
        Robolectric.buildActivity(EditAddressActivity.class, waitForStart(list, EditAddressActivity.class)).setup().get()
                .findViewById(R.id.tv_delet_address).performClick();
        toast("删除成功");
        assertEquals("广东省", addresses(token));
        // After the default is deleted, the only remaining address must carry isDefault 1.
        assertEquals(1, call("api/consignee/listConsignee", token, "{}").getAsJsonArray("consigneeList").get(0).getAsJsonObject().get("isDefault").getAsInt());
    }

    // ---- helpers ----

    /** Lets answers still on their way (cart refresh, pay dialog) arrive before the next test resets the app. */
    @After
    public void letAnswersArrive() throws InterruptedException {
        // quiet counts consecutive 30 ms checks that found the looper idle, and any pending work
        // resets it to 0. The hook therefore returns only after ten idle checks in a row, about
        // 300 ms with nothing queued.
        for (int quiet = 0; quiet < 10; ) {
            Thread.sleep(30);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            // Runs after the check, so work that arrived during the sleep is executed and the next
            // check sees whether more followed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap, then the main looper runs (ButterKnife ignores a click until it has run since the last one). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** WeChat's pay entry screen receives a successful payment answer. */
    private static void wechatAnswersPaid() {
        // Only errCode is set; the test expects ERR_OK alone to be read as a successful payment.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    /** The 确定/取消 question the screen shows. */
    private static Dialog question() {
        // A one-slot array holds the result because the lambda cannot assign a local. If several
        // questions show, the last showing one in the shown-dialog list wins.
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof RxDialogSureCancel && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** A new logged-in user with real name, trade password 135790, the balance and an address. */
    private static String balanceBuyer(String balance) throws Exception {
        String token = loginNewUser();
        // The trade password seeded here, 135790, is the one the balance tests enter.
        ServerState.readyToPayFromBalance(server, account(token), "110101199001011234", "135790");
        ServerState.setBalance(server, account(token), balance);
        addAddress(token, "广东省");
        return token;
    }

    private static void addToCart(String token, int productId, int skuId, int num) throws Exception {
        // The JSON is built by concatenation, so the ids and count go in as bare numbers.
        call("api/shoppingCart/addProductToCart", token, "{\"productId\":" + productId + ",\"skuId\":" + skuId + ",\"productNum\":" + num + "}");
    }

    /** The cart on the server as [skuIdxnum, ...]. */
    private static String cart(String token) {
        // Errors become AssertionError because this runs inside waitUntil lambdas, which cannot
        // throw checked exceptions. A cart with sku 601 quantity 1 and sku 102 quantity 2 yields
        // [601x1,102x2]; an empty cart yields [].
        try {
            StringBuilder out = new StringBuilder();
            for (com.google.gson.JsonElement e : call("api/shoppingCart/listProductInCart", token, "{}").getAsJsonArray("shoppingCartList")) {
                JsonObject c = e.getAsJsonObject().getAsJsonObject("shoppingCart");
                out.append(out.length() == 0 ? "" : ",").append(c.get("skuId").getAsInt()).append("x").append(c.get("productNum").getAsInt());
            }
            return "[" + out + "]";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void addAddress(String token, String province) throws Exception {
        // Every seeded address uses the same name, city, area and detail; only the province
        // differs. addresses relies on that shared name.
        call("api/consignee/addConsignee", token, "{\"consigneeName\":\"张三\",\"consigneeMobile\":\"13800001111\",\"province\":\""
                + province + "\",\"city\":\"某市\",\"area\":\"某区\",\"addressDetail\":\"人民路 8 号\"}");
    }

    /** The server's addresses as provinces in list order. */
    private static String addresses(String token) throws Exception {
        // The seeded name is left out, and any other name is appended to its province. An edited
        // 浙江省 entry followed by 广东省 reads as the province plus the new name, then 广东省.
        StringBuilder out = new StringBuilder();
        for (com.google.gson.JsonElement e : call("api/consignee/listConsignee", token, "{}").getAsJsonArray("consigneeList")) {
            JsonObject a = e.getAsJsonObject();
            out.append(out.length() == 0 ? "" : ",").append(a.get("province").getAsString());
            if (!a.get("consigneeName").getAsString().equals("张三")) out.append(a.get("consigneeName").getAsString());
        }
        return out.toString();
    }

    private static JsonObject lastOrder(String token) throws Exception {
        // Asks for status 0 on the first page of ten and takes the first entry, which these tests
        // treat as the order just placed. An empty list throws IndexOutOfBoundsException.
        JsonArray list = call("api/transactionOrder/listOrder", token, "{\"orderStatus\":0,\"page\":1,\"pageSize\":10}")
                .getAsJsonObject("orderInfoList").getAsJsonArray("list");
        return list.get(0).getAsJsonObject().getAsJsonObject("transactionOrder");
    }

    private static CommodityActivity openProduct(int id) {
        // The screen counts as loaded once the spec label has text and more than five texts are
        // visible, which means the product answer has been rendered.
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.lb_guige)).getText().length() > 0
                && visibleTexts(detail.getWindow().getDecorView()).size() > 5);
        return detail;
    }

    /** Clicks the button and waits for the popup it opens once the product has arrived. */
    private static View popupAfter(Activity a, int button) {
        // Clicks again on each poll while no popup is open, because a click made before the
        // product has arrived opens nothing.
        waitUntil(() -> {
            if (popup(a) == null) a.findViewById(button).performClick();
            return popup(a) != null;
        });
        return popup(a);
    }

    /** The XPopup stand-in shown over the screen, or null. */
    private static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Throws if content has no children (index -1). Otherwise only a BasePopupView as the
        // topmost child counts.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof BasePopupView ? last : null;
    }

    /** Product detail -> 立即购买: the charger's only sku is chosen already, so the order screen opens for one piece. */
    private static SubmitOrderActivityNew buyNow() {
        // Product 6 is the charger. bt_buy is tapped on every poll until a SubmitOrderActivityNew
        // start shows up, because early taps can start nothing.
        CommodityActivity detail = openProduct(6);
        Intent[] open = new Intent[1];
        waitUntil(() -> {
            tap(detail.findViewById(R.id.bt_buy));
            return (open[0] = started(detail, SubmitOrderActivityNew.class)) != null;
        });
        return Robolectric.buildActivity(SubmitOrderActivityNew.class, open[0]).setup().get();
    }

    /** One charger (39.00 + 8.00 freight) bought now and submitted: the pay dialog is open. */
    private static SubmitOrderActivityNew placeOrder() {
        // ￥47.00 is the price of one charger plus 8.00 freight to the 广东省 address the callers add.
        SubmitOrderActivityNew submit = buyNow();
        waitUntil(() -> text(submit, R.id.tv_total).equals("￥47.00"));
        tap(submit.findViewById(R.id.bt_submit));
        waitUntil(() -> popup(submit) != null);
        return submit;
    }

    private static void payWith(Activity a, String way) {
        View dialog = popup(a);
        // Waits for all three pay-way rows, because clicking before they load would find no
        // matching text.
        waitUntil(() -> ((RecyclerView) dialog.findViewById(R.id.rv_pay_way)).getChildCount() == 3);
        clickText(dialog.findViewById(R.id.rv_pay_way), way);
        tap(dialog.findViewById(R.id.btn_pay));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View waitForPin(Activity a) {
        waitUntil(() -> popup(a) != null && popup(a).findViewById(R.id.pin_lock_view) != null);
        return popup(a);
    }

    private static void enterPin(View pad, String pin) {
        // Each digit is clicked as a labelled key inside the pad, so a pin digit missing from the
        // pad would fail clickText.
        for (char digit : pin.toCharArray()) clickText(pad.findViewById(R.id.pin_lock_view), String.valueOf(digit));
    }

    private static MallActivity openCart() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        // Bottom item 2 is the cart tab. Its list is usable once rv_real_name exists and has at
        // least one row.
        tap(((BottomBarLayout) mall.findViewById(R.id.bottom_bar)).getBottomItem(2));
        waitUntil(() -> mall.findViewById(R.id.rv_real_name) != null
                && ((RecyclerView) mall.findViewById(R.id.rv_real_name)).getChildCount() > 0);
        return mall;
    }

    /** Selects the cart row, adds extra pieces, taps 结算 and opens the checkout it starts. */
    private static ActivityController<SubmitOrderFromCartActivity> settle(MallActivity mall, String name, int extra) {
        RecyclerView rows = mall.findViewById(R.id.rv_real_name);
        tap(row(rows, name).findViewById(R.id.cb_item));
        // Each extra tap on + adds one piece, so extra 1 checks out two of that row.
        for (int i = 0; i < extra; i++) tap(row(rows, name).findViewById(R.id.add));
        tap(mall.findViewById(R.id.bt_settle));
        return Robolectric.buildActivity(SubmitOrderFromCartActivity.class, waitForStart(mall, SubmitOrderFromCartActivity.class)).setup();
    }

    /** The list row showing the text. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Matches by substring on any visible text, and returns the first matching visible
            // child in layout order.
            if (visibleTexts(rv.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + visibleTexts(rv));
    }

    /** Opens the address picker the screen started for a result, taps the row and hands the answer back. */
    private static void pick(Activity caller, String address) {
        // The checkout started the picker for a result, and it is expected to carry select=true.
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(MyAddressActivity.class.getName(), open.intent.getComponent().getClassName());
        assertTrue(open.intent.getBooleanExtra("select", false));
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, open.intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() > 1);
        tap(row(rv, address));
        assertTrue(list.isFinishing());
        // The picker finishes with result code 1 rather than RESULT_OK; that same code is passed
        // on to the caller.
        assertEquals(1, shadowOf(list).getResultCode());
        shadowOf(caller).receiveResult(open.intent, 1, shadowOf(list).getResultIntent());
    }

    private static void fillAddress(Activity form, String name, String mobile, String province, String city, String area, String detail) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_number)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_address)).setText(detail);
        // Opening the area selector shows an AlertDialog. The first EditText found in it is taken,
        // and its parent row's first three children are used as province, city and area fields.
        tap(form.findViewById(R.id.ll_select_area));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout fields = (LinearLayout) findEditText(picker.getWindow().getDecorView()).getParent();
        ((EditText) fields.getChildAt(0)).setText(province);
        ((EditText) fields.getChildAt(1)).setText(city);
        ((EditText) fields.getChildAt(2)).setText(area);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none.
     */
    private static View findEditText(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next started Activity of this class, or null (other starts are skipped). */
    private static Intent started(Activity from, Class<?> type) {
        // Reading the queue consumes it: intents for other classes are dropped on the way, so a
        // later call cannot see them.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    private static Intent waitForStart(Activity from, Class<?> type) {
        // A one-slot array carries the intent out of the lambda. The intent is consumed from the
        // queue as in started.
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = started(from, type)) != null);
        return found[0];
    }
}
