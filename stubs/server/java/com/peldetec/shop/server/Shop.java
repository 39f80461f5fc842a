// Stand-in for the shop's HTTP API: the in-memory state of the stand-in server (users, sessions,
// catalogue, orders ...), seeded from shop-seed.json.
package com.peldetec.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.peldetec.shop.server.ShopServer.o;

class Shop {

    static class User {
        long userId;
        String account, password, userName, userHead, inviteCode, wechatId, alipayAccount = "", bankCardNumber = "";
        Long inviterId;
        /** When the user registered (0 for the seeded users). */
        long registerTime;
        BigDecimal rmb = BigDecimal.ZERO, atoshi = BigDecimal.ZERO, btc = BigDecimal.ZERO, eth = BigDecimal.ZERO,
                usdt = BigDecimal.ZERO, power = BigDecimal.ZERO;
        /** 0 not verified, 2 checking, 3 verified, 4 refused. */
        int realNameStatus;
        boolean realNameFeePaid;
        String realName, papersNum, photoFront, photoBack, photoHold;
        int papersType;
        String traderPassword;
        /** Set by a right trade password, used up by the next balance payment. */
        boolean pinChecked;
        int hideMobile, hideWechat, hideName;
        String openId, wechatNickName, wechatHead;
        int nextRow = 1;
        final List<JsonObject> cart = new ArrayList<>(), favs = new ArrayList<>(), history = new ArrayList<>(),
                addresses = new ArrayList<>(), flows = new ArrayList<>(), notices = new ArrayList<>(),
                wishes = new ArrayList<>(), redSent = new ArrayList<>(), redGot = new ArrayList<>(),
                exchanges = new ArrayList<>();
        final Map<Long, JsonObject> inviteeRemarks = new HashMap<>();
        JsonObject inviterRemark;

        int row() {
            return nextRow++;
        }
    }

    final JsonObject seed;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Last code sent to each account; accounts whose code was checked (for register / reset). */
    final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> publicWishes = new ArrayList<>();
    final Map<String, JsonObject> redPackets = new HashMap<>();
    /** Withdrawal fee orders by chargeId: userId, amount, paid. */
    final Map<String, JsonObject> charges = new HashMap<>();
    long nextId = 1000;

