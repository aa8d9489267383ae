/*
 * Shows paged job-search results for a keyword and lets the user narrow them with four filter
 * tabs: location, job requirements, salary sort and other criteria. The whole query lives in this
 * activity's string fields plus pageNum. Each trigger (keyboard search, pull-to-refresh,
 * load-more, a filter confirm) updates those fields, resets or advances pageNum and calls
 * loadData, which hands everything to the presenter. Results come back through
 * onQueryPositionByExample, which replaces or appends list rows depending on pageNum and toggles
 * load-more. The job and other filter options are fetched through the presenter once and cached,
 * together with the chosen row indexes, so reopening a popup restores the last choice.
 */
package com.zenrenex.app.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.db.SQLOpearteImpl;
import com.zenrenex.app.common.model.Area;
import com.zenrenex.app.common.popup.CustomThirdSortPopupWindow;
import com.zenrenex.app.common.popup.JobSelectPopupWindow;
import com.zenrenex.app.common.popup.OtherSelectPopupWindow;
import com.zenrenex.app.common.popup.SalarySortPopupWindow;
import com.zenrenex.app.common.utils.DensityUtil;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.home.callback.IHomeSearchResultView;
import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;
import com.zenrenex.app.home.presenter.HomeSearchResultPresenter;
import com.zenrenex.app.home.view.adapter.HomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索结果界面
 */
public class HomeSearchResultActivity extends BaseActivity implements IHomeSearchResultView {
    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by unbind in onDestroy.
     */
    @Bind(R.id.etSearch)
    EditText etSearch;

    @Bind(R.id.myListView)
    MyListView myListView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Pages are 1-based. Page 1 means the response replaces the list, and any higher page is
     * appended.
     */
    private int pageNum = 1;//当前页码
    /**
     * Also serves as the last-page test: a response with fewer rows than this turns load-more off.
     */
    private int pageSize = 10;

    /**
     * The search keyword, taken from the launch extra and later from the edit text on a keyboard
     * search.
     */
    private String name;
    /**
     * These filter ids stay null until the matching popup is confirmed, and are sent to the
     * presenter unchanged.
     */
    private String dictionaryIdRecruit;
    private String dictionaryIdAge;
    private String sex;
    private String dictionaryIdWelfare;

    private String dictionaryIdWork;
    private String beginTime;
    private String dictionaryIdEducation;
    private String dictionartIdNum;

    /**
     * After any location choice at most one of these three is non-empty; before any choice all are
     * null.
     */
    private String province;//省id
    private String city;//市id
    private String area;//区id

    /**
     * After a salary choice exactly one of the two holds "1" and the other is empty.
     */
    private String rise;//薪资排序(1,升序)
    private String fall;//薪资排序(1,降序)

    /**
     * The keyword travels in the "keyWord" extra that initView reads. A null keyword leaves the
     * box empty and searches with a null name.
     */
    public static void go(Context context, String keyWord) {
        Intent starter = new Intent(context, HomeSearchResultActivity.class);
        starter.putExtra("keyWord", keyWord);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_result);
        // Binding must come before initView, which uses etSearch and myListView.
        ButterKnife.bind(this);

