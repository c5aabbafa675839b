/*
 * Runs the launch screen: onCreate registers a new user when no "userid" is stored, records any
 * deep-link host, binds the views and asks ApiClient for config. The reload button and the
 * permission results re-enter through that same config request. ensurePermissions walks through
 * the phone and then the storage permission requests. With storage available and downloadUrl set,
 * it downloads a zip whose unzip step caches tab bitmaps and then starts the ad request and a
 * 3-second timeout. The ad, its progress ring, the timer, the privacy dialog and user creation
 * report back through separate listener and callback classes built with this activity, and
 * goToMain ends the screen by opening MainActivity.
 */
package entryView;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.FileDownloader;
import com.xg.bjkjby.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import api.ApiClient;

import common.ActivityRouter;
import common.CommonUtils;
import common.PrefsUtils;

import javaBean.AdInfo;
import javaBean.ConfigInfo;

import manage.AppCore;
import manage.NineApplication;

import network.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import widget.DonutProgress;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener, EntryConstants, EasyPermissions.PermissionCallbacks {
    /**
     * Drives the skip-progress ring while an ad shows; startProgressAnimation creates it and
     * stopTimers cancels and clears it.
     */
    private ValueAnimator progressAnimator = null;
    /**
     * Length in milliseconds of the ad image fade-in performed by fadeInAd.
     */
    private int fadeDuration = 300;

    /**
     * Holds the 3-second SplashTimeoutTask timer from startSplashTimer; stopTimers cancels it and
     * sets it back to null.
     */
    private Timer timer = null;
    ImageView adImage;
    DonutProgress donutProgress;
    RelativeLayout progressLayout;
    private int splashDuration = 4000;
    RelativeLayout splashLayout;
    private RelativeLayout rootLayout = null;

    /**
     * Read by startProgressAnimation, which dereferences it without a null check, and by
     * onAdClicked; no method of this class assigns it.
     */
    AdInfo adInfo;
    /**
     * The single dialog this activity holds; createDialog dismisses any previous one before
     * replacing it.
     */
    protected Dialog dialog = null;

    private long startTime;

    /**
     * The whole array is requested, but hasPhonePermission checks only its first entry.
     */
    private String[] phonePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Both permissions are requested together, but hasStoragePermission checks only the write
     * permission at index 0.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Lets onRequestPermissionsResult tell the phone and storage prompts apart; any other code
     * falls through to its last branch.
     */
    private static final int REQUEST_PHONE = 8;
    private static final int REQUEST_STORAGE = 9;
    protected View emptyRetryView;
    private TextView retryText;
    /**
     * Only read, for a log line in goToMain.
     */
    private String hostInfo;
    static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Download target inside the app's external files directory; downloadZip deletes any file
     * already there before starting.
     */
    private static String jpImgZipPath = externalStoragePath + "/Android/data/" + "com.xg.bjkjby" + "/files/" + "/jpimg.zip";
    String downloadUrl;
    /**
     * Bound to this activity; onDestroy removes its pending callbacks and messages and drops the
     * reference.
     */
    Handler handler = new SplashHandler(this);
    /**
     * identity and age are stored and sent as strings by reportUserIdentity.
     */
    int age;
    int identity;
    /**
     * Tab configuration read after unzipping to decide which select/unselect bitmap pairs to
     * cache.
     */
    ConfigInfo.BottomNavBean bottomNav;

    /**
     * Forwards to showAd so that callers holding only the activity reference can display an ad.
     */
    static void access$3000(SplashActivity activity, AdInfo info) {
        activity.showAd(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定用户
        String user_id = PrefsUtils.getString(this, "userid", null);
        CommonUtils.log('i',"yk_id=="+user_id);
        if (CommonUtils.isEmpty(user_id)) {
            CommonUtils.log('i',"yk_id=null="+user_id);
            reportUserIdentity();
        }
        // The no-title feature and the fullscreen flags are both set before setContentView,
        // because requestWindowFeature must run before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //校验渠道信息
        Intent pageIntent = getIntent();
        if (pageIntent != null) {
            Uri data = pageIntent.getData();
            if (data != null) {
                // For a deep-link URI, the host is kept as-is in NineApplication.pendingHost. The
                // literal "yyzd=" is then removed, and the remaining text must parse as a JSON
                // object, whose re-serialized text becomes NineApplication.userId.
                String host = data.getHost();
                CommonUtils.log('i',"hostxinxi=splash--onCreate=="+host);
                if (!CommonUtils.isEmpty(host)){
                    NineApplication.pendingHost = host;
                    String replace = host.replace("yyzd=", "");
                    try {
                        JSONObject jsonObject = new JSONObject(replace);
                        NineApplication.userId = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        setContentView(R.layout.activity_splash);

        // already running and brought to front: close this instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Core init, the start time and view binding happen only for an instance that stays open;
        // checkPermissionsAndLoad then issues the config request that the rest of the flow
        // continues from.
        AppCore.init(getApplicationContext());

        this.startTime = System.currentTimeMillis();

        bindViews();
        checkPermissionsAndLoad();
    }

    /**
     * Used on Android M and later while is_first_init is unset, and for unknown request codes. It
     * asks for phone permission first; otherwise it moves to storage and downloads the zip only
     * once storage is usable and downloadUrl is non-empty. Both branches set is_first_init, so
     * later ensurePermissions calls skip this method and go straight to the storage check.
     */
    private void handlePermissionFlow() {
        CommonUtils.log('i', "is_first_init---3--hasPermission()" + hasPhonePermission() + "--hasXiaoMiPermission()--" + hasReadPhoneStateOp() + "--hasXiaoMiLocalPermission()--" + hasWriteStorageOp());
        // A phone request is made only when the permission is not granted and the read-phone-state
        // op is not MODE_IGNORED; if the op is ignored, the flow continues to storage instead.
        if (!hasPhonePermission() && !hasReadPhoneStateOp()) {
            CommonUtils.log('i',"weixinjujue3");

            CommonUtils.log('i', "is_first_init---４--" + PrefsUtils.getBoolean(this, "is_first_init", false) + "--hasXiaoMiPermission()--" + hasReadPhoneStateOp() + "--hasXiaoMiLocalPermission()--" + hasWriteStorageOp());
            requestPhonePermission();
            PrefsUtils.putBoolean(SplashActivity.this, "is_first_init", true);

        } else {
            PrefsUtils.putBoolean(SplashActivity.this, "is_first_init", true);
            CommonUtils.log('i',"weixinjujue4");

            if (!hasStoragePermission() && !hasWriteStorageOp()) {
                requestStoragePermission();

            } else {
                if (!CommonUtils.isEmpty(downloadUrl)){
                    downloadZip(downloadUrl);
                }
            }
        }
    }

    private boolean hasPhonePermission() {
        return ContextCompat.checkSelfPermission(this, phonePermissions[0])
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, storagePermissions[0])
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPhonePermission() {
        ActivityCompat.requestPermissions(this, phonePermissions, REQUEST_PHONE);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_STORAGE);
    }

    /**
     * True only when AppOpsManager reports MODE_IGNORED for the read-phone-state op of this app's
     * uid and package; any other mode, including allowed, gives false.
     */
    public boolean hasReadPhoneStateOp() {
        return ((AppOpsManager) getSystemService("appops")).checkOp("android:read_phone_state", android.os.Process.myUid(), getPackageName()) == AppOpsManager.MODE_IGNORED;
    }

    /**
     * Same check for the write-external-storage op. Callers treat a true result like a granted
     * permission and skip the storage request.
     */
    public boolean hasWriteStorageOp() {
        return ((AppOpsManager) getSystemService("appops")).checkOp("android:write_external_storage", android.os.Process.myUid(), getPackageName()) == AppOpsManager.MODE_IGNORED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the update-config request repeats each time
        // the activity returns to the foreground.
        ApiClient.getUpdateConfig(new SplashUpdateConfigCallback(this));
    }

    /**
     * Permission results are handled in onRequestPermissionsResult; these EasyPermissions
     * callbacks do nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Issues only the config request with a SplashConfigInfoCallback; the reload button, the
     * permission results and the return from settings all restart loading here.
     */
    public void checkPermissionsAndLoad() {
        CommonUtils.log('i',"xg--per>hasPermissions");
        ApiClient.getConfigInfo(new SplashConfigInfoCallback(this));
    }

    /**
     * Below Android M, or once is_first_init is set, only storage matters: storage is requested
     * when it is neither granted nor reported as ignored, and otherwise the zip is downloaded if
     * downloadUrl is non-empty. On M and later, before is_first_init is set, handlePermissionFlow
     * asks for phone permission first.
     */
    final void ensurePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PrefsUtils.getBoolean(this, "is_first_init", false)) {
            //没有存储权限
            if (!hasStoragePermission() && !hasWriteStorageOp()) {
                requestStoragePermission();
            } else {
                // With an empty downloadUrl nothing is downloaded. Since unzip is the only caller
                // of loadAdConfig and startSplashTimer in this class, neither the ad request nor
                // the timeout starts on this path.
                if (!CommonUtils.isEmpty(downloadUrl)){
                    downloadZip(downloadUrl);
                }
            }
        } else {
            // for marshmallow +
            handlePermissionFlow();
        }
    }

    /**
     * Removes any earlier zip at jpImgZipPath so the download writes a fresh file, then hands the
     * transfer to FileDownloader with a SplashDownloadListener attached.
     */
    private void downloadZip(String url) {
        Log.i("MainActivity", "下载---"+url);
        File file = new File(jpImgZipPath);
        if (file.exists()) {
            deleteFile(file);
        }
        FileDownloader.getImpl().create(url).setPath(jpImgZipPath).setListener(new SplashDownloadListener(this)).start();

    }

    /**
     * Overloads Context.deleteFile(String) with a File argument; the boolean returned by
     * File.delete is ignored.
     */
    public static void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            file.delete(); // 删除文件
        }
    }


    /**
     * Extracts every file entry of zipFile under descDir, creating descDir and parent folders as
     * needed, then records the download, caches tab bitmaps and starts the ad stage. An
     * IOException propagates after the zip is closed, and in that case none of the steps after
     * extraction run.
     */
    public void unzip(File zipFile, String descDir) throws ZipException, IOException {
        // One 1 MiB buffer is allocated for each extracted entry.
        int BUFFER = 1024 * 1024;
        File pathFile = new File(descDir);
        Log.i("MainActivity", "----绝对路径--" + pathFile.getAbsolutePath());
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
        for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            // Directory entries are skipped; their folders are created through parentFile.mkdirs
            // when a file inside them is written.
            if (entry.isDirectory()) {
                continue;
            }
            InputStream in = zip.getInputStream(entry);
            String outPath = (descDir + File.separator + entry.getName());
            String path = new String(outPath.getBytes(), "utf-8");
            Log.i("MainActivity", "解压路径 = " + path);
            File file = new File(path);
            // skip entries that would be written outside the target folder
            if (!file.getCanonicalPath().startsWith(pathFile.getCanonicalPath() + File.separator)) {
                in.close();
                continue;
            }
            // An existing file is not deleted first; FileOutputStream truncates it, so the entry's
            // bytes replace its old content.
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            }
            // The nested finally blocks close the output stream and then the entry stream even
            // when a read or write fails.
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte buf1[] = new byte[BUFFER];
                    int len;
                    while ((len = in.read(buf1)) > 0) {
                        out.write(buf1, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
        } finally {
            zip.close();
        }
        Log.i("MainActivity", "解压成功");

        //将下载地址存入缓存
        PrefsUtils.putString(this, "download_url", downloadUrl);
        //解压后缓存bitmap
        if (bottomNav != null && bottomNav.getNav_items() != null) {

            for (int i = 0; i < bottomNav.getNav_items().size(); i++) {
                if (bottomNav.getNav_items().get(i).getType() == 1) {
                    // These paths are fixed strings under /storage/emulated/0 that do not depend
                    // on descDir; decodeFile returns null for a missing file, and that null is
                    // added as-is.
                    NineApplication.bitmapsCache.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_home_select.png"));
                    NineApplication.bitmapsCacheExtra.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_home_unselect.png"));
                } else if (bottomNav.getNav_items().get(i).getType() == 2) {

                    NineApplication.bitmapsCache.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_hot_select.png"));
                    NineApplication.bitmapsCacheExtra.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_hot_unselect.png"));
                } else if (bottomNav.getNav_items().get(i).getType() == 3) {

                    NineApplication.bitmapsCache.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_car_select.png"));
                    NineApplication.bitmapsCacheExtra.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_car_unselect.png"));
                } else if (bottomNav.getNav_items().get(i).getType() == 4) {

                    NineApplication.bitmapsCache.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_person_select.png"));
                    NineApplication.bitmapsCacheExtra.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_person_unselect.png"));
                } else if (bottomNav.getNav_items().get(i).getType() == 5) {

                    NineApplication.bitmapsCache.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_coupon_select.png"));
                    NineApplication.bitmapsCacheExtra.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_coupon_unselect.png"));
                } else if (bottomNav.getNav_items().get(i).getType() == 6) {

                    NineApplication.bitmapsCache.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_cat_select.png"));
                    NineApplication.bitmapsCacheExtra.add(BitmapFactory.decodeFile("/storage/emulated/0/Android/data/" + "com.xg.bjkjby" + "/files/cachezip/jpimg/img_cat_unselect.png"));
                }
            }
        }

        PrefsUtils.getBoolean(this,"isHas_see",false);
        //记录缓存时间
        PrefsUtils.putLong(this, "check_config", System.currentTimeMillis());

        // already running and brought to front: close this instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Within this class, the ad request and the 3-second timeout start only here, after
        // extraction and bitmap caching have finished.
        loadAdConfig();

        // timer to wait for ad load
        startSplashTimer();
    }

    private void loadAdConfig() {
        // SplashAdInfoCallback receives the ad info reply for the "1" request.
        ApiClient.getAdInfo("1", new SplashAdInfoCallback(this));
    }

    /**
     * Must run after setContentView, or findViewById returns null. The ad image and rl_splash
     * start hidden, and only the skip progress layout and the retry text get this activity as
     * click listener here.
     */
    private void bindViews() {
        adImage = (ImageView) findViewById(R.id.splash_ad_image);
        donutProgress = (DonutProgress) findViewById(R.id.splash_donut_progress);
        adImage.setVisibility(View.GONE);

        progressLayout = (RelativeLayout) findViewById(R.id.layout_splash_progress);
        progressLayout.setOnClickListener(this);

        this.rootLayout = (RelativeLayout) findViewById(R.id.splash_layout_root);
        this.splashLayout = (RelativeLayout) findViewById(R.id.rl_splash);
        this.splashLayout.setVisibility(View.GONE);
        this.emptyRetryView = findViewById(R.id.empty_retry_view);
        this.retryText = (TextView) emptyRetryView.findViewById(R.id.tv_re_laoad);
        this.retryText.setOnClickListener(this);
    }

    /**
     * info must be non-null, since its image is read without a check. A non-empty image makes
     * adImage visible before ImageLoader fills it, and SplashImageLoadListener handles the
     * outcome.
     */
    void showAd(AdInfo info) {
        // If there is no image, we won't show anything and just go to the main activity.
        if (CommonUtils.isEmpty(info.getImg())) {
            CommonUtils.log('i',"hostxinxi=splash--setInfo");
            goToMain();
            return;
        }

        this.adImage.setVisibility(View.VISIBLE);

        ImageLoader.load(this, info.getImg(),
                this.adImage, new SplashImageLoadListener(this));
    }

    final void stopTimers() {

        // For a non-null animator, the flag is true when the SDK is below 14 or the animator has
        // started; on SDK 14 and later, an animator that was created but not started is left in
        // place.
        boolean progressAnimatorFlag = android.os.Build.VERSION.SDK_INT < 14
                || progressAnimator == null || progressAnimator.isStarted();
        if (progressAnimator != null && progressAnimatorFlag) {
            // Listener removal and cancel need SDK 11 or higher; below that, the reference is only
            // dropped.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.removeAllListeners();
                progressAnimator.cancel();
            }
            progressAnimator = null;
        }

        // Cancelling the timer keeps a timeout that has not yet run from ever firing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Timer and animator are stopped first so that no timeout or progress update follows
        // destruction; after that, the root layout and the handler queue are cleared.
        stopTimers();
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    private void startSplashTimer() {
        // Timer runs the SplashTimeoutTask once, 3000 ms later, on its own background thread
        // rather than the UI thread.
        timer = new Timer();
        timer.schedule(new SplashTimeoutTask(this), 3000);
    }

    /**
     * 开始滚动
     */
    final void startProgressAnimation() {
        progressLayout.setVisibility(View.VISIBLE);
        // getTime() is in seconds: for a time of 5, durationTime is 5000 ms and the animator
        // counts from 5000/100/10 = 5 up to 100 over those 5000 ms, passing each value to
        // SplashProgressListener.
        int durationTime = adInfo.getTime() * 1000;
        progressAnimator = ValueAnimator.ofInt(durationTime / 100 / 10, 100);
        progressAnimator.setDuration(durationTime);
        progressAnimator.addUpdateListener(new SplashProgressListener(this));
        progressAnimator.start();

    }

    /**
     * Makes the ad image visible and, from API 12, fades it from alpha 0 to 1 over fadeDuration;
     * setListener(null) clears any listener left on the view's reused ViewPropertyAnimator. Below
     * API 12 the image simply appears.
     */
    final void fadeInAd() {
        this.adImage.setVisibility(View.VISIBLE);

        // Check if we need to add a fade-in
        if (android.os.Build.VERSION.SDK_INT >= 12) {
            adImage.setAlpha(0.0f);
            adImage.animate()
                    .alpha(1f)
                    .setDuration(fadeDuration)
                    .setListener(null);
        }
    }


    /**
     * Cancels the timer and animator first so nothing fires after the switch, then starts
     * MainActivity and finishes this screen.
     */
    final void goToMain() {
        stopTimers();

        CommonUtils.log('i', "hostxinxi=host_info==" + hostInfo);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts MainActivity, then passes adInfo and 6 to ActivityRouter.openAd, then finishes; a
     * null adInfo only adds a toast and still continues to openAd.
     */
    private void onAdClicked() {
        if (adInfo == null) {
            CommonUtils.showToast(this, "数据为空");
        }

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);

        Log.i("splashdev", "点击了AdClick广告");
        ActivityRouter.openAd(this, adInfo, 6, null);
        finish();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id: the ad image opens the ad, the progress layout skips to
        // MainActivity, and the retry text restarts loading with the config request.
        if (v.getId() == R.id.splash_ad_image) {
            CommonUtils.log('i',"点击了广告");
            onAdClicked();
            stopTimers();
            finish();

        } else if (v.getId() == R.id.layout_splash_progress) {
            CommonUtils.log('i',"hostxinxi=host_info==onClick跳过按钮");

            stopTimers();
            goToMain();

        } else if (v.getId() == R.id.tv_re_laoad) {
            Toast.makeText(this, "重新加载", Toast.LENGTH_SHORT).show();
            checkPermissionsAndLoad();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The phone result itself is not inspected; on M and later the flow moves on to storage,
        // reloading config if storage is usable and asking for it otherwise.
        if (requestCode == REQUEST_PHONE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission() || hasWriteStorageOp()) {
                    checkPermissionsAndLoad();
                } else {
                    requestStoragePermission();
                }
            }
        } else if (requestCode == REQUEST_STORAGE) {
            // Below M, neither this branch nor the phone branch does anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A denial where shouldShowRequestPermissionRationale is false gets a
                // non-cancelable dialog pointing to system settings, and a denial with rationale
                // re-checks storage and asks again. A grant, or an empty grantResults from an
                // interrupted request, reloads config.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        new AlertDialog.Builder(SplashActivity.this)
                                .setCancelable(false)
                                .setMessage("您需获取存储权限才可以正常使用，您可在系统设置中打开-->权限-->存储")
                                .setPositiveButton("去设置", new SplashOpenSettingsClick(this))
                                .show();
                        CommonUtils.log('i', "quanxian--gg");
                    } else {
                        if (hasStoragePermission() || hasWriteStorageOp()) {
                            checkPermissionsAndLoad();
                        } else {
                            requestStoragePermission();
                        }
                    }
                } else {
                    checkPermissionsAndLoad();
                }
            }
        } else {
            // For any other request code, the first-run flow runs again on M and later, while
            // below M storage is checked directly.
            CommonUtils.log('i',"weixinjujue1");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CommonUtils.log('i',"weixinjujue2");

                handlePermissionFlow();
            } else {
                CommonUtils.log('i',"weixinjujue5");

                if (hasStoragePermission() || hasWriteStorageOp()) {
                    checkPermissionsAndLoad();
                } else {
                    requestStoragePermission();
                }
            }
        }

        CommonUtils.log('i', "xg--per>onRequestPermissionsResult");
    }

    /**
     * Compared in onActivityResult; a result carrying this code rechecks storage and either
     * reloads config or asks for storage again.
     */
    static int settingsRequestCode = 0x111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settingsRequestCode) {
            if (hasStoragePermission() || hasWriteStorageOp()) {
                checkPermissionsAndLoad();
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * Builds the privacy dialog from the stored strings private_t1 to private_t6, each replacing
     * the layout's text only when non-empty, and wires the agreement, policy, agree and refuse
     * clicks. Both URLs are passed to their listeners even when null.
     */
    final void showPrivacyDialog() {
        showDialogLayout(R.layout.dialog_private);
        RelativeLayout rlBody = (RelativeLayout) dialog.findViewById(R.id.rl_body);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCertain = (TextView) dialog.findViewById(R.id.tv_certain);
        TextView tvNoCertain = (TextView) dialog.findViewById(R.id.tv_no_certain);
        TextView tv_yuedu = (TextView) dialog.findViewById(R.id.tv_yuedu);
        TextView tv_xieyi = (TextView) dialog.findViewById(R.id.tv_xieyi);
        TextView tv_zhengce = (TextView) dialog.findViewById(R.id.tv_zhengce);

        String private_t1 = PrefsUtils.getString(this, "private_t1", null);
        String private_t2 = PrefsUtils.getString(this, "private_t2", null);
        String private_t3 = PrefsUtils.getString(this, "private_t3", null);
        String private_t4 = PrefsUtils.getString(this, "private_t4", null);
        String private_t5 = PrefsUtils.getString(this, "private_t5", null);
        String private_t5_url = PrefsUtils.getString(this, "private_t5_url", null);
        String private_t6 = PrefsUtils.getString(this, "private_t6", null);
        String private_t6_url = PrefsUtils.getString(this, "private_t6_url", null);

        if (!CommonUtils.isEmpty(private_t1)) {
            tvTitle.setText(private_t1);
        }

        if (!CommonUtils.isEmpty(private_t2)) {
            // The two-character prefix is painted transparent over span 0..2, so it shows as a
            // blank indent before the body text.
            SpannableStringBuilder ssb = new SpannableStringBuilder("缩进" + private_t2);
            //颜色
            ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(ssb);
        }
        if (!CommonUtils.isEmpty(private_t3)) {
            tvCertain.setText(private_t3);
        }
        if (!CommonUtils.isEmpty(private_t4)) {
            tv_yuedu.setText(private_t4);
        }
        if (!CommonUtils.isEmpty(private_t5)) {
            tv_xieyi.setText(private_t5);
        }
        if (!CommonUtils.isEmpty(private_t6)) {
            tv_zhengce.setText(private_t6);
        }


        tv_xieyi.setOnClickListener(new SplashUserAgreementClick(this, private_t5_url));
        tv_zhengce.setOnClickListener(new SplashPrivacyPolicyClick(this, private_t6_url));

        tvCertain.setOnClickListener(new SplashPrivacyAgreeClick(this));

        tvNoCertain.setOnClickListener(new SplashPrivacyRefuseClick(this));

    }

    /**
     * Any current dialog is dismissed and dropped first, so only one is held. autoDismiss only
     * picks between the dim-enabled and dim-disabled styles; touches outside never cancel the
     * dialog either way.
     */
    protected void createDialog(boolean autoDismiss) {
        dismissDialog();
        int reTheme;
        if (autoDismiss) {
            reTheme = R.style.dialog_bg_dim_enabled;
        } else {
            reTheme = R.style.dialog_bg_dim_disabled;
        }
        dialog = new Dialog(SplashActivity.this, reTheme);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Always uses the dim-enabled style, then sets the layout and shows it; callers read views
     * from dialog afterward.
     */
    protected void showDialogLayout(int layoutId) {
        this.createDialog(true);
        dialog.setContentView(layoutId);
        dialog.show();
    }

    protected void dismissDialog() {
        // Dismisses only while the activity is not finishing and the dialog is showing; the
        // reference is cleared in every case.
        if (!isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }


    /**
     * Saves identity and age as strings under "identity" and "age", then sends them to
     * ApiClient.createUser with an empty third argument; SplashUserCreateCallback handles the
     * reply.
     */
    private void reportUserIdentity() {
        PrefsUtils.putString(SplashActivity.this, "identity", identity + "");
        PrefsUtils.putString(SplashActivity.this, "age", age + "");
        ApiClient.createUser(identity + "", age + "", "", new SplashUserCreateCallback(this));
    }
}
