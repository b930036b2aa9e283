/*
 * Helpers for saving into the public Downloads folder. createFilePath picks a File whose name is
 * not yet taken there, adding or raising a "(n)" counter, and scan tells the media scanner about a
 * finished file. Neither method creates the file itself; createFilePath only creates the missing
 * folders.
 */
package com.zaltabex.cad.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class CadFileUtil {

    public static String getSavePath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return file.getAbsolutePath();
    }

    public static File createFilePath(String fileName, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // Missing parent folders are created so that the caller can write to the returned path
            // directly.
            file.mkdirs();
        }
        File file1 = new File(filePath, fileName);
        if (file1.exists()) {
            fileName = getFileName(filePath, fileName);
            file1 = new File(filePath, fileName);
        }
        LogUtils.d("下载文件：" + file1.getAbsolutePath());
        return file1;
    }

    /**
     * Finds the first free name by recursion. Example with "plan.dwg" taken: "plan" has no "(", so
     * substring throws and the catch gives "plan(1).dwg"; if that also exists, count 1 is read and
     * "plan(2).dwg" is tried, and so on. A name whose parentheses do not hold a number, such as
     * "a(b).dwg", becomes "a(b)(1).dwg".
     */
    private static String getFileName(String filePath, String fileName) {

        //重复文件命名规则：“文件名(1).doc”→检查是否已有文件存在→提取其中的计数值→加一→拼接“文件名（）.doc”→检查是否已有文件存在→...

        //提取文件名与扩展名
        int lastIndex = fileName.lastIndexOf(".");
        // A name without a dot has no extension: "plan" becomes "plan(1)".
        if (lastIndex == -1) {
            lastIndex = fileName.length();
        }
        String name = fileName.substring(0, lastIndex);
        String extension = fileName.substring(lastIndex);

        //取最后一个（）中的数字
        try {
            int lastIndex1 = name.lastIndexOf("(");
            int lastIndex2 = name.lastIndexOf(")");
            String num = name.substring(lastIndex1 + 1, lastIndex2);
            int count = Integer.parseInt(num);
            String newFileName = fileName.substring(0, fileName.lastIndexOf("(")) + "(" + (count + 1) + ")" + extension;
            File file = new File(filePath, newFileName);
            if (file.exists()) {
                return getFileName(filePath, newFileName);
            } else {
                return newFileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String newFileName = name + "(" + 1 + ")" + extension;
            File file = new File(filePath, newFileName);
            if (file.exists()) {
                return getFileName(filePath, newFileName);
            } else {
                return newFileName;
            }
        }
    }

    public static void scan(File file, Context context) {
        try {
            // If the name has no dot, lastIndexOf gives -1 and the whole name becomes the
            // extension.
            String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String mimeType = MimeUtils.guessMimeTypeFromExtension(extension);
            // The scan runs asynchronously and its callback only logs; any exception is printed
            // and swallowed, so a failure does not reach the caller.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{file.getAbsolutePath()},
                    new String[]{mimeType},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtils.d("onScanCompleted" + path);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
