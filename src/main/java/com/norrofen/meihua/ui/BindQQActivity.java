/*
 * Shows the QQ numbers stored in the local database as a list. The user can make one the current
 * number, delete one after a confirm, or open AddQQActivity to add one. onCreate binds the views
 * and builds the adapter with this activity as its item-child listener, then calls initView, which
 * fills the adapter from DBHelper. Choosing a number writes it to SpUtils, clears the stored
 * avatar address and finishes with RESULT_OK. Coming back from AddQQActivity with RESULT_OK
 * reloads the list.
 */
package com.norrofen.meihua.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.BindCountAdapter;
import com.norrofen.meihua.base.BaseActivity;
import com.norrofen.meihua.data.db.DBHelper;
import com.norrofen.meihua.data.db.TrueQQ;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtils;

/**
 * 切换QQ: lists the bound numbers; pick one as current, delete one after a confirm, or add one.
 */
public class BindQQActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code for AddQQActivity; onActivityResult reloads the list only when this code comes
     * back together with RESULT_OK.
     */
    private static final int ADD_QQ = 1;
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.count_rv)
    RecyclerView countRv;
    @BindView(R.id.add_tv)
    TextView addTv;

    private BindCountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_qq);
        // Must run after setContentView and before any bound field is touched, because binding
        // fills those fields from the inflated layout.
        ButterKnife.bind(this);
        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText(R.string.exit_1);
        adapter = new BindCountAdapter();
        // Taps on views inside a row come back to onItemChildClick, which tells the row body from
        // the delete icon by view id.
        adapter.setOnItemChildClickListener(this);
        countRv.setLayoutManager(new LinearLayoutManager(this));
        countRv.setAdapter(adapter);
        // Runs last because initView writes into the adapter created above.
        initView();
    }

    /**
     * Reloads the numbers from the database; RESULT_OK lets the mine header follow any change.
     */
    @Override
    protected void initView() {
        super.initView();
        // Only the number of each TrueQQ record is kept, in the order getAllTrueQQ returns them;
        // an empty table gives an empty list.
        List<String> list = new ArrayList<>();
        for (TrueQQ trueQQ : DBHelper.getAllTrueQQ()) {
            list.add(trueQQ.getQq());
        }
        adapter.setNewData(list);
        setResult(RESULT_OK);
    }

    @OnClick({R.id.bar_left_back_img, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            case R.id.add_tv:
                // The result comes back through onActivityResult under ADD_QQ.
                startActivityForResult(new Intent(this, AddQQActivity.class), ADD_QQ);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_QQ && resultCode == RESULT_OK) {
            initView();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The number is read from the adapter's own data by position before the view id is
        // checked, so both cases act on the same row.
        String qq = this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.sel_rv:
                SpUtils.putString(SpUtils.USER_QQ_KEY, qq);
                // Clears the avatar address that AvatarCallback stored for the previously chosen
                // number.
                SpUtils.putString(SpUtils.USER_ICON_URL_KEY, "");
                showToast("已切换为" + qq);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.del_iv:
                // Nothing is deleted here; the positive button's listener is given this activity
                // and the number, and the negative button's listener only the activity.
                new AlertDialog.Builder(this)
                        .setMessage("确定删除QQ " + qq + "?")
                        .setPositiveButton("确定", new BindQQDeleteListener(this, qq))
                        .setNegativeButton("取消", new BindQQNoOpListener(this))
                        .show();
                break;
            default:
                break;
        }
    }
}
