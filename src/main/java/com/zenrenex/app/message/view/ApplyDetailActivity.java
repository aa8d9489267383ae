/*
 * Shows the detail of one job application. The company, location, job name and apply time come
 * from a bean passed in the launching intent, and a presenter then fetches the detail, whose
 * answer arrives in onApplyDetailSuccess. That callback picks which status to trust, and
 * refreshData turns the status into one highlighted step among three icons plus a result panel
 * filled from the matching part of the response. Clicking the job row opens the job detail screen
 * with the cached company, position id and job name. Leaving through the back icon or the back key
 * both run finishActivity, which reports RESULT_CODE and, when known, the list position to the
 * caller.
 */
package com.zenrenex.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.home.view.ZpDetailActivity;
import com.zenrenex.app.message.callback.IApplyDetailView;
import com.zenrenex.app.message.model.ApplyDetailBean;
import com.zenrenex.app.message.model.MyjobApplyListBean;
import com.zenrenex.app.message.presenter.ApplyDetailPresenter;
import com.zenrenex.app.mine.model.MyWorkBean;

public class ApplyDetailActivity extends BaseActivity implements IApplyDetailView {
    @Bind(R.id.tvCompanyName)
    TextView tvCompanyName;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvJobName)
    TextView tvJobName;
    @Bind(R.id.tvApplyTime)
    TextView tvApplyTime;
    @Bind(R.id.llJobDetail)
    LinearLayout llJobDetail;
    @Bind(R.id.llResultFail)
    LinearLayout llResultFail;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvInterviewAddress)
    TextView tvInterviewAddress;
    @Bind(R.id.tvServicePhone)
    TextView tvServicePhone;
    @Bind(R.id.llResultOrdering)
    LinearLayout llResultOrdering;
    @Bind(R.id.tvWay)
    TextView tvWay;
    @Bind(R.id.tvNote)
    TextView tvNote;
    @Bind(R.id.llResultSuccess)
    LinearLayout llResultSuccess;
    @Bind(R.id.ivOne)
    ImageView ivOne;
    @Bind(R.id.ivTwo)
    ImageView ivTwo;
    @Bind(R.id.ivThree)
    ImageView ivThree;
    @Bind(R.id.tvResult)
    TextView tvResult;
    @Bind(R.id.not_pass)
    TextView not_pass;
    @Bind(R.id.tvResultContent)
    TextView tvResultContent;
    /**
     * Created in initView and used for the single detail request made there.
     */
    private ApplyDetailPresenter presenter;
    /**
     * Either itemData or workBean fills the string fields below, and later callbacks read only
     * those fields.
     */
    private MyjobApplyListBean.ListBean itemData;
    private String pname;
    private String address;
    private String companyName;
    private long applyStamp;//申请时间
    private String id;//投递的id
    /**
     * Kept as a string so refreshData can switch on it. The values "0" and "1" are trusted over
     * the status the server returns.
     */
    private String applyStatusId;
    private String readUnread;
    private String positionId;
    private MyWorkBean.ListBean workBean;
    /**
     * -1 means no list position was passed, so finishActivity leaves it out of the result.
     */
    private int position = -1;
    public static final int REQUEST_CODE = 1;
    /**
     * Sent back by finishActivity whichever way the screen is closed.
     */
    public static final int RESULT_CODE = 100;

    /**
     * Packs only workBean into the "bundle" extra. No "id" extra or position is sent, so position
     * stays -1 when the screen returns.
     */
    public static void go(Context mContext, MyWorkBean.ListBean workBean) {
        Intent starter = new Intent(mContext, ApplyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("workBean", workBean);
        starter.putExtra("bundle", bundle);
        mContext.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        // Binding must follow setContentView, because every bound view is required and is looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("邀约详情");
        // Fallback id, used only when neither bean below is present, since either bean replaces
        // it.
        id = getIntent().getStringExtra("id");
        // Callers must always supply the "bundle" extra, because both beans and the position are
        // read from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        itemData = (MyjobApplyListBean.ListBean) bundle.getSerializable("itemData");
        workBean = (MyWorkBean.ListBean) bundle.getSerializable("workBean");
        // A missing position reads as -1, the same "none" value the field starts with.
        position = bundle.getInt("position", -1);
        if (itemData != null) {
            id = itemData.id + "";
            applyStatusId = itemData.applyStatusId + "";//0:不合适,1:投递成功,2:面试待确认,3:已确认，面试结束
            readUnread = itemData.readUnread + "";
            companyName = itemData.companyName;
            // City and area are joined with no separator, so cityName "A" and areaName "B" display
            // as "AB".
            address = itemData.cityName + itemData.areaName;
            pname = itemData.pname;
            applyStamp = itemData.applyStamp;
            positionId = itemData.positionId + "";
        }
        // Checked after itemData, so when both beans are sent, workBean's values win.
        if (workBean != null) {
            id = workBean.id + "";
            applyStatusId = workBean.applyStatusId + "";//0:不合适,1:投递成功,2:面试待确认,3:已确认，面试结束
            readUnread = workBean.readUnread + "";
            companyName = workBean.companyName;
            address = workBean.cityName + workBean.areaName;
            pname = workBean.pname;
            applyStamp = workBean.applyStamp;
            positionId = workBean.positionId + "";
        }
        tvCompanyName.setText(companyName);
        tvAddress.setText(address);
        tvJobName.setText(pname);
        tvApplyTime.setText("申请时间: " + DateUtil.simpleFormatUnixTime(applyStamp, "yyyy-MM-dd HH:mm:ss"));
        // The presenter takes this activity as its view so that it can call onApplyDetailSuccess.
        // The request below uses the id, status and read flag chosen above.
        presenter = new ApplyDetailPresenter(mContext, this);
        //从列表接口获取的参数
        presenter.invitationDetails(id, applyStatusId, readUnread);
    }

    /**
     * Handles both click targets wired in bind. Any other id matches no case and has no effect.
     */
    @OnClick({R.id.ivBack, R.id.llJobDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finishActivity();
                break;
            case R.id.llJobDetail:
                // The tag value is passed to ZpDetailActivity together with the cached fields, and
                // its meaning is decided there.
                Intent intent = new Intent(this, ZpDetailActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("positionId", positionId);
                intent.putExtra("pname", pname);
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onApplyDetailSuccess(ApplyDetailBean data) {
        // For "0" and "1" the locally known status is used. For any other status the server's
        // data.applyStatusId decides, so a list entry still marked "2" that the server now reports
        // as "3" shows the confirmed panel.
        if (applyStatusId.equals("0") || applyStatusId.equals("1")) {
            refreshData(applyStatusId, data);
            return;
        }
        //其余状态以接口返回的状态为准
        refreshData(data.applyStatusId, data);
    }

    //刷新页面
    private void refreshData(String applyStatusId, ApplyDetailBean data) {
        // Each case highlights one of three step icons in blue: "0" and "1" highlight step one,
        // "2" step two and "3" step three. A status outside these four matches no case and leaves
        // the screen unchanged.
        switch (applyStatusId) {
            case "0":
                llResultFail.setVisibility(View.VISIBLE);
                // Only status "0" reads applyDetail, so the response must carry it for that
                // status.
                not_pass.setText(data.applyDetail.result);
                ivOne.setImageResource(R.mipmap.icon_one_blue);
                ivTwo.setImageResource(R.mipmap.icon_two_white);
                ivThree.setImageResource(R.mipmap.icon_three_white);
                break;
            case "1":
                ivOne.setImageResource(R.mipmap.icon_one_blue);
                ivTwo.setImageResource(R.mipmap.icon_two_white);
                ivThree.setImageResource(R.mipmap.icon_three_white);
                break;
            case "2":
                llResultOrdering.setVisibility(View.VISIBLE);
                ivOne.setImageResource(R.mipmap.icon_one_white);
                ivTwo.setImageResource(R.mipmap.icon_two_blue);
                ivThree.setImageResource(R.mipmap.icon_three_white);
                // Status "2" needs applyDetailBeanOrder in the response, and its seven fields fill
                // the interview panel.
                ApplyDetailBean.ApplyDetailBeanOrder applyDetailBeanOrder = data.applyDetailBeanOrder;
                tvName.setText(applyDetailBeanOrder.contactsName);
                tvPhone.setText(applyDetailBeanOrder.linkmanTelphone);
                tvTime.setText(applyDetailBeanOrder.anAuditionTime);
                tvInterviewAddress.setText(applyDetailBeanOrder.anAuditionAddress);
                tvServicePhone.setText(applyDetailBeanOrder.customTelphone);
                tvWay.setText(applyDetailBeanOrder.recommendLine);
                tvNote.setText(applyDetailBeanOrder.mattersNeedAttention);
                break;
            case "3":
                llResultSuccess.setVisibility(View.VISIBLE);
                ivOne.setImageResource(R.mipmap.icon_one_white);
                ivTwo.setImageResource(R.mipmap.icon_two_white);
                ivThree.setImageResource(R.mipmap.icon_three_blue);
                ApplyDetailBean.ApplyDetailBeanConfirm applyDetailBeanConfirm = data.applyDetailBeanConfirm;
                // An outcome of 1, 2 or 3 sets the text to passed, in review or not passed. Any
                // other value leaves tvResult and tvResultContent unchanged while the success
                // panel still shows.
                if (applyDetailBeanConfirm.outcome == 1) {
                    tvResult.setText("投递结果: 通过面试");
                    tvResultContent.setText(applyDetailBeanConfirm.outcomeAssess);
                } else if (applyDetailBeanConfirm.outcome == 2) {
                    tvResult.setText("投递结果: 正在审核中");
                    tvResultContent.setText(applyDetailBeanConfirm.outcomeAssess);
                } else if (applyDetailBeanConfirm.outcome == 3) {
                    tvResult.setText("投递结果: 未通过面试");
                    tvResultContent.setText(applyDetailBeanConfirm.outcomeAssess);
                }
                break;
        }
    }

    //刷新页面
    private void refreshData(String applyStatusId) {
        switch (applyStatusId) {
            case "0":
                llResultFail.setVisibility(View.VISIBLE);
                ivOne.setImageResource(R.mipmap.icon_one_blue);
                ivTwo.setImageResource(R.mipmap.icon_two_white);
                ivThree.setImageResource(R.mipmap.icon_three_white);
                break;
            case "1":
                ivOne.setImageResource(R.mipmap.icon_one_blue);
                ivTwo.setImageResource(R.mipmap.icon_two_white);
                ivThree.setImageResource(R.mipmap.icon_three_white);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled here, and returning true stops the
        // default back handling for it. Repeats of a held key fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The result is set before finish so that the caller receives it.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        if (position != -1) {
            intent.putExtra("position", position);
        }
        // RESULT_CODE is sent whether or not the position is included, so callers must check for
        // the position extra themselves.
        setResult(RESULT_CODE, intent);
        finish();
    }

}
