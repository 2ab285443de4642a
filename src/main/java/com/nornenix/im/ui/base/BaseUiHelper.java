/*
 * Fetches the balance with the stored access token and writes it into the cached self User. Errors
 * and result codes other than 1 leave the old balance as it was.
 */
package com.nornenix.im.ui.base;

import com.nornenix.im.bean.redpacket.Balance;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BaseUiHelper {

    /**
     * Brings the signed-in user's balance up to date from the server.
     */
    public static void refresh() {
        CoreManager coreManager = CoreManager.getInstance();
        Map<String, String> params = new HashMap<>();
        // The token is read from preferences on every call, so a token stored since the last call
        // is used.
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpRequestBuilder.newBuilder().url(coreManager.getConfig().balanceUrl)
                .params(params)
                .build()
                .execute(new ObjectResultCallback<Balance>(Balance.class) {
                    @Override
                    public void onResponse(ObjectResult<Balance> result) {
                        // Result code 1 is the only success here. getSelf runs when the response
                        // arrives, so the balance goes to whichever user id is stored at that
                        // moment.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            coreManager.getSelf().setBalance(result.getData().getBalance());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }
}
