package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.FMhomeView;
import com.renvovia.app.api.modle.FMPinDaoDetailCourseModle;
import com.renvovia.app.api.modle.FMhomeModle;
import com.renvovia.app.api.modle.UnicornPinDaoDetailCourseModle;
import com.renvovia.app.model.entity.FMHomeBean;
import com.renvovia.app.model.entity.FMHomeCoursesData;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;
import com.renvovia.app.module.fm.content.FMContentContract;

import java.util.List;

/**
 * Drives a paged course list from two sources, the home courses or one category's courses, with
 * setIndex choosing between them. start and getCurrentCateData each clear their own list, reset
 * page to 1 and load the first page. loadNextPage shows loading and requests page+1 from the
 * active source. Each successful page is appended to a kept list, the response bean is rewritten
 * to hold the whole list, and the view receives it. A next page with fewer than 10 items shows the
 * no-more tip. Both sources share one page counter and one mHasMore flag.
 */
public class FMhomePresenter implements FMContentContract.FMhomePresenter {
    private FMhomeModle fMhomeModle;
    private  FMPinDaoDetailCourseModle fmPinDaoDetailCourseModle;
    private UnicornPinDaoDetailCourseModle unicornPinDaoDetailCourseModle;
    private FMhomeView view;
    /**
     * Last page loaded in either mode, starting at 1; because both lists share it, start and
     * getCurrentCateData reset it before loading page 1.
     */
    private int page=1;
    private boolean mHasMore=true;
    /**
     * Holds the first page's list object itself; later pages are appended to that same list.
     */
    private List<FMHomeCoursesData> fmHomeBeanList;
    private List<FMHomeCoursesData> fmPinDaoDetailBeanList;
    /**
     * True makes loadNextPage page the home list; false makes it page the category list for
     * category.
     */
    private boolean mIsIndex=true;
    /**
     * Sent as activity_categories_id on both category requests.
     */
    private int category;

    public FMhomePresenter(FMhomeView view,int category){
        this.view=view;
        this.category=category;
    }

    /**
     * The parameter shadows the field. On success the field is incremented rather than set from
     * the parameter, so a failed request leaves page unchanged and the next loadNextPage asks for
     * the same page again.
     */
    public void getFmPresenter(int page) {
        fMhomeModle=new FMhomeModle();
        fMhomeModle.getFMhomeModle(page);
        fMhomeModle.setOnFMhomeListener(new FMhomeModle.OnFMhomeListener() {
            @Override
            public void FMidSuccess(FMHomeBean bean) {
                if (view!=null) {
                    view.hideLoading();
                    pagePlus();
                    // Counts this page only, taken before merging; e.g. 4 items on page 3 shows
                    // the tip below, while 10 items does not.
                    int size=bean.getData().getCourses().size();
                    if (fmHomeBeanList==null){
                        fmHomeBeanList=bean.getData().getCourses();
                    }else {
                        fmHomeBeanList.addAll(bean.getData().getCourses());
                    }
                    // The view always gets every page so far, e.g. 20 items after pages 1 and 2
                    // with 10 each.
                    bean.getData().setCourses(fmHomeBeanList);
                    view.FmHomeSuccess(bean);
                    if(size<10){
                        view.setNoMoreTip();
                    }
                }
            }
        });

    }
    /**
     * Category counterpart of getFmPresenter, used by loadNextPage when mIsIndex is false.
     */
    public void getFMPinDaoDetailCoursePresenter(int activity_categories_id, int page) {
        fmPinDaoDetailCourseModle=new FMPinDaoDetailCourseModle();
        fmPinDaoDetailCourseModle.getFMPinDaoDetailCourseModle(activity_categories_id, page);
        fmPinDaoDetailCourseModle.setOnFMPinDaoDetailCourseListener(new FMPinDaoDetailCourseModle.OnFMPinDaoDetailCourseListener() {
            @Override
            public void FMSuccess(FMPinDaoDetailBean bean) {
                if (view!=null) {
                    view.hideLoading();
                    pagePlus();
                    // Size of this page alone, checked against 10 below.
                    int size=bean.getData().size();
                    if (fmPinDaoDetailBeanList==null){
                        fmPinDaoDetailBeanList=bean.getData();
                    }else {
                        fmPinDaoDetailBeanList.addAll(bean.getData());
                    }
                    bean.setData(fmPinDaoDetailBeanList);
                    view.onFMPinDaoDetailCourseSuccess(bean);
                    if(size<10){
                        view.setNoMoreTip();
                    }
                }
            }
        });
    }

    /**
     * Used by start(). Unlike getFmPresenter, it leaves page unchanged.
     */
    public void getFmHomePresenter(int page) {
        fMhomeModle=new FMhomeModle();
        fMhomeModle.getFMhomeModle(page);
        fMhomeModle.setOnFMhomeListener(new FMhomeModle.OnFMhomeListener() {
            @Override
            public void FMidSuccess(FMHomeBean bean) {
                if (view!=null) {
                    if (fmHomeBeanList==null){
                        fmHomeBeanList=bean.getData().getCourses();
                    }else {
                        fmHomeBeanList.addAll(bean.getData().getCourses());
                    }
                    bean.getData().setCourses(fmHomeBeanList);
                    view.FmHomeSuccess(bean);
                }
            }
        });

    }
    /**
     * Category counterpart of getFmHomePresenter: it does not change page, hide loading or check
     * for more; getCurrentCateData uses it.
     */
    public void getFMPinDaoDetailCourseTabPresenter(int activity_categories_id, int page) {
        fmPinDaoDetailCourseModle=new FMPinDaoDetailCourseModle();
        fmPinDaoDetailCourseModle.getFMPinDaoDetailCourseModle(activity_categories_id, page);
        fmPinDaoDetailCourseModle.setOnFMPinDaoDetailCourseListener(new FMPinDaoDetailCourseModle.OnFMPinDaoDetailCourseListener() {
            @Override
            public void FMSuccess(FMPinDaoDetailBean bean) {
                if (view!=null) {
                    if (fmPinDaoDetailBeanList==null){
                        fmPinDaoDetailBeanList=bean.getData();
                    }else {
                        fmPinDaoDetailBeanList.addAll(bean.getData());
                    }
                    bean.setData(fmPinDaoDetailBeanList);
                    view.onFMPinDaoDetailCourseSuccess(bean);
                }
            }
        });
    }
    @Override
    public void loadNextPage() {
        if(!mHasMore){
            view.setNoMoreTip();
        }else {
            if (mIsIndex){
                view.showLoading();
                // After start, page is 1, so this asks for page 2; success then moves page to 2.
                getFmPresenter(page+1);
            }else {
                view.showLoading();
                getFMPinDaoDetailCoursePresenter(category,page+1);
            }
        }
    }

    @Override
    public void getCurrentCateData() {
        // Clears in place the same list object that earlier beans and the view were given, so they
        // see it emptied too.
        if(fmPinDaoDetailBeanList!=null && fmPinDaoDetailBeanList.size()>0){
            fmPinDaoDetailBeanList.clear();
        }
        page=1;
        mHasMore=true;
        getFMPinDaoDetailCourseTabPresenter(category,page);
    }

    @Override
    public void setIndex(boolean index) {
        mIsIndex=index;
    }

    @Override
    public void start() {
        // Same in-place clear for the home list before reloading page 1.
        if(fmHomeBeanList!=null && fmHomeBeanList.size()>0){
            fmHomeBeanList.clear();
        }
        page=1;
        mHasMore=true;
        getFmHomePresenter(page);
    }

    private void pagePlus(){
        page++;
    }
}
