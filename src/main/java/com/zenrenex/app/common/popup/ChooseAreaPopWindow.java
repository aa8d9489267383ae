/*
 * Shows a bottom popup with three linked wheels for picking a province, a city and a district, and
 * reports the chosen names and ids to an IOnConfirm callback. Area rows come from a static list,
 * filled once from MyApplication.list or a full SQLOpearteImpl query. initDatas groups them by
 * rank and parentid into name arrays and name-to-id maps. A province change runs updateCities,
 * which refills the city wheel and calls updateAreas. A city change runs updateAreas directly, and
 * a district change only updates the current district name. Confirming dismisses the popup, then
 * turns the three current names into ids through the maps.
 */
package com.zenrenex.app.common.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrenex.app.R;
import com.zenrenex.app.common.db.SQLOpearteImpl;
import com.zenrenex.app.common.model.Area;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.common.wheel.OnWheelChangedListener;
import com.zenrenex.app.common.wheel.WheelView;
import com.zenrenex.app.common.wheel.adapter.ArrayWheelAdapter;
import com.zenrenex.app.other.MyApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The popup is its own wheel listener and click listener, so onChanged tells the three wheels
 * apart by reference and onClick tells the buttons apart by view id.
 */
public class ChooseAreaPopWindow extends PopupWindow implements OnWheelChangedListener, View.OnClickListener {

    private static final String TAG = "ChooseAreaPopWindow";
    private Context mContext;
    private View mPopView;
    private WheelView mProvince;
    private String[] mProvinceDatas;//所有省
    private WheelView mCity;
    /**
     * A province appears here only if it has at least one city row. The arrays keep the order the
     * rows had in the source list.
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<>();//key - 省 value - 市s
    private WheelView mArea;
    /**
     * Keyed by province name + city name, like cityNameIdMap, so a city name that occurs under
     * two provinces keeps each province's own district list.
     */
    private Map<String, String[]> mAreaDatasMap = new HashMap<>();//key - 省市 values - 区s
    /**
     * The three current names are what the getters return and what onConfirm receives; each is ""
     * while its level has no data.
     */
    private String mCurrentProviceName = "";//当前省的名称
    private String mCurrentCityName = ""; //当前市的名称
    private String mCurrentAreaName = ""; //当前区的名称

    /**
     * The keys are built by joining names with no separator: the province name, then
     * province+city, then province+city+district. The values are Area.id turned into a string.
     */
    Map<String,String> provinceNameIdMap = new HashMap<>();
    Map<String,String> cityNameIdMap = new HashMap<>();
    Map<String,String> areaNameIdMap = new HashMap<>();
    private TextView mBtnOk;

    private IOnConfirm listener;
    /**
     * Static, so every instance shares it; after the first popup loads it, later popups reuse it
     * and skip the database query.
     */
    private static List<Area> list;
    private View vOut;

    /**
     * The order matters: setWindow installs the inflated view, then initWheel builds the data and
     * positions all three wheels, so the getters already hold a full selection when the
     * constructor returns.
     */
    public ChooseAreaPopWindow(Context context, IOnConfirm listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        mPopView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_area, null);

        vOut = mPopView.findViewById(R.id.vOut);
        vOut.setOnClickListener(this);

        mBtnOk = (TextView) mPopView.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mPopView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        setWindow();
        initWheel();
    }

    /**
     * 设置默认首次进入页面时展现的城市
     *
     * @param provice
     * @param city
     * @param area
     */
    public void setCurrentData(String provice, String city, String area) {
        // If any argument is null the method returns without moving any wheel.
        if (provice == null || city == null || area == null) {
            return;
        }
        // The loop does not stop at the first match, so with duplicate names the last one wins; a
        // name that is not found leaves pIndex at 0.
        int pIndex = 0;
        int i;
        for (i = 0; i < mProvinceDatas.length; i++) {
            if (provice.equals(mProvinceDatas[i])) {
                pIndex = i;
            }
        }
        mProvince.setCurrentItem(pIndex);
        int cIndex = 0;
        // The name is read back by index, so an unknown province falls back to the first
        // province's cities, not to the one passed in.
        String province = mProvinceDatas[pIndex];
        String[] citys = mCitisDatasMap.get(province);
        if (citys != null) {
            for (i = 0; i < citys.length; i++) {
                if (city.equals(citys[i])) {
                    cIndex = i;
                }
            }
            mCity.setCurrentItem(cIndex);
        }
        // If no city list is found, the city wheel is not moved, and the district lookup below
        // usually finds nothing too.
        int aIndex = 0;
        // District lookup uses the province and city names, matching how mAreaDatasMap is keyed.
        String[] areas = mAreaDatasMap.get(province + city);
        if (areas != null) {
            for (i = 0; i < areas.length; i++) {
                if (area.equals(areas[i])) {
                    aIndex = i;
                }
            }
            mArea.setCurrentItem(aIndex);
        }
    }

    /**
     * 设置window属性
     *
     */
    private void setWindow() {
// 设置View
        this.setContentView(mPopView);
// 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
//设置高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
// 设置弹出窗体可点击
        this.setFocusable(true);
// 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A non-null background, transparent here, together with setOutsideTouchable and
        // setFocusable lets a touch outside the popup dismiss it.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        update();
    }

    /**
     * 初始化滚动类
     */
    private void initWheel() {
        // initDatas has to run before the adapters are set, because mProvinceDatas is built there.
        initDatas();
        mProvince = (WheelView) mPopView.findViewById(R.id.id_province);
        mCity = (WheelView) mPopView.findViewById(R.id.id_city);
        mArea = (WheelView) mPopView.findViewById(R.id.id_area);

        mProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mProvinceDatas));
        // With three or more provinces, the third one is selected at first; otherwise the wheel
        // keeps its default item.
        if (mProvinceDatas.length >= 3) {
            mProvince.setCurrentItem(2);
        }
