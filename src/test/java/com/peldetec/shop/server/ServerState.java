package com.peldetec.shop.server;

/** Lets tests change the stand-in server's state the way its back office would. */
public class ServerState {
    public static void setVersion(ShopServer server, String version) {
        server.shop.seed.getAsJsonObject("version").addProperty("version", version);
    }

    /** The back office has verified the account's real name. */
    public static void setRealName(ShopServer server, String account, String realName) {
        Shop.User u = server.shop.byAccount(account);
        u.realName = realName;
        u.realNameStatus = 3;
    }

    public static void setBalance(ShopServer server, String account, String rmb) {
        server.shop.byAccount(account).rmb = new java.math.BigDecimal(rmb);
    }

    /** Lists copies of product 2 ("上架商品 n", category 112) until the catalogue holds count products. */
    public static void ensureProducts(ShopServer server, int count) {
        while (server.shop.products.size() < count) {
            addProduct(server);
        }
    }

    /** Lists a copy of product 2 named "上架商品 n" (category 112); returns its id. */
    public static int addProduct(ShopServer server) {
        int id = (int) ++server.shop.nextId;
        com.google.gson.JsonObject p = server.shop.product(2).deepCopy();
        p.addProperty("productId", id);
        p.addProperty("productName", "上架商品 " + id);
        p.addProperty("productAd", "新品上架");
        p.getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("skuId", id * 100 + 1);
        server.shop.products.put(id, p);
        return id;
    }

    public static int productCount(ShopServer server) {
        return server.shop.products.size();
    }

    /** Adds count plain five-star reviews of the product by a buyer named name. */
    public static void addReviews(ShopServer server, int productId, String name, int count) {
        for (int i = 0; i < count; i++) {
            server.shop.reviews.add(ShopServer.o("evaluateId", "E" + ++server.shop.nextId, "productId", productId, "userId", 10001,
                    "userName", name, "productAttrValue", "默认", "evaluate", name + "的评价 " + i, "integral", 5,
                    "createTime", "2026-12-02 10:00:00"));
        }
    }

    /** WeChat's pay notice for a shop order has reached the server: the order is paid. */
    public static void wechatPaid(ShopServer server, String orderId) {
        for (Shop.Order o : server.shop.orders) if (o.orderId.equals(orderId)) OrderApi.paid(server.shop, o);
    }

    /** The back office credits a wallet: coin is atoshi, btc, eth or usdt. */
    public static void setCoinBalance(ShopServer server, String account, String coin, String amount) {
        Shop.User u = server.shop.byAccount(account);
        java.math.BigDecimal v = new java.math.BigDecimal(amount);
        if (coin.equals("atoshi")) u.atoshi = v;
        else if (coin.equals("btc")) u.btc = v;
        else if (coin.equals("eth")) u.eth = v;
        else u.usdt = v;
    }

    /** Alipay / WeChat report the account's withdrawal fee orders paid (tests only: the stand-ins never pay). */
    public static void payCharges(ShopServer server, String account) {
        long userId = server.shop.byAccount(account).userId;
        for (com.google.gson.JsonObject c : server.shop.charges.values())
            if (c.get("userId").getAsLong() == userId) c.addProperty("paid", true);
    }

    /** Alipay / WeChat report the account's RMB red packets paid (tests only): they are handed out. */
    public static void payRedPackets(ShopServer server, String account) {
        Shop.User u = server.shop.byAccount(account);
        for (com.google.gson.JsonObject red : server.shop.redPackets.values())
            if (red.get("sendUserId").getAsString().equals(String.valueOf(u.userId)) && red.get("status").getAsInt() == 0) {
                red.addProperty("status", 1);
                u.redSent.add(0, red);
            }
    }

    /** The account has passed real-name verification (ID card papersNum) and set the trade password pin. */
    public static void readyToPayFromBalance(ShopServer server, String account, String papersNum, String pin) {
        setRealName(server, account, "张三");
        server.shop.byAccount(account).papersNum = papersNum;
        server.shop.byAccount(account).traderPassword = pin;
    }

    /** Alipay / WeChat report the account's real-name fee paid (tests only: the stand-ins never pay). */
    public static void payRealNameFee(ShopServer server, String account) {
        server.shop.byAccount(account).realNameFeePaid = true;
    }

    /** The order was placed minutes ago (unpaid orders close after the pay window). */
    public static void ageOrder(ShopServer server, String orderId, int minutes) {
        for (Shop.Order o : server.shop.orders) if (o.orderId.equals(orderId)) o.time -= minutes * 60_000L;
    }
}
