/*
 * An activity that extends BaseActivity; its only override, onCreate, passes the saved state
 * straight to the parent's onCreate.
 */
package com.zenrenex.app.common.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenrenex.app.common.base.BaseActivity;

public class PayBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
