/* Stand-in for the Baidu OCR SDK: result listener of a recognition request. */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * 识别结果回调
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
