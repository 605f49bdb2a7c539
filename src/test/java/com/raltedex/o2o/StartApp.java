package com.raltedex.o2o;

import android.view.ViewGroup;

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
        waitFor(() -> activity.findViewById(R.id.ll_suggest_header) != null
                && ((ViewGroup) activity.findViewById(R.id.ll_suggest_header)).getChildCount() > 0);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
