/*
 * Lists the user's rooms so that shared content can be forwarded to one of them. A background load
 * reads the rooms from FriendDao and sorts them by show name. On the UI thread it then gives the
 * list to the adapter and the letter map to the side bar. Tapping a row opens a send popup.
 * Sending checks the room's state, then stores and sends a chat message that carries the raw share
 * JSON, and shows a LoadFrame that turns to success when the XMPP listener reports this message's
 * packet id with status 1.
 */
package com.nornenix.im.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nornenix.im.R;
import com.nornenix.im.adapter.FriendAdapter;
import com.nornenix.im.db.dao.FriendDao;
import com.nornenix.im.db.dao.MessageDao;
import com.nornenix.im.bean.Friend;
import com.nornenix.im.bean.SKShareBean;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.broadcast.BroadcastSender;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.Logger;
import com.nornenix.im.sortlist.SideBar;
import com.nornenix.im.sortlist.SortHelper;
import com.nornenix.im.sortlist.SortItem;
import com.nornenix.im.sortlist.SortedFriendList;
import com.nornenix.im.ui.MainActivity;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.message.ChatActivity;
import com.nornenix.im.ui.message.SharePopupWindow;
import com.nornenix.im.util.AsyncLoader;
import com.nornenix.im.util.TimeUtil;
import com.nornenix.im.util.ToastUtil;
import com.nornenix.im.view.LoadFrame;
import com.nornenix.im.xmpp.XmppManager;
import com.nornenix.im.xmpp.listener.XmppMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class ShareNewGroup extends BaseActivity implements XmppMessageListener {

	private PullToRefreshListView pullRefreshList;
	private FriendAdapter friendAdapter;
	private TextView dialogText;
	private SideBar sideBar;
	/**
	 * Sorted rows shown in the list; each load replaces this with a new list, so click lookups use
	 * the latest data.
	 */
	private List<SortItem<Friend>> friends;
	private SortedFriendList<Friend> friendSorter;

	private String userId;

	/**
	 * Raw JSON from the intent; it is parsed into shareBean and also sent unchanged as the
	 * message's object id.
	 */
	private String shareContent;
	private SKShareBean shareBean;
	private SharePopupWindow sharePopup;
	/**
	 * The last message sent from this screen; onMessageSendStateChange compares its packet id with
	 * each reported send state.
	 */
	private ChatMessage pendingMessage;
	private LoadFrame loadFrame;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newchat_person_selected);

		friends = new ArrayList<SortItem<Friend>>();
		friendSorter = new SortedFriendList<>();
		userId = coreManager.getSelf().getUserId();
		shareContent = getIntent().getStringExtra(ShareExtras.EXTRA_SHARE_CONTENT);
		Log.e("zq", shareContent);
		// shareBean supplies the app name shown on the LoadFrame's left button.
		shareBean = JSON.parseObject(shareContent, SKShareBean.class);

		initTitleBar();
		initViews();
		loadFriends();

		// Paired with removeMessageListener in onDestroy; send-state callbacks reach this activity
		// through this registration.
		XmppManager.getInstance().addMessageListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		XmppManager.getInstance().removeMessageListener(this);
	}


	private void initTitleBar() {
		getSupportActionBar().hide();
		findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView tv = (TextView) findViewById(R.id.tv_title_center);
		tv.setText(this.getString(R.string.select_group_chat_instant));
	}

	private void initViews() {
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// The adapter starts on the empty friends list; each load swaps in new rows through
		// setData.
		friendAdapter = new FriendAdapter(this, friends, 1);
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullRefreshList.getRefreshableView().setAdapter(friendAdapter);
		pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadFriends();
			}
		});
		pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row id, cast to int, indexes friends, which is the same list last given to
				// the adapter.
				Friend friend = friends.get((int) id).getBean();
				showSharePopup(view, friend);
			}
		});
		friendAdapter.setOnItemActionListener(new FriendAdapter.ItemActionListener() {
			@Override
			public void onItemSelect(int position, Friend friend) {
			}

			@Override
			public void onItemClick(int position, Friend friend) {
				// Clicks reported by the adapter open the chat directly, apart from the list row
				// click that shows the share popup.
				Intent intent = new Intent(ShareNewGroup.this, ChatActivity.class);
				intent.putExtra("friend", friend);
				intent.putExtra("isserch", false);
				startActivity(intent);
			}
		});

		dialogText = (TextView) findViewById(R.id.text_dialog);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// A result of -1 means no row matches the touched letter, so the list is not
				// scrolled.
				int position = friendAdapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					pullRefreshList.getRefreshableView().setSelection(position);
				}
			}
		});
	}

	private void showSharePopup(View v, Friend friend) {
		// A new popup is made for each tap and kept in sharePopup so that ForwardClickListener can
		// dismiss it.
		sharePopup = new SharePopupWindow(this, new ForwardClickListener(friend), friend);
		sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void loadFriends() {
		// fetchFriends runs through AsyncLoader; anything it throws is passed to onLoadError
		// instead.
		AsyncLoader.doAsync(this, this::onLoadError, this::fetchFriends);
	}

	private void onLoadError(Throwable e) throws Exception {
		Logger.error("加载数据失败，", e);
		// The toast is posted through AsyncLoader.runOnUiThread, since the error arrives from the
		// loader rather than from a view event.
		AsyncLoader.runOnUiThread(this, ShareNewGroup::showDataError);
	}

	private static void showDataError(ShareNewGroup activity) throws Exception {
		ToastUtil.showToast(activity, R.string.data_exception);
	}

	private void fetchFriends(AsyncLoader.TaskLoader<ShareNewGroup> loader) throws Exception {
		long startTime = System.currentTimeMillis();
		List<Friend> friends = FriendDao.getInstance().getAllRooms(userId);

		// SortHelper.sort fills this map, which later becomes the side bar's letter map.
		Map<String, Integer> map = new HashMap<>();
		List<SortItem<Friend>> sortedList = SortHelper.sort(friends, map, Friend::getShowName);

		// let the refresh last at least 200 ms
		long loadTime = 200 - (System.currentTimeMillis() - startTime);
		// Example: a 50 ms query gives 200 - 50 = 150 ms of delay, while a 350 ms query gives
		// -150, which is clamped to 0 so no negative delay is passed.
		if (loadTime < 0) {
			loadTime = 0;
		}

		// Results are applied on the UI thread after loadTime ms, because that is where the views
		// are changed.
		loader.uiThread(activity -> onFriendsLoaded(map, sortedList, activity), loadTime);
	}

	private void onFriendsLoaded(Map<String, Integer> map, List<SortItem<Friend>> sortedList, ShareNewGroup activity) throws Exception {
		sideBar.setExistMap(map);
		// friends and the adapter data are set to the same list, so item-click lookups match the
		// rows on screen.
		friends = sortedList;
		friendAdapter.setData(sortedList);
		// The pull-to-refresh indicator stops only here, once the new rows are in place.
		pullRefreshList.onRefreshComplete();
	}

	@Override
	public void onMessageSendStateChange(int status, String id) {
		// Empty ids are ignored; every other state change first broadcasts a message update, even
		// for messages not sent from this screen.
		if (TextUtils.isEmpty(id))
			return;

		BroadcastSender.sendMessageUpdate(mContext);

		ChatMessage msg = pendingMessage;
		// Only a status 1 report for pendingMessage's packet id turns the LoadFrame to success;
		// other statuses change nothing here.
		if (msg != null && msg.getPacketId().equals(id)){
			switch (status) {
				case 1:
					if (loadFrame != null){
						loadFrame.showSuccess();
					}
					break;
			}
		}
	}

	@Override
	public boolean onNewMessage(String from, ChatMessage message, boolean isOffline) {
		// Incoming messages are not handled on this screen.
		return false;
	}

	/**
	 * Handles the popup buttons for the one target room captured when the popup was made.
	 */
	class ForwardClickListener implements View.OnClickListener {

		private Friend friend;

		public ForwardClickListener(Friend friend){
			this.friend = friend;
		}

		@Override
		public void onClick(View arg0) {
			// The popup is dismissed before the switch, so every button, cancel included, closes
			// it.
			sharePopup.dismiss();
			switch (arg0.getId()) {
				case R.id.btn_send:
					// These checks run only when roomFlag is non-zero; a failing check shows a tip
					// and returns without sending.
					if (friend.getRoomFlag() != 0) {
						// roomTalkTime is compared in seconds: with a talk time of 1000 and a
						// current time of 900 s, sending is refused until the clock passes 1000.
						if (friend.getRoomTalkTime() > System.currentTimeMillis() / 1000) {
							LoadingDialogHelper.showTip(mContext, ShareNewGroup.this.getString(R.string.tip_forward_ban));
							return;
						}
						// Group statuses 1, 2 and 3 each block sending with their own tip; any
						// other value lets the send go on.
						if(friend.getGroupStatus() == 1){
							LoadingDialogHelper.showTip(mContext, ShareNewGroup.this.getString(R.string.tip_forward_kick));
							return;
						}else if(friend.getGroupStatus() == 2){
							LoadingDialogHelper.showTip(mContext, ShareNewGroup.this.getString(R.string.tip_forward_disbanded));
							return;
						}else if(friend.getGroupStatus() == 3){
							LoadingDialogHelper.showTip(mContext, ShareNewGroup.this.getString(R.string.tip_group_disable_by_service));
							return;
						}
					}
					loadFrame = new LoadFrame(ShareNewGroup.this);
					// Both buttons broadcast the finish action before leaving; the left one only
					// finishes this screen, while the right one also starts MainActivity.
					loadFrame.setButtons(getString(R.string.back_app, shareBean.getAppName()), getString(R.string.open_im, getString(R.string.app_name)), new LoadFrame.OnButtonClickListener() {
						@Override
						public void onLeftClick() {
							FinishBroadcaster.sendFinishBroadcast(ShareNewGroup.this);
							finish();
						}

						@Override
						public void onRightClick() {
							FinishBroadcaster.sendFinishBroadcast(ShareNewGroup.this);
							startActivity(new Intent(ShareNewGroup.this, MainActivity.class));
							finish();
						}
					});
					// The frame is shown and stored before the send, so a send-state report can
					// already find it in loadFrame.
					loadFrame.show();
					pendingMessage = new ChatMessage();
					pendingMessage.setType(87);
					pendingMessage.setFromUserId(userId);
					pendingMessage.setFromUserName(coreManager.getSelf().getNickName());
					pendingMessage.setToUserId(friend.getUserId());
					pendingMessage.setObjectId(shareContent);
					// The packet id is a random UUID with the hyphens removed, giving 32 hex
					// characters; onMessageSendStateChange matches against this id.
					pendingMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
					pendingMessage.setTimeSend(TimeUtil.currentTime());
					// The message is stored locally under the sender and target ids before
					// coreManager sends it.
					MessageDao.getInstance().saveMessage(userId, friend.getUserId(), pendingMessage);
					coreManager.sendChatMessage(friend.getUserId(), pendingMessage);
					break;
				// Cancel needs nothing more, because the popup was already dismissed.
				case R.id.btn_cancle:
					break;
			}
		}

	}
}
