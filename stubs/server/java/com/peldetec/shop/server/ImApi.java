// Stand-in for the shop's HTTP API: the IM host's endpoints (user sig, customer-service user,
// IM user lookup, group pictures, friendship import).
package com.peldetec.shop.server;

import com.google.gson.JsonObject;

import static com.peldetec.shop.server.ShopServer.o;

/**
 * Registers the IM endpoints on the server. They answer from the in-memory shop's users and
 * uploads.
 */
class ImApi {

    static void register(ShopServer s) {
        Shop shop = s.shop;

        s.on("api/tencentIM/getUserSig", true, r -> imUser(s, r.user));
        s.on("api/tencentIM/getCustomerServiceUserId", true, r -> o("userId", shop.seed.get("customerServiceUserId").getAsString()));
        // The contact is an account (phone or e-mail) or a user id.
        s.on("api/tencentIM/getUserInfo", false, r -> {
            String contact = r.need("contact");
            Shop.User u = shop.byAccount(contact);
            return imUser(s, u != null ? u : user(shop, contact));
        });
        s.on("api/tencentIM/checkContact", false, r -> {
            Shop.User u = shop.byAccount(r.need("contact"));
            if (u == null) throw new ShopServer.Fail("用户不存在");
            return o("userId", String.valueOf(u.userId), "userName", u.userName, "userHead", s.img(u.userHead));
        });
        s.on("api/tencentIM/importFriendShip", true, r -> {
            user(shop, r.need("userId"));
            return null;
        });
        s.on("api/tencentIM/uploadImg", false, r -> ProfileApi.upload(s, r));
        s.on("api/tencentIM/handleImageUrl", false, r -> {
            r.need("groupId");
            if (!shop.uploads.containsKey(r.need("imgUrl").replace(s.url(), ""))) throw new ShopServer.Fail("图片不存在");
            return null;
        });
        s.on("api/tencentIM/addGroupMember", false, r -> {
            r.need("groupId");
            user(shop, r.need("userId"));
            return null;
        });
    }

    /** IMUserInfo: {IMUser: {userId, userName, userHead, userContact, userSig, userRegisterTime}}. */
    private static JsonObject imUser(ShopServer s, Shop.User u) {
        // A real UserSig is signed with the IM app's secret key. This one is only the user id and
        // random digits.
        return o("IMUser", o("userId", String.valueOf(u.userId), "userName", u.userName, "userHead", s.img(u.userHead),
                "userContact", u.account, "userSig", "sig-" + u.userId + "-" + ShopServer.digits(16), "userRegisterTime", ""));
    }

    private static Shop.User user(Shop shop, String id) {
        Shop.User u = id.matches("\\d+") ? shop.byId(Long.parseLong(id)) : null;
        if (u == null) throw new ShopServer.Fail("用户不存在");
        return u;
    }
}
