/*
 * Runs one update check, set up through chained calls and started by check. check posts the common
 * params through AppCore and handles the reply in an inline listener. The loading dialog is shown
 * before sending and dismissed on both reply and error. A reply with update type 1 or 2 opens the
 * dialog, whose button starts the download link for a result under the same requestCode.
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cache.LoadingDialog;

import com.xg.bjkjby.R;

import common.CommonUtils;
import common.JsonConverter;

import javaBean.CheckVer;

import manage.AppCore;

import network.ApiRequest;
import network.NetworkCallback;
import network.NetworkResponseListener;
import network.RequestParams;

import org.json.JSONObject;

/**
 * The app-update check: asks url for {status, result:CheckVer}; an updateType of 1 (optional) or
 * 2 (forced) shows the update dialog, whose button opens apkUrl for download; any other type says
 * the app is up to date.
 */
public class UpdateBuilder {
    private final Activity activity;
    /**
     * Must be set before check; it goes to ApiRequest as is.
     */
    private String url;
    /**
     * Serves both as the ApiRequest code and as the request code of the download activity, so the
     * caller's onActivityResult receives it.
     */
    private int requestCode;
    private boolean force;
    /**
     * Read again when the reply arrives, so the dismiss matches the earlier show.
     */
    private boolean showLoading;

    private UpdateBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call starts a fresh builder with defaults of code 0, not forced, and no loading dialog.
     */
    public static UpdateBuilder with(Activity activity) {
        return new UpdateBuilder(activity);
    }

    public UpdateBuilder url(String url) {
        this.url = url;
        return this;
    }

    public UpdateBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * The dialog cannot be dismissed without updating.
     */
    public UpdateBuilder force(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateBuilder showLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public void check() {
        if (showLoading) {
            LoadingDialog.show(activity);
        }
        // The body holds only the form-encoded common params. The NetworkCallback is null because
        // this listener handles both outcomes.
        String params = RequestParams.encode(RequestParams.toMap());
        AppCore.sendRequest(new ApiRequest(requestCode, url, params, null), new NetworkResponseListener() {
            @Override
            public boolean onResponse(int code, String response, NetworkCallback callback) {
                // Dismissed before parsing, so a parse error cannot leave the dialog showing.
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(response);
                    // A status other than success, or a null parsed result, shows nothing at all.
                    if ("success".equals(json.optString("status"))) {
                        CheckVer checkVer = JsonConverter.parseObject(json.optString("result"), CheckVer.class);
                        // For example, updateType 2 shows the forced dialog, while 0 only shows
                        // the up-to-date toast.
                        if (checkVer != null && (checkVer.updateType == 1 || checkVer.updateType == 2)) {
                            showDialog(checkVer);
                        } else if (checkVer != null) {
                            CommonUtils.showToast(activity, activity.getString(R.string.str_in_lastest_version));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true on every path, including parse failures.
                return true;
            }

            @Override
            public void onError(int code, String message, NetworkCallback callback) {
                // Failures are only logged; the user sees no message.
                dismissLoading();
                CommonUtils.log('e', "XG--->update check failed: " + message);
            }
        });
    }

    private void dismissLoading() {
        if (showLoading) {
            LoadingDialog.dismiss(activity);
        }
    }

    private void showDialog(final CheckVer checkVer) {
        // The reply can arrive after the screen has started closing, in which case no dialog is
        // shown.
        if (activity.isFinishing()) {
            return;
        }
        // Forced when either the builder or the server's type 2 says so; for example, force(false)
        // with type 2 is still forced.
        boolean forced = force || checkVer.updateType == 2;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(checkVer.title)
                .setMessage(checkVer.notice)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openApk(checkVer);
                    }
                });
        // Only an optional update gets the second button, which closes the dialog with no further
        // action.
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        // A standard dialog button closes the dialog after its click. Replacing the button's view
        // listener after show keeps a forced dialog open on each tap.
        if (forced) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openApk(checkVer);
                }
            });
        }
    }

    /**
     * A forced update keeps its dialog open, so this runs again on every tap of its button.
     */
    private void openApk(CheckVer checkVer) {
        // apkUrl is parsed as is, and ACTION_VIEW lets the system choose what opens it.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(checkVer.apkUrl)), requestCode);
    }
}
