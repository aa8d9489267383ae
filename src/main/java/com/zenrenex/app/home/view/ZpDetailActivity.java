/*
 * Shows one job position in a WebView and lets the user collect, share, apply for or recommend it.
 * The presenter answers asynchronously through the IZpDetailView callbacks. The detail query leads
 * to onQueryPositionDetailsSuccess, which loads the page; once the page finishes, injected script
 * wires image clicks to showBigImg. Collect and apply are two-step: a click sets a flag and
 * re-queries the current state. onJudgePositionSuccess then either only refreshes the UI or sends
 * the toggle request, whose result lands in onApplyOrcancelSuccess.
 */
package com.zenrenex.app.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.ShareBean;
import com.zenrenex.app.common.utils.WebViewUtil;
import com.zenrenex.app.common.widget.SharePopWindow;
import com.zenrenex.app.home.callback.IZpDetailView;
import com.zenrenex.app.home.model.ZpWebDeatil;
import com.zenrenex.app.home.presenter.ZpDetailPresenter;
import com.zenrenex.app.shuoshuo.view.ImagePagerActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位详情
 */
public class ZpDetailActivity extends BaseActivity implements IZpDetailView {

    /**
     * Filled by the view binder when ButterKnife.bind runs in onCreate, and nulled again by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.ivCollect)
    ImageView ivCollect;
    @Bind(R.id.tvApply)
    TextView tvApply;
    @Bind(R.id.webView)
    WebView webView;

    private String positionId; //职位id
    /**
     * Set by a click and cleared by the next judge result of its kind, so only that result sends a
     * request; other judge results only refresh the UI.
     */
    private boolean isClickCollect; //是否是点击的收藏按钮
    /**
     * Plays the same role for the apply button: it is set by a click and cleared by the next apply
     * judge result.
     */
    private boolean isClickApply; //是否是点击的申请按钮
    private ZpDetailPresenter presenter;

    // 分享的内容需要:公司名称,职位名称,综合工资,分享的链接
    private String companyName; //公司名称
    private String pname; //职位名称
    private String maxMoney; //最高工资
    private String minMoney; //最低工资
    /**
     * Set by the detail query result. Until it holds a non-empty PcUrl, the share button does
     * nothing.
     */
    private ZpWebDeatil zpWebDeatil; //职位详情web页
    private int type;
    /**
     * Read with a default of 0, so an intent without this extra produces a share text that
     * includes the salary.
     */
    private int tag; //0时分享内容带上综合工资

