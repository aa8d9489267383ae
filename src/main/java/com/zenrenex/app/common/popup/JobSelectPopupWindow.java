/*
 * Shows a filter popup with four rows of tags, where each row keeps one selected tag, and reports
 * the four selected indices. The two-argument constructor builds the content view and the tag
 * click handlers. refreshView must then run to store the starting indices and attach adapters
 * built from the bean's four lists. Each row's selection is a single decimal string in its
 * positionList. The adapters read it when drawing, tag clicks and reset rewrite it, and confirm
 * parses it before passing it to the listener.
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
import com.zenrenex.app.home.model.JobSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：职位筛选弹出窗口
 */
public class JobSelectPopupWindow extends BasePopWindow {


    private View mPopView;
    private OnConifrmResultListener onConifrmResultListener;
    @Bind(R.id.tagFlowLayoutYglx)
    TagFlowLayout tagFlowLayoutYglx;
    @Bind(R.id.tagFlowLayoutZwfl)
    TagFlowLayout tagFlowLayoutZwfl;
    @Bind(R.id.tagFlowLayoutNlyq)
    TagFlowLayout tagFlowLayoutNlyq;
    @Bind(R.id.tagFlowLayoutXbyq)
    TagFlowLayout tagFlowLayoutXbyq;

    /**
     * Each list holds one row's selected index as a string at position 0. Tag clicks, reset and
     * confirm all call get(0), so each list must be non-empty; refreshView fills them.
     */
    private List<String> positionList1 = new ArrayList<>();
    private List<String> positionList2 = new ArrayList<>();
    private List<String> positionList3 = new ArrayList<>();
    private List<String> positionList4 = new ArrayList<>();
    /**
     * Popup width in pixels, supplied by the caller and passed to setWidth.
     */
    private int mPopWidth;
    private JobSelectBean jobSelectBean;
    private boolean isClear;

    /**
     * Calls only the base constructor; no content view, bound layouts or listeners are set up
     * here.
     */
    public JobSelectPopupWindow(Context mcontext) {
        super(mcontext);
    }

    public JobSelectPopupWindow(Context mcontext, JobSelectBean jobSelectBean, int mPopWidth) {
        super(mcontext);
        this.mPopWidth = mPopWidth;
        this.jobSelectBean = jobSelectBean;
        // initView binds the layout fields, so it must run before addListener, which uses them.
        initView();
        addListener();
    }