    Shop() {
        seed = JsonParser.parseReader(ShopServer.seed()).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("productId").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = new User();
            u.userId = s.get("userId").getAsLong();
            u.account = s.get("account").getAsString();
            u.password = s.get("password").getAsString();
            u.userName = s.get("userName").getAsString();
            u.userHead = s.get("userHead").getAsString();
            u.inviteCode = s.get("inviteCode").getAsString();
            u.inviterId = s.has("inviterId") ? s.get("inviterId").getAsLong() : null;
            u.wechatId = CatalogueApi.str(s, "wechatId");
            u.rmb = s.get("rmb").getAsBigDecimal();
            u.atoshi = s.get("atoshi").getAsBigDecimal();
            u.btc = s.get("btc").getAsBigDecimal();
            u.eth = s.get("eth").getAsBigDecimal();
            u.usdt = s.get("usdt").getAsBigDecimal();
            u.realNameStatus = s.get("realNameStatus").getAsInt();
            u.realNameFeePaid = u.realNameStatus == 3;
            if (s.has("realName")) {
                u.realName = s.get("realName").getAsString();
                u.papersNum = s.get("papersNum").getAsString();
                u.papersType = 1;
            }
            u.traderPassword = s.has("traderPassword") ? s.get("traderPassword").getAsString() : null;
            for (JsonElement a : s.getAsJsonArray("addresses")) {
                JsonObject addr = a.getAsJsonObject().deepCopy();
                addr.addProperty("consigneeId", (int) ++nextId);
                u.addresses.add(addr);
            }
            users.add(u);
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("evaluateId", "E" + ++nextId);
            reviews.add(v);
        }
        for (JsonElement e : seed.getAsJsonArray("wishes")) publicWishes.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("personalNotices")) {
            JsonObject n = e.getAsJsonObject();
            User u = byId(n.get("userId").getAsLong());
            u.notices.add(o("userNoticeId", (int) ++nextId, "content", n.get("content").getAsString(),
                    "addTimeStamp", System.currentTimeMillis(), "status", 0));
        }
    }

    // ---- users ----

    User byAccount(String account) {
        for (User u : users) if (u.account.equalsIgnoreCase(account)) return u;
        return null;
    }

    User byId(long id) {
        for (User u : users) if (u.userId == id) return u;
        return null;
    }

    User byInviteCode(String code) {
        for (User u : users) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    List<User> invitees(long userId) {
        List<User> out = new ArrayList<>();
        for (User u : users) if (u.inviterId != null && u.inviterId == userId) out.add(u);
        return out;
    }

    String login(User u) {
        String token = Long.toHexString(ShopServer.RANDOM.nextLong()) + Long.toHexString(ShopServer.RANDOM.nextLong());
        tokens.put(token, u);
        return token;
    }

    /** Sends a random 6-digit code to a phone or e-mail account (printed to the console). */
    void sendCode(String account) {
        String code = ShopServer.digits(6);
        codes.put(account, code);
        verified.remove(account);
        System.out.println("[sms] " + account + " " + code);
    }

    void checkCode(String account, String code) {
        if (code == null || !code.equals(codes.get(account))) throw new ShopServer.Fail("验证码错误");
    }

    /** Adds a line to the user's money flow (transactionFlow). rollType 1 = in, 2 = out. */
    void flow(User u, String type, int rollType, BigDecimal amount) {
        u.flows.add(0, o("transactionFlowId", u.row(), "transactionType", type, "rollType", rollType,
                "transactionAmount", amount.toPlainString(), "addTimeStamp", System.currentTimeMillis()));
    }

    /** A personal notice for the user (message centre). */
    void notify(User u, String content) {
        u.notices.add(0, o("userNoticeId", (int) ++nextId, "content", content, "addTimeStamp", System.currentTimeMillis(), "status", 0));
    }

    // ---- catalogue ----

    JsonObject product(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw new ShopServer.Fail("商品不存在");
        return p;
    }

    JsonObject sku(JsonObject p, int skuId) {
        for (JsonElement e : p.getAsJsonArray("skus"))
            if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) return e.getAsJsonObject();
        throw new ShopServer.Fail("商品规格不存在");
    }

    /** The category ids at or below the given one. */
    Set<Integer> classesUnder(int classId) {
        Set<Integer> out = new HashSet<>();
        collect(seed.getAsJsonArray("categories"), classId, false, out);
        return out;
    }

    private void collect(JsonArray level, int classId, boolean inside, Set<Integer> out) {
        if (level == null) return;
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || c.get("productClassId").getAsInt() == classId;
            if (in) out.add(c.get("productClassId").getAsInt());
            collect(c.getAsJsonArray("next"), classId, in, out);
        }
    }

    // ---- orders ----

    static class Order {
        String orderId, remarks, shareUserId, consigneeName, consigneeMobile, consigneeAddress, province;
        long userId, time, payTime;
        /** 1 unpaid, 2 paid (to send), 3 closed, 7 shipped, 8 received (to review), 9 reviewed, 10 follow-up reviewed. */
        int status = 1;
        BigDecimal goods = BigDecimal.ZERO, freight = BigDecimal.ZERO, award = BigDecimal.ZERO, power = BigDecimal.ZERO;
        boolean deleted;
        String expressNumber;
        long shipTime;
        final List<JsonObject> items = new ArrayList<>();

        BigDecimal amount() {
            return goods.add(freight);
        }
    }

    Order order(User u, String orderId) {
        for (Order o : orders) if (o.orderId.equals(orderId) && o.userId == u.userId && !o.deleted) return o;
        throw new ShopServer.Fail("订单不存在");
    }

    synchronized void ship(String orderId) {
        for (Order o : orders)
            if (o.orderId.equals(orderId)) {
                if (o.status != 2) throw new ShopServer.Fail("订单不是待发货状态");
                o.status = 7;
                o.shipTime = System.currentTimeMillis();
                o.expressNumber = "SF" + ShopServer.digits(12);
                notify(byId(o.userId), "您的订单" + orderId + "已发货，快递单号" + o.expressNumber);
                return;
            }
        throw new ShopServer.Fail("订单不存在");
    }
}
