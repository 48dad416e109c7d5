/*
 * Downloads a bitmap on a new thread and posts it to the view's queue, since only the main thread
 * may change a view.
 */
package com.yd.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {
    /** Loads the image at url off the main thread and shows it in imageView. */
    public static void setImageGuide(Context context, final ImageView imageView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any failure here, a bad URL or a read error, ends in the empty catch and leaves
                // the view as it was.
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream gives null for data it can't decode, and that null is still
                    // posted, which clears the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
