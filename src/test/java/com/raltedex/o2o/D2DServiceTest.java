/*
 * Exercises the service home tab of MainActivity, the service list and detail screens, and the
 * time picker dialog. home starts MainActivity, keeps it in main, and waits until the header view
 * inside sv_content has three suggested items; tap then reads started intents from that same main,
 * so it only works after home. pager, icon, rows and blocks reach into the header and lists to
 * read views or a visibility code. The second test edits the shared ShopServer data before calling
 * home, so the next load sees the change.
 */
package com.raltedex.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.raltedex.o2o.activity.D2DServiceDetailActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.activity.MainActivity;
import com.raltedex.o2o.activity.ServiceListActivity;
import com.raltedex.o2o.appview.D2dServiceHeaderView;
import com.raltedex.o2o.model.D2DServiceDetailModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ShopServer;

/** Service home tab, service list and detail, time picking. */
public class D2DServiceTest extends AppTestBase {
    /**
     * Set by home and read by tap, so tap only finds activities started from the main screen.
     */
    private MainActivity main;

    private D2dServiceHeaderView home() {
        main = start(MainActivity.class, new Intent());
        ViewGroup sv = main.findViewById(R.id.sv_content);
        // Three suggestions mark the header as fully bound; the cast requires the header to be the
        // first child of sv_content.
        waitFor(() -> sv.getChildCount() > 0 && ((D2dServiceHeaderView) sv.getChildAt(0)).ll_suggest_header.getChildCount() == 3);
        return (D2dServiceHeaderView) sv.getChildAt(0);
    }