    /**
     * Puts only the position id on the intent.
     */
    public static void go(Context context, String positionId) {
        Intent starter = new Intent(context, ZpDetailActivity.class);
        starter.putExtra("positionId", positionId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zp_detail);
        // Must run before initView, which uses webView, ivCollect and tvApply.
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        setTitle("职位详情");
        WebViewUtil.initWebViewSetting(webView);
        // Exposes this activity to page script under the name "android", which is the name the
        // injected script calls as window.android.showBigImg.
        webView.addJavascriptInterface(this, "android");//设置一个object 对象
        webView.setWebChromeClient(new WebChromeClient());
        // Re-injects the image-click script after every page load, because loading a page discards
        // handlers set earlier.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后，遍历获取图片
                setWebImageClick(view);
            }
        });
        positionId = getIntent().getStringExtra("positionId");
        companyName = getIntent().getStringExtra("companyName");
        pname = getIntent().getStringExtra("pname");
        maxMoney = getIntent().getStringExtra("maxMoney");
        minMoney = getIntent().getStringExtra("minMoney");
        tag = getIntent().getIntExtra("tag", 0);
        presenter = new ZpDetailPresenter(mContext, this);
        // The result arrives in onQueryPositionDetailsSuccess, which loads the returned appUrl.
        presenter.queryPositionDetails(positionId);

        //判断当前职位是否已经申请和收藏
        judgePosition("1");
        judgePosition("2");
    }

    @OnClick({R.id.ivCollect, R.id.ivShare, R.id.tvApply, R.id.tvRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCollect://收藏职位
                // The flag is set before the state query, so the returned collect state decides
                // whether to add or remove the collection.
                if (userIsLogin(true)) {
                    isClickCollect = true;
                    judgePosition("2");
                }
                break;
            case R.id.ivShare://分享
                // Sharing needs the detail result, so a click made before the query returns is
                // ignored.
                if (zpWebDeatil != null && !TextUtils.isEmpty(zpWebDeatil.PcUrl)) {
                    ShareBean data = new ShareBean();
                    data.title = "唐僧招聘职位分享";
                    data.link = zpWebDeatil.PcUrl;
                    // For example, companyName "A", pname "B", minMoney "10" and maxMoney "20"
                    // give "A 招聘B,综合工资:10k～20k".
                    if (tag == 0) {
                        data.desc = companyName + " 招聘" + pname + ",综合工资:" + minMoney + "k～" + maxMoney + "k";
                    } else {
                        data.desc = companyName + " 招聘" + pname;
                    }
                    SharePopWindow pop = new SharePopWindow(mContext, data);
                    pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tvApply://申请职位
                if (userIsLogin(true)) {
                    // A user with perfectType 0 is sent to PersonalInfoActivity instead of
                    // applying; recommend below uses the same gate.
                    if (AppData.getInstance().getUser().perfectType == 0) {
                        PersonalInfoActivity.go(mContext);
                    } else {
                        isClickApply = true;
                        judgePosition("1");
                    }
                }
                break;
            case R.id.tvRecommend: //去推荐
                if (userIsLogin(true)) {
                    if (AppData.getInstance().getUser().perfectType == 0) {
                        PersonalInfoActivity.go(mContext);
                    } else {
                        RewardRecommendActivity.go(mContext, positionId);
                    }
                }
                break;
        }
    }

    /**
     * 收藏或申请职位
     *
     * @param type 1:收藏 2:取消收藏 3:申请 4:取消申请(不发送请求)
     */
    private void applyOrcancel(String type) {
        // Types 1 to 3 go to the presenter with the logged-in user's id, and a successful reply
        // arrives in onApplyOrcancelSuccess. Type "4" sends nothing.
        if (!type.equals("4")) {
            presenter.applyOrcancel(getLoginUserId(), positionId, type);
        }
    }

    /**
     * 判断是否收藏和申请
     *
     * @param type 1:投递 2：收藏
     */
    private void judgePosition(String type) {
        // When logged out there is no request and therefore no callback. Both the icon and the
        // button are reset, whichever type was asked for.
        if (userIsLogin()) {
            presenter.judgePosition(getLoginUserId(), positionId, type);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_not_collect);
            tvApply.setText("申请");
        }
    }

    //将WebView中的点击事件 通知 Android 响应
    private void setWebImageClick(WebView view) {
        //view.loadUrl表示 WebView中的html页面运行一段js代码 将js代码得到的图片传给 Android 处理
        //以下为遍历全部的图片 将其url传递给 Android
        String jsCode = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");" +
                "var imgUrlList=\"\";" +
                "for(var i=0;i<imgs.length;i++){" +
                "if(i==0){" +
                "imgUrlList+=imgs[i].src" +
                "}else{" +
                "imgUrlList+=\",\"+imgs[i].src" +
                "}" +
                "}"+
                "for(var i=0;i<imgs.length;i++){" +

                "imgs[i].onclick=function(){" +
                "window.android.showBigImg(this.src,imgUrlList);" +
                "}" +
                "}" +
                "})()";
        // The script joins every img src into one comma-separated list. It then sets each image's
        // onclick to pass that image's src and the full list to showBigImg.
        if (view != null) {
            view.loadUrl(jsCode);
        }
    }

    /**
     * 在js中调用window.android.showBigImg 便会触发此方法 放大图片
     *
     * @param imgUrl     当前图片路径
     * @param imgUrlList 以 , 分隔的图片路径
     */
    @JavascriptInterface
    public void showBigImg(String imgUrl, String imgUrlList) {
        // Splitting "a,b,c" with imgUrl "b" gives photoUrls [a, b, c] and position 1. position
        // stays -1 when nothing matches, and if the same URL appears twice the later index wins.
        List<String> photoUrls = new ArrayList<>();
        String[] imgs= imgUrlList.split(",");
        int position=-1;
        for(int i=0;i<imgs.length;i++){
            photoUrls.add(imgs[i]);
            if(imgUrl.equals(imgs[i])){
                position=i;
            }
        }
        ImagePagerActivity.startImagePagerActivity(mContext,
                photoUrls, position, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown.
        ButterKnife.unbind(this);
    }

    //=============== 数据请求回调 ===================//

    @Override
    public void onApplyOrcancelSuccess(String type) {
        // Types 1 and 2 set the collect icon; types 3 and 4 set the apply button's text and
        // enabled state. Any other value changes nothing.
        switch (type) {
            case "1": //收藏成功
                ivCollect.setImageResource(R.mipmap.icon_collect);
                break;
            case "2": //取消收藏成功
                ivCollect.setImageResource(R.mipmap.icon_not_collect);
                break;
            case "3": //申请成功
                tvApply.setText("已申请");
                tvApply.setEnabled(false);
                break;
            case "4": //取消申请成功
                tvApply.setText("申请");
                tvApply.setEnabled(true);
                break;
        }
    }

    @Override
    public void onJudgePositionSuccess(String type, int typeVal) {
        // typeVal 1 means already applied or already collected. For example, clicking collect on a
        // position that is already collected gives typeVal 1 with isClickCollect true, so
        // applyOrcancel("2") removes it. Clicking apply on a position already applied leaves the
        // button unchanged. Each branch resets its own flag, so only the result that follows a
        // click acts on it.
        switch (type) {
            case "1": //申请
                if (typeVal == 1) {
                    if (!isClickApply) {
                        tvApply.setText("已申请");
                        tvApply.setEnabled(false);
                    }
                } else {
                    if (isClickApply) {
                        //申请职位
                        applyOrcancel("3");
                    } else {
                        tvApply.setText("申请");
                        tvApply.setEnabled(true);
                    }
                }
                isClickApply = false;
                break;
            case "2": //收藏
                if (typeVal == 1) {
                    if (isClickCollect) {
                        //清除收藏
                        applyOrcancel("2");
                    } else {
                        ivCollect.setImageResource(R.mipmap.icon_collect);
                    }
                } else {
                    if (isClickCollect) {
                        //收藏当前职位
                        applyOrcancel("1");
                    } else {
                        ivCollect.setImageResource(R.mipmap.icon_not_collect);
                    }
                }
                isClickCollect = false;
                break;
        }
    }

    @Override
    public void onQueryPositionDetailsSuccess(ZpWebDeatil data) {
        zpWebDeatil = data;
        // appUrl is the page shown here, while PcUrl from the same object is kept for sharing.
        webView.loadUrl(data.appUrl);
    }

    @Override
    public void reloginToRefreshData() {
        // Re-queries both states after a re-login so the icon and the button match the new user.
        super.reloginToRefreshData();
        judgePosition("1");
        judgePosition("2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that share flows started from SharePopWindow
        // receive their outcome.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
