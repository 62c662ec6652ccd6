/*
 * Shows and edits the user's nickname. initView loads the avatar URL from the starting intent and
 * the name from the "user" preferences. Save trims the text, rejects an empty name, and then
 * builds a PersonalPresenter from the name map and the stored user id and starts it. The presenter
 * answers through setResult on success, which copies the sent name into the preferences, and
 * through showMessage, whose text is toasted.
 */
package com.renvovia.app.module.home.mine.myset.personinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.model.entity.PersonalBean;
import com.renvovia.app.presenter.PersonalPresenter;
import com.renvovia.app.presenter.contract.PersonalContract;
import com.renvovia.app.utils.GlideApp;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 个人信息: shows the avatar passed in as "avatar" and the stored name, and saves an edited name
 * through PUT user/{id}.
 */
public class PersonalActivity extends BaseActivity implements PersonalContract.View {
    @BindView(R.id.personal_avatar)
    ImageView personalAvatar;
    @BindView(R.id.personal_name)
    EditText personalName;
    @BindView(R.id.personal_save)
    Button personalSave;

    /**
     * The same "user" preferences file that SetActivity reads the avatar from; it holds the name
     * and the id.
     */
    private SharedPreferences user;
    /**
     * Set by each new presenter's constructor through setPresenter, so every save replaces it.
     */
    private PersonalContract.Presenter presenter;
    /**
     * Name sent with the last request; stored in the preferences once the server accepts it.
     */
    private String newName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "个人信息", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        user = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // A null avatar makes Glide show the error image, the default head.
        GlideApp.with(this)
                .asDrawable()
                .load(getIntent().getStringExtra("avatar"))
                .placeholder(R.drawable.personal_heading)
                .error(R.drawable.personal_heading)
                .circleCrop()
                .into(personalAvatar);
        // A name never stored shows an empty field.
        personalName.setText(user.getString("name", ""));
        // Puts the cursor after the last character.
        personalName.setSelection(personalName.getText().length());
        personalSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a name made only of spaces counts as empty.
                String name = personalName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(PersonalActivity.this, "请输入昵称");
                    return;
                }
                newName = name;
                // Request fields by name; the TreeMap keeps the keys in sorted order.
                Map<String, String> map = new TreeMap<>();
                map.put("name", name);
                // The constructor hands the presenter over through setPresenter.
                new PersonalPresenter(PersonalActivity.this, map, user.getInt("id", 0));
                // Runs the presenter that the constructor just set; when no user id was stored, 0
                // is sent as the id.
                presenter.start();
            }
        });
    }

    @Override
    public void setPresenter(PersonalContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setResult(PersonalBean result) {
        // Stores the name taken at the click, not the field's current text, which may have changed
        // while the request ran.
        user.edit().putString("name", newName).apply();
        // Uses the server's message when it has one.
        ToastUtil.showShort(this, TextUtils.isEmpty(result.getMsg()) ? "修改成功" : result.getMsg());
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(this, message);
    }
}
