// Stand-in for the shop's HTTP API: account endpoints (register, login, codes, passwords, WeChat login).
package com.peldetec.shop.server;

import com.google.gson.JsonObject;

import static com.peldetec.shop.server.ShopServer.o;

class AccountApi {

    static void register(ShopServer s) {
        Shop shop = s.shop;

        s.on("api/admin/userLogin", false, r -> {
            Shop.User u = shop.byAccount(r.need("user_mobile"));
            if (u == null) throw new ShopServer.Fail("账号未注册");
            if (!u.password.equals(r.need("user_password"))) throw new ShopServer.Fail("账号或密码错误");
            return session(s, u);
        });
        s.on("api/admin/fastLogin", false, r -> {
            String account = r.need("user_mobile");
            Shop.User u = shop.byAccount(account);
            if (u == null) throw new ShopServer.Fail("账号未注册");
            shop.checkCode(account, r.str("code"));
            shop.codes.remove(account);
            return session(s, u);
        });
        s.on("api/user/echoUserInfo", true, r -> o("user", user(s, r.user)));
        s.on("api/user/queryUserInfo", false, r -> {
            Shop.User u = shop.byId(Long.parseLong(r.need("userId")));
            if (u == null) throw new ShopServer.Fail("用户不存在");
            return o("user", user(s, u));
        });
        s.on("api/inviteRecord/checkUserNewUser", false, r -> {
            if (shop.byAccount(r.need("user_mobile")) != null) throw new ShopServer.Fail("该账号已注册");
            return null;
        });
        s.on("api/admin/smsPhoneValidate", false, r -> {
            String phone = r.need("user_mobile");
            if (!phone.matches("1\\d{10}")) throw new ShopServer.Fail("手机号格式不正确");
            shop.sendCode(phone);
            return null;
        });
        s.on("api/email/smsEmailValidate", false, r -> {
            String mail = r.need("user_mobile");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail("邮箱格式不正确");
            shop.sendCode(mail);
            return null;
        });
        // Checks the code and remembers the account as verified (register and password reset follow).
        s.on("api/admin/SMS_verification", false, r -> {
            String account = r.need("user_mobile");
            shop.checkCode(account, r.str("code"));
            shop.verified.add(account);
            return null;
        });
        s.on("api/admin/checkInviteCode", false, r -> {
            if (shop.byInviteCode(r.need("inviteCode")) == null) throw new ShopServer.Fail("邀请码不存在");
            return null;
        });
        s.on("api/admin/userRegister", false, r -> {
            String account = r.need("user_mobile");
            if (shop.byAccount(account) != null) throw new ShopServer.Fail("该账号已注册");
            shop.checkCode(account, r.str("code"));
            String password = r.need("user_password");
            if (password.length() < 6) throw new ShopServer.Fail("密码至少6位");
            String invite = r.str("invite_code");
            Shop.User inviter = invite == null || invite.isEmpty() ? null : shop.byInviteCode(invite);
            if (invite != null && !invite.isEmpty() && inviter == null) throw new ShopServer.Fail("邀请码不存在");
            Shop.User u = new Shop.User();
            u.userId = shop.users.get(shop.users.size() - 1).userId + 1;
            u.account = account;
            u.password = password;
            u.userName = "用户" + u.userId;
            u.userHead = "img/head-" + u.userId + ".png";
            u.inviteCode = "AT" + u.userId;
            u.inviterId = inviter == null ? null : inviter.userId;
            u.registerTime = System.currentTimeMillis();
            u.wechatId = r.str("wechat_id") == null || r.str("wechat_id").isEmpty() ? null : r.str("wechat_id");
            shop.users.add(u);
            shop.codes.remove(account);
            shop.verified.remove(account);
            if (inviter != null) shop.notify(inviter, u.userName + "通过您的邀请码注册成功");
            return null;
        });
        s.on("api/admin/forgetPasswordNew", false, r -> {
            String account = r.need("user_mobile");
            Shop.User u = shop.byAccount(account);
            if (u == null) throw new ShopServer.Fail("账号未注册");
            if (!shop.verified.contains(account)) throw new ShopServer.Fail("请先验证验证码");
            String p = r.need("newPassword");
            if (!p.equals(r.need("rePassword"))) throw new ShopServer.Fail("两次输入的密码不一致");
            if (p.length() < 6) throw new ShopServer.Fail("密码至少6位");
            u.password = p;
            shop.verified.remove(account);
            shop.codes.remove(account);
            return null;
        });
        s.on("api/admin/changePassword", true, r -> {
            if (!r.user.password.equals(r.need("oldPassword"))) throw new ShopServer.Fail("原密码错误");
            String p = r.need("newPassword");
            if (r.str("rePassword") != null && !p.equals(r.str("rePassword"))) throw new ShopServer.Fail("两次输入的密码不一致");
            if (p.length() < 6) throw new ShopServer.Fail("密码至少6位");
            r.user.password = p;
            return null;
        });
        s.on("api/admin/changeMobile", true, r -> {
            String account = r.need("user_mobile");
            if (shop.byAccount(account) != null) throw new ShopServer.Fail("该账号已注册");
            shop.checkCode(account, r.str("code"));
            shop.codes.remove(account);
            r.user.account = account;
            return null;
        });
        s.on("api/user/changeUserInfo", true, r -> {
            if (r.str("userHead") != null) r.user.userHead = r.str("userHead");
            if (r.str("userName") != null) r.user.userName = r.need("userName");
            if (r.str("wechatId") != null) r.user.wechatId = r.str("wechatId");
            return null;
        });

        // WeChat login: the sns calls answer as WeChat would, the rest binds the WeChat openId to an account.
        s.on("sns/oauth2/access_token", false, r -> o("access_token", "wx" + r.query.get("code"),
                "openid", "openid-" + r.query.get("code"), "expires_in", 7200, "scope", "snsapi_userinfo"));
        // The token call above accepts any code and returns no refresh_token, and this userinfo
        // call ignores the access_token and answers any openid with a fixed nickname and head
        // image. WeChat's own sns/oauth2/access_token answers a bad code with an errcode and also
        // returns a refresh_token. Its sns/userinfo needs a valid access_token and also returns
        // fields such as sex, city, country and privilege.
        s.on("sns/userinfo", false, r -> o("openid", r.query.get("openid"), "nickname", "微信用户",
                "headimgurl", s.img("img/wechat-head.png")));
        s.on("api/wechatLogin/getWechatLogin", false, r -> {
            Shop.User u = byOpenId(shop, r.need("openId"));
            JsonObject out = o("isBind", u == null ? 0 : 1);
            if (u != null) out = merge(session(s, u), out);
            return out;
        });
        s.on("api/wechatLogin/checkWechatBind", false, r -> {
            Shop.User u = shop.byAccount(r.need("user_mobile"));
            if (u != null && u.openId != null) throw new ShopServer.Fail("该账号已绑定其他微信");
            return o("isBind", 0, "isRegister", u == null ? 0 : 1);
        });
        s.on("api/wechatLogin/checkAccountInfo", false, r -> {
            String account = r.need("user_mobile");
            shop.checkCode(account, r.str("code"));
            Shop.User u = shop.byAccount(account);
            if (u == null) throw new ShopServer.Fail("账号未注册");
            if (u.openId != null) throw new ShopServer.Fail("该账号已绑定微信");
            u.openId = r.need("openId");
            u.wechatNickName = r.str("wechatNickName");
            u.wechatHead = r.str("wechatHead");
            shop.codes.remove(account);
            return merge(session(s, u), o("isBind", 1));
        });
        s.on("api/wechatLogin/getWechatInfo", true, r -> o("wechatInfo", o("ifBind", r.user.openId == null ? 0 : 1,
                "wechatNickName", r.user.wechatNickName, "wechatHead", r.user.wechatHead)));
        s.on("api/wechatLogin/bindWechat", true, r -> {
            String openId = r.need("openId");
            Shop.User other = byOpenId(shop, openId);
            if (other != null && other != r.user) throw new ShopServer.Fail("该微信已绑定其他账号");
            r.user.openId = openId;
            r.user.wechatNickName = r.str("wechatNickName");
            r.user.wechatHead = r.str("wechatHead");
            return null;
        });
        s.on("api/wechatLogin/unBind", true, r -> {
            if (r.user.openId == null) throw new ShopServer.Fail("未绑定微信");
            r.user.openId = r.user.wechatNickName = r.user.wechatHead = null;
            return null;
        });
    }

    private static Shop.User byOpenId(Shop shop, String openId) {
        for (Shop.User u : shop.users) if (openId.equals(u.openId)) return u;
        return null;
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        for (String k : b.keySet()) a.add(k, b.get(k));
        return a;
    }

    /** UserInfo: {token, user}. */
    static JsonObject session(ShopServer s, Shop.User u) {
        return o("token", s.shop.login(u), "user", user(s, u));
    }

    /** UserInfo.UserBean. */
    static JsonObject user(ShopServer s, Shop.User u) {
        return o("userId", String.valueOf(u.userId), "userMobile", u.account, "userName", u.userName, "userHead", s.img(u.userHead),
                "inviteCode", u.inviteCode, "wechatId", u.wechatId, "alipayAccount", u.alipayAccount,
                "bankCardNumber", u.bankCardNumber, "realNameStatus", u.realNameStatus);
    }
}
