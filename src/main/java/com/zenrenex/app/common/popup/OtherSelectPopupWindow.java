/*
 * Builds a filter popup with four single-choice tag groups, each drawn from one list in an
 * OtherSelectBean. The chosen index of each group is kept as the only element of a string list.
 * refreshView fills those lists and creates the adapters, a tag click moves the selection within
 * its group, reset puts every group back to index 0, and confirm hands the four indices to the
 * listener and closes. refreshView must run before any tag click, reset or confirm, since all of
 * them read element 0 of the lists or use the adapters it installs.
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
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.flowlayout.FlowLayout;
import com.zenrenex.app.common.flowlayout.TagAdapter;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;
import com.zenrenex.app.home.model.OtherSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选pop
 */

public class OtherSelectPopupWindow extends BasePopWindow {
    /**
     * The four group views are filled in by the view binder during ButterKnife.bind in
     * setPopWindow, so they stay null unless the three-argument constructor has run.
     */
    @Bind(R.id.tagFlowLayoutGznx)
    TagFlowLayout tagFlowLayoutGznx;
    @Bind(R.id.tagFlowLayoutFbrq)
    TagFlowLayout tagFlowLayoutFbrq;
    @Bind(R.id.tagFlowLayoutXlyq)
    TagFlowLayout tagFlowLayoutXlyq;
    @Bind(R.id.tagFlowLayoutGsgm)
    TagFlowLayout tagFlowLayoutGsgm;
    private View mPopView;
    /**
     * Width given to the window in setPopWindow; the constructor assigns it before initView so the
     * value is in place when setWidth reads it.
     */
    private int mPopWidth;
    private OnConifrmResultListener onConifrmResultListener;
    /**
     * Each list holds one decimal string, the selected tag index for its group (1 for
     * tagFlowLayoutGznx through 4 for tagFlowLayoutGsgm). A list is empty until refreshView or
     * reset adds that string.
     */
    private List<String> positionList1 = new ArrayList<>();
    private List<String> positionList2 = new ArrayList<>();
    private List<String> positionList3 = new ArrayList<>();
    private List<String> positionList4 = new ArrayList<>();
    private OtherSelectBean otherSelectBean;

    /**
     * Only calls the base constructor: no layout is inflated, no views are bound and no listeners
     * are set.
     */
    public OtherSelectPopupWindow(Context mContext) {
        super(mContext);

    }

    public OtherSelectPopupWindow(Context context, OtherSelectBean otherSelectBean, int mPopWidth) {
        super(context);
        // otherSelectBean is stored here and read later by refreshView when it builds the
        // adapters.
        this.mPopWidth = mPopWidth;
        this.otherSelectBean = otherSelectBean;
        initView();
        addListener();
    }

