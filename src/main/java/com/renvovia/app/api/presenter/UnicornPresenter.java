/*
 * Keeps two paged course lists for one screen: home courses from UnicornModle, and channel courses
 * from UnicornPinDaoDetailCourseModle for the category given at construction. start and
 * getCurrentCateData empty their list, reset page and mHasMore and load page 1. loadNextPage then
 * requests page + 1 from the source chosen by setIndex. Every response is appended to homeBeanList
 * or detailBeanList, and the whole list is put back into the bean, so the view receives all items
 * loaded so far.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.IUnicornView;
import com.renvovia.app.api.modle.UnicornModle;
import com.renvovia.app.api.modle.UnicornPinDaoDetailCourseModle;
import com.renvovia.app.model.entity.UnicornHomeBean;
import com.renvovia.app.model.entity.UnicornHomeCoursesData;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;
import com.renvovia.app.module.unicorn.unicornhome.content.UnicornContentContract;

import java.util.List;

public class UnicornPresenter implements UnicornContentContract.UnicornPresenter {
    private IUnicornView view;
    private UnicornModle unicornModle;
    /**
     * Number of the last page appended. Next-page requests ask for page + 1, and only their
     * success callbacks raise it, so after page 1 loads the next request is for page 2.
     */
    private int page = 1;//当前页码
    private int category;//当前分类
    /**
     * The first response's list object becomes the accumulator; later pages are added to it with
     * addAll.
     */
    private List<UnicornHomeCoursesData> homeBeanList;
    private List<UnicornHomeCoursesData> detailBeanList;

    /**
     * Cleared when a next-page response holds fewer than 10 items. start and getCurrentCateData
     * set it back to true.
     */
    private boolean mHasMore = true;
    /**
     * Chooses what loadNextPage pages: true for the home list, false for the channel list of
     * category.
     */
    private boolean mIsIndex = true;//是否是首页

    public UnicornPresenter(IUnicornView view, int category) {
        this.view = view;
        this.category = category;
    }

    public void getUnicornPresenter(int page) {
        unicornModle = new UnicornModle();
        unicornModle.getUnicornModle(page);
        unicornModle.setOnUnicornListener(new UnicornModle.OnUnicornListener() {
            @Override
            public void UnicornSuccess(UnicornHomeBean unicornBean) {
                if (view != null) {
                    // Pairs with the showLoading call that loadNextPage makes before this request.
                    view.hideLoading();
                    pagePlus();//页码自增
                    if (homeBeanList == null) {
                        homeBeanList = unicornBean.getData().getCourses();
                    } else {
                        homeBeanList.addAll(unicornBean.getData().getCourses());
                    }

                    // Measured on this response's own courses before setCourses swaps in the
                    // accumulated list. A page of 7 gives last true; a page of exactly 10 leaves
                    // mHasMore true and permits another request.
                    boolean last = unicornBean.getData().getCourses().size() < 10;
                    unicornBean.getData().setCourses(homeBeanList);
                    view.onUnicornSuccess(unicornBean);
                    if (last) {
                        mHasMore = false;
                        view.setNoMoreTip();
                    }

                }
            }
        });

    }

    /**
     * 频道课程加载下一页
     */
    public void getUnicornPinDaoDetailCoursePresenter(int cid, int page) {
        UnicornPinDaoDetailCourseModle pinDaoDetailCourseModle = new UnicornPinDaoDetailCourseModle();
        pinDaoDetailCourseModle.getUnicornPinDaoDetailCourseModle(cid, page);
        pinDaoDetailCourseModle.setOnUnicornPinDaoDetailCourseListener(new UnicornPinDaoDetailCourseModle.OnUnicornPinDaoDetailCourseListener() {
            @Override
            public void UnicornSuccess(UnicornPinDaoDetailBean unicornBean) {
                if (view != null) {
                    pagePlus();//页码自增
                    if (detailBeanList == null) {
                        detailBeanList = unicornBean.getData();
                    } else {
                        detailBeanList.addAll(unicornBean.getData());
                    }

                    // Same rule as the home list: the size is taken from this page before setData
                    // replaces it with the full list.
                    boolean last = unicornBean.getData().size() < 10;
                    unicornBean.setData(detailBeanList);
                    view.onUnicornPinDaoDetailCourseSuccess(unicornBean);
                    if (last) {
                        mHasMore = false;
                        view.setNoMoreTip();
                    }
                }
            }
        });

    }

    /**
     * 首页
     */
    public void getUnicornHomePresenter(int page) {
        // Loads the first home page without raising page or applying the 10-item rule.
        unicornModle = new UnicornModle();
        unicornModle.getUnicornModle(page);
        unicornModle.setOnUnicornListener(new UnicornModle.OnUnicornListener() {
            @Override
            public void UnicornSuccess(UnicornHomeBean unicornBean) {
                if (view != null) {
                    if (homeBeanList == null) {
                        homeBeanList = unicornBean.getData().getCourses();
                    } else {
                        homeBeanList.addAll(unicornBean.getData().getCourses());
                    }
                    unicornBean.getData().setCourses(homeBeanList);
                    view.onUnicornSuccess(unicornBean);
                }
            }
        });

    }

    /**
     * 频道课程
     */
    public void getUnicornPinDaoDetailCourseTabPresenter(int cid, int page) {
        // First channel page for getCurrentCateData; like the home variant, it leaves page and
        // mHasMore untouched.
        UnicornPinDaoDetailCourseModle pinDaoDetailCourseModle = new UnicornPinDaoDetailCourseModle();
        pinDaoDetailCourseModle.getUnicornPinDaoDetailCourseModle(cid, page);
        pinDaoDetailCourseModle.setOnUnicornPinDaoDetailCourseListener(new UnicornPinDaoDetailCourseModle.OnUnicornPinDaoDetailCourseListener() {
            @Override
            public void UnicornSuccess(UnicornPinDaoDetailBean unicornBean) {
                if (view != null) {
                    if (detailBeanList == null) {
                        detailBeanList = unicornBean.getData();
                    } else {
                        detailBeanList.addAll(unicornBean.getData());
                    }
                    unicornBean.setData(detailBeanList);
                    view.onUnicornPinDaoDetailCourseSuccess(unicornBean);
                }
            }
        });

    }

    @Override
    public void loadNextPage() {
        // With no pages left, no request is made and only the tip is shown again.
        if (!mHasMore) {
            view.setNoMoreTip();
            return;
        }
        if (mIsIndex) {
            view.showLoading();
            getUnicornPresenter(page + 1);
        } else {
            view.showLoading();
            getUnicornPinDaoDetailCoursePresenter(category, page + 1);
        }

    }

    @Override
    public void getCurrentCateData() {
        // Emptied in place so the first page is not appended to a previous category's items. With
        // 25 old items and a 10-item first page, the view receives 10.
        if (detailBeanList != null && detailBeanList.size() > 0) {
            detailBeanList.clear();
        }
        page = 1;
        mHasMore = true;
        getUnicornPinDaoDetailCourseTabPresenter(category, page);
    }

    @Override
    public void setIndex(boolean hasIndex) {
        mIsIndex = hasIndex;
    }

    @Override
    public void start() {
        // Same reset for the home list. page is shared with the channel list, so its count
        // restarts too.
        if (homeBeanList != null && homeBeanList.size() > 0) {
            homeBeanList.clear();
        }
        page = 1;
        mHasMore = true;
        getUnicornHomePresenter(page);
    }

    private void pagePlus() {
        page++;
    }
}
