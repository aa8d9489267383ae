/*
 * Base activity that screens extend for shared title-bar wiring, fragment switching, a stored
 * search history, and login-state helpers. It registers itself with the application object in
 * onCreate and removes itself in onDestroy. setContentView hooks the back icon once the layout is
 * inflated. Login checks go through the AppData singleton. onResume compares the current login
 * state with the state at the previous resume and calls the reloginToRefreshData hook when the
 * user has logged in since then.
 */
package com.zenrenex.app.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrenex.app.R;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.popup.ChooseAreaPopWindow;
import com.zenrenex.app.common.utils.Preferences;
import com.zenrenex.app.other.LoginActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.app.other.MyApplication;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Activity
 */
public class BaseActivity extends AppCompatActivity {

	/**
	 * Set in onCreate. showAddressPopWindow and logOut use it, so they need onCreate to have run
	 * first.
	 */
	public Activity mContext;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Paired with the removal in onDestroy, so the application only tracks activities that are
		// still alive.
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Wired after super.setContentView because findViewById finds nothing before the layout is
		// inflated. A layout without ivBack is skipped by the null check.
		addListener();
	}

	private void addListener() {
		// 返回按钮
		ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
		if (ivBack != null) {
			ivBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题文字
	 */
	public void setTitle(String title) {
		// This is a String overload of Activity.setTitle(CharSequence). A String argument resolves
		// here and writes into tvTitle, not the window title.
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}

	/**
	 * 设置右侧标题
	 * 
	 * @param rightTitle
	 *            标题文字
	 */
	public void setRightTitle(String rightTitle) {
		TextView tvRight = (TextView) findViewById(R.id.tvRight);
		if (tvRight != null) {
			tvRight.setText(rightTitle);
		}
	}

	/**
	 * 设置图片
	 * 
	 * @param resId
	 *            图片ID
	 */
	public void setRightImgRes(int resId) {
		ImageView ivRight = (ImageView) findViewById(R.id.ivRight);
		if (ivRight != null) {
			ivRight.setImageResource(resId);
		}
	}

	/**
	 * 显示信息
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 界面跳转
	 */
	public void startTo(Class c) {
		startActivity(new Intent(this, c));
	}


	/**
	 * -1 means not yet resumed, 0 means logged out at the last resume, and 1 means logged in at
	 * the last resume.
	 */
	private int state = -1;

	@Override
	protected void onResume() {
		super.onResume();
		boolean nowUserIsLogin = userIsLogin();
		// On the first resume only the baseline is recorded, so the hook never fires on a fresh
		// start.
		if (state == -1) {
			state = nowUserIsLogin ? 1 : 0;
		} else {
			if (state == 0) {
				// 原来没登录,现在登录了
				if (nowUserIsLogin) {
					// Example: the screen resumes logged out (state 0), LoginActivity signs the
					// user in, and coming back resumes with a user present. The hook runs and
					// state becomes 1.
					reloginToRefreshData();
				}
			} else if (state == 1) {
				// 原来登录了,现在没登录了
				if (!nowUserIsLogin) {

				}
			}
			// Updated on every later resume, so one login change fires the hook only once.
			state = nowUserIsLogin ? 1 : 0;
		}
	}

	/**
	 * 重新登录,刷新界面数据
	 */
	public void reloginToRefreshData() {

	}

	/**
	 * Tracks only fragments passed to showFragment. hideFragment does not clear it.
	 */
	private Fragment currentFragment = null;// 当前正在显示的Fragment

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	/**
	 * 显示Fragment,第一次显示Fragment,会进行初始化
	 * 
	 * @param frameLayoutId
	 *            承载Fragment的布局
	 * @param fragment
	 *            Fragment
	 */
	public void showFragment(int frameLayoutId, Fragment fragment) {
		// && binds tighter than ||, so this returns for null or for a fragment that is already
		// added and visible.
		if (fragment == null || fragment.isAdded() && !fragment.isHidden()) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transation = fragmentManager.beginTransaction();
		// 如果当前fragment存在,就让它隐藏
		if (currentFragment != null && currentFragment.isAdded()) {
			// The old fragment is hidden in the same transaction that shows the new one, so the
			// swap commits as one step.
			transation.hide(currentFragment);
		}
		if (!fragment.isAdded()) {// 第一次添加
			// frameLayoutId is used only on the first add. Later shows reuse the container the
			// fragment was added to.
			transation.add(frameLayoutId, fragment);
			transation.commit();
		} else {// 不是第一次显示
			transation.show(fragment);
			transation.commit();
		}
		currentFragment = fragment; // 把当前显示的赋值给currentFragment
	}

	/**
	 * 隐藏指定Fragment
	 */
	public void hideFragment(Fragment fragment) {

		// A no-op for null, for a fragment that was never added, and for one already hidden.
		if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transation = fragmentManager.beginTransaction();
		transation.hide(fragment);
		transation.commit();
	}

	/**
	 * 保存搜索记录
	 * 
	 * @param searchKey
	 *            搜索关键字
	 */
	public void saveHistorySearch(String searchKey) {
		// Null or empty keys are ignored.
		if (!TextUtils.isEmpty(searchKey)) {
			List<String> history = getHistory();
			// Removes every earlier copy of the key. i-- revisits the index that the next element
			// shifted into.
			for (int i = 0; i < history.size(); i++) {
				if (history.get(i).equals(searchKey)) {
					history.remove(i);
					i--;
				}
			}
			// Newest first. Example: stored "a,,b", save "b" gives [a], then [b, a], stored as
			// "b,,a". The list has no size limit.
			history.add(0, searchKey);
			StringBuffer sb = new StringBuffer();
			for (String key : history) {
				if (sb.length() == 0) {
					sb.append(key);
				} else {
					sb.append(",,").append(key);
				}
			}
			Preferences.putString("search_history", sb.toString());
		}
	}

	/**
	 * 获取搜索历史
	 * 
	 * @return 历史列表
	 */
	public List<String> getHistory() {
		List<String> list = new ArrayList<>();
		String data = Preferences.getString("search_history");
		if (!TextUtils.isEmpty(data)) {
			// String.split drops trailing empty strings, and an empty value yields an empty list.
			String[] array = data.split(",,");
			for (int i = 0; i < array.length; i++) {
				list.add(array[i]);
			}
		}
		return list;
	}

	/**
	 * 展示省市县信息
	 */
	public void showAddressPopWindow(String province, String city,
			String area, ChooseAreaPopWindow.IOnConfirm listener) {
		ChooseAreaPopWindow pop = new ChooseAreaPopWindow(mContext, listener);
		pop.setCurrentData(province, city,area);
		pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
	
	public String getLoginUserId() {
		return AppData.getInstance().getUserId();
	}

	public boolean userIsLogin() {
		return userIsLogin(false);
	}

	/**
	 * When startToLogin is true and no user exists, this opens LoginActivity but still returns
	 * false, so callers must stop on their own.
	 */
	public boolean userIsLogin(boolean startToLogin) {
		boolean isLogin;
		User user = AppData.getInstance().getUser();
		if (user == null) {
			if (startToLogin) {
				startTo(LoginActivity.class);
			}
			isLogin = false;
		} else {
			isLogin = true;
		}
		return isLogin;
	}
	
	public String getHeadUrl(){
		return AppData.getInstance().getHeadUrl();
	}

	public void logOut() {
		// Does nothing when no user is present.
		User user = AppData.getInstance().getUser();
		if (user != null) {
			// Local user data is cleared before the chat logout, and the chat result is not
			// awaited.
			AppData.getInstance().logoutClearData();
			ChatClient.getInstance().logout(true, new Callback() {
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
			// Marks the state as logged out, so a later resume with a user triggers
			// reloginToRefreshData.
			state=0;
			Intent intent=new Intent(mContext,MainActivity.class);
			// CLEAR_TASK with NEW_TASK removes every activity in the task and makes MainActivity
			// the new root. It is also passed the extra flag=1.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("flag",1);
			mContext.startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().removeAcitity(this);
	}

	public void exitSystem() {
		// Delegates the whole app exit to the application object.
		MyApplication.getInstance().exitSystem();
	}

}
