/* Stand-in for SmartRefreshLayout 1.0.x: refresh and load-more listener in one. */
package com.scwang.smartrefresh.layout.listener;

/**
 * 刷新 + 加载监听
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
