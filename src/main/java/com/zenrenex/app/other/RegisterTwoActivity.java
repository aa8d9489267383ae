/*
 * Runs the second registration step. It takes password, phone, token and type from the first
 * step's intent, lets the user pick an avatar through the camera popup from BaseCameraActivity,
 * and collects a nickname and gender. A picked image is uploaded, and the first returned URL
 * becomes headUrl and is shown in ivHead. Submitting sends everything to RegisterTwoPresenter,
 * with the password passed through CryptionUtil.des3. The register-success callback closes this
 * screen and opens LoginActivity.
 */
package com.zenrenex.app.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseCameraActivity;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.filter.EmojiFilter;
import com.zenrenex.app.common.security.CryptionUtil;
import com.zenrenex.app.common.upload.ImgUpload;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.NetworkUtils;
import com.zenrenex.app.other.callback.IRegisterTwoView;
import com.zenrenex.app.other.presenter.RegisterTwoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterTwoActivity extends BaseCameraActivity implements IRegisterTwoView {


    @Bind(R.id.rlHead)
    RelativeLayout rlHead;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.etNick)
    EditText etNick;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.rbMale)
    RadioButton rbMale;
    @Bind(R.id.rbFeMale)
    RadioButton rbFeMale;

    /**
     * Stays empty until an upload succeeds, so registration can go ahead without an avatar.
     */
    private String headUrl = "";
    private String password = "";
    private String telephone;

    private RegisterTwoPresenter presenter;
    private String token;
    private String type;

    /**
     * The extra keys written here must match those read in initView.
     */
    public static void go(Context context, String pwd, String phone, String token, String type) {
        Intent intent = new Intent(context, RegisterTwoActivity.class);
        intent.putExtra("password", pwd);
        intent.putExtra("telephone", phone);
        intent.putExtra("token", token);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("完善资料");

        EmojiFilter emojiFilter = new EmojiFilter(mContext);

        // setFilters replaces any filters the field had, leaving only the emoji filter.
        etNick.setFilters(new InputFilter[]{emojiFilter});

        password = getIntent().getStringExtra("password");
        telephone = getIntent().getStringExtra("telephone");
        token = getIntent().getStringExtra("token");
        type = getIntent().getStringExtra("type");

        presenter = new RegisterTwoPresenter(mContext, this);
    }

    @OnClick({R.id.rlHead, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHead:

                showCameraPopwindow(mContext.getWindow().getDecorView(), true);

                break;
            case R.id.tvLogin:

                doReg();

                break;
        }
    }

    private void doReg() {
        String nick = etNick.getText().toString().trim();

        // 男选中为 2，否则为 1
        int sex = 1;
        if (rbMale.isChecked()) {
            sex = 2;
        }

        // The nickname is the only field checked here; gender always has a value, 1 or 2.
        if (TextUtils.isEmpty(nick)) {
            showToast("昵称不能为空");
            return;
        }

        // sex goes as a string, e.g. "2" when male is checked. The device IP address and a client
        // constant go with it, and only the password is transformed, by des3, before sending.
        presenter.userRegister(sex + "", NetworkUtils.getIpAddress(mContext), Constants.CLIENT_ANDROID, headUrl, nick,
                telephone, token, type, CryptionUtil.des3(password));
    }

    @Override
    public void onPhotoPickComplete(String imgaeFile) {
        // super runs first, so the base class handles the pick before the upload starts.
        super.onPhotoPickComplete(imgaeFile);

        // An empty path and a missing file both end in the same failure toast.
        if (!TextUtils.isEmpty(imgaeFile)) {
            File file = new File(imgaeFile);
            if (!file.exists()) {
                showToast("图片获取失败");
                return;
            }

            // The upload takes a list, so the single path is wrapped in one.
            List<String> list = new ArrayList<>();
            list.add(imgaeFile);

            uploadImg(list, new ImgUpload.UpLoadImageListener() {
                @Override
                public void UpLoadSuccess(ArrayList<String> netimageurls, ArrayList<String> netimagenames) {
                    // Only the first URL is used. A null or empty result leaves headUrl and the
                    // shown image as they were.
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
        } else {
            showToast("图片获取失败");
        }
    }

    @Override
    public void onRegisterSuccess() {
        // This step closes before the login screen opens.
        finish();
        //注册成功。跳转登录
        LoginActivity.go(mContext, 1);
    }
}
