/*
 * Supplies the pages of a category pager. Position 0 is a fixed recommendation page built with
 * Integer.MAX_VALUE as its category id. Each later position n shows the category at index n-1 of
 * the given list, under that category's name.
 */
package com.renvovia.app.module.unicorn.unicornhome.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvovia.app.model.entity.UnicornHomeCategoryData;
import com.renvovia.app.module.unicorn.unicornhome.content.UnicornContentFragment;

import java.util.List;

public class UnicornMainPagerAdapter extends FragmentStatePagerAdapter {
    private List<UnicornHomeCategoryData> arrTitle;
    /**
     * A fragment cache indexed by position-1, with one slot per category; slots are filled lazily
     * by getItem.
     */
    private Fragment[] arrFragment;
    
    public UnicornMainPagerAdapter(FragmentManager fm, List<UnicornHomeCategoryData> title) {
        super(fm);
        this.arrTitle = title;
        arrFragment = new Fragment[title.size()];
    }
    
    @Override
    public Fragment getItem(int position) {
        if (position != 0) {
            if (arrFragment[position - 1] == null){
                arrFragment[position - 1] = UnicornContentFragment.newInstance(arrTitle.get(position - 1).getId());
            }
            return arrFragment[position - 1];
        } else {
            // Page 0 is rebuilt on every call; the content fragment treats Integer.MAX_VALUE as
            // the home-feed case.
            return UnicornContentFragment.newInstance(Integer.MAX_VALUE);
        }
    }
    
    @Override
    public int getCount() {
        // One page per category plus the leading recommendation page; 4 categories give 5 pages.
        return arrTitle.size()+1;
    }
    
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "推荐" : arrTitle.get(position-1).getName();
    }
}
