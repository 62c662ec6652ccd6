/*
 * Builds the home pager with a leading page plus one page per category. Page 0 is a content
 * fragment created with Integer.MAX_VALUE, and page i uses the category at i - 1. Category
 * fragments are cached in an array sized from the list at construction.
 */
package com.renvovia.app.module.fm.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvovia.app.model.entity.FMHomeCategoryData;
import com.renvovia.app.module.fm.content.FMContentFragment;

import java.util.List;

// 首页的FragmentPagerAdapter
public class FMMainPagerAdapter extends FragmentStatePagerAdapter {
    private List<FMHomeCategoryData> arrTitle;
    private Fragment[] arrFragment;

    public FMMainPagerAdapter(FragmentManager fm, List<FMHomeCategoryData> arrTitle) {
        super(fm);

        this.arrTitle = arrTitle;
        arrFragment = new Fragment[arrTitle.size()];
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0){
            // This first page is not cached, so each call creates a new fragment.
            return FMContentFragment.newInstance(Integer.MAX_VALUE);
        }else {
            // Page i maps to category i - 1: with three categories there are four pages, and page
            // 2 uses arrTitle.get(1) and is stored in arrFragment[1].
            if (arrFragment[i - 1] == null){
                arrFragment[i - 1] = FMContentFragment.newInstance(arrTitle.get(i - 1).getId());
            }
            return arrFragment[i - 1];
        }
    }

    @Override
    public int getCount() {
        // 总数量加上最新上架
        return arrTitle.size() + 1;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        if (position == 0){
            return "新课上架";
        }else {
            return arrTitle.get(position - 1).getName();
        }
    }
}
