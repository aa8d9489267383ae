/*
 * Lets a subclass get a local image path from the camera or the gallery. showCameraPopwindow
 * records whether to crop and offers the two sources, each of which starts another Activity for a
 * result. onActivityResult turns either source into a local file: the camera writes into
 * photoFile, and a gallery pick is copied from its content URI. prepare then crops the file if
 * asked, and onPhotoPickComplete receives the path or null. Uploading is a separate step the
 * subclass starts with uploadImg.
 */
package com.zenrenex.app.common.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenrenex.app.R;
import com.zenrenex.app.common.upload.ImgUpload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 需要选图片的页面的基类：拍照或从相册选择（头像裁成正方形），再上传
 */
public abstract class BaseCameraActivity extends BaseActivity {

    /**
     * These codes pick the branch in onActivityResult, so a subclass's own request codes must
     * differ from them.
     */
    public static final int REQUEST_CAMERA = 901;
    public static final int REQUEST_ALBUM = 902;
    /**
     * 裁剪后头像的边长（像素）
     */
    private static final int CROP_SIZE = 400;

    /**
     * Set on each showCameraPopwindow call and read when a result arrives, so the most recent
     * popup decides whether that result is cropped.
     */
    private boolean crop;
    /**
     * Where the camera app was asked to write; for a camera result the code reads this file, not
     * the returned Intent.
     */
    private File photoFile;

    /**
     * 底部弹出 拍照 / 从相册选择 / 取消
     *
     * @param crop true 时把图片裁成正方形（头像）
     */
    public void showCameraPopwindow(View parent, boolean crop) {
        this.crop = crop;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setAnimationStyle(R.style.pop_bot_style);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (v.getId() == R.id.tvCamera) {
                    takePhoto();
                } else if (v.getId() == R.id.tvAlbum) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_ALBUM);
                }
            }
        };
        view.findViewById(R.id.tvCamera).setOnClickListener(listener);
        view.findViewById(R.id.tvAlbum).setOnClickListener(listener);
        view.findViewById(R.id.tvCancel).setOnClickListener(listener);
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void takePhoto() {
        photoFile = newPhotoFile();
        // The authority must match a FileProvider declared for this app whose paths include the
        // photos directory under getCacheDir(), or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app runs in another process and needs this grant to write into the
        // app-private file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, so onPhotoPickComplete is not called for them at
        // all.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            onPhotoPickComplete(prepare(photoFile));
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // Gallery results are content URIs, not paths, so the image is copied first; a failed
            // copy gives null, which prepare passes on.
            onPhotoPickComplete(prepare(copy(data.getData())));
        }
    }

    /**
     * 选到图片后调用，imageFilePath 为本地文件路径，失败时为 null
     */
    public void onPhotoPickComplete(String imageFilePath) {
    }

    /**
     * 上传本地图片，完成后回调网络地址
     */
    public void uploadImg(List<String> localPaths, ImgUpload.UpLoadImageListener listener) {
        new ImgUpload(this, localPaths, listener).start();
    }

    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "photos");
        dir.mkdirs();
        try {
            // createTempFile gives a unique name made of photo, random digits and .jpg; if it
            // fails, a nanoTime-based name is used instead.
            return File.createTempFile("photo", ".jpg", dir);
        } catch (java.io.IOException e) {
            return new File(dir, System.nanoTime() + ".jpg");
        }
    }

    /**
     * 把相册返回的图片复制为本地文件
     */
    private File copy(Uri uri) {
        File file = newPhotoFile();
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 需要裁剪时取中间的正方形并缩放，返回图片路径
     */
    private String prepare(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        // Without cropping, the file is used as it is, either the camera file or the gallery copy.
        if (!crop) {
            return file.getAbsolutePath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        // Takes the largest centered square: for 3000x4000 the side is 3000 and the square starts
        // at x 0, y 500, then it is scaled to 400x400.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        Bitmap scaled = Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true);
        // The crop goes to a new file at JPEG quality 90, leaving the source file in place.
        File out = newPhotoFile();
        try {
            FileOutputStream stream = new FileOutputStream(out);
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