// 添加change事件
        mProvince.addChangingListener(this);
// 添加change事件
        mCity.addChangingListener(this);
// 添加change事件
        mArea.addChangingListener(this);
// 设置可见条目数量
        mProvince.setVisibleItems(5);
        mCity.setVisibleItems(5);
        mArea.setVisibleItems(5);
        // Fills the city wheel for the province selected above and, through updateAreas, the
        // district wheel.
        updateCities();
        updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // The names are cleared first, so a province without cities leaves them empty rather than stale.
        mCurrentCityName = "";
        mCurrentAreaName = "";
        // This is the city wheel's index, read after updateCities has set it.
        int pCurrent = mCity.getCurrentItem();
        // A province without cities has no map entry, so both names stay "" and the district wheel
        // keeps its previous adapter.
        if (mCitisDatasMap.get(mCurrentProviceName) != null) {
            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
            String[] areas = mAreaDatasMap.get(mCurrentProviceName + mCurrentCityName);

            // A null result here means only that the key is missing. A city with no districts is
            // stored as a zero-length array, not as null.
            if (areas == null) {
                areas = new String[]{""};
            }
            mArea.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
            // Default district: with 3 entries the middle one (index 1), with 4 or more index 2,
            // with fewer index 0. For example, 5 districts select the third one.
            if (areas.length >= 3) {
                if (areas.length == 3) {
                    mArea.setCurrentItem(1);
                } else {
                    mArea.setCurrentItem(2);
                }
            } else {
                mArea.setCurrentItem(0);
            }

                /*获取该市里面当前点击item的地区名*/
            int curAreaIndex = mArea.getCurrentItem();
            // The length check covers a city with no districts. Its array has length 0, so the
            // name becomes "" instead of reading index 0.
            if (areas != null && areas.length > 0) {
                mCurrentAreaName = areas[curAreaIndex];
            } else {
                mCurrentAreaName = "";
            }
        }
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        mCurrentProviceName = "";
        int pCurrent = mProvince.getCurrentItem();
        // The province wheel's index is used directly, so mProvinceDatas must not be empty here.
        mCurrentProviceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // Provinces that initDatas skipped for having no cities get one blank entry, so the wheel
        // still has a row to show.
        if (cities == null) {
            cities = new String[]{""};
        }
        mCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
        // Same default rule as for districts: middle of 3, third of 4 or more, otherwise the
        // first.
        if (cities.length >= 3) {
            if (cities.length == 3) {
                mCity.setCurrentItem(1);
            } else {
                mCity.setCurrentItem(2);
            }
        } else {
            mCity.setCurrentItem(0);
        }
        updateAreas();
    }

    /*初始化省市县的位置信息*/
    private void initCitys() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = mContext.getAssets().open("t_city.txt");
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bufReader = new BufferedReader(reader);
            String line;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }

            String array = JSONParseUtils.getString(new JSONObject(sb.toString()), "RECORDS");
            list = JSONParseUtils.fromJsonArray(array, Area.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * 初始化省市县的所有信息,
    * 取自MyApplication中的缓存或从本地数据库中查询
    * */
    private void initDatas() {
        // The load runs only while the static list is still null; a list that is already present
        // is never refreshed.
        if (list == null) {

            if (MyApplication.list != null) {
                list = MyApplication.list;
            } else {
                list = new SQLOpearteImpl(mContext).selectAllData();
            }
        }


        List<Area> provinces = new ArrayList<>();
        Map<String, List<Area>> cityMap = new HashMap<>();
        Map<String, List<Area>> areaMap = new HashMap<>();
        // Rows are sorted by rank: 1 is a province, 2 a city grouped under its parentid, 3 a
        // district grouped under its parentid. Rows of any other rank are dropped.
        for (Area area : list) {
            if (area.rank == 1) {
                provinces.add(area);
            } else if (area.rank == 2) {
                // Group keys are the parent's id as a string, so they match the province.id + ""
                // and city.id + "" lookups below.
                if (!cityMap.containsKey(area.parentid + "")) {
                    cityMap.put(area.parentid + "", new ArrayList<Area>());
                }
                cityMap.get(area.parentid + "").add(area);
            } else if (area.rank == 3) {
                if (!areaMap.containsKey(area.parentid+"")) {
                    areaMap.put(area.parentid+"", new ArrayList<Area>());
                }
                areaMap.get(area.parentid+"").add(area);
            }
        }


        List<String> pNames = new ArrayList<>();
        for (Area province : provinces) {
            String provinceName = province.name;
            pNames.add(provinceName);
            // If two provinces share a name, the later put replaces the earlier id.
            provinceNameIdMap.put(provinceName,province.id + "");
            List<Area> citys = cityMap.get(province.id + "");
            // A province without city rows gets no entry, so updateCities shows one blank city.
            if (citys == null) {
                // Skipping here leaves this province out of mCitisDatasMap, which is the null case
                // that updateCities and updateAreas handle.
                continue;
            }
            List<String> cNames = new ArrayList<>();
            for (Area city : citys) {
                String cityName = city.name;
                cNames.add(cityName);
                cityNameIdMap.put(provinceName + cityName,city.id + "");
                List<Area> areas = areaMap.get(city.id + "");
                List<String> aNames = new ArrayList<>();
                if (areas != null) {
                    for (Area area : areas) {
                        String areaName = area.name;
                        aNames.add(areaName);
                        areaNameIdMap.put(provinceName + cityName + areaName,area.id + "");
                    }
                }
                // Every city gets an entry, even one with no districts, which is stored as an
                // empty array.
                mAreaDatasMap.put(provinceName + cityName, aNames.toArray(new String[0]));
            }
            mCitisDatasMap.put(provinceName, cNames.toArray(new String[0]));
        }
        // The province wheel follows the order of rank-1 rows in the list.
        mProvinceDatas = pNames.toArray(new String[0]);

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mProvince) {
            updateCities();
        } else if (wheel == mCity) {
            updateAreas();
        } else if (wheel == mArea) {

            // newValue indexes the current city's district array, the same array that updateAreas
            // gave the district wheel.
            if (mAreaDatasMap.get(mCurrentProviceName + mCurrentCityName) != null) {
                mCurrentAreaName = mAreaDatasMap.get(mCurrentProviceName + mCurrentCityName)[newValue];
            }
        }
    }

    /**
     * 提示当前选择的省市区
     *
     * @param parent
     */
    public void showChoose(View parent) {
        // Shows the three current names joined with no separator, as a short toast.
        Toast.makeText(mContext, mCurrentProviceName + mCurrentCityName + mCurrentAreaName, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取省
     *
     * @return
     */
    public String getmCurrentProviceName() {
        // Returns "" if the selected province has no data.
        return mCurrentProviceName;
    }

    /**
     * 获取市
     *
     * @return
     */
    public String getmCurrentCityName() {
        return mCurrentCityName;
    }

    /**
     * 获取区
     *
     * @return
     */
    public String getmCurrentAreaName() {
        return mCurrentAreaName;
    }

    @Override
    public void onClick(View v) {
        // Cancel and a tap on the vOut area both dismiss the popup without calling the listener.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.vOut:
                ChooseAreaPopWindow.this.dismiss();
                break;
            case R.id.btn_ok:
                // The popup is dismissed before the callback runs. An id is null when its name key
                // is missing from the map, for example a district id when the city has no
                // districts and the name is "".
                ChooseAreaPopWindow.this.dismiss();

                if (listener != null) {
                    //提供6个参数
                    //获取省市县对应的id
                    String provinceId = provinceNameIdMap.get(mCurrentProviceName);
                    String cityId = cityNameIdMap.get(mCurrentProviceName+mCurrentCityName);
                    String areaId = areaNameIdMap.get(mCurrentProviceName+mCurrentCityName+mCurrentAreaName);


                    listener.onConfirm(mCurrentProviceName, provinceId, mCurrentCityName, cityId, mCurrentAreaName,areaId);

                }

                break;
        }
    }

    /**
     * Receives each level's name with its id; the ids are Area.id values as strings and may be
     * null as described in onClick.
     */
    public interface IOnConfirm {
        void onConfirm(String provinceName, String provinceId, String cityName, String cityId, String areaName, String areaId);
    }
}
