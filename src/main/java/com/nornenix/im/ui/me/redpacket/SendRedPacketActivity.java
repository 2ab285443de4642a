/*
 * Lets the user send a red packet to the user whose id arrives in the "userId" extra, using one of
 * two ViewPager pages: an ordinary packet with a blessing, or a password packet whose description
 * is the password. A send button checks the amount and opens the pay dialog. The dialog leads
 * either to a pay-password path, where requestRedPacket has PasswordDialogHelper.securePay sign
 * the parameters and sendRedPacketRequest posts them, or to a bank path through sendBankPacket and
 * postRedPacket. Both paths build a type-28 ChatMessage from the server reply, return it as JSON
 * under the "chatMessage" extra with a result code for the packet kind, and finish. The pager's
 * current index decides which fields are read and which type is sent.
 */
package com.nornenix.im.ui.me.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nornenix.im.R;
import com.nornenix.im.bean.message.ChatMessage;
import com.nornenix.im.bean.redpacket.BankPaySuccess;
import com.nornenix.im.bean.redpacket.BankRedPackBean;
import com.nornenix.im.bean.redpacket.RedPacket;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.helper.PasswordDialogHelper;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.message.ChatActivity;
import com.nornenix.im.ui.smarttab.SmartTabLayout;
import com.nornenix.im.util.MoneyTextWatcher;
import com.nornenix.im.util.PreferenceUtil;
import com.nornenix.im.util.TimeUtil;
import com.nornenix.im.util.ToastUtil;
import com.nornenix.im.util.format.MoneyFormatUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;
import com.yunhu.style.ViewStyleHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 发红包
 */
public class SendRedPacketActivity extends BaseActivity implements View.OnClickListener {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Page views and titles are filled in initViews in the same order, index 0 ordinary and index
     * 1 password packet; the adapter, the tab tags and onClick all rely on these indexes.
     */
    private List<View> pageViews;
    private List<String> pageTitles;
    LayoutInflater inflater;

    /**
     * moneyEdit and blessingEdit belong to the ordinary page, klMoneyEdit and passwordEdit to the
     * password page; both pages reuse the same view ids, so each field is looked up in its own
     * inflated page view.
     */
    private EditText moneyEdit;
    private EditText klMoneyEdit;
    private EditText passwordEdit;
    private EditText blessingEdit;

    /**
     * Receiver id from the starting intent; sent as toUserId on the password path and as roomJid
     * on the bank path.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket);

        userId = getIntent().getStringExtra("userId");
        inflater = LayoutInflater.from(this);
        initActionBar();
        initViews();
        // Runs after the views are built; if no pay password is known, the screen finishes at once
        // and the user is sent to set one.
        checkPayPassword();
    }

    private void checkPayPassword() {
        // The flag is stored per logged-in user id, and only a stored false triggers the redirect.
        boolean isPayPasswordSet = PreferenceUtil.getBoolean(this, "isPayPasswordSet" + coreManager.getSelf().getUserId(), true);//如果此处没有缓存，默认不需要再次设置支付密码
        if (!isPayPasswordSet) {
            ToastUtil.showToast(this, R.string.tip_no_pay_password);
            Intent intent = new Intent(this, ChangePayPasswordActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 初始化头部
     */
    private void initActionBar() {
        getSupportActionBar().hide();
        // Asks for the soft keyboard to show when the window gets focus, so amount entry can start
        // at once.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        findViewById(R.id.red_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText(getString(R.string.chat_redpacket));
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpagert_redpacket);
        tabLayout = (SmartTabLayout) findViewById(R.id.smarttablayout_redpacket);

        pageViews = new ArrayList<>();
        pageTitles = new ArrayList<>();

        pageTitles.add(getString(R.string.Usual_Gift));
        pageTitles.add(getString(R.string.chat_kl_red));

        // Inflated with no parent; the pager adapter attaches them to its container later.
        View ptRedPacket = inflater.inflate(R.layout.redpacket_pager_pt, null);
        View klRedPacket = inflater.inflate(R.layout.redpacket_pager_kl, null);

        pageViews.add(ptRedPacket);
        pageViews.add(klRedPacket);

        ViewStyleHelper.applyStyle(ptRedPacket.findViewById(R.id.inputLayout),
                6, 4, 2);

        moneyEdit = (EditText) ptRedPacket.findViewById(R.id.edit_money);
        blessingEdit = (EditText) ptRedPacket.findViewById(R.id.edit_blessing);

