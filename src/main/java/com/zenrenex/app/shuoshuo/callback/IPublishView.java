/*
 * Notified by PublishPresenter once a publish request is accepted.
 */
package com.zenrenex.app.shuoshuo.callback;

public interface IPublishView {

    /**
     *  发布成功
     */
    void onPublishSuccess();
}
