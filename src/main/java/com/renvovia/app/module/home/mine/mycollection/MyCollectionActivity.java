/*
 * Builds a two-page "my collections" screen with a toolbar, a TabLayout and a ViewPager. initView
 * first turns the toolbar into the action bar, with its navigation button closing the activity. It
 * then puts a MyCollectionCourseFragment and a MyCollectionActivityFragment into a list and hands
 * that list to MyCollectionsPagerAdapter. Tabs and pager are linked in both directions before the
 * adapter is installed.
 */
package com.renvovia.app.module.home.mine.mycollection;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.home.mine.mycollection.adapter.MyCollectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    /**
     * Filled once in initView and handed to the pager adapter; the insertion order decides which
     * fragment sits at each page index.
     */
    private List<Fragment> listFragment;

    @BindView(R.id.tv_my_collection_main_title)
    TextView mTvMyCollectionMainTitle;
    @BindView(R.id.my_collections_main_title)
    Toolbar mMyCollectionsMainTitle;
    @BindView(R.id.tl_my_collections_main)
    TabLayout mTlMyCollectionsMain;
    @BindView(R.id.vp_my_collection_content)
    ViewPager mVpMyCollectionContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        // The toolbar has to be installed as the support action bar before getSupportActionBar()
        // can return it; the null check covers the case where it still returns null.
        setSupportActionBar(mMyCollectionsMainTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The navigation (up) button simply finishes this activity rather than navigating to a
        // parent screen.
        mMyCollectionsMainTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCollectionActivity.this.finish();
            }
        });

        listFragment = new ArrayList<>();
        listFragment.add(new MyCollectionCourseFragment());
        listFragment.add(new MyCollectionActivityFragment());

        // The page-change listener moves the tab indicator when the user swipes, and the
        // tab-selected listener moves the pager when a tab is tapped, so each keeps the other in
        // step.
        MyCollectionsPagerAdapter adapter = new MyCollectionsPagerAdapter(getSupportFragmentManager(),listFragment);
        //监听事件
        mVpMyCollectionContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTlMyCollectionsMain));
        //添加点击事件的监听
        mTlMyCollectionsMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVpMyCollectionContent));
        mVpMyCollectionContent.setAdapter(adapter);
    }

}
