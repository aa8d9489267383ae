/*
 * View callback receiving the recommendation page that MineRecommendPresenter passes on unchecked.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.RecommendBean;

public interface IMineRecommendView {
    void onLoadDataListSuccess(RecommendBean data);
}
