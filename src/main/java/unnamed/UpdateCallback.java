/*
 * Reacts to an update check. A status of 1 with a version code above the build's own stores the
 * download URL and shows a dialog whose confirm button is this object, so onClick opens that URL
 * in a viewing activity. Otherwise, or on error, a toast appears only when show is true. A null
 * activity makes both callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.norrofen.meihua.BuildConfig;
import com.norrofen.meihua.data.bean.Update;

/**
 * Update check shared by the home and mine presenters. With show false only a newer version is
 * reported.
 */
class UpdateCallback implements DataSource.Callback<Update>, DialogInterface.OnClickListener {
    final Activity activity;
    final boolean show;
    private String url;

    UpdateCallback(Activity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onSuccess(Update update) {
        if (activity == null) return;
        Update.ResultBean result = update.getResult();
        // All three checks must pass. A result with code 12 against build 11 shows the dialog,
        // while status 0 or an equal code falls to the toast branch.
        if (update.getStatus() == 1 && result != null && result.getVersioncode() > BuildConfig.VERSION_CODE) {
            url = result.getUrl();
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 V" + result.getVersionname())
                    .setMessage(result.getContent())
                    .setPositiveButton("更新", this)
                    .setNegativeButton("取消", null)
                    .show();
        } else if (show) {
            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String msg) {
        if (show && activity != null)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * "更新": the download address opens in an outside viewer.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
