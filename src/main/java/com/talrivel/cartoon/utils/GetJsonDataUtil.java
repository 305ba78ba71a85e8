/*
 * Reads a text file from the app's assets into one string, used for JSON.
 */
package com.talrivel.cartoon.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets下的json文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, so lines are joined directly; on an IOException the
                // text read so far is returned.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
