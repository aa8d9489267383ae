/*
 * Shows a list of image URLs full screen, one per ViewPager page; startImagePagerActivity passes
 * the list through the Intent. onCreate restores the list, clamps the start index and reads an
 * optional minimum size. It then attaches ImageAdapter, which builds one centred ImageView per
 * page and loads it with ImageManager. The indicator text is set once for the start page and again
 * from each onPageSelected.
 */
package com.zenrenex.app.shuoshuo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.utils.ImageManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动浏览一组图片，底部显示 当前/总数
 */
public class ImagePagerActivity extends BaseActivity {

    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IMAGE_SIZE = "imageSize";

    private List<String> urls;
    private ImageSize imageSize;
    private TextView tvIndicator;

    /**
     * @param urls      图片地址
     * @param position  先显示的一张，-1（不知道点的哪一张）时从第一张开始
     * @param imageSize 所点缩略图的大小，每张图至少显示这么大；可为 null
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // urls must not be null. It is copied into an ArrayList because putStringArrayListExtra
        // takes that type.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        // ImageSize is Serializable, so it can travel in the Intent; a null value is stored as
        // null.
        intent.putExtra(EXTRA_IMAGE_SIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Without the extra the pager has no pages and the indicator stays empty.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        imageSize = (ImageSize) getIntent().getSerializableExtra(EXTRA_IMAGE_SIZE);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Any index outside the list falls back to the first page: -1 becomes 0, and so does 5
        // when there are three URLs.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        tvIndicator = (TextView) findViewById(R.id.tvIndicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Set directly because no onPageSelected arrives when the start page is already the
        // current one, as with index 0.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // The indicator is one-based: index 1 of three URLs reads "2/3".
        tvIndicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 每页是一个铺满的 FrameLayout，图片在其中居中
            FrameLayout page = new FrameLayout(mContext);
            ImageView imageView = new ImageView(mContext);
            // FIT_CENTER together with adjustViewBounds keeps the picture's aspect ratio while the
            // view wraps its content.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            if (imageSize != null) {
                // With a size given, each picture is shown at least as large as the tapped
                // thumbnail; for example, a 200 by 150 thumbnail gives a view of at least 200 by
                // 150 pixels.
                imageView.setMinimumWidth(imageSize.width);
                imageView.setMinimumHeight(imageSize.height);
            }
            ImageManager.Load(urls.get(position), imageView);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.addView(page);
            // The page itself serves as the key object, which is why isViewFromObject compares by
            // identity and destroyItem removes it as a View.
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 缩略图的大小（像素）
     */
    public static class ImageSize implements Serializable {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
