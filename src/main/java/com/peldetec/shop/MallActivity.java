/*
 * Runs the shop's main screen: four tab fragments share one container and a bottom bar switches
 * between them, and at startup the screen offers a self-update. onCreate fills the fragment list,
 * shows the tab at currentIndex, then checkNewVersion asks the server for the latest version. If
 * the server's version is newer, a dialog opens whose progress bar starts MyDownloadAsync. That
 * task streams the APK to external storage, keeps it only when its package name and signatures
 * match the installed app, and passes it to the system installer. initData wires tab selection,
 * login gating, the cart badge and permission requests, while EventBus string messages update the
 * cart badge and the first tab's label.
 */
package com.peldetec.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.Bean.VersionInfo;
import com.peldetec.shop.Fragment.CartFragment;
import com.peldetec.shop.Fragment.MallClassifyFragment;
import com.peldetec.shop.Fragment.MallFragment;
import com.peldetec.shop.Fragment.MallMeFragment;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.NotificationUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.DownloadProgressBar;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class MallActivity extends BaseActivity {

    @BindView(R.id.bottom_bar)
    BottomBarLayout navigationBar;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager fragmentManager;
    /**
     * Starts as a bare Fragment that is never added, so currentFragment is non-null on the first
     * showFragment call; each later call sets it to an entry of fragments.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Positions match the bottom bar item positions; positions 2 and 3 require login and item 2
     * carries the cart count badge.
     */
    private List<Fragment> fragments = new ArrayList<>(4);
    private int currentIndex = 0;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long exitTime = 0;
    private static final int PERMISSION_REQUESTCODE = 10010;
    String curVersion;
    private String downloadUrl;
    private int page, lastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        // Starting tab taken from the launching intent, 0 when absent; initData copies it into
        // currentIndex and the bottom bar.
        page = getIntent().getIntExtra("page", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive posted strings; onDestroy unregisters so the
        // bus does not keep a finished activity.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        fragments.add(new MallFragment());
        fragments.add(new MallClassifyFragment());
        fragments.add(new CartFragment());
        fragments.add(new MallMeFragment());
        showFragment();
        checkNewVersion();
    }

    public void checkNewVersion() {
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            curVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // With an empty current version, compareVersions splits "" into one empty part,
            // parseInt fails, and the string fallback returns a negative value for any non-empty
            // server version, so the update dialog is shown.
            curVersion = "";
        }

        GlobalLication.getlication().getApi().getVersion().enqueue(new DataCallBack<BaseBean<VersionInfo>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<VersionInfo>> response) {
                String version = response.body().getData().getVersion().getVersion();
                String t = response.body().getData().getVersion().getUpdateInfo();
                if (version != null) {
                    // Dot-separated parts compared as numbers; a negative result means the
                    // server version is newer than the installed one.
                    int a = compareVersions(curVersion, version);
                    // Stored before the comparison because the dialog's click handler reads it
                    // later to start the download.
                    downloadUrl = response.body().getData().getVersion().getDownloadUrl();
                    if (a < 0) {
                        showNewVersionDialog(version, t);
                    }
                }
            }
        });
    }

    /**
     * Returns negative, zero or positive as a is older than, equal to or newer than b; for example
     * "1.2" vs "1.10" compares 1=1 and then 2<10, giving a negative result.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing parts count as "0", so "1.2" and "1.2.0" compare equal.
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            try {
                int d = Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
                if (d != 0) {
                    return d;
                }
            } catch (NumberFormatException e) {
                // Any part that is not an integer switches to whole-string lexicographic
                // comparison, for example "1.2" vs "1.2a" compares the full strings.
                return a.compareTo(b);
            }
        }
        return 0;
    }

    /**
     * Close errors are swallowed so cleanup in a finally block cannot replace the download's own
     * result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Set by each showNewVersionDialog and read by MyDownloadAsync's UI-thread callbacks to show
     * and reset download state.
     */
    private DownloadProgressBar mProgressBar;

    public void showNewVersionDialog(String version, String t) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_check_new_version2, null, false);
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(view);
        TextView versionView = view.findViewById(R.id.tv_version);
        TextView contentView = view.findViewById(R.id.tv_content);
        // The server separates update-note lines with "|", turned into line breaks here.
        contentView.setText(t.replace("|", "\n"));
        mProgressBar = view.findViewById(R.id.round_flikerbar);
        mProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPreExecute clears the init flag and a failed download sets it again, so taps
                // during a running download do not start a second task but a retry is possible
                // after failure.
                if (mProgressBar.isInit()) {
                    new MyDownloadAsync().execute(downloadUrl);
                }
            }
        });
        versionView.setText("V " + version);
        dialog.show();
        // Back and outside touches cannot dismiss the dialog, so the user must act on the progress
        // bar.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;

        // 执行的数据类型
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.peldetec.shop.fileProvider", file);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Accepts the APK only if it parses, has signatures, declares this app's package name and has
     * exactly the installed app's signature set; sets ignore order, so the same signatures listed
     * differently still match.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes the download URL, publishes whole percent values, and yields the saved file or null on
     * any failure, which onPostExecute turns into the success or retry path.
     */
    public class MyDownloadAsync extends AsyncTask<String, Integer, File> {
        NotificationUtils notificationUtils = new NotificationUtils(MallActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            notificationUtils.sendNotification("正在下载Atoshi更新", "", true, 0);
            mProgressBar.setInit(false);
        }

        @Override
        protected File doInBackground(String... params) {
            String status = Environment.getExternalStorageState();
            // Without mounted external storage nothing is downloaded and null leads to the failure
            // toast.
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(params[0]);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    int length = conn.getContentLength();//获取文件总长度
                    is = conn.getInputStream();

                    long time = System.currentTimeMillis();
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    // The timestamp gives each attempt a new file name, so a retry never
                    // overwrites an earlier file.
                    File file = new File(sdcardDir, "原子商城" + time + ".apk");
                    fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    int lastCount = 0;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        //获取当前下载量
                        double value = total / 1000 * 1.0 / (length / 1000 * 1.0) * 100;
                        int count = (int) value;
                        // No progress is published when the server gives no positive length, and
                        // only steps of at least one percent are sent to limit notification
                        // updates.
                        if (length > 0 && count - lastCount >= 1) {
                            publishProgress(count);//更新进度
                            lastCount = count;
                        }
                    }
                    // Streams are closed before the signature check so the whole file is on disk;
                    // the finally block repeats the closing for the exception path.
                    fos.close();
                    bis.close();
                    is.close();
                    if (!isSignedLikeThisApp(file)) {
                        // A file failing the check is removed and null returned, so it never
                        // reaches installApk.
                        file.delete();
                        return null;
                    }
                    return file;
                } catch (Exception e) {
                    return null;
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            // On success the progress bar is finished and the installer opens; on failure the init
            // flag is restored so the bar accepts another tap.
            if (result != null) {
                notificationUtils.sendNotification("下载完成", "", false, 100);
                Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_SHORT).show();
                mProgressBar.finishLoad();
                installApk(result);
            } else {
                Toast.makeText(getApplicationContext(), "下载失败！", Toast.LENGTH_SHORT).show();
                mProgressBar.setInit(true);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, so the notification and the dialog bar both show the same
            // percent.
            notificationUtils.sendNotification("正在下载Atoshi更新", "下载进度：" + values[0] + "%", true, values[0]);
            mProgressBar.setProgress(values[0]);
        }
    }


    /**
     * A fragment is added with its index as tag the first time it is shown and merely shown
     * afterwards, while the previous one is hidden, so fragment state survives tab switches.
     */
    private void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment).add(R.id.content, fragments.get(currentIndex), currentIndex + "");
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
        }
        currentFragment = fragments.get(currentIndex);
        // Allowing state loss keeps the commit from throwing when it runs after the activity's
        // state is saved.
        transaction.commitAllowingStateLoss();
    }

    public BottomBarLayout getNavigationBar() {
        return navigationBar;
    }

    @Override
    protected void initData() {
        navigationBar.refreshDrawableState();
        currentIndex = page;
        navigationBar.setCurrentItem(page);
        navigationBar.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // An item showing the back-to-top label (set by a "GOTOP" message) posts
                // "SCROLL_TOP" and restores its label instead of switching fragments.
                if (navigationBar.getBottomItem(currentPosition).getTextView().getText().equals("回顶部")) {
                    EventBus.getDefault().post("SCROLL_TOP");
                    navigationBar.getBottomItem(currentPosition).setTextView("首页");
                    return;
                }
                currentIndex = currentPosition;
                // Leaving the first tab restores its normal label so it does not keep offering
                // scroll-to-top.
                if (navigationBar.getBottomItem(0).getTextView().getText().equals("回顶部")) {
                    navigationBar.getBottomItem(0).setTextView("首页");
                }
                // The cart and me tabs switch only for a logged-in user; otherwise the login
                // screen opens and the displayed fragment stays the same.
                if (currentPosition == 2 || currentPosition == 3) {
                    if (CheckLogin.isLogined()) {
                        showFragment();
                    } else {
                        startActivity(new Intent(MallActivity.this, LoginAcitivity.class));
                        ToastUtils.showToast(MallActivity.this, "登录解锁更多功能");
                    }
                } else {
                    showFragment();
                }
            }
        });

        // The cart badge needs a stored token, since getCart sends it with the request.
        if (!TextUtils.isEmpty(PrefTool.getString("token"))) {
            getCart();
        }

        checkPermission(permissions);
    }

    /**
     * Posts the JSON body {"mall":2} with the stored token and shows the cart list size as the
     * badge on item 2; an empty or absent list leaves the badge as it was.
     */
    private void getCart() {
        Map<String, Object> adaMap = new HashMap<>();
        adaMap.put("mall", 2);
        JSONObject jsonObject = new JSONObject(adaMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getCart(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<Cart>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Cart>> response) {
                if (response.body().getData().getShoppingCartList() != null && response.body().getData().getShoppingCartList().size() > 0) {
                    try {
                        navigationBar.setMsg(2, String.valueOf(response.body().getData().getShoppingCartList().size()));
                    } catch (Exception e) {
                        return;
                    }

                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly; unknown strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        switch (str) {
            case "ADD2CART":
                getCart();
                break;
            case "MALL_MAIN":
                navigationBar.getBottomItem(0).setTextView("首页");
                navigationBar.getBottomItem(0).setSelectedIcon(R.mipmap.tab_icon_home_x);
                break;
            case "GOTOP":
                navigationBar.getBottomItem(0).setTextView("回顶部");
                navigationBar.getBottomItem(0).setSelectedIcon(R.mipmap.mall_go_top);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only this activity's own permission request is checked, and a toast appears if any
     * permission was refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUESTCODE:
                if (!verifyPermissions(grantResults)) {
                    ToastUtils.showToast(getBaseContext(), "未开启全部权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when every result is granted; an empty array also yields true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = currentFragment;
        // The current fragment gets the back press first; only when it does not consume it, a
        // second press within two seconds finishes the activity.
        if (!((BaseFragment) fragment).onKeyBackPressed()) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(this, "再按一次退出应用");
                exitTime = System.currentTimeMillis();
                return;
            }
            finish();
        }
    }

    /**
     * Requests only the permissions that findPermission reports, and nothing when the list is
     * empty.
     */
    private void checkPermission(String[] permissions) {
        List<String> deniedList = findPermission(permissions);
        if (deniedList != null && deniedList.size() > 0) {
            String[] deniedPermissions = deniedList.toArray(new String[0]);
            ActivityCompat.requestPermissions(this, deniedPermissions, PERMISSION_REQUESTCODE);
        }
    }

    protected String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE"};

    private List<String> findPermission(String[] pers) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : pers) {
            // A permission is re-requested when it is not granted or when the system says a
            // rationale should be shown.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

}
