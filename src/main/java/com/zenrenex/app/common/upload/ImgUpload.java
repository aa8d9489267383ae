/*
 * Uploads local image files to the server one at a time. Each file is read fully, Base64-encoded
 * and sent through RequestClient.mobileImageUpload. The urls list also serves as the cursor:
 * start() sends paths.get(urls.size()), and each successful response appends the returned url and
 * name and calls start() again. When the sizes match, UpLoadSuccess receives both lists. A read
 * error, an unsuccessful response, a parse error or a network error calls UpLoadFail and stops the
 * chain, while results collected so far stay in the instance.
 */
package com.zenrenex.app.common.upload;

import android.content.Context;
import android.util.Base64;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.api.RequestClient;
import com.zenrenex.app.common.utils.JSONParseUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 图片上传：逐张把本地图片（Base64）提交到 mobileImageUpload，
 * 全部成功后回调网络地址（returnMap.url）和文件名（returnMap.name）
 */
public class ImgUpload {

    public interface UpLoadImageListener {
        void UpLoadSuccess(ArrayList<String> netimageurls, ArrayList<String> netimagenames);

        void UpLoadFail();
    }

    private final Context context;
    private final List<String> paths;
    private final UpLoadImageListener listener;
    /**
     * urls and names grow together, one entry per uploaded path, in path order.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();

    public ImgUpload(Context context, List<String> paths, UpLoadImageListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    /**
     * After a failure, calling start() again retries the first path that has no url yet. With an
     * empty path list, success is reported at once with empty lists.
     */
    public void start() {
        if (urls.size() == paths.size()) {
            listener.UpLoadSuccess(urls, names);
            return;
        }
        String path = paths.get(urls.size());
        String data;
        try {
            data = Base64.encodeToString(read(path), Base64.NO_WRAP);
        } catch (IOException e) {
            listener.UpLoadFail();
            return;
        }
        // The file type is the text after the last dot, for example png for "a/b.png". A path with
        // no dot is sent as jpg.
        String filetype = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "jpg";
        RequestClient.getInstance().mobileImageUpload(filetype, data)
                .subscribe(new ProgressSubscriber<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            // On an unsuccessful response, isSuccessRequest also toasts the
                            // server's msg.
                            if (JSONParseUtils.isSuccessRequest(context, json)) {
                                // returnMap is taken out as JSON text, and url and name are then
                                // parsed from that text.
                                String returnMap = JSONParseUtils.getString(json, "returnMap");
                                urls.add(JSONParseUtils.getString(returnMap, "url"));
                                names.add(JSONParseUtils.getString(returnMap, "name"));
                                start();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached when the response is not a success or when reading or parsing
                        // throws.
                        listener.UpLoadFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.UpLoadFail();
                    }
                });
    }

    /**
     * Reads the whole file into memory in 8 KB chunks. The stream is closed even when a read
     * throws.
     */
    private static byte[] read(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