    private void initView() {
        setPopWindow();
        // Undoes the 0.7f dimming applied in showAsDropDown once the popup closes.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void addListener() {
        // All four rows follow the same pattern: clear the old tag, select the clicked one, then
        // replace the stored index. Example: the list holds "2" and tag 5 is clicked, so child 2
        // is deselected, child 5 is selected and the list becomes ["5"]. Clicking the already
        // selected tag deselects and reselects it, so it stays selected.
        tagFlowLayoutYglx.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = positionList1.get(0);
                int p = Integer.parseInt(s);
                tagFlowLayoutYglx.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutYglx.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                // remove(Object) removes by string equality, emptying the one-item list before the
                // new index is appended.
                positionList1.remove(s);
                positionList1.add(position + "");
                return true;
            }
        });
        tagFlowLayoutZwfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = positionList2.get(0);
                int p = Integer.parseInt(s);
                tagFlowLayoutZwfl.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutZwfl.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList2.remove(s);
                positionList2.add(position + "");
                return true;
            }
        });
        tagFlowLayoutNlyq.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = positionList3.get(0);
                int p = Integer.parseInt(s);
                tagFlowLayoutNlyq.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutNlyq.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList3.remove(s);
                positionList3.add(position + "");
                return true;
            }
        });
        tagFlowLayoutXbyq.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = positionList4.get(0);
                int p = Integer.parseInt(s);
                tagFlowLayoutXbyq.getChildAt(p).findViewById(R.id.tvTagName).setSelected(false);
                tagFlowLayoutXbyq.getChildAt(position).findViewById(R.id.tvTagName).setSelected(true);
                positionList4.remove(s);
                positionList4.add(position + "");
                return true;
            }
        });
    }

    private void setPopWindow() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_job_select, null);
        ButterKnife.bind(this, mPopView);
        this.setContentView(mPopView);
        this.setWidth(mPopWidth);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 0x000000 has alpha zero, so the background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // update applies the size and touch settings if the window is already showing.
        this.update();
    }

    @OnClick({R.id.tvConfirm, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                int position1 = Integer.parseInt(positionList1.get(0));
                int position2 = Integer.parseInt(positionList2.get(0));
                int position3 = Integer.parseInt(positionList3.get(0));
                int position4 = Integer.parseInt(positionList4.get(0));
                if (null != onConifrmResultListener) {
                    onConifrmResultListener.onConifrm(position1, position2, position3, position4);
                }
                dismiss();
                break;
            case R.id.tvReset:
                // Reset selects the first tag of every row without closing the popup.
                // notifyDataChanged makes each adapter redraw, and getView then compares against
                // the new "0".
                positionList1.clear();
                positionList2.clear();
                positionList3.clear();
                positionList4.clear();
                positionList1.add("0");
                positionList2.add("0");
                positionList3.add("0");
                positionList4.add("0");
                tagFlowLayoutYglx.getAdapter().notifyDataChanged();
                tagFlowLayoutZwfl.getAdapter().notifyDataChanged();
                tagFlowLayoutNlyq.getAdapter().notifyDataChanged();
                tagFlowLayoutXbyq.getAdapter().notifyDataChanged();
                break;
        }
    }

    public interface OnConifrmResultListener {
        void onConifrm(int position1, int position2, int position3, int position4);
    }

    /**
     * Replaces any previous listener; with null, confirm only dismisses.
     */
    public void setConifrmResultListener(OnConifrmResultListener onConifrmResultListener) {
        this.onConifrmResultListener = onConifrmResultListener;
    }

    /**
     * The indices are stored before the adapters are set, because each getView parses its list's
     * entry to decide which tag is selected. Example: refreshView(1, 0, 2, 0) selects the second
     * tag in the first row, the third tag in the third row and the first tag in the other two.
     */
    public void refreshView(int position1, int position2, int position3, int position4) {
        positionList1.clear();
        positionList2.clear();
        positionList3.clear();
        positionList4.clear();
        positionList1.add(position1 + "");
        positionList2.add(position2 + "");
        positionList3.add(position3 + "");
        positionList4.add(position4 + "");
        // Each call builds a new adapter that draws every bean item by name, inflating a fresh tag
        // view each time.
        tagFlowLayoutYglx.setAdapter(new TagAdapter<JobSelectBean.List1Bean>(jobSelectBean.list1) {
            @Override
            public View getView(FlowLayout parent, int position, JobSelectBean.List1Bean list1Bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(list1Bean.name);
                // The comparison happens at draw time, so later changes to positionList1 show only
                // after the adapter redraws, as reset triggers.
                if (position == Integer.parseInt(positionList1.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
        tagFlowLayoutZwfl.setAdapter(new TagAdapter<JobSelectBean.List2Bean>(jobSelectBean.list2) {
            @Override
            public View getView(FlowLayout parent, int position, JobSelectBean.List2Bean list2Bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(list2Bean.name);
                if (position == Integer.parseInt(positionList2.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
        tagFlowLayoutNlyq.setAdapter(new TagAdapter<JobSelectBean.List3Bean>(jobSelectBean.list3) {
            @Override
            public View getView(FlowLayout parent, int position, JobSelectBean.List3Bean list3Bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(list3Bean.name);
                if (position == Integer.parseInt(positionList3.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
        tagFlowLayoutXbyq.setAdapter(new TagAdapter<JobSelectBean.List4Bean>(jobSelectBean.list4) {
            @Override
            public View getView(FlowLayout parent, int position, JobSelectBean.List4Bean list4Bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select_tag, null);
                TextView tvTagName = (TextView) view.findViewById(R.id.tvTagName);
                tvTagName.setText(list4Bean.name);
                if (position == Integer.parseInt(positionList4.get(0))) {
                    tvTagName.setSelected(true);
                } else {
                    tvTagName.setSelected(false);
                }
                return view;
            }
        });
    }
}
