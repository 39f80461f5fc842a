package com.peldetec.shop.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Real-name / not-real-name friend pages of MyFriendActivity: the same pager as MyPagerAdapter.
 */
public class PagerAdapter extends MyPagerAdapter {

    public PagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
