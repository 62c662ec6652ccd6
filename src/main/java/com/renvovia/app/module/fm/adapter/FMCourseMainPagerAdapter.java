/*
 * Pages a course screen between two fragments: index 0 is the lesson list built from the course id
 * and lesson count given to setData, and index 1 is the intro built from the text given to
 * setIntroContent. Each fragment is created once, on first request, and cached so the getters
 * return the instance the pager shows.
 */
package com.renvovia.app.module.fm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvovia.app.module.fm.courseinfo.classlist.FMClassListFragment;
import com.renvovia.app.module.fm.courseinfo.intro.FMCourseIntroFragment;

public class FMCourseMainPagerAdapter extends FragmentStatePagerAdapter {
    private FMClassListFragment mFmClassListFragment;
    private FMCourseIntroFragment mFmCourseIntroFragment;

    private String mCourseId;
    private String mClassNum;
    private String mIntroContent;

    public FMCourseMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // 传入课程ID
    // classNum: 课程课件章节数量
    // courseId: 课程ID
    public void setData(String classNum, String courseId){
        mClassNum = classNum;
        mCourseId = courseId;
    }

    // 传入课程简介内容
    public void setIntroContent(String introContent){
        mIntroContent = introContent;
    }

    public FMClassListFragment getFmClassListFragment(){
        return mFmClassListFragment;
    }

    public FMCourseIntroFragment getFmCourseIntroFragment(){
        return mFmCourseIntroFragment;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0){
            if (mFmClassListFragment == null){
                // The ids are read only on first creation, so setData must be called before the
                // pager asks for page 0.
                mFmClassListFragment = FMClassListFragment.newInstance(mCourseId, mClassNum);
            }

            return mFmClassListFragment;
        }else if (i == 1 && mIntroContent != null){
            if (mFmCourseIntroFragment == null){
                mFmCourseIntroFragment = FMCourseIntroFragment.newInstance(mIntroContent);
            }

            return mFmCourseIntroFragment;
        }else{
            return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
