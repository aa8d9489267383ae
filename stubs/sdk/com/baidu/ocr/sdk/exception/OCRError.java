/* Stand-in for the Baidu OCR SDK: the error a recognition request reports. */
package com.baidu.ocr.sdk.exception;

/**
 * 识别错误
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
