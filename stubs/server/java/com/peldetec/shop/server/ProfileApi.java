// Stand-in for the shop's HTTP API: profile, uploads, real-name verification, trade password,
// privacy, messages, team and invitees, rewards, wallet (withdrawals, conversions, coin exchange),
// red packets, wishes and the brand website's materials.
package com.peldetec.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.peldetec.shop.server.ShopServer.money;
import static com.peldetec.shop.server.ShopServer.o;

class ProfileApi {

    static void register(ShopServer s) {
        Shop shop = s.shop;
        JsonObject web = shop.seed.getAsJsonObject("webSite");

        // ---- uploads (multipart, one file) ----
        s.on("api/admin/uploadImg", false, r -> upload(s, r));
        s.on("api/productEvaluate/uploadEvaluateImg", false, r -> upload(s, r));
        s.on("api/log/uploadAndroidLog", true, r -> {
            if (part(r.raw).length == 0) throw new ShopServer.Fail("日志为空");
            return null;
        });

        // ---- real-name verification: 0 none, 2 checking, 3 verified, 4 refused ----
        s.on("api/realName/checkRealNameStatus", true, r -> o("status", r.user.realNameFeePaid ? 2 : 1));
        // Alipay app payments expect this order string to be signed with the merchant's key,
        // together with parameters such as charset and timestamp. Here sign is a fixed text and
        // those parameters are absent, so Alipay would reject the string. No payment can complete
        // through this route, and nothing in this file sets realNameFeePaid.
        s.on("api/realName/alipayPrePay", true, r -> o("data", "app_id=2021000000000000&biz_content=realName-" + r.user.userId
                + "&total_amount=" + shop.seed.get("realNameFee").getAsString() + "&method=alipay.trade.app.pay&sign=stand-in", "chargeId", "RN" + r.user.userId));
        s.on("api/realName/wechatPrePay", true, r -> OrderApi.wechatPay(shop, "RN" + r.user.userId));
        s.on("api/realName/finishRealName", true, r -> {
            Shop.User u = r.user;
            if (!u.realNameFeePaid) throw new ShopServer.Fail("请先支付实名认证费用");
            if (u.realNameStatus == 2) throw new ShopServer.Fail("实名认证审核中");
            if (u.realNameStatus == 3) throw new ShopServer.Fail("您已完成实名认证");
            int type = r.num("idCardType", 1);
            String name = r.need("name"), number = r.need("idCard").toUpperCase();
            if (type == 1 && !idCardValid(number)) throw new ShopServer.Fail("身份证号码不正确");
            if (type == 2 && !number.matches("[A-Z0-9]{5,17}")) throw new ShopServer.Fail("护照号码不正确");
            u.photoFront = r.need("photoFront");
            u.photoHold = r.need("photoHold");
            u.photoBack = type == 1 ? r.need("photoBack") : null;
            u.realName = name;
            u.papersNum = number;
            u.papersType = type;
            if (r.str("wechatId") != null && !r.str("wechatId").isEmpty()) u.wechatId = r.str("wechatId");
            u.realNameStatus = 2;
            return null;
        });
        s.on("api/realName/shiFouShiMing", true, r -> o("status", review(shop, r.user)));
        s.on("api/realName/getCertInfo", true, r -> {
            if (review(shop, r.user) != 3) throw new ShopServer.Fail("未完成实名认证");
            String n = r.user.papersNum;
            return o("shiMingInfo", o("name", r.user.realName, "type", r.user.papersType,
                    "papersNum", n.substring(0, 3) + "**********" + n.substring(n.length() - 4)));
        });
        s.on("api/realName/getRealInfo", true, r -> o("status", review(shop, r.user), "name", r.user.realName,
                "papersNum", r.user.papersNum, "type", r.user.papersType));
        // Bank-card verification: ID number and card number are checked, then the account is verified at once.
        s.on("api/realName/chuangLanYinHangKa", true, r -> {
            Shop.User u = r.user;
            if (u.realNameStatus == 3) throw new ShopServer.Fail("您已完成实名认证");
            String number = r.need("idCard").toUpperCase(), card = r.need("bankCardNumber");
            if (!idCardValid(number)) throw new ShopServer.Fail("身份证号码不正确");
            if (!luhn(card)) throw new ShopServer.Fail("银行卡号不正确");
            u.realName = r.need("name");
            u.papersNum = number;
            u.papersType = 1;
            u.bankCardNumber = card;
            u.realNameStatus = 3;
            return o("status", 3, "result", "认证成功");
        });

        // ---- trade password (6 digits; changing it needs the old one or a verified SMS code) ----
        s.on("api/realName/shiFouSheZhiTraderPassword", true, r -> o("status", r.user.traderPassword != null));
        s.on("api/realName/checkTraderPassword", true, r -> {
            boolean right = r.user.traderPassword != null && r.user.traderPassword.equals(r.need("traderPassword"));
            r.user.pinChecked = right;
            return o("right", right);
        });
        s.on("api/realName/setTraderPassword", true, r -> {
            Shop.User u = r.user;
            if (u.realNameStatus != 3) throw new ShopServer.Fail("请先完成实名认证");
            if (u.traderPassword != null && !u.pinChecked && !shop.verified.contains(u.account))
                throw new ShopServer.Fail("请先验证原交易密码");
            setPin(u, r.need("traderPassword"));
            shop.verified.remove(u.account);
            return null;
        });
        s.on("api/realName/changeTraderPassword", false, r -> {
            String account = r.need("user_mobile");
            Shop.User u = shop.byAccount(account);
            if (u == null) throw new ShopServer.Fail("账号未注册");
            shop.checkCode(account, r.str("code"));
            shop.codes.remove(account);
            setPin(u, r.need("traderPassword"));
            return null;
        });
        s.on("api/realName/checkIdCard", true, r -> {
            if (r.user.papersNum == null || !r.user.papersNum.equalsIgnoreCase(r.need("idCard")))
                throw new ShopServer.Fail("证件号码与实名信息不符");
            return o("userMobile", r.user.account);
        });

        // ---- privacy ----
        // On the wire 0 = hidden, 1 = shown (the app's checked 隐藏 switch is 0); stored 1 = hidden.
        s.on("api/user/queryChangeHide", true, r -> o("isHideName", 1 - r.user.hideName, "isHideMobile", 1 - r.user.hideMobile,
                "isHideWechat", 1 - r.user.hideWechat));
        s.on("api/user/changeHide", true, r -> {
            r.user.hideName = 1 - flag(r, "isHideName", 1 - r.user.hideName);
            r.user.hideMobile = 1 - flag(r, "isHideMobile", 1 - r.user.hideMobile);
            r.user.hideWechat = 1 - flag(r, "isHideWechat", 1 - r.user.hideWechat);
            return null;
        });

        // ---- payee accounts ----
        s.on("api/user/bindingAlipay", true, r -> {
            r.user.alipayAccount = r.need("alipayAccount");
            return null;
        });
        s.on("api/user/bindingWechat", true, r -> {
            r.user.wechatId = r.need("wechatId");
            return null;
        });
        s.on("api/user/bindBankCard", true, r -> {
            String card = r.need("bankCardNumber").replace(" ", "");
            if (!luhn(card)) throw new ShopServer.Fail("银行卡号不正确");
            r.user.bankCardNumber = card;
            return null;
        });

        // ---- messages ----
        s.on("api/systemNotice/listUserNotice", true, r -> {
            List<JsonElement> list = new ArrayList<>();
            shop.seed.getAsJsonArray("systemNotices").forEach(list::add);
            list.sort((a, b) -> Long.compare(b.getAsJsonObject().get("addTimeStamp").getAsLong(), a.getAsJsonObject().get("addTimeStamp").getAsLong()));
            return o("systemNoticeList", ShopServer.j(list));
        });
        s.on("api/systemNotice/listAtoshiNews", false, r -> o("systemNoticeList", shop.seed.get("systemNotices")));
        // stored status 1 = read; the app reads status 1 as unread
        s.on("api/userNotice/listUserNotice", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : r.user.notices) {
                JsonObject x = n.deepCopy();
                x.addProperty("status", 1 - n.get("status").getAsInt());
                out.add(x);
            }
            return o("userNoticeList", out);
        });
        // request status 1 = read, 2 = delete
        s.on("api/userNotice/readOrDeleteNotice", true, r -> {
            int status = r.num("status", 1);
            for (JsonObject n : r.user.notices)
                if (n.get("userNoticeId").getAsInt() == r.num("userNoticeId", -1)) {
                    if (status == 2) r.user.notices.remove(n);
                    else n.addProperty("status", 1);
                    return null;
                }
            throw new ShopServer.Fail("消息不存在");
        });

        // ---- team, invitees and remarks ----
        s.on("api/inviteRecord/getInvitePosterDataForAndroid", true, r -> {
            Shop.User u = r.user;
            JsonArray heads = new JsonArray();
            for (Shop.User i : shop.invitees(u.userId))
                heads.add(o("head", s.img(i.userHead), "name", i.userName, "number", String.valueOf(shop.invitees(i.userId).size())));
            BigDecimal award = award(shop, u, -1);
            return o("url", register(s, u), "registerUrl", register(s, u), "newUrl", register(s, u), "userName", u.userName,
                    "inviteCode", u.inviteCode, "ATOS", u.atoshi.toPlainString(), "RMB", money(u.rmb), "atoshiAmount", u.atoshi.toPlainString(),
                    "directInviteeNumber", String.valueOf(shop.invitees(u.userId).size()), "atoshiAwardAmount", award.toPlainString(),
                    "atoshiAwardToRmb", money(award.multiply(price(shop))), "headAndNameList", heads,
                    "wenAnList", ShopServer.j(Arrays.asList("邀请好友注册原石商城，购物返原石", "我的邀请码：" + u.inviteCode)));
        });
        s.on("api/team/findInviterByUserId", true, r -> {
            if (r.user.inviterId == null) throw new ShopServer.Fail("您没有邀请人");
            Shop.User i = shop.byId(r.user.inviterId);
            JsonObject out = visible(s, i);
            return o("inviter", out);
        });
        s.on("api/user/iosQueryUserTeam", true, r -> team(s, r.user));
        s.on("api/team/queryTeamNumberById", false, r -> {
            Shop.User u = user(shop, r.need("userId"));
            JsonObject out = team(s, u);
            int real = 0;
            for (Shop.User i : shop.invitees(u.userId)) if (i.realNameStatus == 3) real++;
            out.addProperty("shiMingRenShu", String.valueOf(real));
            out.addProperty("weiShiMingRenShu", String.valueOf(shop.invitees(u.userId).size() - real));
            return out;
        });
        s.on("api/team/findAllInviteeByUserId", false, r -> {
            Shop.User u = user(shop, r.need("userId"));
            JsonArray out = new JsonArray();
            for (Shop.User i : shop.invitees(u.userId))
                out.add(o("invitee", member(s, u, i), "inviteeRealName", i.realNameStatus == 3 ? i.realName : null));
            return o("inviteeMapList", out);
        });
        s.on("api/remark/echoMyInviteeRemarkInfo", true, r -> {
            Shop.User i = invitee(shop, r);
            JsonObject m = r.user.inviteeRemarks.get(i.userId);
            return m != null ? m : o("remarkName", "", "remarkMobile", "", "remarkWechat", "", "remarkDetail", "");
        });
        s.on("api/remark/writeMyInviteeRemarkInfo", true, r -> {
            r.user.inviteeRemarks.put(invitee(shop, r).userId, remark(r));
            return null;
        });
        s.on("api/remark/echoMyInviterRemarkInfo", true, r -> {
            if (r.user.inviterId == null) throw new ShopServer.Fail("您没有邀请人");
            return r.user.inviterRemark != null ? r.user.inviterRemark : o("remarkName", "", "remarkMobile", "", "remarkWechat", "", "remarkDetail", "");
        });
        s.on("api/remark/writeMyInviterRemarkInfo", true, r -> {
            if (r.user.inviterId == null) throw new ShopServer.Fail("您没有邀请人");
            r.user.inviterRemark = remark(r);
            return null;
        });

        // ---- rewards: gift atoshi of own orders, direct/team rewards from invitees' paid orders ----
        s.on("api/user/queryUserAwardRecord", true, r -> awards(shop, user(shop, r.need("userId"))));
        s.on("api/awardRecord/queryUserAwardRecord", true, r -> awards(shop, r.user));
        s.on("api/awardRecord/listAwardRecord", true, r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject f : r.user.flows) if (f.get("transactionType").getAsString().contains("原石")) list.add(f);
            return o("awardRecordPageInfo", ShopServer.page(list, r.num("page", 1), r.num("pageSize", 10)));
        });
        s.on("api/user/queryUserRewardRatio", true, r -> o("directRewardRatio", 0.10, "teamRewardRatio", 0.05,
                "secondRewardRatio", "0.05", "userIntegral", r.user.power.toPlainString(),
                "totalTeamPerformance", money(performance(shop, r.user, true, -1))));
        s.on("api/calculatePowerRecord/listCalculatePowerRecord", true, r -> {
            JsonArray out = new JsonArray();
            for (Shop.Order o : shop.orders)
                if (o.userId == r.user.userId && o.status != 1 && o.status != 3)
                    out.add(o("orderId", o.orderId, "calculatePower", o.power.toPlainString(), "addTimeStamp", o.time));
            return o("calculatePowerRecordList", out, "totalCalculatePower", r.user.power.toPlainString());
        });

        // ---- wallet ----
        s.on("api/transactionFlow/listTransactionFlow", true, r -> o("transactionFlowPageInfo",
                ShopServer.page(new ArrayList<>(r.user.flows), r.num("page", 1), r.num("pageSize", 10))));
        s.on("api/atoshiWithdraw/listBlockChainCharge", true, r -> {
            JsonObject out = o("explain", "提币手续费从提币数量中扣除");
            for (JsonElement e : shop.seed.getAsJsonArray("chainCharges")) {
                JsonObject c = e.getAsJsonObject();
                out.add(c.get("coinName").getAsString().toLowerCase() + "Charge", c.get("charge"));
            }
            return out;
        });
        s.on("api/atoshiWithdraw/withdrawAtoshi", true, r -> {
            verified(shop, r.user);
            String wallet = r.need("wallet");
            if (!wallet.matches("0x[0-9a-fA-F]{40}")) throw new ShopServer.Fail("钱包地址不正确");
            BigDecimal amount = positive(r.dec("amount"));
            if (r.user.atoshi.compareTo(amount) < 0) throw new ShopServer.Fail("原石余额不足");
            // Below 10 000 a paid fee order for this amount is used up.
            if (amount.compareTo(new BigDecimal(10000)) < 0) {
                JsonObject fee = null;
                for (JsonObject c : shop.charges.values())
                    if (c.get("userId").getAsLong() == r.user.userId && c.get("paid").getAsBoolean() && c.get("amount").getAsBigDecimal().compareTo(amount) == 0) fee = c;
                if (fee == null) throw new ShopServer.Fail("提现数量低于10000需先支付手续费");
                shop.charges.remove(fee.get("chargeId").getAsString());
            }
            r.user.atoshi = r.user.atoshi.subtract(amount);
            shop.flow(r.user, "提取原石", 2, amount);
            return null;
        });
        // coinType 3 BTC, 4 ETH, 5 USDT; the chain fee is part of the amount.
        s.on("api/atoshiWithdraw/withdrawBlockChainCoin", true, r -> {
            verified(shop, r.user);
            String coin = coinName(r.num("coinType", 0));
            String wallet = r.need("wallet");
            if (wallet.length() < 26) throw new ShopServer.Fail("钱包地址不正确");
            BigDecimal amount = positive(r.dec("amount")), charge = BigDecimal.ZERO;
            for (JsonElement e : shop.seed.getAsJsonArray("chainCharges"))
                if (e.getAsJsonObject().get("coinName").getAsString().equals(coin)) charge = e.getAsJsonObject().get("charge").getAsBigDecimal();
            if (amount.compareTo(charge) <= 0) throw new ShopServer.Fail("提币数量需大于手续费");
            BigDecimal balance = coin(r.user, coin);
            if (balance.compareTo(amount) < 0) throw new ShopServer.Fail(coin + "余额不足");
            setCoin(r.user, coin, balance.subtract(amount));
            shop.flow(r.user, "提取" + coin, 2, amount);
            return null;
        });
        // accountType 1 Alipay, 2 WeChat, 3 bank card; the fee rate is taken from the amount.
        s.on("api/withdrawalRecord/withdrawRMB", true, r -> {
            verified(shop, r.user);
            int type = r.num("accountType", 0);
            String account = type == 1 ? r.user.alipayAccount : type == 2 ? r.user.wechatId : type == 3 ? r.user.bankCardNumber : null;
            if (type < 1 || type > 3) throw new ShopServer.Fail("请选择提现方式");
            if (account == null || account.isEmpty()) throw new ShopServer.Fail("请先绑定收款账号");
            BigDecimal amount = positive(r.dec("withdrawalAmount"));
            if (r.user.rmb.compareTo(amount) < 0) throw new ShopServer.Fail("余额不足");
            r.user.rmb = r.user.rmb.subtract(amount);
            BigDecimal fee = amount.multiply(shop.seed.get("withdrawFeeRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
            shop.flow(r.user, "余额提现（手续费" + money(fee) + "）", 2, amount);
            return null;
        });
        s.on("api/withdrawalRecord/getRmbToAtoshiData", true, r -> o("userRmb", r.user.rmb.doubleValue(), "atoshiRmbPrice", price(shop).doubleValue()));
        s.on("api/withdrawalRecord/rmbToAtoshi", true, r -> {
            BigDecimal rmb = positive(r.dec("rmbAmount"));
            // The screen shows (and credits) a tenth more than the price gives, and 1.1 power per RMB.
            BigDecimal atoshi = rmb.multiply(new BigDecimal("1.1")).divide(price(shop), 3, RoundingMode.DOWN);
            if (atoshi.subtract(r.dec("atoshiAmount")).abs().compareTo(new BigDecimal("0.01")) > 0) throw new ShopServer.Fail("兑换价格已变动，请刷新");
            if (r.user.rmb.compareTo(rmb) < 0) throw new ShopServer.Fail("余额不足");
            r.user.rmb = r.user.rmb.subtract(rmb);
            r.user.atoshi = r.user.atoshi.add(atoshi);
            r.user.power = r.user.power.add(rmb.multiply(new BigDecimal("1.1")).setScale(0, RoundingMode.DOWN));
            shop.flow(r.user, "余额兑换原石", 2, rmb);
            shop.flow(r.user, "余额兑换原石", 1, atoshi);
            return null;
        });
        // Withdrawal fee payment by Alipay / WeChat: the order is made here and never paid (stand-in payments).
        s.on("api/alipayForCharge/alipayPrePayForIosWithdraw", true, r -> {
            String id = charge(shop, r);
            return o("data", "app_id=2021000000000000&biz_content=charge-" + id + "&method=alipay.trade.app.pay&sign=stand-in", "chargeId", id);
        });
        s.on("api/chargePay/chargePay", true, r -> OrderApi.wechatPay(shop, charge(shop, r)));
        s.on("api/chargePay/checkChargePay", true, r -> {
            JsonObject c = shop.charges.get(r.need("chargeId"));
            if (c == null || c.get("userId").getAsLong() != r.user.userId) throw new ShopServer.Fail("手续费订单不存在");
            if (!c.get("paid").getAsBoolean()) throw new ShopServer.Fail("手续费未支付");
            return null;
        });
        s.on("api/coinMarketData/rankCoinMarketData", true, r -> {
            JsonArray out = new JsonArray();
            int rank = 1;
            for (JsonElement e : shop.seed.getAsJsonArray("coins")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("coinMarketDataId", c.get("coinId").getAsString(), "name", c.get("coinName"), "cmcRank", String.valueOf(rank++),
                        "rmbPrice", c.get("rmbPrice"), "usdPrice", c.get("rmbPrice").getAsDouble() / 7.1, "percentChange24h", 0.0,
                        "marketCap", "", "volume24h", 0.0, "editTime", ShopServer.now()));
            }
            return o("rankType", r.num("rankType", 1), "coinMarketDataList", out);
        });
        s.on("api/gameCoinRecord/getGameCoin", true, r -> o("gameCoin", 0));
        s.on("api/gameCoinRecord/listGameCoin", true, r -> o("gameCoinList", new JsonArray()));

        // ---- coin to ATOS exchange: order (0), the buyer transfers and confirms (1), the shop sends (2), done (3);
        // orders not confirmed within 30 minutes are cancelled (4) ----
        s.on("api/coinToCoinRecord/listCoinType", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : shop.seed.getAsJsonArray("coins")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("coinId", c.get("coinId"), "coinName", c.get("coinName"), "rmbPrice", c.get("rmbPrice"),
                        "atoshiPrice", c.get("rmbPrice").getAsBigDecimal().divide(price(shop), 3, RoundingMode.DOWN).doubleValue()));
            }
            return o("coinList", out);
        });
        s.on("api/coinToCoinRecord/userDoCoinToCoin", true, r -> {
            JsonObject c = null;
            for (JsonElement e : shop.seed.getAsJsonArray("coins"))
                if (e.getAsJsonObject().get("coinId").getAsInt() == r.num("coinId", -1)) c = e.getAsJsonObject();
            if (c == null) throw new ShopServer.Fail("币种不存在");
            BigDecimal amount = positive(r.dec("coinAmount"));
            String atoshiWallet = r.need("atoshiWallet"), sendWallet = r.need("sendWallet");
            if (!atoshiWallet.matches("0x[0-9a-fA-F]{40}")) throw new ShopServer.Fail("ATOS钱包地址不正确");
            BigDecimal atoshi = amount.multiply(c.get("rmbPrice").getAsBigDecimal()).divide(price(shop), 3, RoundingMode.DOWN);
            long now = System.currentTimeMillis();
            JsonObject rec = o("coinToCoinId", "CC" + (++shop.nextId), "coinName", c.get("coinName"), "coinAmonut", amount.toPlainString(),
                    "atoshiAmount", atoshi.toPlainString(), "atoshiWallet", atoshiWallet, "sendWallet", sendWallet,
                    "givenCalculatePower", amount.multiply(c.get("rmbPrice").getAsBigDecimal()).setScale(0, RoundingMode.DOWN).toPlainString(),
                    "recordStatus", 0, "addTimeStamp", now);
            JsonObject order = o("coin", o("coinId", c.get("coinId"), "coinName", c.get("coinName"), "coinWallet", c.get("coinWallet")),
                    "coinToCoinRecord", rec, "dueTime", String.valueOf(now + OrderApi.PAY_WINDOW));
            r.user.exchanges.add(0, order);
            return order;
        });
        s.on("api/coinToCoinRecord/userConfirmCoinToCoin", true, r -> {
            JsonObject rec = exchange(r.user, r.need("coinToCoinId"));
            expire(r.user);
            if (rec.get("recordStatus").getAsInt() != 0) throw new ShopServer.Fail("该兑换单不能确认");
            rec.addProperty("recordStatus", 1);
            return null;
        });
        s.on("api/coinToCoinRecord/userQueryCoinToCoin", true, r -> {
            int status = r.num("recordStatus", 0);
            List<JsonElement> list = new ArrayList<>();
            expire(r.user);
            for (JsonObject x : r.user.exchanges)
                if (x.getAsJsonObject("coinToCoinRecord").get("recordStatus").getAsInt() == status) list.add(x);
            return o("list", ShopServer.page(list, r.num("page", 1), r.num("pageSize", 10)));
        });

        // ---- red packets: coinType 1 ATOS, 3 BTC, 4 ETH, 5 USDT from balance; 2 RMB paid by Alipay / WeChat ----
        s.on("api/totalRedPacket/handOutRedPacket", true, r -> {
            String coin = r.num("coinType", 0) == 1 ? "ATOS" : coinName(r.num("coinType", 0));
            JsonObject red = red(shop, r);
            BigDecimal amount = red.get("amount").getAsBigDecimal(), balance = coin.equals("ATOS") ? r.user.atoshi : coin(r.user, coin);
            if (balance.compareTo(amount) < 0) throw new ShopServer.Fail("余额不足");
            if (coin.equals("ATOS")) r.user.atoshi = balance.subtract(amount);
            else setCoin(r.user, coin, balance.subtract(amount));
            shop.flow(r.user, "发红包", 2, amount);
            red.addProperty("coinType", r.num("coinType", 0));
            r.user.redSent.add(0, red);
            return o("totalRedPacket", red);
        });
        s.on("api/rmbRedPacket/preHandOutRmbRedPacket", true, r -> {
            JsonObject red = red(shop, r);
            red.addProperty("coinType", 2);
            red.addProperty("status", 0);
            shop.redPackets.put(red.get("totalRedPacketId").getAsString(), red);
            return o("rmbRedPacketOrder", o("rmbRedPacketOrderId", red.get("totalRedPacketId").getAsString(), "sendUserId", String.valueOf(r.user.userId),
                    "number", red.get("number"), "amount", red.get("amount").getAsBigDecimal().intValue(), "addTime", red.get("addTime"),
                    "distributeType", red.get("distributeType"), "redPacketTitle", red.get("redPacketTitle"), "status", 0));
        });
        s.on("api/rmbRedPacketPay/alipayPrePayForIos", true, r -> o("data", "app_id=2021000000000000&biz_content=red-"
                + rmbRed(shop, r).get("totalRedPacketId").getAsString() + "&method=alipay.trade.app.pay&sign=stand-in"));
        s.on("api/rmbRedPacketPay/wechatPrePay", true, r -> OrderApi.wechatPay(shop, rmbRed(shop, r).get("totalRedPacketId").getAsString()));
        s.on("api/rmbRedPacket/checkRmbRedPacketOrder", true, r -> {
            JsonObject red = rmbRed(shop, r);
            if (red.get("status").getAsInt() == 0) throw new ShopServer.Fail("红包未支付");
            return o("totalRedPacket", red);
        });
        s.on("api/totalRedPacket/listRedPacketConstant", true, r -> o("h5URL", s.url() + "red/index.html"));
        s.on("api/totalRedPacket/listSendRedPacket", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject red : r.user.redSent)
                out.add(o("totalRedPacket", red, "gotSize", 0, "gotMoney", "0", "sendUserHead", s.img(r.user.userHead),
                        "sendUserName", r.user.userName, "dataList", new JsonArray()));
            return o("dataList", out);
        });
        s.on("api/totalRedPacket/listGotRedPacket", true, r -> o("dataList", ShopServer.j(r.user.redGot)));

        // ---- wishes: made unpaid, public once paid by balance (Alipay / WeChat never complete) ----
        s.on("api/wish/userWish", true, r -> {
            int type = r.num("wishType", 0);
            if (type < 1 || type > 3) throw new ShopServer.Fail("请选择许愿类型");
            String content = r.need("wishContent");
            if (content.length() > 200) throw new ShopServer.Fail("愿望内容不能超过200字");
            JsonObject w = shop.seed.getAsJsonObject("wish");
            JsonObject wish = o("wishId", "W" + (++shop.nextId), "userId", r.user.userId, "wishType", type, "wishContent", content,
                    "wishSign", r.str("wishSign") == null ? r.user.userName : r.str("wishSign"), "wishPath", "img/wish-" + type + ".png",
                    "money", w.get("price").getAsString(), "power", w.get("power").getAsString(), "number", w.get("atoshi").getAsString(),
                    "payDiscountAtoshi", w.get("price").getAsString(), "payDiscountAtoshiText", "", "paid", false, "addTimeStamp", System.currentTimeMillis());
            r.user.wishes.add(0, wish);
            return wish;
        });
        s.on("api/atoshiPay/wishPay", true, r -> {
            JsonObject wish = wish(r.user, r.need("orderId"));
            Shop.User u = r.user;
            if (u.realNameStatus != 3) throw new ShopServer.Fail("请先完成实名认证");
            if (!u.pinChecked) throw new ShopServer.Fail("请先验证交易密码");
            if (wish.get("paid").getAsBoolean()) throw new ShopServer.Fail("订单已支付");
            BigDecimal money = wish.get("money").getAsBigDecimal();
            if (u.rmb.compareTo(money) < 0) throw new ShopServer.Fail("余额不足");
            u.pinChecked = false;
            u.rmb = u.rmb.subtract(money);
            shop.flow(u, "许愿", 2, money);
            wish.addProperty("paid", true);
            wish.addProperty("blockChainNumber", String.valueOf(shop.publicWishes.size() + 1024));
            wish.addProperty("hash", "0x" + Long.toHexString(ShopServer.RANDOM.nextLong()) + Long.toHexString(ShopServer.RANDOM.nextLong()));
            wish.addProperty("height", String.valueOf(880000 + shop.nextId));
            shop.publicWishes.add(0, wish);
            return null;
        });
        s.on("api/wishPay/alipayPrePayForIos", true, r -> o("data", "app_id=2021000000000000&biz_content="
                + wish(r.user, r.need("wishId")).get("wishId").getAsString() + "&method=alipay.trade.app.pay&sign=stand-in"));
        s.on("api/wishPay/wechatPrePay", true, r -> OrderApi.wechatPay(shop, wish(r.user, r.need("wishId")).get("wishId").getAsString()));
        s.on("api/wishPay/checkWishOrder", true, r -> {
            if (!wish(r.user, r.need("wishId")).get("paid").getAsBoolean()) throw new ShopServer.Fail("订单未支付");
            return null;
        });
        s.on("api/wish/listUserWish", true, r -> wishes(s, r, r.user.wishes));
        s.on("api/wish/listPublicWish", true, r -> wishes(s, r, shop.publicWishes));

        // ---- the brand website (atoshi host) ----
        s.on("api/price/findPrice", false, r -> o("data", o("priceId", 1, "price", web.getAsJsonObject("price").get("atoshiPrice"),
                "rmbPrice", price(shop).doubleValue(), "usdRmbRate", 7.1, "addTime", ShopServer.now())));
        s.on("api/whitePaper/getUrl", false, r -> o("files", o("id", 1, "whitePaperUrl", s.img(web.get("pdfUrl").getAsString()),
                "commomProblemUrl", s.url() + "faq.html")));
        s.on("api/news/listNews", false, r -> o("data", web.get("news")));
        s.on("api/audio/listAudio", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : web.getAsJsonArray("audio")) {
                JsonObject a = e.getAsJsonObject();
                out.add(o("audioTitle", a.get("audioTitle"), "audioUrl", s.img(a.get("audioUrl").getAsString())));
            }
            return o("data", out);
        });
        s.on("api/video/listVideo", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : web.getAsJsonArray("video")) {
                JsonObject v = e.getAsJsonObject();
                out.add(o("videoTitle", v.get("videoTitle"), "videoImg", s.img(v.get("videoImg").getAsString()),
                        "readVideoUrl", s.img(v.get("readVideoUrl").getAsString())));
            }
            return o("data", out);
        });
        s.on("api/cultureFolder/listCultureFolder", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : web.getAsJsonArray("folders")) out.add(folder(s, e.getAsJsonObject()));
            return o("cultureFolders", out);
        });
        s.on("api/cultureFolder/listByCultureFolderId", false, r -> {
            for (JsonElement e : web.getAsJsonArray("folders")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("cultureFolderId").getAsInt() != r.num("cultureFolderId", -1)) continue;
                JsonArray pics = new JsonArray();
                int sort = 1;
                for (JsonElement p : f.getAsJsonArray("pictures")) {
                    JsonObject x = p.getAsJsonObject();
                    pics.add(o("cultureId", x.get("cultureId"), "cultureFolderId", f.get("cultureFolderId"), "cultureImg", x.get("img"),
                            "readCultureImg", s.img(x.get("img").getAsString()), "cultureSort", sort++, "imgDescribe", x.get("description"),
                            "addTime", "2026-11-01 00:00:00"));
                }
                return o("cultureFolder", folder(s, f), "cultures", pics);
            }
            throw new ShopServer.Fail("图库不存在");
        });
        s.on("api/commonProblem/listCommonProblem", false, r -> o("data", web.get("faq")));
        s.on("api/teamMembers/listTeamMembers", false, r -> {
            JsonArray out = new JsonArray();
            int id = 1;
            for (JsonElement e : web.getAsJsonArray("team")) {
                JsonObject m = e.getAsJsonObject();
                String img = s.img(m.get("img").getAsString());
                out.add(o("memberId", id, "memberName", m.get("name"), "memberPosition", m.get("position"),
                        "memberIntroduction", m.get("introduce"), "memberImg", img, "readMemberImg", img, "memberImgMobile", img,
                        "readMemberImgMobile", img, "memberSort", id++, "addTime", "2026-11-01 00:00:00"));
            }
            return o("count", out.size(), "data", out);
        });
        s.on("api/post/listPost", false, r -> o("postList", web.get("posts")));
        // After-sales request for a paid order (no token: the order is named in the body).
        s.on("api/applicant/addApplicant", false, r -> {
            String id = r.need("orderId");
            for (Shop.Order o : shop.orders)
                if (o.orderId.equals(id) && !o.deleted) {
                    if (o.status == 1 || o.status == 3) throw new ShopServer.Fail("该订单不能申请售后");
                    r.need("reason");
                    shop.notify(shop.byId(o.userId), "订单" + id + "的售后申请已提交，客服将尽快与您联系");
                    return null;
                }
            throw new ShopServer.Fail("订单不存在");
        });
        s.on("api/jihui666", false, r -> new JsonPrimitive(r.query.getOrDefault("url", "")));
    }

    /** Stores the one file of a multipart upload as img/up<N>.png; HeadImage {URL: {readPath, imgFileName}}. */
    static JsonObject upload(ShopServer s, ShopServer.Req r) {
        byte[] file = part(r.raw);
        if (file.length == 0) throw new ShopServer.Fail("请选择图片");
        String name = "up" + (++s.shop.nextId) + ".png";
        s.shop.uploads.put("img/" + name, file);
        return o("URL", o("readPath", s.url() + "img/" + name, "imgFileName", name));
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] part(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        if (lineEnd < 0 || start < 0) return new byte[0];
        String boundary = "\r\n" + text.substring(0, lineEnd);
        int end = text.indexOf(boundary, start + 4);
        return end < 0 ? new byte[0] : Arrays.copyOfRange(raw, start + 4, end);
    }

    /** The review of a submitted verification happens when its state is next asked for. */
    private static int review(Shop shop, Shop.User u) {
        if (u.realNameStatus == 2) {
            boolean taken = false;
            for (Shop.User o : shop.users) taken |= o != u && o.realNameStatus == 3 && u.papersNum.equalsIgnoreCase(o.papersNum);
            boolean nameOk = u.papersType == 1 ? u.realName.matches("[\\u4e00-\\u9fa5·]{2,20}") : u.realName.matches("[A-Za-z \\u4e00-\\u9fa5·]{2,40}");
            u.realNameStatus = !taken && nameOk ? 3 : 4;
            shop.notify(u, u.realNameStatus == 3 ? "您的实名认证已通过" : taken ? "实名认证未通过：该证件已被其他账号认证" : "实名认证未通过：姓名与证件不符");
        }
        return u.realNameStatus;
    }

    /** 18-digit resident ID with its check digit. */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static void setPin(Shop.User u, String pin) {
        if (!pin.matches("\\d{6}")) throw new ShopServer.Fail("交易密码为6位数字");
        u.traderPassword = pin;
        u.pinChecked = false;
    }

    private static int flag(ShopServer.Req r, String key, int old) {
        int v = r.num(key, old);
        if (v != 0 && v != 1) throw new ShopServer.Fail("参数" + key + "不正确");
        return v;
    }

    private static BigDecimal positive(BigDecimal v) {
        if (v.signum() <= 0) throw new ShopServer.Fail("数量必须大于0");
        return v;
    }

    private static BigDecimal price(Shop shop) {
        return shop.seed.get("atoshiPrice").getAsBigDecimal();
    }

    private static String coinName(int coinType) {
        if (coinType == 3) return "BTC";
        if (coinType == 4) return "ETH";
        if (coinType == 5) return "USDT";
        throw new ShopServer.Fail("币种不正确");
    }

    private static BigDecimal coin(Shop.User u, String coin) {
        return coin.equals("BTC") ? u.btc : coin.equals("ETH") ? u.eth : u.usdt;
    }

    private static void setCoin(Shop.User u, String coin, BigDecimal v) {
        if (coin.equals("BTC")) u.btc = v;
        else if (coin.equals("ETH")) u.eth = v;
        else u.usdt = v;
    }

    private static Shop.User user(Shop shop, String id) {
        Shop.User u = id.matches("\\d+") ? shop.byId(Long.parseLong(id)) : null;
        if (u == null) throw new ShopServer.Fail("用户不存在");
        return u;
    }

    private static Shop.User invitee(Shop shop, ShopServer.Req r) {
        Shop.User i = user(shop, r.need("inviteeId"));
        if (i.inviterId == null || i.inviterId != r.user.userId) throw new ShopServer.Fail("该用户不是您邀请的好友");
        return i;
    }

    private static JsonObject remark(ShopServer.Req r) {
        String mobile = r.str("remarkMobile") == null ? "" : r.str("remarkMobile");
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) throw new ShopServer.Fail("手机号格式不正确");
        return o("remarkName", r.str("remarkName"), "remarkMobile", mobile, "remarkWechat", r.str("remarkWechat"), "remarkDetail", r.str("remarkDetail"));
    }

    private static String register(ShopServer s, Shop.User u) {
        return s.url() + "register.html?inviteCode=" + u.inviteCode;
    }

    /** A user as seen by a friend: hidden fields are left out. */
    private static JsonObject visible(ShopServer s, Shop.User u) {
        return o("userId", String.valueOf(u.userId), "userName", u.hideName == 1 ? "" : u.userName, "userHead", s.img(u.userHead),
                "userMobile", u.hideMobile == 1 ? "" : u.account, "wechatId", u.hideWechat == 1 ? "" : u.wechatId,
                "isRealName", u.realNameStatus == 3, "realName", u.realNameStatus != 3 ? null : u.hideName == 0 ? u.realName : "");
    }

    /** Member / MemberById / TeamNumber invitee row; remarkName is the viewer's remark on the invitee. */
    private static JsonObject member(ShopServer s, Shop.User viewer, Shop.User u) {
        JsonObject m = visible(s, u);
        JsonObject remark = viewer.inviteeRemarks.get(u.userId);
        String remarkName = remark == null ? null : CatalogueApi.str(remark, "remarkName");
        m.addProperty("remarkName", remarkName == null || remarkName.isEmpty() ? null : remarkName);
        m.addProperty("isRemarkName", remarkName != null && !remarkName.isEmpty());
        m.addProperty("inviteCode", u.inviteCode);
        m.addProperty("calculatePower", u.power.toPlainString());
        m.addProperty("userRegisterTime", "");
        m.addProperty("inviterName", viewer.userName);
        m.addProperty("inviterPhone", viewer.account);
        m.addProperty("readUserHead", s.img(u.userHead));
        return m;
    }

    private static JsonObject team(ShopServer s, Shop.User u) {
        JsonArray direct = new JsonArray();
        for (Shop.User i : s.shop.invitees(u.userId)) direct.add(member(s, u, i));
        return o("directNumber", String.valueOf(direct.size()), "totalTeamNumber", String.valueOf(teamSize(s.shop, u, -1)),
                "todayNewJoin", String.valueOf(teamSize(s.shop, u, 0)), "directInviteeList", direct);
    }

    /** The team members who registered the given number of days ago (-1: all of them). */
    private static int teamSize(Shop shop, Shop.User u, int daysAgo) {
        int n = 0;
        for (Shop.User i : shop.invitees(u.userId)) n += (on(i.registerTime, daysAgo) ? 1 : 0) + teamSize(shop, i, daysAgo);
        return n;
    }

    /** Whether the time falls on the day that lies daysAgo before today (-1: any day). */
    private static boolean on(long time, int daysAgo) {
        return daysAgo < 0 || Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
                .equals(LocalDate.now().minusDays(daysAgo));
    }

    /** Paid goods of the user's direct invitees (or the whole team), paid the given number of days ago (-1: ever). */
    private static BigDecimal performance(Shop shop, Shop.User u, boolean team, int daysAgo) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Shop.User i : shop.invitees(u.userId)) {
            for (Shop.Order o : shop.orders)
                if (o.userId == i.userId && o.status != 1 && o.status != 3 && on(o.payTime, daysAgo)) sum = sum.add(o.goods);
            if (team) sum = sum.add(performance(shop, i, true, daysAgo));
        }
        return sum;
    }

    private static BigDecimal award(Shop shop, Shop.User u, int daysAgo) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Shop.Order o : shop.orders)
            if (o.userId == u.userId && o.status != 1 && o.status != 3 && on(o.payTime, daysAgo)) sum = sum.add(o.award);
        return sum;
    }

    /** The RMB value of the user's own ATOS rewards and the direct and team rewards of the day (-1: ever). */
    private static BigDecimal reward(Shop shop, Shop.User u, int daysAgo) {
        return award(shop, u, daysAgo).multiply(price(shop)).add(performance(shop, u, false, daysAgo).multiply(new BigDecimal("0.10")))
                .add(performance(shop, u, true, daysAgo).multiply(new BigDecimal("0.05")));
    }

    /** UserAward / AwardInfo: ATOS rewards in RMB terms; the BTC/ETH/USDT parts stay zero in this shop. */
    private static JsonObject awards(Shop shop, Shop.User u) {
        BigDecimal own = award(shop, u, -1), price = price(shop);
        BigDecimal direct = performance(shop, u, false, -1).multiply(new BigDecimal("0.10"));
        BigDecimal team = performance(shop, u, true, -1).multiply(new BigDecimal("0.05"));
        BigDecimal total = reward(shop, u, -1);
        JsonObject out = o("teamPerformance", performance(shop, u, true, -1).doubleValue(), "directAward", direct.doubleValue(),
                "teamAward", team.doubleValue(), "awardAmount", total.doubleValue(), "todayAward", reward(shop, u, 0).doubleValue(),
                "yesterdayAward", reward(shop, u, 1).doubleValue(),
                "atoshiAwardAmount", own.doubleValue(), "atoshiAwardToRmb", own.multiply(price).doubleValue(),
                "atoshiTodayAward", award(shop, u, 0).doubleValue(), "atoshiYesterdayAward", award(shop, u, 1).doubleValue(),
                "atoshiTotal", u.atoshi.doubleValue(),
                "btcTotal", u.btc.doubleValue(), "ethTotal", u.eth.doubleValue(), "usdtTotal", u.usdt.doubleValue(),
                "allTotalAward", total.doubleValue());
        for (String c : new String[]{"btc", "eth", "usdt"}) {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"TeamAward", "AwardAmount", "TodayAward", "DirectAward", "YesterdayAward", "TeamPerformance", "AwardToRmb"})
                d.addProperty(c + k, 0.0);
            out.add(c + "Data", d);
        }
        return out;
    }

    private static void verified(Shop shop, Shop.User u) {
        if (review(shop, u) != 3) throw new ShopServer.Fail("请先完成实名认证");
    }

    /** A withdrawal fee order for the amount in the body. */
    private static String charge(Shop shop, ShopServer.Req r) {
        String id = "CH" + (++shop.nextId);
        shop.charges.put(id, o("chargeId", id, "userId", r.user.userId, "amount", positive(r.dec("amount")).toPlainString(), "paid", false));
        return id;
    }

    /** Exchange orders not transferred within the pay window are cancelled (status 4). */
    private static void expire(Shop.User u) {
        for (JsonObject x : u.exchanges) {
            JsonObject rec = x.getAsJsonObject("coinToCoinRecord");
            if (rec.get("recordStatus").getAsInt() == 0 && System.currentTimeMillis() > Long.parseLong(x.get("dueTime").getAsString()))
                rec.addProperty("recordStatus", 4);
        }
    }

    private static JsonObject exchange(Shop.User u, String id) {
        for (JsonObject x : u.exchanges)
            if (x.getAsJsonObject("coinToCoinRecord").get("coinToCoinId").getAsString().equals(id)) return x.getAsJsonObject("coinToCoinRecord");
        throw new ShopServer.Fail("兑换单不存在");
    }

    /** A red packet from the body: amount is the total, number of packets, title, distributeType 1 fixed / 2 random. */
    private static JsonObject red(Shop shop, ShopServer.Req r) {
        BigDecimal amount = positive(r.dec("amount"));
        int number = r.num("number", 0);
        if (number < 1 || number > 100) throw new ShopServer.Fail("红包个数为1-100个");
        int type = r.num("distributeType", 2);
        if (type != 1 && type != 2) throw new ShopServer.Fail("红包类型不正确");
        long now = System.currentTimeMillis();
        return o("totalRedPacketId", (int) ++shop.nextId, "sendUserId", String.valueOf(r.user.userId), "addTimeStamp", now,
                "addTime", ShopServer.time(now), "number", number, "amount", amount.toPlainString(), "redPacketTitle", r.need("title"),
                "distributeType", type);
    }

    private static JsonObject rmbRed(Shop shop, ShopServer.Req r) {
        JsonObject red = shop.redPackets.get(r.need("rmbRedPacketOrderId"));
        if (red == null || !red.get("sendUserId").getAsString().equals(String.valueOf(r.user.userId)))
            throw new ShopServer.Fail("红包订单不存在");
        return red;
    }

    private static JsonObject wish(Shop.User u, String id) {
        for (JsonObject w : u.wishes) if (w.get("wishId").getAsString().equals(id)) return w;
        throw new ShopServer.Fail("愿望不存在");
    }

    /** PublicVow: {pageInfo: page of paid wishes, wishCount}. */
    private static JsonObject wishes(ShopServer s, ShopServer.Req r, List<JsonObject> all) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject w : all) {
            if (w.has("paid") && !w.get("paid").getAsBoolean()) continue;
            JsonObject x = w.deepCopy();
            x.addProperty("wishPath", s.img(w.get("wishPath").getAsString()));
            list.add(x);
        }
        return o("pageInfo", ShopServer.page(list, r.num("page", 1), r.num("pageSize", 10)), "wishCount", s.shop.publicWishes.size());
    }

    private static JsonObject folder(ShopServer s, JsonObject f) {
        String img = s.img(f.get("folderImg").getAsString());
        return o("cultureFolderId", f.get("cultureFolderId"), "folderName", f.get("folderName"), "imgNumber", f.getAsJsonArray("pictures").size(),
                "folderDescribe", f.get("folderName"), "folderSort", f.get("cultureFolderId"), "folderImg", img, "folderImgUrl", img,
                "addTime", "2026-11-01 00:00:00");
    }
}
