/*
 * Shows the home search screen with past search terms as tappable tags. History is stored in
 * Preferences under "search_history" as one string joined with ",,", newest first. Submitting from
 * the keyboard or tapping a tag saves that term, moving it to the front, and opens
 * HomeSearchResultActivity. The delete icon asks for confirmation before removing the stored key
 * and clearing the tags.
 */
package com.zenrenex.app.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.flowlayout.FlowLayout;
import com.zenrenex.app.common.flowlayout.TagAdapter;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;
import com.zenrenex.app.common.utils.Preferences;
import com.zenrenex.app.common.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索页面
 */
public class HomeSearchActivity extends BaseActivity {

    /**
     * These fields are package-private so the view binder in the same package can assign them.
     */
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Holds the history read in initView; tag clicks index into this list by position.
     */
    List<String> list = new ArrayList<>();

    public static void go(Context context) {
        Intent starter = new Intent(context, HomeSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Binding must come before initView and addListener, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        // History is read only once, so terms saved while this screen stays open do not appear
        // until it is created again.
        list = getHistory();
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag_view, null);
                TextView tv = (TextView) view.findViewById(R.id.tvTagName);
                tv.setText(s);
                return view;
            }
        });
    }

    private void addListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // All three keyboard actions count as submitting the search.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_NEXT:
                        String searchKey = etSearch.getText().toString().trim();
                        if (!TextUtils.isEmpty(searchKey)) {
                            saveHistorySearch(searchKey);
                        }
                        // Opens the results screen even when the trimmed text is empty, passing ""
                        // without saving it.
                        HomeSearchResultActivity.go(mContext, searchKey);
                        break;
                    default:
                        break;
                }
                // Returning true consumes every editor action, including those that reach the
                // default branch.
                return true;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag positions match list order, so the tapped tag's text is list.get(position).
                String text = list.get(position);
                if (!TextUtils.isEmpty(text)) {
                    saveHistorySearch(text);
                }
                HomeSearchResultActivity.go(mContext, text);
                return true;
            }
        });
    }

    @OnClick({R.id.tvCancel, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel only clears the input; the screen stays open.
                etSearch.setText("");
                break;
            case R.id.ivDelete:
                showSimpleDialog();
                break;
        }
    }

    private void showSimpleDialog() {
        CustomDialog dialog = new CustomDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the key removed, getHistory returns an empty list.
                Preferences.removeKey("search_history");
                tagFlowLayout.getAdapter().setDatas(null);
                showToast("历史记录已清空");
            }
        }, "", "确定清空历史记录？", "取消", "确定", false);
        dialog.show();
    }

    @Override
    public void saveHistorySearch(String searchKey) {
        // Rejects null or empty terms, so no blank entry is stored.
        if (TextUtils.isEmpty(searchKey)) return;

        List<String> histories = getHistory();
        // Removes every earlier copy of searchKey. After a removal, i-- makes the loop re-check
        // the element that shifted into index i. Example: key "a" with [a,b,a] becomes [b] here,
        // then [a,b] after the insert below.
        int i = 0;
        while (i < histories.size()) {
            if (histories.get(i).equals(searchKey)) {
                histories.remove(i);
                i--;
            }
            i++;
        }
        histories.add(0, searchKey);
        // Joins entries with ",," and no leading separator: ["java","android"] becomes
        // "java,,android".
        StringBuffer sb = new StringBuffer();
        for (String h : histories) {
            if (sb.length() == 0) {
                sb.append(h);
            } else {
                sb.append(",,").append(h);
            }
        }
        Preferences.putString("search_history", sb.toString());
    }

    @Override
    public List<String> getHistory() {
        List<String> list = new ArrayList<>();

        // A missing or empty value means there is no history, and an empty list is returned.
        String result = Preferences.getString("search_history");
        if (!TextUtils.isEmpty(result)) {
            // Splitting on ",," reverses the join in saveHistorySearch and keeps the newest-first
            // order.
            String[] split = result.split(",,");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
