/*
 * Adds nothing to PlainActivity; the whole screen comes from PlainActivity.
 */
package com.yunhu;

import com.nornenix.im.ui.base.PlainActivity;

public class RedListActivity2 extends PlainActivity {
}
