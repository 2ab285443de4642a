/*
 * Wallet home screen: shows the balance and keeps the user's bank card list for withdrawing. Taps
 * go to the records, red-packet, identity, card, payment, withdraw and recharge screens. onCreate
 * registers with EventBus, builds the views and starts the balance and card loads. onResume
 * reloads the balance, and an EventUpdateBank event reloads the cards. Withdraw depends on
 * bankList: with no cards it offers to add one, otherwise it uses the first card.
 */
package com.nornenix.im.ui.me.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.im.R;
import com.nornenix.im.bean.redpacket.Balance;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.util.ToastUtil;
import com.nornenix.im.view.SelectionFrame;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ArrayResultCallback;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.yunhu.DiscoveryHtml01218;
import com.yunhu.RedListActivity2;
import com.yunhu.style.ViewStyleHelper;
import com.yunhu.model.BankModel;
import com.yunhu.model.EventUpdateBank;
import com.yunhu.wallet.AuthActivity;
import com.yunhu.wallet.MyCardActivity;
import com.yunhu.wallet.RechargeActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled only by loadBankList and empty until the first successful reply, so a withdraw tap
     * before then shows the add-card dialog.
     */
    private List<BankModel> bankList;
    TextView balanceView, withdrawView, rechargeView;

    /**
     * Last balance text shown, with two decimals such as "5.00"; empty until the first successful
     * load.
     */
    String balance = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Registered here and unregistered in onDestroy, so events reach only a live screen;
        // onBankUpdated is the handler.
        EventBus.getDefault().register(this);
        initViews();
        loadBalance();
        loadBankList(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // balanceView is assigned in initViews during onCreate, so the check only skips a call
        // made before the views exist. After that, each return to the screen refreshes the
        // balance.
        if (balanceView != null)
            loadBalance();

    }

    private void initViews() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(this::onBackClick);
        ((TextView)findViewById(R.id.tv_title_center)).setText("我的零钱");
        setPrivacyText();
        balanceView = (TextView) findViewById(R.id.balance);
        withdrawView = (TextView) findViewById(R.id.withdraw_deposit);
        rechargeView = (TextView) findViewById(R.id.recharge);
        ViewStyleHelper.applyStyle(findViewById(R.id.loose_change), 6, 2, 0);
        ViewStyleHelper.applyStyle(findViewById(R.id.red_packet), 6, 2, 0);
        ViewStyleHelper.applyStyle(findViewById(R.id.autonym), 6, 2, 0);
        ViewStyleHelper.applyStyle(findViewById(R.id.my_card), 6, 2, 0);
        ViewStyleHelper.applyStyle(findViewById(R.id.payment), 6, 2, 0);
        findViewById(R.id.red_packet).setOnClickListener(this);
        findViewById(R.id.loose_change).setOnClickListener(this);
        findViewById(R.id.autonym).setOnClickListener(this);
        findViewById(R.id.my_card).setOnClickListener(this);
        findViewById(R.id.payment).setOnClickListener(this);
        findViewById(R.id.withdraw_deposit).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);
        bankList = new ArrayList<>();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 设置点击的隐私声明文本
     */
    private void setPrivacyText() {
        TextView tvPrivacy = (TextView)findViewById(R.id.tvPrivacy);
        String text = getString(R.string.tip_privacy4);
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DiscoveryHtml01218.openAgreementPage(MyWalletActivity.this);
            }
        };
        // Span ranges are character offsets into the tip_privacy4 string, end exclusive:
        // characters 1 to 6 open the agreement page and 10 to 13 the privacy page. The string must
        // be at least 14 characters long or setSpan throws, and changing its wording means moving
        // these offsets.
        spannableString.setSpan(agreementSpan, 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DiscoveryHtml01218.openPrivacyPage(MyWalletActivity.this);
            }
        };
        spannableString.setSpan(privacySpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same two ranges are coloured colorPrimary so the tappable parts stand out.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置前景色
        tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBankUpdated(EventUpdateBank eventUpdateBank) {
        // Reloads the cards without the loading dialog, on the main thread as the annotation
        // requests.
        loadBankList(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loose_change:
                startActivity(new Intent(this, MyConsumeRecord.class));
                break;
            case R.id.red_packet:
                startActivity(new Intent(this, RedListActivity2.class));
                break;
            case R.id.autonym:
                startActivity(new Intent(this, AuthActivity.class));
                break;
            case R.id.my_card:
                startActivity(new Intent(this, MyCardActivity.class));
                break;
            case R.id.payment:
                startActivity(new Intent(this, PaymentCenterActivity.class));
                break;
            case R.id.withdraw_deposit:
                // Only the first card goes on to RechargeActivity, together with type 1.
                if (bankList.size() == 0) {
                    showAddBankDialog();
                } else {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    intent.putExtra("model", bankList.get(0));//传入数据
                    intent.putExtra("type", 1);//传入数据
                    startActivity(intent);
                }
                break;
            case R.id.recharge:
                // Recharge opens WxPayAdd directly, with no card check.
                startActivity(new Intent(this, WxPayAdd.class));
                break;
            default:
                break;
        }
    }

    private void showAddBankDialog() {
        SelectionFrame selectionFrame = new SelectionFrame(this);
        // The title is null. "否" closes the dialog and does nothing more; "前往" opens
        // MyCardActivity.
        selectionFrame.setData(null, "您还没有添加银行卡，是否前往添加！", "否", "前往", new SelectionFrame.OnSelectionFrameClickListener() {
            @Override
            public void confirmClick() {
                startActivity(new Intent(MyWalletActivity.this, MyCardActivity.class));
            }

            @Override
            public void cancelClick() {

            }
        });
        selectionFrame.show();
    }

    private void loadBankList(boolean isLoading) {
        // The first load from onCreate shows a dialog; reloads triggered by the event pass false
        // and load without one.
        if (isLoading) {
            LoadingDialogHelper.showLoadingDialog(mContext);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);

        HttpRequestBuilder.newBuilder()
                .url(coreManager.getConfig().bankCardListUrl)
                .params(params)
                .build()
                .execute(new ArrayResultCallback<BankModel>(BankModel.class) {

                    @Override
                    public void onResponse(ArrayResult<BankModel> result) {
                        LoadingDialogHelper.dismissLoading();
                        // Cards are replaced only when resultCode is 1 and data is present. On any
                        // other outcome bankList keeps its current entries.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            // Cleared before adding, so a reload replaces the cards rather than
                            // adding duplicates.
                            bankList.clear();
                            bankList.addAll(result.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the dialog is closed and bankList keeps its current entries.
                        LoadingDialogHelper.dismissLoading();
                    }
                });
    }

    private void loadBalance() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);

        HttpRequestBuilder.newBuilder()
                .url(coreManager.getConfig().balanceUrl)
                .params(params)
                .build()
                .execute(new ObjectResultCallback<Balance>(Balance.class) {
                    @Override
                    public void onResponse(ObjectResult<Balance> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {

                            // Formats with Locale.US so the decimal separator is always a dot and
                            // Double.parseDouble can read it back. A balance of 3.456 becomes
                            // "3.46", is stored on the user as 3.46 and is shown as "3.46"; a
                            // balance of 5 is shown as "5.00".
                            DecimalFormat formater = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            Balance balance = result.getData();
                            // The rounded value is stored on the self user object as well as shown
                            // on this screen.
                            coreManager.getSelf().setBalance(Double.parseDouble(formater.format(balance.getBalance())));
                            MyWalletActivity.this.balance = formater
                                    .format(Double.parseDouble(formater.format(balance.getBalance())));
                            balanceView.setText(MyWalletActivity.this.balance);
                        } else {
                            // A code other than 1, or missing data, shows a data error; a failed
                            // request shows a request error instead. Either way the old balance
                            // text stays.
                            ToastUtil.showDataError(MyWalletActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showRequestError( MyWalletActivity.this);
                    }
                });
    }

}
