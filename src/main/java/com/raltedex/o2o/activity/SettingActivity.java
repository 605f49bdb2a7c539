/*
 * A title-bar screen that only sets its title to the settings label.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;

public class SettingActivity extends BaseTitleActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        title.setMiddleTextTop("设置");
    }
}
