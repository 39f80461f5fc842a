// Stand-in for the shop's HTTP API: catalogue endpoints (version, banners, rate, product lists,
// categories, search, detail and skus, favourites, browsing history, reviews).
package com.peldetec.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import static com.peldetec.shop.server.ShopServer.o;

class CatalogueApi {

    static void register(ShopServer s) {
        Shop shop = s.shop;

        s.on("api/version/query", false, r -> {
            JsonObject v = shop.seed.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadUrl", s.img(v.get("downloadUrl").getAsString()));
            return o("version", v);
        });
        s.on("api/version/code", false, r -> o("version", shop.seed.getAsJsonObject("version").get("version")));
        s.on("api/banner/getNewShopBannerList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : shop.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("bannerImg", s.img(b.get("bannerImg").getAsString()));
                out.add(b);
            }
            return o("bannerList", out);
        });
        s.on("api/atoshiPrice/getAtoshiPrice", false, r -> o("price", shop.seed.get("atoshiPrice").getAsDouble()));

        s.on("api/product/newShopListProductNew", false, r -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject p : shop.products.values()) all.add(listItem(s, p));
            return o("product", ShopServer.page(all, r.num("page", 1), r.num("pageSize", 20)));
        });
        s.on("api/product/newShoplistProductByClass", false, r -> {
            Set<Integer> classes = shop.classesUnder(r.num("classId", -1));
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject p : shop.products.values())
                if (classes.contains(p.get("classId").getAsInt())) all.add(listItem(s, p));
            return o("product", ShopServer.page(all, r.num("page", 1), r.num("pageSize", 10)));
        });
        s.on("api/productClass/listProductClass", false, r -> {
            int parent = r.num("productClassId", 0);
            return o("category", categories(s, shop.seed.getAsJsonArray("categories"), 0, parent));
        });
        // Every word of the keyword must occur in the name, advert or category name.
        s.on("api/esProduct/newShopMatchQuery", false, r -> {
            String[] words = r.need("name").toLowerCase().split("\\s+");
            JsonArray out = new JsonArray();
            for (JsonObject p : shop.products.values()) {
                String text = (p.get("productName").getAsString() + " " + p.get("productAd").getAsString() + " "
                        + className(shop.seed.getAsJsonArray("categories"), p.get("classId").getAsInt())).toLowerCase();
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (all) out.add(listItem(s, p));
            }
            return o("productMapList", out);
        });

        s.on("api/product/queryProductNew", false, r -> product(s, shop.product(r.num("productId", -1))));
        s.on("api/product/queryProductForAndroid", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : shop.product(r.num("productId", -1)).getAsJsonArray("description")) {
                JsonObject d = e.getAsJsonObject();
                out.add(o("type", d.get("type"), "productDescription", str(d, "productDescription"),
                        "productImgUrl", s.img(str(d, "productImgUrl")), "productUrl", str(d, "productUrl"),
                        "productVideoUrl", s.img(str(d, "productVideoUrl")), "productVideoImgUrl", s.img(str(d, "productVideoImgUrl"))));
            }
            return o("productDescriptionList", out);
        });
        s.on("api/inviteRecord/getProductShareUrl", true, r -> {
            JsonObject p = shop.product(r.num("productId", -1));
            // The product link that the app's GuideActivity opens (see the manifest).
            return o("url", "peldetecshop://shop/commodity?productId=" + p.get("productId").getAsInt() + "&userId=" + r.user.userId);
        });

        // ---- favourites ----
        s.on("api/collectShop/addProductToCollect", true, r -> {
            int productId = shop.product(r.num("productId", -1)).get("productId").getAsInt();
            if (fav(r.user, productId) != null) throw new ShopServer.Fail("已收藏该商品");
            r.user.favs.add(0, o("collectShopId", r.user.row(), "userId", r.user.userId, "productId", productId, "addTime", ShopServer.now()));
            return null;
        });
        s.on("api/collectShop/delProductFromCollect", true, r -> {
            if (!removeRows(r.user.favs, "collectShopId", java.util.Collections.singletonList(r.need("collectShopId"))))
                throw new ShopServer.Fail("收藏不存在");
            return null;
        });
        s.on("api/collectShop/delProductListFromCollect", true, r -> {
            if (!removeRows(r.user.favs, "collectShopId", r.list("collectShopIdList"))) throw new ShopServer.Fail("收藏不存在");
            return null;
        });
        s.on("api/collectShop/listCollectShop", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : r.user.favs) {
                JsonObject p = shop.product(f.get("productId").getAsInt());
                JsonArray skus = new JsonArray();
                for (JsonElement k : p.getAsJsonArray("skus")) skus.add(sku(s, p, k.getAsJsonObject()));
                out.add(o("collectShop", f, "product", productBean(s, p), "skuList", skus, "productImgs", images(s, p)));
            }
            return o("collectShopList", out);
        });
        s.on("api/collectShop/isExist", true, r -> {
            JsonObject f = fav(r.user, r.num("productId", -1));
            return o("exist", f != null, "collectShopId", f == null ? 0 : f.get("collectShopId").getAsInt());
        });

        // ---- browsing history: one row per product and day, newest first ----
        s.on("api/browsingHistory/addBrowsingHistory", true, r -> {
            JsonObject p = shop.product(r.num("productId", -1));
            long now = System.currentTimeMillis();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
            for (Iterator<JsonObject> it = r.user.history.iterator(); it.hasNext(); ) {
                JsonObject h = it.next();
                if (h.get("productId").getAsInt() == p.get("productId").getAsInt() && h.get("day").getAsString().equals(day)) it.remove();
            }
            r.user.history.add(0, o("browsingId", r.user.row(), "productId", p.get("productId").getAsInt(), "time", now, "day", day));
            return null;
        });
        s.on("api/browsingHistory/removeBrowsingHistory", true, r -> {
            // Ids that name no record (such as the date rows of a select-all) are skipped.
            List<String> ids = r.list("browsingIds");
            if (!r.user.history.removeIf(h -> ids.contains(h.get("browsingId").getAsString()))) throw new ShopServer.Fail("记录不存在");
            return null;
        });
        s.on("api/browsingHistory/getBHAndroid", true, r -> {
            JsonArray out = new JsonArray();
            String day = null;
            for (JsonObject h : r.user.history) {
                if (!h.get("day").getAsString().equals(day)) {
                    day = h.get("day").getAsString();
                    out.add(o("type", 1, "browsingHistoryDate", day, "checkStatus", 0));
                }
                JsonObject p = shop.product(h.get("productId").getAsInt());
                long t = h.get("time").getAsLong();
                out.add(o("type", 0, "browsingId", h.get("browsingId").getAsString(), "userId", String.valueOf(r.user.userId),
                        "productId", p.get("productId").getAsString(), "productName", p.get("productName"),
                        "productPrice", p.get("productPrice"), "productImg", s.img(image(p)),
                        "atoshiGiftRatio", p.get("atoshiGiftRatio").getAsDouble(), "givenCalculatePower", p.get("givenCalculatePower"),
                        "skuType", p.get("skuType"), "browsingHistoryDate", day, "browsingTime", ShopServer.time(t),
                        "browsingTimeMilliSecond", String.valueOf(t), "checkStatus", 0));
            }
            return o("dateBrowsingHistoryList", out);
        });
        // History count plus the order badges of the Me tab.
        s.on("api/browsingHistory/count", true, r -> {
            int pay = 0, send = 0, receive = 0, review = 0;
            for (Shop.Order o : shop.orders) {
                if (o.userId != r.user.userId || o.deleted) continue;
                if (o.status == 1) pay++;
                if (o.status == 2) send++;
                if (o.status == 7) receive++;
                if (o.status == 8) review++;
            }
            return o("count", r.user.history.size(), "waitPayCount", pay, "waitSendCount", send,
                    "waitReceiveCount", receive, "waitEvaluateCount", review);
        });

        // ---- reviews: queryCondition 0 all, 1 newest first, 2 with pictures, 3 with follow-up ----
        s.on("api/productEvaluate/getEvaluateByProId", true, r -> {
            int productId = r.num("productId", -1);
            int cond = r.num("queryCondition", 0);
            List<JsonElement> list = new ArrayList<>();
            int withImg = 0, withAdd = 0;
            for (JsonObject e : shop.reviews) {
                if (e.get("productId").getAsInt() != productId) continue;
                JsonObject v = review(s, e);
                boolean img = v.get("haveImg").getAsInt() == 1, add = v.get("haveAddEvaluate").getAsInt() == 1;
                if (img) withImg++;
                if (add) withAdd++;
                if (cond == 2 && !img || cond == 3 && !add) continue;
                list.add(v);
            }
            if (cond == 1) list.sort((a, b) -> b.getAsJsonObject().get("createTime").getAsString()
                    .compareTo(a.getAsJsonObject().get("createTime").getAsString()));
            JsonObject page = ShopServer.page(list, r.num("pageNum", 1), r.num("pageSize", 20));
            page.addProperty("haveImgCount", withImg);
            page.addProperty("haveAddEvaluateCount", withAdd);
            return o("evaluateList", page);
        });
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String image(JsonObject p) {
        return p.getAsJsonArray("images").get(0).getAsString();
    }

    private static JsonObject fav(Shop.User u, int productId) {
        for (JsonObject f : u.favs) if (f.get("productId").getAsInt() == productId) return f;
        return null;
    }

    /** Removes the rows whose idKey is in ids; false when one of the ids is not there. */
    static boolean removeRows(List<JsonObject> rows, String idKey, List<String> ids) {
        if (ids.isEmpty()) return false;
        for (String id : ids) {
            boolean found = false;
            for (JsonObject row : rows) found |= row.get(idKey).getAsString().equals(id);
            if (!found) return false;
        }
        rows.removeIf(row -> ids.contains(row.get(idKey).getAsString()));
        return true;
    }

    /** Product.ProductBean (and the product part of every list). */
    static JsonObject productBean(ShopServer s, JsonObject p) {
        int stock = 0;
        for (JsonElement k : p.getAsJsonArray("skus")) stock += k.getAsJsonObject().get("skuStock").getAsInt();
        return o("productId", p.get("productId"), "productName", p.get("productName"), "productType", "1",
                "productAd", p.get("productAd"), "productImg", s.img(image(p)), "productDescription", p.get("productAd"),
                "productStock", stock, "productPrice", p.get("productPrice"), "productActivityPrice", p.get("productActivityPrice"),
                "atoshiGiftRatio", p.get("atoshiGiftRatio"), "givenCalculatePower", p.get("givenCalculatePower"),
                "status", 1, "sort", p.get("productId"), "productSortId", p.get("classId"), "customNumber", 1);
    }

    static JsonArray images(ShopServer s, JsonObject p) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("images")) {
            String url = s.img(e.getAsString());
            out.add(o("productImgId", p.get("productId").getAsInt() * 10 + i++, "productId", p.get("productId"),
                    "productImg", url, "productImgUrl", url, "addTime", "2026-11-01 00:00:00"));
        }
        return out;
    }

    /** SkuBean: the sku as every bean reads it. */
    static JsonObject sku(ShopServer s, JsonObject p, JsonObject k) {
        return o("skuId", k.get("skuId"), "productId", p.get("productId"), "skuPrice", k.get("skuPrice"),
                "skuStock", k.get("skuStock"), "skuImg", s.img(image(p)), "skuType", p.get("skuType"),
                "givenAtoshi", k.get("givenAtoshi"), "givenCalculatePower", k.get("givenCalculatePower"),
                "skuCost", k.get("skuPrice"), "editTime", "2026-11-01 00:00:00");
    }

    /** Product.SkuListBean: {sku, attr_valueMapList: [{attr, value}]}. */
    static JsonObject skuItem(ShopServer s, JsonObject p, JsonObject k) {
        JsonArray attrs = p.getAsJsonArray("attrs"), map = new JsonArray();
        JsonArray values = k.getAsJsonArray("values");
        for (int i = 0; i < values.size(); i++) {
            JsonObject a = attrs.get(i).getAsJsonObject();
            map.add(o("attr", attr(p, i, a), "value", value(p, i, a, values.get(i).getAsString())));
        }
        return o("sku", sku(s, p, k), "attr_valueMapList", map);
    }

    private static JsonObject attr(JsonObject p, int i, JsonObject a) {
        return o("attrId", p.get("productId").getAsInt() * 10 + i, "attrName", a.get("attrName"));
    }

    private static JsonObject value(JsonObject p, int i, JsonObject a, String v) {
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("values")) {
            if (e.getAsString().equals(v)) break;
            n++;
        }
        return o("attrValueId", p.get("productId").getAsInt() * 100 + i * 10 + n, "attrValueName", v, "select", false);
    }

    /** The sku's attribute values joined ("250g 礼盒"). */
    static String skuValues(JsonObject k) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement v : k.getAsJsonArray("values")) sb.append(sb.length() == 0 ? "" : " ").append(v.getAsString());
        return sb.toString();
    }

    /** Product: {product, productImgs, attrList, skuList, productVideoUrlByProductId}. */
    static JsonObject product(ShopServer s, JsonObject p) {
        JsonArray attrList = new JsonArray(), skuList = new JsonArray();
        JsonArray attrs = p.getAsJsonArray("attrs");
        for (int i = 0; i < attrs.size(); i++) {
            JsonObject a = attrs.get(i).getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement v : a.getAsJsonArray("values")) values.add(value(p, i, a, v.getAsString()));
            attrList.add(o("attr", attr(p, i, a), "attrValueList", values));
        }
        for (JsonElement k : p.getAsJsonArray("skus")) skuList.add(skuItem(s, p, k.getAsJsonObject()));
        JsonObject video = p.has("video") ? o("productVideoUrl", s.img(p.getAsJsonObject("video").get("productVideoUrl").getAsString()),
                "productVideoImgUrl", s.img(p.getAsJsonObject("video").get("productVideoImgUrl").getAsString())) : null;
        return o("product", productBean(s, p), "productImgs", images(s, p), "attrList", attrList, "skuList", skuList,
                "productVideoUrlByProductId", video);
    }

    /** CommodityNew / ProductSearch list row: {product, productImgs, skuList}. */
    static JsonObject listItem(ShopServer s, JsonObject p) {
        JsonArray skus = new JsonArray();
        for (JsonElement k : p.getAsJsonArray("skus")) skus.add(skuItem(s, p, k.getAsJsonObject()));
        return o("product", productBean(s, p), "productImgs", images(s, p), "skuList", skus);
    }

    /** MallClassifyBean levels: every level carries productClassId, className, parentClassId, size, next. */
    private static JsonArray categories(ShopServer s, JsonArray level, int parentId, int wanted) {
        JsonArray out = new JsonArray();
        if (level == null) return out;
        int sort = 1;
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("productClassId").getAsInt();
            if (wanted != 0 && id != wanted) {
                JsonArray deeper = categories(s, c.getAsJsonArray("next"), id, wanted);
                out.addAll(deeper);
                continue;
            }
            JsonArray next = categories(s, c.getAsJsonArray("next"), id, 0);
            if (wanted != 0) return next;
            out.add(o("productClassId", id, "className", c.get("className"), "parentClassId", parentId,
                    "productClassSort", sort++, "size", next.size(), "productClassImg", s.img(c.get("productClassImg").getAsString()),
                    "editTime", "2026-11-01 00:00:00", "types", null, "next", next));
        }
        return out;
    }

    private static String className(JsonArray level, int classId) {
        if (level == null) return "";
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("productClassId").getAsInt() == classId) return c.get("className").getAsString();
            String deeper = className(c.getAsJsonArray("next"), classId);
            if (!deeper.isEmpty()) return c.get("className").getAsString() + " " + deeper;
        }
        return "";
    }

    /** RemarkProduct.EvaluateListBean.ListBean from a stored review. */
    static JsonObject review(ShopServer s, JsonObject e) {
        JsonArray imgs = urls(s, e.getAsJsonArray("evaluateImgList"));
        JsonArray addImgs = urls(s, e.getAsJsonArray("addEvaluateImgList"));
        boolean anonymous = e.has("anonymity") && e.get("anonymity").getAsInt() == 1;
        return o("evaluateId", e.get("evaluateId"), "productId", e.get("productId"),
                "userName", anonymous ? "匿名用户" : e.get("userName").getAsString(), "userHead", anonymous ? null : s.img(str(e, "userHead")),
                "productAttrValue", e.get("productAttrValue"), "evaluate", e.get("evaluate"), "integral", e.get("integral"),
                "createTime", e.get("createTime"), "evaluateImgList", imgs, "haveImg", imgs.size() > 0 ? 1 : 0,
                "addEvaluate", str(e, "addEvaluate"), "addEvaluateTime", e.has("addEvaluateDays") ? e.get("addEvaluateDays") : null, "addEvaluateImgList", addImgs,
                "haveAddEvaluate", e.has("addEvaluate") ? 1 : 0, "haveAddEvaluateImg", addImgs.size() > 0 ? 1 : 0);
    }

    private static JsonArray urls(ShopServer s, JsonArray paths) {
        JsonArray out = new JsonArray();
        if (paths != null) for (JsonElement p : paths) out.add(s.img(p.getAsString()));
        return out;
    }
}