    private Intent tap(View v) {
        v.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static ViewPager pager(View h) {
        // The banner container wraps the ViewPager as its first child.
        return (ViewPager) ((ViewGroup) h.findViewById(R.id.spv_content)).getChildAt(0);
    }

    private static View icon(View h, int i) {
        // The first child of grid_index is its first row, and i picks a cell in that row.
        return ((ViewGroup) ((ViewGroup) h.findViewById(R.id.grid_index)).getChildAt(0)).getChildAt(i);
    }

    private static String rows(ListView lv) {
        String s = "";
        // A null convertView makes the adapter build a fresh row for each item, so the result
        // reflects the data rather than recycled views.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) s += texts(lv.getAdapter().getView(i, null, lv));
        return s;
    }

    /** V = shown: divider 6, block 6, divider xzt, block xzt */
    private static String blocks(View h) {
        // For example "VV--" means the divider and block for special6 are shown while both xzt
        // views are hidden.
        String s = "";
        for (int id : new int[]{R.id.view_up_on_fl_special6, R.id.fl_special6, R.id.view_up_on_fl_special_xzt, R.id.fl_special_xzt})
            s += h.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "-";
        return s;
    }

    @Test
    public void homeTabOpensListAndDetail() {
        D2dServiceHeaderView h = home();
        ViewPager pager = pager(h);
        assertTrue(tap(pager.getChildAt(0)).getStringExtra("extra_url").endsWith("ctl=notice&data_id=1"));
        // Moving the main looper clock forward ten seconds lets the timed banner paging run; it
        // must stop on item 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tap(pager.getChildAt(1)).getStringExtra("extra_url").endsWith("ctl=youhuis&data_id=5")); // pages 1, 2 kept

        assertEquals("日常保洁\n", texts(icon(h, 0)));
        Intent list = tap(icon(h, 0));
        assertEquals(ServiceListActivity.class.getName(), list.getComponent().getClassName());
        View item = h.ll_suggest_header.getChildAt(0);
        // The suggestion row lists name, sale price, member price, store and provider, each ending
        // in a newline.
        assertEquals("日常保洁2小时\n售价¥59.00\n会员价¥49.00\n城东店\n好帮手家政\n", texts(item));
        Intent open = tap(item);
        assertEquals(D2DServiceDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra(D2DServiceDetailActivity.EXTRA_ID));

        // Opens the list with the Intent that icon 0 started, so the list gets the same arguments
        // as a real tap.
        ServiceListActivity services = start(ServiceListActivity.class, list);
        ListView lv = services.findViewById(R.id.lv_content);
        // The adapter is set only once the list data has arrived.
        waitFor(() -> lv.getAdapter() != null);
        // Row 1 is the second service; its detail shows the price with two decimals where the list
        // row shows none.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("深度除螨\n好帮手家政\n售价¥129\n", texts(row));
        row.performClick();
        D2DServiceDetailActivity detail = start(D2DServiceDetailActivity.class, shadowOf(services).getNextStartedActivity());
        waitFor(() -> texts(detail.findViewById(R.id.tv_price)).equals("售价¥129.00\n"));
    }

    @Test
    public void emptyBlocksAndAdsNoUrlAndLoginIcon() {
        JSONObject index = ShopServer.data().getJSONObject("d2d_index");
        // put returns the old value, which is kept in xzt so the block can be restored before the
        // second load.
        Object xzt = index.put("html_xzt", "");
        D2dServiceHeaderView h = home();
        // An empty html_xzt hides both the xzt divider and its block.
        assertEquals("VV--", blocks(h));
        tap(pager(h).getChildAt(1));
        // This banner page has no url in the data, so the tap only raises a toast.
        assertEquals("url为空", ShadowToast.getTextOfLatestToast());
        // Icon 2 needs a login, and nobody is logged in here.
        assertEquals(LoginActivity.class.getName(), tap(icon(h, 2)).getComponent().getClassName());

        index.put("html_xzt", xzt);
        index.put("html6", "");
        // With an empty ad list the banner container is hidden as well as both special6 views.
        index.put("advs", new JSONArray());
        h = home();
        assertEquals("--VV", blocks(h));
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(h.findViewById(R.id.spv_content).isShown());
    }

    @Test
    public void timeDialogPostsPickedSlot() {
        D2DServiceDetailActivity detail = start(D2DServiceDetailActivity.class, new Intent()
                .putExtra(D2DServiceDetailActivity.EXTRA_ID, "301").putExtra(D2DServiceDetailActivity.EXTRA_LOCATION_ID, "11"));
        waitFor(() -> texts(detail.findViewById(R.id.tv_name)).length() > 0);
        detail.findViewById(R.id.ll_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the looper for half a second lets the dialog's posted work fill both lists before
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView left = dialog.findViewById(R.id.left_list);
        ListView right = dialog.findViewById(R.id.right_list);
        assertEquals("11-02 周一\n11-03 周二\n", rows(left));
        // Until a day is tapped, the right list holds the slots of the first day.
        assertEquals("09:00 - 11:00\n14:00 - 16:00\n", rows(right));
        // Tapping the second day swaps the slot list to that day's single slot.
        left.getAdapter().getView(1, null, left).performClick();
        assertEquals("10:00 - 12:00\n", rows(right));
        right.getAdapter().getView(0, null, right).performClick();
        // Picking a slot closes the dialog and writes the day and the slot into tv_time.
        assertFalse(dialog.isShowing());
        assertEquals("11-03 周二 10:00 - 12:00\n", texts(detail.findViewById(R.id.tv_time)));

        detail.findViewById(R.id.ll_time).performClick(); // marks of earlier picks are cleared
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        left = ShadowDialog.getLatestDialog().findViewById(R.id.left_list);
        right = ShadowDialog.getLatestDialog().findViewById(R.id.right_list);
        left.getAdapter().getView(0, null, left).performClick();
        right.getAdapter().getView(1, null, right).performClick();
        assertEquals("11-02 周一 14:00 - 16:00\n", texts(detail.findViewById(R.id.tv_time)));
        detail.findViewById(R.id.ll_time).performClick();
        left = ShadowDialog.getLatestDialog().findViewById(R.id.left_list);
        // Counts the days still marked as selected; exactly one after two rounds of picking shows
        // the mark of the first round was cleared.
        int days = 0;
        for (int i = 0; i < left.getAdapter().getCount(); i++)
            days += ((D2DServiceDetailModel.TimeChooseBean) left.getAdapter().getItem(i)).isSelected() ? 1 : 0;
        assertEquals(1, days);
    }
}
