/*
 * Robolectric tests for app start-up against the test server in the inherited server field. They
 * cover the guide screen handing over to the mall, a deep link that names no product, the version
 * check that opens the update dialog, and the bottom tabs that need a login. openMall runs the
 * guide screen's delayed hand-off and builds the mall from the intent the guide started, so later
 * checks see the mall as a launch would. Expected data is read from the server itself, as in
 * firstProductName, rather than written into the test.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.peldetec.shop.server.ServerState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class StartTest extends AppTestBase {

    private MallActivity openMall() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Idling 2100 ms of main-looper time runs the work the guide screen posted with a delay,
        // which is where it starts the next screen; the start is only read afterwards, so a
        // shorter idle would find no intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The mall is built from the guide's own intent, so any extras the guide put on it reach
        // the mall as in a real launch.
        return Robolectric.buildActivity(MallActivity.class, next).setup().get();
    }

    @Test
    public void launchShowsTheHomeFeedTheServerServes() throws Exception {
        MallActivity mall = openMall();
        RecyclerView feed = mall.findViewById(R.id.rv);
        // The feed must first hold more than one item; only then is the first product's name
        // expected among the texts drawn in the window.
        waitUntil(() -> feed.getAdapter().getItemCount() > 1);
        String first = firstProductName();
        waitUntil(() -> visibleTexts(mall.getWindow().getDecorView()).contains(first));
    }

    private String firstProductName() throws Exception {
        // Asks the server directly for page 1 with 20 per page and reads
        // data.product.list[0].product.productName from the answer, so a change in that JSON shape
        // breaks this lookup rather than the screen check.
        Request request = new Request.Builder().url(new URL(server.url() + "api/product/newShopListProductNew"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"page\":\"1\",\"pageSize\":\"20\"}")).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        JsonElement list = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("product").getAsJsonArray("list");
        return list.getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("product").get("productName").getAsString();
    }

    @Test
    public void aLinkWithoutAProductOpensTheMall() {
        // The link carries a user id but no product, so after the same 2100 ms idle the guide must
        // fall back to starting the mall.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("peldetecshop://shop/commodity?userId=10001"));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MallActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialog() throws Exception {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The version name is changed in place on Robolectric's package info, so the finally block
        // must restore it or later tests would run as a different installed version.
        String was = installed.versionName;
        try {
            // versions are compared part by part as numbers: 0.9.0 is older than 0.10.0 (and than the
            // 1.0.0 of screens that earlier tests left waiting for an answer)
            installed.versionName = "0.10.0";
            ServerState.setVersion(server, "0.9.0");
            Robolectric.buildActivity(MallActivity.class).setup();
            waitForCalls();
            assertNull(ShadowDialog.getLatestDialog());
            // Restored here already, so the next two steps compare the server's version with the
            // real installed one.
            installed.versionName = was;

            ServerState.setVersion(server, "1.0.0");
            Robolectric.buildActivity(MallActivity.class).setup();
            waitUntil(() -> true);
            // With no newer version on the server no dialog may appear; the extra 500 ms of idling
            // gives a late answer time to show one before the null check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNull(ShadowDialog.getLatestDialog());

            ServerState.setVersion(server, "1.2.0");
            Robolectric.buildActivity(MallActivity.class).setup();
            // A newer server version opens the dialog, and its version label is "V " followed by
            // the server's version string.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("V 1.2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        } finally {
            installed.versionName = was;
            ServerState.setVersion(server, "1.0.0");
        }
    }

    @Test
    public void cartAndMeTabsAskForALoginWhenLoggedOut() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        BottomBarLayout bar = mall.findViewById(R.id.bottom_bar);
        // Clears starts recorded during setup, so each tab tap's intent is the first one read.
        shadowOf(mall).clearNextStartedActivities();
        for (int tab : new int[]{2, 3}) {
            bar.getBottomItem(tab).performClick();
            Intent next = shadowOf(mall).getNextStartedActivity();
            assertEquals(LoginAcitivity.class.getName(), next.getComponent().getClassName());
            // Tabs 2 and 3 start the login screen and add no fragment tagged with their index.
            assertFalse(mall.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)) != null);
        }
        bar.getBottomItem(1).performClick();
        // Fragment transactions run on the main looper, so idling lets tab 1's fragment be added
        // before its tag "1" is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(mall).getNextStartedActivity());
        assertTrue(mall.getSupportFragmentManager().findFragmentByTag("1") != null);
    }
}
