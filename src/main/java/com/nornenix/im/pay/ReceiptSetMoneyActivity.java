/*
 * Lets the user fix the amount, and optionally a description, that their receipt code asks for.
 * The amount is typed through a KeyboardHelper keypad whose text watcher tidies leading zeros and
 * dots. The description is edited in a VerifyDialog capped at 10 characters. Confirming checks
 * that the amount is above zero, then writes both values to preferences under keys ending in the
 * current user id and closes the screen. No request is sent from here.
 */
package com.nornenix.im.pay;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.im.R;
import com.nornenix.im.ui.base.BaseActivity;
import com.yunhu.style.ViewStyleHelper;
import com.nornenix.im.util.PreferenceUtil;
import com.nornenix.im.view.VerifyDialog;
import com.nornenix.im.view.KeyboardHelper;

/**
 * 收款金额设置 （将收款码固定金额）
 */
public class ReceiptSetMoneyActivity extends BaseActivity {
    private TextView moneyView;
    private TextView descView;
    private TextView editDescView;
    private EditText moneyInput;
    private KeyboardHelper keyboard;

    /**
     * Trimmed text of the amount field, set on confirm.
     */
    private String money;
    /**
     * Stays null until the description dialog is confirmed.
     */
    private String description;

    /**
     * Turns true at the first window focus change and stays true. Before then, the focus listener
     * does nothing with the keypad.
     */
    private boolean windowFocused = false;
    private double parsedMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_money);

        initActionBar();
        initView();
        initEvent();
        initMoneyInput();
    }

    private void initActionBar() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title_center)).setText(getString(R.string.receipt_set_money));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initView() {
        moneyView = (TextView) findViewById(R.id.transfer_je_tv);
        moneyView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        descView = (TextView) findViewById(R.id.transfer_desc_tv);
        editDescView = (TextView) findViewById(R.id.transfer_edit_desc_tv);
        moneyInput = (EditText) findViewById(R.id.et_transfer);
        // Bound to moneyInput; every show, dismiss and refresh call below goes through this one
        // instance.
        keyboard = new KeyboardHelper(this, this.getWindow().getDecorView(), moneyInput);
    }

    private void initEvent() {
        editDescView.setOnClickListener(this::onEditDescClick);

        ViewStyleHelper.applyButtonStyle(findViewById(R.id.transfer_btn));

        findViewById(R.id.transfer_btn).setOnClickListener(this::onConfirmClick);
    }

    private void onEditDescClick(View v) {
        VerifyDialog verifyDialog = new VerifyDialog(mContext);
        // Prefills the current description and limits it to 10 characters.
        verifyDialog.setVerifyClickListener(getString(R.string.receipt_add_desc), getString(R.string.transfer_desc_max_length_10), description, 10, new VerifyDialog.VerifyClickListener() {
            @Override
            public void onVerifyClick(String s) {
                description = s;

                // An empty result hides the description line and restores the add text. Otherwise
                // the line shows the description and the link reads as modify.
                if (TextUtils.isEmpty(description)) {
                    descView.setText("");
                    descView.setVisibility(View.GONE);

                    editDescView.setText(getString(R.string.receipt_add_desc));
                } else {
                    descView.setText(s);
                    descView.setVisibility(View.VISIBLE);

                    editDescView.setText(getString(R.string.transfer_modify));
                }

                // The keypad always comes back after confirming, since the amount is always typed
                // on this screen.
                keyboard.show();
            }

            @Override
            public void cancel() {

            }
        });
        verifyDialog.setOkButton(R.string.sure);

        // Hidden before the dialog opens so it does not cover it, while the soft input mode below
        // brings up the system keyboard for the dialog. Cancelling leaves the keypad hidden.
        keyboard.dismiss();

        Window window = verifyDialog.getWindow();

        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        verifyDialog.show();
    }

    private void onConfirmClick(View v) {
        this.money = moneyInput.getText().toString().trim();

        // This local value is what gets checked. Text that fails to parse keeps 0 and is rejected
        // below; for example, "0." parses to 0 and is rejected as well.
        double parsedMoney = 0;
        try {
            parsedMoney = Double.parseDouble(money);
        } catch (NumberFormatException nfe) {
            Toast.makeText(mContext, getString(R.string.transfer_input_money), Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.isEmpty(money) || parsedMoney <= 0) {
            Toast.makeText(mContext, getString(R.string.transfer_input_money), Toast.LENGTH_SHORT).show();
            return;
        }
        // A trailing dot is dropped, so "12." is stored as "12".
        if (money.endsWith(".")) {
            money = money.replace(".", "");
        }
        // Both values are stored per user id. An empty description clears any earlier stored one.
        PreferenceUtil.putString(mContext, "receipt_setting_money" + coreManager.getSelf().getUserId(), money);
        PreferenceUtil.putString(mContext, "receipt_setting_description" + coreManager.getSelf().getUserId(), description);
        // No result is set before closing; the stored preferences carry the values.
        finish();
    }

    private void initMoneyInput() {
        moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Once the window has had focus, refresh gets true on losing focus and false on
                // gaining it.
                if (keyboard != null && windowFocused) {
                    keyboard.refresh(!hasFocus);
                } else if (windowFocused) {
                    keyboard.show();
                }

                // Gaining focus hides the system soft keyboard, so the amount is entered only
                // through the keypad.
                if (hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ReceiptSetMoneyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(moneyInput.getWindowToken(),
                            InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
            }
        });
        moneyInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // ".5" becomes "0.5" and "05" becomes "5". Because setText triggers this watcher
                // again, "007" reaches "7" in two passes.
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
        // A tap reopens the keypad even when focus does not change.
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
        // Set whatever the value of hasFocus is, and never cleared.
        windowFocused = true;
    }
}
