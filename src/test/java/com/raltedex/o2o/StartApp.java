package com.raltedex.o2o;

import com.raltedex.o2o.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: starts the stand-in server and MainActivity under Robolectric and
 * prints the texts the first screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("敬请期待") || texts(activity.getWindow().getDecorView()).length() > 40);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
