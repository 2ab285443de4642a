/*
 * Keeps one CoreManager per application context and rebuilds it if ImApplication returns a
 * different context. The signed-in identity is read from the "login" preferences on every call.
 * isLogin checks the stored id and token, getSelf keeps a User until the stored id changes, and
 * getSelfStatus refreshes its token each time. The AppConfig is built once from the app_server_url
 * string. Chat messages go straight to the XmppManager singleton.
 */
package com.nornenix.im.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nornenix.im.ImApplication;
import com.nornenix.im.R;
import com.nornenix.im.bean.SelfStatus;
import com.nornenix.im.bean.User;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.xmpp.XmppManager;

/**
 * The signed-in account, as the app's login saved it in the "login" preferences, and the server
 * addresses. One per application.
 */
public class CoreManager {
    public static final String PREFS = "login";
    private static CoreManager instance;

    private final Context context;
    private final AppConfig config;
    private User self;
    private SelfStatus selfStatus;

    private CoreManager(Context context) {
        this.context = context;
        config = new AppConfig(context.getString(R.string.app_server_url));
    }

    public static synchronized CoreManager getInstance() {
        // Comparing contexts means a new application context gets a fresh manager, and the cached
        // user and status are dropped with the old one.
        if (instance == null || instance.context != ImApplication.getContext()) {
            instance = new CoreManager(ImApplication.getContext());
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // Both values must be non-empty. An id without a token counts as not signed in.
        return !TextUtils.isEmpty(prefs().getString("user_id", null))
                && !TextUtils.isEmpty(prefs().getString("access_token", null));
    }

    public User getSelf() {
        String userId = prefs().getString("user_id", null);
        // The User is rebuilt only when the stored id changes. A new nick name or password under
        // the same id keeps the old User and its balance.
        if (self == null || !TextUtils.equals(self.getUserId(), userId)) {
            self = new User(userId, prefs().getString("nick_name", null), prefs().getString("password", null));
        }
        return self;
    }

    public SelfStatus getSelfStatus() {
        if (selfStatus == null) {
            selfStatus = new SelfStatus();
        }
        // The token is overwritten on every call, so a removed or changed token shows at once even
        // though the object is reused.
        selfStatus.accessToken = prefs().getString("access_token", null);
        return selfStatus;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void sendChatMessage(String toUserId, ChatMessage chatMessage) {
        XmppManager.getInstance().sendChatMessage(toUserId, chatMessage);
    }

    public Context getContext() {
        return context;
    }
}
