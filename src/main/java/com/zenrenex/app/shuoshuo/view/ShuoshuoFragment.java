/*
 * Shows a post feed screen: a banner carousel, a scrolling line of notices and a paged list of
 * posts with pull-to-refresh and load-more. onCreate binds the views, then initView builds the
 * adapters and the two presenters and fires the first requests, then addListener wires the views
 * to them, so initView must run first. The presenters answer through the callback methods below,
 * which fill the adapters. The shared pageNum decides whether a list response replaces the rows or
 * is appended to them. Tapping a post opens its detail screen for a result, and the counts it
 * returns are written back into that row.
 */
package com.zenrenex.app.shuoshuo.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.BannerAdapter;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.model.BannerData;
import com.zenrenex.app.common.utils.UnreadMsgUtils;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.common.widget.MarqueeTextView;
import com.zenrenex.app.common.widget.MsgView;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.home.callback.IBannerView;
import com.zenrenex.app.home.presenter.BannerPresenter;
import com.zenrenex.app.other.model.CommonNoticeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;
import com.zenrenex.app.shuoshuo.callback.IShuoshuoHomeView;
import com.zenrenex.app.shuoshuo.model.ShuoshuoHomeListBean;
import com.zenrenex.app.shuoshuo.presenter.ShuoshuoHomePresenter;
import com.zenrenex.app.shuoshuo.view.adapter.ShuoshuoHomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.zxun.rollviewpager.OnItemClickListener;
import com.zxun.rollviewpager.RollPagerView;
import com.zxun.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class ShuoshuoFragment extends BaseActivity implements IShuoshuoHomeView, ShuoshuoHomeAdapter.OnClickListener, IBannerView {

    @Bind(com.zenrenex.app.R.id.ivEdit)
    ImageView ivEdit;
    @Bind(com.zenrenex.app.R.id.ivBack)
    ImageView ivBack;
    @Bind(com.zenrenex.app.R.id.rollpagerview)
    RollPagerView rollpagerview;
    @Bind(com.zenrenex.app.R.id.myListView)
    MyListView myListView;
    @Bind(com.zenrenex.app.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(com.zenrenex.app.R.id.marqueeTextView)
    MarqueeTextView marqueeTextView;
    @Bind(com.zenrenex.app.R.id.tvNum)
    MsgView tvNum;

    private BannerAdapter bannerAdapter;
    private BannerPresenter bannerPresenter;

    private ShuoshuoHomeAdapter shuoshuoHomeAdapter;
    private ShuoshuoHomePresenter presenter;
    /**
     * The page number starts at 1. Refresh and relogin reset it to 1, and load-more increments it;
     * onLoadDataListSuccess reads it to choose between replacing and appending.
     */
    private int pageNum=1;
    /**
     * A response with fewer rows than this turns load-more off.
     */
    private int pageSize=10;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zenrenex.app.R.layout.fragment_shuoshuo);
        // Binding must come before initView, because initView and addListener use the bound fields
        // straight away.
        ButterKnife.bind(this);

        initView();
        addListener();
    }

    /**
     * Launches this screen from any Context with a plain Intent and no extras.
     */
    public static void go(Context activity){
        Intent starter = new Intent(activity, ShuoshuoFragment.class);
        activity.startActivity(starter);
    }

    private void initView() {
        // The carousel starts empty and is filled when onQueryAppBannerSuccess delivers the
        // banners.
        List<BannerData> bannerDataList = new ArrayList<>();
        //设置圆点指示器颜色
        rollpagerview.setHintView(new ColorPointHintView(mContext, Color.parseColor("#cccccc"), Color.parseColor("#E8E8E8")));

        bannerAdapter = new BannerAdapter(mContext, bannerDataList, rollpagerview);
        rollpagerview.setAdapter(bannerAdapter);

        shuoshuoHomeAdapter = new ShuoshuoHomeAdapter(mContext, myListView);
        myListView.setAdapter(shuoshuoHomeAdapter);

        presenter = new ShuoshuoHomePresenter(mContext, this);
        bannerPresenter = new BannerPresenter(mContext, this);

        // Three independent requests start here: the first page of posts, the notice list for the
        // marquee and the banners. Each result comes back through its own callback, in no fixed
        // order.
        loadData();
        presenter.queryNoticeServiceList();
        // Pull-to-refresh sends the same "2" argument, so both requests ask for the same banner
        // set.
        bannerPresenter.queryAppBanner("2");
    }

    private void addListener() {
        rollpagerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The banner's id is sent to the presenter, and the answer opens a web page in
                // onQueryAppBannerTextJson.
                BannerData itemData = bannerAdapter.getItem(position);
                queryAppBannerTextJson(itemData.id);
            }
        });

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShuoshuoHomeListBean.ListBean itemData = shuoshuoHomeAdapter.getItem(position);

                Intent intent = new Intent(mContext, ShuoshuoDetailActivity.class);
                // The row position goes along so that onActivityResult can update this same row
                // when the detail screen returns.
                intent.putExtra("sayId", "" + itemData.id);
                intent.putExtra("states", itemData.states);
                intent.putExtra("position", position);
                startActivityForResult(intent, ShuoshuoDetailActivity.REQUEST_CODE);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // pageNum is reset before loadData, so the response replaces the list instead of
                // being appended to it.
                pageNum = 1;

                presenter.queryNoticeServiceList();
                bannerPresenter.queryAppBanner("2");
                loadData();

            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page. For example, after pages 1 and 2 the next request asks
                // for page 3, and its rows are appended.
                pageNum++;
                loadData();

            }
        });

        shuoshuoHomeAdapter.setOnClickListener(this);
    }

    /**
     * A logged-out user has the unread badge hidden. For a logged-in user the presenter is asked
     * for the count, which arrives in onSaySayNoticeCount.
     */
    private void saySayNoticeCount() {
        if (userIsLogin()){
            presenter.saySayNoticeCount(getLoginUserId());
        }else
            tvNum.setVisibility(View.GONE);
    }

    private void loadData() {
        // The page number and size are sent as strings, for example "1" and "10".
        presenter.loadDataList(pageNum + "", pageSize + "", getLoginUserId());
    }

    /**
     * 查询说说首页banner内容
     * @param bannerId
     */
    private void queryAppBannerTextJson(String bannerId){
        presenter.queryAppBannerTextJson(bannerId);
    }

    /**
     *查询文章详情
     */
    public  void selectNoticeByIdJson(String id){
        presenter.selectNoticeByIdJson(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge count is fetched again, for example
        // after leaving the message center.
        saySayNoticeCount();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding after super.onDestroy sets the bound view fields to null.
        ButterKnife.unbind(this);
    }

    @OnClick({com.zenrenex.app.R.id.rlMessageCenter, com.zenrenex.app.R.id.ivBack, com.zenrenex.app.R.id.ivEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.zenrenex.app.R.id.ivEdit:
                // Edit and message center open only when userIsLogin(true) returns true. Back
                // always closes the screen.
                if(userIsLogin(true)){
                    PublishActivity.go(mContext);
                }
                break;

            case com.zenrenex.app.R.id.rlMessageCenter:
                if(userIsLogin(true)){

                    MessageCenterActivity.go(mContext);
                }
                break;

            case com.zenrenex.app.R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onLoadDataListSuccess(ShuoshuoHomeListBean data) {
        // Both calls are made because the response may belong to either a refresh or a load-more.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);

        if(pageNum==1) {
            shuoshuoHomeAdapter.setDatas(data.list);
        }else {
            shuoshuoHomeAdapter.addDatas(data.list);
        }

        // With a pageSize of 10, a page of 7 rows turns load-more off, and a page of 10 leaves it
        // on. If the final page holds exactly 10 rows, the next load returns 0 rows and turns it
        // off then.
        if(data.list.size()<pageSize){
            refreshLayout.setEnableLoadmore(false);
        }else {
            refreshLayout.setEnableLoadmore(true);
        }
    }

    @Override
    public void onQueryNoticeServiceListSuccess(final List<CommonNoticeBean> dataList) {
        // If the list is null or empty, the marquee is given null instead of an array.
        String[] textArrays = null;
        if (dataList != null && dataList.size() > 0) {
            textArrays = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                CommonNoticeBean itemData = dataList.get(i);
                textArrays[i] = itemData.title;
            }
        }

        marqueeTextView.initMarqueeTextView(textArrays, new MarqueeTextView.MarqueeTextViewClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag holds the notice's index in dataList. That index selects the
                // notice whose detail is then requested.
                int position = (int) v.getTag();

                CommonNoticeBean itemData = dataList.get(position);
                selectNoticeByIdJson(itemData.id+"");
            }
        });
    }

    @Override
    public void onSaySayNoticeCount(int sayNoticeCount) {
        // Hands the count to UnreadMsgUtils, which shows it on the badge view.
        UnreadMsgUtils.show(tvNum, sayNoticeCount);
    }

    @Override
    public void onQueryAppBannerTextJson(CommonProtocolBean data) {
        // Banner text and notice details are both shown the same way, as a web page built from the
        // returned title and content.
        CommonWebActivity.go(mContext, data.title, data.content);
    }

    @Override
    public void onSelectNoticeByIdJsonSuccess(CommonProtocolBean data) {
        CommonWebActivity.go(mContext, data.title, data.content);
    }

    @Override
    public void onStartToLogin() {
        // Calls userIsLogin(true) and ignores its result.
        userIsLogin(true);
    }

    @Override
    public void reloginToRefreshData() {
        // After a new login the badge count is fetched again, and the list reloads from page 1
        // under the new user id.
        super.reloginToRefreshData();
        saySayNoticeCount();

        pageNum = 1;
        loadData();
    }

    @Override
    public void onQueryAppBannerSuccess(final List<BannerData> dataList) {
        // Replaces every banner in the carousel with the new list.
        bannerAdapter.setDatas(dataList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 将结果转交给友盟分享SDK
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ShuoshuoDetailActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // 用详情页返回的状态和计数更新列表项
                        int states = data.getIntExtra("states",2);
                        int fabulous = data.getIntExtra("fabulous",0);
                        int commentsNum = data.getIntExtra("commentsNum",0);
                        int share = data.getIntExtra("share",0);
                        int position = data.getIntExtra("position", -1);
                        if (position != -1) {
                            // The row is found by the position sent when the detail screen was
                            // opened, so the list must not have been reloaded in between.
                            ShuoshuoHomeListBean.ListBean itemData = shuoshuoHomeAdapter.getItem(position);
                            itemData.states = states;
                            itemData.fabulous = fabulous;
                            itemData.comment = commentsNum;
                            itemData.share = share;
                            // The changed fields only reach the screen once the adapter is told to
                            // redraw.
                            shuoshuoHomeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
        }
    }

}
