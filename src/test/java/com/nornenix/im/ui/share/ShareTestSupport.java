/*
 * Helper shared by both share-screen tests. Its static methods seed the rooms of 10001 into the
 * local friend table, read the names shown in the pull-to-refresh list, click a group and then its
 * popup Send button, count stored messages and look for the finish broadcast. An instance serves
 * as the XMPP message listener: it records the packet ids acknowledged with status 1 and every
 * message that arrives online. receivedFrom joins the two lists, so a test sees only acknowledged
 * messages addressed to a given room.
 */
package com.nornenix.im.ui.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nornenix.im.R;
import com.nornenix.im.TestSupport;
import com.nornenix.im.bean.Friend;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.db.DatabaseHelper;
import com.nornenix.im.sortlist.SortItem;
import com.nornenix.im.xmpp.listener.XmppMessageListener;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Rooms of user 10001 in the store, list clicks, and the messages that come back from the rooms. */
public class ShareTestSupport implements XmppMessageListener {
    /**
     * Packet ids of sends reported with status 1; the upload-failure test expects this list to
     * stay empty.
     */
    public final List<String> acked = new ArrayList<>();
    /**
     * Messages that arrived online, in arrival order.
     */
    public final List<ChatMessage> received = new ArrayList<>();

    public static void seedRooms() {
        // A talk time in seconds, one hour from now, so the muted room stays muted while the test
        // runs.
        long muted = System.currentTimeMillis() / 1000 + 3600;
        // Each row holds a user id, a name, a talk time and a group_status. Only the muted room
        // has a talk time, and group_status 1 to 3 mark the kicked, gone and off rooms.
        Object[][] rows = {{"roomzeta", "Zeta", 0L, 0}, {"roomalpha", "alpha", 0L, 0}, {"roomzhang", "张群", 0L, 0},
                {"roommuted", "muted", muted, 0}, {"roomkicked", "kicked", 0L, 1}, {"roomgone", "gone", 0L, 2}, {"roomoff", "off", 0L, 3}};
        for (Object[] r : rows) {
            DatabaseHelper.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO friend"
                    + " (owner_id, user_id, nick_name, room_flag, room_talk_time, group_status) VALUES ('10001', ?, ?, 1, ?, ?)", r);
        }
        // An ordinary friend row without room_flag, which the group list must leave out.
        DatabaseHelper.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO friend (owner_id, user_id, nick_name) VALUES ('10001', '10002', 'bob')");
    }

    public static List<String> shownNames(Activity activity) throws InterruptedException {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until the list holds at least one row besides its headers and footers, because the
        // rooms appear only after loading.
        TestSupport.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        List<String> names = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.add(((SortItem<Friend>) list.getItemAtPosition(i)).getBean().getShowName());
        }
        return names;
    }

    /** Taps the named group and then Send in the popup. */
    public static void send(Activity activity, String name) throws InterruptedException {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // List positions count the header views, so the name's index is shifted by their number.
        int position = shownNames(activity).indexOf(name) + list.getHeaderViewsCount();
        list.performItemClick(list, position, list.getItemIdAtPosition(position));
        // The item click opens a popup, and the application's latest popup is taken to be that
        // one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_send).performClick();
    }

    public static long saved(String where, String... args) {
        // Counts the rows of the message table that match the given where clause and arguments.
        return DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance().getReadableDatabase(), "message", where, args);
    }

    public static void assertFinishBroadcast() {
        // Scans every broadcast sent so far, so a finish broadcast sent earlier in the same test
        // also counts.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (FinishBroadcaster.ACTION_FINISH_ACTIVITY.equals(intent.getAction())) {
                return;
            }
        }
        throw new AssertionError("no finish broadcast");
    }

    public ChatMessage receivedFrom(String room) {
        for (ChatMessage m : received) {
            // Requires both an acknowledgement and the room as receiver, which skips echoes of
            // unconfirmed sends and messages sent to other chats.
            if (acked.contains(m.getPacketId()) && room.equals(m.getToUserId())) {
                return m;
            }
        }
        return null;
    }

    @Override
    public void onMessageSendStateChange(int status, String packetId) {
        // Only status 1 is recorded as an acknowledgement; other states are ignored.
        if (status == 1) {
            acked.add(packetId);
        }
    }

    @Override
    public boolean onNewMessage(String from, ChatMessage message, boolean isOffline) {
        // Messages delivered as offline are not collected.
        if (!isOffline) {
            received.add(message);
        }
        return false;
    }
}
