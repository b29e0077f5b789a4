package app.util;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * File roots of the pictures: one folder per picture (by coloringId) holds its thumbnail and
 * finished image; downloaded picture resources go to a folder of the same root.
 */
public final class AppFiles {

    public static String getRootPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "coloring";
    }

    public static String getResRootDir() {
        return getRootPath();
    }
}
