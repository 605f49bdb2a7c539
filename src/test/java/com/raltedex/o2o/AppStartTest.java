/*
 * Robolectric start-up checks. Opening the user-center tab with no session shows the login prompt,
 * and the callback activity finishes when it is started with a command-type extra.
 */
package com.raltedex.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.Zalmemex.saas.wxapi.WXEntryActivity;
import com.raltedex.o2o.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsLoggedOutUserCenter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_user_center).performClick();
        // The name is filled in after the server reply arrives, so the test pumps the main looper
        // until the view exists and has text.
        waitFor(() -> activity.findViewById(R.id.tv_name) != null
                && ((TextView) activity.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("点击登录或注册", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void weChatCallbackCloses() {
        Intent intent = new Intent().putExtra("_wxapi_command_type", 1);
        assertTrue(start(WXEntryActivity.class, intent).isFinishing());
    }
}
