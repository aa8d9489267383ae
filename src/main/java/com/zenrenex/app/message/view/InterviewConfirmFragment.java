/*
 * Empty fragment that inherits all of its behaviour from BaseFragment.
 */
package com.zenrenex.app.message.view;

import com.zenrenex.app.common.base.BaseFragment;

public class InterviewConfirmFragment extends BaseFragment {
}
