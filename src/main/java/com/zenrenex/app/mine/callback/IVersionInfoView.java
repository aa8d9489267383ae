/*
 * View callback receiving the VersionInfo returned by an app update query.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.VersionInfo;

public interface IVersionInfoView {
    void onQueryAppUpdateVersionSuccess(VersionInfo versionInfo);
}
