/*
 * Robolectric tests of DataVaccine. The list loads from the in-memory service, a tap opens
 * AddVaccine with the row's h_id, back asks before going to the menu, and a stopped service ends
 * in Server Error.
 */
package com.example.samartjarates.vaccine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataVaccineTest extends ServiceTest {
    @Test
    public void listsTheHousesATapOpensVaccinesAndBackGoesToTheMenu() throws Exception {
        house("12/1", "Na", "Somchai");
        int second = house("7", "Don", "Somsri");
        DataVaccine list = Robolectric.buildActivity(DataVaccine.class, new Intent().putExtra("m_id", "1")).setup().get();
        waitFor(() -> list.lv_data.getAdapter() != null);
        assertEquals(2, list.lv_data.getAdapter().getCount());
        assertEquals("บ้านเลขที่ : 7|ชื่อหมู่บ้าน : Don|เจ้าของบ้าน : Somsri", row(list.lv_data.getAdapter(), 1));

        // Position 1 is the second house stored, so its h_id is second.
        list.lv_data.performItemClick(null, 1, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AddVaccine.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(second), started.getStringExtra("h_id"));

        backAsksThenOpensTheMainMenu(list);
    }

    @Test
    public void aServerErrorIsToldAndClosesTheWait() throws Exception {
        // The service is stopped before the screen is built, so the first load already fails.
        service.stop();
        DataVaccine list = Robolectric.buildActivity(DataVaccine.class, new Intent().putExtra("m_id", "1")).setup().get();
        // Waits until the progress dialog is hidden before reading the toast.
        waitFor(() -> !list.pDialog.isShowing());
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
    }
}
