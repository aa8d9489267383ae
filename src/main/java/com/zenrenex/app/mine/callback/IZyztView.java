/*
 * View callback receiving a list of ZyztBean records after loading.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.ZyztBean;

import java.util.List;

public interface IZyztView {
    void onLoadDataListSuccess(List<ZyztBean> list);
}
