/*
 * Tests the receipt, receipt-setting and transfer screens against AppServer, with user 10001 as
 * payer and 10002 as payee. Each test drives a screen through its views and the latest
 * AlertDialog, enters the payment password with enterPassword, waits on the main looper, and
 * checks balances read straight from the server. The numbers assume each new server starts with
 * 500 for 10001 and 100 for 10002 and accepts password 123456. setUp and tearDown give every test
 * its own server and drop any EventBus registration a test made.
 */
package com.nornenix.im.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.nornenix.im.R;
import com.nornenix.im.TestSupport;
import com.nornenix.im.bean.Receipt;
import com.nornenix.im.bean.event.EventTransfer;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.ui.base.CoreManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private AppServer server;
    /**
     * The last EventTransfer received, set by onTransfer; only the transfer test registers for it.
     */
    private EventTransfer transfer;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn("10001", "张三");
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Unregisters only when registered, because most tests never register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        server.stop();
    }

    @Subscribe
    public void onTransfer(EventTransfer event) {
        transfer = event;
    }

    @Test
    public void fixedReceiptRefusesWrongPasswordThenPaysPayee() throws Exception {
        // A receipt with a fixed amount of 12.50 gives the payer no amount to type.
        Activity activity = receipt("12.50");
        activity.findViewById(R.id.transfer_btn).performClick();
        enterPassword("111111");
        TestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the toast, keeps the screen open and leaves the payer's balance
        // at 500.
        assertFalse(activity.isFinishing());
        assertEquals(500, TestSupport.balance("10001"), 0.001);

        activity.findViewById(R.id.transfer_btn).performClick();
        // The second attempt shows the password dialog again, with the amount as the yen sign and
        // two decimals.
        assertEquals("\u00A512.50", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        enterPassword("123456");
        TestSupport.waitFor(activity::isFinishing);
        // Payer 500 - 12.50 = 487.5, and payee 100 + 12.50 = 112.5.
        assertEquals(487.5, TestSupport.balance("10001"), 0.001);
        assertEquals(112.5, TestSupport.balance("10002"), 0.001);
    }

    @Test
    public void typedReceiptRefusesEmptyZeroAndUnparsableThenPaysTypedAmountWithRemark() throws Exception {
        Activity activity = receipt(null);
        EditText money = activity.findViewById(R.id.et_transfer);
        // An empty amount and "0" are both refused with a toast and open no dialog.
        for (String refused : new String[]{"", "0"}) {
            money.setText(refused);
            activity.findViewById(R.id.transfer_btn).performClick();
            assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        money.setText("8");
        activity.findViewById(R.id.transfer_btn).performClick();
        AlertDialog closed = ShadowAlertDialog.getLatestAlertDialog();
        // "8" opens the payment dialog, which the negative button closes without paying.
        TestSupport.click(closed, AlertDialog.BUTTON_NEGATIVE);
        money.setText("8..");
        activity.findViewById(R.id.transfer_btn).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // "8.." cannot be parsed, so it is refused; the latest dialog is still the closed one,
        // which proves no new dialog opened.
        assertEquals(closed, ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.transfer_edit_desc_tv).performClick();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(note).getView()).setText("房租");
        // The remark goes in through the note dialog before the real payment.
        TestSupport.click(note, AlertDialog.BUTTON_POSITIVE);
        money.setText("8");
        activity.findViewById(R.id.transfer_btn).performClick();
        enterPassword("123456");
        TestSupport.waitFor(activity::isFinishing);
        // Payer 500 - 8 = 492, and payee 100 + 8 = 108.
        assertEquals(492, TestSupport.balance("10001"), 0.001);
        assertEquals(108, TestSupport.balance("10002"), 0.001);
        // Reads the payee's first record of typeCode 1 on page 0 to check that the remark reached
        // the server.
        String records = CoreManager.getInstance().getConfig().consumeRecordUrl + "?access_token=token10002&typeCode=1&pageIndex=0&pageSize=1";
        assertEquals("房租", TestSupport.get(records).getJSONArray("pageData").getJSONObject(0).getString("desc"));
    }

    @Test
    public void receiptSettingStoresAmountAndNoteForSignedInUser() {
        // Built without extras, since the setting belongs to the signed-in user alone.
        Activity activity = Robolectric.buildActivity(ReceiptSetMoneyActivity.class).setup().get();
        activity.findViewById(R.id.transfer_edit_desc_tv).performClick();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(note).getView()).setText("房租");
        TestSupport.click(note, AlertDialog.BUTTON_POSITIVE);
        ((EditText) activity.findViewById(R.id.et_transfer)).setText("12.");
        activity.findViewById(R.id.transfer_btn).performClick();

        assertTrue(activity.isFinishing());
        SharedPreferences prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // "12." is stored as "12"; the keys end with the signed-in user's id, so each account
        // keeps its own setting.
        assertEquals("12", prefs.getString("receipt_setting_money10001", null));
        assertEquals("房租", prefs.getString("receipt_setting_description10001", null));
    }

    @Test
    public void transferMovesMoneyAndPostsTransferMessage() throws Exception {
        // Registers before the transfer so that the EventTransfer posted on success is caught.
        EventBus.getDefault().register(this);
        Activity activity = transferScreen();
        ((EditText) activity.findViewById(R.id.et_transfer)).setText("50");
        ((EditText) activity.findViewById(R.id.transfer_edit_desc_tv)).setText("午饭");
        activity.findViewById(R.id.transfer_btn).performClick();
        // The transfer asks for confirmation first; enterPassword then works on the password
        // dialog that follows.
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        enterPassword("123456");
        TestSupport.waitFor(activity::isFinishing);

        ChatMessage message = transfer.getChatMessage();
        assertEquals(29, message.getType());
        assertEquals("10001", message.getFromUserId());
        assertEquals("10002", message.getToUserId());
        // The amount travels in content with two decimals, and the remark travels in filePath.
        assertEquals("50.00", message.getContent());
        assertEquals("午饭", message.getFilePath());
        assertNotNull(message.getObjectId());
        // Payer 500 - 50 = 450, and payee 100 + 50 = 150.
        assertEquals(450, TestSupport.balance("10001"), 0.001);
        assertEquals(150, TestSupport.balance("10002"), 0.001);
    }

    @Test
    public void transferRefusesEmptyAmountAndTipsOverLimit() {
        Activity activity = transferScreen();
        activity.findViewById(R.id.transfer_btn).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) activity.findViewById(R.id.et_transfer)).setText("100000.01");
        activity.findViewById(R.id.transfer_btn).performClick();
        // 100000.01 is over the limit. The refusal comes as a dialog message rather than a toast,
        // with the limit printed as a double, hence the ".0".
        assertEquals("单笔转账金额不能大于100000.0元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void transferTellsOfANetworkFailure() throws Exception {
        Activity activity = transferScreen();
        ((EditText) activity.findViewById(R.id.et_transfer)).setText("5");
        activity.findViewById(R.id.transfer_btn).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Stopping the server after confirmation but before the password makes the payment request
        // itself fail, which shows the net_exception toast and keeps the screen open.
        server.stop();
        enterPassword("123456");
        TestSupport.waitFor(() -> activity.getString(R.string.net_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static Activity receipt(String money) {
        Receipt receipt = new Receipt();
        receipt.setUserId("10002");
        receipt.setUserName("李四");
        // A null amount makes the receipt screen ask the payer to type one.
        receipt.setMoney(money);
        // The receipt travels as JSON in the RECEIPT_ORDER extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptPayMoneyActivity.class)
                .putExtra("RECEIPT_ORDER", JSON.toJSONString(receipt));
        return Robolectric.buildActivity(ReceiptPayMoneyActivity.class, intent).setup().get();
    }

    private static Activity transferScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferMoneyActivity.class)
                .putExtra("userId", "10002").putExtra("nickName", "李四");
        return Robolectric.buildActivity(TransferMoneyActivity.class, intent).setup().get();
    }

    private static void enterPassword(String password) {
        // Always takes the latest dialog, so call it only after the password dialog has opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        TestSupport.click(dialog, AlertDialog.BUTTON_POSITIVE);
    }
}
