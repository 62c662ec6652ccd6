/*
 * Shows the app's three bottom-tab screens in one container, and keeps an audio service running
 * while the activity lives. initView asks for any missing permissions, adds the home fragment on a
 * first start and finds which fragment is on screen. The navigation listener then calls
 * switchFragment, which hides the current fragment, shows or adds the chosen one and hands back a
 * transaction the listener commits. mCurrentFragment is the state these steps share. Leaving takes
 * two back presses within two seconds, and permission answers are passed to EasyPermissions, whose
 * denial callback reports the failure.
 */
package com.renvovia.app.module.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.audioplayer.player.AudioPlayService;
import com.renvovia.app.module.home.activity.ActivityFragment;
import com.renvovia.app.module.home.mine.MyFragment;
import com.renvovia.app.module.home.toclass.HomeFragment;
import com.renvovia.app.utils.PermissionsUtils;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.SysApplication;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressWarnings("EmptyMethod")
public class AllActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.bnv_all_activity)
    BottomNavigationView bnvAllActivity;

    /**
     * The three tags serve both as fragment manager tags and as the keys switchFragment accepts,
     * so a fragment added under one can be found again by it after a recreation.
     */
    private static final String FRAGMENT_ALL_HOME = "HomeFragment";
    private static final String FRAGMENT_ALL_ACTIVITY = "ActivityFragment";
    private static final String FRAGMENT_ALL_MY = "MyFragment";
    private ActivityFragment activityFragment;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;
    private FragmentTransaction mFragmentTransaction;
    /**
     * 0 means no recent back press and 1 means one press in the last two seconds; onBackPressed
     * sets it and a background thread clears it.
     */
    private int mBackKeyPressedTimes = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all;
    }

    @Override
    protected void initView() {
        //获取权限
        if (!EasyPermissions.hasPermissions(this, PermissionsUtils.permissions)) {
            PermissionsUtils.requestPermission(this, "需要下列权限以保证运行:存储空间、位置信息，不会以任何形式存储您的敏感信息。");
        }

        // New instances are built on every initView, even when the manager already holds restored
        // ones; switchFragment looks up the tag first and uses these fields only when nothing is
        // found.
        myFragment = new MyFragment();
        activityFragment = new ActivityFragment();
        homeFragment = new HomeFragment();
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction =  mFragmentManager.beginTransaction();
        // A recreated activity gets its fragments back from the manager, so only a first start
        // adds the home fragment.
        if (mFragmentManager.findFragmentByTag(FRAGMENT_ALL_HOME) == null) {
            mFragmentTransaction.add(R.id.frame,homeFragment,FRAGMENT_ALL_HOME);
        }

        mFragmentTransaction.commit();

        // mCurrentFragment must always be the fragment on screen, because switchFragment hides it
        // before it shows or adds the next one. After a recreation that is the restored one that
        // is not hidden.
        mCurrentFragment = homeFragment;
        for (String tag : new String[]{FRAGMENT_ALL_HOME, FRAGMENT_ALL_ACTIVITY, FRAGMENT_ALL_MY}) {
            Fragment restored = mFragmentManager.findFragmentByTag(tag);
            if (restored != null && !restored.isHidden()) {
                mCurrentFragment = restored;
            }
        }

        initBottomNavView();
    }

    /**
     *  初始化底部导航栏
     */
    private void initBottomNavView() {
        // A null tint list shows the menu icons in their own colors instead of tinting them.
        bnvAllActivity.setItemIconTintList(null);
        // The home item is selected before the listener is attached, so this selection starts no
        // transaction; the home fragment was already added in initView.
        bnvAllActivity.setSelectedItemId(R.id.item_bottom_nv_index);
        bnvAllActivity.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_bottom_nv_index:
                        //首页
                        switchFragment(FRAGMENT_ALL_HOME).commit();
                        break;
                    case R.id.item_bottom_nv_circle:
                        //活动
                        switchFragment(FRAGMENT_ALL_ACTIVITY).commit();
                        break;
                    case R.id.item_bottom_nv_my:
                        //我的
                        switchFragment(FRAGMENT_ALL_MY).commit();
                        break;
                    default:
                        break;
                }
                // Returning true marks the tapped item as selected in the bar, even for an id that
                // matches no case and switches nothing.
                return true;
            }
        });
    }

    /**
     * 切换Fragment
     */
    public FragmentTransaction switchFragment(String index) {
        // The transaction is handed back uncommitted, so every caller must commit it. A fragment
        // already held by the manager under the tag is preferred over the matching field instance.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Fragment toFragment = mFragmentManager.findFragmentByTag(index);
        if (toFragment == null)
            switch (index) {
                case FRAGMENT_ALL_HOME:
                    toFragment = homeFragment;
                    break;
                case FRAGMENT_ALL_ACTIVITY:
                    toFragment = activityFragment;
                    break;
                case FRAGMENT_ALL_MY:
                    toFragment = myFragment;
                    break;
                default:
                    mCurrentFragment.onPause();
                    break;
            }
        // Example: the first time the activity tab is chosen, no fragment has the tag
        // "ActivityFragment" and activityFragment is not added, so the current one is hidden and
        // activityFragment is added under that tag. The next time, the tag lookup finds it and the
        // else branch hides the current one and shows it.
        if (!toFragment.isAdded() && null==  mFragmentManager.findFragmentByTag(index)) {
            if (null != mCurrentFragment) {
                fragmentTransaction.hide(mCurrentFragment);
            }
            fragmentTransaction.add(R.id.frame,toFragment,index);
        } else {
            fragmentTransaction.hide(mCurrentFragment).show(toFragment);
        }
        // Set before the caller commits, so the next switch hides this fragment.
        mCurrentFragment = toFragment;
        return fragmentTransaction;
    }

    /**
     * Every one of the three field fragments that is not null is hidden in the given transaction;
     * committing it is left to the caller.
     */
    private void hideFragments(FragmentTransaction transaction){
        if (activityFragment!=null){
            transaction.hide(activityFragment);
        }
        if (myFragment!=null){
            transaction.hide(myFragment);
        }
        if (homeFragment!=null){
            transaction.hide(homeFragment);
        }

    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the hint, and a second press at 1.5 s exits. A press at 3
        // s instead finds the counter reset and shows the hint again.
        if (0 == mBackKeyPressedTimes) {
            ToastUtil.showShort(this," 再按一次退出程序 ");
            // 标记已按过一次返回键
            mBackKeyPressedTimes = 1;
            // 启动线程，2秒后将mBackKeyPressedTimes重置为0
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // The reset sits in finally, so the counter is cleared even when the sleep
                        // is interrupted.
                        mBackKeyPressedTimes = 0;
                    }
                }
            }.start();
        } else {
            // The application-wide exit runs first, then this activity finishes.
            SysApplication.getInstance().exit();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 26 (Android 8.0) an app in the background may not start a plain service, so
        // startForegroundService is used there. The platform then expects the service to call
        // startForeground soon after.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, AudioPlayService.class));
        }else {
            startService(new Intent(this, AudioPlayService.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service started in onStart is stopped here only, not in onStop, so it keeps running
        // while the activity is in the background.
        AudioPlayService.intentToStopService(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
        // The denied permissions are passed on to PermissionsUtils.SettingPermissions after the
        // failure toast.
        PermissionsUtils.SettingPermissions(this, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }
}
