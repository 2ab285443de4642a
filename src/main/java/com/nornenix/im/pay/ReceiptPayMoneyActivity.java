/*
 * Pays money to the owner of a receipt code. The Receipt arrives as JSON in the RECEIPT_ORDER
 * extra. A non-empty money value in it fixes the amount; otherwise the payer types one through
 * KeyboardHelper. The pay button opens a password dialog, and the entered password goes to pay(),
 * which builds the params and hands them to PasswordDialogHelper.securePay; its success callback
 * posts them to receiptPayUrl. The loading dialog opened in pay() is closed on each outcome: a
 * secure-pay error, a server reply or a network error.
 */
package com.nornenix.im.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nornenix.im.R;
import com.nornenix.im.bean.Receipt;
import com.nornenix.im.helper.AvatarHelper;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.helper.PasswordDialogHelper;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.me.redpacket.ChangePayPasswordActivity;
import com.yunhu.style.ViewStyleHelper;
import com.nornenix.im.util.PreferenceUtil;
import com.nornenix.im.util.ToastUtil;
import com.nornenix.im.util.format.MoneyFormatUtils;
import com.nornenix.im.view.VerifyDialog;
import com.nornenix.im.view.KeyboardHelper;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 向收款方付款的页面
 */
public class ReceiptPayMoneyActivity extends BaseActivity {
    private ImageView avatarView;
    private TextView nameView;
    private TextView transferMoneyView;
    private TextView fixedDescView;
    private TextView fixedMoneyView;
    private TextView transferDescView;
    private TextView transferEditDescView;
    private EditText moneyInput;
    private KeyboardHelper keyboard;
    /**
     * Set once in onCreate from the receipt: money "10.00" fixes the amount, while null or "" lets
     * the payer type one.
     */
    private boolean hasFixedAmount;// 只有该值为true，fixedMoneyView才显示数值，否则让用户输入金额
    // 业务
    private Receipt receipt;
    /**
     * Holds the typed amount after validation and MoneyFormatUtils.format. It is set in onPayClick
     * and read by pay() only when the amount is not fixed.
     */
    private String money;
    /**
     * Remark from the VerifyDialog. It stays null until the dialog is confirmed, and an empty
     * value keeps it out of the request.
     */
    private String description;
    /**
     * Becomes true at the first window focus change and is never reset. Until then, the money
     * field's focus listener leaves the keypad alone.
     */
    private boolean windowFocused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_pay_money);

        // A missing extra, or text that parses to null, leaves receipt null. The early return then
        // skips all view setup and the pay-password check.
        receipt = JSON.parseObject(getIntent().getStringExtra("RECEIPT_ORDER"), Receipt.class);

        if (receipt == null) {
            return;
        }

        hasFixedAmount = !TextUtils.isEmpty(receipt.getMoney());

        initActionBar();
        initView();
        initEvent();
        initMoneyInput();
        // Runs last, so the views are already wired when it may finish the screen.
        checkPayPassword();
    }

    private void checkPayPassword() {
        // The default of true treats a missing preference as a set password. Only a stored false
        // sends the user to set one and closes this screen.
        if (!PreferenceUtil.getBoolean(this, "isPayPasswordSet" + coreManager.getSelf().getUserId(), true)) {
            ToastUtil.showToast(this, R.string.tip_no_pay_password);
            startActivity(new Intent(this, ChangePayPasswordActivity.class));
            finish();
        }
    }

    private void initActionBar() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title_center)).setText(getString(R.string.rp_payment));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initView() {
        avatarView = (ImageView) findViewById(R.id.pay_avatar_iv);
        nameView = (TextView) findViewById(R.id.pay_name_tv);

        AvatarHelper.getInstance().displayAvatar(receipt.getUserId(), avatarView);

        nameView.setText(receipt.getUserName());

        transferMoneyView = (TextView) findViewById(R.id.transfer_je_tv);
        transferMoneyView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        fixedDescView = (TextView) findViewById(R.id.fixed_desc_tv);
        fixedMoneyView = (TextView) findViewById(R.id.fixed_money_tv);

        transferDescView = (TextView) findViewById(R.id.transfer_desc_tv);
        transferEditDescView = (TextView) findViewById(R.id.transfer_edit_desc_tv);
        moneyInput = (EditText) findViewById(R.id.et_transfer);
        // The keypad helper is bound to moneyInput and the decor view; every later show, dismiss
        // and refresh call goes through this one instance.
        keyboard = new KeyboardHelper(this, this.getWindow().getDecorView(), moneyInput);

        // With a fixed amount, the input block ll1 is hidden and the read-only block ll2 is shown,
        // so moneyInput is not edited in this mode.
        if (hasFixedAmount) {
            findViewById(R.id.ll1).setVisibility(View.GONE);
            findViewById(R.id.ll2).setVisibility(View.VISIBLE);

            // Prefixed with the ¥ sign, so money "10.00" is shown as "¥10.00".
            fixedMoneyView.setText("\u00A5" + receipt.getMoney());

            // A fixed receipt without a description hides the description line instead of showing
            // it empty.
            if (!TextUtils.isEmpty(receipt.getDescription())) {
                fixedDescView.setText(receipt.getDescription());
            } else {
                fixedDescView.setVisibility(View.GONE);
            }
        }
    }

    private void initEvent() {
        transferEditDescView.setOnClickListener(this::onEditDescClick);

        ViewStyleHelper.applyButtonStyle(findViewById(R.id.transfer_btn));
        findViewById(R.id.transfer_btn).setOnClickListener(this::onPayClick);
    }

    private void onEditDescClick(View v) {
        VerifyDialog verifyDialog = new VerifyDialog(mContext);
        // Prefills the current remark and caps it at 10 characters.
        verifyDialog.setVerifyClickListener(getString(R.string.receipt_add_remake), getString(R.string.transfer_desc_max_length_10), description, 10, new VerifyDialog.VerifyClickListener() {
            @Override
            public void onVerifyClick(String s) {
                description = s;

                // Clearing the remark hides its line and turns the link back to its add text. A
                // non-empty remark is shown, and the link then reads as modify.
                if (TextUtils.isEmpty(description)) {
                    transferDescView.setText("");
                    transferDescView.setVisibility(View.GONE);

                    transferEditDescView.setText(getString(R.string.receipt_add_remake));
                } else {
                    transferDescView.setText(s);
                    transferDescView.setVisibility(View.VISIBLE);

                    transferEditDescView.setText(getString(R.string.transfer_modify));
                }

                // The keypad comes back only when the payer types the amount; with a fixed amount
                // there is nothing to type.
                if (!hasFixedAmount) {
                    keyboard.show();
                }
            }

            @Override
            public void cancel() {

            }
        });
        verifyDialog.setOkButton(R.string.sure);

        // Hiding the keypad first keeps it from covering the dialog, and the window mode below
        // asks for the system keyboard for the remark text. Cancelling leaves the keypad hidden.
        keyboard.dismiss();

        Window window = verifyDialog.getWindow();

        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        verifyDialog.show();
    }

    // 点后，出输支付密码界面
    private void onPayClick(View v) {
        // A fixed amount skips validation and passes the receipt's own money to the dialog. No
        // dismiss listener is set in this branch, so nothing reopens the keypad.
        if (hasFixedAmount) {
            PasswordDialogHelper.showPayDialog(this, getString(R.string.rp_payment), receipt.getMoney(), this::onFixedMoneyPassword,
                    null);
        } else {
            // Stored in the field because pay() runs later, from the password callback, and reads
            // it there.
            money = moneyInput.getText().toString().trim();

            // This starts at 0, so text that fails to parse is rejected below.
            double parsedMoney = 0;
            try {
                parsedMoney = Double.parseDouble(money);
            } catch (NumberFormatException nfe) {
                Toast.makeText(mContext, getString(R.string.transfer_input_money), Toast.LENGTH_SHORT).show();
            }
            // Empty text and amounts of zero or less stop here. For example, "0.00" shows the
            // toast and returns without opening the password dialog.
            if (TextUtils.isEmpty(money) || parsedMoney <= 0) {
                Toast.makeText(mContext, getString(R.string.transfer_input_money), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a positive value reaches formatting. The formatted text is both shown in the
            // dialog and sent to the server.
            money = MoneyFormatUtils.format(money);

            keyboard.dismiss();

            // When the password dialog closes, the keypad is shown again so the payer can change
            // the amount.
            PasswordDialogHelper.showPayDialog(this, getString(R.string.rp_payment), money, this::onInputMoneyPassword,
                    null).setOnDismissListener(this::onPasswordDialogDismiss);
        }
    }

    /**
     * Both password callbacks end in pay(), which chooses the fixed or typed money from
     * hasFixedAmount.
     */
    private void onFixedMoneyPassword(String password) {
        pay(password);
    }

    private void onInputMoneyPassword(String password) {
        pay(password);
    }

    private void onPasswordDialogDismiss(DialogInterface d) {
        keyboard.show();
    }

    private void initMoneyInput() {
        moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Once the keypad exists and the window has had focus, refresh gets true when
                // focus is lost and false when it is gained.
                if (keyboard != null && windowFocused) {
                    keyboard.refresh(!hasFocus);
                } else if (windowFocused) {
                    keyboard.show();
                }

                // On gaining focus, the system soft keyboard is hidden so only the KeyboardHelper
                // keypad takes input.
                if (hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ReceiptPayMoneyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(moneyInput.getWindowToken(),
                            InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
            }
        });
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
                // Normalises the start of the amount: ".5" becomes "0.5" and "05" becomes "5".
                // Because setText fires this watcher again, "007" goes to "07" and then to "7",
                // while a lone "0" or "0.5" stays as it is.
                if (content.startsWith(".")) {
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
        // Tapping the field reopens the keypad even when the field already has focus and no focus
        // change fires.
        moneyInput.setOnClickListener(this::onMoneyInputClick);
    }

    private void onMoneyInputClick(View v) {
        if (keyboard != null) {
            keyboard.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Set on both gaining and losing focus, because hasFocus is not checked.
        windowFocused = true;
    }

    private void pay(final String payPassword) {
        // Opened here and closed in onPayError or in either callback of sendPayRequest.
        LoadingDialogHelper.showLoadingDialog(this);

        String realMoney;
        // Fixed receipts pay the receipt's own money; otherwise the validated money field is used.
        if (hasFixedAmount) {
            realMoney = receipt.getMoney();
        } else {
            realMoney = money;
        }

        // The secure-pay step gets the params plus the recipient id followed by the amount, for
        // example "u1" + "10.00" gives "u110.00". The remark is sent only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", receipt.getUserId());
        map.put("money", realMoney);
        if (!TextUtils.isEmpty(description)) {
            map.put("description", description);
        }

        // securePay receives the password, the params and the signing text. It reports failure to
        // onPayError and otherwise calls sendPayRequest with a params map and byte data.
        PasswordDialogHelper.securePay(this, 
        		payPassword,
                map,
                receipt.getUserId() + realMoney,
                this::onPayError,
                this::sendPayRequest);
    }

    /**
     * Shows the secure-pay failure message inside the tip_pay_secure_place_holder string.
     */
    private void onPayError(Throwable t) {
        LoadingDialogHelper.dismissLoading();
        ToastUtil.showToast(this, getString(R.string.tip_pay_secure_place_holder, t.getMessage()));
    }

    private void sendPayRequest(Map<String, String> paramsMap, byte[] encryptParamsData) {
        // Posts the params map handed over by securePay as the request params to receiptPayUrl.
        HttpRequestBuilder.post().url(coreManager.getConfig().receiptPayUrl)
                .params(paramsMap)
                .build()
                .execute(new ObjectResultCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> response) {
                        LoadingDialogHelper.dismissLoading();

                        // Result code 1 means success and closes the screen. Any other code shows
                        // the server's message and keeps the screen open for a retry.
                        if (response.getResultCode() == 1) {
                            Toast.makeText(mContext, getString(R.string.success), Toast.LENGTH_SHORT).show();
                            ReceiptPayMoneyActivity.this.finish();
                        } else {
                            Toast.makeText(mContext, response.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only dismisses the loading dialog and shows a toast;
                        // the screen stays open.
                        LoadingDialogHelper.dismissLoading();
                        ToastUtil.showNetError(mContext);
                    }
                });
    }
}
