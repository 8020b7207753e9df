/*
 * Shows the activity_ip layout and has no behaviour of its own.
 */
package com.zalsatro.b2b.activity;

import android.os.Bundle;

import com.zalsatro.b2b.R;

public class IPActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
    }

}
