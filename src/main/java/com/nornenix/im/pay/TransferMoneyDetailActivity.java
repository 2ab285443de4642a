/*
 * Adds nothing to PlainActivity; all of its behavior is inherited.
 */
package com.nornenix.im.pay;

import com.nornenix.im.ui.base.PlainActivity;

public class TransferMoneyDetailActivity extends PlainActivity {
}
