/*
 * Downloads an image with Glide and saves it as a PNG in the app's private Photo folder, reporting
 * the result to an RxObserverAbs. downImage derives the file name from the URL with
 * getImageUrlName. saveFile then writes the bitmap and calls onSuccess with that name, or throws
 * so that downImage can call onError. imageUrlExists looks for the same file by name.
 */
package com.talrivel.cartoon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrivel.cartoon.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownLoadImageUtils {
    //图片保存目录
    public static String PROJECT_PHOTO_PATH = MyApplication.Companion.getCONTEXT().getFilesDir()+"/Photo/";

    /**
     * 从服务器上获取图片存到本地
     *
     * @param context
     */
    public static void downImage(Context context, String url, RxObserverAbs<String> observer) {
        // The Rx chain only carries the URL. It is emitted on an io thread, but observeOn moves
        // map and the consumer to the main thread, where Glide starts its own asynchronous load.
        Observable<String> observable = Observable.just(url);
        observable.subscribeOn(Schedulers.io())//订阅在io线程
                .observeOn(AndroidSchedulers.mainThread())//结果在mian线程
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {
                        return getImageUrlName(url);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Glide loads the original URL; s, the derived name, is used only once the
                        // bitmap is ready.
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            //图片存放在本地
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    saveFile(resource, s, observer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (observer != null) observer.onError(e);
                                }
                            }
                        });
                    }
                });

    }

    //从url中截取图片名
    public static String getImageUrlName(String url) {
        String substring = "";
        String reg = "[\\w]+[\\.](jpeg|gif|jpg|png)";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(url);
        // Each find overwrites substring, so the last match wins: "a.jpg/b.png" yields "b.png".
        while (matcher.find()) {
            substring = matcher.group();
            Log.e("substring:", substring);
        }
        return substring;
    }
    //保存图片

    /**
     * @param mbitmap  图片bitmap
     * @param picName  图片名
     * @param observer
     * @throws IOException
     */
    public static void saveFile(Bitmap mbitmap, String picName, RxObserverAbs<String> observer) throws IOException {
        //创建文件将图片存放到本地
        File fileFolder = new File(PROJECT_PHOTO_PATH);
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File myCaptureFile = new File(PROJECT_PHOTO_PATH, picName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // PNG is lossless, so the quality value 80 has no effect.
            mbitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        // Called only after the stream is closed. An IOException is thrown to the caller instead,
        // and downImage hands it to the observer's onError.
        if (observer != null) observer.onSuccess(picName);

    }

    /**
     * 判断图片是否已下载
     */
    public static boolean imageUrlExists(String url) {
        try {
            // Builds the same path as saveFile via getImageUrlName; any exception is read as not
            // downloaded.
            File f = new File(PROJECT_PHOTO_PATH + getImageUrlName(url));
            if (!f.isFile())
                return false;
            return true;
        } catch (Exception e) {
            return false;
        }

    }

}
