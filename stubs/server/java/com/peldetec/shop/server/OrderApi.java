// Stand-in for the shop's HTTP API: cart, addresses, freight, orders and their states, payment,
// order reviews.
package com.peldetec.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.peldetec.shop.server.ShopServer.money;
import static com.peldetec.shop.server.ShopServer.o;

/**
 * Registers the order routes on the server, all reading and changing the shared in-memory Shop.
 * Placing an order reads productMapList into items and rejects a client total more than 0.01 off
 * the goods sum. It then prices freight from the seed rules and takes the quantities out of sku
 * stock. closeOverdue closes unpaid orders (status 1) lazily, setting status 3 and returning their
 * stock. Balance payment sets status 2; receiving moves status 7 to 8. Reviews raise each item to
 * 9, then 10, and settle gives the order its lowest item status, never below 8.
 */
class OrderApi {

    /** Unpaid orders close by themselves after this long, as the real shop does. */
    static final long PAY_WINDOW = 30 * 60 * 1000L;

    static void register(ShopServer s) {
        Shop shop = s.shop;

        // ---- cart ----
        s.on("api/shoppingCart/listProductInCart", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.user.cart) {
                JsonObject p = shop.product(c.get("productId").getAsInt());
                JsonObject k = shop.sku(p, c.get("skuId").getAsInt());
                JsonObject product = CatalogueApi.productBean(s, p);
                product.add("customNumber", c.get("productNum"));
                out.add(o("shoppingCart", c, "product", product, "sku", CatalogueApi.sku(s, p, k),
                        "skuValueString", CatalogueApi.skuValues(k), "productImgs", CatalogueApi.images(s, p)));
            }
            return o("shoppingCartList", out);
        });
        s.on("api/shoppingCart/addProductToCart", true, r -> {
            JsonObject p = shop.product(r.num("productId", -1));
            JsonObject k = shop.sku(p, r.num("skuId", -1));
            int num = r.num("productNum", 1);
            if (num <= 0) throw new ShopServer.Fail("商品数量不正确");
            for (JsonObject c : r.user.cart)
                if (c.get("skuId").getAsInt() == k.get("skuId").getAsInt()) {
                    int total = c.get("productNum").getAsInt() + num;
                    if (total > k.get("skuStock").getAsInt()) throw new ShopServer.Fail("库存不足");
                    c.addProperty("productNum", total);
                    return null;
                }
            if (num > k.get("skuStock").getAsInt()) throw new ShopServer.Fail("库存不足");
            r.user.cart.add(0, o("isSelect", false, "shoppingCartId", r.user.row(), "userId", r.user.userId,
                    "productId", p.get("productId"), "skuId", k.get("skuId"), "productNum", num, "addTime", ShopServer.now()));
            return null;
        });
        s.on("api/shoppingCart/deleteProductListInCart", true, r -> {
            if (!CatalogueApi.removeRows(r.user.cart, "shoppingCartId", r.list("shoppingCartIdList")))
                throw new ShopServer.Fail("购物车商品不存在");
            return null;
        });

        // ---- addresses: the default one is listed first ----
        s.on("api/consignee/listConsignee", true, r -> {
            List<JsonObject> list = new ArrayList<>(r.user.addresses);
            list.sort((a, b) -> b.get("isDefault").getAsInt() - a.get("isDefault").getAsInt());
            return o("consigneeList", ShopServer.j(list));
        });
        s.on("api/consignee/addConsignee", true, r -> {
            JsonObject a = address(r, o("consigneeId", (int) ++shop.nextId, "isDefault", 0));
            r.user.addresses.add(a);
            if (r.num("isDefault", 0) == 1 || r.user.addresses.size() == 1) makeDefault(r.user, a);
            return null;
        });
        s.on("api/consignee/editConsignee", true, r -> {
            JsonObject a = address(r, consignee(r.user, r.num("consigneeId", -1)));
            if (r.num("isDefault", a.get("isDefault").getAsInt()) == 1) makeDefault(r.user, a);
            return null;
        });
        s.on("api/consignee/deleteConsignee", true, r -> {
            JsonObject a = consignee(r.user, r.num("consigneeId", -1));
            r.user.addresses.remove(a);
            if (a.get("isDefault").getAsInt() == 1 && !r.user.addresses.isEmpty()) makeDefault(r.user, r.user.addresses.get(0));
            return null;
        });
        s.on("api/consignee/defaultConsignee", true, r -> {
            makeDefault(r.user, consignee(r.user, r.num("consigneeId", -1)));
            return null;
        });

        // ---- freight (no token: the address is found by its id) ----
        s.on("api/transactionOrder/calculateFreight", false, r -> {
            JsonObject a = null;
            for (Shop.User u : shop.users)
                for (JsonObject x : u.addresses) if (x.get("consigneeId").getAsInt() == r.num("consigneeId", -1)) a = x;
            if (a == null) throw new ShopServer.Fail("收货地址不存在");
            Shop.Order draft = new Shop.Order();
            items(s, r, draft, false);
            return o("calculateFreight", freight(shop, draft, a.get("province").getAsString()).doubleValue());
        });

        // ---- orders ----
        s.on("api/transactionOrder/placeOrderNew", true, r -> {
            Shop.Order o = place(s, r);
            String share = r.str("shareUserId");
            o.shareUserId = share == null || share.equals("null") || share.isEmpty() ? null : share;
            return orderNew(o);
        });
        s.on("api/shoppingCart/placeOrderByCartNew", true, r -> {
            List<String> cartIds = r.list("shoppingCartIdList");
            if (cartIds.isEmpty()) throw new ShopServer.Fail("请选择购物车商品");
            for (String id : cartIds) {
                boolean found = false;
                for (JsonObject c : r.user.cart) found |= c.get("shoppingCartId").getAsString().equals(id);
                if (!found) throw new ShopServer.Fail("购物车商品不存在");
            }
            Shop.Order o = place(s, r);
            CatalogueApi.removeRows(r.user.cart, "shoppingCartId", cartIds);
            return orderNew(o);
        });
        s.on("api/transactionOrder/listOrder", true, r -> {
            closeOverdue(shop);
            int status = r.num("orderStatus", 0);
            List<JsonElement> list = new ArrayList<>();
            for (int i = shop.orders.size() - 1; i >= 0; i--) {
                Shop.Order o = shop.orders.get(i);
                if (o.userId == r.user.userId && !o.deleted && (status == 0 || o.status == status))
                    list.add(o("transactionOrder", transactionOrder(o), "orderItems", listItems(o)));
            }
            return o("orderInfoList", ShopServer.page(list, r.num("page", 1), r.num("pageSize", 10)));
        });
        s.on("api/transactionOrder/getOrderById", true, r -> {
            closeOverdue(shop);
            Shop.Order o = shop.order(r.user, r.need("orderId"));
            JsonObject order = transactionOrder(o);
            order.add("orderItemList", items(o));
            return o("order", order);
        });
        s.on("api/transactionOrder/getOrderItemByOrderId", true, r -> o("list", items(shop.order(r.user, r.need("orderId")))));
        s.on("api/transactionOrder/getOrderExpressByOrderItemId", true, r -> {
            String itemId = r.need("orderItemId");
            for (Shop.Order o : shop.orders)
                if (o.userId == r.user.userId && !o.deleted)
                    for (JsonObject it : o.items)
                        if (it.get("newOrderItemId").getAsString().equals(itemId)) return express(o, it);
            throw new ShopServer.Fail("订单商品不存在");
        });
        s.on("api/transactionOrder/cancerOrder", true, r -> {
            closeOverdue(shop);
            Shop.Order o = shop.order(r.user, r.need("orderId"));
            if (o.status != 1) throw new ShopServer.Fail("只有待付款的订单可以取消");
            close(shop, o);
            return null;
        });
        s.on("api/transactionOrder/deleteOverdueOrder", true, r -> {
            closeOverdue(shop);
            Shop.Order o = shop.order(r.user, r.need("orderId"));
            if (o.status != 3) throw new ShopServer.Fail("只有已关闭的订单可以删除");
            o.deleted = true;
            return null;
        });
        s.on("api/transactionOrder/receive", true, r -> {
            Shop.Order o = shop.order(r.user, r.need("orderId"));
            if (o.status != 7) throw new ShopServer.Fail("只有已发货的订单可以确认收货");
            o.status = 8;
            for (JsonObject it : o.items) it.addProperty("evaluateStatus", 8);
            return null;
        });

        // The seller's back office: ships a paid order (not part of the app's API).
        s.on("admin/ship", false, r -> {
            shop.ship(r.need("orderId"));
            return null;
        });

        // ---- payment ----
        s.on("api/pay/getPayTypeNew", true, r -> o("payType", shop.seed.get("payTypes")));
        s.on("api/gameCoinRecord/refreshUser", true, r -> new JsonObject());
        s.on("api/user/queryUserAsset", true, r -> o("rmb", money(r.user.rmb), "atoshi", r.user.atoshi.toPlainString(),
                "btc", r.user.btc.toPlainString(), "eth", r.user.eth.toPlainString(), "usdt", r.user.usdt.toPlainString(),
                "calculatePower", r.user.power.toPlainString()));
        s.on("api/transactionOrder/checkIfOrderPay", true, r -> {
            Shop.Order o = shop.order(r.user, r.need("orderId"));
            if (o.status == 1 || o.status == 3) throw new ShopServer.Fail("订单未支付");
            return o("orderAmount", money(o.amount()), "awardAtoshiNumber", o.award.toPlainString(),
                    "calculatePower", o.power.toPlainString(), "payStatus", 1);
        });
        // Third-party payments: the order string / prepay data is made here, the payment itself never completes.
        s.on("api/alipay/alipayPrePayForIosShop", true, r -> aliPay(unpaid(shop, r)));
        s.on("api/transactionOrder/wechatPrePay", true, r -> wechatPay(shop, unpaid(shop, r).orderId));
        // Balance payment: real-name verified, trade password checked just before, enough balance.
        s.on("api/atoshiPay/shopPay", true, r -> {
            Shop.Order o = unpaid(shop, r);
            Shop.User u = r.user;
            if (u.realNameStatus != 3) throw new ShopServer.Fail("请先完成实名认证");
            if (u.traderPassword == null) throw new ShopServer.Fail("请先设置交易密码");
            if (!u.pinChecked) throw new ShopServer.Fail("请先验证交易密码");
            if (r.dec("amount").compareTo(o.amount()) != 0) throw new ShopServer.Fail("支付金额与订单金额不符");
            if (u.rmb.compareTo(o.amount()) < 0) throw new ShopServer.Fail("余额不足");
            u.pinChecked = false;
            u.rmb = u.rmb.subtract(o.amount());
            shop.flow(u, "商城购物", 2, o.amount());
            paid(shop, o);
            return o("orderAmount", money(o.amount()), "totalAtoshiAward", o.award.toPlainString(),
                    "totalCalculatePower", o.power.toPlainString());
        });

        // ---- reviews of received items ----
        ShopServer.Handler write = r -> {
            Shop.Order o = shop.order(r.user, r.need("orderId"));
            JsonObject it = item(o, r.need("newOrderItemId"));
            if (o.status < 8 || it.get("evaluateStatus").getAsInt() != 8) throw new ShopServer.Fail("该商品不能评价");
            int stars = r.num("integral", 0);
            if (stars < 1 || stars > 5) throw new ShopServer.Fail("请给商品评分");
            String text = r.need("evaluate");
            String id = "E" + (++shop.nextId);
            shop.reviews.add(o("evaluateId", id, "productId", it.get("productId"), "userId", r.user.userId,
                    "userName", r.user.userName, "userHead", r.user.userHead, "productAttrValue", it.get("productAttrValue"),
                    "evaluate", text, "integral", stars, "anonymity", r.num("anonymity", 0), "createTime", ShopServer.now(),
                    "evaluateImgList", ShopServer.j(r.list("imgList"))));
            it.addProperty("evaluateStatus", 9);
            it.addProperty("evaluateId", id);
            settle(o);
            return null;
        };
        s.on("api/productEvaluate/addProductEvaluate", true, write);
        s.on("api/product/addProductEvaluate", true, write);
        s.on("api/productEvaluate/addEvaluate", true, r -> {
            String id = r.need("evaluateId");
            for (Shop.Order o : shop.orders)
                if (o.userId == r.user.userId)
                    for (JsonObject it : o.items)
                        if (id.equals(CatalogueApi.str(it, "evaluateId"))) {
                            if (it.get("evaluateStatus").getAsInt() != 9) throw new ShopServer.Fail("已追加过评价");
                            for (JsonObject e : shop.reviews)
                                if (e.get("evaluateId").getAsString().equals(id)) {
                                    e.addProperty("addEvaluate", r.need("evaluate"));
                                    e.addProperty("addEvaluateTime", ShopServer.now());
                                    e.addProperty("addEvaluateDays", days(e.get("createTime").getAsString()));
                                    e.add("addEvaluateImgList", ShopServer.j(r.list("imgList")));
                                }
                            it.addProperty("evaluateStatus", 10);
                            settle(o);
                            return null;
                        }
            throw new ShopServer.Fail("评价不存在");
        });
    }

    /** Whole days since a "yyyy-MM-dd HH:mm:ss" time (the follow-up review shows "N天后追评"). */
    private static int days(String since) {
        try {
            return (int) ((System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(since).getTime()) / 86400000L);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static JsonObject address(ShopServer.Req r, JsonObject a) {
        String mobile = r.need("consigneeMobile");
        if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail("手机号格式不正确");
        a.addProperty("consigneeName", r.need("consigneeName"));
        a.addProperty("consigneeMobile", mobile);
        a.addProperty("province", r.need("province"));
        a.addProperty("city", r.need("city"));
        a.addProperty("area", r.need("area"));
        a.addProperty("addressDetail", r.need("addressDetail"));
        return a;
    }

    private static JsonObject consignee(Shop.User u, int id) {
        for (JsonObject a : u.addresses) if (a.get("consigneeId").getAsInt() == id) return a;
        throw new ShopServer.Fail("收货地址不存在");
    }

    private static void makeDefault(Shop.User u, JsonObject a) {
        for (JsonObject x : u.addresses) x.addProperty("isDefault", x == a ? 1 : 0);
    }

    /** Reads productMapList into the order's items (checking skus and, when placing, stock). */
    private static void items(ShopServer s, ShopServer.Req r, Shop.Order o, boolean place) {
        JsonElement list = r.body.get("productMapList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ShopServer.Fail("请选择商品");
        for (JsonElement e : list.getAsJsonArray()) {
            ShopServer.Req row = new ShopServer.Req();
            row.body = e.getAsJsonObject();
            JsonObject p = s.shop.product(row.num("productId", -1));
            JsonObject k = s.shop.sku(p, row.num("skuId", -1));
            int num = row.num("productNum", 0);
            if (num <= 0) throw new ShopServer.Fail("商品数量不正确");
            if (place && num > k.get("skuStock").getAsInt()) throw new ShopServer.Fail(p.get("productName").getAsString() + "库存不足");
            BigDecimal price = k.get("skuPrice").getAsBigDecimal(), n = new BigDecimal(num);
            // givenAtoshi is a ratio of the price: givenAtoshi × price × quantity ÷ rate, as the app shows it.
            BigDecimal atoshi = k.get("givenAtoshi").getAsBigDecimal().multiply(price).multiply(n)
                    .divide(s.shop.seed.get("atoshiPrice").getAsBigDecimal(), 3, RoundingMode.HALF_UP), power = k.get("givenCalculatePower").getAsBigDecimal().multiply(n);
            o.goods = o.goods.add(price.multiply(n));
            o.award = o.award.add(atoshi);
            o.power = o.power.add(power);
            o.items.add(o("newOrderItemId", String.valueOf(++s.shop.nextId), "productId", p.get("productId").getAsInt(),
                    "skuId", k.get("skuId").getAsInt(), "productName", p.get("productName"), "productImg", s.img(CatalogueApi.image(p)),
                    "productAttrValue", CatalogueApi.skuValues(k), "productNum", num, "skuPrice", money(price),
                    "productPrice", p.get("productPrice"), "itemGivenAtoshi", atoshi.toPlainString(),
                    "itemGivenCalculate", power.toPlainString(), "evaluateStatus", 0, "evaluateId", null));
        }
    }

    /** Base freight plus a little per extra piece, free above the threshold, extra for remote provinces. */
    private static BigDecimal freight(Shop shop, Shop.Order o, String province) {
        JsonObject rule = shop.seed.getAsJsonObject("freight");
        int pieces = 0;
        for (JsonObject it : o.items) pieces += it.get("productNum").getAsInt();
        BigDecimal f = o.goods.compareTo(rule.get("freeOver").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO
                : rule.get("base").getAsBigDecimal().add(rule.get("perExtraItem").getAsBigDecimal().multiply(new BigDecimal(pieces - 1)));
        for (JsonElement p : rule.getAsJsonArray("remoteProvinces"))
            if (p.getAsString().equals(province)) f = f.add(rule.get("remoteExtra").getAsBigDecimal());
        return f.setScale(2);
    }

    private static Shop.Order place(ShopServer s, ShopServer.Req r) {
        Shop shop = s.shop;
        JsonObject a = consignee(r.user, r.num("consigneeId", -1));
        Shop.Order o = new Shop.Order();
        items(s, r, o, true);
        String total = r.str("totalPrice");
        if (total != null && new BigDecimal(total).subtract(o.goods).abs().compareTo(new BigDecimal("0.01")) > 0)
            throw new ShopServer.Fail("商品价格已变动，请重新下单");
        o.orderId = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + ShopServer.digits(4);
        o.userId = r.user.userId;
        o.time = System.currentTimeMillis();
        o.remarks = r.str("remarks");
        o.consigneeName = a.get("consigneeName").getAsString();
        o.consigneeMobile = a.get("consigneeMobile").getAsString();
        o.province = a.get("province").getAsString();
        o.consigneeAddress = o.province + a.get("city").getAsString() + a.get("area").getAsString() + a.get("addressDetail").getAsString();
        o.freight = freight(shop, o, o.province);
        for (JsonObject it : o.items) stock(shop, it, -it.get("productNum").getAsInt());
        shop.orders.add(o);
        return o;
    }

    private static void stock(Shop shop, JsonObject item, int delta) {
        JsonObject k = shop.sku(shop.product(item.get("productId").getAsInt()), item.get("skuId").getAsInt());
        k.addProperty("skuStock", k.get("skuStock").getAsInt() + delta);
    }

    private static void close(Shop shop, Shop.Order o) {
        o.status = 3;
        for (JsonObject it : o.items) stock(shop, it, it.get("productNum").getAsInt());
    }

    static void closeOverdue(Shop shop) {
        for (Shop.Order o : shop.orders)
            if (o.status == 1 && System.currentTimeMillis() - o.time > PAY_WINDOW) close(shop, o);
    }

    private static Shop.Order unpaid(Shop shop, ShopServer.Req r) {
        closeOverdue(shop);
        Shop.Order o = shop.order(r.user, r.need("orderId"));
        if (o.status != 1) throw new ShopServer.Fail(o.status == 3 ? "订单已关闭" : "订单已支付");
        return o;
    }

    /** Marks the order paid: the buyer gets the gift atoshi and power, and a notice. */
    static void paid(Shop shop, Shop.Order o) {
        o.status = 2;
        o.payTime = System.currentTimeMillis();
        Shop.User u = shop.byId(o.userId);
        u.atoshi = u.atoshi.add(o.award);
        u.power = u.power.add(o.power);
        shop.flow(u, "购物赠送原石", 1, o.award);
        shop.notify(u, "订单" + o.orderId + "支付成功，赠送原石" + o.award.toPlainString());
    }

    static JsonObject aliPay(Shop.Order o) {
        return o("data", "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + o.orderId
                + "\",\"total_amount\":\"" + money(o.amount()) + "\",\"subject\":\"原石商城订单\"}", java.nio.charset.StandardCharsets.UTF_8) + "&method=alipay.trade.app.pay&sign=stand-in",
                "chargeId", o.orderId);
    }

    static JsonObject wechatPay(Shop shop, String ref) {
        // appId and partnerId are fixed values, and prepayId is random digits rather than an id
        // issued by WeChat Pay. sign is a literal string, not the signature over these fields that
        // WeChat Pay checks.
        return o("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", "wx" + ShopServer.digits(20),
                "packageValue", "Sign=WXPay", "nonceStr", ShopServer.digits(16), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "stand-in", "chargeId", ref);
    }

    private static JsonObject item(Shop.Order o, String itemId) {
        for (JsonObject it : o.items) if (it.get("newOrderItemId").getAsString().equals(itemId)) return it;
        throw new ShopServer.Fail("订单商品不存在");
    }

    /** Order status follows its items' reviews: 9 when all reviewed, 10 when all followed up. */
    private static void settle(Shop.Order o) {
        int min = 10;
        for (JsonObject it : o.items) min = Math.min(min, it.get("evaluateStatus").getAsInt());
        o.status = Math.max(min, 8);
    }

    private static JsonObject orderNew(Shop.Order o) {
        return o("orderInfo", o("transactionOrder", transactionOrder(o)));
    }

    /** TransactionOrderBean / OrderDetail.OrderBean without the items. */
    static JsonObject transactionOrder(Shop.Order o) {
        return o("orderId", o.orderId, "orderStatus", o.status, "orderType", 2, "orderAmount", money(o.amount()),
                "goodsAmount", money(o.goods), "freightMount", o.freight.signum() == 0 ? "0" : money(o.freight), "discountAmount", 0,
                "totalAtoshiAward", o.award.toPlainString(), "totalCalculatePower", o.power.toPlainString(),
                "payDiscountAtoshi", "", "payDiscountAtoshiText", "", "orderTimeStamp", o.time, "orderTime", o.time,
                "remarks", o.remarks, "consigneeName", o.consigneeName, "consigneeMobile", o.consigneeMobile,
                "consigneeAddress", o.consigneeAddress);
    }

    /** OrderDetail / OrderItem rows: the stored items with their order id. */
    private static JsonArray items(Shop.Order o) {
        JsonArray out = new JsonArray();
        for (JsonObject it : o.items) {
            JsonObject x = it.deepCopy();
            x.addProperty("orderId", o.orderId);
            out.add(x);
        }
        return out;
    }

    /** OrderListNew rows: {newOrderItem, orderItem, product}. */
    private static JsonArray listItems(Shop.Order o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items(o)) {
            JsonObject it = e.getAsJsonObject();
            out.add(o("newOrderItem", it, "orderItem", o("productNum", it.get("productNum"), "awardAtoshiAmount", it.get("itemGivenAtoshi"),
                    "itemCalculatePower", it.get("itemGivenCalculate")), "product", o("productId", it.get("productId"),
                    "productName", it.get("productName"), "productImg", it.get("productImg"), "productPrice", it.get("productPrice"))));
        }
        return out;
    }

    /** Express: tracking steps computed from the time the order was shipped. */
    private static JsonObject express(Shop.Order o, JsonObject it) {
        List<JsonObject> steps = new ArrayList<>();
        if (o.shipTime > 0) {
            long hours = (System.currentTimeMillis() - o.shipTime) / 3600000L;
            steps.add(o("time", ShopServer.time(o.shipTime), "text", "【发货】商家已发货，顺丰快递已揽收"));
            if (hours >= 1) steps.add(o("time", ShopServer.time(o.shipTime + 3600000L), "text", "【运输中】快件已到达转运中心"));
            if (o.status >= 8) steps.add(o("time", ShopServer.now(), "text", "【已签收】" + o.consigneeName + "已签收"));
            Collections.reverse(steps);
        }
        return o("expressCompany", o.shipTime > 0 ? "顺丰速运" : "", "expressNumber", o.expressNumber, "expressPhone", "95338",
                "productImg", it.get("productImg"), "productName", it.get("productName"),
                "status", o.shipTime > 0 ? 2 : 1, "list", ShopServer.j(steps));
    }
}
