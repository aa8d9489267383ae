/*
 * Shows a paged list of job postings for one category and lets the user narrow it with four filter
 * tabs: location, job, salary order and other criteria. Each filter choice writes into the string
 * fields sent with the query, resets pageNum to 1 and calls loadData, which hands every field to
 * the presenter. Results come back through onQueryPositionByExample, which replaces or appends
 * adapter rows depending on the page. Job and other filter options are fetched once through the
 * presenter and cached with their popups, so reopening a tab restores the last picked positions.
 * Pull to refresh and load more share the same pageNum counter.
 */
package com.zenrenex.app.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.api.URLs;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.db.SQLOpearteImpl;
import com.zenrenex.app.common.model.Area;
import com.zenrenex.app.common.popup.CustomThirdSortPopupWindow;
import com.zenrenex.app.common.popup.JobSelectPopupWindow;
import com.zenrenex.app.common.popup.OtherSelectPopupWindow;
import com.zenrenex.app.common.popup.SalarySortPopupWindow;
import com.zenrenex.app.common.utils.DensityUtil;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.home.callback.ISelectModuleDetailView;
import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;
import com.zenrenex.app.home.presenter.SelectModuleDetailPresenter;
import com.zenrenex.app.home.view.adapter.HomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选模块 详情
 */
