/* Stand-in for SmartRefreshLayout 1.0.x: the layout type handed to refresh/load-more listeners. */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局（监听器的参数类型）
 */
public interface RefreshLayout {
}
