/*
 * Sends a transfer to the user named by the userId and nickName extras. The amount is validated,
 * formatted and checked against a 100000 cap. A confirmation frame and then a password dialog come
 * before transfer(), which builds the params and a signing string and hands them to
 * PasswordDialogHelper.securePay. Its success callback posts to transferUrl, and a result code of
 * 1 becomes a type 29 ChatMessage posted on EventBus as an EventTransfer before the screen closes.
 * Setting up the amount field's listeners is posted to a Handler, so it runs after onCreate
 * returns.
 */
package com.nornenix.im.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.im.R;
import com.nornenix.im.bean.Transfer;
import com.nornenix.im.bean.event.EventTransfer;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.helper.PasswordDialogHelper;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.base.BaseUiHelper;
import com.nornenix.im.ui.me.redpacket.ChangePayPasswordActivity;
import com.nornenix.im.util.PreferenceUtil;
import com.nornenix.im.util.ToastUtil;
import com.nornenix.im.util.EditTextUtils;
import com.nornenix.im.util.format.MoneyFormatUtils;
import com.nornenix.im.view.SelectionFrame;
import com.nornenix.im.view.TipDialog;
import com.nornenix.im.view.KeyboardHelper;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TransferMoneyActivity extends BaseActivity {

    /**
     * Recipient id from the intent. It is used in the params, in the signing string and as the
     * chat message's recipient.
     */
    private String userId;
    /**
     * Used only in the password dialog title.
     */
    private String nickName;

    private TextView titleView;
    private EditText descInput;
    private EditText moneyInput;
    private KeyboardHelper keyboard;

    /**
     * Formatted amount, set in onTransferClick and read by the password callback.
     */
    private String money;
    /**
     * Text of descInput at click time. It is never null, and it is empty when nothing was typed.
     */
    private String remark;
    /**
     * Cap on a single transfer, compared after formatting. A value equal to the cap passes.
     */
    private double maxAmount = 100000;

    private boolean windowFocused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_money);

        // intent
        Intent i = getIntent();
        userId = i.getStringExtra("userId");
        nickName = i.getStringExtra("nickName");

        initActionBar();
        initView();
        initEvent();
        checkPayPassword();

        // A Handler created on the main thread posts to that thread's queue, so the listeners are
        // added after onCreate finishes rather than during it.
        new Handler().post(this::initMoneyInputDeferred);
    }

    private void initMoneyInputDeferred() {
        initMoneyInput();
    }

    private void checkPayPassword() {
        // A missing preference defaults to true. Only a stored false redirects the user to set a
        // pay password and closes this screen.
        if (!PreferenceUtil.getBoolean(this, "isPayPasswordSet" + coreManager.getSelf().getUserId(), true)) {
            ToastUtil.showToast(this, R.string.tip_no_pay_password);
            startActivity(new Intent(this, ChangePayPasswordActivity.class));
            finish();
        }
    }

    private void initActionBar() {
        getSupportActionBar().hide();
        findViewById(R.id.back_tv).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title_center)).setText("转账");
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initView() {
        descInput = (EditText) findViewById(R.id.transfer_edit_desc_tv);
        moneyInput = (EditText) findViewById(R.id.et_transfer);
        EditTextUtils.limitMoneyInput(moneyInput);
        // One keypad instance, bound to moneyInput, serves every later show and refresh call.
        keyboard = new KeyboardHelper(this, this.getWindow().getDecorView(), moneyInput);
    }

    private void initEvent() {
        findViewById(R.id.transfer_btn).setOnClickListener(this::onTransferClick);
    }

    private void onTransferClick(View v) {
        money = moneyInput.getText().toString().trim();

        // Empty text and amounts of zero or less show a toast and stop here, for example "0.00".
        if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
            Toast.makeText(mContext, getString(R.string.transfer_input_money), Toast.LENGTH_SHORT).show();
            return;
        }
        money = MoneyFormatUtils.format(money);
        // Compared after formatting: "100000.01" exceeds the cap and shows the tip, while "100000"
        // passes.
        if (Double.valueOf(money) > maxAmount) {
            showOverLimitTip();
            return;
        }

        // The remark is captured now, so the password callback uses the text present at this
        // click.
        remark = descInput.getText().toString();
        SelectionFrame selectionFrame = new SelectionFrame(mContext);
        // The confirmation warns that a paid transfer cannot be withdrawn and asks the user to
        // confirm the recipient. Cancelling does nothing.
        selectionFrame.setData("", "转账一经支付将无法撤回，是否已核实对方身份并确定支付？", "取消", "确定", new SelectionFrame.OnSelectionFrameClickListener() {

            @Override
            public void confirmClick() {
                // The system keyboard is hidden before the password dialog opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(moneyInput.getWindowToken(), 0);
                }

                PasswordDialogHelper.showPayDialog(TransferMoneyActivity.this,
                        getString(R.string.transfer_money_to_someone, nickName),
                        money,
                        this::onPasswordInput,
                        null);
            }

            // Uses the money and remark fields as they stand when the password is entered.
            private void onPasswordInput(String password) {
                transfer(money, remark, password);
            }

            @Override
            public void cancelClick() {

            }
        });
        selectionFrame.show();
    }

    private void showOverLimitTip() {
        TipDialog tipDialog = new TipDialog(this);
        // maxAmount is a double, so the text shows the limit as 100000.0.
        tipDialog.setTip("单笔转账金额不能大于" + maxAmount + "元", null);
        tipDialog.show();
    }

    private void initMoneyInput() {
        moneyInput.setFocusable(true);
        moneyInput.setOnFocusChangeListener(this::onMoneyFocusChanged);
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.startsWith(".")) {
                    // ".5" becomes "0.5" and "05" becomes "5". Because setText reruns this
                    // watcher, "007" passes through "07" to "7".
                    moneyInput.setText("0" + content);
                } else if (content.startsWith("0")) {
                    if (!content.contains(".")) {
                        if (content.length() > 1) {
                            moneyInput.setText(content.substring(1, content.length()));
                        }
                    }
                }
            }
        });
        moneyInput.setOnClickListener(this::onMoneyInputClick);
    }

    private void onMoneyFocusChanged(View v, boolean hasFocus) {
        // After the first window focus change, refresh is told whether focus was lost.
        if (keyboard != null && windowFocused) {
            keyboard.refresh(!hasFocus);
        } else if (windowFocused) {
            keyboard.show();
        }

        // Unlike the branch above, gaining focus shows the keypad whether or not the window has
        // had focus, and it also hides the system keyboard.
        if (hasFocus) {
            keyboard.show();
            InputMethodManager inputMethodManager = (InputMethodManager) TransferMoneyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(moneyInput.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * A tap reopens the keypad even without a focus change.
     */
    private void onMoneyInputClick(View v) {
        if (keyboard != null) {
            keyboard.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Set on any focus change, gained or lost, and never cleared.
        windowFocused = true;
    }

    public void transfer(final String money, final String remark, final String payPassword) {
        // Returns without a message when no user is logged in.
        if (!this.coreManager.isLogin()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("toUserId", userId);
        map.put("money", money);
        // A blank remark leaves the remark param out.
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }

        // The signing string joins userId, money and remark, with a null remark treated as empty;
        // for example, "u1", "5.00" and "hi" give "u15.00hi". Failure goes to onTransferError, and
        // success goes to sendTransferRequest with the same money and remark.
        PasswordDialogHelper.securePay(this,
                payPassword,
                map,
                userId + money + (remark == null ? "" : remark),
                this::onTransferError,
                (paramsMap, encryptParamsData) -> sendTransferRequest(money, remark, paramsMap, encryptParamsData));
    }

    private void onTransferError(Throwable t) {
        LoadingDialogHelper.dismissLoading();
        ToastUtil.showToast(this, getString(R.string.tip_pay_secure_place_holder, t.getMessage()));
    }

    private void sendTransferRequest(final String money, final String remark, Map<String, String> paramsMap, byte[] encryptParamsData) {
        // Posts the params map handed over by securePay to transferUrl.
        HttpRequestBuilder.post().url(coreManager.getConfig().transferUrl)
                .params(paramsMap)
                .build()
                .execute(new ObjectResultCallback<Transfer>(Transfer.class) {
                    @Override
                    public void onResponse(ObjectResult<Transfer> response) {
                        // Read before the result check, but only used when the code is 1.
                        Transfer transfer = response.getData();

                        if (response.getResultCode() != 1) {
                            ToastUtil.showToast(mContext, response.getResultMsg());
                        } else {// 发送消息
                            String transferId = transfer.getId();
                            // Builds a type 29 chat message from this user to the recipient. It
                            // carries the amount as content, the remark in the file path field and
                            // the transfer id as the object id.
                            ChatMessage message = new ChatMessage();
                            message.setType(29);
                            message.setFromUserId(coreManager.getSelf().getUserId());
                            message.setFromUserName(coreManager.getSelf().getNickName());
                            message.setToUserId(userId);
                            message.setContent(money);
                            message.setFilePath(remark);
                            message.setObjectId(transferId);

                            BaseUiHelper.refresh();

                            // The message is delivered to EventTransfer subscribers on EventBus
                            // rather than sent from this screen.
                            EventBus.getDefault().post(new EventTransfer(message));

                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error only shows a toast; the screen stays open for another
                        // try.
                        ToastUtil.showNetError(mContext);
                    }
                });
    }
}
