/*
 * Pops up a wheel of the given names with cancel and confirm buttons. Both buttons close the
 * window, and confirm then reports the wheel's current item, by name and index, to the callback.
 * The same names array backs the wheel adapter and the lookup, so the reported name matches what
 * the wheel showed.
 */
package com.zenrenex.app.common.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.wheel.WheelView;
import com.zenrenex.app.common.wheel.adapter.ArrayWheelAdapter;

/**
 * 学历选择：一个滚轮列出学历名称，确定后回调选中的名称和位置
 */
public class EducationPickerWindow extends BasePopWindow implements View.OnClickListener {

    public interface CallBack {
        void onSelect(String eduName, int position);
    }

    private final CallBack callBack;
    private final String[] names;
    private final WheelView wheelView;

    public EducationPickerWindow(Context context, CallBack callBack, String[] names) {
        super(context);
        this.callBack = callBack;
        this.names = names;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key events, letting Back close it.
        setFocusable(true);
        setAnimationStyle(R.style.PopMenuAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_education, null);
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(context, names));
        wheelView.setVisibleItems(5);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int position = wheelView.getCurrentItem();
        // Reports only indexes inside names, and nothing when there is no callback.
        if (v.getId() == R.id.confirm && callBack != null && position < names.length) {
            callBack.onSelect(names[position], position);
        }
    }
}
