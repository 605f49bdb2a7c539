/*
 * A title-only screen: no layout is set, so only the title bar and its text show.
 */
package com.raltedex.o2o.activity;

import android.os.Bundle;

public class AccountManageAcitivty extends BaseTitleActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        title.setMiddleTextTop("账户管理");
    }
}
