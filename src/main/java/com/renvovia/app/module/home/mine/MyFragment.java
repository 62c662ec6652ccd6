/*
 * Shows the user's profile page. It reads token, mobile and avatar from the "user"
 * SharedPreferences, asks the presenters for image and user data, and opens other screens when
 * menu entries are tapped. ongetUserInfoSuccess stores the coins and avatar back into the same
 * preferences, updates the header, and builds accountBundle, which the account entry forwards;
 * until that callback has run, accountBundle is null. onResume requests user info again and
 * reloads the cached avatar. Each tap handled by onViewClicked first passes LoginUtil's login
 * check and does nothing if that check returns false.
 */
package com.renvovia.app.module.home.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.api.iview.GetImgView;
import com.renvovia.app.api.iview.GetUserInfoView;
import com.renvovia.app.api.presenter.GetImgPresenter;
import com.renvovia.app.api.presenter.GetUserInfoPresenter;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.GetUserInfoBean;
import com.renvovia.app.module.home.mine.myaccount.MyAccountActivity;
import com.renvovia.app.module.home.mine.myactivity.MyActivityActivity;
import com.renvovia.app.module.home.mine.mycollection.MyCollectionActivity;
import com.renvovia.app.module.home.mine.mycourse.MyCourseActivity;
import com.renvovia.app.module.home.mine.myfriend.MyFriendActivity;
import com.renvovia.app.module.home.mine.myorder.MyOrderActivity;
import com.renvovia.app.module.home.mine.myprofit.ProfitActivity;
import com.renvovia.app.module.home.mine.myset.SetActivity;
import com.renvovia.app.module.home.mine.myset.personinfo.PersonalActivity;
import com.renvovia.app.module.login.LoginActivity;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.LoginUtil;
import com.renvovia.app.utils.ToastUtil;

public class MyFragment extends BaseFragment implements GetImgView, GetUserInfoView {
    @BindView(R.id.my_fragment_head_img)
    ImageView mMyHeadImg;
    @BindView(R.id.my_fragment_head_name)
    TextView mMyLogin;
    @BindView(R.id.my_fragment_head_edit)
    TextView mMyHeadEdit;
    @BindView(R.id.my_fragment_profit_name)
    TextView myLlSy;
    @BindView(R.id.my_fragment_collection_name)
    TextView myLlSc;
    @BindView(R.id.my_fragment_course_name)
    TextView myLlKc;
    @BindView(R.id.my_fragment_account_name)
    TextView myLlZh;
    @BindView(R.id.my_fragment_friend_name)
    TextView myLlBz;
    @BindView(R.id.my_fragment_head_set)
    ImageView myLlSet;

