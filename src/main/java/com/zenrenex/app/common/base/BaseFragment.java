/*
 * Fragment counterpart of BaseActivity, with toast and navigation helpers, view lookup in
 * fragmentView, child-fragment switching, and login helpers backed by AppData. Subclasses must
 * assign fragmentView for findViewById to work. mContext is available only after
 * onActivityCreated. onResume tracks login changes with the same -1/0/1 state and calls
 * reloginToRefreshData when the user has logged in since the last resume.
 */
package com.zenrenex.app.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.other.LoginActivity;

/**
 * 基类Fragment
 */
public class BaseFragment extends Fragment {

	/**
	 * Subclasses assign this to their inflated root. Until then, findViewById returns null.
	 */
	protected View fragmentView;
	public Activity mContext;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// showToast and startTo build on this context, so they need onActivityCreated to have run
		// first.
		mContext = getActivity();
	}

	/**
	 * 显示信息
	 */
	public void showToast(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 界面跳转
	 */
	public void startTo(Class c) {
		startActivity(new Intent(mContext, c));
	}

	/**
	 * 绑定ID
	 */
	protected View findViewById(int Id) {

		View view = null;
		try {
			// Any exception, including an unset fragmentView, is caught and leads to a null
			// return.
			view = fragmentView.findViewById(Id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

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
		if (fragment == null || fragment.isAdded() && !fragment.isHidden()) {
			return;
		}
		// Uses the child manager, so the fragments switched here are nested inside this fragment's
		// own layout.
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transation = fragmentManager.beginTransaction();
		// 如果当前fragment存在,就让它隐藏
		if (currentFragment != null && currentFragment.isAdded()) {
			transation.hide(currentFragment);
		}
		if (!fragment.isAdded()) {// 第一次添加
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
		if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
			return;
		}
		// Hides the fragment through the child manager, matching showFragment.
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transation = fragmentManager.beginTransaction();
		transation.hide(fragment);
		transation.commit();
	}
	
	public String getUserId(){
		return AppData.getInstance().getUserId();
	}

	public boolean userIsLogin() {
		return userIsLogin(false);
	}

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
		User user = AppData.getInstance().getUser();
		if (user != null) {
			AppData.getInstance().logoutClearData();
			// Unlike BaseActivity.logOut, this opens LoginActivity without clearing the task or
			// logging out of chat.
			state=0;
			startTo(LoginActivity.class);
		}
	}

	private int state = -1;

	@Override
	public void onResume() {
		super.onResume();
		// Same state machine as BaseActivity: the first resume only records the baseline, and a
		// 0-to-logged-in change calls the hook.
		boolean nowUserIsLogin = userIsLogin();
		if (state == -1) {
			state = nowUserIsLogin ? 1 : 0;
		} else {
			if (state == 0) {
				// 原来没登录,现在登录了
				if (nowUserIsLogin) {
					reloginToRefreshData();
				}
			} else if (state == 1) {
				// 原来登录了,现在没登录了
				if (!nowUserIsLogin) {

				}
			}
			state = nowUserIsLogin ? 1 : 0;
		}
	}
	
	
	/**
	 * 重新登录,刷新界面数据
	 */
	public void reloginToRefreshData() {

	}

}
