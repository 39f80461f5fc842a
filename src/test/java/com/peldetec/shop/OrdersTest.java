package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldetec.shop.server.ServerState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 6 (J30-J37): orders and reviews. A tall screen, so that the order pages show several rows. */
@Config(qualifiers = "w360dp-h3000dp")
public class OrdersTest extends AppTestBase {

    // ---- J30 orders by state, with badges ----

    @Test
    public void theMeTabListsTheOrdersByStateWithBadges() throws Exception {
        String token = loginNewUser();
        String address = addAddress(token);
        String unpaid = order(token, address, 6);
        String toShip = paid(token, address);
        String toReceive = shipped(token, address);
        String toReview = received(token, address);
        MallActivity mall = openMe();
        SlidingTabLayout tab = mall.findViewById(R.id.tab);
        waitUntil(() -> badge(tab, 2).equals("1") && badge(tab, 3).equals("1") && badge(tab, 4).equals("1"));

        RecyclerView all = page(mall, 0);
        waitUntil(() -> all.getChildCount() == 4);
        assertEquals("[交易成功, 卖家已发货, 买家已付款, 待付款]", statuses(all).toString());
        String[] ids = {null, unpaid, toShip, toReceive, toReview};
        for (int i = 1; i <= 4; i++) {
            RecyclerView rv = page(mall, i);
            String id = ids[i];
            int ii=i;
            try { waitUntil(() -> orderIds(rv).equals("[" + id + "]")); }
            catch (AssertionError e) { throw new AssertionError(ii+" "+id+" "+orderIds(rv)+" "+rv.getAdapter().getItemCount()+" h="+rv.getHeight()+" "+rv.isShown()); }
        }
    }

    // ---- helpers ----

    private static String addAddress(String token) throws Exception {
        call("api/consignee/addConsignee", token, "{\"consigneeName\":\"张三\",\"consigneeMobile\":\"13800001111\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"area\":\"南山区\",\"addressDetail\":\"人民路 8 号\"}");
        return call("api/consignee/listConsignee", token, "{}").getAsJsonArray("consigneeList").get(0).getAsJsonObject()
                .get("consigneeId").getAsString();
    }

    /** Places an order of one piece of each product (first sku) as the checkout does; returns its id. */
    private static String order(String token, String address, int... products) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int p : products) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"productId\":").append(p).append(",\"skuId\":").append(p * 100 + 1)
                    .append(",\"productNum\":1}");
        }
        return call("api/transactionOrder/placeOrderNew", token, "{\"consigneeId\":" + address + ",\"productMapList\":[" + rows + "]}")
                .getAsJsonObject("orderInfo").getAsJsonObject("transactionOrder").get("orderId").getAsString();
    }

    private static String paid(String token, String address, int... products) throws Exception {
        String id = order(token, address, products.length == 0 ? new int[]{6} : products);
        ServerState.wechatPaid(server, id);
        return id;
    }

    private static String shipped(String token, String address, int... products) throws Exception {
        String id = paid(token, address, products);
        server.ship(id);
        return id;
    }

    private static String received(String token, String address, int... products) throws Exception {
        String id = shipped(token, address, products);
        call("api/transactionOrder/receive", token, "{\"orderId\":\"" + id + "\"}");
        return id;
    }

    /** The server's view of the order, or null when it is no longer listed. */
    private static JsonObject serverOrder(String token, String id) throws Exception {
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
        vp.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return mall.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i).getView().findViewById(R.id.recycler);
    }

    private static String badge(SlidingTabLayout tab, int i) {
        TextView msg = tab.getMsgView(i);
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    /** Status labels of the shown order rows, top to bottom. */
    private static List<String> statuses(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_order_status)).getText().toString());
        return out;
    }

    private static String orderIds(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_orderId)).getText().toString().replace("订单编号：", ""));
        return out.toString();
    }

    private static void toast(String expected) {
        try {
            waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + expected + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }
}
