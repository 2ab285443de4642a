/*
 * A PlainActivity with nothing added; it shows only its title and intent extras.
 */
package com.nornenix.im.ui.me.redpacket;

import com.nornenix.im.ui.base.PlainActivity;

public class PaymentCenterActivity extends PlainActivity {
}
