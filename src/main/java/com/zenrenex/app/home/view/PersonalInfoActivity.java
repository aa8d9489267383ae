/*
 * Shows and submits the user's personal profile form. Clicks routed from the generated binder into
 * onViewClicked open a date picker, an education picker fed by a type query, two area pickers, or
 * the ID-card camera. Each picker writes its choice into a visible text view and, for education
 * and areas, into private id fields. A camera result is sent to OCR, which fills the name and ID
 * number inputs. saveInfo reads and checks the inputs in order, then hands every value to the
 * presenter, whose success callback updates the cached user and closes the screen.
 */
package com.zenrenex.app.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.popup.ChooseAreaPopWindow;
import com.zenrenex.app.common.popup.DatePickerWindow;
import com.zenrenex.app.common.popup.EducationPickerWindow;
import com.zenrenex.app.common.utils.FileUtil;
import com.zenrenex.app.common.utils.SoftInputUtils;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.home.callback.IPersonalInfoView;
import com.zenrenex.app.home.presenter.PersonalInfoPresenter;
import com.zenrenex.app.other.callback.IQueryTypeView;
import com.zenrenex.app.other.model.TypeBean;
import com.zenrenex.app.other.presenter.QueryTypePresenter;

import java.io.File;
import java.util.List;

/**
 * 个人资料 activity
 */

public class PersonalInfoActivity extends BaseActivity implements IQueryTypeView, IPersonalInfoView {

  // 身份证的api
  private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
  private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
  /**
   * Request code passed by scanCard and matched in onActivityResult; the two pick codes above are
   * matched there as well.
   */
  private static final int REQUEST_CODE_CAMERA = 102;

  /**
   * Filled by ButterKnife.bind in onCreate and set back to null by ButterKnife.unbind in
   * onDestroy.
   */
  @Bind(R.id.ivCard) ImageView ivCard;
  @Bind(R.id.etName) EditText etName;
  @Bind(R.id.tvBorn) TextView tvBorn;
  @Bind(R.id.etCard) EditText etCard;
  @Bind(R.id.etNation) EditText etNation;
  @Bind(R.id.etEmail) EditText etEmail;
  // 更多中的：学历
  @Bind(R.id.tvEducation) TextView tvEducation;
  // 现居住地
  @Bind(R.id.tvLiveLocation) TextView tvLiveLocation;
  // 期望工作地
  @Bind(R.id.tvHopeLocation) TextView tvHopeLocation;

  /**
   * Created on the first birth-date click and reused afterwards, so its callback is registered
   * only once.
   */
  private DatePickerWindow pop;

  // 更多中的：学历
  private QueryTypePresenter queryTypePresenter;
  private PersonalInfoPresenter presenter;

  // 参与post的data
  private String name = "";
  private String birthTime = "";
  private String card = "";
  private String minority = "";
  private String email = "";
  private String education = "";
  // 现居住地
  private String cityIdProvince = "";
  private String cityIdCity = "";
  private String cityIdArea = "";
  // 期望工作地
  private String cityWorkProvice = "";
  private String cityWorkCity = "";
  private String cityWorkArea = "";

  /**
   * Starts this screen with no extras, so every form value begins empty.
   */
  public static void go(Context context) {
    Intent starter = new Intent(context, PersonalInfoActivity.class);
    context.startActivity(starter);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_info);
    // Binding needs the layout from setContentView first, because every bound view is looked up as
    // required.
    ButterKnife.bind(this);

    initView();

