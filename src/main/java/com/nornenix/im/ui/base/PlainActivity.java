/*
 * Builds the screen in code. It shows the title first, then one line per intent extra: the key and
 * the extra's fastjson JSON form.
 */
package com.nornenix.im.ui.base;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

/**
 * A screen that shows its title and the data it was handed, in one TextView.
 */
public class PlainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Lines follow the order that keySet gives, which is not sorted. A screen with no
            // extras shows only its title.
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(JSON.toJSONString(extras.get(key)));
            }
        }
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(text);
        setContentView(textView);
    }
}
