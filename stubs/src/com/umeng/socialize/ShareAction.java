// Stand-in for the Umeng share SDK (not served here): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shares through Android's own share sheet (Intent.ACTION_SEND in a chooser), started from the activity.
 * A web link goes as text; an image is written to the app cache and attached when the app declares a
 * FileProvider (otherwise the share carries text only). The listener hears onStart, then onResult
 * (or onError if no activity can take the share).
 */
public class ShareAction {
    private final Activity activity;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = new ArrayList<>(Arrays.asList(platforms));
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows a simple panel listing the display list; the chosen platform is shared to. */
    public void open() {
        final List<SHARE_MEDIA> choices = displayList.isEmpty()
                ? Arrays.asList(SHARE_MEDIA.values()) : displayList;
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> {
                    platform = choices.get(which);
                    share();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel(platform);
                    }
                })
                .show();
    }

    public void share() {
        SHARE_MEDIA target = platform != null ? platform : SHARE_MEDIA.WEIXIN;
        if (listener != null) {
            listener.onStart(target);
        }
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            StringBuilder text = new StringBuilder();
            // The link goes only as plain text, with title, description and URL one per line, and
            // its thumbnail is dropped, where the SDK sends the platform a web card with
            // thumbnail.
            if (web != null) {
                append(text, web.getTitle());
                append(text, web.getDescription());
                append(text, web.toUrl());
                if (web.getTitle() != null) {
                    send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                }
            }
            if (image != null) {
                Uri uri = imageUri(activity, image.asBitmap());
                if (uri != null) {
                    send.setType("image/jpeg");
                    send.putExtra(Intent.EXTRA_STREAM, uri);
                    send.setClipData(ClipData.newRawUri(null, uri));
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            if (text.length() > 0) {
                send.putExtra(Intent.EXTRA_TEXT, text.toString());
            }
            Intent chooser = Intent.createChooser(send, "分享到" + target.getShowWord());
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(chooser);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(target, e);
            }
            return;
        }
        // onResult fires as soon as the chooser starts, before the user picks an app or finishes;
        // the SDK calls it once the platform reports the share done.
        if (listener != null) {
            listener.onResult(target);
        }
    }

    private static void append(StringBuilder text, String part) {
        if (part != null && !part.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }

    /** Writes the bitmap to cache/umeng_share and returns a content URI from the app's FileProvider, or null. */
    private static Uri imageUri(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String authority = fileProviderAuthority(context);
        if (authority == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "umeng_share");
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return FileProvider.getUriForFile(context, authority, file);
        } catch (Exception e) {
            return null;
        }
    }

    private static String fileProviderAuthority(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) {
                return null;
            }
            for (ProviderInfo provider : info.providers) {
                try {
                    Class<?> cls = Class.forName(provider.name, false, context.getClassLoader());
                    if (FileProvider.class.isAssignableFrom(cls)) {
                        return provider.authority.split(";")[0];
                    }
                } catch (ClassNotFoundException ignored) {
                    // not ours to load; look at the next one
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: share text only
        }
        return null;
    }
}
