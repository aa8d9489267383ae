/* Stand-in for the RollViewPager library: click on a banner page. */
package com.zxun.rollviewpager;

/**
 * 轮播页点击监听
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
