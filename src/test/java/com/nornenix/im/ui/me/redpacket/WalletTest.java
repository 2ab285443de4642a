/*
 * Robolectric tests of the wallet screens against a local test server: the launcher entry, the
 * balance page and its links, the consumption record list with its tabs and paging, sending red
 * packets from balance or bank card, and recharging. Each test signs in as 10001 and starts the
 * server in setUp. tearDown restores the default locale, clears the static paid flags of the card,
 * Alipay and billing stubs, and stops whichever server the field then holds. Tests that stop the
 * server mid-way start a new one and store it back in the field. Private helpers drive the red
 * packet pages and their payment dialog, post receipts as a second user, and lay out the record
 * list so its rows can be reached.
 */
package com.nornenix.im.ui.me.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.im.R;
import com.nornenix.im.TestSupport;
import com.nornenix.im.bean.redpacket.ConsumeRecordItem;
import com.nornenix.im.bean.redpacket.OpenRedpacket;
import com.nornenix.im.helper.PasswordDialogHelper;
import com.nornenix.im.pay.TransferMoneyDetailActivity;
import com.nornenix.im.ui.MainActivity;
import com.nornenix.im.ui.base.CoreManager;
import com.yunhu.DiscoveryHtml01218;
import com.yunhu.RedListActivity2;
import com.yunhu.model.BankModel;
import com.yunhu.model.EventUpdateBank;
import com.yunhu.wallet.AuthActivity;
import com.yunhu.wallet.MyCardActivity;
import com.yunhu.wallet.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import appserver.AppServer;
import bankpay.BankCardPay;
import de.greenrobot.event.EventBus;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Reassigned when a test restarts the server, so tearDown always stops the instance that is
     * running.
     */
    private AppServer server;
    /**
     * Captured when the test object is built, so a test that switches the default locale leaves it
     * as it found it.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn("10001", "张三");
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // These paid flags are static and would otherwise carry a paid state into the next test.
        BankCardPay.setPaid(false);
        PayTask.setPaid(false);
        AppServer.setBillingPaid(false);
        server.stop();
    }

    @Test
    public void launcherWalletButtonOpensWallet() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content root is taken as the button row; its first button must
        // read 我的零钱 and start MyWalletActivity.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("我的零钱", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletShowsBalanceOpensEntriesAndWithdrawsToFirstCard() throws Exception {
        // Under the German locale a locale-dependent format would give 500,00, so expecting 500.00
        // checks that the balance text does not follow the locale.
        Locale.setDefault(Locale.GERMANY);
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balance);
        // Waits for the balance fetched from the server and for the latest dialog to close, so the
        // clicks below do not land while it is still up.
        TestSupport.waitFor(() -> balance.getText().toString().equals("500.00") && !ShadowDialog.getLatestDialog().isShowing());

        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // the same index.
        int[] entries = {R.id.loose_change, R.id.red_packet, R.id.autonym, R.id.my_card, R.id.payment, R.id.recharge};
        Class<?>[] screens = {MyConsumeRecord.class, RedListActivity2.class, AuthActivity.class, MyCardActivity.class,
                PaymentCenterActivity.class, WxPayAdd.class};
        for (int i = 0; i < entries.length; i++) {
            wallet.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }

        wallet.findViewById(R.id.withdraw_deposit).performClick();
        // Withdrawing passes the user's first bank card as the serializable model extra, together
        // with type 1.
        Intent withdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("6217000010001234", ((BankModel) withdraw.getSerializableExtra("model")).getCardNo());
        assertEquals(1, withdraw.getIntExtra("type", 0));

        TextView privacy = wallet.findViewById(R.id.tvPrivacy);
        Spanned text = (Spanned) privacy.getText();
        Map<String, String> pages = new HashMap<>();
        // Each clickable span is clicked in turn, and its own text is mapped to the url extra of
        // the page it opens, so the asserts below do not depend on the order of the spans.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(privacy);
            Intent page = shadowOf(wallet).getNextStartedActivity();
            assertEquals(DiscoveryHtml01218.class.getName(), page.getComponent().getClassName());
            pages.put(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(), page.getStringExtra("url"));
        }
        assertEquals("file:///android_asset/agreement.html", pages.get("零钱服务协议"));
        assertEquals("file:///android_asset/privacy.html", pages.get("隐私政策"));
    }

    @Test
    public void withdrawAfterTheCardsAreGoneOffersToAddOne() throws Exception {
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        Activity wallet = controller.get();
        TextView balance = wallet.findViewById(R.id.balance);
        TestSupport.waitFor(() -> balance.getText().toString().equals("500.00") && !ShadowDialog.getLatestDialog().isShowing());
        // Signing in as 10002 and posting EventUpdateBank makes the open wallet reload the cards
        // for a user who, as the dialog below shows, has none.
        TestSupport.signIn("10002", "李四");
        EventBus.getDefault().post(new EventUpdateBank());
        TestSupport.settle();

        wallet.findViewById(R.id.withdraw_deposit).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有添加银行卡，是否前往添加！", shadowOf(offer).getMessage().toString());
        TestSupport.click(offer, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MyCardActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // Destroying the screen must unregister it from the EventBus it used for card updates.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(wallet));
    }

    @Test
    public void consumeRecordTabsListRecordsAndOpenDetails() throws Exception {
        // Only created, not started, so the first tab's request is already out when the income tab
        // is chosen and the screen is then resumed.
        ActivityController<MyConsumeRecord> controller = Robolectric.buildActivity(MyConsumeRecord.class).create();
        MyConsumeRecord activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        ViewGroup tabs = activity.findViewById(R.id.mSmartTabLayout);
        Thread.sleep(500); // the income tab's answer arrives and waits on the main looper while the tab changes
        tabs.getChildAt(1).performClick();
        controller.start().resume().visible();
        TestSupport.waitFor(() -> descs(list).equals("[发红包, 转账]"));
        // Settling and asserting again checks that the stale answer for the first tab does not
        // replace the list after the right one has arrived.
        TestSupport.settle();
        assertEquals("[发红包, 转账]", descs(list));
        // Row 0 is a sent red packet: clicking it opens RedDetailsActivity with packet p1, its
        // greeting, 20 yuan and mToUserId 10002.
        row(list, 0).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent red = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedDetailsActivity.class.getName(), red.getComponent().getClassName());
        OpenRedpacket packet = (OpenRedpacket) red.getSerializableExtra("openRedpacket");
        assertEquals("p1", packet.getPacket().getId());
        assertEquals("恭喜发财", packet.getPacket().getGreetings());
        assertEquals(20, packet.getPacket().getMoney(), 0.001);
        assertEquals("10002", red.getStringExtra("mToUserId"));

        // Row 1 is a transfer: its detail reaches TransferMoneyDetailActivity as a JSON string
        // under transfer_detail.
        row(list, 1).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferMoneyDetailActivity.class.getName(), transfer.getComponent().getClassName());
        JSONObject detail = JSON.parseObject(transfer.getStringExtra("transfer_detail"));
        assertEquals("t1", detail.getString("id"));
        assertEquals("午饭", detail.getString("remark"));
        assertEquals(50, detail.getDoubleValue("money"), 0.001);

        // Tab 2 lists only the withdrawal and tab 0 only the recharge, so each tab reloads its own
        // records.
        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> descs(list).equals("[提现]"));
        tabs.getChildAt(0).performClick();
        TestSupport.waitFor(() -> descs(list).equals("[充值]"));
    }

    @Test
    public void consumeRecordLoadMoreAppendsNextPageAfterAFailedOne() throws Exception {
        receiveThirtyPayments();
        MyConsumeRecord activity = Robolectric.buildActivity(MyConsumeRecord.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        List<?> records = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The first page holds the thirty receipts posted above.
        TestSupport.waitFor(() -> records.size() == 30);
        // With the server down, the load-more request fails and shows net_exception.
        server.stop();
        activity.onLoadMore(activity.findViewById(R.id.mSmartRefreshLayout));
        TestSupport.waitFor(() -> activity.getString(R.string.net_exception).equals(ShadowToast.getTextOfLatestToast()));
        server = TestSupport.startServer();
        // The receipts are posted again on the new server so that its first page again holds
        // thirty.
        receiveThirtyPayments();

        // The retry after the failure must still ask for the second page, which holds one recharge
        // record. The list grows from 30 to 31, with the last receipt at index 29 and the recharge
        // at index 30.
        activity.onLoadMore(activity.findViewById(R.id.mSmartRefreshLayout));
        TestSupport.waitFor(() -> records.size() == 31);
        assertEquals("收款码收款", ((ConsumeRecordItem.PageDataEntity) records.get(29)).getDesc());
        assertEquals("充值", ((ConsumeRecordItem.PageDataEntity) records.get(30)).getDesc());

        // Lays the list out at 1080 by 1080 so the scroll below acts on a sized list. After the
        // switch to tab 1, scrolling must leave only that tab's two records, with no page from the
        // other tab appended.
        row(list, 0);
        ((ViewGroup) activity.findViewById(R.id.mSmartTabLayout)).getChildAt(1).performClick();
        list.scrollBy(0, 1080);
        TestSupport.waitFor(() -> descs(list).equals("[发红包, 转账]"));
    }

    @Test
    public void redPacketsFromBalanceGiveResultsAndRefuseOutOfRangeAmounts() throws Exception {
        Activity ordinary = redPacketScreen();
        ((EditText) page(ordinary, 0).findViewById(R.id.edit_money)).setText(".");
        // A lone dot is not a number, so it is refused with the input_gift_count toast before any
        // range check.
        page(ordinary, 0).findViewById(R.id.btn_sendRed).performClick();
        assertEquals(ordinary.getString(R.string.input_gift_count), ShadowToast.getTextOfLatestToast());
        // 200.01 lies just above the 200 limit and 0 below 0.01; both give the range toast and
        // open no payment dialog.
        for (String refused : new String[]{"200.01", "0"}) {
            ((EditText) page(ordinary, 0).findViewById(R.id.edit_money)).setText(refused);
            page(ordinary, 0).findViewById(R.id.btn_sendRed).performClick();
            assertEquals("单个红包金额在0.01元至200元之间", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        // Page 0 paid from the balance returns result 10 with the default greeting; page 1 returns
        // result 11 with its own greeting and filePath 3.
        JSONObject message = sendPacket(ordinary, 0, "10", false, 10);
        assertEquals("恭喜发财，大吉大利", message.getString("content"));
        assertEquals("1", message.getString("filePath"));

        message = sendPacket(redPacketScreen(), 1, "5", false, 11);
        assertEquals("恭喜发财", message.getString("content"));
        assertEquals("3", message.getString("filePath"));
        // Both packets were paid from the balance: 500 − 10 − 5 = 485.
        assertEquals(485, TestSupport.balance("10001"), 0.001);
    }

    @Test
    public void redPacketsByBankCardNeedThePaidCharge() throws Exception {
        // Only the card stub reports paid here and the server's billing is still unpaid, so the
        // neutral bank-card button ends with 未支付, the screen stays open and no result is set.
        BankCardPay.setPaid(true);
        Activity unpaid = redPacketScreen();
        ((EditText) page(unpaid, 0).findViewById(R.id.edit_money)).setText("20");
        page(unpaid, 0).findViewById(R.id.btn_sendRed).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        TestSupport.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unpaid.isFinishing());
        assertNull(shadowOf(unpaid).getResultIntent());

        // With billing paid too, the same screen sends. The card payment gives result 12 and a
        // content that ends in the amount as -20.00.
        AppServer.setBillingPaid(true);
        JSONObject message = sendPacket(unpaid, 0, "20", true, 12);
        assertEquals("恭喜发财，大吉大利-20.00", message.getString("content"));
        assertEquals("1", message.getString("filePath"));
        assertEquals("3", sendPacket(redPacketScreen(), 1, "6", true, 11).getString("filePath"));
        // Card payments leave the balance at 500.
        assertEquals(500, TestSupport.balance("10001"), 0.001);

        Activity offline = redPacketScreen();
        ((EditText) page(offline, 0).findViewById(R.id.edit_money)).setText("20");
        page(offline, 0).findViewById(R.id.btn_sendRed).performClick();
        // The server stops after the payment dialog is open but before the card button is pressed,
        // so the request fails with net_exception and the screen stays open.
        server.stop();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        TestSupport.waitFor(() -> offline.getString(R.string.net_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void rechargeByAlipayClosesOnlyWhenPaid() throws Exception {
        Activity recharge = Robolectric.buildActivity(WxPayAdd.class).setup().get();
        ViewGroup amounts = recharge.findViewById(R.id.tableLayoutRechargeMoney);
        ((ViewGroup) amounts.getChildAt(1)).getChildAt(0).performClick();
        // The first cell of the second row of the amount table selects 100.00.
        assertEquals("100.00", ((TextView) recharge.findViewById(R.id.select_money_tv)).getText().toString());
        recharge.findViewById(R.id.recharge_alipay).performClick();

        // Until the Alipay stub reports paid, the recharge shows 未支付 and keeps the screen open;
        // once paid, the same click closes it with 支付成功.
        recharge.findViewById(R.id.tvOk).performClick();
        TestSupport.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        PayTask.setPaid(true);
        recharge.findViewById(R.id.tvOk).performClick();
        TestSupport.waitFor(recharge::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeAsksForAmountTipsWithoutWechatAndPaysByBankCard() throws Exception {
        ActivityController<WxPayAdd> controller = Robolectric.buildActivity(WxPayAdd.class).setup();
        Activity recharge = controller.get();
        // With no amount chosen, the click only shows the toast 请选择充值金额.
        recharge.findViewById(R.id.tvOk).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.select_money_tv)).setText(".");
        recharge.findViewById(R.id.recharge_alipay).performClick();
        // A lone dot as the amount is refused with a toast of its own, which brings the count to
        // 2.
        recharge.findViewById(R.id.tvOk).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        ((EditText) recharge.findViewById(R.id.select_money_tv)).setText("30");
        recharge.findViewById(R.id.recharge_wechat).performClick();
        // With 30 typed and WeChat picked, the click shows tip_no_wechat.
        recharge.findViewById(R.id.tvOk).performClick();
        assertEquals(recharge.getString(R.string.tip_no_wechat), ShadowToast.getTextOfLatestToast());

        recharge.findViewById(R.id.recharge_bank).performClick();
        // Without the card stub paid, the neutral button shows 未支付 and the screen stays. With it,
        // the same button closes the screen at once, without any wait.
        recharge.findViewById(R.id.tvOk).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        BankCardPay.setPaid(true);
        recharge.findViewById(R.id.tvOk).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(recharge.isFinishing());
        controller.destroy();
        // Destroying the screen must unregister it from the EventBus.
        assertFalse(EventBus.getDefault().isRegistered(recharge));
    }

    private static Activity redPacketScreen() {
        // Opens the red packet sender aimed at user 10002 and brings it up to the resumed state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class).putExtra("userId", "10002");
        return Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
    }

    private static ViewGroup page(Activity activity, int index) {
        // Relies on the pager holding its pages as direct children, with index 0 first.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewpagert_redpacket)).getChildAt(index);
    }

    /**
     * Types the amount on the given page, pays by password 123456 or by bank card and returns the
     * chatMessage handed back with the expected result code.
     */
    private static JSONObject sendPacket(Activity activity, int index, String money, boolean bank, int resultCode) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.smarttablayout_redpacket)).getChildAt(index).performClick();
        ((EditText) page(activity, index).findViewById(R.id.edit_money)).setText(money);
        // The send button opens the payment dialog. Its view is the password field, which is
        // filled only on the balance path.
        page(activity, index).findViewById(R.id.btn_sendRed).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (!bank) {
            ((EditText) shadowOf(dialog).getView()).setText("123456");
        }
        // Balance payments confirm with the positive button and card payments with the neutral
        // one.
        TestSupport.click(dialog, bank ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_POSITIVE);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(resultCode, shadowOf(activity).getResultCode());
        JSONObject message = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("chatMessage"));
        // Every packet message must be type 28, come from the signed-in 10001 and carry an
        // objectId.
        assertEquals(28, message.getIntValue("type"));
        assertEquals("10001", message.getString("fromUserId"));
        assertNotNull(message.getString("objectId"));
        return message;
    }

    /**
     * 10002 pays 10001 thirty receipts of 1 yuan on the server; 10001 stays signed in.
     */
    private static void receiveThirtyPayments() {
        TestSupport.signIn("10002", "李四");
        // The receipt URL is read from the config while 10002 is signed in.
        String url = CoreManager.getInstance().getConfig().receiptPayUrl;
        for (int i = 0; i < 30; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("toUserId", "10001");
            params.put("money", "1");
            // The callback of each of the thirty calls posts its signed parameters, one receipt of
            // 1, to the receipt URL with a blocking request.
            PasswordDialogHelper.securePay(RuntimeEnvironment.getApplication(), "654321", params, "100011", null, (signed, data) -> post(url, signed));
        }
        // Switching back leaves 10001 signed in for the screen under test.
        TestSupport.signIn("10001", "张三");
    }

    private static void post(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        params.forEach(body::add);
        try {
            // Blocks until the server answers and closes the response. An IOException is rethrown
            // unchecked so the helper fits inside a callback that declares none.
            new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String descs(RecyclerView list) {
        // Joins the record descriptions in List.toString form, so two records give [发红包, 转账] and
        // an empty list gives [].
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(item -> ((ConsumeRecordItem.PageDataEntity) item).getDesc()).collect(Collectors.toList()).toString();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 1080 pixels so that its view holders exist. A
        // position outside that area has no holder, and reading itemView then throws a
        // NullPointerException.
        int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1080, 1080);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
