/*
 * Home screen that binds its views, shows the first tab's fragment, and asks a HomePresenter to
 * load banner images and notices and to check for updates when storage permission allows. The
 * HomeContract.View methods showBannerImages, showNotice, openLink and handleUrl are its side of
 * the contract with that presenter, and banner clicks go back to it by position. Notices rotate
 * every four seconds through noticeHandler, which reschedules itself until onDestroy clears it and
 * detaches the presenter's view. The tab view switches the frame between two fragments that are
 * created once in initData and reused.
 */
package com.norrofen.meihua.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.BannerImageLoader;
import com.norrofen.meihua.base.BaseRequestActivity;
import com.norrofen.meihua.fragment.MineFragment;
import com.norrofen.meihua.fragment.MzFragment;
import com.norrofen.meihua.widght.MyTabView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import unnamed.ActivityNavigator;
import unnamed.HomeContract;
import unnamed.HomePresenter;

public class MainActivity extends BaseRequestActivity implements HomeContract.View, MyTabView.OnTabClickListener, OnBannerListener {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.myTabView)
    MyTabView myTabView;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.top_tv)
    TextSwitcher topTv;
    @BindView(R.id.notice)
    LinearLayout notice;

    private FragmentManager fragmentManager;
    private MzFragment mzFragment;
    private MineFragment mineFragment;
    private HomePresenter presenter;

    /**
     * Message code for noticeHandler; each such message advances the notice text and posts the
     * next one four seconds later.
     */
    static final int MSG_SWITCH_NOTICE = 1;
    int noticeIndex = 0; //显示公告的下标
    /**
     * Set only by showNotice with a non-empty list, and a switch message is queued only after
     * that, so the handler always finds it set.
     */
    List<String> notices;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI as well, after the base class has seen it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initData();
        // The presenter is created after initData and before requestCheckUpdatePer, which calls
        // presenter.checkUpdate and would hit a null presenter if the order were swapped.
        presenter = new HomePresenter(this);
        presenter.loadBanners();
        presenter.loadNotice();
        // false means no permission prompt: the update check runs only below Android M or when
        // storage write access is already granted.
        requestCheckUpdatePer(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the presenter and stops the notice rotation when the
        // activity is destroyed.
        presenter.detachView();
        noticeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        super.initData();
        barTitle.setText(getResources().getString(R.string.app_name));
        myTabView.setOnTabClickListener(this);
        mzFragment = new MzFragment();
        mineFragment = new MineFragment();
        fragmentManager = getSupportFragmentManager();
        // Only the first tab's fragment is added here; onTabSelected later replaces the frame's
        // content, reusing these two fragment objects on every switch.
        fragmentManager.beginTransaction().add(R.id.main_frame, mzFragment).commit();

        // A ViewSwitcher can hold only two children and setFactory creates both, so the factory is
        // set only when they are not already there.
        if (topTv.getChildCount() < 2) {
            topTv.setFactory(new MainSwitcherViewFactory(this));
        }
    }

    @Override
    public void OnBannerClick(int position) {
        presenter.onBannerClick(position);
    }

    @Override
    public void showBannerImages(List<String> images) {
        banner.setOnBannerListener(this);
        // Auto-play and the style and indicator settings apply only when there are at least two
        // images to cycle. With one image or none, auto-play is turned off and the other settings
        // stay as they were.
        if (images.size() > 1) {
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            banner.isAutoPlay(true);
        } else {
            banner.isAutoPlay(false);
        }
        banner.setImageLoader(new BannerImageLoader());

        // All settings are applied before start(); the 5000 ms delay is the time between page
        // turns when auto-play is on.
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setDelayTime(5000);
        banner.start();
    }

    @Override
    public void showNotice(List<String> notices) {
        // An empty list leaves notices unset and schedules nothing. Otherwise the first notice
        // shows at once and the first switch comes four seconds later.
        if (!notices.isEmpty()) {
            this.notices = notices;
            topTv.setCurrentText(notices.get(0));
            noticeHandler.sendEmptyMessageDelayed(MSG_SWITCH_NOTICE, 4000);
        }
    }

    @Override
    public void openLink(String url, String title, boolean gotoWhich) {
        // WebActivity reads these extras back; with gotoWhich false it opens the url in an
        // external viewer and closes itself.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("gotoWhich", gotoWhich);
        ActivityNavigator.start(this, intent);
    }

    @SuppressLint("HandlerLeak")
    Handler noticeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_SWITCH_NOTICE:
                    if (noticeIndex < notices.size() - 1) {
                        noticeIndex = noticeIndex + 1;

                    } else {
                        noticeIndex = 0;
                    }
                    topTv.setText(notices.get(noticeIndex));
                    // Posting the next message from inside the handler keeps the rotation going
                    // until onDestroy removes all of its messages.
                    noticeHandler.sendEmptyMessageDelayed(MSG_SWITCH_NOTICE, 4000);
                    break;
            }
        }
    };

    @Override
    public boolean handleUrl(String key) {
        // The key is appended, as is, to the end of a fixed scheme URI. startActivity throws when
        // no installed app handles that URI, and that case ends with a toast and a false result.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
            return false;
        }
    }


    @Override
    protected void requestCheckUpdatePer(boolean showPer) {
        super.requestCheckUpdatePer(showPer);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!showPer ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                presenter.checkUpdate(this,false);
            } else if (EasyPermissions.hasPermissions(this, perms)) {
                presenter.checkUpdate(this,false);
            }
        } else {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                presenter.checkUpdate(this,true);
            } else if (EasyPermissions.hasPermissions(this, perms)) {
                presenter.checkUpdate(this,true);
            } else {
                EasyPermissions.requestPermissions(this, "请打开所需权限", 124,
                        perms);
            }
        }
    }

    @Override
    public void onTabSelected(int tabIndex) {
        switch (tabIndex) {
            case 1:
                barTitle.setText(R.string.app_name);
                banner.setVisibility(View.VISIBLE);
                notice.setVisibility(View.VISIBLE);
                fragmentManager.beginTransaction().replace(R.id.main_frame, mzFragment).commit();
                break;
            case 2:
                barTitle.setText(R.string.title_3);
                banner.setVisibility(View.GONE);
                notice.setVisibility(View.GONE);
                fragmentManager.beginTransaction().replace(R.id.main_frame, mineFragment).commit();
                break;
        }
    }

}
