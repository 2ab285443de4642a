/*
 * Shows the user's group chats from the local database in a letter-indexed list and shares one
 * prepared message to the group the user picks. onCreate hands the shared chatMessage to
 * ShareUtil.shareInit and builds the list only when that call returns false; the groups then load
 * on a background task and are posted back to the UI thread. Tapping a row opens a
 * SharePopupWindow, whose send button checks the group's state, saves and sends the message, and
 * shows a LoadFrame. The activity listens to XMPP send-state callbacks to mark that LoadFrame
 * successful when the matching packet id reports code 1.
 */
package com.nornenix.im.ui.systemshare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nornenix.im.Logger;
import com.nornenix.im.R;
import com.nornenix.im.adapter.FriendAdapter;
import com.nornenix.im.bean.Friend;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.broadcast.BroadcastSender;
import com.nornenix.im.db.dao.FriendDao;
import com.nornenix.im.db.dao.MessageDao;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.helper.MessageSender;
import com.nornenix.im.sortlist.SideBar;
import com.nornenix.im.sortlist.SortHelper;
import com.nornenix.im.sortlist.SortItem;
import com.nornenix.im.sortlist.SortedFriendList;
import com.nornenix.im.ui.MainActivity;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.message.ChatActivity;
import com.nornenix.im.ui.message.SharePopupWindow;
import com.nornenix.im.ui.share.FinishBroadcaster;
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

public class ShareNewGroup extends BaseActivity implements XmppMessageListener {

