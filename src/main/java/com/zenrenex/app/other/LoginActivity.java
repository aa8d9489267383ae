/*
 * Signs a user in with phone and password or through a third-party account, then opens the main
 * screen and logs into the customer-service chat. Password login goes to
 * LoginPresenter.queryAppLogin; third-party login first gets a uid from ShareUtils, keeps it in
 * token and calls appOtherLogin. When the presenter answers with goBind, isOther is set and later
 * steps change: a password login then binds the third-party account, and the register entry
 * carries token and type along. The phone-code screen is opened for a result, and result code 100
 * closes this screen too.
 */
package com.zenrenex.app.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.security.CryptionUtil;
import com.zenrenex.app.common.utils.NetworkUtils;
import com.zenrenex.app.common.utils.ShareUtils;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.common.utils.ToastUtil;
import com.zenrenex.app.other.callback.ILoginView;
import com.zenrenex.app.other.presenter.LoginPresenter;
import com.hyphenate.chat.ChatClient;
import com.umeng.socialize.UMShareAPI;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements ILoginView {

    @Bind(R.id.other_weibo_login)
    LinearLayout otherWeiboLogin;
    @Bind(R.id.other_qq_login)
    LinearLayout otherQqLogin;
    @Bind(R.id.other_weixin_login)
    LinearLayout otherWeixinLogin;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.etLoginName)
    EditText etLoginName;
    @Bind(R.id.etPwd)
    EditText etPwd;

    //第三方登录状态码
    private int type;
    /**
     * token holds the third-party uid; loginName and password keep the last typed values, or the
     * stored user's when onLoginSuccess replaces them, for the chat login.
     */
    private String token,loginName,password;
    private LoginPresenter presenter;
    /**
     * Request code for the phone-code login screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 0x01;
    /**
     * False until goBind; nothing in this class sets it back, so it stays true for the rest of
     * this activity instance.
     */
    private boolean isOther;

    public static void go(Context context) {
        // Type 0 is used when the caller gives none.
        go(context, 0);
    }

    public static void go(Context context, int type) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("登录");
        presenter = new LoginPresenter(mContext, this);
    }


    @OnClick({ R.id.other_qq_login, R.id.other_weibo_login, R.id.other_weixin_login,  R.id.tvLogin, R.id.tvForgetPwd,R.id.tvPhoneCode, R.id.tvRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_qq_login:
                // The login starts with the code before the field is set; the callback uses its
                // own copy of the code, while the field is what registration and accountBind read
                // later. Codes: 1 for other_weixin_login, 2 for other_qq_login, 3 for
                // other_weibo_login.
                toOhterLogin(2);
                type = 2;
                break;
            case R.id.other_weibo_login:
                toOhterLogin(3);
                type = 3;
                break;
            case R.id.other_weixin_login:
                toOhterLogin(1);
                type = 1;
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvForgetPwd:
                // Whatever is in the name box, even an empty string, is passed on to prefill the
                // reset screen.
                String phone = etLoginName.getText().toString().trim();
                ForgetPwdActivity.go(mContext, phone);
                break;
            case R.id.tvPhoneCode:
                Intent intent = new Intent(mContext, PhoneCodeLoginActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.tvRegister:
                // After a third-party authorisation that needs binding, registration receives the
                // uid as "token" and the code as a string, for example "2" after other_qq_login.
                if (isOther) {
                    Intent registerIntent = new Intent(this, RegisterActivity.class);
                    registerIntent.putExtra("token", token);
                    registerIntent.putExtra("type", "" + type);
                    startActivity(registerIntent);
                } else {
                    RegisterActivity.go(mContext);
                }
                break;
        }
    }

    private void login() {
        loginName = etLoginName.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        // Checks run in order: empty name, empty password, then phone format, so an empty name is
        // reported even when the password is empty too.
        if (TextUtils.isEmpty(loginName)) {
            showToast("请输入您的手机号");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入您的密码");
        } else if (!StringUtils.isPhoneNumber(loginName)) {
            showToast("手机号格式错误");
        } else {
            // The password goes through CryptionUtil.des3 and is sent with the device IP and the
            // Android client constant.
            presenter.queryAppLogin(loginName, CryptionUtil.des3(password), NetworkUtils.getIpAddress(mContext), Constants.CLIENT_ANDROID);
        }
    }

    @Override
    public void onLoginSuccess() {
        // In the binding case the logged-in user is linked to the third-party account with the
        // saved type and uid, and bindSuccess takes over navigation.
        if (isOther) {
            presenter.accountBind(getLoginUserId(), loginName, type + "", token);
        } else {
            MainActivity.go(mContext);
            if (AppData.getInstance().getUser() != null) {
                    // The stored user's password and phone replace the typed values only when that
                    // password is non-empty, so the chat login below may use either pair.
                    if (!StringUtils.isEmpty(AppData.getInstance().getUser().password)){
                        password = AppData.getInstance().getUser().password;
                        loginName = AppData.getInstance().getUser().telephone;
                    }
                initKefuChat();
            }
            finish();
        }
    }

    @Override
    public void goBind() {
        isOther = true;
        ToastUtil.show("授权成功，请绑定手机号");
    }

    @Override
    public void bindSuccess() {
        MainActivity.go(mContext);
        if (AppData.getInstance().getUser() != null) {
            initKefuChat();
        }
        finish();
    }

    private void initKefuChat(){

        // Chat login is skipped when either value is empty; its callbacks are empty, so success or
        // failure has no effect on this screen.
        if (!StringUtils.isEmpty(loginName) && !StringUtils.isEmpty(password)) {
            ChatClient.getInstance().login(loginName,password, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(int i, String s) {
                }
                @Override
                public void onProgress(int i, String s) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the third-party SDK receive the result of its
        // authorisation screen; it runs for every request code, before the check below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == 100) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * 第三者登录
     */
    private void toOhterLogin(final int type) {

        ShareUtils.toLoginThird(mContext,type, new ShareUtils.LoginCallBack() {
            @Override
            public void onGetData(String uid, String name, String icoUrl, String sex) {
                String sexCode;
                // Any sex value other than "女" maps to "2".
                if (sex.equals("女")) {
                    sexCode = "1";
                } else {
                    sexCode = "2";
                }
                // Kept in token so a later bind or registration can send the uid.
                token = uid;
                presenter.appOtherLogin(uid, name, icoUrl, sexCode, type + "", Constants.CLIENT_ANDROID, NetworkUtils.getIpAddress(mContext));
            }
        });
    }


}
