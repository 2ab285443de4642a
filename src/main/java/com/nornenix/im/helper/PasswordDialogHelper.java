/*
 * Builds the payment dialog and signs pay requests. showPayDialog offers a password entry, a
 * bank-card button or both, depending on which callbacks are non-null, and always a cancel button.
 * securePay hashes the pay password into a signature, puts it into the caller's map together with
 * the access token and a time, and passes the map to onSigned. Any exception goes to onError
 * instead.
 */
package com.nornenix.im.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.nornenix.im.R;
import com.nornenix.im.bean.redpacket.BankPaySuccess;
import com.nornenix.im.ui.base.CoreManager;
import com.nornenix.im.util.TimeUtil;
import com.nornenix.im.util.ToastUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import bankpay.BankCardPay;

/**
 * The pay dialog (pay password and/or bank card) and the signing of a payment request.
 */
public class PasswordDialogHelper {

    /**
     * Shows the amount, a pay password field when onPassword is given and a bank-card button when
     * onBankPay is given.
     */
    public static Dialog showPayDialog(Activity activity, String title, String money, OnPassword onPassword, OnBankPay onBankPay) {
        // The field is created even when onPassword is null; in that case it is never added to the
        // dialog.
        EditText passwordInput = new EditText(activity);
        // Digits only, with the entry masked.
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        passwordInput.setHint(R.string.pay_password);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("\u00A5" + money);
        if (onPassword != null) {
            builder.setView(passwordInput)
                    .setPositiveButton(R.string.sure, (dialog, which) -> onPassword.onPassword(passwordInput.getText().toString()));
        }
        if (onBankPay != null) {
            builder.setNeutralButton(R.string.pay_by_bank, (dialog, which) -> {
                // Runs on the main thread inside the click handler. A null result counts as unpaid
                // and shows a toast instead of calling onBankPay.
                BankPaySuccess success = BankCardPay.pay(money);
                if (success != null) {
                    onBankPay.onBankPay(success);
                } else {
                    ToastUtil.showToast(activity, R.string.pay_unpaid);
                }
            });
        }
        // Every button closes the dialog. The returned Dialog also lets the caller dismiss it.
        return builder.setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Adds access_token, time (seconds) and secret = md5(signText + time + md5(payPassword)),
     * which the server checks against the pay password, then hands the params on.
     */
    public static void securePay(Context context, String payPassword, Map<String, String> params, String signText,
                                 OnError onError, OnSigned onSigned) {
        try {
            String time = String.valueOf(TimeUtil.currentTime());
            // The inner hash keeps the raw password out of the hashed text. With signText S and
            // time T, the outer input is S + T + the 32-char hex of md5(payPassword).
            String secret = md5(signText + time + md5(payPassword));
            // params is changed in place, so afterwards the caller's map holds these three keys,
            // overwriting any earlier values.
            params.put("access_token", CoreManager.getInstance().getSelfStatus().accessToken);
            params.put("time", time);
            params.put("secret", secret);
            // data is the UTF-8 bytes of the hex secret, handed over together with the map.
            onSigned.onSigned(params, secret.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            onError.onError(e);
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x pads with leading zeros, so the result is always 32 characters. Signum 1 makes the
        // digest read as positive, so a digest starting 0x0f gives "0f…" rather than "f…".
        return String.format("%032x", new BigInteger(1, digest));
    }

    public interface OnPassword {
        void onPassword(String password);
    }

    public interface OnBankPay {
        void onBankPay(BankPaySuccess success);
    }

    public interface OnError {
        void onError(Throwable t);
    }

    public interface OnSigned {
        void onSigned(Map<String, String> params, byte[] data);
    }
}
