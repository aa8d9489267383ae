/* Stand-in for the Baidu OCR SDK: one recognised text field. */
package com.baidu.ocr.sdk.model;

/**
 * 识别出的一段文字，toString() 即文字本身
 */
public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