public class SelectModuleDetailActivity extends BaseActivity implements ISelectModuleDetailView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvGuide)
    TextView tvGuide;
    @Bind(R.id.myListView)
    MyListView myListView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
     * Read from the launching intent and shown as the screen title.
     */
    private String title;
    private SelectModuleDetailPresenter presenter;
    private HomeAdapter homeAdapter;
    /**
     * pageNum counts from 1 and is reset to 1 by refresh and by every filter change. pageSize is
     * sent as the page size and is also used to decide whether another page may exist.
     */
    private int pageNum = 1, pageSize = 10;
    private String name;//职位关键字 选填 字符串
    private String dictionaryIdRecruit;//招聘方式 选填 字符串
    private String dictionaryIdAge;//年龄要求 选填 字符串
    private String dictionaryIdWelfare;//待遇福利 选填 字符串
    private String sex;//性别要求 选填 字符串
    private String dictionaryIdWork;//工作经验 选填 字符串
    private String dictionaryIdEducation;//学历 选填 字符串
    private String dictionartIdNum;//招聘人数 选填 字符串
    private String province;//省份id 选填 字符串
    private String city;//地级市id 选填 字符串
    private String area;//县级id 选填 字符串
    private String beginTime;//发布时间 选填 字符串
    private String rise;//上升排序（传值为“1”时表示升序，不传值时默认降序） 选填 字符串
    /**
     * Paired with rise: the salary sort sets one of them to "1" and the other to "". Neither is
     * set until the sort popup is confirmed.
     */
    private String fall;
    /**
     * Also picks the guide page in onViewClicked.
     */
    private int type = -1;//-1 全部  1入职返现 2赏金推荐 3企业招聘直招

    /**
     * Launches the screen; the "title" and "type" extras are read back in initView.
     */
    public static void go(Context context, String title, int type) {
        Intent intent = new Intent(context, SelectModuleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Order matters here. The layout must be set before ButterKnife binds the fields, and initView
     * uses those fields before addListener attaches listeners to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_module_detail);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    /**
     * A missing "type" extra falls back to -1. The presenter is created before loadData, so the
     * first query (page 1 with no filters) can start at once.
     */
    private void initView() {
        title = getIntent().getStringExtra("title");
        setTitle(title);
        type = getIntent().getIntExtra("type", -1);
        homeAdapter = new HomeAdapter(mContext);
        myListView.setAdapter(homeAdapter);
        presenter = new SelectModuleDetailPresenter(mContext, this);
        loadData();
    }

    private void addListener() {
        // The tapped row's positionId is turned into a string and opens the detail screen for that
        // posting.
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchJobBean jobBean = homeAdapter.getItem(position);
                String positionId = jobBean.positionId + "";
                ZpDetailActivity.go(mContext, positionId);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so onQueryPositionByExample replaces the list
                // instead of appending to it.
                pageNum = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more advances the page before querying, so the result is appended. For
                // example, after pages 1 and 2 it asks for page 3.
                pageNum++;
                loadData();
            }
        });
    }

    private void loadData() {
        // A type of -1 is sent as an empty string and any other value as its digits, e.g. 2
        // becomes "2".
        String typeText;
        if (type == -1) {
            typeText = "";
        } else {
            typeText = type + "";
        }
        // Unset filters are passed as null and the rest as strings, e.g. page "1", size "10".
        presenter.queryPositionByExample(pageNum + "", pageSize + "", name,
                dictionaryIdRecruit, dictionaryIdAge, dictionaryIdWelfare,
                sex, dictionaryIdWork, dictionaryIdEducation, dictionartIdNum,
                province, city, area, beginTime, rise, fall, typeText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the base class has run its own teardown.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rlLocationSelect, R.id.rlJobSelect, R.id.rlSalarySort, R.id.rlOtherSelect, R.id.tvGuide})
    public void onViewClicked(View view) {
        // All five clickable ids arrive here. Each of the four tab cases first highlights its own
        // label through refreshZwxz.
        switch (view.getId()) {
            case R.id.rlLocationSelect:
                refreshZwxz(tvLocationSelect);
                showLocationSelectPop(llzwsx);
                break;
            case R.id.rlJobSelect:
                refreshZwxz(tvJobSelect);
                // Options are fetched through the presenter only while nothing is cached. Once
                // onQueryPositionTypeSuccess has stored jobSelectBean, later clicks reuse it and
                // skip the query.
                if (jobSelectBean == null) {
                    presenter.queryPositionType();
                } else {
                    onQueryPositionTypeSuccess(jobSelectBean);
                }
                break;
            case R.id.rlSalarySort:
                refreshZwxz(tvSalarySort);
                // The popup is built once and reused, but a new confirm listener is set on every
                // click.
                if (salarySortPopupWindow == null) {
                    salarySortPopupWindow = new SalarySortPopupWindow(mContext);
                }
                salarySortPopupWindow.setConifrmResultListener(new SalarySortPopupWindow.OnConifrmResultListener() {
                    @Override
                    public void onConifrm(int position) {
                        // Position 0 sorts descending by setting fall, and position 1 sorts
                        // ascending by setting rise. Any other position changes nothing and does
                        // not reload.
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
                refreshZwxz(tvOtherSelect);
                // Same caching as the job tab, keyed on otherSelectBean and filled by
                // onQueryOtherTypeSuccess.
                if (otherSelectBean == null) {
                    presenter.otherType();
                } else {
                    onQueryOtherTypeSuccess(otherSelectBean);
                }
                break;
            case R.id.tvGuide:
                String title = "说明";
                // Types 1, 2 and 3 each append their own page name to COMMON_WEB_URL. For any
                // other type, such as -1, the web screen still opens, with an empty url.
                String url = "";
                if (type == 1) {
                    url = URLs.COMMON_WEB_URL + "inductionCashback";
                } else if (type == 2) {
                    url = URLs.COMMON_WEB_URL + "thePrizeIsRecommended";
                } else if (type == 3) {
                    url = URLs.COMMON_WEB_URL + "companiesRecruitStraight";
                }
                CommonWebActivity.go(mContext, title, url);
                break;
        }
    }

    /**
     * Provinces are read from the local database, which is closed right after, and a "全国" entry
     * with no id assigned is put in front of them. Each of the three listeners sets exactly one of
     * province, city and area to the picked id and clears the other two, then reloads from page 1.
     */
    private void showLocationSelectPop(View view) {
        SQLOpearteImpl temp = new SQLOpearteImpl(mContext);
        List<Area> proviceData = temp.checkAllProvince();
        temp.CloseDB();
        List<Area> dataList = new ArrayList<>();
        Area all = new Area();
        all.name = "全国";
        dataList.add(all);
        dataList.addAll(proviceData);

        CustomThirdSortPopupWindow popupWindow = new CustomThirdSortPopupWindow(mContext, dataList,
                new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
                    @Override
                    public void onItemClick(Area area, int position) {
                        // Labels the tab "全国" and filters by the picked item's id as province,
                        // clearing city and area.
                        tvLocationSelect.setText("全国");
                        province = area.id + "";
                        city = "";
                        SelectModuleDetailActivity.this.area = "";
                        pageNum = 1;
                        loadData();
                    }
                }, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText(area.name);
                // Position 0 of this list is taken as its province-level item: position 0 sets
                // province, and any other position sets city.
                if (position == 0) {
                    province = area.id + "";
                    city = "";
                    SelectModuleDetailActivity.this.area = "";
                } else {
                    province = "";
                    city = area.id + "";
                    SelectModuleDetailActivity.this.area = "";
                }
                pageNum = 1;
                loadData();
            }
        }, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText(area.name);
                // Likewise, position 0 here sets city, and any other position sets the
                // county-level area.
                if (position == 0) {
                    province = "";
                    city = area.id + "";
                    SelectModuleDetailActivity.this.area = "";
                } else {
                    province = "";
                    city = "";
                    SelectModuleDetailActivity.this.area = area.id + "";
                }
                pageNum = 1;
                loadData();
            }
        }, DensityUtil.getScreenWidth(mContext));
        popupWindow.showAsDropDown(view);
    }

    /**
     * Kept with its data, so the picked positions persist while the activity lives.
     */
    JobSelectPopupWindow jobSelctPopwindow;
    /**
     * Last confirmed index in each of the four job lists. All start at 0, so the first opening
     * shows the first entry of each list.
     */
    private int position1J, position2J, position3J, position4J;
    private JobSelectBean jobSelectBean;

    @Override
    public void onQueryPositionTypeSuccess(final JobSelectBean data) {
        jobSelectBean = data;
        if (jobSelctPopwindow == null) {
            jobSelctPopwindow = new JobSelectPopupWindow(mContext, data, DensityUtil.getScreenWidth(mContext));
        }
        jobSelctPopwindow.refreshView(position1J, position2J, position3J, position4J);
        jobSelctPopwindow.setConifrmResultListener(new JobSelectPopupWindow.OnConifrmResultListener() {
            @Override
            public void onConifrm(int position1, int position2, int position3, int position4) {
                // Saved so the next opening restores these picks.
                position1J = position1;
                position2J = position2;
                position3J = position3;
                position4J = position4;
                // Each index selects an entry of the matching list, and its id becomes a filter:
                // list1 sets the recruit method, list2 welfare, list3 age and list4 sex.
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

    private SalarySortPopupWindow salarySortPopupWindow;
    private OtherSelectPopupWindow otherSelectPopupwindow;
    /**
     * Last confirmed indexes in the four other-criteria lists, starting at 0.
     */
    private int position1O, position2O, position3O, position4O;
    private OtherSelectBean otherSelectBean;

    @Override
    public void onQueryOtherTypeSuccess(final OtherSelectBean data) {
        otherSelectBean = data;
        if (otherSelectPopupwindow == null) {
            otherSelectPopupwindow = new OtherSelectPopupWindow(mContext, data, DensityUtil.getScreenWidth(mContext));
        }
        otherSelectPopupwindow.refreshView(position1O, position2O, position3O, position4O);
        otherSelectPopupwindow.setConifrmResultListener(new OtherSelectPopupWindow.OnConifrmResultListener() {
            @Override
            public void onConifrm(int position1, int position2, int position3, int position4) {
                position1O = position1;
                position2O = position2;
                position3O = position3;
                position4O = position4;
                OtherSelectBean.List1Bean list1Bean = data.list1.get(position1);
                OtherSelectBean.List2Bean list2Bean = data.list2.get(position2);
                OtherSelectBean.List3Bean list3Bean = data.list3.get(position3);
                OtherSelectBean.List4Bean list4Bean = data.list4.get(position4);
                // list1 sets work experience, list2 publish time, list3 education and list4
                // headcount.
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
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);
            homeAdapter.setDatas(dataList);
        } else {
            homeAdapter.addDatas(dataList);
            refreshLayout.finishLoadmore(true);
        }
        // A short page means no more data. For example, 7 rows with pageSize 10 turns load more
        // off, while exactly 10 keeps it on.
        if (dataList.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
    }

    /**
     * Resets all four tab labels to color_666666 and then marks the passed one with color_1097e9,
     * so exactly one label stays highlighted.
     */
    private void refreshZwxz(TextView tv) {
        tvLocationSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvJobSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvSalarySort.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvOtherSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1097e9));
    }
}
