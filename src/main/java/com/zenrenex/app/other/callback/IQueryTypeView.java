/*
 * Callback that receives the list of user types once the query succeeds.
 */
package com.zenrenex.app.other.callback;

import com.zenrenex.app.other.model.TypeBean;

import java.util.List;

public interface IQueryTypeView {

    /**
     * Description 查询用户类型成功后
     */
    void onQueryTypeSuccess(List<TypeBean.ListBean> dataList);
}
