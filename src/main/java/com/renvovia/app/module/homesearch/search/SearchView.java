/*
 * A compound LinearLayout that inflates the search layout and switches between two panels: a home
 * panel with typed-query history and hot words, and a result panel with three course lists. Each
 * text change stores the trimmed text in the SQLite "records" table through RecordSQLiteOpenHelper
 * if it is not already there, reloads the history list, asks SearchResultPresenter for results and
 * notifies the optional ICallBack. The presenters answer through onSearchWordsSuccess and
 * onSearchResultSuccess, which bind adapters to the RecyclerViews. Constructors must read
 * attributes before init, because initView applies the stored text size, color and hint to the
 * edit box.
 */
package com.renvovia.app.module.homesearch.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.SearchResultView;
import com.renvovia.app.api.iview.SearchWordsView;
import com.renvovia.app.api.presenter.SearchResultPresenter;
import com.renvovia.app.api.presenter.SearchWordsPresenter;
import com.renvovia.app.model.entity.SearchBean;
import com.renvovia.app.model.entity.SearchWordsBean;
import com.renvovia.app.module.home.toclass.adapter.FlowLayoutManager;
import com.renvovia.app.module.home.toclass.adapter.HotSearchAdapter;
import com.renvovia.app.module.home.toclass.adapter.SearchDjtAdapter;
import com.renvovia.app.module.home.toclass.adapter.SearchFmAdapter;
import com.renvovia.app.module.home.toclass.adapter.SearchResultAdapter;
import com.renvovia.app.module.home.toclass.adapter.SearchSxyAdapter;
import com.renvovia.app.presenter.contract.SearchContract;
import com.renvovia.app.utils.means.FlingNestedScrollView;
import com.renvovia.app.utils.means.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @dec 搜索页面的View
 */
public class SearchView extends LinearLayout implements SearchResultView, SearchWordsView {


    //EditView的默认文字
    private String textHintSearch;
    //EditView的默认文字颜色
    private int textColorSearch;
    //EditView的默认文字字体
    private Float textSizeSearch;
    //搜索历史块的高度
    private int searchBlockHeight;
    //搜索历史块的背景色
    private int searchBlockColor;

    //搜索框
    private EditText et_search;
    //搜索历史的列表
    private SearchListView listView;
    //没有搜索历史
    private LinearLayout noSearchHistory;
    //有搜索历史
    private LinearLayout searchHistory;
    //清空搜索历史的按钮
    private ImageView tv_clear;
    //SQLiteDatabase对象
    private SQLiteDatabase db;
    //存取搜索历史的类
    private RecordSQLiteOpenHelper helper;
    //返回按钮
    private TextView searchBack;
    private List<String> list;
    private SearchDjtAdapter searchDjtAdapter;
    private SearchResultPresenter searchResultPresenter;
    private int page = 1;
    private LinearLayout searchLi;
    private RecyclerView home_search_rv;
    private ICallBack mCallBack;
    private SearchContract.Presenter presenter;
    private TextView mHomeSearchNoResult;
    SwipeRefreshLayout searchSrv;
    FlingNestedScrollView searchSsv;
    private Context context;
    private RecyclerView searchRvDjt;
    private RecyclerView searchRvSxy;
    private RecyclerView searchRvFm;
    private FrameLayout searchResult;
    private BaseAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    RecyclerView searchRecy;
    private LinearLayout search_block;

    /**
     * 用户输入关键字
     */
    private String keyword;

    public SearchView(Context context) {
        super(context);
        this.context = context;
        // Attributes are read first because init, through initView, applies them to the edit box.
        initAttrs(context, null);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }


