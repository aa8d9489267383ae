/*
 * Builds a sort popup with two fixed salary-order tags: high to low at index 0 and low to high at
 * index 1. Tapping a tag moves the selection, reports its index to the listener and closes the
 * window at once, so there is no confirm step. The selected index is kept as the only element of a
 * string list, which the adapter seeds with 0.
 */
package com.zenrenex.app.common.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.flowlayout.FlowLayout;
import com.zenrenex.app.common.flowlayout.TagAdapter;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 薪资排序pop
 */

public class SalarySortPopupWindow extends BasePopWindow {
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    private View mPopView;
    private OnConifrmResultListener onConifrmResultListener;
    /**
     * Holds one decimal string, the selected tag index, once getView has built tag 0; it is empty
     * before that.
     */
    private List<String> positionList = new ArrayList<>();


    /**
     * Inflates and binds, installs the adapter, then attaches listeners. initView must run before
     * addListener because addListener uses the bound tagFlowLayout.
     */
    public SalarySortPopupWindow(Context  mContext) {
        super(mContext);
        initView();
        addListener();
    }

    private void initView() {
        setPopWindow();
        List<String> list = new ArrayList<>();
        list.add("薪资从高到低");
        list.add("薪资从低到高");
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String compareBean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(compareBean);
                // The empty check makes this run once. The first build of tag 0 marks it selected
                // and records "0"; later builds set no selected state, and only clicks move it.
                if (positionList.size() == 0 && position == 0) {
                    tvTagName.setSelected(true);
                    positionList.add(position + "");
                }
                return view;
            }
        });
    }

    private void addListener() {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Example: with "0" stored, a tap on position 1 deselects child 0, selects child
                // 1, stores "1" and calls onConifrm(1) before closing.
                String s = positionList.get(0);
                int p = Integer.parseInt(s);
                tagFlowLayout.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayout.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList.remove(s);
                positionList.add("" + position);
                if (onConifrmResultListener != null) {
                    onConifrmResultListener.onConifrm(position);
                }
                dismiss();
                return true;
            }
        });
        // On every dismissal, including the one after a tag click, backgroundAlpha is set back to
        // 1.0.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕背景透明度
                backgroundAlpha(1.0f);
            }
        });
    }

    private void setPopWindow() {
        mPopView = LayoutInflater.from(this.mContext).inflate(R.layout.pop_salary_sort, null);
        ButterKnife.bind(this, mPopView);
        //设置该PopWindow的View
        this.setContentView(mPopView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        update();
    }

    /**
     * Replaces any earlier listener; with none set, a tag click still updates the selection and
     * closes the popup.
     */
    public void setConifrmResultListener(OnConifrmResultListener onConifrmResultListener) {
        this.onConifrmResultListener = onConifrmResultListener;
    }

    public interface OnConifrmResultListener {
        void onConifrm(int position);
    }
}
