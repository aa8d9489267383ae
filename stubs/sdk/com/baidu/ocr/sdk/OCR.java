/* Stand-in for the Baidu OCR SDK: this build has no OCR engine and no OCR licence. getLicense()
 * gives null and every recognition request reports an error. */
package com.baidu.ocr.sdk;

import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * 文字识别入口（单例）
 */
public class OCR {

    private static final OCR instance = new OCR();

    private OCR() {
    }

    public static OCR getInstance() {
        return instance;
    }

    /**
     * 授权 licence。This build holds none.
     */
    public String getLicense() {
        return null;
    }

    /**
     * 身份证识别。There is no recognition engine: onError is posted on the main looper.
     */
    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("ID card not recognised: there is no OCR engine in this build"));
            }
        });
    }
}
