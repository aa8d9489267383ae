/* Stand-in for the Baidu OCR UI kit: the native quality-control model of the camera screen.
 * This build has no OCR licence and no native model, so init never passes. */
package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * 本地质量控制模型初始化/释放
 */
public class CameraNativeHelper {

    /** 加载so失败 */
    public static final int ERROR_LOAD_SO = 10;
    /** 授权本地质量控制token获取失败 */
    public static final int ERROR_NO_LICENSE = 11;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    /**
     * Reports at once why the model cannot be loaded: 11 with no licence, otherwise 10 (no native
     * library in this build).
     */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (license == null || license.length() == 0) {
            callback.onError(ERROR_NO_LICENSE, new IllegalStateException("no OCR licence in this build"));
        } else {
            callback.onError(ERROR_LOAD_SO, new UnsupportedOperationException("no native OCR model in this build"));
        }
    }

    /**
     * Nothing was loaded, so nothing is released.
     */
    public static void release() {
    }
}
