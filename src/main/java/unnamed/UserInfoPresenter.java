/*
 * Keeps the view in its WeakHolder base, set in the constructor and handed to release in
 * detachView. loadAvatar passes one AvatarCallback as both result and error handler; checkVersion
 * shows the build's version name, then requests an update check for UpdateCallback.
 */
package unnamed;

import android.app.Activity;

import com.norrofen.meihua.BuildConfig;
import com.norrofen.meihua.base.WeakHolder;

import java.util.HashMap;

public class UserInfoPresenter extends WeakHolder<UserInfoContract.View> {

    public UserInfoPresenter(UserInfoContract.View view) {
        setValue(view);
    }

    public void loadAvatar(String qq) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        AvatarCallback callback = new AvatarCallback(this);
        NetworkDataSource.getInstance().requestAvatarWithError(params, callback, callback);
    }

    public void checkVersion(Activity activity, boolean show) {
        // With no view held the version is skipped, but the request is still sent.
        if (value != null) value.showVersion(BuildConfig.VERSION_NAME);
        NetworkDataSource.getInstance().requestUpdate(new UpdateCallback(activity, show));
    }

    public void detachView() {
        release();
    }
}
