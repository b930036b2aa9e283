/*
 * Reads a whole text file from the app's assets as UTF-8 and returns it as one string. Each line
 * is trimmed and the lines are joined without separators, so "{ " and "  \"k\": 1 }" become
 * "{\"k\": 1 }". On an IOException, such as a missing file, the stack trace is printed and
 * whatever was read so far is returned, possibly an empty string.
 */
package com.zaltabex.two.ustils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtils {

    /**
     * 功能：获取assets目录下的json文件数据
     *
     * @param fileName 文件名称
     * @param context  上下文，Activity或Fragment
     */

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
