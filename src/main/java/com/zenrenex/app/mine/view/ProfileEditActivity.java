/*
 * Screen for editing the logged-in user's profile: avatar, nickname, real name, birth date, ID
 * card, ethnicity, email, education, and current and desired locations. On creation it asks
 * ProfileEditPresenter for the stored profile, and onQueryPersonalInfoSuccess fills both the views
 * and the private string fields. Pickers update the text shown and, for education and locations,
 * the ID fields that are later sent. The avatar is uploaded as soon as a photo is picked, and only
 * its URL is kept. Saving validates the text inputs before calling updatePersonalInfo, and
 * onSaveInfoSuccess copies the saved values into AppData and closes the screen.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseCameraActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.popup.ChooseAreaPopWindow;
import com.zenrenex.app.common.popup.DatePickerWindow;
import com.zenrenex.app.common.popup.EducationPickerWindow;
import com.zenrenex.app.common.upload.ImgUpload;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.SoftInputUtils;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.mine.callback.IProfileEditView;
import com.zenrenex.app.mine.model.UserInfo;
import com.zenrenex.app.mine.presenter.ProfileEditPresenter;
import com.zenrenex.app.other.callback.IQueryTypeView;
import com.zenrenex.app.other.model.TypeBean;
import com.zenrenex.app.other.presenter.QueryTypePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:个人信息保存
 */