        // initView creates the presenter and sends the first request, so listeners are added only
        // after that first load is under way.
        initView();
        addListener();
    }

    private void initView() {
        name = getIntent().getStringExtra("keyWord");

        // The adapter has to exist before the first loadData, because the result callback writes
        // into it.
        homeAdapter = new HomeAdapter(mContext);
        myListView.setAdapter(homeAdapter);

        if (!TextUtils.isEmpty(name)){
            etSearch.setText(name);
        }

        // Must be created before loadData below, which calls straight into presenter.
        presenter = new HomeSearchResultPresenter(mContext, this);

        loadData();
    }

    private void addListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done and Next all start a new search. Returning true consumes every
                // editor action, including ones that do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    name = etSearch.getText().toString().trim();
                    // Resetting to page 1 makes the response replace the current rows instead of
                    // being appended.
                    pageNum = 1;
                    loadData();
                }
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the response carries pageNum > 1 and
                // is appended.
                pageNum++;
                loadData();
            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchJobBean bean = homeAdapter.getItem(position);

                // Concatenation turns the bean's id into the string ZpDetailActivity.go takes.
                String positionId = bean.positionId + "";
                ZpDetailActivity.go(mContext, positionId);
            }
        });
    }

    private void loadData() {
        // Paging values go as strings. Arguments must keep the presenter's parameter order, which
        // puts welfare before sex, unlike the field order; the last argument is always an empty
        // string.
        presenter.queryPositionByExample(pageNum + "", pageSize + "", name,
                dictionaryIdRecruit, dictionaryIdAge, dictionaryIdWelfare, sex,
                dictionaryIdWork, dictionaryIdEducation, dictionartIdNum, province, city, area,
                beginTime, rise, fall, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    /**
     * Each filter tab first highlights its own label through refreshZwxz, then opens its popup.
     */
    @OnClick({R.id.rlLocationSelect, R.id.rlJobSelect, R.id.rlSalarySort, R.id.rlOtherSelect, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlLocationSelect:
                refreshZwxz(tvLocationSelect);

                showLocationSelectPop(llzwsx);
                break;
            case R.id.rlJobSelect:
                refreshZwxz(tvJobSelect);

                // Options are fetched only on the first tap. Later taps pass the cached bean
                // straight to the success callback, which shows the popup.
                if (jobSelectBean == null) {
                    presenter.queryPositionType();
                } else {
                    onQueryPositionTypeSuccess(jobSelectBean);
                }
                break;
            case R.id.rlSalarySort:
                refreshZwxz(tvSalarySort);

                // The popup is built once and reused, but its confirm listener is replaced on
                // every open.
                if (salarySortPopupWindow == null) {
                    salarySortPopupWindow = new SalarySortPopupWindow(mContext);
                }
                salarySortPopupWindow.setConifrmResultListener(new SalarySortPopupWindow.OnConifrmResultListener() {
                    @Override
                    public void onConifrm(int position) {
                        // Row 0 sends descending (fall = "1") and row 1 ascending (rise = "1").
                        // Any other row changes nothing and sends no request.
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

                if (otherSelectBean == null) {
                    presenter.otherType();//工作经验 发布日期 学历要求 招聘人数
                } else {
                    onQueryOtherTypeSuccess(otherSelectBean);
                }
                break;
            case R.id.tvCancel:
                // Only the text is cleared. name and the current results are kept until the next
                // keyboard search.
                etSearch.setText("");
                break;
        }
    }

    private void showLocationSelectPop(View view) {
        // Provinces are read from the local database on every open, and the database is closed as
        // soon as the list is built.
        SQLOpearteImpl temp = new SQLOpearteImpl(mContext);
        List<Area> provinces = temp.checkAllProvince();
        temp.CloseDB();

        // A row carrying only the name "全国" is put ahead of the provinces, so database rows start
        // at index 1 in the first column.
        List<Area> dataList = new ArrayList<>();
        Area area = new Area();
        area.name = "全国";
        dataList.add(area);
        dataList.addAll(provinces);

        // The first listener fills province, the second city (its row 0 "全部" the province) and
        // the third area (its row 0 the city). Each clears the other two.
        CustomThirdSortPopupWindow popupWindow = new CustomThirdSortPopupWindow(mContext, dataList, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText("全国");

                province = area.id + "";
                city = "";
                HomeSearchResultActivity.this.area = "";

                pageNum = 1;
                loadData();
            }
        }, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText(area.name);

                // For example, picking row 0 whose id is 5 gives province "5" and city "", while
                // picking row 3 with id 12 gives province "" and city "12".
                province = position == 0 ? area.id + "" : "";
                city = position == 0 ? "" : area.id + "";
                HomeSearchResultActivity.this.area = "";

                pageNum = 1;
                loadData();
            }
        }, new CustomThirdSortPopupWindow.OnCustomItemClickListener() {
            @Override
            public void onItemClick(Area area, int position) {
                tvLocationSelect.setText(area.name);

                province = "";
                city = position == 0 ? area.id + "" : "";
                HomeSearchResultActivity.this.area = position == 0 ? "" : area.id + "";

                pageNum = 1;
                loadData();
            }
        }, DensityUtil.getScreenWidth(mContext));
        popupWindow.showAsDropDown(view);
    }

    /**
     * The last confirmed row index in each of the four job lists. They start at 0 and are handed
     * to refreshView so reopening shows the previous selection.
     */
    private int position1J;
    private int position2J;
    private int position3J;
    private int position4J;
    JobSelectPopupWindow jobSelctPopwindow;
    private JobSelectBean jobSelectBean;

    @Override
    public void onQueryPositionTypeSuccess(final JobSelectBean data) {
        jobSelectBean = data;
        // The popup is built with the first data it receives. The confirm listener, though, reads
        // from the data passed on this call.
        if (jobSelctPopwindow == null) {
            jobSelctPopwindow = new JobSelectPopupWindow(mContext, data, DensityUtil.getScreenWidth(mContext));
        }
        jobSelctPopwindow.refreshView(position1J, position2J, position3J, position4J);
        jobSelctPopwindow.setConifrmResultListener(new JobSelectPopupWindow.OnConifrmResultListener() {
            @Override
            public void onConifrm(final int position1, final int position2, int position3, int position4) {
                HomeSearchResultActivity.this.position1J = position1;
                HomeSearchResultActivity.this.position2J = position2;
                HomeSearchResultActivity.this.position3J = position3;
                HomeSearchResultActivity.this.position4J = position4;


                // Each index must be valid for its list, otherwise get throws before any search
                // field changes.
                JobSelectBean.List1Bean list1Bean = data.list1.get(position1);//招聘要求
                JobSelectBean.List2Bean list2Bean = data.list2.get(position2);//福利
                JobSelectBean.List3Bean list3Bean = data.list3.get(position3);//年龄要求
                JobSelectBean.List4Bean list4Bean = data.list4.get(position4);//性别要求

                // Only the ids are copied into the query fields. The four indexes above are kept
                // separately so the popup can be restored.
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

    private SalarySortPopupWindow salarySortPopupWindow;

    private OtherSelectPopupWindow otherSelectPopupwindow;
    private OtherSelectBean otherSelectBean;
    private int position1O;
    private int position2O;
    private int position3O;
    private int position4O;

    @Override
    public void onQueryOtherTypeSuccess(final OtherSelectBean data) {

        otherSelectBean = data;
        if (otherSelectPopupwindow == null) {
            otherSelectPopupwindow = new OtherSelectPopupWindow(mContext, data, DensityUtil.getScreenWidth(mContext));
        }
        // Reapplies the saved indexes position1O..position4O before showing, mirroring the job
        // popup.
        otherSelectPopupwindow.refreshView(position1O, position2O, position3O, position4O);
        otherSelectPopupwindow.setConifrmResultListener(new OtherSelectPopupWindow.OnConifrmResultListener() {
            @Override
            public void onConifrm(final int position1, final int position2, int position3, int position4) {
                HomeSearchResultActivity.this.position1O = position1;
                HomeSearchResultActivity.this.position2O = position2;
                HomeSearchResultActivity.this.position3O = position3;
                HomeSearchResultActivity.this.position4O = position4;

                OtherSelectBean.List1Bean list1Bean = data.list1.get(position1);//工作经验
                OtherSelectBean.List2Bean list2Bean = data.list2.get(position2);//发布日期
                OtherSelectBean.List3Bean list3Bean = data.list3.get(position3);//学历要求
                OtherSelectBean.List4Bean list4Bean = data.list4.get(position4);//招聘人数

                dictionaryIdWork = list1Bean.id;
                // beginTime receives the id of the chosen publish-date option, not a time value.
                beginTime = list2Bean.id;
                dictionaryIdEducation = list3Bean.id;
                dictionartIdNum = list4Bean.id;

                pageNum = 1;
                loadData();
            }
        });
        otherSelectPopupwindow.showAsDropDown(llzwsx);
    }

    private HomeSearchResultPresenter presenter;
    private HomeAdapter homeAdapter;

    @Override
    public void onQueryPositionByExample(List<SearchJobBean> dataList) {
        // Page 1 covers refreshes, new searches and filter changes alike: it ends the refresh
        // animation and replaces the rows. Later pages append and end the load-more animation.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);

            homeAdapter.setDatas(dataList);
        } else {
            homeAdapter.addDatas(dataList);

            refreshLayout.finishLoadmore(true);
        }

        // With pageSize 10, 7 rows disable load-more. Exactly 10 rows keep it on, so a following
        // empty page is what finally turns it off.
        if (dataList.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
    }


    /**
     * Resets all four tab labels to the grey color, then gives the tapped tab's label the
     * highlight color, so exactly one label is highlighted.
     */
    private void refreshZwxz(TextView tv) {
        tvLocationSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvJobSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvSalarySort.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvOtherSelect.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));

        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1097e9));
    }
}
