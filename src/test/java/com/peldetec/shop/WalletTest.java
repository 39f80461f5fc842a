/*
 * Robolectric tests for the wallet screens that move money: red packets, ATOS and coin
 * withdrawals, RMB withdrawals to a bound Alipay account, RMB to ATOS conversion and the
 * coin-to-ATOS exchange. Each test makes a fresh user with walletUser or loginNewUser, sets its
 * balance through ServerState, drives the screens with click and type, and checks both the screen
 * and the server balance read back by asset. Screens started for a result are run in place by
 * answer, which hands their result back to the caller. Alipay answers cancelled and WeChat is not
 * installed here, so paid states are set on the server before the PAYED event is replayed.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.peldetec.shop.Utils.CodeUtils;
import com.peldetec.shop.main.MainActivity;
import com.peldetec.shop.server.ServerState;
import com.vondear.rxui.view.dialog.RxDialogSure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** Wallet: red packets, withdrawals, RMB to ATOS, coin exchange. */
public class WalletTest extends AppTestBase {

    /**
     * Shaped like an ATOS address, 0x followed by 40 hex digits, which the ATOS screen's check and
     * the server both accept; the BTC screen refuses it.
     */
    private static final String ATOS_WALLET = "0x8f3a2b1c0d9e8f7a6b5c4d3e2f1a0b9c8d7e6f5a";

