/*
 * Robolectric tests of AddVaccine against a ServiceAndroid instance started for each test. Each
 * test opens the screen for a house stored with house(), waits for its load, then types counts,
 * clicks save and answers the dialog. ไม่ is the positive button and ใช่ the negative one, which
 * is why a confirmation is pressed as BUTTON_NEGATIVE.
 */
package com.example.samartjarates.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddVaccineTest extends ServiceTest {
    AddVaccine open(int h_id) throws Exception {
        // setup runs create, start and resume. The h_id extra is a String because AddVaccine reads
        // it with getStringExtra.
        AddVaccine form = Robolectric.buildActivity(AddVaccine.class, new Intent().putExtra("h_id", String.valueOf(h_id))).setup().get();
        // Waits for the load to end. pDialog must be set by then, or isShowing throws.
        waitFor(() -> !form.pDialog.isShowing());
        return form;
    }

    /**
     * counts must hold at least four values, in the order dog, mav, ko, kay of the field ids.
     */
    void fill(AddVaccine form, String... counts) {
        int[] fields = {R.id.e_v_dog, R.id.e_v_mav, R.id.e_v_ko, R.id.e_v_kay};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(counts[i]);
        }
        form.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void showsTheHouseAndSavesItsCountsOnConfirm() throws Exception {
        int h_id = house("7", "Don", "Somsri");
        AddVaccine form = open(h_id);
        assertEquals("บ้านเลขที่ : 7", form.t_name_number.getText().toString());
        assertEquals("ชื่อหมู่บ้าน : Don", form.t_name.getText().toString());
        // หมู่ที่ : 3 comes from house(), which always stores moo 3.
        assertEquals("หมู่ที่ : 3", form.t_moo.getText().toString());
        assertEquals("เจ้าของบ้าน : Somsri", form.t_name_private.getText().toString());

        fill(form, "1", "2", "3", "4");
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        // Declining must start no save: pDialog2 stays null and the stored house has no v_dog.
        assertNull(form.pDialog2);
        assertNull(service.houses.get(h_id).get("v_dog"));

        fill(form, "1", "2", "3", "4");
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(form::isFinishing);
        assertEquals("บันทึกวัคซีนบ้านเลขที่ 7 แล้ว", ShadowToast.getTextOfLatestToast());
        String[] keys = {"v_dog", "v_mav", "v_ko", "v_kay"};
        for (int i = 0; i < keys.length; i++) {
            // Counts 1 to 4 were typed in key order, so key i must hold i + 1.
            assertEquals(String.valueOf(i + 1), service.houses.get(h_id).get(keys[i]));
        }
    }

    @Test
    public void backButtonLeavesOnlyOnYes() throws Exception {
        AddVaccine form = open(house("7", "Don", "Somsri"));
        form.findViewById(R.id.btn_back).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        form.findViewById(R.id.btn_back).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void serverDownShowsServerErrorAndStaysOnTheForm() throws Exception {
        AddVaccine form = open(house("7", "Don", "Somsri"));
        // The service is stopped after the load, so only the save request fails.
        service.stop();
        fill(form, "1", "2", "3", "4");
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
