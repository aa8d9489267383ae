/*
 * Shows one image from a URL in a full-screen popup that closes when its root view is tapped. The
 * constructor inflates the layout and hands the URL and image view to ImageManager before
 * configuring the window. That order matters because setWindow installs the view that initView
 * creates.
 */
package com.zenrenex.app.common.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.utils.ImageManager;

public class PhotoPopWindow extends BasePopWindow {

    private View conentView;
    private String url;
    private ImageView photo;

    public PhotoPopWindow(Context mContext,String url) {
        super(mContext);
        this.url = url;
        initView();
        setWindow();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_photo, null);
        photo = (ImageView) conentView.findViewById(R.id.imgPhoto);
        // The image is requested as soon as the popup is built, before it is ever shown.
        ImageManager.Load(url,photo);
        conentView.findViewById(R.id.Root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setWindow() {
        this.setContentView(conentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // The animation style sets how the window enters and leaves; with focus and outside touch
        // on, touches outside the window reach the popup instead of the views beneath it.
        this.setAnimationStyle(R.style.pop_bot_style);
    }
}
