package com.zenrenex.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.filter.EmojiFilter;
import com.zenrenex.app.message.callback.ISuggestEditView;
import com.zenrenex.app.message.model.CSTypeBean;
import com.zenrenex.app.message.presenter.SuggestEditPresenter;
import com.zenrenex.app.message.view.popwindow.SelectCSPopwindow;

import java.util.List;

/**
 * Form for filing a complaint or a suggestion. It finishes itself once the presenter reports a
 * successful submit.
 */
public class SuggestEditActivity extends BaseActivity implements ISuggestEditView {


    public static void go(Context context) {
        Intent starter = new Intent(context, SuggestEditActivity.class);
        context.startActivity(starter);
    }

    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.rbLeft)
    RadioButton rbLeft;
    @Bind(R.id.rbRight)
    RadioButton rbRight;
    @Bind(R.id.etSuggest)
    EditText etSuggest;
    @Bind(R.id.tvProblemName)
    TextView tvProblemName;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCard)
    EditText etCard;
    @Bind(R.id.etLocation)
    EditText etLocation;
    @Bind(R.id.etJobNum)
    EditText etJobNum;


    private SuggestEditPresenter presenter;
    private List<CSTypeBean> dataList;
    /**
     * Stays empty until a type is picked in the popup, and save() refuses to submit while it is
     * empty.
     */
    private String csProblemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setTitle("投诉建议");
        setRightTitle("保存");

        // One filter instance is shared by all six input fields.
        EmojiFilter emojiFilter = new EmojiFilter(mContext);
        etSuggest.setFilters(new InputFilter[]{emojiFilter});
        etName.setFilters(new InputFilter[]{emojiFilter});
        etPhone.setFilters(new InputFilter[]{emojiFilter});
        etCard.setFilters(new InputFilter[]{emojiFilter});
        etLocation.setFilters(new InputFilter[]{emojiFilter});
        etJobNum.setFilters(new InputFilter[]{emojiFilter});

        presenter = new SuggestEditPresenter(mContext, this);
    }

    @OnClick({R.id.tvRight, R.id.llProblem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llProblem:
                // With no cached list the types are requested from the presenter, and the popup
                // opens later from onComplaintsSuggestionsSuccess.
                if (dataList == null) {
                    presenter.complaintsSuggestions();
                } else {
                    selectCSType(dataList);
                }
                break;
            case R.id.tvRight:
                save();
                break;
        }
    }

    private void save() {
        int csType;//提交类型   int(1表示投诉，2表示建议)
        // Anything other than the left button, including neither being checked, submits as type 2.
        if (rbLeft.isChecked()) {
            csType = 1;
        } else {
            csType = 2;
        }

        String csProblem = etSuggest.getText().toString().trim();//投诉或是建议的内容   String
        String userName = etName.getText().toString().trim();// 姓名   String
        String linkmanPhone = etPhone.getText().toString().trim();//   联系方式     String
        String idCard = etCard.getText().toString().trim();//  身份证号   String
        String unit = etLocation.getText().toString().trim();// 所在单位 String
        String jobNumber = etJobNum.getText().toString().trim();//  工号     String


        // Checks run in this order and stop at the first failure, so only one toast shows and
        // nothing is sent until every field passes.
        if (TextUtils.isEmpty(csProblemId)) {
            showToast("请选择问题类型");
        } else if (TextUtils.isEmpty(csProblem)) {
            showToast("投诉或者建议的内容不能为空");
        } else if (csProblem.length() > 500) {
            showToast("投诉或者建议的内容不能超过500字");
        } else if (TextUtils.isEmpty(userName)) {
            showToast("姓名不能为空");
        } else if (TextUtils.isEmpty(linkmanPhone)) {
            showToast("联系方式不能为空");
        } else if (TextUtils.isEmpty(idCard)) {
            showToast("身份证号不能为空");
        } else if (TextUtils.isEmpty(unit)) {
            showToast("所在单位不能为空");
        } else if (TextUtils.isEmpty(jobNumber)) {
            showToast("工号不能为空");
        } else {
            // The type goes out as a string, for example 1 becomes "1".
            presenter.publishedCS(csType + "", getLoginUserId(), csProblemId, csProblem, userName, linkmanPhone, idCard, unit, jobNumber);
        }
    }


    @Override
    public void onComplaintsSuggestionsSuccess(List<CSTypeBean> dataList) {
        selectCSType(dataList);
    }

    @Override
    public void onpublishedCSSuccess() {
        finish();
    }

    private void selectCSType(List<CSTypeBean> dataList) {
        SelectCSPopwindow popwindow = new SelectCSPopwindow(mContext, dataList, new SelectCSPopwindow.OnSelectListener() {
            @Override
            public void onSelect(CSTypeBean data) {
                tvProblemName.setText(data.problem_name);
                // The numeric id is kept as a string, for example 7 becomes "7". A later pick
                // overwrites the earlier one.
                csProblemId = data.id + "";
            }
        });
        // Shown at the bottom of the activity's root decor view.
        popwindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


}
