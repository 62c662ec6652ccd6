/*
 * Supplies the two pages of a course view pager: page 0 lists classes for a course id and sign,
 * and page 1 shows intro text and a course name. Values reach a fragment only when it is created,
 * so setData must precede the first page-0 request and setIntroContent must precede each page-1
 * request.
 */
package com.renvovia.app.module.unicorn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvovia.app.module.unicorn.unicornfragment.Fragment_ViewPager1;
import com.renvovia.app.module.unicorn.unicornfragment.Fragment_ViewPager2;

@SuppressWarnings("ConstantConditions")
public class UnicornCourseMainPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment_ViewPager1 mUnicornClassListFragment;
    private Fragment_ViewPager2 mUnicornCourseIntroFragment;

    private int mCourseId;
    private String sign;
    private String mIntroContent;
    private String mCourseName;

    public UnicornCourseMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(int courseId, String sign) {
        mCourseId = courseId;
        this.sign = sign;
    }

    public void setIntroContent(String introContent, String courseName) {
        mIntroContent = introContent;
        mCourseName = courseName;
    }

    /**
     * Shares the cached page-0 fragment with getItem, creating it lazily with the same arguments.
     */
    public Fragment_ViewPager1 getUnicornClassListFragment() {
       if(mUnicornClassListFragment==null){
           mUnicornClassListFragment = Fragment_ViewPager1.newInstance(mCourseId,sign);
       }
       return mUnicornClassListFragment;
    }

    /**
     * Returns null until getItem(1) has run, and afterwards the instance that call created most
     * recently.
     */
    public Fragment_ViewPager2 getUnicornCourseIntroFragment(){
        return mUnicornCourseIntroFragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if(mUnicornClassListFragment==null){
                mUnicornClassListFragment = Fragment_ViewPager1.newInstance(mCourseId,sign);
            }
            return mUnicornClassListFragment;
        } else if (position == 1) {
            // Unlike page 0, a fresh fragment is built on every call, replacing the cached
            // reference with the latest intro content.
            mUnicornCourseIntroFragment = Fragment_ViewPager2.newInstance(mIntroContent,mCourseName);
            return mUnicornCourseIntroFragment;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
