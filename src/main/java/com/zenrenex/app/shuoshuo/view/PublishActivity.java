/*
 * Lets the user write a post with text and pictures. Typed text goes through an EmojiFilter.
 * Tapping the last grid cell opens the picker popup from BaseCameraActivity; each picked file is
 * uploaded, and the returned URL is added to imgList and shown in the grid. The title-bar button
 * runs doPublish, which joins the adapter's image URLs with commas and sends them with the trimmed
 * text through PublishPresenter. onPublishSuccess shows a toast and closes the screen.
 */
package com.zenrenex.app.shuoshuo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseCameraActivity;
import com.zenrenex.app.common.filter.EmojiFilter;
import com.zenrenex.app.common.upload.ImgUpload;
import com.zenrenex.app.common.utils.SoftInputUtils;
import com.zenrenex.app.common.widget.MyGridView;
import com.zenrenex.app.shuoshuo.callback.IPublishView;
import com.zenrenex.app.shuoshuo.presenter.PublishPresenter;
import com.zenrenex.app.shuoshuo.view.adapter.PublishImgAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表说说界面
 */

public class PublishActivity extends BaseCameraActivity implements IPublishView {


    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;

    @Bind(R.id.etPublish)
    EditText etPublish;
    @Bind(R.id.myGridView)
    MyGridView myGridView;


    private PublishImgAdapter adapter;
    private PublishPresenter presenter;
    /**
     * Holds uploaded image URLs. doPublish reassigns it to whatever adapter.getImgList() returns,
     * and later uploads add to that list.
     */
    private List<String> imgList = new ArrayList<>();


    public static void go(Context context) {
        Intent starter = new Intent(context, PublishActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        setTitle("发表说说");
        setRightTitle("发表");

        EmojiFilter emojiFilter = new EmojiFilter(mContext);
        // setFilters replaces any filters the field already had, so only the emoji filter applies
        // to input.
        etPublish.setFilters(new InputFilter[]{emojiFilter});


        adapter = new PublishImgAdapter(mContext);
        adapter.setDatas(imgList); // 适配器与本页共用同一个图片列表
        myGridView.setAdapter(adapter);
        presenter = new PublishPresenter(mContext, this);
    }


    @OnClick(R.id.tvRight)
    public void onViewClicked(View view) {
        // Only tvRight is routed here, so it is the only case handled.
        switch (view.getId()) {
            case R.id.tvRight:
                doPublish();
                break;
        }
    }

    private void addListener() {
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The soft keyboard is hidden first, so it is closed when the picker popup opens.
                SoftInputUtils.hideSoftInput(mContext, mContext.getWindow().getDecorView());
                // Only the last cell reacts. With 4 items, tapping position 3 opens the picker. At
                // 10 or more items the same tap shows the nine-picture limit toast, and other
                // cells do nothing.
                if (adapter.getCount() < 10) {
                    if (position == adapter.getCount() - 1) {
                        showCameraPopwindow(mContext.getWindow().getDecorView(), false);
                    }
                } else {
                    if (position == adapter.getCount() - 1) {
                        showToast("最多只能添加9张图片");
                    }
                }

            }
        });
    }


    /**
     * 发布
     */
    private void doPublish() {
        String sayContent = etPublish.getText().toString().trim();
        String pictureUrl = "";
        imgList = adapter.getImgList();
        if (imgList != null) {
            // Joins the URLs with commas: ["a","b","c"] gives "a,b,c"; an empty list leaves "".
            for (int i = 0; i < imgList.size(); i++) {
                if (i == 0) {
                    pictureUrl = pictureUrl + imgList.get(i);
                } else {
                    pictureUrl = pictureUrl + "," + imgList.get(i);
                }
            }
        }

        // The post is refused only when both the trimmed text and the URL string are empty; text
        // alone or pictures alone are accepted.
        if (TextUtils.isEmpty(sayContent) && TextUtils.isEmpty(pictureUrl)) {
            showToast("所发表的内容不能为空");
            return;
        }

        presenter.addSayRelease(getLoginUserId(), sayContent, pictureUrl);
    }

    @Override
    public void onPhotoPickComplete(String imageFile) {
        // The path is rejected when it is empty or no file exists there.
        if (TextUtils.isEmpty(imageFile) || !new File(imageFile).exists()) {
            showToast("图片获取失败");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(imageFile);

        // One file is uploaded per pick. A failed upload is silently ignored, with no toast and no
        // change to the grid.
        uploadImg(list, new ImgUpload.UpLoadImageListener() {
            @Override
            public void UpLoadSuccess(ArrayList<String> netimageurls, ArrayList<String> netimagenames) {
                // Only the first returned URL is kept, and an empty or null result changes
                // nothing.
                if (netimageurls != null && netimageurls.size() > 0) {
                    String imgUrl = netimageurls.get(0);
                    Log.i("TAG", "imgUrl=====" + imgUrl);
                    imgList.add(imgUrl);
                    // The list is handed to the adapter again so the grid redraws with the new
                    // picture.
                    adapter.setDatas(imgList);
                }
            }

            @Override
            public void UpLoadFail() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPublishSuccess() {
        showToast("发布成功");
        // The screen is closed only after the presenter reports success.
        finish();
    }
}
