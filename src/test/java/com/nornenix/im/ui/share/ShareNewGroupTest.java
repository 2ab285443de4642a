/*
 * Robolectric tests of the share screen, which forwards a share described by a JSON extra to one
 * of the user's groups. setUp signs in as 10001, seeds the rooms through ShareTestSupport,
 * registers that helper as an XMPP message listener and opens the screen with SHARE; tearDown
 * removes the listener again. Each test picks a group through ShareTestSupport.send and then waits
 * for the room's echo of an acknowledged send and for the result dialog's buttons.
 */
package com.nornenix.im.ui.share;

import static com.nornenix.im.ui.share.ShareTestSupport.send;
import static com.nornenix.im.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.nornenix.im.R;
import com.nornenix.im.TestSupport;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.ui.MainActivity;
import com.nornenix.im.xmpp.XmppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareNewGroupTest {
    /**
     * The appName in this JSON supplies the name on the back button, as the left-button test
     * expects.
     */
    private static final String SHARE = "{\"appName\":\"微博\"}";
    private final ShareTestSupport xmpp = new ShareTestSupport();
    private ShareNewGroup activity;

    @Before
    public void setUp() {
        TestSupport.signIn("10001", "张三");
        ShareTestSupport.seedRooms();
        XmppManager.getInstance().addMessageListener(xmpp);
        activity = Robolectric.buildActivity(ShareNewGroup.class,
                new Intent().putExtra(ShareExtras.EXTRA_SHARE_CONTENT, SHARE)).setup().get();
    }

    @After
    public void tearDown() {
        XmppManager.getInstance().removeMessageListener(xmpp);
    }

    @Test
    public void sendsShareToChosenGroupAndShowsSuccess() throws Exception {
        // Only rooms are listed: alphabetical regardless of case, the Chinese name last, the
        // ordinary friend row left out and the blocked rooms still shown.
        assertEquals(Arrays.asList("alpha", "gone", "kicked", "muted", "off", "Zeta", "张群"), ShareTestSupport.shownNames(activity));
        send(activity, "alpha");
        waitFor(() -> xmpp.receivedFrom("roomalpha") != null);
        ChatMessage echo = xmpp.receivedFrom("roomalpha");
        // The echo is type 87 with the share JSON itself as its objectId, and exactly one such
        // message is stored.
        assertEquals(87, echo.getType());
        assertEquals(SHARE, echo.getObjectId());
        assertEquals(1, ShareTestSupport.saved("packet_id = ? AND type = 87", echo.getPacketId()));
        Dialog frame = ShadowDialog.getLatestDialog();
        waitFor(() -> frame.findViewById(R.id.ll_buttons).getVisibility() == View.VISIBLE);

        // The right button reads open_im filled with the app name; it opens MainActivity and must
        // also send the finish broadcast.
        assertEquals(activity.getString(R.string.open_im, activity.getString(R.string.app_name)), ((Button) frame.findViewById(R.id.btn_right)).getText().toString());
        frame.findViewById(R.id.btn_right).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShareTestSupport.assertFinishBroadcast();
    }

    @Test
    public void backToAppSendsFinishBroadcast() throws Exception {
        send(activity, "Zeta");
        Dialog frame = ShadowDialog.getLatestDialog();
        waitFor(() -> frame.findViewById(R.id.ll_buttons).getVisibility() == View.VISIBLE);
        assertEquals("返回微博", ((Button) frame.findViewById(R.id.btn_left)).getText().toString());
        frame.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
        ShareTestSupport.assertFinishBroadcast();
    }

    @Test
    public void blockedGroupsShowTheirTipAndSendNothing() throws Exception {
        // Each blocked room shows its own tip. The muted room is blocked by a talk time an hour
        // ahead; the kicked, gone and off rooms are blocked by group_status 1, 2 and 3, as seeded.
        Object[][] cases = {{"muted", R.string.tip_forward_ban}, {"kicked", R.string.tip_forward_kick},
                {"gone", R.string.tip_forward_disbanded}, {"off", R.string.tip_group_disable_by_service}};
        for (Object[] c : cases) {
            send(activity, (String) c[0]);
            assertEquals(activity.getString((int) c[1]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // None of the blocked rooms may have a stored message.
        assertEquals(0, ShareTestSupport.saved("friend_id IN ('roommuted', 'roomkicked', 'roomgone', 'roomoff')"));
    }
}
