/*
 * A composite LinearLayout that inflates search_byparentid_layout into itself, styles the search
 * field from Search_View attributes and forwards events outward. Every constructor reads the
 * attributes before init, because initView applies the stored text size, color and hint to the
 * EditText as it inflates. After each edit, the trimmed text goes to the ICallBack set with
 * setOnClickSearch. A click on the back view calls the bCallBack set with setOnClickBack.
 * RecordSQLiteOpenHelper backs a records table that the private hasData and insertData methods
 * query and extend.
 */
package com.renvovia.app.module.homesearch.search;

import android.content.Context;
import android.content.res.Resources;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.SearchBean;
import com.renvovia.app.module.home.toclass.adapter.SearchDjtAdapter;
import com.renvovia.app.utils.means.FlingNestedScrollView;

import java.util.List;

public class SearchByParentidView extends LinearLayout {
    /**
     * Created in init once the views exist; hasData and insertData take their database handles
     * from it.
     */
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    private LinearLayout search_block;
    //icallback
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private String keyword;
    public EditText et_search;
    private TextView searchBack;
    private RelativeLayout searchResult;
    public FlingNestedScrollView searchSsv;
    public SwipeRefreshLayout searchSrv;
    private SearchBean.DataBean data;
    //define default attribute.
    private int searchBlockColor;
    private Float textSizeSearch;
    private int textColorSearch;
    private String textHintSearch;
    private int searchBlockHeight;
    private SearchDjtAdapter searchDjtAdapter;
    public RecyclerView searchRvDjt;
    private List<String> list;
    private LinearLayoutManager linearLayoutManager;
    public TextView searchResultTitle_djt;
    private LinearLayout searchLi;
    private int page = 1;
    private Context context;

    //重写三个构造器
    //第一个 代码中创建对象
    public SearchByParentidView(Context context) {
        super(context);
        this.context = context;
        initAttrs(context, null);
        init();
    }

    //第二个 xml文件创建对象
    public SearchByParentidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    //第三个 主题时 创建对象
    public SearchByParentidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        //获取子定义的TypeArray的数组
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        // The indices are positions within R.styleable.Search_View. getDimension returns pixels,
        // and setTextSize below applies them as pixels; without the attribute the size is 12sp.
        textSizeSearch = a.getDimension(R.styleable.Search_View_textSizeSearch, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        textColorSearch = a.getColor(R.styleable.Search_View_textColorSearch, context.getResources().getColor(R.color.gray_cc));
        // Null when no hint attribute is set, which leaves the field without a hint.
        textHintSearch = a.getString(R.styleable.Search_View_textHintSearch);
        // Read as a plain integer rather than a dimension; it is 150 when the attribute is absent.
        searchBlockHeight = a.getInteger(R.styleable.Search_View_searchBlockHeight, 150);
        //回收TypedArray
        a.recycle();
    }

    //初始化xml文件
    private void init() {
        initView();
        helper = new RecordSQLiteOpenHelper(context);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, clearing included. For example, "  java " becomes "java",
                // and an empty field sends an empty string. Edits made before setOnClickSearch is
                // called are not reported.
                keyword = et_search.getText().toString().trim();
                if (mCallBack != null) {
                    mCallBack.SearchAciton(keyword);
                }
            }
        });
        searchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
                // The toast appears on every click, whether or not a back callback is set.
                Toast.makeText(context, "返回到上一页", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //初始化子view

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        //添加搜索子布局
        View inflate = inflater.inflate(R.layout.search_byparentid_layout, this);
        et_search = inflate.findViewById(R.id.et_search);
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSearch);
        et_search.setTextColor(textColorSearch);
        et_search.setHint(textHintSearch);
        searchBack = inflate.findViewById(R.id.search_back);
        searchResult = inflate.findViewById(R.id.search_result);
        searchSsv = inflate.findViewById(R.id.search_ssv);
        searchSrv = inflate.findViewById(R.id.search_srv);
        searchRvDjt = findViewById(R.id.search_rv_djt);
        searchResultTitle_djt = findViewById(R.id.searchResultTitle_djt);
    }

    private boolean hasData(String keyword) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Matches the exact keyword; the _id alias gives the id column the name that cursor
        // adapters expect.
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{keyword});
        //判断是否有匹配的记录
        if (cursor.moveToNext()) {
            return true;
        }
        return false;
    }

    //插入数据
    private void insertData(String keyword) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{keyword});
        // The database is closed right after the single insert, and later callers get a new handle
        // from helper.
        db.close();
    }

    //向外声明监听接口(SearchAciton)
    public void setOnClickSearch(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    //向外声明监听接口(BackAciton)
    public void setOnClickBack(bCallBack mCallBack) {
        this.bCallBack = mCallBack;
    }


    /**
     * Converts dp to whole pixels by truncating; at density 1.5, 3dp is 4.5px and the method
     * returns 4.
     */
    private int dp2px(float dip) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                r.getDisplayMetrics()
        );
        return (int) px;
    }
}
