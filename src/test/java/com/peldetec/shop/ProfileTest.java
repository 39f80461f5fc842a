package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Widget.SettingBar;
import com.tencent.captchasdk.TCaptchaPopupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

/** Profile, security and real-name verification (issue 7, J38, J39, J41-J50). */
public class ProfileTest extends AppTestBase {

    // ---- J38 avatar ----

    @Test
    public void anAvatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        String token = loginNewUser();
        MyInfoActivity info = myInfo(token);
        click(info.findViewById(R.id.rl_head_image));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.item_popupwindows_camera));

        // The camera writes its photo where the app asked, the phone's crop screen makes it square.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", shared(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        systemCrop(crop.intent);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        toast("修改成功");

        String head = user(token).get("userHead").getAsString();
        assertEquals(head, PrefTool.getString("headImage"));
        BufferedImage served = ImageIO.read(new URL(head));
        assertEquals(300, served.getWidth());
        assertEquals(300, served.getHeight());
    }

    // ---- J39 nickname ----

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() throws Exception {
        String token = loginNewUser();
        MyInfoActivity info = myInfo(token);
        String old = user(token).get("userName").getAsString();
        tapBar(info, R.id.sb_nickname);
        ModifyNicknameActivity edit = open(info, ModifyNicknameActivity.class);
        assertEquals(old, text(edit, R.id.et_name));
        type(edit, R.id.et_name, "小明同学");
        click(edit.findViewById(R.id.tv_right));
        toast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("小明同学", user(token).get("userName").getAsString());
        waitUntil(() -> value(info, R.id.sb_nickname).equals("小明同学"));
    }

    // ---- J41 theme ----

    @Test
    public void aThemeChosenInTheThemeCentreIsUsed() throws Exception {
        loginNewUser();
        MyInfoActivity info = myInfo(PrefTool.getString("token"));
        assertEquals("默认", value(info, R.id.sb_theme));
        tapBar(info, R.id.sb_theme);
        ThemeActivity themes = open(info, ThemeActivity.class);
        click(themes.findViewById(R.id.tv_more));
        ThemeMoreActivity centre = open(themes, ThemeMoreActivity.class);
        RecyclerView grid = centre.findViewById(R.id.rv);
        waitUntil(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(1));
        ThemePreviewActivity preview = open(centre, ThemePreviewActivity.class);
        assertEquals("海洋", text(preview, R.id.tv_name));
        click(preview.findViewById(R.id.btn_use));
        toast("更换成功");
        assertEquals("海洋", PrefTool.getString("theme"));
        assertEquals("海洋", value(info, R.id.sb_theme));
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_selct).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_selct).getVisibility());
    }

    // ---- helpers ----

    private static MyInfoActivity myInfo(String token) throws Exception {
        String name = user(token).get("userName").getAsString();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitUntil(() -> value(info, R.id.sb_nickname).equals(name) && !value(info, R.id.sb_real_name).isEmpty());
        return info;
    }

    private static JsonObject user(String token) throws Exception {
        return call("api/user/echoUserInfo", token, "{}").getAsJsonObject("user");
    }

    /** Clicks a view, then lets the main looper run (ButterKnife ignores a second click before that). */
    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    /** A SettingBar reacts to taps on its row. */
    private static void tapBar(Activity a, int id) {
        click(a.findViewById(id).findViewById(R.id.parent));
    }

    private static String value(Activity a, int id) {
        return ((SettingBar) a.findViewById(id)).getRightTextView().getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Waits for a toast with this text, then forgets the toasts shown so far. */
    private static void toast(String expected) {
        try {
            waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    /** The screen the activity started next, created as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The file behind a Uri the app shares through its FileProvider (external-path "." named "external"). */
    private static File shared(Uri uri) {
        assertEquals("com.peldetec.shop.fileProvider", uri.getAuthority());
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external".length()));
    }

    /** The phone's crop screen: the centre square of the picture, scaled to outputX x outputY, saved to EXTRA_OUTPUT. */
    private static void systemCrop(Intent crop) throws Exception {
        BufferedImage picture = ImageIO.read(shared(crop.getData()));
        int side = Math.min(picture.getWidth(), picture.getHeight());
        int w = crop.getIntExtra("outputX", side), h = crop.getIntExtra("outputY", side);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.createGraphics().drawImage(picture.getSubimage((picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side), 0, 0, w, h, null);
        ImageIO.write(out, "jpg", new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
    }
}