    /**
     * 初始化自定义属性
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Indexes below are positions in the Search_View styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        // Default is 12sp converted to pixels with the display metrics (for example 24px at a
        // scaled density of 2.0); it must be in pixels because initView sets the size with
        // COMPLEX_UNIT_PX.
        textSizeSearch = typedArray.getDimension(R.styleable.Search_View_textSizeSearch,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12,
                context.getResources().getDisplayMetrics()));
        textColorSearch = typedArray.getColor(R.styleable.Search_View_textColorSearch,context.getResources().getColor(R.color.gray_cc));
        // TypedArray.getString returns null when the attribute is not set, so the edit box then
        // shows no hint.
        textHintSearch = typedArray.getString(R.styleable.Search_View_textHintSearch);
        // Falls back to 150 when the layout does not set the attribute.
        searchBlockHeight = typedArray.getInteger(R.styleable.Search_View_searchBlockHeight,150);
        // Recycled only after every read, since a recycled TypedArray must not be read again.
        typedArray.recycle();
    }

    /**
     * 初始化
     */
    private void init() {

        // Must run first: queryData and the listeners below use views that initView looks up.
        initView();
        //创建数据集
        helper = new RecordSQLiteOpenHelper(context);
        // An empty filter becomes the pattern "%%", which matches every row, so the full history
        // is shown and the clear button's visibility is set at start.
        queryData("");

        //为清空搜索记录设置点击事件
        tv_clear.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.custom_dialog);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_delete_layout, null);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // The dialog is shown before its window content is replaced with the inflated
                // confirm layout.
                alertDialog.show();
                alertDialog.getWindow().setContentView(view);
                alertDialog.getWindow().setGravity(Gravity.CENTER);

                TextView dialog_delete_ok = view.findViewById(R.id.dialog_delete_ok);
                TextView dialog_delete_no = view.findViewById(R.id.dialog_delete_no);
                dialog_delete_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes every row and then reloads with an empty filter, so the panel
                        // switches to the no-history state.
                        deleteData();
                        queryData("");
                        alertDialog.dismiss();
                    }
                });

                dialog_delete_no.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

        searchSrv.setProgressBackgroundColorSchemeResource(android.R.color.white);
        searchSrv.setColorSchemeResources(R.color.blue, R.color.green, R.color.colorAccent);
        searchSrv.setRefreshing(false);

        //为文本编辑框设置监听事件
        et_search.addTextChangedListener(new TextWatcher() {
            //文本变化时触发
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断数据库是否已经存在该搜索记录,如果没有则插入到数据库中
                if(!hasData(et_search.getText().toString().trim())){
                    insertData(et_search.getText().toString().trim() );
                    //查询数据并显示
                    queryData("");
                }

                // Kept in a field so the pull-to-refresh listener can search the same text again.
                keyword = et_search.getText().toString().trim();
                searchResultPresenter.getSearchResultPresenter(keyword);
                if (mCallBack != null) {
                    mCallBack.SearchAciton(keyword);
                }
                // The result panel is shown on every change, then swapped back to the home panel
                // when the trimmed text is empty, although the presenter is still called with "".
                searchResult.setVisibility(VISIBLE);
                searchLi.setVisibility(GONE);
                if (keyword.equals("")){
                    searchLi.setVisibility(VISIBLE);
                    searchResult.setVisibility(GONE);
                }


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        //已搜索过的单词的点击监听事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly because queryData built the adapter from this
                // same list.
                String name = list.get(position);
                // setText fires onTextChanged, which already stores the name and requests results
                // before the next line requests them again.
                et_search.setText(name);
                searchResultPresenter.getSearchResultPresenter(name);
            }
        });

        searchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back callback is optional; the toast is shown whether or not one is set.
                if (bCallBack !=null){
                    bCallBack.BackAciton();
                }
                Toast.makeText(context, "返回到上一页", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * 初始化布局
     */
    private void initView() {
        //根据布局文件生成布局对象
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);


        //文本编辑框
        et_search = findViewById(R.id.et_search);
        // The size is already in pixels (see initAttrs), so COMPLEX_UNIT_PX stops it from being
        // scaled a second time.
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeSearch);
        et_search.setTextColor(textColorSearch);
        et_search.setHint(textHintSearch);

        //要显示搜索历史的列表
        listView = findViewById(R.id.listView);


        //没有搜索历史
        noSearchHistory = findViewById(R.id.no_search_history);
        //有搜索历史
        searchHistory = findViewById(R.id.search_history);

        //清空搜索记录
        tv_clear = findViewById(R.id.tv_clear);
        // Stays hidden until queryData finds history for an empty filter.
        tv_clear.setVisibility(INVISIBLE);

        //返回按钮
        searchBack = findViewById(R.id.search_back);

        //搜索首页
        searchLi = findViewById(R.id.home_search_li);
        //搜索结果页面
        searchResult = findViewById(R.id.search_result);
        searchSsv = findViewById(R.id.search_ssv);
        searchSrv = findViewById(R.id.search_srv);
        //热词推荐
        home_search_rv = findViewById(R.id.home_search_rv);

        // Hot words are requested once per view; the answer arrives in onSearchWordsSuccess, which
        // fills home_search_rv.
        new SearchWordsPresenter(this).getSearchWordsPresenter();


        FlowLayoutManager flowLayoutManager=new FlowLayoutManager();
        // Adds 10dp of spacing between the hot-word tags, converted to pixels by dp2px.
        home_search_rv.addItemDecoration(new SpacesItemDecoration(dp2px(10)));
        home_search_rv.setLayoutManager(flowLayoutManager);

        //处理搜索接口
        searchResultPresenter = new SearchResultPresenter(this);

        //搜索结果
        searchRvDjt = findViewById(R.id.search_rv_djt);
        searchRvSxy = findViewById(R.id.search_rv_sxy);
        searchRvFm = findViewById(R.id.search_rv_fm);

        mHomeSearchNoResult = findViewById(R.id.home_search_no_result);

        // All three result lists get non-scrolling linear managers so they lay out inside the
        // shared scroll container.
        setlinearLayoutManager(searchRvDjt);
        setlinearLayoutManager(searchRvSxy);
        setlinearLayoutManager(searchRvFm);


    }

    /**
     * 查询搜索历史并显示
     */
    private void queryData(String text) {
        //创建view时调用方法查询数据并显示
        list = new ArrayList<String>();

        // Aliasing id as _id gives the cursor the column name cursor-based adapters expect; "order
        // by id desc" puts the newest entries first.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{ "%" + text + "%" });

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // Keeps only the first, and therefore newest, copy of each name: rows (3 "cat"), (2
            // "dog"), (1 "cat") give ["cat", "dog"].
            if (!list.contains(name)) {
                list.add(name);
            }
        }

        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(getContext(),list);
        listView.setAdapter(searchResultAdapter);

        searchResultAdapter.notifyDataSetChanged();
        System.out.println(cursor.getCount());
        // The clear button appears only for an unfiltered query with at least one row; the count
        // covers raw rows, duplicates included.
        if ((text.equals("") && cursor.getCount() != 0)) {
            tv_clear.setVisibility(VISIBLE);
        } else {
            tv_clear.setVisibility(INVISIBLE);
        }
        // Chooses the history panel or the no-history panel from the row count.
        if(cursor.getCount() != 0){
            searchHistory.setVisibility(VISIBLE);
            noSearchHistory.setVisibility(GONE);
        }else{
            noSearchHistory.setVisibility(VISIBLE);
            searchHistory.setVisibility(GONE);
        }
    }

    /**
     * 删除数据
     */
    private void deleteData() {
        // Removes every stored query; the caller reloads the list afterwards.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        tv_clear.setVisibility(INVISIBLE);
    }

    /**
     * 向数据库中插入一条数据
     * @param name 要插入的字符串
     */
    private void insertData(String name) {
        db = helper.getWritableDatabase();
        // The name is bound as a parameter, so quotes in typed text cannot change the statement.
        db.execSQL("insert into records(name) values(?)", new Object[]{ name });
        db.close();
    }


    /**
     * 判断数据库是否存在一条数据
     * @param name 查询的数据
     * @return 判断数据库中是否存在这条数据的布尔值
     */
    private boolean hasData(String name){
        SQLiteDatabase database = helper.getReadableDatabase();
        // Exact equality, unlike the LIKE pattern in queryData.
        Cursor cursor = database.rawQuery("select id as _id,name from records where name =?", new String[]{ name });
        // Any matching row means the name is already stored.
        if (cursor.moveToNext()) {
            return true;
        }
        return false;
    }


    /**
     * The callback receives the trimmed keyword on every text change.
     */
    public void setOnClickSearch(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    private bCallBack bCallBack;

    /**
     * Registers the handler run when the back button is tapped.
     */
    public void setOnClickBack(bCallBack mCall) {
        this.bCallBack = mCall;
    }



    @Override
    public void onSearchWordsSuccess(SearchWordsBean searchWordsBean) {
       // Held in a final local so the click listener can index it by position.
       final List<SearchWordsBean.DataBean> data = searchWordsBean.getData();
        HotSearchAdapter mHotSearchAdapter = new HotSearchAdapter(getContext(),data);
        home_search_rv.setAdapter(mHotSearchAdapter);

        mHotSearchAdapter.setOnSearchWordsListener(new HotSearchAdapter.onSearchWordsListener() {
            @Override
            public void onSearchWordsSuccess(int position) {
                // Setting the text fires the TextWatcher, which stores the word and runs the
                // search.
                String keyword = data.get(position).getHot_word();

                et_search.setText(keyword);

            }
        });
    }

    private SearchBean.DataBean data;
    private List<SearchBean.DataBean.DjtcourseBean> djtcourse;
    private List<SearchBean.DataBean.SxycourseBean> sxycourse;
    private List<SearchBean.DataBean.FmcourseBean> fmcourse;
    @Override
    public void onSearchResultSuccess(SearchBean searchBean) {

        // The three lists are kept in fields so the refresh listener below can rebind them.
        data = searchBean.getData();
        djtcourse = data.getDjtcourse();
        sxycourse = data.getSxycourse();
        fmcourse = data.getFmcourse();
        SearchDjtAdapter searchDjtAdapter = new SearchDjtAdapter(getContext(), djtcourse);
        searchRvDjt.setAdapter(searchDjtAdapter);

        SearchSxyAdapter searchSxyAdapter = new SearchSxyAdapter(getContext(), sxycourse);
        searchRvSxy.setAdapter(searchSxyAdapter);

        SearchFmAdapter searchFmAdapter = new SearchFmAdapter(getContext(),fmcourse);
        searchRvFm.setAdapter(searchFmAdapter);

        // The listener is replaced on each result; a pull requests a new search for the current
        // keyword and at once rebinds the lists from the previous result, and when the new result
        // arrives this method binds it again.
        searchSrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                searchResultPresenter.getSearchResultPresenter(keyword);

                SearchDjtAdapter searchDjtAdapter = new SearchDjtAdapter(getContext(), djtcourse);
                searchRvDjt.setAdapter(searchDjtAdapter);

                SearchSxyAdapter searchSxyAdapter = new SearchSxyAdapter(getContext(), sxycourse);
                searchRvSxy.setAdapter(searchSxyAdapter);

                SearchFmAdapter searchFmAdapter = new SearchFmAdapter(getContext(),fmcourse);
                searchRvFm.setAdapter(searchFmAdapter);

                searchSrv.setRefreshing(false);

            }
        });

        // The no-result text replaces the lists when all three categories are empty, else the lists show.
        if (djtcourse.size() == 0 && sxycourse.size() == 0 && fmcourse.size() == 0){
            mHomeSearchNoResult.setVisibility(VISIBLE);
            searchRvDjt.setVisibility(GONE);
            searchRvSxy.setVisibility(GONE);
            searchRvFm.setVisibility(GONE);
        } else {
            mHomeSearchNoResult.setVisibility(GONE);
            searchRvDjt.setVisibility(VISIBLE);
            searchRvSxy.setVisibility(VISIBLE);
            searchRvFm.setVisibility(VISIBLE);
        }


    }

    /**
     * Converts dp to pixels with the display metrics, dropping the fraction by the int cast: 10dp
     * at density 2.0 gives 20px.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }


    /**
     * Vertical scrolling is turned off in the manager, nested scrolling is disabled and focus is
     * refused, so the list neither scrolls by itself nor takes focus from the search box.
     */
    public void setlinearLayoutManager(RecyclerView recy) {
        //设置recyclerview的格式


        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy.setLayoutManager(manager);
        recy.setHasFixedSize(true);
        recy.setNestedScrollingEnabled(false);
        recy.setFocusable(false);
    }

}
