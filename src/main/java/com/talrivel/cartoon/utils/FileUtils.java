/*
 * Static file helpers for images and raw data: writing a bitmap to a file, reading a file as text
 * or bytes, shrinking and rotating a bitmap, and copying a file into the public Pictures/appname
 * folder so the media scanner lists it. saveFileToAlbum builds on createDirIfNotExist and
 * copyFile. refreshAlbum scans an existing path through a shared MediaScannerConnection.
 */
package com.talrivel.cartoon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static File saveFile(Bitmap mbitmap, String picName) throws IOException {
        // The Ask folder is created, but the file is written at picName as given, so the caller
        // passes the full path and its folder must exist.
        String savePath = Environment.getExternalStorageDirectory() + "/Ask";
        File fileFolder = new File(savePath);
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File myCaptureFile = new File(picName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        mbitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    public static String readFileAsString(String filePath) throws IOException {
        File fileToRead = new File(filePath);
        if (!fileToRead.exists()) {
            throw new FileNotFoundException(filePath);
        }
        // The limit is 1024^3 bytes, 1 GiB. Below it, the byte length fits an int and serves as
        // the initial char capacity.
        if (fileToRead.length() > 1024 * 1024 * 1024) {
            throw new IOException("File is too large");
        }
        StringBuilder builder = new StringBuilder((int) fileToRead.length());
        try (InputStreamReader inStream = new InputStreamReader(new FileInputStream(filePath))) {
            char[] buffer = new char[1024 * 10];
            int charsRead;
            while ((charsRead = inStream.read(buffer)) > 0) {
                // The reader decodes with the platform default charset, so a character split
                // between two reads stays whole.
                builder.append(buffer, 0, charsRead);
            }
        }
        return builder.toString();
    }

    public static byte[] readFileByBytes(String filePath) throws IOException {
        File fileToRead = new File(filePath);
        if (!fileToRead.exists()) {
            throw new FileNotFoundException(filePath);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) fileToRead.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(fileToRead));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Throwable e) {
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            bos.close();
        }
    }

    public static Bitmap compressImage(Bitmap image, int degree) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();

        image.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        int options = 90;
        // Sizes are checked in whole KB by integer division, so up to 410623 bytes passes. The
        // first pass inside the loop repeats quality 90, then each pass drops 10: a 500 KB result
        // is recompressed at 90, then 80, and so on.
        while (baos.toByteArray().length / 1024 > 400) {  //循环判断如果压缩后图片是否大于400kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bm = BitmapFactory.decodeStream(isBm, null, null);
        Bitmap bitmap = bm;
        try {
            // Rotates about the bitmap's center. If creating the rotated copy fails, the message
            // is printed and the unrotated decode is returned.
            matrix.setRotate(degree, bm.getWidth() / 2, bm.getHeight() / 2);
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (Exception e) {
            System.out.print("创建图片失败！" + e);
        }
        return bitmap;

    }

    /**
     * Returns whether the file was copied into the album; a failed copy is not scanned.
     */
    public static boolean saveFileToAlbum(Context context, String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        if (!file.exists()) return false;
        createDirIfNotExist();

        // The copy keeps the source file name under Pictures/appname, so an existing file of that
        // name there is overwritten.
        File newFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/appname/" + file.getName());
        if (!copyFile(file, newFile)) return false;
        // Scanning makes the new copy visible to gallery apps; with a null callback, completion is
        // not awaited.
        MediaScannerConnection.scanFile(context, new String[]{newFile.getPath()}, null, null);
        return true;
    }
    /**
     * Static so the anonymous client can reach the connection from its callbacks; each
     * refreshAlbum call replaces it.
     */
    static MediaScannerConnection mMediaScanner;

    public static void refreshAlbum(Context context, final String fileAbsolutePath, final boolean isVideo) {
        mMediaScanner = new MediaScannerConnection(context, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // connect() is asynchronous, so the scan is requested only here, typed as MP4
                // video or JPEG image according to isVideo.
                if (mMediaScanner.isConnected()) {
                    if (isVideo)
                        mMediaScanner.scanFile(fileAbsolutePath, "video/mp4");
                    else
                        mMediaScanner.scanFile(fileAbsolutePath, "image/jpeg");
                }
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {

            }
        });
        mMediaScanner.connect();
    }

    /**
     * 文件夹不存在则创建
     */
    public static void createDirIfNotExist() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/appname");
        if (!file.exists()) {
            try {
                // mkdirs also creates any missing parent folders.
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns whether dest holds the whole source afterwards.
     */
    public static boolean copyFile(File source, File dest) {
        // Copying a file onto itself returns true without opening streams, since opening dest for
        // writing would first truncate the source.
        if (source.getAbsolutePath().equals(dest.getAbsolutePath())) return true;
        try (InputStream is = new FileInputStream(source); FileOutputStream os = new FileOutputStream(dest)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 only at end of stream, which ends the loop; both streams are closed
            // by try-with-resources.
            while ((length = is.read(buffer)) >= 0) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