    // 离开界面时，记得调用 release 释放资源
    initCardScan();
  }

  private void initView() {
    setTitle("个人资料");
    setRightTitle("保存");

    queryTypePresenter = new QueryTypePresenter(mContext, this);
    presenter = new PersonalInfoPresenter(mContext, this);
  }

  /**
   * 初始化扫描身份证
   */
  private void initCardScan() {
    // Loads the native quality-control model with the OCR license. scanCard tells CameraActivity
    // to leave that model to this code, so this call and the release in onDestroy must stay
    // paired. Failures are only logged, and the form stays usable.
    CameraNativeHelper.init(this, OCR.getInstance().getLicense(),
        new CameraNativeHelper.CameraNativeInitCallback() {
          @Override public void onError(int errorCode, Throwable e) {
            String msg;
            // Codes 10 to 12 get a fixed message; any other code is logged as its number.
            switch (errorCode) {
              case 10:
                msg = "加载so失败，请确保apk中存在ui部分的so";
                break;
              case 11:
                msg = "授权本地质量控制token获取失败";
                break;
              case 12:
                msg = "本地质量控制";
                break;
              default:
                msg = String.valueOf(errorCode);
            }
            Log.e("TAG", "" + msg);
          }
        });
  }

  @OnClick({
      R.id.tvRight,      //保存
      R.id.rlCard,       //扫描
      R.id.rlBorn,       //出生日期
      R.id.rlEducation,  //学历
      R.id.rlLiveLocation,   //现居住地
      R.id.rlHopeLocation,   //期望工作地
  }) public void onViewClicked(View view) {
    // One handler serves all six ids bound by the generated binder; a view id matching no case
    // does nothing.
    switch (view.getId()) {
      case R.id.tvRight:   //保存
        saveInfo();
        break;
      case R.id.rlBorn:   //出生日期
        // Closes the keyboard, if it is open, before the bottom date popup is shown.
        if (SoftInputUtils.isShowSoftInput(mContext)) {
          // 关闭软键盘
          SoftInputUtils.hideSoftInput(mContext, mContext.getWindow().getDecorView());
        }
        if (pop == null) {
          pop = new DatePickerWindow(this, new DatePickerWindow.CallBack() {
            @Override public void onSelect(String year, String month, String day) {
              // Pads month and day to two digits, e.g. year 1990, month 3 and day 7 give
              // 1990-03-07. The text is set only when it differs from what is already shown.
              if (month.length() == 1) {
                month = "0" + month;
              }
              if (day.length() == 1) {
                day = "0" + day;
              }
              // 此处是string拼成的
              if (!tvBorn.getText().toString().equals(year + "-" + month + "-" + day)) {
                tvBorn.setText(year + "-" + month + "-" + day);
              }
            }
          });
        }
        pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        break;
      case R.id.rlCard:         //扫描
        scanCard();
        break;
      case R.id.rlEducation:    //学历
        // The picker is not opened here; it opens from onQueryTypeSuccess once this query returns
        // its list.
        queryTypePresenter.queryType("4");
        break;
      case R.id.rlLiveLocation:      //现居住地
        // Opens with empty initial values every time. On confirm the three names are joined with
        // no separator for display, so A, B and C show as ABC, and the three ids are kept for the
        // save request.
        showAddressPopWindow("", "", "", new ChooseAreaPopWindow.IOnConfirm() {
          @Override public void onConfirm(String province, String provinceId, String city, String cityId, String area, String areaId) {
            tvLiveLocation.setText(province + city + area);
            cityIdProvince = provinceId;
            cityIdCity = cityId;
            cityIdArea = areaId;
          }
        });
        break;
      case R.id.rlHopeLocation:   //期望工作地
        // Works like the living-place picker, but the ids go to the work-place fields.
        showAddressPopWindow("", "", "", new ChooseAreaPopWindow.IOnConfirm() {
          @Override public void onConfirm(String province, String provinceId, String city, String cityId, String area, String areaId) {
            tvHopeLocation.setText(province + city + area);
            cityWorkProvice = provinceId;
            cityWorkCity = cityId;
            cityWorkArea = areaId;
          }
        });
        break;
    }
  }

  /**
   * 扫描身份证（描身份证正面）
   */
  private void scanCard() {
    Intent intent = new Intent(mContext, CameraActivity.class);
    // The output path is the same FileUtil save file that onActivityResult reads back, so both
    // must agree.
    intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
    intent.putExtra("nativeEnable", true);
    // 设置手动模式之后CameraActivity中不再自动初始化和释放模型
    // 需手动使用CameraNativeHelper初始化和释放模型
    intent.putExtra("nativeEnableManual", true);
    // Asks for the front side; onActivityResult picks the OCR side from the contentType the camera
    // returns.
    intent.putExtra("contentType", "IDCardFront");
    startActivityForResult(intent, REQUEST_CODE_CAMERA);
  }

  // 识别身份证图片，把姓名和身份证号填入输入框
  private void recIDCard(String idCardSide, String filePath) {
    // Sends the image with direction detection and quality 20 out of 100. On a non-null result,
    // the OCR name and ID number overwrite the two inputs. On error, the message is only logged
    // and the inputs keep their text.
    IDCardParams param = new IDCardParams();
    param.setImageFile(new File(filePath));
    // 设置身份证正反面
    param.setIdCardSide(idCardSide);
    // 设置方向检测
    param.setDetectDirection(true);
    // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
    param.setImageQuality(20);
    OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
      @Override public void onResult(IDCardResult result) {
        if (result != null) {
          Log.i("TAG", "IDCard recognized");
          etName.setText(result.getName().toString());
          etCard.setText(result.getIdNumber().toString());
        }
      }

      @Override public void onError(OCRError error) {
        Log.i("TAG", error.getMessage());
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The three request codes are checked in independent ifs, so a cancelled result or an unknown
    // code matches none of them.
    super.onActivityResult(requestCode, resultCode, data);

    // 识别成功回调，（识别身份证正面）
    if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
      Uri uri = data.getData();
      // Turns the picked image's content uri into a file path for OCR.
      String filePath = getRealPathFromURI(uri);
      recIDCard("front", filePath);
    }

    // 识别成功回调，（识别身份证背面）
    if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
      Uri uri = data.getData();
      String filePath = getRealPathFromURI(uri);
      recIDCard("back", filePath);
    }

    // （拍照——识别身份证）
    if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
      // The image is read from the fixed save path given in scanCard, not from the returned
      // intent. The intent only supplies contentType, and an empty or unknown type sends nothing
      // to OCR.
      if (data != null) {
        String contentType = data.getStringExtra("contentType");
        String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
        if (!TextUtils.isEmpty(contentType)) {
          if ("IDCardFront".equals(contentType)) {
            recIDCard("front", filePath);
          } else if ("IDCardBack".equals(contentType)) {
            recIDCard("back", filePath);
          }
        }
      }
    }
  }

  /**
   * 根据图片的uri，获取图片的绝对路径
   */
  private String getRealPathFromURI(Uri contentURI) {
    String result;
    // With no cursor, the uri's own path is used. Otherwise, the DATA column of the first row
    // gives the file path, and the cursor is closed after reading.
    Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
    if (cursor == null) {
      result = contentURI.getPath();
    } else {
      cursor.moveToFirst();
      int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
      result = cursor.getString(idx);
      cursor.close();
    }
    return result;
  }

  /**
   * 保存信息
   */
  private void saveInfo() {
    // Copies the trimmed input text into the fields. It then checks name, ID presence, ID format
    // via StringUtils.isIdCard, and living place, in that order. The first failure shows one toast
    // and nothing is sent.
    name = etName.getText().toString().trim();
    // 出生日期
    birthTime = tvBorn.getText().toString().trim();
    card = etCard.getText().toString().trim();
    minority = etNation.getText().toString().trim();
    email = etEmail.getText().toString().trim();

    // 判断
    if (TextUtils.isEmpty(name)) {
      showToast("姓名不能为空");
    } else if (TextUtils.isEmpty(card)) {
      showToast("身份证号不能为空");
    } else if (!StringUtils.isIdCard(card)) {
      showToast("身份证号格式不对");
    } else if (TextUtils.isEmpty(tvLiveLocation.getText().toString().trim())) {
      showToast("现居住地不能为空");
    } else {

      // Birth date, ethnicity, email, education and work place are not checked and may be sent
      // empty. The living place is checked by its display text, not its ids. Success comes back
      // through onAddUserDetailsSuccess.
      presenter.addUserDetails(name,
          getLoginUserId(),
          birthTime, //出生日期
          card,
          minority, //少数族裔
          education,    // 最高学历
          cityIdProvince, // 现居住地
          cityIdCity,
          cityIdArea,
          cityWorkProvice,   // 期望工作地
          cityWorkCity,
          cityWorkArea,
          email);
    }
  }

  /**
   * Releases the native model from initCardScan before the superclass teardown; the view fields
   * are unbound after it.
   */
  @Override protected void onDestroy() {
    // 释放 initCardScan 中初始化的本地模型
    CameraNativeHelper.release();
    super.onDestroy();
    ButterKnife.unbind(this);
  }

  //=================================================================================
  //*************************************学历回调******************************************
  //=================================================================================

  //查询学历回调
  @Override public void onQueryTypeSuccess(List<TypeBean.ListBean> dataList) {
    // Builds a name array in the same order as dataList, so the picker's position indexes straight
    // back into dataList for the id. For example, choosing position 2 stores the id of
    // dataList.get(2) as text. A new picker is built on every query result.
    String[] eduNameList = new String[dataList.size()];

    for (int i = 0; i < dataList.size(); i++) {
      TypeBean.ListBean itemData = dataList.get(i);
      eduNameList[i] = itemData.name;
    }

    EducationPickerWindow pickerWindow = new EducationPickerWindow(mContext,
        new EducationPickerWindow.CallBack() {
          @Override public void onSelect(String eduName, int position) {
            tvEducation.setText(eduName);
            education = "" + dataList.get(position).id;
          }
        }, eduNameList);

    pickerWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  //=================================================================================
  //*******************************个人资料及简历状态修改成功回调*******************************
  //=================================================================================

  @Override public void onAddUserDetailsSuccess() {

    // Sets perfectType to 1 on the shared user and stores it back through AppData before closing,
    // so later reads of the user see the change.
    User user = AppData.getInstance().getUser();
    user.perfectType = 1;
    AppData.getInstance().setUser(user);

    finish();
  }
}
