/*
 * Builds a plain vertical column of buttons in code, with no layout resource. Each button opens
 * one screen: the wallet screen or the receipt amount screen.
 */
package com.nornenix.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nornenix.im.R;
import com.nornenix.im.pay.ReceiptSetMoneyActivity;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.me.redpacket.MyWalletActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, R.string.my_balance, MyWalletActivity.class);
        addButton(layout, R.string.receipt_set_money, ReceiptSetMoneyActivity.class);
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, int textId, Class<?> screen) {
        Button button = new Button(this);
        button.setText(textId);
        // The lambda captures screen, so each button starts its own activity. The intent is made
        // from this activity's context, so no new-task flag is needed.
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        layout.addView(button);
    }
}
