/*
 * Message tab listing work notices, system messages and complaints/suggestions, each with an
 * unread badge. Views are bound in onCreateView and the presenter is created in onActivityCreated.
 * Counts reload on every onResume and whenever the fragment is shown again after being hidden. A
 * logged-out user gets an empty bean instead of a request. Taps open the matching list only after
 * the login check passes.
 */
package com.zenrenex.app.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseFragment;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.utils.UnreadMsgUtils;
import com.zenrenex.app.common.widget.MsgView;
import com.zenrenex.app.message.callback.IMessageHomeView;
import com.zenrenex.app.message.model.MessageHomeBean;
import com.zenrenex.app.message.presenter.MessageHomePresenter;

/**
 * 消息首页（主页的消息标签）：工作通知、系统消息、投诉建议，各自带未读数；每次显示时重新加载
 */
public class MessageHomeFragment extends BaseFragment implements IMessageHomeView, View.OnClickListener {

    private MsgView tvWorkNum;
    private MsgView tvSystemNum;
    private MsgView tvSuggestNum;
    private MessageHomePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_message_home, container, false);
        tvWorkNum = (MsgView) findViewById(R.id.tvWorkNum);
        tvSystemNum = (MsgView) findViewById(R.id.tvSystemNum);
        tvSuggestNum = (MsgView) findViewById(R.id.tvSuggestNum);
        findViewById(R.id.rlWorkNotice).setOnClickListener(this);
        findViewById(R.id.rlSystemMsg).setOnClickListener(this);
        findViewById(R.id.rlSuggest).setOnClickListener(this);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, before onResume runs in the lifecycle, so loadData never meets a null
        // presenter on resume.
        presenter = new MessageHomePresenter(mContext, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the counts reflect messages read in the screens opened from
        // here.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so counts reload here as well.
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        if (userIsLogin()) {
            presenter.loadData(getUserId(), Constants.CLIENT_ANDROID);
        } else {
            // A new empty bean resets the badges without a network request; its counts are
            // whatever MessageHomeBean defaults to.
            onLoadDataSuccess(new MessageHomeBean());
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing unless userIsLogin(true) passes.
        if (!userIsLogin(true)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rlWorkNotice:
                WorkNoticeActivity.go(mContext);
                break;
            case R.id.rlSystemMsg:
                SystemMsgActivity.go(mContext);
                break;
            case R.id.rlSuggest:
                SuggestHomeActivity.go(mContext);
                break;
        }
    }

    @Override
    public void onLoadDataSuccess(MessageHomeBean bean) {
        // Each badge is updated through UnreadMsgUtils from its matching count in the bean.
        UnreadMsgUtils.show(tvWorkNum, bean.worokNoRead);
        UnreadMsgUtils.show(tvSystemNum, bean.sysNoRead);
        UnreadMsgUtils.show(tvSuggestNum, bean.CSNoRead);
    }
}
