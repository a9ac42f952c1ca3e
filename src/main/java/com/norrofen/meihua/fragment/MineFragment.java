/*
 * Profile screen that shows the user's QQ, avatar and app version and routes taps on its entries
 * to screens, popups or the share board. The header depends on the QQ stored under
 * SpUtils.USER_QQ_KEY: initView draws it when the view is created and again after AddQQActivity or
 * BindQQActivity reports success under BIND_QQ. UserInfoPresenter loads the avatar and the version
 * and calls back into showAvatar, showVersion and showShareBoard. The exit_tv label text set in
 * initView is read back in onViewClicked to choose which screen to open. As the UMShareListener,
 * the fragment shows a loading state when a share starts and hides it with a toast on result,
 * error or cancel.
 */
package com.norrofen.meihua.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.norrofen.meihua.App;
import com.norrofen.meihua.R;
import com.norrofen.meihua.base.BaseFragment;
import com.norrofen.meihua.ui.AboutActivity;
import com.norrofen.meihua.ui.AddQQActivity;
import com.norrofen.meihua.ui.BindQQActivity;
import com.norrofen.meihua.ui.GoodsRecordActivity;
import com.norrofen.meihua.ui.WebActivity;
import com.norrofen.meihua.widght.KefuTipPopup;
import com.norrofen.meihua.widght.MorePopup;
import com.norrofen.meihua.widght.RefundApplyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ActivityNavigator;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.LogUtil;
import unnamed.SpUtils;
import unnamed.UserInfoContract;
import unnamed.UserInfoPresenter;

