/*
 * Collects a name, phone number, email, company and position from a form, checks them, and hands
 * them back to the calling activity as intent extras with result code 200. ButterKnife.bind in
 * onCreate fills the view fields, and initView adds a title bar whose back image closes the screen
 * without setting a result. Tapping the next control reads the trimmed inputs and either shows one
 * toast naming the first problem or returns the data and finishes.
 */
package com.renvovia.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.presenter.contract.ActivityContract;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.ToastUtil;
import com.renvovia.app.utils.means.CommonUtils;

//活动报名单
public class RegistrationFormActivity extends BaseActivity {


    @BindView(R.id.form_et_name)
    EditText formEtName;
    @BindView(R.id.form_et_phone)
    EditText formEtPhone;
    @BindView(R.id.form_et_mailbox)
    EditText formEtMailbox;
    @BindView(R.id.form_et_company)
    EditText formEtCompany;
    @BindView(R.id.form_et_position)
    EditText formEtPosition;
    @BindView(R.id.form_next)
    TextView formNext;

    /**
     * Result code passed to setResult. A caller must compare it with 200; RESULT_OK (-1) will
     * never match.
     */
    private final int RESULT_GODE=200;
    private ActivityContract.Presenter presenter;
    private String name;
    private String phone;
    private String mailbox;
    private String company;
    private String position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_form;
    }

    @Override
    protected void initView() {
        //添加TitleXML
        TitleXML titleXML = new TitleXML(this, "报名单", true);
        // Closing from the back image never calls setResult, so the caller receives
        // RESULT_CANCELED and no extras.
        titleXML.init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the form_next click can read the EditText fields.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.form_next)
    public void onViewClicked() {

        //姓名
        name = formEtName.getText().toString().trim();
        //手机号
        phone = formEtPhone.getText().toString().trim();
        //邮箱
        mailbox = formEtMailbox.getText().toString().trim();
        //公司
        company = formEtCompany.getText().toString().trim();
        //职位
        position = formEtPosition.getText().toString().trim();

        // Checks run in order and only the first failure is shown: any empty field, then the phone
        // format, then the email format. Because the inputs are trimmed, a field holding only
        // spaces counts as empty. For example, all fields filled but phone "123" shows the phone
        // toast and the screen stays open.
        if (TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(mailbox)||TextUtils.isEmpty(company)||TextUtils.isEmpty(position)){
            ToastUtil.showShort(App.appContext,"请填写相关信息");
        }else if (!CommonUtils.checkMobile(phone)){
            ToastUtil.showShort(App.appContext,"请输入正确的手机号");
        }else if (!CommonUtils.isEmail(mailbox)){
            ToastUtil.showShort(App.appContext,"请输入正确的邮箱");
        }else {
            // This intent has no target. It only carries the five extras back to the caller under
            // the keys name, phone, mailbox, company and position.
            Intent intent= new Intent();
            intent.putExtra("name",name);
            intent.putExtra("phone",phone);
            intent.putExtra("mailbox",mailbox);
            intent.putExtra("company",company);
            intent.putExtra("position",position);
            setResult(RESULT_GODE,intent);
            finish();
        }

    }
}