    private void initView() {
        setPopWindow();
        // Undoes the 0.7 dimming from showAsDropDown whenever the window closes, whatever closed it.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕背景透明度
                backgroundAlpha(1.0f);
            }
        });
    }

    private void addListener() {
        // Each group's click handler deselects the tag at the stored index, selects the clicked
        // one and stores the new index. Example: with "2" stored, a tap on position 0 deselects
        // child 2, selects child 0 and leaves the list as ["0"]. Tapping the tag that is already
        // selected deselects and reselects it, so it stays selected.
        tagFlowLayoutGznx.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s;
                int p;
                s=positionList1.get(0);
                p = Integer.parseInt(s);
                tagFlowLayoutGznx.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutGznx.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                // s is a String, so this is List.remove(Object) and drops that element rather than
                // an index; the list goes empty and then holds only the new position.
                positionList1.remove(s);
                positionList1.add("" + position);
                return true;
            }
        });
        // Same steps as the first group, using positionList2 and tagFlowLayoutFbrq.
        tagFlowLayoutFbrq.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s;
                int p;
                s=positionList2.get(0);
                p = Integer.parseInt(s);
                tagFlowLayoutFbrq.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutFbrq.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList2.remove(s);
                positionList2.add("" + position);
                return true;
            }
        });
        tagFlowLayoutXlyq.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s;
                int p;
                s=positionList3.get(0);
                p = Integer.parseInt(s);
                tagFlowLayoutXlyq.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutXlyq.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList3.remove(s);
                positionList3.add("" + position);
                return true;
            }
        });
        tagFlowLayoutGsgm.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s;
                int p;
                s=positionList4.get(0);
                p = Integer.parseInt(s);
                tagFlowLayoutGsgm.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutGsgm.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList4.remove(s);
                positionList4.add("" + position);
                return true;
            }
        });
    }

    private void setPopWindow() {
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // comes from setWidth and setHeight below.
        mPopView = LayoutInflater.from(this.mContext).inflate(R.layout.pop_other_select, null);
        // Binding must come before addListener and refreshView, which use the tag flow layout
        // fields it fills.
        ButterKnife.bind(this, mPopView);
        //设置该PopWindow的View
        this.setContentView(mPopView);
        //设置弹出窗体的宽
        this.setWidth(mPopWidth);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent ColorDrawable gives the window a background without drawing anything
        // behind the layout.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // update applies the changed settings only if the window is already showing.
        update();
    }

    @OnClick({R.id.tvConfirm, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // Confirm parses each group's stored index. For example, lists ["1"], ["0"],
                // ["3"], ["0"] give onConifrm(1, 0, 3, 0). It then closes the popup whether or not
                // a listener is set, which fires the dismiss listener set in initView.
                int position1 = Integer.parseInt(positionList1.get(0));
                int position2 = Integer.parseInt(positionList2.get(0));
                int position3 = Integer.parseInt(positionList3.get(0));
                int position4 = Integer.parseInt(positionList4.get(0));
                if (onConifrmResultListener != null) {
                    onConifrmResultListener.onConifrm(position1, position2, position3,position4);
                }
                dismiss();
                break;
            case R.id.tvReset:
                // Reset stores index 0 for every group and asks each adapter to refresh, so
                // rebuilt tags mark the first tag of each group as selected. It neither notifies
                // the listener nor closes the popup.
                this.positionList1.clear();
                this.positionList2.clear();
                this.positionList3.clear();
                this.positionList4.clear();
                positionList1.add("" + 0);
                positionList2.add("" + 0);
                positionList3.add("" + 0);
                positionList4.add("" + 0);
                tagFlowLayoutGznx.getAdapter().notifyDataChanged();
                tagFlowLayoutFbrq.getAdapter().notifyDataChanged();
                tagFlowLayoutXlyq.getAdapter().notifyDataChanged();
                tagFlowLayoutGsgm.getAdapter().notifyDataChanged();
                break;
        }
    }

    /**
     * Replaces any earlier listener; with null, confirm only closes the popup.
     */
    public void setConifrmResultListener(OnConifrmResultListener onConifrmResultListener) {
        this.onConifrmResultListener = onConifrmResultListener;
    }

    /**
     * Receives the selected index of each group in the order Gznx, Fbrq, Xlyq, Gsgm.
     */
    public interface OnConifrmResultListener {
        void onConifrm(int position1, int position2, int position3, int position4);
    }

    /**
     * Sets the four selected indices and installs a fresh adapter on each group from the matching
     * list in otherSelectBean, so the groups show those tags as selected. The indices are stored
     * before the adapters are set because each getView reads them.
     */
    public void refreshView(int position1, int position2, int position3, int position4) {
        this.positionList1.clear();
        this.positionList2.clear();
        this.positionList3.clear();
        this.positionList4.clear();
        positionList1.add("" + position1);
        positionList2.add("" + position2);
        positionList3.add("" + position3);
        positionList4.add("" + position4);
        tagFlowLayoutGznx.setAdapter(new TagAdapter<OtherSelectBean.List1Bean>(otherSelectBean.list1) {
            @Override
            public View getView(FlowLayout parent, int position, OtherSelectBean.List1Bean typeBean) {
                // Each tag gets a newly inflated item view whose text is the bean's name. It is
                // selected only when its position equals the stored index, so index 1 selects the
                // second tag and an index outside the list selects none.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(typeBean.name);
                if (position == Integer.parseInt(OtherSelectPopupWindow.this.positionList1.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
        // Same adapter as the first group, over list2 and reading positionList2.
        tagFlowLayoutFbrq.setAdapter(new TagAdapter<OtherSelectBean.List2Bean>(otherSelectBean.list2) {
            @Override
            public View getView(FlowLayout parent, int position, OtherSelectBean.List2Bean typeBean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(typeBean.name);
                if (position == Integer.parseInt(OtherSelectPopupWindow.this.positionList2.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
        // Same adapter over list3, reading positionList3.
        tagFlowLayoutXlyq.setAdapter(new TagAdapter<OtherSelectBean.List3Bean>(otherSelectBean.list3) {
            @Override
            public View getView(FlowLayout parent, int position, OtherSelectBean.List3Bean typeBean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(typeBean.name);
                if (position == Integer.parseInt(OtherSelectPopupWindow.this.positionList3.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
        // Same adapter over list4, reading positionList4.
        tagFlowLayoutGsgm.setAdapter(new TagAdapter<OtherSelectBean.List4Bean>(otherSelectBean.list4) {
            @Override
            public View getView(FlowLayout parent, int position, OtherSelectBean.List4Bean typeBean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(typeBean.name);
                if (position == Integer.parseInt(OtherSelectPopupWindow.this.positionList4.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
    }
}
