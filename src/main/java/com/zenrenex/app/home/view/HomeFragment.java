/*
 * Shows a home screen made of a banner carousel, a scrolling notice line and a paged list of
 * positions filtered by location, job attributes, salary order and other criteria. Presenters do
 * the requests and answer through the IHomeView and IBannerView callbacks implemented here. Each
 * filter choice writes into a set of string fields, resets pageNum to 1 and calls loadData, which
 * sends every current filter value in one query. The list callback replaces or appends rows
 * depending on pageNum, toggles load-more and resizes a filler view. Views are bound in
 * onCreateView and unbound in onDestroyView, and the rest of the work starts in onActivityCreated.
 */
package com.zenrenex.app.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.BannerAdapter;
import com.zenrenex.app.common.base.BaseFragment;
import com.zenrenex.app.common.db.SQLOpearteImpl;
import com.zenrenex.app.common.model.Area;
import com.zenrenex.app.common.model.BannerData;
import com.zenrenex.app.common.popup.CustomThirdSortPopupWindow;
import com.zenrenex.app.common.popup.JobSelectPopupWindow;
import com.zenrenex.app.common.popup.OtherSelectPopupWindow;
import com.zenrenex.app.common.popup.SalarySortPopupWindow;
import com.zenrenex.app.common.utils.DensityUtil;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.common.widget.CustomDialog;
import com.zenrenex.app.common.widget.MarqueeTextView;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.home.callback.IBannerView;
import com.zenrenex.app.home.callback.IHomeView;
import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;
import com.zenrenex.app.home.presenter.BannerPresenter;
import com.zenrenex.app.home.presenter.HomePresenter;
import com.zenrenex.app.home.view.adapter.HomeAdapter;
import com.zenrenex.app.other.LoginActivity;
import com.zenrenex.app.other.model.CommonNoticeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zxun.rollviewpager.OnItemClickListener;
import com.zxun.rollviewpager.RollPagerView;
import com.zxun.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IHomeView, IBannerView {

    @Bind(R.id.rollpagerview)
    RollPagerView rollpagerview;
    @Bind(R.id.myListView)
    MyListView myListView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.marqueeTextView)
    MarqueeTextView marqueeTextView;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.llzwsx)
    LinearLayout llzwsx;
    @Bind(R.id.tvLocationSelect)
    TextView tvLocationSelect;
    @Bind(R.id.tvJobSelect)
    TextView tvJobSelect;
    @Bind(R.id.tvSalarySort)
    TextView tvSalarySort;
    @Bind(R.id.tvOtherSelect)
    TextView tvOtherSelect;
    /**
     * Spacer under the list whose height onQueryPositionByExample sets so that the content is at
     * least one screen tall.
     */
    @Bind(R.id.noDataLayout)
    View noDataLayout;
    private HomePresenter presenter;
    private BannerPresenter bannerPresenter;

    private BannerAdapter bannerAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Page index sent with every query, starting at 1; refresh and every filter change reset it to
     * 1, and load-more raises it.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page, which is also the threshold for deciding whether another page may
     * exist.
     */
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; fragmentView is the view ButterKnife searches for
        // the bound ids.
        fragmentView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView builds the adapters and presenters and fires the first notice, banner and list
        // requests before addListener wires the listeners that use them.
        initView();
        addListener();

    }

    private void initView() {
        List<BannerData> bannerDataList = new ArrayList<>();
        // Dot indicator for the carousel, using two grey tones.
        rollpagerview.setHintView(new ColorPointHintView(mContext, Color.parseColor("#cccccc"), Color.parseColor("#E8E8E8")));
        // Starts with an empty list that onQueryAppBannerSuccess fills once the banner request
        // answers.
        bannerAdapter = new BannerAdapter(mContext, bannerDataList, rollpagerview);
        rollpagerview.setAdapter(bannerAdapter);

        homeAdapter = new HomeAdapter(mContext);
        myListView.setAdapter(homeAdapter);

        presenter = new HomePresenter(mContext, this);
        bannerPresenter = new BannerPresenter(mContext, this);
        presenter.selectHomeNoticeList("1");
        bannerPresenter.queryAppBanner("1");

        loadData();
    }

    private void addListener() {
        rollpagerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the banner by page index and asks the presenter for its text; the reply
                // is opened in onQueryAppBannerTextJson.
                BannerData itemData = bannerAdapter.getItem(position);
                queryAppBannerTextJson(itemData.id);
            }
        });

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchJobBean itemData = homeAdapter.getItem(position);
                // positionId is sent as a string built by concatenation, while the name and salary
                // fields are passed as the bean holds them.
                String positionId = "" + itemData.positionId;
                Intent starter = new Intent(getActivity(), ZpDetailActivity.class);
                starter.putExtra("positionId", positionId);
                starter.putExtra("companyName",itemData.companyName);
                starter.putExtra("pname",itemData.pname);
                starter.putExtra("maxMoney",itemData.maxMoney);
                starter.putExtra("minMoney",itemData.minMoney);
                startActivity(starter);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh reloads notices, banners and page 1 of positions, keeping the
                // current filters.
                pageNum = 1;
                presenter.selectHomeNoticeList("1");
                bannerPresenter.queryAppBanner("1");
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before the request, so onQueryPositionByExample sees pageNum above 1
                // and appends; after two load-mores the query asks for page 3.
                pageNum++;
                loadData();
            }
        });
    }

    private void loadData() {
        // Every filter field starts null and stays null until its popup is confirmed; since all
        // arguments are strings, their order must match the presenter's parameter list exactly.
        presenter.queryPositionByExample("" + pageNum, "" + pageSize, name, dictionaryIdRecruit, dictionaryIdAge, dictionaryIdWelfare, sex, dictionaryIdWork, dictionaryIdEducation, dictionartIdNum, province, city, area, beginTime, rise, fall,"");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Single handler for nine ids, reached through the binder's debouncing listeners.
     */
    @OnClick({R.id.llSearchBar, R.id.llRzfx, R.id.llYjtj, R.id.llQyzz, R.id.rlLocationSelect, R.id.rlJobSelect, R.id.rlSalarySort, R.id.rlOtherSelect, R.id.rlFreeCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearchBar:
                HomeSearchActivity.go(mContext);
                break;
            case R.id.llRzfx:
                SelectModuleDetailActivity.go(mContext, "入职返现", 1);
                break;
            case R.id.llYjtj:
                SelectModuleDetailActivity.go(mContext, "有奖推荐", 2);
                break;
            case R.id.llQyzz:
                SelectModuleDetailActivity.go(mContext, "企业直招", 3);
                break;

            // The four filter cases share one sequence: scroll the filter bar to the top,
            // highlight its label, then open a dropdown anchored under the bar.
            case R.id.rlLocationSelect:
                scrollTop();
                refreshZwxz(tvLocationSelect);
                showLocationSelectPop(llzwsx);
                break;
            case R.id.rlJobSelect:
                scrollTop();
                refreshZwxz(tvJobSelect);
                // The first tap requests position types from the presenter;
                // onQueryPositionTypeSuccess stores the bean, so later taps reopen the popup from
                // the cache without another request.
                if (jobSelectBean == null) {
                    presenter.queryPositionType();
                } else {
                    onQueryPositionTypeSuccess(jobSelectBean);
                }

                break;
            case R.id.rlSalarySort:
                scrollTop();
                refreshZwxz(tvSalarySort);
                // The popup is built once and kept, but its listener is replaced on every tap.
                if (salarySortPopupWindow == null) {
                    salarySortPopupWindow = new SalarySortPopupWindow(mContext);
                }
                salarySortPopupWindow.setConifrmResultListener(new SalarySortPopupWindow.OnConifrmResultListener() {
                    @Override
                    public void onConifrm(int position) {
                        // Position 0 sets fall and position 1 sets rise, each clearing the other
                        // before reloading page 1; any other position leaves the query unchanged.
                        switch (position) {
                            case 0:
                                rise = "";
                                fall = "1";
                                pageNum = 1;
                                loadData();
                                break;
                            case 1:
                                rise = "1";
                                fall = "";
                                pageNum = 1;
                                loadData();
                                break;
                        }
                    }
                });
                salarySortPopupWindow.showAsDropDown(llzwsx);
                break;
            case R.id.rlOtherSelect:
                scrollTop();
                refreshZwxz(tvOtherSelect);
                if (otherSelectBean == null) {
                    presenter.otherType();
                } else {
                    onQueryOtherTypeSuccess(otherSelectBean);
                }
                break;
            case R.id.rlFreeCall:
                // Opens the chat screen only when the chat client reports an earlier login;
                // otherwise the login screen is opened instead.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Intent intent = new IntentBuilder(mContext)
                            //设置技能组ID
                            .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                            //设置界面上的title
                            .setTitleName("星河人才客服")
                            //显示用户昵称
                            .setShowUserNick(true)
                            .build();
                    startActivity(intent);
                } else {
                    LoginActivity.go(getActivity());
                }
                break;
        }
    }

    /**
     * Starts a call intent for the given number, passed as a tel: URI.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Posted to the scroll view's queue so llzwsx's top is read after layout; scrolling to that
     * offset brings the filter bar to the top edge, so the dropdown anchored to it opens near the
     * top of the screen.
     */
    private void scrollTop() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int offset = llzwsx.getTop();
                scrollView.smoothScrollTo(0, offset);
            }
        });
    }

    private void showLocationSelectPop(View view) {
        // Provinces are read from the local database every time the popup opens, and the
        // connection is closed before the popup is built.
        SQLOpearteImpl temp = new SQLOpearteImpl(mContext);
        List<Area> provinces = temp.checkAllProvince();
        temp.CloseDB();
        List<Area> dataList = new ArrayList<>();
        // A synthetic entry, given a name but no assigned id, is placed ahead of the provinces.
        Area area = new Area();
        area.name = "全国";
        dataList.add(area);
        dataList.addAll(provinces);
        // Three listeners, one per list level of the popup. Each one sets exactly one of province,
        // city and area, clears the other two and reloads page 1.
        CustomThirdSortPopupWindow popupWindow = new CustomThirdSortPopupWindow(mContext,
                dataList,
                new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(Area area, int position) {
                        // The first level always shows the same fixed label whichever entry is
                        // picked, while province takes the picked entry's id.
                        tvLocationSelect.setText("全国");
                        province = "" + area.id;
                        city = "";
                        HomeFragment.this.area = "";
                        pageNum = 1;
                        loadData();
                    }
                }, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText(area.name);
                // In the second list, row 0 keeps the filter at province level using that entry's
                // id, and any other row filters by city; picking row 3 sets city to that row's id
                // and clears province.
                if (position == 0) {
                    province = "" + area.id;
                    city = "";
                    HomeFragment.this.area = "";
                } else {
                    province = "";
                    city = "" + area.id;
                    HomeFragment.this.area = "";
                }
                pageNum = 1;
                loadData();
            }
        }, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText(area.name);
                // Same rule one level down: row 0 sets city, and any other row sets area.
                if (position == 0) {
                    province = "";
                    city = "" + area.id;
                    HomeFragment.this.area = "";
                } else {
                    province = "";
                    city = "";
                    HomeFragment.this.area = "" + area.id;
                }
                pageNum = 1;
                loadData();
            }
        }, DensityUtil.getScreenWidth(mContext));
        popupWindow.showAsDropDown(view);
    }

    /**
     * 广告栏点击事件
     *
     * @param bannerId
     */
    private void queryAppBannerTextJson(String bannerId) {
        presenter.queryAppBannerTextJson(bannerId);
    }

    /**
     * 公告点击事件
     *
     * @param id
     */
    public void selectNoticeByIdJson(String id) {
        presenter.selectNoticeByIdJson(id);
    }

    @Override
    public void onQueryAppBannerTextJson(CommonProtocolBean data) {
        CommonWebActivity.go(mContext, data.title, data.content);
    }

    @Override
    public void onSelectNoticeByIdJsonSuccess(CommonProtocolBean data) {
        CommonWebActivity.go(mContext, data.title, data.content);

    }


    @Override
    public void onSelectHomeNoticeListSuccess(final List<CommonNoticeBean> dataList) {
        // Stays null when the list is null or empty, and that null is passed to the marquee as is.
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
            public void onClick(View view) {
                // The clicked view's tag is read as an index into dataList; because the titles
                // were copied in list order, it picks the matching notice, whose id is then
                // fetched.
                int position = (int) view.getTag();
                CommonNoticeBean itemData = dataList.get(position);
                selectNoticeByIdJson("" + itemData.id);
            }
        });
    }

    /**
     * Cached after the first response so the job popup can reopen without another request.
     */
    private JobSelectBean jobSelectBean;

    JobSelectPopupWindow jobSelctPopwindow;

    /**
     * Last confirmed row in each of the four job lists, restored into the popup every time it
     * opens; all start at 0.
     */
    private int position1J;
    private int position2J;
    private int position3J;
    private int position4J;

    /**
     * Same for the four lists of the other-filter popup.
     */
    private int position1O;
    private int position2O;
    private int position3O;
    private int position4O;

    /**
     * Query filters read by loadData.
     */
    private String name;
    private String dictionaryIdRecruit;
    private String dictionaryIdAge;
    private String dictionaryIdWelfare;
    private String sex;
    private String dictionaryIdWork;
    private String dictionaryIdEducation;
    private String dictionartIdNum;
    private String province;
    private String city;
    private String area;
    private String beginTime;
    private String rise;
    private String fall;


    private OtherSelectBean otherSelectBean;


    private OtherSelectPopupWindow otherSelectPopupwindow;

    @Override
    public void onQueryPositionTypeSuccess(final JobSelectBean data) {
        jobSelectBean = data;
        if (jobSelctPopwindow == null) {
            // The popup is built from the first data it receives; later calls reuse it and only
            // restore its selected rows.
            jobSelctPopwindow = new JobSelectPopupWindow(mContext, data, DensityUtil.getScreenWidth(mContext));
        }
        // refreshView restores the rows confirmed last time, so reopening shows the filter
        // currently applied.
        jobSelctPopwindow.refreshView(position1J, position2J, position3J, position4J);
        jobSelctPopwindow.setConifrmResultListener(new JobSelectPopupWindow.OnConifrmResultListener() {
            @Override
            public void onConifrm(int position1, int position2, int position3, int position4) {
                HomeFragment.this.position1J = position1;
                HomeFragment.this.position2J = position2;
                HomeFragment.this.position3J = position3;
                HomeFragment.this.position4J = position4;
                // Each position indexes its own list: list1 fills dictionaryIdRecruit, list2
                // dictionaryIdWelfare, list3 dictionaryIdAge and list4 sex.
                JobSelectBean.List1Bean list1Bean = data.list1.get(position1);
                JobSelectBean.List2Bean list2Bean = data.list2.get(position2);
                JobSelectBean.List3Bean list3Bean = data.list3.get(position3);
                JobSelectBean.List4Bean list4Bean = data.list4.get(position4);
                dictionaryIdRecruit = list1Bean.id;
                dictionaryIdWelfare = list2Bean.id;
                dictionaryIdAge = list3Bean.id;
                sex = list4Bean.id;
                pageNum = 1;
                loadData();
            }
        });
        jobSelctPopwindow.showAsDropDown(llzwsx);
    }

    /**
     * 其它选择
     *
     * @param data
     */
    @Override
    public void onQueryOtherTypeSuccess(final OtherSelectBean data) {
        otherSelectBean = data;
        if (otherSelectPopupwindow == null) {
            // Built once from the first data it receives, the same way as the job popup.
            otherSelectPopupwindow = new OtherSelectPopupWindow(mContext, data, DensityUtil.getScreenWidth(mContext));
        }
        otherSelectPopupwindow.refreshView(position1O, position2O, position3O, position4O);
        otherSelectPopupwindow.setConifrmResultListener(new OtherSelectPopupWindow.OnConifrmResultListener() {
            @Override
            public void onConifrm(int position1, int position2, int position3, int position4) {
                HomeFragment.this.position1O = position1;
                HomeFragment.this.position2O = position2;
                HomeFragment.this.position3O = position3;
                HomeFragment.this.position4O = position4;
                OtherSelectBean.List1Bean list1Bean = data.list1.get(position1);
                OtherSelectBean.List2Bean list2Bean = data.list2.get(position2);
                OtherSelectBean.List3Bean list3Bean = data.list3.get(position3);
                OtherSelectBean.List4Bean list4Bean = data.list4.get(position4);
                // list1 fills dictionaryIdWork, list2 beginTime, list3 dictionaryIdEducation and
                // list4 dictionartIdNum.
                dictionaryIdWork = list1Bean.id;
                beginTime = list2Bean.id;
                dictionaryIdEducation = list3Bean.id;
                dictionartIdNum = list4Bean.id;
                pageNum = 1;
                loadData();
            }
        });
        otherSelectPopupwindow.showAsDropDown(llzwsx);
    }


    @Override
    public void onQueryPositionByExample(List<SearchJobBean> dataList) {
        // Page 1 replaces the rows and ends the refresh spinner; later pages append and end the
        // load-more spinner.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);
            homeAdapter.setDatas(dataList);
        } else {
            homeAdapter.addDatas(dataList);
            refreshLayout.finishLoadmore(true);
        }
        // A short page turns load-more off: 7 rows against a pageSize of 10 disables it, while
        // exactly 10 leaves it on even if nothing follows.
        if (dataList.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }

        // The filler height is the screen height minus the list and filter bar heights, floored at
        // 0; with a 1920 px screen, a 600 px list and a 120 px bar it becomes 1200.
        int listViewHeight = getListViewHeight(myListView);
        if (listViewHeight + llzwsx.getHeight() < DensityUtil.getScreenHeight(mContext)) {
            noDataLayout.getLayoutParams().height = DensityUtil.getScreenHeight(mContext)-listViewHeight-llzwsx.getHeight();
        } else {
            noDataLayout.getLayoutParams().height = 0;
        }
        // Reassigning the same params object triggers a new layout pass, so the changed height
        // takes effect.
        noDataLayout.setLayoutParams(noDataLayout.getLayoutParams());
    }

    private String tel;

    @Override
    public void onHomeTelephoneSuccess(String data) {
        // Stored for the dialog, which only opens when the number is non-empty.
        tel = data;
        showCallPhoneDialog();
    }

    private void showCallPhoneDialog() {
        if (!TextUtils.isEmpty(tel)) {
            CustomDialog dialog = new CustomDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hyphens are removed before dialing, so "400-123-4567" is dialed as
                    // "4001234567".
                    String phone = tel.replaceAll("-", "");
                    call(phone);
                }
            }, "官方免费咨询热线", "您确定拨打: " + tel, "取消", "确定", false);
            dialog.show();
        }
    }


    @Override
    public void onQueryAppBannerSuccess(List<BannerData> dataList) {
        bannerAdapter.setDatas(dataList);
    }

    /**
     * Inflates and measures every adapter row off-screen with unspecified size, so the sum is the
     * list's full content height even for rows that are not shown; the cost grows with the number
     * of rows.
     */
    private int getListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter(); // 得到adapter

        if (listAdapter == null) // 如果没有adapter
            return 0;
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        // Adds one divider between each pair of rows: 10 rows of 80 px with 2 px dividers give 800
        // + 18 = 818.
        totalHeight += listView.getDividerHeight() * (listAdapter.getCount() - 1);
        return totalHeight;
    }


    private SalarySortPopupWindow salarySortPopupWindow;

    /**
     * Resets all four filter labels to grey and then highlights the tapped one, so only one label
     * is highlighted at a time.
     */
    private void refreshZwxz(TextView tv) {
        tvLocationSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvJobSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvSalarySort.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvOtherSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1097e9));
    }

}
