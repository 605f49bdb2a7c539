/*
 * Opens a store's event row, fills the sign-up form through single-choice dialogs, and checks what
 * is submitted and what is shown after a reload. host is a bare activity used only to launch the
 * store page; store waits until the phone number shows, and open goes from the event row to
 * ModifyEventRegistrationActivity and waits for its submit button. pick taps a form row and
 * chooses an option in the latest AlertDialog, while shown reads the form text followed by the
 * button label. Tests change ShopServer data before calling open, so the next load sees the
 * change.
 */
package com.raltedex.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.o2o.activity.ModifyEventRegistrationActivity;
import com.raltedex.o2o.activity.StoreDetailOldActivity;
import com.sunday.eventbus.SDEventManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** Event registration loads its fields, takes picked values and submits them. */
public class EventRegistrationTest extends AppTestBase {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own host.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Keeps the last String event passed to onEventMainThread while registered; the first test
     * expects the refresh event after a successful submit.
     */
    public static class Sink {
        public String got;
        public void onEventMainThread(String e) { got = e; }
    }

    private StoreDetailOldActivity store() {
        // The start helper launches the store page from host, and the started Intent is then read
        // from host and built into a real activity.
        StoreDetailOldActivity.start(host, "11");
        StoreDetailOldActivity store = start(StoreDetailOldActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> ((TextView) store.findViewById(R.id.tv_tel)).length() > 0);
        return store;
    }

    /** Opens the sign-up from the event row on the store page. */
    private ModifyEventRegistrationActivity open() {
        StoreDetailOldActivity store = store();
        ViewGroup events = store.findViewById(R.id.grid_ll_activity);
        assertEquals("周年庆试吃会\n", texts(events));
        firstItem(events).performClick();
        Intent signup = shadowOf(store).getNextStartedActivity();
        assertEquals(ModifyEventRegistrationActivity.class.getName(), signup.getComponent().getClassName());
        assertEquals("401", signup.getStringExtra(ModifyEventRegistrationActivity.EXTRA_DATA_ID));
        ModifyEventRegistrationActivity a = start(ModifyEventRegistrationActivity.class, signup);
        // The submit button becomes visible only once the form has loaded.
        waitFor(() -> a.findViewById(R.id.btn_modify).getVisibility() == View.VISIBLE);
        return a;
    }

    private static void pick(Activity a, int row, int option) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.grid_ll_info)).getChildAt(row)).getChildAt(0).performClick();
        // option is the index of the item in that dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    private static String shown(Activity a) {
        return texts(a.findViewById(R.id.grid_ll_info)) + texts(a.findViewById(R.id.btn_modify));
    }

    @Test
    public void picksEveryFieldSubmitsAndReloadShowsStoredValues() {
        ModifyEventRegistrationActivity a = open();
        // With nothing picked, each field shows only its label and the button carries the new
        // sign-up label.
        assertEquals("参加人数\n到店时间\n是否会员\n报名\n", shown(a));
        pick(a, 0, 1);
        pick(a, 1, 1);
        // Options 1, 1 and 0 give the three values asserted next.
        pick(a, 2, 0);
        assertEquals("参加人数\n2人\n到店时间\n下午\n是否会员\n是\n报名\n", shown(a));
        Sink sink = new Sink();
        SDEventManager.register(sink);
        a.findViewById(R.id.btn_modify).performClick();
        // A successful submit finishes the screen, so the test polls isFinishing.
        waitFor(a::isFinishing);
        SDEventManager.unregister(sink);
        assertEquals("Refresh", sink.got);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Reopening loads the stored values, and the button label switches to the modify form.
        assertEquals("参加人数\n2人\n到店时间\n下午\n是否会员\n是\n修改报名\n", shown(open()));
    }

    @Test
    public void fieldNotPickedToastsAndSendsNothing() {
        ModifyEventRegistrationActivity a = open();
        // Only rows 0 and 2 get a value; the middle field stays empty.
        pick(a, 0, 0);
        pick(a, 2, 1);
        // without field 7 the server would take the two picked values
        ShopServer.data().getJSONObject("events").getJSONObject("401").getJSONArray("field").remove(1);
        // The check runs on the form as it was loaded, which still has the empty middle field, so
        // the click only toasts.
        a.findViewById(R.id.btn_modify).performClick();
        assertEquals("请输入信息!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The reload shows two fields with no values, so nothing was stored.
        assertEquals("参加人数\n是否会员\n报名\n", shown(open()));
    }

    @Test
    public void eventWithoutFieldsSubmitsAtOnce() {
        // With no fields the form is empty and one click submits right away.
        ShopServer.data().getJSONObject("events").getJSONObject("401").getJSONArray("field").clear();
        ModifyEventRegistrationActivity a = open();
        a.findViewById(R.id.btn_modify).performClick();
        waitFor(a::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeWithoutEventsShowsNoEventsPart() {
        // Without event_list both the event header part and the event grid are hidden.
        ShopServer.data().getJSONObject("stores").getJSONObject("11").remove("event_list");
        StoreDetailOldActivity store = store();
        assertEquals(View.GONE, store.findViewById(R.id.rl_activity_part1).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.grid_ll_activity).getVisibility());
    }
}