        klMoneyEdit = (EditText) klRedPacket.findViewById(R.id.edit_money);
        passwordEdit = (EditText) klRedPacket.findViewById(R.id.edit_password);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips leading and trailing whitespace from the password as it is typed, so " ab
                // " becomes "ab"; replacing the text fires this method again, but the lengths then
                // match, so it stops after one pass.
                String s1 = s.toString().trim();
                if (s.length() != s1.length())
                    s.replace(0, s.length(), s1);
            }
        });

        TextView tvYuanParam1 = (TextView) ptRedPacket.findViewById(R.id.tv_amount_of_money);
        TextView tvYuanParam2 = (TextView) klRedPacket.findViewById(R.id.tv_amount_of_money);


        TextView textviewTip1 = (TextView) ptRedPacket.findViewById(R.id.JinETv);
        TextView textviewTip2 = (TextView) klRedPacket.findViewById(R.id.textviewtishi);
        TextView textviewTip3 = (TextView) klRedPacket.findViewById(R.id.sumMoneyTv);

        TextView textviewTip4 = (TextView) ptRedPacket.findViewById(R.id.yuanTv);
        TextView textviewTip5 = (TextView) klRedPacket.findViewById(R.id.yuanTv);


        textviewTip1.setText(getString(R.string.hint_money));
        textviewTip2.setText(getString(R.string.hint_red_packet_key));
        textviewTip3.setText(getString(R.string.total_money));

        textviewTip4.setText(getString(R.string.yuan));
        textviewTip5.setText(getString(R.string.yuan));



        blessingEdit.setHint(getString(R.string.auspicious));
        passwordEdit.setHint(getString(R.string.want_open_gift));
        TextView setKouLinTv = (TextView) klRedPacket.findViewById(R.id.setKouLinTv);
        setKouLinTv.setText(getString(R.string.message_red_new));  //设置口令

        // Both send buttons share this listener and the id btn_sendRed, so onClick tells them
        // apart only by the pager's current page.
        Button btnSendRed1 = (Button) ptRedPacket.findViewById(R.id.btn_sendRed);
        btnSendRed1.setAlpha(0.6f);
        btnSendRed1.setOnClickListener(this);
        Button btnSendRed2 = (Button) klRedPacket.findViewById(R.id.btn_sendRed);
        btnSendRed2.setAlpha(0.6f);
        btnSendRed2.setOnClickListener(this);

        btnSendRed1.requestFocus();
        btnSendRed1.setClickable(true);
        btnSendRed2.requestFocus();
        btnSendRed2.setClickable(true);

        // Each watcher is tied to one page's amount field, that page's amount label and its send
        // button.
        MoneyTextWatcher watcher1 = new MoneyTextWatcher(moneyEdit,
                tvYuanParam1, btnSendRed1);

        MoneyTextWatcher watcher2 = new MoneyTextWatcher(klMoneyEdit,
                tvYuanParam2, btnSendRed2);

        moneyEdit.addTextChangedListener(watcher1);
        klMoneyEdit.addTextChangedListener(watcher2);
        // Numeric keypad with a decimal point for both amount fields.
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        klMoneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        RedPacketPagerAdapter adapter = new RedPacketPagerAdapter();
        viewPager.setAdapter(adapter);
        inflater = LayoutInflater.from(this);

        tabLayout.setViewPager(viewPager);

        // Each tab is tagged with its index as a string, which onClick parses to switch pages;
        // tabs and send buttons share one listener.
        for (int i = 0; i < pageTitles.size(); i++) {
            View tab = tabLayout.getTabAt(i);
            tab.setTag(i + "");
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendRed) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, ChatActivity.class);

            String money = null; //总金额
            String moneyDescription = null;//口令或描述

            // Page index picks the source fields: 0 reads the ordinary page and 1 the password
            // page.
            int currentIndex = viewPager.getCurrentItem();
            if (currentIndex == 0) {  //正常红包
                money = moneyEdit.getText().toString();
                moneyDescription = blessingEdit.getText().toString();
                // An empty blessing falls back to the field's hint text.
                if (TextUtils.isEmpty(moneyDescription)) {
                    moneyDescription = blessingEdit.getHint().toString();
                }

            } else if (currentIndex == 1) { //口令红包
                money = klMoneyEdit.getText().toString();
                moneyDescription = passwordEdit.getText().toString();
                if (TextUtils.isEmpty(moneyDescription)) {
                    moneyDescription = passwordEdit.getHint().toString();
                    // An empty password falls back to the hint with its first character dropped,
                    // so a five-character hint gives its last four.
                    moneyDescription = moneyDescription.substring(1, moneyDescription.length());
                }
            }

            // Rejects an empty amount or a lone decimal point before parsing, then any amount
            // above 200 or not above 0: "250" and "0" both show the range toast, and "200" passes.
            if (TextUtils.isEmpty(money) || ".".equals(money)) {
                ToastUtil.showToast(mContext, getString(R.string.input_gift_count));
                return;
            } else if (Double.parseDouble(money) > 200 || Double.parseDouble(money) <= 0) {
                ToastUtil.showToast(mContext, getString(R.string.recharge_money_count));
                return;
            }

            // The formatted amount is what the dialog shows and what both pay paths send.
            String newMoney = MoneyFormatUtils.format(money);
            // An effectively final copy, so the lambdas below can capture it.
            String finalMoneyDescription = moneyDescription;
            // The dialog calls back with either a password, which leads to the signed request, or
            // a bank payment result, which leads to postRedPacket.
            PasswordDialogHelper.showPayDialog(SendRedPacketActivity.this, getString(R.string.chat_redpacket), newMoney,
                    password -> sendPacketByType(currentIndex, newMoney, finalMoneyDescription, password),
                    bankPaySuccess -> sendBankPacket(newMoney, finalMoneyDescription, currentIndex, bankPaySuccess));

        } else {   //当tabLayout切换的时回调OnClick
            // Tab click: the keyboard is hidden only when the tab differs from the last one
            // clicked, and the page is switched without animation either way.
            int cIndex = Integer.parseInt(v.getTag().toString());
            if (currentPage != cIndex) {
                currentPage = cIndex;
                hideKeyboard();
            }
            viewPager.setCurrentItem(cIndex, false);
        }
    }

    /**
     * Index of the last tab chosen by click, starting at 0; used only to decide whether to hide
     * the keyboard.
     */
    private int currentPage;

    private void sendPacketByType(int currentIndex, String newMoney, String moneyDescription, String password) {
        String count = "1";
        // Type "1" is an ordinary packet and "3" a password packet, and the count is fixed at one.
        String type = (currentIndex == 0) ? "1" : "3";
        requestRedPacket(type, newMoney, count, moneyDescription, password);
    }

    private void sendBankPacket(String money, String moneyDescription, int currentIndex, BankPaySuccess bankPaySuccess) {
        // smsCode and key come from the bank dialog's success result; time is the current time as
        // text, and secret is sent empty.
        String smsCode = bankPaySuccess.getSmsCode();
        String key = bankPaySuccess.getKey();
        String time = TimeUtil.currentTime() + "";
        String secret = "";
        String count = "1";
        String type = (currentIndex == 0) ? "1" : "3";
        postRedPacket(smsCode, key, time, secret, money, userId, count, moneyDescription, type);

    }

    private void hideKeyboard() {
        InputMethodManager inputKeyBoardManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input manager exists and is active, and the focused
        // view has a window token.
        if (inputKeyBoardManager != null && inputKeyBoardManager.isActive()
                && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputKeyBoardManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Serves the two prebuilt page views; instantiateItem returns the view itself, so
     * isViewFromObject compares by identity.
     */
    private class RedPacketPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Parcelable saveState() {
            // Returns no saved state, so this adapter keeps nothing across recreation.
            return null;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewGroup) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    private void postRedPacket(String smsCode, String key, String time, String secret, String money, String jidto, String count, String des, String type) {
        Map<String, String> params = new HashMap<String, String>();
        // Every value goes as a string in the form body, and the receiver id is sent as roomJid.
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("smsCode", smsCode);
        params.put("key", key);
        params.put("time", time);
        params.put("secret", secret);
        params.put("moneyStr", money);
        params.put("roomJid", jidto);
        params.put("count", count);
        params.put("greetings", des);
        params.put("type", type);
        String url = coreManager.getConfig().sendBankRedPacketUrl;
        HttpRequestBuilder
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String mContent = response.body().string();
                        Log.e("hm----充值", mContent);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BankRedPackBean bankRedPackBean;
                                try {
                                    // A body that is not valid JSON for BankRedPackBean leaves the
                                    // bean null.
                                    bankRedPackBean = new Gson().fromJson(mContent, BankRedPackBean.class);
                                } catch (JsonParseException e) {
                                    bankRedPackBean = null;
                                }
                                // Only result code 1 counts as success. Any other code shows the
                                // server message, a body that does not parse shows a data error,
                                // and the screen stays open.
                                if (bankRedPackBean == null) {
                                    ToastUtil.showDataError(mContext);
                                } else if (bankRedPackBean.getResultCode() == 1) {
                                    String id = bankRedPackBean.getData().getId();
                                    ChatMessage chatMessage = new ChatMessage();
                                    chatMessage.setType(28);
                                    chatMessage.setFromUserId(coreManager.getSelf().getUserId());
                                    chatMessage.setFromUserName(coreManager.getSelf().getNickName());
                                    // Content is the server's greetings, a dash and the amount
                                    // sent: greetings "hi" with amount "5.00" gives "hi-5.00".
                                    chatMessage.setContent(bankRedPackBean.getData().getGreetings() + "-" + money);
                                    chatMessage.setObjectId(id);
                                    // The packet type from the reply goes into the file path field
                                    // and its status into the file size field.
                                    chatMessage.setFilePath(bankRedPackBean.getData().getType() + "");
                                    chatMessage.setFileSize(bankRedPackBean.getData().getStatus());
                                    chatMessage.setTimeSend(TimeUtil.currentTime());
                                    Intent intent = new Intent();
                                    intent.putExtra("chatMessage", chatMessage.toJsonString());
                                    // 12 for an ordinary bank packet, 11 for a password packet,
                                    // by the type that was sent.
                                    setResult("1".equals(type) ? 12 : 11, intent);
                                    finish();
                                } else {
                                    ToastUtil.showToast(mContext, bankRedPackBean.getResultMsg());
                                }


                            }
                        });


                    }


                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure only shows a network error, and the screen stays
                        // open.
                        runOnUiThread(() -> ToastUtil.showNetError(mContext));
                    }
                });
    }

    /**
     * Returns silently when not logged in, so no dialog is shown and no request is sent.
     */
    public void requestRedPacket(String moneyType, String money, String size, String content, String payPassword) {
        if (!coreManager.isLogin()) {
            return;
        }

        // The loading dialog shown here is dismissed by showPayError or by either callback of
        // sendRedPacketRequest.
        LoadingDialogHelper.showLoadingDialog(mContext);

        // Formats the amount again, though onClick already passes a formatted value.
        final String moneyStr = MoneyFormatUtils.format(money);

        final Map<String, String> params = new HashMap<>();
        params.put("type", moneyType);
        params.put("moneyStr", moneyStr); //总金额
        params.put("count", size);
        params.put("greetings", content);
        params.put("toUserId", userId);

        // securePay gets the password, the params, and a string joining type, amount, count,
        // greetings and receiver id in that order; it reports either an error or the signed params
        // plus bytes.
        PasswordDialogHelper.securePay(mContext, payPassword, params, (moneyType + moneyStr + size + content + userId),
                throwable -> showPayError(throwable),
                (signedParams, bytes) -> sendRedPacketRequest(content, moneyType, signedParams, bytes));
    }

    private void showPayError(Throwable error) {
        // Dismisses loading before the toast, so a failed signing does not leave the dialog up.
        LoadingDialogHelper.dismissLoading();
        ToastUtil.showToast(mContext, mContext.getString(R.string.tip_pay_secure_place_holder, error.getMessage()));
    }

    /**
     * greetings is the message content. type goes into the file path field.
     */
    private void sendRedPacketRequest(final String greetings, final String type, Map params, byte[] bytes) {
        HttpRequestBuilder
                .post()
                .url(coreManager.getConfig().sendRedPacketUrl)
                .params(params)
                .build()
                .execute(new ObjectResultCallback<RedPacket>(RedPacket.class) {
                    @Override
                    public void onResponse(ObjectResult<RedPacket> result) {
                        // Loading is dismissed first in both callbacks.
                        LoadingDialogHelper.dismissLoading();
                        if (Result.checkSuccess(mContext, result)) {
                            RedPacket redPacket = result.getData();
                            String id = redPacket.getId();
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setType(28);
                            chatMessage.setFromUserId(coreManager.getSelf().getUserId());
                            chatMessage.setFromUserName(coreManager.getSelf().getNickName());
                            chatMessage.setContent(greetings);
                            chatMessage.setFilePath(type);
                            chatMessage.setFileSize(redPacket.getStatus());
                            chatMessage.setObjectId(id);
                            Intent intent = new Intent();
                            intent.putExtra("chatMessage", chatMessage.toJsonString());
                            // Result code is 10 when the ordinary page is showing as the reply
                            // arrives, and 11 otherwise.
                            setResult(viewPager.getCurrentItem() == 0 ? 10 : 11, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LoadingDialogHelper.dismissLoading();
                        // A network error leaves the screen open, so the user can try again.
                        ToastUtil.showNetError(mContext);
                    }
                });
    }
}
