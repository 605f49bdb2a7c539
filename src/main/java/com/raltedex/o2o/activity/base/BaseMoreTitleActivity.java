/*
 * An empty subclass of BaseTitleActivity that adds no members and inherits all its title-bar
 * behaviour.
 */
package com.raltedex.o2o.activity.base;

import com.raltedex.o2o.activity.BaseTitleActivity;

public class BaseMoreTitleActivity extends BaseTitleActivity {
}
