/*
 * A title-bar screen that only sets its title to the message center label.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;

public class MessageCenterActivity extends BaseTitleActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        title.setMiddleTextTop("消息中心");
    }
}
