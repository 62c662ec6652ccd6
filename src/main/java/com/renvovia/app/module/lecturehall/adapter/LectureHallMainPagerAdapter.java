/*
 * A FragmentStatePagerAdapter whose page 0 is a fixed "推荐" tab and each following page is one
 * category. Page i (i >= 1) is category i - 1, and its fragment is built from that category's id
 * and cached in arrFragment. setArrTitle must be called before getCount or getItem, since both
 * read its list.
 */
package com.renvovia.app.module.lecturehall.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCategoryData;
import com.renvovia.app.module.lecturehall.content.LectureHallContentFragment;

import java.util.List;

public class LectureHallMainPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] arrFragment;
    private List<LectureHallCategoryData> categoryList;


    public LectureHallMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replacing the list also replaces the cache array, so fragments cached for the old list are
     * dropped.
     */
    public void setArrTitle(List<LectureHallCategoryData> list) {
        this.categoryList = list;
        arrFragment = new Fragment[list.size()];
    }

    @Override
    public Fragment getItem(int i) {
        // The first page is never cached; each call makes a new fragment with Integer.MAX_VALUE as
        // its argument.
        if (i == 0) {
            return LectureHallContentFragment.newInstance(Integer.MAX_VALUE);
        }
        // The cache index is offset by one from the page, so page 3 uses slot 2 and category 2.
        if (arrFragment[i - 1] == null) {
            arrFragment[i - 1] = LectureHallContentFragment.newInstance(categoryList.get(i - 1).getId());
        }
        return arrFragment[i - 1];
    }

    @Override
    public int getCount() {
        // The first page adds one to the number of categories.
        return categoryList.size() + 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "推荐";
        }
        return categoryList.get(position - 1).getName();
    }
}
