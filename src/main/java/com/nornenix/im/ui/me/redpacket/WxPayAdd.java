/*
 * Recharge screen: the user picks one of six preset amounts or types one, chooses a pay method in
 * a radio group, and taps OK. Alipay goes through AlipayHelper; WeChat goes through a
 * server-prepared order handed to the WeChat SDK; bank goes through the pay dialog, and its
 * success closes the screen. The screen also closes when an EventPaySuccess arrives on the
 * EventBus, which it listens to between onCreate and onDestroy. amounts and amountViews share
 * indexes, so a tapped cell maps straight to its preset value.
 */
package com.nornenix.im.ui.me.redpacket;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.im.R;
import com.nornenix.im.bean.event.EventPaySuccess;
import com.nornenix.im.bean.redpacket.Balance;
import com.nornenix.im.bean.redpacket.BankPaySuccess;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.helper.PasswordDialogHelper;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.me.redpacket.alipay.AlipayHelper;
import com.nornenix.im.util.ToastUtil;
import com.nornenix.im.view.EditTextWithSuffix;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;
import com.yunhu.style.ViewStyleHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WxPayAdd extends BaseActivity {

    /**
     * Created and registered in onCreate, before any pay click can use it.
     */
    private IWXAPI wxApi;

    /**
     * Preset amounts in table order; index i here matches cell i in amountViews.
     */
    private List<BigDecimal> amounts = new ArrayList<>();
    private List<CheckedTextView> amountViews = new ArrayList<>();
    /**
     * Index of the tapped preset, or -1 after a tap that matched no cell.
     */
    private int selectedIndex = 0;

    private RadioGroup payTypeGroup;

    private EditTextWithSuffix amountEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_add);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initActionBar();
        initAmountList();
        initViews();
        // Registered last and paired with unregister in onDestroy, so the closed screen gets no
        // more events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the screen is finished from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPaySuccess(EventPaySuccess event) {
        finish();
    }

    private void initActionBar() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText(getString(R.string.recharge));
    }

    /**
     * The table must have no more cells than there are amounts here, because initViews reads this
     * list by cell index.
     */
    private void initAmountList() {
        amounts.add(new BigDecimal("10"));
        amounts.add(new BigDecimal("20"));
        amounts.add(new BigDecimal("50"));
        amounts.add(new BigDecimal("100"));
        amounts.add(new BigDecimal("200"));
        amounts.add(new BigDecimal("500"));
    }

    private void initViews() {
        payTypeGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        ViewStyleHelper.applyStyle(findViewById(R.id.mRadioGroup), 10, 4, 0);
        ViewStyleHelper.applyStyle(findViewById(R.id.contentLayout), 10, 4, 0);

        ViewStyleHelper.applyButtonStyle(findViewById(R.id.tvOk));


        TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayoutRechargeMoney);
        coreManager.getConfig();
        View.OnClickListener onSelectListener = v -> onAmountSelected(v);
        // Walks the table row by row; a cell's index is the row times that row's cell count plus
        // the column, so with three cells per row the first cell of row 1 gets index 3, which is
        // 100.
        for (int row = 0; row < tableLayout.getChildCount(); row++) {
            TableRow tableRow = (TableRow) tableLayout.getChildAt(row);
            for (int col = 0; col < tableRow.getChildCount(); col++) {
                CheckedTextView tv = (CheckedTextView) tableRow.getChildAt(col).findViewById(R.id.tvRechargeMoney);
                tv.setOnClickListener(onSelectListener);
                int amount_index = row * tableRow.getChildCount() + col;
                // Each label shows two decimals plus the yuan string, so 10 is shown as "10.00"
                // followed by that string.
                tv.setText(amounts.get(amount_index).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.yuan));
                amountViews.add(tv);
            }
        }

        amountEdit = (EditTextWithSuffix) findViewById(R.id.select_money_tv);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than two decimals are rounded half up and written back, so "12.345" becomes
                // "12.35"; setText fires this watcher again, and that second pass updates size and
                // hint.
                try {
                    BigDecimal decimal = new BigDecimal(s.toString());
                    if (decimal.scale() > 2) {
                        amountEdit.setText(decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                        return;
                    }
                } catch (Exception e) {
                }
                // Text that is not a number, such as "" or ".", skips the rounding and still gets
                // here: large text with no hint while there is input, small text with the prompt
                // hint when empty.
                if (!TextUtils.isEmpty(s)) {
                    amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                    amountEdit.setHint(null);
                } else {
                    amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    amountEdit.setHint(R.string.need_input_money);
                }
            }
        });

        findViewById(R.id.tvOk).setOnClickListener(v -> onPayClick(v));
    }

    private void onAmountSelected(View v) {
        // Checks only the tapped cell and unchecks the rest; the field gets the amount with two
        // decimals, and the cursor moves to its end.
        selectedIndex = -1;
        int count = amountViews.size();
        for (int i = 0; i < count; i++) {
            CheckedTextView textView = amountViews.get(i);
            if (textView == v) {
                selectedIndex = i;
                amountEdit.setText(amounts.get(i).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                amountEdit.setSelection(amountEdit.getText().toString().length());
                textView.setChecked(true);
            } else {
                textView.setChecked(false);
            }
        }
    }

    private void onPayClick(View v) {
        String amount = amountEdit.getText().toString();
        // A lone decimal point is no amount either.
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            ToastUtil.showToast(this, "请选择充值金额");
        } else {
            // No case matches when no radio button is checked, so nothing happens then.
            switch (payTypeGroup.getCheckedRadioButtonId()) {
                case R.id.recharge_alipay:
                    AlipayHelper.recharge(this, coreManager, getInputAmount());
                    break;
                case R.id.recharge_wechat:
                    // WeChat is used only if the installed app's API level supports payment;
                    // otherwise a toast is shown.
                    if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                        Toast.makeText(getApplicationContext(), R.string.tip_no_wechat, Toast.LENGTH_SHORT).show();
                    } else {
                        requestWechatPay(getInputAmount());
                    }
                    break;
                case R.id.recharge_bank: {
                    // The bank dialog gets the raw field text as the amount and no password
                    // callback; only its bank success closes the screen.
                    PasswordDialogHelper.showPayDialog(this, getString(R.string.chat_redpacket), amount, null, success -> onBankPaySuccess(success));
                    break;
                }
            }
        }
    }

    private void onBankPaySuccess(BankPaySuccess success) {
        finish();
    }

    private String getInputAmount() {
        if (TextUtils.isEmpty(amountEdit.getText())) {
            return "0";
        }
        // Strips trailing zeros before sending: "50.00" gives "50", "12.50" gives "12.5", and
        // toPlainString turns "100.00" into "100" rather than exponent form.
        return new BigDecimal(amountEdit.getText().toString()).stripTrailingZeros().toPlainString();
    }

    private void requestWechatPay(String price) {
        LoadingDialogHelper.showLoadingDialog(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("price", price);
        // payType "2" is sent with the price for this WeChat order request.
        params.put("payType", "2");
        HttpRequestBuilder
                .post()
                .url(coreManager.getConfig().wxRechargeUrl)
                .params(params)
                .build()
                .execute(new ObjectResultCallback<Balance>(Balance.class) {
                    @Override
                    public void onResponse(ObjectResult<Balance> result) {
                        LoadingDialogHelper.dismissLoading();
                        if (Result.checkSuccess(mContext, result)) {
                            // Builds the pay request from the server's order data; packageValue is
                            // the fixed value the WeChat SDK uses for app payment.
                            PayReq req = new PayReq();

                            req.appId = result.getData().getAppId();
                            req.partnerId = result.getData().getPartnerId();
                            req.prepayId = result.getData().getPrepayId();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = result.getData().getNonceStr();
                            req.timeStamp = result.getData().getTimeStamp();
                            req.sign = result.getData().getSign();

                            // Hands the request to the WeChat app; this screen does nothing more
                            // here, and it closes on a later EventPaySuccess or a user action.
                            wxApi.sendReq(req);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LoadingDialogHelper.dismissLoading();
                        // On failure only the loading dialog is removed and a network error is
                        // shown.
                        ToastUtil.showNetError(WxPayAdd.this);
                    }
                });
    }
}
