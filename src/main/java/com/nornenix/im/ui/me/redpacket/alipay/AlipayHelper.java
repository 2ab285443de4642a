/*
 * Recharges in two steps. recharge posts the token and amount to the Alipay recharge address. On
 * success it passes the returned order string to pay, which runs the SDK's payV2 on a new thread.
 * The result comes back on the UI thread. Status "9000" shows the success toast and posts
 * EventPaySuccess on the default EventBus; any other status shows the unpaid toast. A loading
 * dialog covers only the server step and is dismissed on both response and error.
 */
package com.nornenix.im.ui.me.redpacket.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.nornenix.im.R;
import com.nornenix.im.bean.event.EventPaySuccess;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.ui.base.CoreManager;
import com.nornenix.im.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * Recharge through Alipay: the server makes the order, the Alipay SDK pays it.
 */
public class AlipayHelper {

    public static void recharge(Activity activity, CoreManager coreManager, String amount) {
        LoadingDialogHelper.showLoadingDialog(activity);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        // The amount is sent as the price string exactly as given; nothing here parses it or
        // checks its range.
        params.put("price", amount);
        HttpRequestBuilder.post().url(coreManager.getConfig().alipayRechargeUrl)
                .params(params)
                .build()
                .execute(new ObjectResultCallback<String>(String.class) {
                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        LoadingDialogHelper.dismissLoading();
                        // The order string is handed to pay only when checkSuccess passes.
                        // Otherwise the flow stops here with the dialog already gone.
                        if (Result.checkSuccess(activity, result)) {
                            pay(activity, result.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LoadingDialogHelper.dismissLoading();
                        ToastUtil.showNetError(activity);
                    }
                });
    }

    private static void pay(Activity activity, String orderInfo) {
        new Thread(() -> {
            // payV2 is a blocking call, so it runs on this new thread. Its result goes back
            // through runOnUiThread before any toast is shown.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                // Only "9000" counts as paid. Every other status, or a missing one, gets the
                // unpaid toast. Putting the constant first keeps a null status from throwing.
                if ("9000".equals(result.get("resultStatus"))) {
                    ToastUtil.showToast(activity, R.string.pay_success);
                    EventBus.getDefault().post(new EventPaySuccess());
                } else {
                    ToastUtil.showToast(activity, R.string.pay_unpaid);
                }
            });
        }).start();
    }
}
