/*
 * Screen for binding a QQ number. The back icon closes it. Submit posts the number as the "qq"
 * parameter through NetworkDataSource.submitRegister. No checks are made in between, and whatever
 * follows is left to the callback.
 */
package com.norrofen.meihua.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrofen.meihua.R;
import com.norrofen.meihua.base.BaseActivity;

import java.util.HashMap;

import unnamed.NetworkDataSource;

/**
 * 绑定QQ: sends the number to mai/register; AddQQLoginCallback saves it and closes.
 */
public class AddQQActivity extends BaseActivity {
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.qq_et)
    EditText qqEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qq);
        // Must follow setContentView so the bound ids can be found in the layout.
        ButterKnife.bind(this);
        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText(R.string.exit);
    }

    @OnClick({R.id.bar_left_back_img, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Both ids come into this one method through @OnClick, and the switch tells them apart.
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            case R.id.submit_tv:
                // Leading and trailing spaces are trimmed. An empty field is still sent, as an
                // empty qq.
                String qq = qqEt.getText().toString().trim();
                HashMap<String, String> params = new HashMap<>();
                params.put("qq", qq);
                // The callback gets the same trimmed number that was sent, so it does not need to
                // read the field again, which may have changed by then.
                NetworkDataSource.getInstance().submitRegister(params, new AddQQLoginCallback(this, qq));
                break;
            default:
                break;
        }
    }
}
