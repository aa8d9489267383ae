/*
 * Shows the installed version name and asks a presenter whether a newer build is on offer.
 * onCreate inflates the layout and binds the views. initView then sets the version text, creates
 * the presenter and sends the installed version code. The presenter answers through
 * onQueryAppUpdateVersionSuccess. If the server's version number is higher than the installed
 * code, the update type is stored in Constants.updateType and a dialog offers the download.
 * Cancelling that dialog exits the app when the update is forced.
 */
package com.zenrenex.app.mine.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.utils.AppInfoUtils;
import com.zenrenex.app.common.utils.UpdateApkUtil;
import com.zenrenex.app.common.widget.CustomDialog;
import com.zenrenex.app.mine.callback.IVersionInfoView;
import com.zenrenex.app.mine.model.VersionInfo;
import com.zenrenex.app.mine.presenter.VersionInfoPresenter;

public class VersionInfoActivity extends BaseActivity implements IVersionInfoView {

    /**
     * Starts this screen from any context with a plain intent that carries no extras.
     */
    public static void go(Context context){
        Intent intent = new Intent(context,VersionInfoActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.tvVersion)
    TextView tvVersion;

    private VersionInfoPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which writes to tvVersion.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setTitle("版本信息");
        //设置当前版本号
        tvVersion.setText(AppInfoUtils.getVersionName(mContext));
        // The presenter is given this activity as its view, so query results come back to
        // onQueryAppUpdateVersionSuccess.
        presenter = new VersionInfoPresenter(mContext,this);
        //请求当前版本更新
        queryAppUpdateVersion();
    }

    private void queryAppUpdateVersion(){
        // Sends the numeric version code, not the display name.
        String versionNum = AppInfoUtils.getVersionCode(mContext)+"";
        presenter.queryAppUpdateVersion(versionNum,Constants.CLIENT_ANDROID);
    }

    @Override
    public void onQueryAppUpdateVersionSuccess(VersionInfo data) {
        // Returns without acting when the reply or either needed field is missing. A present but
        // non-numeric version_num or force_update would still make parseInt throw.
        if(data==null || TextUtils.isEmpty(data.version_num) || TextUtils.isEmpty(data.force_update)){
            return;
        }
        int configNum = Integer.parseInt(data.version_num);
        int currentNum = AppInfoUtils.getVersionCode(mContext);
        // Compares integer codes, not version names. For example, installed code 5 and version_num
        // "6" leads on to the dialog, while "5" or "4" shows nothing.
        if(currentNum<configNum){
            int updateType = Integer.parseInt(data.force_update);
            // The type is stored globally before the switch, so any parsed value is kept, even one
            // that shows no dialog.
            Constants.updateType = updateType;
            // Only types 0 and 1 show the dialog. Any other value falls through the switch with no
            // action.
            switch (updateType){
                case 0://不强制更新
                case 1://强制更新
                    showVersionUpdateDialog(updateType,data.version_name,data.download_address);
                    break;
            }
        }
    }

    //版本更新弹框
    private void showVersionUpdateDialog(final int updateType, String versionName, final String downloadAddress){
        CustomDialog dialog = new CustomDialog(mContext,new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                // Exits only for a forced update, type 1. For type 0 this listener does nothing
                // more.
                if(updateType==1){
                    exitSystem();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                // The address is taken straight from the server reply and passed on unchanged.
                downloadApk(downloadAddress);
            }
        },"是否更新到新版本"+versionName,"","取消","确定",true);
        dialog.show();
    }

    private void downloadApk(String downloadAddress){
        // A new UpdateApkUtil is built on each confirm tap and given the activity context.
        UpdateApkUtil updateApkUtil = new UpdateApkUtil(mContext);
        updateApkUtil.downloadApk(downloadAddress);
    }
}
