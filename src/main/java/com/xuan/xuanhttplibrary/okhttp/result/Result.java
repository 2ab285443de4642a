/*
 * The status part shared by every server answer: resultCode and resultMsg, which BaseCallback sets
 * before parse adds the data. checkSuccess is the test callers apply to a finished result.
 */
package com.xuan.xuanhttplibrary.okhttp.result;

import android.content.Context;

import com.nornenix.im.util.ToastUtil;

public class Result {
    private int resultCode;
    private String resultMsg;

    /**
     * True for result code 1; any other code toasts the server's message.
     */
    public static boolean checkSuccess(Context context, Result result) {
        // Only 1 counts as success. Any other code, including the 0 that results when the code was
        // missing, toasts resultMsg.
        if (result.getResultCode() == 1) {
            return true;
        }
        ToastUtil.showToast(context, result.getResultMsg());
        return false;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