public class MineFragment extends BaseFragment implements UserInfoContract.View, UMShareListener {
    /**
     * Request code used for both the add screen and the bind screen; onActivityResult refreshes
     * the header only for this code together with RESULT_OK.
     */
    private static final int BIND_QQ = 1;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.mine_1)
    LinearLayout mine1;
    @BindView(R.id.mine_2)
    LinearLayout mine2;
    @BindView(R.id.mine_3)
    LinearLayout mine3;
    @BindView(R.id.mine_4)
    LinearLayout mine4;
    @BindView(R.id.exit_tv)
    TextView exitTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.mine_6)
    LinearLayout mine6;
    @BindView(R.id.mine_7)
    LinearLayout mine7;
    @BindView(R.id.mine_8)
    LinearLayout mine8;
    @BindView(R.id.mine_9)
    LinearLayout mine9;
    Unbinder unbinder;
    private View rootView;
    private UserInfoPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept on the fragment, so later onCreateView calls rebind
        // ButterKnife and build a new presenter over the same view tree.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A new presenter is created on each view creation and detached in onDestroyView, so the
        // two calls pair up once per view lifetime.
        presenter = new UserInfoPresenter(this);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Both entries are hidden every time the header is drawn, so their click cases are not
        // reachable from the screen while this holds.
        mine8.setVisibility(View.GONE);
        mine9.setVisibility(View.GONE);
        // An empty stored QQ means unbound: the label gets the exit string, the avatar comes from
        // the stored icon URL, and the name asks the user to bind. Otherwise the presenter loads
        // the avatar for the QQ and the name shows the QQ itself.
        if (SpUtils.getString(SpUtils.USER_QQ_KEY).equals("")) {
            exitTv.setText(getResources().getString(R.string.exit));
            showAvatar(SpUtils.getString(SpUtils.USER_ICON_URL_KEY));
            userName.setText("请先绑定QQ");
        } else {
            exitTv.setText(getResources().getString(R.string.exit_1));
            presenter.loadAvatar(SpUtils.getString(SpUtils.USER_QQ_KEY));
            userName.setText(SpUtils.getString(SpUtils.USER_QQ_KEY));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Passes false on screen creation, while a tap on mine_4 passes true; what the flag
        // changes is decided inside the presenter.
        presenter.checkVersion(getActivity(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this view's presenter and bindings; both are created again on the next
        // onCreateView.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == BIND_QQ) {
            // Redraws the header from the newly stored QQ; the View argument goes only to
            // super.initView, since this class's own body uses just the bound fields.
            initView(null);
        }
    }

    @Override
    public void showVersion(String version) {
        // A version of "2.1" is shown as "V2.1".
        versionTv.setText(String.format("V%s", version));
    }


    @Override
    public void showAvatar(String icon_url) {
        ImageUtils.loadImage(getActivity(), icon_url, userIcon, ImageUtils.DEFAULT_OPTIONS);
    }

    /**
     * Puts url, title and the onLine flag (under the key gotoWhich) on the intent and starts
     * WebActivity through ActivityNavigator.
     */
    public void openWebPage(String url, String title, boolean onLine) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("gotoWhich", onLine);
        ActivityNavigator.startActivity(getActivity(), intent);
    }

    @OnClick({R.id.mine_1, R.id.mine_2, R.id.mine_3, R.id.mine_4, R.id.exit_tv, R.id.mine_6, R.id.mine_7, R.id.mine_8, R.id.mine_9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_1:
                // Purchase records open only when a QQ is stored; otherwise only a toast is shown.
                if (SpUtils.getString(SpUtils.USER_QQ_KEY).isEmpty()) {
                    showToast("请先绑定QQ");
                } else {
                    Intent intent = new Intent(getActivity(), GoodsRecordActivity.class);
                    ActivityNavigator.startActivity(getActivity(), intent);
                }
                break;
            case R.id.mine_2:
                new KefuTipPopup(getActivity()).show(view);
                break;
            case R.id.mine_3:
                // Sharing needs the share link and title held on App; an empty link means they
                // were never fetched.
                if (App.shareUrl.isEmpty())
                    showToast("获取信息失败，请重启APP");
                else {
                    // The share board opens only when QQ is installed, since its list offers only
                    // QQ and Qzone.
                    if (CommonUtils.isQQInstalled(getActivity()))
                        showShareBoard(App.shareUrl, App.shareTitle);
                    else
                        Toast.makeText(getActivity(), "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mine_4:
                // A manual version check from this entry passes true, unlike the false passed on
                // screen creation.
                presenter.checkVersion(getActivity(), true);
                break;
            case R.id.exit_tv:
                // The label text doubles as state: the exit string means unbound, so the add
                // screen opens; otherwise the bind screen does. Both report back under
                // BIND_QQ.
                if (exitTv.getText().toString().equals(getResources().getString(R.string.exit))) {
                    Intent intent = new Intent(getActivity(), AddQQActivity.class);
                    startActivityForResult(intent, BIND_QQ);
                } else {
                    Intent intent = new Intent(getActivity(), BindQQActivity.class);
                    startActivityForResult(intent, BIND_QQ);
                }
                break;
            case R.id.mine_6:
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
            case R.id.mine_7:
                new MorePopup(getActivity()).show(view);
                break;
            case R.id.mine_8:
                // Opens the web page with onLine true only when Taobao is installed; otherwise a
                // toast asks the user to install it.
                if (CommonUtils.isTaobaoInstalled(getContext()))
                    openWebPage("http://h5.giftshop.example", "淘宝有礼", true);
                else
                    Toast.makeText(getActivity(), "请先安装淘宝", Toast.LENGTH_SHORT).show();
                break;
            case R.id.mine_9:
                // The refund popup is shown only when QQ is installed.
                if (CommonUtils.isQQInstalled(getActivity()))
                    new RefundApplyPopup(getActivity()).show(view);
                else
                    Toast.makeText(getActivity(), "请先安装QQ", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showShareBoard(String targetUrl, String title) {
        // The link preview uses the launcher icon as its thumbnail, the app name as its title and
        // the passed title as its description, so the title argument ends up as the description
        // text.
        UMImage umImage = new UMImage(getActivity(), R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(getResources().getString(R.string.app_name));
        web.setThumb(umImage);
        web.setDescription(title);
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareBoardConfig.setCancelButtonVisibility(true);
        shareBoardConfig.setShareboardBackgroundColor(getResources().getColor(R.color.white));
        shareBoardConfig.setCancelButtonTextColor(getResources().getColor(R.color.colorPrimary));
        shareBoardConfig.setCancelButtonBackground(getResources().getColor(R.color.white));
        shareBoardConfig.setIndicatorVisibility(false);
        // Only QQ and Qzone are offered, and the callbacks come back to this fragment's onStart,
        // onResult, onError and onCancel.
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(this).open(shareBoardConfig);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Every end callback below calls hideLoading, so each share that starts clears this
        // loading state however it finishes.
        showLoading("加载中...");
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        hideLoading();
        // Toasts are shown only for QQ and Qzone; a result for any other platform only hides the
        // loading state.
        if (platform == SHARE_MEDIA.QQ)
            showToast("QQ分享成功");
        if (platform == SHARE_MEDIA.QZONE)
            showToast("QQ空间分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        hideLoading();
        if (platform == SHARE_MEDIA.QQ)
            showToast("QQ分享失败");
        if (platform == SHARE_MEDIA.QZONE)
            showToast("QQ空间分享失败");
        // Only the throwable's message is logged, not its stack trace.
        LogUtil.logObject(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        hideLoading();
        if (platform == SHARE_MEDIA.QQ)
            showToast("QQ分享取消了");
        if (platform == SHARE_MEDIA.QZONE)
            showToast("QQ空间分享取消了");
    }
}