    /**
     * The "user" preference file. init, onResume and onViewClicked read it, and
     * ongetUserInfoSuccess writes gold_coin, zz_coin and avatar into it.
     */
    private SharedPreferences user;
    private String token;
    private String mobile;
    private GetUserInfoPresenter getUserInfoPresenter;
    /**
     * Fields from here to avatar cache the latest user-info response, and each new response
     * overwrites them.
     */
    private GetUserInfoBean.DataBean userData;
    private String gold_coin;
    private String zz_coin;
    private String name;
    private String avatar_user;
    private String avatar;
    /**
     * Stays null until the first ongetUserInfoSuccess, so an earlier tap on the account entry
     * opens MyAccountActivity with a null bundle.
     */
    private Bundle accountBundle;
    private int userid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init(View view) {
        // Uses the application context, so the preferences do not depend on the fragment being
        // attached.
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        token = user.getString("token", "");
        // mobile defaults to null while token defaults to "", so with no stored login both
        // presenters are called with a null mobile.
        mobile = user.getString("mobile", null);

        GetImgPresenter getImgPresenter = new GetImgPresenter(this);
        // The result arrives in onGetImgSuccess.
        getImgPresenter.getImgPresenter(mobile);

        getUserInfoPresenter = new GetUserInfoPresenter(this);
        getUserInfoPresenter.getUserInfoPresenter(mobile);


        //设置界面
        myLlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.getIntents().Intent(getActivity(), SetActivity.class, null);
            }
        });
        // Read only once, here. The header edit button and the name and image taps forward this
        // value, even after ongetUserInfoSuccess stores a newer avatar.
        avatar_user = user.getString("avatar", null);

        //判断token是否存在
        if (TextUtils.isEmpty(token)) {
            // An empty token is treated as logged out: the header shows the default name, and the
            // edit label turns into a login link.
            mMyLogin.setText(R.string.my_fragment_head_name);
            mMyHeadEdit.setText("去登录");
            mMyHeadEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShort(getContext(), "请先登录");
                    IntentUtils.getIntents().Intent(getContext(), LoginActivity.class, null);
                }
            });

        } else {
            // A fixed name is shown until ongetUserInfoSuccess replaces it with the user's name.
            mMyLogin.setText("好好学农");
            mMyHeadEdit.setText("去编辑");
            //跳转个人界面
            mMyHeadEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", avatar_user);
                    IntentUtils.getIntents().Intent(getActivity(), PersonalActivity.class, bundle);
                }
            });
        }

    }


    @Override
    protected void loadData() {

    }


    @OnClick({R.id.my_fragment_order_name, R.id.my_fragment_profit_name, R.id.my_fragment_collection_name,
            R.id.my_fragment_activity_name, R.id.my_fragment_course_name, R.id.my_fragment_account_name,
            R.id.my_fragment_friend_name, R.id.my_fragment_head_name, R.id.my_fragment_head_img})
    public void onViewClicked(View view) {

        // If this returns false, no screen is opened for any of the bound ids.
        boolean isLogin = LoginUtil.getInstance().checkLoginStatus(getActivity());
        if (!isLogin) {
            return;
        }

        switch (view.getId()) {
            case R.id.my_fragment_order_name:

                //我的订单
                IntentUtils.getIntents().Intent(getActivity(), MyOrderActivity.class, null);

                break;
            //收益
            case R.id.my_fragment_profit_name:
                // Taken from preferences rather than the field, so it reflects the last stored
                // response, or null if none was ever stored.
                String gold_coin1 = user.getString("gold_coin", null);
                Bundle bundle2 = new Bundle();
                bundle2.putString("gold_coin", gold_coin1);
                IntentUtils.getIntents().Intent(getActivity(), ProfitActivity.class, bundle2);
                break;
            //我的收藏
            case R.id.my_fragment_collection_name:
                IntentUtils.getIntents().Intent(getActivity(), MyCollectionActivity.class, null);
                break;
            //我的活动
            case R.id.my_fragment_activity_name:
                IntentUtils.getIntents().Intent(getActivity(), MyActivityActivity.class, null);

                break;
            //我的课程
            case R.id.my_fragment_course_name:

                IntentUtils.getIntents().Intent(getActivity(), MyCourseActivity.class, null);

                break;
            //我的账户
            case R.id.my_fragment_account_name:

                // Passes whatever the last ongetUserInfoSuccess built, which may be null.
                IntentUtils.getIntents().Intent(getActivity(), MyAccountActivity.class, accountBundle);
                break;
            //我的好友
            case R.id.my_fragment_friend_name:


                // These locals hide the fields of the same names. The values are read from
                // preferences at the moment of the tap, not from the last response.
                String name = user.getString("name", null);
                String mobile = user.getString("mobile", null);
                String avatar = user.getString("avatar", null);
                String my_invite_code = user.getString("my_invite_code", null);

                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("mobile", mobile);
                bundle.putString("avatar", avatar);
                bundle.putString("my_invite_code",my_invite_code);

                IntentUtils.getIntents().Intent(getActivity(), MyFriendActivity.class, bundle);
                break;
            //昵称
            case R.id.my_fragment_head_name:
                Bundle bundle1 = new Bundle();
                bundle1.putString("avatar", avatar_user);
                IntentUtils.getIntents().Intent(getActivity(), PersonalActivity.class, bundle1);
                break;
            //编辑
            case R.id.my_fragment_head_edit:

                Bundle bundle3 = new Bundle();
                bundle3.putString("avatar", avatar_user);
                IntentUtils.getIntents().Intent(getActivity(), PersonalActivity.class, bundle3);
                break;
            //图标
            case R.id.my_fragment_head_img:
                Bundle bundle4 = new Bundle();
                bundle4.putString("avatar", avatar_user);
                IntentUtils.getIntents().Intent(getActivity(), PersonalActivity.class, bundle4);
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with the mobile read in init, so a change to the stored mobile is
        // not picked up until init runs again.
        getUserInfoPresenter.getUserInfoPresenter(mobile);
        String avatar = user.getString("avatar",null);
        // Shows the cached avatar straight away. A fresh response can replace it later through
        // ongetUserInfoSuccess.
        if (avatar!=null){
            GlideApp.with(this)
                    .asDrawable()
                    .load(user.getString("avatar", null))
                    .into(mMyHeadImg);
        }

    }

    @Override
    public void onGetImgSuccess(CodeBean bean) {
        bean.getData();

    }

    @Override
    public void ongetUserInfoSuccess(GetUserInfoBean bean) {
        // The id, name, avatar and coin values from the response overwrite the cached fields.
        userData = bean.getData();
        userid = userData.getId();
        name = userData.getName();
        avatar = userData.getAvatar();
        zz_coin = userData.getZz_coin();
        gold_coin = userData.getGold_coin();
        String my_invite_code = userData.getMy_invite_code();
        // apply writes in the background. Reads in onResume and onViewClicked see the new values
        // through the same SharedPreferences object.
        SharedPreferences.Editor editor = user.edit();
        editor.putString("gold_coin", gold_coin);
        editor.putString("zz_coin", zz_coin);
        editor.putString("avatar", avatar);
        editor.apply();
        // A null avatar shows the default drawable. A non-null one loads through Glide, with that
        // drawable as the placeholder.
        if (avatar != null) {

            GlideApp.with(this)
                    .asDrawable()
                    .placeholder(R.drawable.personal_heading)
                    .load(avatar)
                    .into(mMyHeadImg);

        } else {

            mMyHeadImg.setImageResource(R.drawable.personal_heading);
        }
        //判断名称存在赋值
        if (name != null) {
            mMyLogin.setText(name);
        } else {
            mMyLogin.setText("好好学农");
        }


        // Rebuilt on every response. mobile comes from init, not from the response. String.valueOf
        // turns a null gold_coin into the text "null", while a null zz_coin stays null.
        accountBundle = new Bundle();
        accountBundle.putString("name", name);
        accountBundle.putString("mobile", mobile);
        accountBundle.putString("avatar", avatar);
        accountBundle.putString("zz_coin", zz_coin);
        accountBundle.putString("userid", String.valueOf(userid));
        accountBundle.putString("gold_coin", String.valueOf(gold_coin));
        accountBundle.putString("my_invite_code",my_invite_code);

    }


}
