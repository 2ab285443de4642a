/*
 * Inflates popup_share as a full-width, wrap-height popup and shows the friend's display name in
 * the prompt. Both buttons go to the one listener, which must tell them apart by view id. Nothing
 * here dismisses the popup, so the listener has to do that itself.
 */
package com.nornenix.im.ui.message;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornenix.im.R;
import com.nornenix.im.bean.Friend;

/** Asks whether to send to the chosen friend: btn_send / btn_cancle go to the listener. */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Context context, View.OnClickListener listener, Friend friend) {
        // The last argument makes the popup focusable, so it takes key input, such as back, away
        // from the window below.
        super(LayoutInflater.from(context).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_share_to)).setText(context.getString(R.string.share_send_to, friend.getShowName()));
        view.findViewById(R.id.btn_send).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancle).setOnClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }
}
