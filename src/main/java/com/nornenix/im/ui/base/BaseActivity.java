/*
 * Gives every screen the shared CoreManager and itself as mContext. Both are set before
 * super.onCreate, so they are ready for anything that runs during it.
 */
package com.nornenix.im.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected CoreManager coreManager;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        coreManager = CoreManager.getInstance();
        mContext = this;
        super.onCreate(savedInstanceState);
    }
}
