/*
 * Checks that the launcher intent resolves to MainActivity and that each menu button starts its
 * screen with the m_id string resource as an extra.
 */
package com.example.samartjarates.vaccine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServiceTest {
    @Test
    public void launcherOpensMenuWhoseButtonsOpenEachScreenWithTheMember() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is resolved through the package manager, so this checks the manifest's
        // launcher entry rather than the class itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // buttons and screens are index-paired.
        int[] buttons = {R.id.btn_add_village, R.id.btn_data_animal, R.id.btn_data_vaccine};
        Class<?>[] screens = {AddVillage.class, DataAnimal.class, DataVaccine.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity also removes the intent it returns, so each pass sees only
            // the start from its own button.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(app.getString(R.string.m_id), started.getStringExtra("m_id"));
        }
    }
}
