/*
 * Only builds the internal-storage path. It does not create the file or check that it exists.
 */
package com.zenrenex.app.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件
 */
public class FileUtil {

    /**
     * 拍照（身份证识别）保存的图片，每次都是同一个文件：filesDir/pic.jpg
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
