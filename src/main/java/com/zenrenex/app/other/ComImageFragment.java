/*
 * Shows one full-screen drawable as a guide page. newInstance and withImage store the drawable id
 * in the fragment's arguments, and onCreateView reads it back from there, so a fragment rebuilt by
 * the framework still shows its image.
 */
package com.zenrenex.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrenex.app.R;

/**
 * 引导页的一页：整屏显示一张图片
 */
public class ComImageFragment extends Fragment {

    private static final String IMAGE = "image";

    public static ComImageFragment newInstance(int imageRes) {
        return withImage(new ComImageFragment(), imageRes);
    }

    /**
     * Generic so that LastImageFragment can reuse it and still get its own type back. Every
     * fragment must pass through here before its view is created, because onCreateView reads the
     * id from the arguments.
     */
    static <T extends ComImageFragment> T withImage(T fragment, int imageRes) {
        Bundle args = new Bundle();
        args.putInt(IMAGE, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_image, container, false);
        ((ImageView) view.findViewById(R.id.ivGuide)).setImageResource(getArguments().getInt(IMAGE));
        return view;
    }
}
