/* Stand-in for the OkHttpUtils library: callback that saves a response body to a file and
 * reports progress. */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载回调
 */
public abstract class FileCallBack {

    /** 目标文件夹 */
    private final String destFileDir;
    /** 目标文件名 */
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    /**
     * 下载进度（主线程）
     *
     * @param progress 0..1
     * @param total    总字节数
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Streams the body into destFileDir/destFileName (the folder is created), posting inProgress
     * to the main looper as bytes arrive. Runs on the calling (network) thread. A partly written
     * file is deleted on failure.
     */
    public File saveFile(Response response, final int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out = null;
        boolean done = false;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // 长度未知时无法给出比例，不报进度
                if (total > 0) {
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress, total, id);
                        }
                    });
                }
            }
            out.flush();
            done = true;
            return file;
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
            if (!done) {
                file.delete();
            }
        }
    }
}
