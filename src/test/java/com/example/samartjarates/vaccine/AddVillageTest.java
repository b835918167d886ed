/*
 * Robolectric tests of AddVillage. Each test fills the eleven fields in FIELDS order and clicks
 * save. It then checks the started screen, the toast and what the in-memory service stored, or,
 * with the service stopped, the error toast.
 */
package com.example.samartjarates.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddVillageTest extends ServiceTest {
    /**
     * These ids are index-paired with the values passed to save and with the keys checked later,
     * so all three must keep the same order.
     */
    static final int[] FIELDS = {R.id.e_name_number, R.id.e_name, R.id.e_moo, R.id.e_tumbon, R.id.e_aumphur,
            R.id.e_province, R.id.e_name_private, R.id.e_number_dog, R.id.e_number_mav, R.id.e_number_ko,
            R.id.e_number_kay};

    AddVillage open() {
        Intent in = new Intent().putExtra("m_id", "1");
        // m_id 1 is the value that each stored house is checked against.
        return Robolectric.buildActivity(AddVillage.class, in).setup().get();
    }

    void save(AddVillage form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
        form.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void savesEachHouseUnderTheMemberAndOpensItsList() throws Exception {
        String[][] houses = {{"12/1", "Na", "3", "Nadi", "Muang", "Khonkaen", "Somchai", "2", "1", "4", "10"},
                {"7", "Don", "5", "Dontan", "Phon", "Khonkaen", "Somsri", "0", "3", "0", "6"}};
        for (String[] values : houses) {
            AddVillage form = open();
            save(form, values);
            // The save finishes off the main thread, so the looper is run until an activity start
            // is queued.
            waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
            Intent started = shadowOf(form).getNextStartedActivity();
            assertEquals(DataAnimal.class.getName(), started.getComponent().getClassName());
            assertEquals("1", started.getStringExtra("m_id"));
            // The toast text is the show_data line that the service builds from the house number.
            assertEquals("บันทึกบ้านเลขที่ " + values[0] + " แล้ว", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, service.houses.size());
        String[] keys = {"name_number", "name", "moo", "tumbon", "aumphur", "province", "name_private",
                "number_dog", "number_mav", "number_ko", "number_kay"};
        for (int h = 0; h < houses.length; h++) {
            // Each test gets a new service whose ids start at 1, so the two saves are h_id 1 and
            // 2.
            Map<String, String> stored = service.houses.get(h + 1);
            assertEquals("1", stored.get("m_id"));
            for (int i = 0; i < keys.length; i++) {
                assertEquals(houses[h][i], stored.get(keys[i]));
            }
        }
    }

    @Test
    public void serverDownShowsServerErrorAndOpensNothing() throws Exception {
        service.stop();
        AddVillage form = open();
        // There are eleven values, one per field.
        save(form, "1", "a", "1", "b", "c", "d", "e", "1", "1", "1", "1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity is null when nothing was started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
