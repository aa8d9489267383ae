/*
 * Screen where the user recommends a friend for a position, filling in name, phone, birth date, ID
 * card number and ethnicity. go passes the position id as an extra, and onCreate reads it back.
 * The birth date comes from a lazily created date popup that writes yyyy-MM-dd into tvBorn. submit
 * checks name, phone and ID card in that order, shows only the first failure as a toast, and
 * otherwise passes every field to the presenter; onRerommendSuccess confirms with a toast and
 * closes the screen.
 */
package com.zenrenex.app.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.popup.DatePickerWindow;
import com.zenrenex.app.common.utils.SoftInputUtils;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.home.callback.IRewardRecommendView;
import com.zenrenex.app.home.presenter.RewardRecommendPresenter;

/**
 * 有奖推荐：填写好友的姓名、手机号、出生日期、身份证号、民族，推荐到职位
 */
public class RewardRecommendActivity extends BaseActivity implements IRewardRecommendView, View.OnClickListener {

    private EditText etName;
    private EditText etPhone;
    private TextView tvBorn;
    private EditText etCard;
    private EditText etNation;

    /**
     * Read from the intent extra; null if the screen was started without go.
     */
    private String positionId; //职位id
    private DatePickerWindow datePickerWindow;
    private RewardRecommendPresenter presenter;

    public static void go(Context context, String positionId) {
        Intent starter = new Intent(context, RewardRecommendActivity.class);
        // The key must match the one read in onCreate.
        starter.putExtra("positionId", positionId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_recommend);
        setTitle("有奖推荐");
        etName = (EditText) findViewById(R.id.etName);
        etPhone = (EditText) findViewById(R.id.etPhone);
        tvBorn = (TextView) findViewById(R.id.tvBorn);
        etCard = (EditText) findViewById(R.id.etCard);
        etNation = (EditText) findViewById(R.id.etNation);
        findViewById(R.id.rlBorn).setOnClickListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
        positionId = getIntent().getStringExtra("positionId");
        // Created after the views and positionId are set, with this activity as the presenter's
        // view callback.
        presenter = new RewardRecommendPresenter(mContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBorn: //出生日期
                // The keyboard is hidden first so it does not cover the popup shown at the bottom.
                if (SoftInputUtils.isShowSoftInput(mContext)) {
                    SoftInputUtils.hideSoftInput(mContext, mContext.getWindow().getDecorView());
                }
                // Built on the first tap and reused after that.
                if (datePickerWindow == null) {
                    datePickerWindow = new DatePickerWindow(this, new DatePickerWindow.CallBack() {
                        @Override
                        public void onSelect(String year, String month, String day) {
                            // 补零成 yyyy-MM-dd
                            tvBorn.setText(year + "-" + (month.length() == 1 ? "0" + month : month)
                                    + "-" + (day.length() == 1 ? "0" + day : day));
                        }
                    });
                }
                // Anchored to the decor view at the bottom of the window.
                datePickerWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvSubmit: //提交
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入好友姓名");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
        } else if (!StringUtils.isIdCard(card)) {
            showToast("请输入正确的身份证号");
        } else {
            // Birth date and ethnicity are not checked and are sent trimmed, possibly empty if no
            // date was picked.
            presenter.recommend(getLoginUserId(), positionId, name, phone, tvBorn.getText().toString().trim(),
                    card, etNation.getText().toString().trim());
        }
    }

    @Override
    public void onRerommendSuccess() {
        showToast("推荐成功");
        // Closes the screen right after the success toast.
        finish();
    }
}
