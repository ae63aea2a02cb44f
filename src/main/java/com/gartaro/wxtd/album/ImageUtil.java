/*
 * Static helpers for image files on local storage. compressImage re-encodes a file as JPEG into
 * the cache directory, and getBitmapFromPath decodes a file. observableSaveImageToExternal wraps
 * saving a bitmap in an rx Observable that does the work only when subscribed.
 */
package com.gartaro.wxtd.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 图片的压缩、读取和保存
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * 按给定质量把图片压缩为 JPEG，写到应用的缓存目录
     *
     * @param path    原图路径
     * @param quality 压缩质量 0-100
     * @return 压缩后文件的路径（文件名同原图）
     * @throws IOException 原图无法解码或写入失败
     */
    public static String compressImage(Context context, String path, int quality) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("无法解码图片：" + path);
        }
        // The prefixed name keeps the copy apart from the original. Same-named sources from
        // different folders map to the same cache file, and the later write replaces the earlier
        // one.
        File outFile = new File(context.getCacheDir(), "compress_" + new File(path).getName());
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } finally {
            // Closing in finally releases the stream and the bitmap even when compress or flush
            // throws; the bitmap is recycled because it was created inside this call.
            fos.close();
            bitmap.recycle();
        }
        return outFile.getAbsolutePath();
    }

    /**
     * 读取图片，无法解码时为 null
     */
    public static Bitmap getBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 把图片保存为 JPEG 到应用的外部图片目录，发出保存后的路径
     */
    public static Observable<String> observableSaveImageToExternal(final Context context, final Bitmap bitmap) {
        // fromCallable runs call again for each subscription, on the subscriber's scheduler, and
        // an exception thrown inside reaches onError.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    throw new IOException("外部存储不可用");
                }
                File outFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(outFile);
                try {
                    // Quality is 100, and the bitmap is not recycled because the caller still owns
                    // it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                return outFile.getAbsolutePath();
            }
        });
    }
}
