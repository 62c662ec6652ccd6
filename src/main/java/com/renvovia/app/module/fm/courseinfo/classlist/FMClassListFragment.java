/*
 * Shows a course's class list in a RecyclerView, loads it through FMClassListPresenter and starts
 * audio playback when a purchased class is tapped. The host activity's intent extra "audiotype"
 * decides which presenter call loads the first page and which loads the next page when the list
 * settles at the bottom. The first tap fetches the playlist through FmBfListPresenter; fmBfList
 * caches it and later taps reuse it, both starting at mPosition. setHasMore(false) stops further
 * paging.
 */
package com.renvovia.app.module.fm.courseinfo.classlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.FmBfListView;
import com.renvovia.app.api.presenter.FmBfListPresenter;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.module.audioplayer.player.AudioPlayerManager;
import com.renvovia.app.module.fm.adapter.FMClassListAdapter;
import com.renvovia.app.module.fm.bean.FMClassData;
import com.renvovia.app.module.fm.bean.FMCourseBean;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.MItemDecoration;

import java.util.List;

public class FMClassListFragment extends BaseFragment implements FmBfListView, FMClassListContract.FMClassListView {
    /**
     * Argument keys written by newInstance and read back in init.
     */
    private static final String COURSE_ID = "course_id";
    private static final String CLASS_NUM = "class_num";
    private static final String TAG = "FMClassListFragment";

    @BindView(R.id.tv_fm_class_count)
    TextView tvFmClassCount;
    @BindView(R.id.rc_fm_class_list)
    RecyclerView rcFmClassList;

    private String mCourseId;
    private String mClassNum;
    private FMClassListAdapter mFmClassListAdapter;
    /**
     * Playlist index to start from; set by the last tap whose item had a playListIndex, 0 until
     * then.
     */
    private int mPosition = 0;
    private List<FMClassData> classDataList;
    /**
     * Null until fmBfList stores the fetched playlist; onFmItemClick uses null to decide whether
     * to fetch.
     */
    private List<FMClassData> mFmPlayList;
    private FmBfListPresenter mFmBfListPresenter;
    private FMClassListContract.FMClassListPresenter mFMClassListPresenter;
    /**
     * Cleared by setHasMore(false) so the bottom-scroll listener stops requesting pages.
     */
    private boolean mCanLoadMore = true;

