/*
 * Hosts the home search screen. It lays out activity_home_search, sets the status bar style by API
 * level and wires two callbacks on the SearchView. The search callback only shows a toast
 * containing the text it receives. The back callback closes the activity and hides the soft
 * keyboard.
 */
package com.renvovia.app.module.homesearch;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renvovia.app.R;
import com.renvovia.app.module.homesearch.search.ICallBack;
import com.renvovia.app.module.homesearch.search.SearchView;
import com.renvovia.app.module.homesearch.search.bCallBack;
import com.renvovia.app.utils.means.StatusBarUtils;

public class HomeSearchActivity extends AppCompatActivity {
    private SearchView mSearchView;
    private RelativeLayout mSearchResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Removing the window background leaves the layout alone to paint the screen.
        getWindow().setBackgroundDrawable(null);
        // 判断当前系统版本是否不低于Android6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏使用浅色模式（深色图标）
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older systems get a colored status
            // bar instead.
            StatusBarUtils.setWindowStatusBarColor(this, R.color.color_f5f5f5);
        }
        initView();

        mSearchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                Toast.makeText(HomeSearchActivity.this, "我收到了" + string, Toast.LENGTH_SHORT).show();
            }
        });
        mSearchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                // finish only schedules the close, so the keyboard code below still runs.
                HomeSearchActivity.this.finish();
                // get the decor view
                View view = HomeSearchActivity.this.getWindow().peekDecorView();
                // peekDecorView returns null when the window has no decor view yet; in that case
                // there is no window token to hide the keyboard from.
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    private void initView() {
        mSearchView = findViewById(R.id.search_view);
    }
}
