/*
 * Robolectric tests of the system share screen, which takes ACTION_SEND intents and sends their
 * content to a group chosen from the list. setUp signs in as 10001, seeds the rooms and registers
 * a ShareTestSupport listener, which tearDown removes. share builds the intent and brings the
 * screen up, and the shared send helper then picks the group. Text goes out directly as type 1,
 * while streamed media is uploaded before it is sent. Only the image test starts the test server,
 * so the video upload has no server and fails. A missing content or a missing sign-in ends the
 * screen with a tip.
 */
package com.nornenix.im.ui.systemshare;

import static com.nornenix.im.ui.share.ShareTestSupport.send;
import static com.nornenix.im.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.nornenix.im.R;
import com.nornenix.im.TestSupport;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.ui.base.CoreManager;
import com.nornenix.im.ui.share.ShareTestSupport;
import com.nornenix.im.xmpp.XmppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ShareNewGroupTest {
    private final ShareTestSupport xmpp = new ShareTestSupport();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.signIn("10001", "张三");
        ShareTestSupport.seedRooms();
        XmppManager.getInstance().addMessageListener(xmpp);
    }

    @After
    public void tearDown() {
        XmppManager.getInstance().removeMessageListener(xmpp);
    }

    /**
     * A Uri value goes in as a stream extra and a String as a text extra. A null value adds no
     * extra at all, which is how the empty-share case is built.
     */
    private Activity share(String type, String extra, Object value) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type);
        if (value instanceof Uri) {
            intent.putExtra(extra, (Uri) value);
        } else if (value != null) {
            intent.putExtra(extra, (String) value);
        }
        return Robolectric.buildActivity(ShareNewGroup.class, intent).setup().get();
    }

    @Test
    public void sharedTextGoesOutAsType1() throws Exception {
        Activity activity = share("text/plain", Intent.EXTRA_TEXT, "看看这个 hello");
        send(activity, "alpha");
        waitFor(() -> xmpp.receivedFrom("roomalpha") != null);
        ChatMessage echo = xmpp.receivedFrom("roomalpha");
        // Plain text is sent as type 1 with the text unchanged as its content, and it is stored
        // once.
        assertEquals(1, echo.getType());
        assertEquals("看看这个 hello", echo.getContent());
        assertEquals(1, ShareTestSupport.saved("packet_id = ? AND type = 1", echo.getPacketId()));
        Dialog frame = ShadowDialog.getLatestDialog();
        waitFor(() -> frame.findViewById(R.id.ll_buttons).getVisibility() == View.VISIBLE);
        // Here the left button reads back_last_page; pressing it finishes the screen and sends the
        // finish broadcast.
        assertEquals(app.getString(R.string.back_last_page), ((Button) frame.findViewById(R.id.btn_left)).getText().toString());
        frame.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
        ShareTestSupport.assertFinishBroadcast();
    }

    @Test
    public void sharedImageIsUploadedThenSent() throws Exception {
        // Only this test starts the server, which accepts the upload and serves it back. It is
        // stopped in finally because tearDown does not stop it.
        AppServer server = TestSupport.startServer();
        try {
            byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            Uri uri = Uri.parse("content://media/external/photo.png");
            // The bytes are registered for the content Uri so the screen can read the image
            // without real media storage.
            shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
            send(share("image/png", Intent.EXTRA_STREAM, uri), "Zeta");
            waitFor(() -> xmpp.receivedFrom("roomzeta") != null);
            ChatMessage echo = xmpp.receivedFrom("roomzeta");
            assertEquals(2, echo.getType());
            assertTrue(echo.isUpload());
            // The sent content must be a file URL under app_server_url, and fetching it must
            // return exactly the registered bytes.
            assertTrue(echo.getContent(), echo.getContent().startsWith(app.getString(R.string.app_server_url) + "/files/"));
            assertArrayEquals(png, new OkHttpClient().newCall(new Request.Builder().url(echo.getContent()).build()).execute().body().bytes());
        } finally {
            server.stop();
        }
    }

    @Test
    public void uploadFailureShowsUploadFailed() throws Exception {
        // A small video file is written to the cache dir. No server runs in this test, so its
        // upload fails.
        File video = new File(app.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        send(share("video/mp4", Intent.EXTRA_STREAM, Uri.fromFile(video)), "alpha");
        waitFor(() -> app.getString(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the latest dialog is closed and no send has been acknowledged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(xmpp.acked.isEmpty());
    }

    @Test
    public void nothingToShareOrNobodySignedInEndsTheScreen() {
        // A text share without EXTRA_TEXT finishes at once with tip_share_nothing.
        Activity activity = share("text/plain", Intent.EXTRA_TEXT, null);
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.tip_share_nothing), ShadowToast.getTextOfLatestToast());

        // Clearing the CoreManager prefs leaves no signed-in user, so even a valid text share
        // finishes with tip_share_need_login.
        app.getSharedPreferences(CoreManager.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        activity = share("text/plain", Intent.EXTRA_TEXT, "hello");
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.tip_share_need_login), ShadowToast.getTextOfLatestToast());
    }
}
