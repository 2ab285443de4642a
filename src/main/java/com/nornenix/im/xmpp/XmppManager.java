/*
 * Keeps one XMPP connection for the signed-in user, sends ChatMessage JSON as message bodies, and
 * hands received and acknowledged messages to registered listeners. sendChatMessage queues its
 * work on a single background thread, which opens or reuses the connection through connection(),
 * joins the target room when isRoom finds it among the user's rooms, and then sends. The
 * connection's stanza listeners, onMessage and onAcknowledged, run on Smack's threads and repost
 * to the main looper through onMain, so listeners always run on the main thread. connection and
 * connectedAs are read and written only from the worker thread.
 */
package com.nornenix.im.xmpp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.nornenix.im.Logger;
import com.nornenix.im.R;
import com.nornenix.im.bean.Friend;
import com.nornenix.im.bean.User;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.db.dao.FriendDao;
import com.nornenix.im.ui.base.CoreManager;
import com.nornenix.im.xmpp.listener.XmppMessageListener;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.sm.predicates.ForEveryMessage;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;
import org.jxmpp.jid.parts.Resourcepart;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The signed-in user's XMPP connection (host, port and domain from res/values/xmpp.xml), opened on
 * the first send. Message bodies carry the ChatMessage JSON; listeners are called on the main thread.
 */
public class XmppManager {
    /**
     * Eager singleton, so every caller shares the same connection and listener list.
     */
    private static final XmppManager instance = new XmppManager();

    /**
     * Copy-on-write lets listeners be added or removed from any thread while the main thread
     * iterates; a listener removed during a dispatch still receives that event, because the loop
     * reads a snapshot.
     */
    private final List<XmppMessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread runs every send in submission order, so connect and login happen once and
     * messages leave in the order they were queued; a slow connect delays every later send.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private XMPPTCPConnection connection;
    /**
     * User id the current connection logged in with; it is also the room nickname and selects
     * which stored rooms count.
     */
    private String connectedAs;

    public static XmppManager getInstance() {
        return instance;
    }

    public void addMessageListener(XmppMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(XmppMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends in the background; a room (roomFlag != 0) is joined first and gets a groupchat message. */
    public void sendChatMessage(String toUserId, ChatMessage msg) {
        // The body is serialized on the caller's thread, while the packet id is read later on the
        // worker.
        String body = msg.toJsonString();
        worker.execute(() -> {
            try {
                XMPPTCPConnection conn = connection();
                Context context = CoreManager.getInstance().getContext();
                Message.Type type = Message.Type.chat;
                // For example, user "10002" with domain d gives "10002@d"; a room uses the
                // conference string in place of the domain.
                String to = toUserId + "@" + context.getString(R.string.xmpp_domain);
                if (isRoom(toUserId)) {
                    type = Message.Type.groupchat;
                    to = toUserId + "@" + context.getString(R.string.xmpp_conference);
                    MultiUserChat muc = MultiUserChatManager.getInstanceFor(conn).getMultiUserChat(JidCreate.entityBareFrom(to));
                    if (!muc.isJoined()) {
                        // Joins with the user id as nickname. createOrJoin returns a handle only
                        // when the room was newly created; makeInstant then accepts the default
                        // configuration so the room opens.
                        MultiUserChat.MucCreateConfigFormHandle created = muc.createOrJoin(Resourcepart.from(connectedAs));
                        if (created != null) {
                            created.makeInstant();
                        }
                    }
                }
                // The packet id becomes the stanza id, which onAcknowledged later reports so that
                // listeners can match the acknowledgement to their message.
                conn.sendStanza(StanzaBuilder.buildMessage(msg.getPacketId()).to(to).ofType(type).setBody(body).build());
            } catch (Exception e) {
                // Any failure in connect, login, join or send is only logged: no listener hears of
                // it and the message is not retried.
                Logger.error("XMPP send failed", e);
            }
        });
    }

    private boolean isRoom(String userId) {
        // Reads the rooms stored for the current account on every send. It runs after
        // connection(), so connectedAs already names the user who just logged in.
        for (Friend room : FriendDao.getInstance().getAllRooms(connectedAs)) {
            if (room.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private XMPPTCPConnection connection() throws Exception {
        User self = CoreManager.getInstance().getSelf();
        // The connection is reused only while it is authenticated and still belongs to the
        // signed-in user; a different account or a lost login leads to a new connection.
        if (connection != null && connection.isAuthenticated() && self.getUserId().equals(connectedAs)) {
            return connection;
        }
        if (connection != null) {
            // The old connection is dropped before it is replaced, so two sessions never stay open
            // at once.
            connection.disconnect();
        }
        Context context = CoreManager.getInstance().getContext();
        XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(self.getUserId(), self.getPassword())
                .setXmppDomain(context.getString(R.string.xmpp_domain))
                .setHost(context.getString(R.string.xmpp_host))
                .setPort(context.getResources().getInteger(R.integer.xmpp_port))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build());
        // Asks the server to acknowledge every outgoing message, which is what drives
        // onAcknowledged.
        conn.addRequestAckPredicate(ForEveryMessage.INSTANCE);
        conn.addStanzaAcknowledgedListener(this::onAcknowledged);
        // Only messages with bodies reach onMessage, which is why its cast to Message holds.
        conn.addAsyncStanzaListener(this::onMessage, MessageWithBodiesFilter.INSTANCE);
        conn.connect().login();
        // The fields are set only after login succeeds; a failed attempt leaves them as they were,
        // and the next send tries again.
        connection = conn;
        connectedAs = self.getUserId();
        return conn;
    }

    private void onAcknowledged(Stanza stanza) {
        // Only message stanzas with an id are reported, and 1 is the only status ever sent.
        if (stanza instanceof Message && stanza.getStanzaId() != null) {
            onMain(() -> {
                for (XmppMessageListener listener : listeners) {
                    listener.onMessageSendStateChange(1, stanza.getStanzaId());
                }
            });
        }
    }

    private void onMessage(Stanza stanza) {
        Message message = (Message) stanza;
        ChatMessage chatMessage;
        try {
            // A body that is not ChatMessage JSON is logged and dropped, and no listener sees it.
            chatMessage = JSON.parseObject(message.getBody(), ChatMessage.class);
        } catch (RuntimeException e) {
            Logger.error("not a chat message: " + message.getBody(), e);
            return;
        }
        Localpart local = message.getFrom().getLocalpartOrNull();
        // Sender is the local part of the address: "10002@d/res" gives "10002", and for a
        // groupchat "room@conf/nick" gives the room id. An address with no local part is used
        // whole.
        String from = local != null ? local.toString() : message.getFrom().toString();
        // A delay element marks a message the server stored and delivered later.
        boolean isOffline = DelayInformation.from(message) != null;
        onMain(() -> {
            for (XmppMessageListener listener : listeners) {
                // The first listener to return true stops dispatch, so registration order decides
                // who gets priority.
                if (listener.onNewMessage(from, chatMessage, isOffline)) {
                    break;
                }
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
