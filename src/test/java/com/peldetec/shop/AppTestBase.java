package com.peldetec.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.server.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Starts the stand-in shop server once and points the app at it through the "shop.server" setting,
 * before Robolectric creates the Application of each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("shop.server", server.url());
    }

    /**
     * Runs what is left on the main looper (e.g. ButterKnife's re-enabling of clicks after a tap), then
     * drops the screens of this test from the EventBus, as a new process would start with none.
     */
    @After
    public void drainMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps the roots it read (this test's folders) in a static cache; a new process starts with none.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static final AtomicLong PHONES = new AtomicLong(13900000000L);

    /** Calls the stand-in server directly, as another client would; returns the "data" of a success. */
    protected static JsonObject call(String path, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("accessToken", token);
        }
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.get("code").getAsInt() != 100) {
            throw new AssertionError(path + ": " + answer);
        }
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    /** Registers a new phone account on the server and returns its phone number (password abc12345). */
    protected static String registerNewUser() throws IOException {
        String phone = String.valueOf(PHONES.incrementAndGet());
        call("api/admin/smsPhoneValidate", null, "{\"user_mobile\":\"" + phone + "\"}");
        call("api/admin/userRegister", null, "{\"user_mobile\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone)
                + "\",\"user_password\":\"abc12345\"}");
        return phone;
    }

    /** A new user, logged in: the session stored as the login screen stores it. Returns the token. */
    protected static String loginNewUser() throws IOException {
        String phone = registerNewUser();
        JsonObject session = call("api/admin/userLogin", null, "{\"user_mobile\":\"" + phone + "\",\"user_password\":\"abc12345\"}");
        String token = session.get("token").getAsString();
        PrefTool.putString("token", token);
        PrefTool.putString("userid", session.getAsJsonObject("user").get("userId").getAsString());
        return token;
    }

    /** An unpaid order of one bag of rice (59.90 + 8.00 freight) for the logged-in user. */
    protected static String placeOrder(String token) throws IOException {
        call("api/consignee/addConsignee", token, "{\"consigneeName\":\"王五\",\"consigneeMobile\":\"13700000000\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"addressDetail\":\"文三路1号\"}");
        String consignee = call("api/consignee/listConsignee", token, "{}").getAsJsonArray("consigneeList").get(0)
                .getAsJsonObject().get("consigneeId").getAsString();
        JsonObject order = call("api/transactionOrder/placeOrderNew", token, "{\"consigneeId\":" + consignee
                + ",\"productMapList\":[{\"productId\":1,\"skuId\":101,\"productNum\":1}]}");
        return order.getAsJsonObject("orderInfo").getAsJsonObject("transactionOrder").get("orderId").getAsString();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the app has no server call in flight and their answers are handled. */
    protected static void waitForCalls() throws IllegalAccessException {
        Object handler = Proxy.getInvocationHandler(GlobalLication.getlication().getApi());
        Retrofit retrofit = null;
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                field.setAccessible(true);
                retrofit = (Retrofit) field.get(handler);
            }
        }
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text, then forgets the toasts shown so far. */
    protected static void toast(String expected) {
        try {
            waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + expected + ", last was " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String account(String token) throws IOException {
        return call("api/user/echoUserInfo", token, "{}").getAsJsonObject("user").get("userMobile").getAsString();
    }

    /** Taps the clickable view that holds the shown text. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not shown in " + visibleTexts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Texts of the shown TextViews under the view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
