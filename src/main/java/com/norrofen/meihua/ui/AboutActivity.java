/*
 * After binding its views, the screen shows the back icon, sets its title and shows the app
 * version name. The back icon closes the screen.
 */
package com.norrofen.meihua.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrofen.meihua.BuildConfig;
import com.norrofen.meihua.R;
import com.norrofen.meihua.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because the views are looked up in the layout that call
        // installs.
        ButterKnife.bind(this);
        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText("关于我们");
        // A VERSION_NAME of "1.2" is shown as "V1.2".
        versionTv.setText("V" + BuildConfig.VERSION_NAME);
    }

    @OnClick(R.id.bar_left_back_img)
    public void onViewClicked() {
        finish();
    }
}