	private PullToRefreshListView listView;
	private FriendAdapter adapter;
	private TextView dialogText;
	private SideBar sideBar;
	/**
	 * Backs the adapter and is replaced wholesale after each load, so row clicks always index the
	 * list currently shown.
	 */
	private List<SortItem<Friend>> friends;
	private SortedFriendList<Friend> sortedFriends;
	private String currentUserId;
	private SharePopupWindow popupWindow;
	private LoadFrame loadFrame;
	/**
	 * The one message prepared by ShareUtil.shareInit and reused for every send; its packet id is
	 * what onMessageSendStateChange matches against.
	 */
	private ChatMessage chatMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newchat_person_selected);
		this.friends = new ArrayList<>();
		this.sortedFriends = new SortedFriendList<>();
		this.currentUserId = this.coreManager.getSelf().getUserId();
		chatMessage=new ChatMessage();
		// When shareInit returns true, setup stops here: no title bar, list, load or message
		// listener is set up.
		if (ShareUtil.shareInit(this, chatMessage)) {
			return;
		}
		initTitleBar();
		initListView();
		loadFriends();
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
		TextView tvTitle=findViewById(R.id.tv_title_center);
		tvTitle.setText(getString(R.string.select_group_chat_instant));
	}

	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		adapter = new FriendAdapter(this, friends, 1);
		// Only a pull down from the top triggers a refresh, which reruns loadFriends.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.getRefreshableView().setAdapter(adapter);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadFriends();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Looks up the friend by the row id cast to int, not by the click position.
				Friend friend=friends.get((int)id).getBean();
				showSharePopup(view,friend);
			}
		});

		adapter.setOnItemActionListener(new FriendAdapter.ItemActionListener() {
			@Override
			public void onItemClick(int position, Friend friend) {
				Intent intent = new Intent(ShareNewGroup.this, ChatActivity.class);
				intent.putExtra("friend", friend);
				intent.putExtra("isserch",false);
				startActivity(intent);
			}

			@Override
			public void onItemSelect(int position, Friend friend) {
			}
		});

		dialogText = (TextView) findViewById(R.id.text_dialog);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.setTextView(dialogText);

		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// getPositionForSection gives -1 when no row starts with the touched letter; the
				// list is scrolled only otherwise.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					listView.getRefreshableView().setSelection(position);
				}
			}
		});


	}

	/**
	 * 显示分享面板
	 */
	private void showSharePopup(View rootView, Friend friend ){
		// Each tap builds a new popup and listener bound to that friend, replacing the previous
		// popup in the field.
		popupWindow = new SharePopupWindow(this, new SendClickListener(friend), friend);
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	class SendClickListener implements View.OnClickListener {

		private Friend friend;

		public SendClickListener(Friend friend) {
			super();
			this.friend = friend;
		}

		@Override
		public void onClick(View v) {
			// The popup is dismissed first, so both cancel and send close it.
			popupWindow.dismiss();
			switch (v.getId()) {
				case R.id.btn_cancle:

					break;
				case R.id.btn_send:
					//判斷是否在禁言時間內
					if (friend.getRoomFlag() != 0) {
						if (friend.getRoomTalkTime() > System.currentTimeMillis() / 1000) {//禁言組內的提示
							LoadingDialogHelper.showTip(ShareNewGroup.this.mContext, ShareNewGroup.this.getString(R.string.tip_forward_ban));
							return;
						}
						if(friend.getGroupStatus()==1){//被踢出組
							LoadingDialogHelper.showTip(ShareNewGroup.this.mContext, ShareNewGroup.this.getString(R.string.tip_forward_kick));
							return;
						}
						if (friend.getGroupStatus() == 2) {//已被解散
							LoadingDialogHelper.showTip(ShareNewGroup.this.mContext, ShareNewGroup.this.getString(R.string.tip_forward_disbanded));
							return;
						}
						if (friend.getGroupStatus() == 3) {//群组已被禁用
							LoadingDialogHelper.showTip(ShareNewGroup.this.mContext, ShareNewGroup.this.getString(R.string.tip_group_disable_by_service));
							return;
						}
					}

					// Shown before the send starts; both buttons send the finish broadcast and
					// close this activity, and the right one also opens MainActivity.
					loadFrame = new LoadFrame(ShareNewGroup.this);
					loadFrame.setButtons(getString(R.string.back_last_page),
							getString(R.string.open_im, getString(R.string.app_name)), new LoadFrame.OnButtonClickListener() {
								@Override
								public void onLeftClick() {
									FinishBroadcaster.sendFinishBroadcast(ShareNewGroup.this);
									ShareNewGroup.this.finish();
								}

								@Override
								public void onRightClick() {
									FinishBroadcaster.sendFinishBroadcast(ShareNewGroup.this);
									Intent intent = new Intent(ShareNewGroup.this, MainActivity.class);
									ShareNewGroup.this.startActivity(intent);
									ShareNewGroup.this.finish();
								}
							});
					loadFrame.show();
					 chatMessage.setFromUserId(currentUserId);
					chatMessage.setFromUserName(coreManager.getSelf().getNickName());
					chatMessage.setToUserId(friend.getUserId());
					// Each send gets a fresh packet id, the UUID with its hyphens removed, so a
					// send-state callback can match only the latest send.
					chatMessage.setPacketId(UUID.randomUUID().toString().replaceAll("-", ""));
					chatMessage.setTimeSend(TimeUtil.currentTime());
					// Saved locally before any send or upload, so the message stays in history
					// even if the upload later fails.
					MessageDao.getInstance().saveMessage(coreManager.getSelf().getUserId(), friend.getUserId(), chatMessage);
					// Type 1 is sent at once. Types 2, 6 and 9 are sent at once only if already
					// uploaded, and are otherwise uploaded first. Any other type reaches
					// Logger.unreachable after the local save, and nothing is sent.
					switch (chatMessage.getType()) {
						case 1:
							coreManager.sendChatMessage(friend.getUserId(), chatMessage);
							break;
						case 2:
						case 6:
						case 9:
							if(chatMessage.isUpload()) {
								coreManager.sendChatMessage(friend.getUserId(), chatMessage);
							} else {
								MessageSender.upload(coreManager.getSelfStatus().accessToken, coreManager.getSelf().getUserId(), friend.getUserId(), chatMessage, new MessageSender.MessageSendCallback() {
									@Override
									public void onSuccess(String packetId, ChatMessage message) {
										// Sends the shared chatMessage field rather than the
										// message passed to the callback.
										coreManager.sendChatMessage(friend.getUserId(), chatMessage);// 发送消息
									}

									@Override
									public void onFailure(String packetId, ChatMessage message) {
										// On upload failure the progress frame closes and a toast
										// appears; the saved message is not removed.
										loadFrame.dismiss();
										ToastUtil.showToast(ShareNewGroup.this, getString(R.string.upload_failed));
									}
								});
							}
							break;
						default:
							Logger.unreachable();
					}
					break;
			}

		}
	}

	private void loadFriends() {
		// Runs loadFriendsInBackground off the UI thread and routes any thrown error to
		// onLoadError.
		AsyncLoader.doAsync(this, (Throwable exception) -> onLoadError(exception), task -> loadFriendsInBackground(task));
	}

	private void onLoadError(Throwable exception) throws Exception {
		// The failure is logged on the calling thread, while the toast is posted to the UI thread.
		Logger.error("加载数据失败，", exception);
		// The error toast is shown through runOnUiThread.
		AsyncLoader.runOnUiThread(this, (ShareNewGroup group) -> showDataError(group));
	}

	private static void showDataError(ShareNewGroup activity) throws Exception {
		ToastUtil.showToast(activity, R.string.data_exception);
	}

	private void loadFriendsInBackground(AsyncLoader.TaskLoader<ShareNewGroup> task) throws Exception {
		//query data
		long startTime = System.currentTimeMillis();
		// Only the current user's group rooms are fetched, not individual contacts.
		List<Friend> friendList = FriendDao.getInstance().getAllRooms(this.currentUserId);

		//group data
		Map<String, Integer> existMap = new HashMap<>();
		// Sorts the rooms by show name and fills existMap with the letters present, which the side
		// bar uses.
		List<SortItem<Friend>> sortedList = SortHelper.sort(friendList, existMap,(Friend friend)->friend.getShowName());

		// 保证刷新过程至少持续200ms
		long delay = 200;
		long elapsed = System.currentTimeMillis() - startTime;
		if (delay - elapsed >= 0) {
			delay = delay - elapsed;
		} else {
			delay = 0;
		}

		// The delay applies to the UI-thread callback, so the refresh spinner stays up for the
		// padded time.
		task.uiThread((ShareNewGroup activity) -> onFriendsLoaded(existMap, sortedList, activity), delay);
	}

	private void onFriendsLoaded(Map<String, Integer> existMap, List<SortItem<Friend>> sortedList,ShareNewGroup activity) throws Exception {
		this.sideBar.setExistMap(existMap);
		// The field and the adapter get the same list, keeping click lookups in line with the rows
		// on screen.
		this.friends=sortedList;
		this.adapter.setData(sortedList);
		this.listView.onRefreshComplete();
	}

	@Override
	public void onMessageSendStateChange(int resultCode, String msgId) {
		// Callbacks with an empty message id are ignored entirely.
		if(TextUtils.isEmpty(msgId)) {
			return;
		}
		// The update broadcast goes out for every nonempty id, not only for this activity's
		// message.
		BroadcastSender.sendMessageUpdate(mContext);
		if (chatMessage != null && chatMessage.getPacketId().equals(msgId)) {
			// Only result code 1 for the current packet marks success; other codes leave the
			// LoadFrame as it is.
			if (resultCode == 1) {
				if (loadFrame != null) {
					loadFrame.showSuccess();
				}
			}
		}
		return;
	}

	@Override
	public boolean onNewMessage(String from, ChatMessage chatMessage, boolean isOffline) {
		// Returns false without acting; incoming messages are not handled by this screen.
		return false;
	}
}
