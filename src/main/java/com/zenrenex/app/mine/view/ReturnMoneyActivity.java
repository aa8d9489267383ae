/*
 * Screen where the logged-in user uploads photos as proof and submits them for a return-money
 * request. Each picked photo is uploaded at once, and its returned URL is appended to imgList,
 * which feeds the PublishImgAdapter behind the grid. Tapping the last grid item opens the camera
 * popup until the adapter holds ten items. Submitting joins the adapter's image URLs with commas
 * and passes them to ReturnMoneyPresenter.materialScience, and onMaterialScienceSuccess shows a
 * toast and closes the screen. The right title opens an explanatory web page.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.api.URLs;
import com.zenrenex.app.common.base.BaseCameraActivity;
import com.zenrenex.app.common.upload.ImgUpload;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.common.widget.MyGridView;
import com.zenrenex.app.mine.callback.IReturnMoneyView;
import com.zenrenex.app.mine.presenter.ReturnMoneyPresenter;
import com.zenrenex.app.shuoshuo.view.adapter.PublishImgAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:入职返现页面
 */
public class ReturnMoneyActivity extends BaseCameraActivity implements IReturnMoneyView {

    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.myGridView)
    MyGridView myGridView;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;


    private ReturnMoneyPresenter presenter;
    private PublishImgAdapter adapter;
    /**
     * Holds uploaded image URLs and is handed to the adapter on creation and after each upload.
     */
    private List<String> imgList=new ArrayList<>();

    public static void go(Context context) {
        Intent intent = new Intent(context, ReturnMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_money);
        ButterKnife.bind(this);
        initView();
        addListener();
    }


    /**
     *  页面初始化：
     */
    private void initView() {
        setTitle("入职返现");
        setRightTitle("说明");
        adapter=new PublishImgAdapter(mContext);
        adapter.setDatas(imgList);
        myGridView.setAdapter(adapter);
        presenter=new ReturnMoneyPresenter(mContext,this);
    }

    /**
     *  监听事件：
     */
    private void addListener(){
        //图片适配器的监听：
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               //列表项少于10个时，点击最后一项添加图片：
                if (adapter.getCount() <10) {
                    if (position == (adapter.getCount() - 1))
                        showCameraPopwindow(mContext.getWindow().getDecorView(), false);
                } else {
                    if (position == (adapter.getCount() - 1))
                        showToast("最多只能添加9张图片");
                }
            }
        });
    }

    @OnClick({R.id.tvRight, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                CommonWebActivity.go(mContext,"说明", URLs.COMMON_WEB_URL + "inductionCashbackApply");
                break;
            case R.id.tvConfirm:
               //提交
                confirm();
                break;
        }
    }

    /**
     *点击提交
     */
    private void confirm() {
        // The URLs are joined with commas and no trailing comma, so ["a","b"] gives "a,b". A null
        // or empty list leaves the string empty and triggers the toast instead of a request.
        String pictureUrl="";
        imgList=adapter.getImgList();
        if (imgList!=null) {
            for (int i = 0; i < imgList.size(); i++) {
                if (i == 0) {
                    pictureUrl = pictureUrl + imgList.get(i);
                }else{
                    pictureUrl = pictureUrl +","+ imgList.get(i);
                }
            }
        }
        if (TextUtils.isEmpty(pictureUrl)){
            showToast("上传图片不能为空");
        }else{
            presenter.materialScience(getLoginUserId(),pictureUrl);
        }
    }

    /**
     *  上传资料：（图片）（父类BaseCameraActivity）
     * @param imageFile
     */
    @Override
    public void onPhotoPickComplete(String imageFile) {
        // A missing or nonexistent file shows a toast, and nothing is uploaded.
        if (TextUtils.isEmpty(imageFile) || !new File(imageFile).exists()) {
            showToast("图片获取失败");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(imageFile);
        uploadImg(list, new ImgUpload.UpLoadImageListener() {
            @Override
            public void UpLoadSuccess(ArrayList<String> netimageurls, ArrayList<String> netimagenames) {
                if (netimageurls != null && netimageurls.size() > 0) {
                    String imgUrl = netimageurls.get(0);
                    Log.i("TAG", "imgUrl=====" + imgUrl);
                    // The first URL from the upload is appended, and the adapter is given the list
                    // again so the grid shows it.
                    imgList.add(imgUrl);
                    adapter.setDatas(imgList);
                }
            }
            @Override
            public void UpLoadFail() {
            }
        });
    }

    @Override
    public void onMaterialScienceSuccess() {
            // Reached only after the presenter reports success, and finishing returns the user to
            // the previous screen.
            showToast("材料上传成功");
            finish();
    }
}
