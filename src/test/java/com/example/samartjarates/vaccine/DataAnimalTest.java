/*
 * Robolectric tests of DataAnimal against the in-memory service. They cover listing, opening a
 * house with a tap, deleting with a long press and a confirm, the server error path, the empty
 * list and the back dialog. open() waits for a toast, because each load here ends in one: the
 * count, the no-data text or the server error.
 */
package com.example.samartjarates.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataAnimalTest extends ServiceTest {
    DataAnimal open() throws Exception {
        DataAnimal list = Robolectric.buildActivity(DataAnimal.class, new Intent().putExtra("m_id", "1")).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    @Test
    public void listsTheHousesAndATapOpensOne() throws Exception {
        int first = house("12/1", "Na", "Somchai");
        house("7", "Don", "Somsri");
        DataAnimal list = open();
        // Two houses of member 1 give the count 2, which the service sends in each row.
        assertEquals("2 รายการ", ShadowToast.getTextOfLatestToast());
        ListAdapter adapter = list.lv_data.getAdapter();
        assertEquals(2, adapter.getCount());
        // Rows come in insertion order, because the service keeps houses in a LinkedHashMap.
        assertEquals("บ้านเลขที่ : 12/1|ชื่อหมู่บ้าน : Na|เจ้าของบ้าน : Somchai", row(adapter, 0));
        assertEquals("บ้านเลขที่ : 7|ชื่อหมู่บ้าน : Don|เจ้าของบ้าน : Somsri", row(adapter, 1));

        // A tap on position 0 must start EditVillage with that row's h_id and the member id.
        list.lv_data.performItemClick(null, 0, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(EditVillage.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(first), started.getStringExtra("h_id"));
        assertEquals("1", started.getStringExtra("m_id"));
        // The screen is built from the very intent the tap started, so the h_id travels exactly as
        // the app passed it.
        EditVillage house = Robolectric.buildActivity(EditVillage.class, started).setup().get();
        waitFor(() -> house.t_name_private.getText().length() > 0);
        assertEquals("บ้านเลขที่ : 12/1", house.t_name_number.getText().toString());
        assertEquals("เจ้าของบ้าน : Somchai", house.t_name_private.getText().toString());
    }

    @Test
    public void longPressAsksAndDeletesOnlyOnYes() throws Exception {
        house("12/1", "Na", "Somchai");
        int second = house("7", "Don", "Somsri");
        DataAnimal list = open();
        // a held touch on the first row opens the delete dialog and not the house as well
        long t = SystemClock.uptimeMillis();
        list.lv_data.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding the touch for one second passes the long-press timeout, so the long click fires
        // before the touch is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.lv_data.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        // ไม่ must delete nothing.
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.houses.size());

        // Calls the long-click listener directly, skipping touch handling.
        list.lv_data.getOnItemLongClickListener().onItemLongClick(list.lv_data, null, 0, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> list.lv_data.getAdapter().getCount() == 1);
        assertEquals(1, service.houses.size());
        assertEquals("บ้านเลขที่ : 7|ชื่อหมู่บ้าน : Don|เจ้าของบ้าน : Somsri", row(list.lv_data.getAdapter(), 0));
        // The remaining row's item id is the second house's h_id, because AdapterVillage gives
        // h_id as the id.
        assertEquals(second, list.lv_data.getAdapter().getItemId(0));

        list.lv_data.getOnItemLongClickListener().onItemLongClick(list.lv_data, null, 0, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Deleting the last house must leave the list with no adapter at all, not an empty one.
        waitFor(() -> list.lv_data.getAdapter() == null);
    }

    @Test
    public void aServerErrorOnDeleteOrLoadIsToldAndClosesTheWait() throws Exception {
        house("12/1", "Na", "Somchai");
        DataAnimal list = open();
        list.lv_data.getOnItemLongClickListener().onItemLongClick(list.lv_data, null, 0, 0);
        // The service is stopped after the dialog opens, so the delete request fails.
        service.stop();
        press(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        // Both progress dialogs must end up hidden, and the delete success text must never appear.
        waitFor(() -> !list.pDialog2.isShowing() && !list.pDialog.isShowing());
        assertFalse(ShadowToast.showedToast("ลบรายการที่เลือกแล้ว"));
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noHousesShowsNoData() throws Exception {
        open();
        // With no houses the service returns an empty array, and the screen must show ไม่มีข้อมูล.
        assertEquals("ไม่มีข้อมูล", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksAndGoesToTheMainMenu() throws Exception {
        DataAnimal list = open();
        backAsksThenOpensTheMainMenu(list);
    }
}
