/*
 * Shows the goods list in a three-column grid using MzSectionAdapter's header and content layouts.
 * On view creation GoodsPresenter.loadGoods is called, and the presenter hands the list back
 * through showGoods, which replaces the adapter data. A tap on a goods_item child opens
 * BuyActivity with that entry's id and name, but only when a QQ is stored and the id is not null.
 */
package com.norrofen.meihua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.GoodsSectionEntity;
import com.norrofen.meihua.adapter.MzSectionAdapter;
import com.norrofen.meihua.base.BaseFragment;
import com.norrofen.meihua.ui.BuyActivity;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.GoodsContract;
import unnamed.GoodsPresenter;
import unnamed.SpUtils;

public class MzFragment extends BaseFragment implements GoodsContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mz_rv)
    RecyclerView mzRv;
    Unbinder unbinder;
    private View rootView;
    private MzSectionAdapter adapter;
    private GoodsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so later onCreateView calls bind, build a presenter and set
        // up the adapter again on the same view tree.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_mz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new GoodsPresenter(this);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The adapter starts with no data; rows appear once showGoods delivers the loaded list.
        adapter = new MzSectionAdapter(R.layout.mz_content_item, R.layout.mz_header_item, null);
        adapter.setOnItemChildClickListener(this);
        mzRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mzRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadGoods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here before the presenter is detached, the reverse of the order
        // MineFragment uses.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void showGoods(List<GoodsSectionEntity> goods) {
        adapter.setNewData(goods);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the goods_item child reacts; taps on other children are ignored.
        if (view.getId() == R.id.goods_item) {
            if (SpUtils.getString(SpUtils.USER_QQ_KEY).equals("")) {
                showToast("请先绑定QQ");
            } else {
                // Reads from the fragment's own adapter field and casts the entry at position to
                // GoodsSectionEntity, whose t holds the item with its id and name.
                GoodsSectionEntity goodsSectionEntity = (GoodsSectionEntity) this.adapter.getData().get(position);
                String goodsID = goodsSectionEntity.t.getGoodid();
                String goodsName = goodsSectionEntity.t.getGname();
                // A missing id shows a toast instead of opening the buy screen; the name is passed
                // as-is even if it is null.
                if (goodsID != null) {
                    Intent intent = new Intent(getActivity(), BuyActivity.class);
                    intent.putExtra("goodsId", goodsID);
                    intent.putExtra("goodsName", goodsName);
                    ActivityNavigator.startActivity(getActivity(), intent);
                } else {
                    showToast("商品不存在");
                }
            }
        }
    }
}