    /** Taps a view; ButterKnife's click listeners take one tap per main-looper turn. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling also runs whatever the tap posted, such as a started screen or a state change, so
        // checks made right after click see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a quick local answer (or the Alipay thread) arrive. */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Reads one field of the user's asset record, such as rmb, btc, atoshi or calculatePower, as
     * the server formats it, so tests compare strings like 100.00 or 22.000. The IOException
     * becomes an AssertionError so asset can be called inside lambdas, as in the fee test's
     * Consumer.
     */
    private static String asset(String token, String coin) {
        try {
            return call("api/user/queryUserAsset", token, "{}").get(coin).getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void credit(String token, String coin, String amount) throws Exception {
        // The coin name rmb sets the cash balance; any other name is passed on as the key of a
        // coin balance.
        if (coin.equals("rmb")) ServerState.setBalance(server, account(token), amount);
        else ServerState.setCoinBalance(server, account(token), coin, amount);
    }

    /** A fresh logged-in user, real-name verified, with the given balance. */
    private static String walletUser(String coin, String amount) throws Exception {
        String token = loginNewUser();
        // Real-name verification is set before the balance because withdrawals are refused without
        // it, as aWithdrawalNeedsRealNameVerification shows.
        ServerState.setRealName(server, account(token), "张三");
        credit(token, coin, amount);
        return token;
    }

    /** Opens the screen the caller started for a result, lets use() act on it, and hands its answer back. */
    private static <T extends Activity> void answer(Activity caller, Class<T> type, Consumer<T> use) {
        // Takes the oldest start-for-result; a null means the caller refused before opening the
        // screen, and the message carries the latest toast to show why.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertTrue("nothing started; last toast " + ShadowToast.getTextOfLatestToast(), started != null);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // The same start is also recorded as a plain started activity; popping it keeps later
        // getNextStartedActivity checks on the caller, such as the null checks after a refused
        // payment, from seeing it.
        shadowOf(caller).getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        use.accept(screen);
        // The screen must have finished by itself inside use; its result code and result intent
        // are then delivered to the caller as onActivityResult would receive them.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    // ---- red packets ----

    @Test
    public void sendABtcRedPacketThenShareItAndFindItInTheRecords() throws Exception {
        String token = walletUser("btc", "0.5");
        RedPacketActivity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // The balance shown starts as the ATOS one, 0.000 for this user, and changes to the BTC
        // balance, 0.500 with three decimals, only after the coin screen answers.
        waitUntil(() -> text(red, R.id.tv_reward).equals("0.000"));
        click(red, R.id.ll_type);
        answer(red, CoinTypeActivity.class, coin -> click(coin, R.id.tv_btc));
        waitUntil(() -> text(red, R.id.tv_reward).equals("0.500"));
        assertEquals("BTC", text(red, R.id.tv_type));
        type(red, R.id.et_money, "0.2");
        type(red, R.id.et_number, "2");
        type(red, R.id.et_name, "新年快乐");
        // Text watchers run as the fields are set, so the total updates without idling; in this
        // mode the total is the amount typed, 0.2 for both packets together.
        assertEquals("0.2", text(red, R.id.tv_sum));
        click(red, R.id.bt_creat);
        waitUntil(() -> shadowOf(red).peekNextStartedActivity() != null);

        Intent share = shadowOf(red).getNextStartedActivity();
        assertEquals(ShareRedActivity.class.getName(), share.getComponent().getClassName());
        // Creating a crypto packet takes its total from the balance at once: 0.5 less 0.2 leaves
        // 0.3.
        assertEquals("0.3", asset(token, "btc"));
        ShareRedActivity shareRed = Robolectric.buildActivity(ShareRedActivity.class, share).setup().get();
        assertEquals("新年快乐", text(shareRed, R.id.tv_name));
        waitForCalls();
        click(shareRed, R.id.bt_share);
        click(shareRed, R.id.weibo);
        // The share goes through a chooser; the intent handed to the chosen app is its
        // EXTRA_INTENT, whose text ends with the packet page and the id from the share intent.
        Intent sent = shadowOf(shareRed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("red/index.html?totalRedPacketId=" + share.getIntExtra("id", 0)));

        click(red, R.id.tv_right);
        RedRecordActivity records = Robolectric.buildActivity(RedRecordActivity.class, shadowOf(red).getNextStartedActivity()).setup().get();
        click(records, R.id.rb_send);
        RecyclerView rv = records.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // Measuring with an unspecified size and laying out at 1000 by 1000 makes the list bind
        // its rows so their texts can be read; 0/0.2 and 0/2 show that nothing has been claimed
        // yet.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertTrue(visibleTexts(rv).containsAll(Arrays.asList("新年快乐", "BTC", "0/0.2", "0/2")));
    }

    @Test
    public void anRmbRedPacketIsSharedOnlyOncePaidByAlipayOrWechat() throws Exception {
        String token = walletUser("rmb", "100");
        RedPacketActivity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        waitUntil(() -> text(red, R.id.tv_reward).equals("0.000"));
        click(red, R.id.ll_type);
        answer(red, CoinTypeActivity.class, coin -> click(coin, R.id.tv_rmb));
        type(red, R.id.et_money, "12.345");
        type(red, R.id.et_number, "3");
        // The RMB total is shown to two places, so 12.345 appears as 12.35.
        assertEquals("12.35", text(red, R.id.tv_sum));
        click(red, R.id.bt_creat);
        // An RMB packet is not taken from the balance: create starts the pay-way screen for a
        // result instead of the share screen.
        waitUntil(() -> shadowOf(red).peekNextStartedActivityForResult() != null);

        // Alipay answers "cancelled": no share screen, no money taken from the balance.
        answer(red, PayWayActivity.class, way -> {
            click(way, R.id.cb_ali);
            click(way, R.id.bt_creat);
        });
        waitForCalls();
        assertNull(shadowOf(red).getNextStartedActivity());
        // The cancelled Alipay answer leaves both the screen and the balance as they were.
        assertEquals("100.00", asset(token, "rmb"));

        // Without WeChat on the phone the user is told so.
        click(red, R.id.bt_creat);
        waitUntil(() -> shadowOf(red).peekNextStartedActivityForResult() != null);
        answer(red, PayWayActivity.class, way -> {
            click(way, R.id.cb_wechat);
            click(way, R.id.bt_creat);
        });
        toast("您还未安装微信");

        // WeChat's "paid" answer for an order the server still holds unpaid is refused.
        red.onMessageEvent("PAYED");
        toast("红包未支付");
        assertNull(shadowOf(red).getNextStartedActivity());

        // Paid (test only): the same answer now opens the share screen.
        ServerState.payRedPackets(server, account(token));
        red.onMessageEvent("PAYED");
        waitUntil(() -> shadowOf(red).peekNextStartedActivity() != null);
        assertEquals(ShareRedActivity.class.getName(), shadowOf(red).getNextStartedActivity().getComponent().getClassName());
        // The balance is still 100.00 after payment, as the packet was paid outside the wallet.
        assertEquals("100.00", asset(token, "rmb"));
    }

    @Test
    public void aRedPacketAboveTheBalanceIsStopped() throws Exception {
        walletUser("atoshi", "10");
        RedPacketActivity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // Without a coin choice the screen shows the ATOS balance, 10 here, so this test needs no
        // coin screen.
        waitUntil(() -> text(red, R.id.tv_reward).equals("10.000"));
        type(red, R.id.et_number, "3");
        // a lone decimal point is no amount yet
        type(red, R.id.et_money, ".");
        assertEquals("0", text(red, R.id.tv_sum));
        type(red, R.id.et_money, "11");
        // 11 in total is above the balance of 10, so the warning shows and the create button stops
        // taking clicks.
        assertEquals("余额不足", text(red, R.id.tv_warning));
        assertFalse(red.findViewById(R.id.bt_creat).isClickable());

        // Fixed amount per packet: 4 x 3 is above the balance, 4 x 2 is not.
        type(red, R.id.et_money, "4");
        click(red, R.id.tv_change);
        assertEquals("余额不足", text(red, R.id.tv_warning));
        assertFalse(red.findViewById(R.id.bt_creat).isClickable());
        type(red, R.id.et_number, "2");
        // Two packets of 4 make 8.00, under the balance of 10, so the button takes clicks again.
        assertEquals("8.00", text(red, R.id.tv_sum));
        assertTrue(red.findViewById(R.id.bt_creat).isClickable());
    }

    // ---- ATOS withdrawal ----

    private ExtractAtosActivity fillAtosWithdrawal(String address, String amount) {
        ExtractAtosActivity extract = Robolectric.buildActivity(ExtractAtosActivity.class).setup().get();
        // The check field takes the code CodeUtils currently holds; address and amount follow, and
        // the caller decides what to wait for after the submit tap.
        type(extract, R.id.et_figure, CodeUtils.getInstance().getCode());
        type(extract, R.id.et_address, address);
        type(extract, R.id.et_number, amount);
        click(extract, R.id.bt_submit);
        return extract;
    }

    @Test
    public void withdrawTenThousandAtosStraightToAWallet() throws Exception {
        String token = walletUser("atoshi", "12000");
        ExtractAtosActivity extract = fillAtosWithdrawal(ATOS_WALLET, "10000");
        // 10000 ATOS goes straight to the finished screen with no fee step, and the full amount
        // leaves the 12000 balance, leaving 2000.
        waitUntil(() -> shadowOf(extract).peekNextStartedActivity() != null);
        assertEquals(ExtractFinishedActivity.class.getName(), shadowOf(extract).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2000", asset(token, "atoshi"));

        // The recommended wallets are links to their sites.
        TextView wallets = extract.findViewById(R.id.tv_wallet);
        Spanned text = (Spanned) wallets.getText();
        List<String> opened = new ArrayList<>();
        // Each clickable span is tapped in turn and recorded as its text followed by the data of
        // the intent it started; the list must match in span order.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(wallets);
            opened.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " " + shadowOf(extract).getNextStartedActivity().getDataString());
        }
        assertEquals(Arrays.asList("Bitpie https://bitpie.com/", "KCash https://m.kcash.com/#/", "imToken https://token.im/"), opened);
    }

    @Test
    public void aWithdrawalBelowTheFeeThresholdWaitsForTheFee() throws Exception {
        String token = walletUser("atoshi", "800");
        String account = account(token);
        // 500 ATOS is below the amount that needs no fee, as 10000 did, so submit starts the fee
        // screen for a result instead of the finished screen.
        ExtractAtosActivity extract = fillAtosWithdrawal(ATOS_WALLET, "500");
        answer(extract, ExtractChargeActivity.class, charge -> {
            // Alipay answers "cancelled", WeChat is not installed: the fee stays unpaid.
            click(charge, R.id.cb_ali);
            click(charge, R.id.bt_sure);
            click(charge, R.id.cb_wechat);
            click(charge, R.id.bt_sure);
            toast("您还未安装微信");
            charge.onMessageEvent("PAYED");
            toast("手续费未支付");
            assertFalse(charge.isFinishing());
            // Nothing is taken while the fee is unpaid.
            assertEquals("800", asset(token, "atoshi"));

            // The fee paid (test only): WeChat's answer lets the withdrawal go on.
            ServerState.payCharges(server, account);
            charge.onMessageEvent("PAYED");
            // Finishing returns to answer, which delivers the fee screen's result to the
            // withdrawal screen; that result lets the withdrawal go on.
            waitUntil(charge::isFinishing);
        });
        waitUntil(() -> shadowOf(extract).peekNextStartedActivity() != null);
        assertEquals(ExtractFinishedActivity.class.getName(), shadowOf(extract).getNextStartedActivity().getComponent().getClassName());
        // Only the 500 withdrawn leaves the 800 balance; the fee was paid outside the wallet.
        assertEquals("300", asset(token, "atoshi"));
    }

    @Test
    public void badWalletAddressesAreRefused() throws Exception {
        String token = walletUser("atoshi", "20000");
        ExtractAtosActivity extract = fillAtosWithdrawal("0x1234", "10000");
        // 0x1234 is far shorter than an address, so the screen refuses it itself and starts
        // nothing.
        toast("请输入正确的ATOS地址");
        assertNull(shadowOf(extract).getNextStartedActivity());

        // The screen checks only "0x" and the length; the server refuses what is not hex.
        fillAtosWithdrawal("0x" + "zz".repeat(20), "10000");
        // Forty letters z after 0x have the right shape for the screen, but the server refuses
        // them.
        toast("钱包地址不正确");

        // The coin screen takes its coin from the type extra; the title confirms it read BTC
        // before the form is filled.
        ExtractCoinActivity coin = Robolectric.buildActivity(ExtractCoinActivity.class, new Intent().putExtra("type", "BTC")).setup().get();
        waitUntil(() -> text(coin, R.id.tv_title).equals("BTC提现"));
        type(coin, R.id.et_figure, CodeUtils.getInstance().getCode());
        type(coin, R.id.et_address, ATOS_WALLET);
        type(coin, R.id.et_number, "1");
        click(coin, R.id.bt_submit);
        // The ATOS-style address fails the BTC screen's own check; the ATOS balance afterwards
        // shows that none of the three attempts took anything.
        toast(coin.getString(R.string.check_btc_address));
        assertEquals("20000", asset(token, "atoshi"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        String token = walletUser("atoshi", "10500");
        ExtractAtosActivity extract = fillAtosWithdrawal(ATOS_WALLET, "12000");
        // 12000 asked against 10500 held is refused with a toast, nothing is started and the
        // balance stands.
        toast("原石余额不足");
        assertNull(shadowOf(extract).getNextStartedActivity());
        assertEquals("10500", asset(token, "atoshi"));
    }

    @Test
    public void aWithdrawalNeedsRealNameVerification() throws Exception {
        String token = loginNewUser();
        credit(token, "atoshi", "20000");
        fillAtosWithdrawal(ATOS_WALLET, "10000");
        // Without the real-name step that walletUser adds, the withdrawal is refused even with
        // enough balance.
        toast("请先完成实名认证");
        assertEquals("20000", asset(token, "atoshi"));
    }

    // ---- BTC / ETH / USDT withdrawal ----

    @Test
    public void withdrawBtcShowsTheFeeAndTheNetAmount() throws Exception {
        String token = walletUser("btc", "0.5");
        ExtractCoinActivity coin = Robolectric.buildActivity(ExtractCoinActivity.class, new Intent().putExtra("type", "BTC")).setup().get();
        // The fee label is filled after setup, so the test waits for 0.0005BTC before typing.
        waitUntil(() -> text(coin, R.id.tv_charge).equals("0.0005BTC"));
        type(coin, R.id.et_figure, CodeUtils.getInstance().getCode());
        type(coin, R.id.et_address, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        type(coin, R.id.et_number, "0.2005");
        // The amount received is the amount typed less the fee: 0.2005 minus 0.0005 is 0.200,
        // shown with three decimals.
        assertEquals("0.200BTC", text(coin, R.id.tv_account));
        click(coin, R.id.bt_submit);
        toast("提交成功");
        assertTrue(coin.isFinishing());
        // The whole 0.2005, fee included, leaves the 0.5 balance: 0.5 minus 0.2005 is 0.2995.
        assertEquals("0.2995", asset(token, "btc"));
    }

    @Test
    public void aLoneDecimalPointInAnAmountIsNoAmountYet() throws Exception {
        walletUser("rmb", "300");
        ExtractRmbActivity rmb = Robolectric.buildActivity(ExtractRmbActivity.class).setup().get();
        type(rmb, R.id.et_money, ".");
        // On the RMB screen a lone point counts as 0 received.
        assertEquals("实际到账：0元", text(rmb, R.id.tv_real));

        ExtractAtosActivity atos = fillAtosWithdrawal(ATOS_WALLET, ".");
        // On the ATOS screen it counts as no amount entered, so submit asks for one and starts
        // nothing.
        toast(atos.getString(R.string.input_extract_number));
        assertNull(shadowOf(atos).getNextStartedActivity());

        Rmb2AtosActivity convert = Robolectric.buildActivity(Rmb2AtosActivity.class).setup().get();
        waitUntil(() -> text(convert, R.id.tv_reward).equals("300.00"));
        type(convert, R.id.et_money, ".");
        // On the conversion screen it gives 0 ATOS, and continue asks for a quantity.
        assertEquals("0", text(convert, R.id.et_numer));
        click(convert, R.id.bt_continue);
        toast("请输入要兑换的数量");
    }

    // ---- RMB withdrawal and payee accounts ----

    @Test
    public void bindAnAlipayAccountThenWithdrawRmb() throws Exception {
        String token = walletUser("rmb", "300");
        ExtractRmbActivity extract = Robolectric.buildActivity(ExtractRmbActivity.class).setup().get();
        waitUntil(() -> text(extract, R.id.tv_ali).equals("未绑定"));
        type(extract, R.id.et_figure, CodeUtils.getInstance().getCode());
        type(extract, R.id.et_money, "100");
        // The RMB fee is a tenth of the amount: 100 gives 10.0 deducted and 90.0 received, each
        // with one decimal.
        assertEquals("应扣手续费：10.0元", text(extract, R.id.tv_deduct));
        assertEquals("实际到账：90.0元", text(extract, R.id.tv_real));
        click(extract, R.id.cb_ali);
        click(extract, R.id.bt_submit);
        // Alipay is chosen but no account is bound, so submit is refused with a toast.
        toast("请先绑定收款账户");

        click(extract, R.id.tv_ali);
        // The binding screen is built from the intent the tap started; once it submits and
        // finishes, the RMB screen shows the bound account in place of the unbound label.
        BundleAliActivity bind = Robolectric.buildActivity(BundleAliActivity.class, shadowOf(extract).getNextStartedActivity()).setup().get();
        type(bind, R.id.et_account, "payee@example.com");
        click(bind, R.id.bt_submit);
        waitUntil(bind::isFinishing);
        waitUntil(() -> text(extract, R.id.tv_ali).equals("payee@example.com"));

        click(extract, R.id.bt_submit);
        toast("提交成功");
        assertTrue(extract.isFinishing());
        // The full 100 leaves the 300 balance, not the 90 received: the fee is part of the amount
        // taken.
        assertEquals("200.00", asset(token, "rmb"));
    }

    // ---- RMB to ATOS ----

    @Test
    public void convertRmbBalanceToAtos() throws Exception {
        String token = walletUser("rmb", "100");
        Rmb2AtosActivity convert = Robolectric.buildActivity(Rmb2AtosActivity.class).setup().get();
        waitUntil(() -> text(convert, R.id.tv_reward).equals("100.00"));
        type(convert, R.id.et_money, "10");
        // 10 RMB at 0.50 a coin is 20 ATOS, plus a tenth: 22 ATOS and 11 power.
        assertEquals("90.00", text(convert, R.id.tv_reward));
        assertEquals("22.000", text(convert, R.id.et_numer));
        assertEquals("11", text(convert, R.id.tv_power_number));
        click(convert, R.id.bt_continue);
        toast("提交成功");
        RxDialogSure done = (RxDialogSure) ShadowDialog.getLatestDialog();
        assertEquals("您已成功兑换 22.000 ATOS，获得 11 动力币", done.getContentView().getText().toString());
        // After continue, the server's record matches the preview: 90.00 RMB left, 22.000 ATOS and
        // 11 power under the calculatePower key.
        assertEquals("90.00", asset(token, "rmb"));
        assertEquals("22.000", asset(token, "atoshi"));
        assertEquals("11", asset(token, "calculatePower"));
    }

    // ---- coin to ATOS exchange ----

    @Test
    public void exchangeBtcForAtosAndConfirmTheTransfer() throws Exception {
        String token = loginNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the screen's posted start-up work before the polling below begins.
        shadowOf(Looper.getMainLooper()).idle();
        // The rates arrive after the screen opens; the preview counts with them from then on.
        waitUntil(() -> {
            // The amount is retyped on each poll because the preview is only worked out when the
            // text changes; typing once before the rates arrived would leave it at 0.000.
            type(main, R.id.et_number, "0.01");
            return !text(main, R.id.tv_number).equals("0.000");
        });
        // 0.01 BTC at 280000 RMB is 2800 RMB, 5600 ATOS at 0.50.
        assertEquals("5600.000", text(main, R.id.tv_number));
        // The power shown equals the RMB value of the coins, 2800.
        assertEquals("2800", text(main, R.id.tv_power));
        type(main, R.id.et_send_address, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        type(main, R.id.et_receive_address, ATOS_WALLET);
        click(main, R.id.bt_continue);
        // Continue creates the order and opens its detail screen, whose intent the next step
        // builds from.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        TokenOrderActivity order = Robolectric.buildActivity(TokenOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("待转币", text(order, R.id.tv_title));
        assertEquals("0.01  BTC", text(order, R.id.tv_sendNumber));
        assertEquals("5600.000 ATOS", text(order, R.id.tv_receiveNumber));
        click(order, R.id.tv_qrcode);
        // The QR screen gets the coin as its type extra; building it checks that it opens with
        // that extra.
        Intent qr = shadowOf(order).getNextStartedActivity();
        assertEquals("BTC", qr.getStringExtra("type"));
        Robolectric.buildActivity(QrAddressActivity.class, qr).setup();
        // Confirming the transfer moves the order to its next state, which the title shows, and
        // the power stays 2800.
        click(order, R.id.bt_finished);
        waitUntil(() -> text(order, R.id.tv_title).equals("客服确认中"));
        assertEquals("2800", text(order, R.id.tv_power));
        toast("提交成功 等待客服确认");

        click(main, R.id.tv_right);
        ExchangeOrderListActivity list = Robolectric.buildActivity(ExchangeOrderListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list opens on its first tab, which is empty for this user, so the empty view shows;
        // tab index 1 holds the confirmed order.
        waitUntil(() -> list.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE);
        TabLayout tabs = list.findViewById(R.id.tb_title);
        tabs.getTabAt(1).select();
        RecyclerView rv = list.findViewById(R.id.recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // The one record with recordStatus 1 is fetched straight from the server so the row can be
        // checked against its coinToCoinId.
        JsonObject rec = call("api/coinToCoinRecord/userQueryCoinToCoin", token, "{\"recordStatus\":\"1\",\"page\":1,\"pageSize\":10}")
                .getAsJsonObject("list").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("coinToCoinRecord");
        assertTrue(visibleTexts(rv).containsAll(Arrays.asList(rec.get("coinToCoinId").getAsString(), "BTC → ATOS", "查看详情")));
        // The row's button reopens the detail for that order, now in the confirmed state and
        // showing the server's id.
        rv.getChildAt(0).findViewById(R.id.bt_operation).performClick();
        TokenOrderActivity again = Robolectric.buildActivity(TokenOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("客服确认中", text(again, R.id.tv_title));
        assertEquals(rec.get("coinToCoinId").getAsString(), text(again, R.id.tv_orderId));
    }
}
