/*
 * Callback a view implements to hear that startup data has loaded.
 */
package com.zenrenex.app.other.callback;

public interface IStartView {

    /**
     * Description 数据加载成功后
     */
    void onLoadDataSuccess();
}
