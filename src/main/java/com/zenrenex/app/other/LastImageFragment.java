/*
 * The last guide page reuses ComImageFragment's layout and image, then reveals the tvEnter
 * control; tapping it starts MainActivity and finishes the guide's activity.
 */
package com.zenrenex.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrenex.app.R;

/**
 * 引导页的最后一页：图片加上“立即体验”按钮，点击进入主页
 */
public class LastImageFragment extends ComImageFragment {

    public static LastImageFragment newInstance(int imageRes) {
        return withImage(new LastImageFragment(), imageRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View enter = view.findViewById(R.id.tvEnter);
        // tvEnter is part of the shared fragment_guide_image layout, and only this page makes it
        // visible.
        enter.setVisibility(View.VISIBLE);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.go(getActivity());
                // Finishing the host after starting MainActivity takes the guide off the back
                // stack, so Back from the main screen does not lead to it.
                getActivity().finish();
            }
        });
        return view;
    }
}