public class ProfileEditActivity extends BaseCameraActivity implements IProfileEditView, IQueryTypeView{


    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.rlHead)
    RelativeLayout rlHead;
    @Bind(R.id.etNick)
    EditText etNick;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvBorn)
    TextView tvBorn;
    @Bind(R.id.etCard)
    EditText etCard;
    @Bind(R.id.etNative)
    EditText etNative;
    @Bind(R.id.etEmail)
    EditText etEmail;
    @Bind(R.id.tvEducation)
    TextView tvEducation;
    @Bind(R.id.rlEducation)
    RelativeLayout rlEducation;
    @Bind(R.id.tvLiveLocation)
    TextView tvLiveLocation;
    @Bind(R.id.rlLiveLocation)
    RelativeLayout rlLiveLocation;
    @Bind(R.id.tvHopeLocation)
    TextView tvHopeLocation;
    @Bind(R.id.rlHopeLocation)
    RelativeLayout rlHopeLocation;
    @Bind(R.id.tvRight)
    TextView tvRight;


    private ProfileEditPresenter presenter;         //获取个人信息
    private QueryTypePresenter queryTypePresenter; //数据字典全量获取
    /**
     * Created on the first birth-date click and then reused, so one picker instance serves every
     * later click.
     */
    private DatePickerWindow pop;

    /**
     * These hold the values sent by saveInfo. Text inputs are re-read from the views at save time,
     * while headUrl, education and the six city IDs are kept only here. They start empty so that a
     * save made before the profile query returns sends empty strings.
     */
    private String headUrl="";
    private String userName="";
    private String name="";
    private String birthTime="";
    private String card="";
    private String minority="";
    private String email="";
    private String education="";
    private String cityIdProvince="";
    private String cityIdCity="";
    private String cityIdArea="";
    private String cityWorkProvice="";
    private String cityWorkCity="";
    private String cityWorkArea="";

    /**
     * Starts the screen with no extras, because the profile is loaded from the login user ID
     * inside the activity.
     */
    public static void go(Context context) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because the query callbacks write into the bound views.
        initView();
    }

    private void initView() {
        setTitle("修改资料");
        setRightTitle("保存");
        presenter=new ProfileEditPresenter(mContext,this);
        // The reply comes back through onQueryPersonalInfoSuccess, which overwrites the empty
        // defaults.
        presenter.queryPersonalInfo(getLoginUserId(), Constants.CLIENT_ANDROID);
        queryTypePresenter=new QueryTypePresenter(mContext,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and pairs with the bind call in onCreate.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rlHead, R.id.rlBorn, R.id.rlEducation, R.id.rlLiveLocation, R.id.rlHopeLocation, R.id.tvRight})
    public void onViewClicked(View view) {
        // Each case handles one of the ids registered in the binder, and an id not listed here
        // does nothing.
        switch (view.getId()) {
            case R.id.rlHead:
                //选择头像：
                showCameraPopwindow(mContext.getWindow().getDecorView(), true);
                break;
            case R.id.rlBorn:
                //选择生日：
                if (SoftInputUtils.isShowSoftInput(mContext)) {
                    SoftInputUtils.hideSoftInput(mContext, mContext.getWindow().getDecorView());
                }
                if (pop == null) {
                    pop = new DatePickerWindow(this, new DatePickerWindow.CallBack() {
                        @Override
                        public void onSelect(String year, String month, String day) {
                            // Pads single-digit parts so the date keeps a fixed shape: year 1990,
                            // month "3", day "7" becomes "1990-03-07".
                            if (month.length() == 1) {
                                month = "0" + month;
                            }

                            if (day.length() == 1) {
                                day = "0" + day;
                            }

                            // The view is rewritten only when the chosen date differs from the
                            // text already shown.
                            if (!tvBorn.getText().toString().equals(year + "-" + month + "-" + day))
                                tvBorn.setText(year + "-" + month + "-" + day);
                        }
                    });
                }
                pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rlEducation:
                //获取学历列表：
                queryTypePresenter.queryType("4");
                break;
            case R.id.rlLiveLocation:
                //现居住地：
                showAddressPopWindow("", "", "", new ChooseAreaPopWindow.IOnConfirm() {
                    @Override
                    public void onConfirm(String province, String provinceId, String city, String cityId, String area, String areaId) {
                        tvLiveLocation.setText(province + city + area);
                        cityIdProvince=provinceId;
                        cityIdCity=cityId;
                        cityIdArea=areaId;
                    }
                });
                break;
            case R.id.rlHopeLocation:
                //期望工作地：
                showAddressPopWindow("", "", "", new ChooseAreaPopWindow.IOnConfirm() {
                    @Override
                    public void onConfirm(String province, String provinceId, String city, String cityId, String area, String areaId) {
                        tvHopeLocation.setText(province + city + area);
                        cityWorkProvice=provinceId;
                        cityWorkCity=cityId;
                        cityWorkArea=areaId;
                    }
                });
                break;
            case R.id.tvRight:
                //保存信息：
                saveInfo();
                break;
        }
    }

    /**
     *  保存信息：
     */
    private void saveInfo() {
        // Text values are trimmed from the views at the moment of saving, so edits made after the
        // profile loaded replace the loaded values.
        userName=etNick.getText().toString().trim();
        name=etName.getText().toString().trim();
        birthTime=tvBorn.getText().toString().trim();
        card=etCard.getText().toString().trim();
        minority=etNative.getText().toString().trim();
        email=etEmail.getText().toString().trim();

        // The checks run in order and stop at the first failure with a toast: name, nickname,
        // card, card format via StringUtils.isIdCard, then residence text. Email and birth date
        // are not required.
        if (TextUtils.isEmpty(name)){
            showToast("姓名不能为空");
        }else if (TextUtils.isEmpty(userName)){
            showToast("昵称不能为空");
        }else if (TextUtils.isEmpty(card)){
            showToast("身份证号不能为空");
        }else if (!StringUtils.isIdCard(card)) {
            showToast("身份证号格式不对");
        }else if (TextUtils.isEmpty(tvLiveLocation.getText().toString().trim())){
            showToast("现居住地不能为空");
        }else{
            // The presenter reports success through onSaveInfoSuccess; no failure path is handled
            // in this class.
            presenter.updatePersonalInfo(name,getLoginUserId(),headUrl,userName,birthTime,card,minority,education,cityIdProvince,cityIdCity,cityIdArea,cityWorkProvice,cityWorkCity,cityWorkArea,email);
        }
    }

    @Override
    public void onPhotoPickComplete(String imageFile) {
        super.onPhotoPickComplete(imageFile);
        // A missing path or a file that no longer exists ends the process here with a toast, and
        // no upload is made.
        if (TextUtils.isEmpty(imageFile) || !new File(imageFile).exists()) {
            showToast("图片获取失败");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(imageFile);
        uploadImg(list, new ImgUpload.UpLoadImageListener() {
            @Override
            public void UpLoadSuccess(ArrayList<String> netimageurls, ArrayList<String> netimagenames) {
                // Only the first returned URL is used, because a single file was sent. UpLoadFail
                // leaves headUrl and the shown avatar unchanged.
                if (netimageurls != null && netimageurls.size() > 0) {
                    headUrl = netimageurls.get(0);
                    Log.i("TAG", "headUrl=====" + headUrl);
                    ImageManager.Load(headUrl, ivHead, true);
                }
            }

            @Override
            public void UpLoadFail() {
            }
        });
    }

    @Override
    public void onQueryPersonalInfoSuccess(UserInfo data) {
        // Numeric fields are turned into strings with +"" so that saveInfo can send every field as
        // a string without further conversion.
        headUrl=data.image;
        userName=data.username;
        name=data.name;
        birthTime=data.birthTime;
        card=data.card;
        minority=data.minority;
        email=data.email;
        education=data.education+"";
        cityIdProvince=data.city_id_province+"";
        cityIdCity=data.city_id_city+"";
        cityIdArea=data.city_id_area+"";
        cityWorkProvice=data.city_work_provice+"";
        cityWorkCity=data.city_work_city+"";
        cityWorkArea=data.city_work_area+"";

        ImageManager.Load(data.image,ivHead,true);
        headUrl=data.image;
        etNick.setText(data.username);
        etName.setText(data.name);
        tvBorn.setText(data.birthTime);
        etCard.setText(data.card);
        etNative.setText(data.minority);
        etEmail.setText(data.email);
        tvEducation.setText(data.edcationName);

        StringBuilder builderLiveLocation=new StringBuilder();
        StringBuilder builderHopeLocation=new StringBuilder();

        // The location names are appended only when they are non-empty, so a missing city or area
        // leaves no gap. For example, "Guangdong" plus an empty city plus "Tianhe" shows as
        // "GuangdongTianhe".
        if (!TextUtils.isEmpty(data.taProvice)){
            builderLiveLocation.append(data.taProvice);
        }
        if (!TextUtils.isEmpty(data.tbCity)){
            builderLiveLocation.append(data.tbCity);
        }
        if (!TextUtils.isEmpty(data.tcArea)){
            builderLiveLocation.append(data.tcArea);
        }
        tvLiveLocation.setText(builderLiveLocation.toString());


        if (!TextUtils.isEmpty(data.tdProvice)){
            builderHopeLocation.append(data.tdProvice);
        }
        if (!TextUtils.isEmpty(data.teCity)){
            builderHopeLocation.append(data.teCity);
        }
        if (!TextUtils.isEmpty(data.tfArea)){
            builderHopeLocation.append(data.tfArea);
        }
        tvHopeLocation.setText(builderHopeLocation.toString());

    }

    @Override
    public void onSaveInfoSuccess() {
        // The cached user is updated only after the server confirms the save: username, email,
        // name and card are copied into it, and the profile is now complete. The avatar URL is
        // stored separately.
        AppData.getInstance().setHeadUrl(headUrl);
        User user = AppData.getInstance().getUser();
        user.username = userName;
        user.email = email;
        user.name = name;
        user.card= card;
        user.perfectType = 1;
        AppData.getInstance().setUser(user);
        finish();
    }

    @Override
    public void onQueryTypeSuccess(final List<TypeBean.ListBean> dataList) {
        // The names array follows dataList index by index, so the position the picker returns
        // leads back to the matching entry.
        String[] eduNameList = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            TypeBean.ListBean itemData = dataList.get(i);
            eduNameList[i] = itemData.name;
        }
        EducationPickerWindow pickerWindow = new EducationPickerWindow(mContext, new EducationPickerWindow.CallBack() {
            @Override
            public void onSelect(String eduName, int position) {
                tvEducation.setText(eduName);
                // The entry's id, not its display name, is stored in education and sent on save;
                // the name is only shown in tvEducation.
                education=dataList.get(position).id+"";
            }
        }, eduNameList);
        pickerWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