    public FMClassListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId 课程id
     * @param classNum 课程总节数
     * @return A new instance of fragment FMClassListFragment.
     */
    public static FMClassListFragment newInstance(String courseId, String classNum) {
        FMClassListFragment fragment = new FMClassListFragment();
        Bundle args = new Bundle();
        // Both values travel in the arguments bundle, which Android restores when the fragment is
        // recreated.
        args.putString(COURSE_ID, courseId);
        args.putString(CLASS_NUM, classNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fm_class_list;
    }

    @Override
    protected void init(View view) {
        // 设置列表
        mFmClassListAdapter = new FMClassListAdapter();

        // 启用嵌套滑动
        rcFmClassList.setNestedScrollingEnabled(true);
        // 配置线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        rcFmClassList.setLayoutManager(linearLayoutManager);

        // 绑定分割线
        rcFmClassList.addItemDecoration(new MItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));

        // 检查传递参数是否为空
        if (getArguments() != null) {
            // Without arguments both fields stay null and the adapter is never attached, so no
            // rows show.
            mCourseId = getArguments().getString(COURSE_ID);
            mClassNum = getArguments().getString(CLASS_NUM);
            // 绑定适配器
            rcFmClassList.setAdapter(mFmClassListAdapter);
        }
        // 检查课程总集数是否为空
        if (!TextUtils.isEmpty(mClassNum)) {
            tvFmClassCount.setText("(共".concat(mClassNum).concat("节)"));
        }

        // 创建Presenter，由其回调setPresenter
        new FMClassListPresenter(this, mCourseId, LoginUtil.getInstance().getUserId(getContext()));
        // Results come back through fmBfList because this fragment implements FmBfListView.
        mFmBfListPresenter = new FmBfListPresenter(this);

        // 处理列表点击事件
        mFmClassListAdapter.setFMClassItemClickListener(new FMClassListAdapter.FMClassItemClickListener() {
            @Override
            public void onClick(View view, int position, FMClassData fmClassData) {
                // Taps do nothing until setData has delivered a list.
                if (classDataList != null) {
                    // 检查当前点击playListIndex是否为空
                    if (!TextUtils.isEmpty(fmClassData.getPlayListIndex())) {
                        // An empty playListIndex keeps the previous mPosition; a non-numeric one
                        // makes Integer.valueOf throw NumberFormatException.
                        mPosition = Integer.valueOf(fmClassData.getPlayListIndex());
                    }
                    onFmItemClick(view, fmClassData);
                }
            }
        });

        // recycleView滑动监听
        rcFmClassList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot move further down, so a
                    // page is requested once scrolling settles there and more data is expected.
                    if (!rcFmClassList.canScrollVertically(1) && mCanLoadMore) {
                        // An audiotype matching none of the three constants requests nothing.
                        if (FMClassData.AUDIO_TYPE_FM.equals(getActivity().getIntent().getStringExtra("audiotype"))) {
                            mFMClassListPresenter.getFmNextPage();
                        } else if (FMClassData.AUDIO_TYPE_LECTURE_HALL.equals(getActivity().getIntent().getStringExtra("audiotype"))) {
                            mFMClassListPresenter.getDjtNextPage();

                        } else if (FMClassData.AuDIO_TYPE_UNICORN.equals(getActivity().getIntent().getStringExtra("audiotype"))) {
                            mFMClassListPresenter.getSxyNextPage();
                        }
                    }
                }
            }
        });


    }

    private void getData() {
        // Same audiotype dispatch as paging: FM loads its first page through start, the other two
        // through their own calls.
        if (FMClassData.AUDIO_TYPE_FM.equals(getActivity().getIntent().getStringExtra("audiotype"))) {
            mFMClassListPresenter.start();
        } else if (FMClassData.AUDIO_TYPE_LECTURE_HALL.equals(getActivity().getIntent().getStringExtra("audiotype"))) {
            mFMClassListPresenter.getDjtAudio();
        } else if (FMClassData.AuDIO_TYPE_UNICORN.equals(getActivity().getIntent().getStringExtra("audiotype"))) {
            mFMClassListPresenter.getSxyAudio();
        }
    }

    // 播放列表配置
    private void onFmItemClick(View view, FMClassData fmClassData) {
        // 检查是否已购买
        if (fmClassData.getCheckBuy()) {
            // 检查是否包含播放列表
            if (mFmPlayList == null) {
                // Both ids are parsed as integers, so a non-numeric value throws
                // NumberFormatException; playback starts later in fmBfList.
                mFmBfListPresenter.getFmBfListPresenter(Integer.valueOf(LoginUtil.getInstance().getUserId(getActivity())), Integer.valueOf(mCourseId), getActivity().getIntent().getStringExtra("audiotype"));
            } else {
                // Later clicks reuse the cached playlist and, like fmBfList, start at mPosition.
                AudioPlayerManager.getAudioManager().setPlayList(mFmPlayList);
                AudioPlayerManager.getAudioManager().prepare(mPosition);
            }

        } else ToastUtil.showShort(getContext(), "尚未购买");
    }

    public void updateListPlayState() {
        // Rebinds every row without changing the data.
        mFmClassListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void fmBfList(FMCourseBean fmBfListBean) {
        // Only the first data element is read, as an FMCourseData; its class list is
        // cached as the playlist for later clicks.
        mFmPlayList = fmBfListBean.getData().get(0).getClasslist();
        AudioPlayerManager.getAudioManager().setPlayList(mFmPlayList);
        // Starts at the index from the tapped item, or 0 if no tap has set one.
        AudioPlayerManager.getAudioManager().prepare(mPosition);
    }

    @Override
    public void setData(List<FMClassData> dataList) {
        // 绑定数据
        classDataList = dataList;
        // The same list reference is given to the adapter; classDataList being non-null also
        // enables item clicks.
        mFmClassListAdapter.setDataList(classDataList);
        mFmClassListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(getContext(), msg);
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        // Only another setHasMore(true) turns paging back on.
        mCanLoadMore = hasMore;
        if (!hasMore) {
            // The footer tip changes only once no more data remains.
            mFmClassListAdapter.setLoadTip(getContext().getString(R.string.text_footer_no_more));
            mFmClassListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(FMClassListContract.FMClassListPresenter presenter) {
        // Receives the presenter that init creates, so later loading and paging calls go to it.
        this.mFMClassListPresenter = presenter;
    }

}
