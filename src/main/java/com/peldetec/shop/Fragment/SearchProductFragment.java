/*
 * Sets up a product-search page on the shared static search list layout and binds only the
 * empty-state group. initView and initData are empty, so the page shows the layout as inflated.
 * Bindings are released in onDestroyView.
 */
package com.peldetec.shop.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetec.shop.Adapter.SearchAdapter;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品查询
 */
public class SearchProductFragment extends BaseFragment {


    SearchAdapter adapter;
    @BindView(R.id.group)
    Group groupNone;
    Unbinder unbinder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_static_list;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The unbinder is kept so onDestroyView can release the groupNone binding.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears groupNone through the unbinder.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

}
