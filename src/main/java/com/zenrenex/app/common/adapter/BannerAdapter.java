/*
 * Shows a list of BannerData as pager pages, one center-cropped ImageView per item, sized to fill
 * the page. Each page's ImageView is also its key, so instantiateItem, destroyItem and
 * isViewFromObject all work on that one view. setDatas swaps the list and notifies the pager, and
 * getItemPosition reports every page as gone, so all pages are rebuilt from the new list.
 */
package com.zenrenex.app.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrenex.app.common.model.BannerData;
import com.zenrenex.app.common.utils.ImageManager;
import com.zxun.rollviewpager.RollPagerView;

import java.util.List;

/**
 * 轮播图适配器：每页一张图片
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;
    private List<BannerData> datas;

    /**
     * @param rollPagerView 显示本适配器的轮播控件
     */
    public BannerAdapter(Context context, List<BannerData> datas, RollPagerView rollPagerView) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<BannerData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public BannerData getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call builds a new view; nothing is reused after destroyItem removes it.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageManager.Load(getItem(position).image, imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 数据变化后各页都重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
