/* Stand-in for the Baidu OCR SDK: result of an ID-card recognition (name and ID number). */
package com.baidu.ocr.sdk.model;

/**
 * 身份证识别结果
 */
public class IDCardResult {

    private final Word name;
    private final Word idNumber;

    public IDCardResult(Word name, Word idNumber) {
        this.name = name;
        this.idNumber = idNumber;
    }

    /** 姓名 */
    public Word getName() {
        return name;
    }

    /** 身份证号 */
    public Word getIdNumber() {
        return idNumber;
    }
}
