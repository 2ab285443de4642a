package com.yunhu.wallet;

import com.nornenix.im.ui.base.PlainActivity;

/**
 * Adds nothing to PlainActivity; the whole screen comes from PlainActivity.
 */
public class MyCardActivity extends PlainActivity {
}
