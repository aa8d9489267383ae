/*
 * View callback for profile editing: the loaded user info and a save confirmation.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.UserInfo;

public interface IProfileEditView {
    void onQueryPersonalInfoSuccess(UserInfo userInfo);

    void onSaveInfoSuccess();
}
