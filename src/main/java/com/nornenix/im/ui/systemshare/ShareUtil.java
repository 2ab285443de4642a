/*
 * Turns an incoming system share into a ChatMessage. shareInit first checks that someone is signed
 * in. For ACTION_SEND it prefers a stream that can become a local file path, and sets the message
 * type from the MIME prefix. It falls back to plain text only when no stream was given. filePath
 * uses a file: path directly and copies any other uri into the cache directory. Any other case
 * shows a reason, finishes the activity and returns true, which tells the caller to stop.
 */
package com.nornenix.im.ui.systemshare;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nornenix.im.Logger;
import com.nornenix.im.R;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.ui.base.CoreManager;
import com.nornenix.im.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareUtil {

    /**
     * Fills msg from the ACTION_SEND intent: a shared file (image 2, video 6, other 9) or text (1).
     * Returns true, after a toast and finish, when nobody is signed in or nothing can be shared.
     */
    public static boolean shareInit(Activity activity, ChatMessage msg) {
        Intent intent = activity.getIntent();
        // The default reason, used for every failure except not being signed in.
        int tip = R.string.tip_share_nothing;
        if (!CoreManager.getInstance().isLogin()) {
            tip = R.string.tip_share_need_login;
        } else if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            // A missing type becomes empty, so the prefix tests below give the generic file type
            // 9.
            String mime = intent.getType() == null ? "" : intent.getType();
            String path = uri == null ? null : filePath(activity, uri);
            if (path != null) {
                // For example, "image/png" gives 2, "video/mp4" gives 6 and "application/pdf"
                // gives 9.
                msg.setType(mime.startsWith("image/") ? 2 : mime.startsWith("video/") ? 6 : 9);
                msg.setFilePath(path);
                // The length is cast to int, so a file larger than 2,147,483,647 bytes gives a
                // wrapped size.
                msg.setFileSize((int) new File(path).length());
                return false;
            }
            // A stream that could not be read also lands here, even if text was sent with it. It
            // then gets the nothing-to-share toast, not a text message.
            if (uri == null && !TextUtils.isEmpty(text)) {
                msg.setType(1);
                msg.setContent(text);
                return false;
            }
        }
        ToastUtil.showToast(activity, tip);
        activity.finish();
        return true;
    }

    /** A file: uri's own path; a content: uri is copied into the cache first. Null if unreadable. */
    private static String filePath(Activity activity, Uri uri) {
        // A file: uri is used in place only if it names an existing regular file. Every other
        // scheme, content: included, is copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.isFile() ? file.getPath() : null;
        }
        // The copy is named after the uri's last segment, so two shares with the same last segment
        // overwrite the same file. A null segment gives "share_null".
        File copy = new File(activity.getCacheDir(), "share_" + uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            // Any failure while opening, reading or writing, checked or runtime, is logged and
            // turned into null, which the caller treats as unreadable.
            Logger.error("cannot read shared " + uri, e);
            return null;
        }
    }
}
