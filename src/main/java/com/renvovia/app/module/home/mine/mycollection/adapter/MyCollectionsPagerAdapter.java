/*
 * Serves the collections screen's pages from a fixed list of fragments: page i is
 * fragments.get(i), and the page count is the list size, or zero for a null list.
 */
package com.renvovia.app.module.home.mine.mycollection.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the collections screen: one fragment per page, in list order.
 */
public class MyCollectionsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyCollectionsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from getCount, so they stay within the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
