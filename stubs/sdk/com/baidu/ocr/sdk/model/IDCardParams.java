/* Stand-in for the Baidu OCR SDK: parameters of an ID-card recognition request. */
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * 身份证识别参数
 */
public class IDCardParams {

    private File imageFile;
    /** "front" 或 "back" */
    private String idCardSide;
    private boolean detectDirection;
    /** 图像压缩质量 0-100 */
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
