package com.example.samartjarates.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import vaccine.ServiceAndroid;

/** Starts the stand-in service on the ip setting's port for each test. */
abstract class ServiceTest {
    ServiceAndroid service;

    @Before
    public void startService() throws Exception {
        service = new ServiceAndroid(8080);
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Stores a house of member 1 (the m_id setting) and returns its h_id. */
    int house(String nameNumber, String name, String owner) {
        Map<String, String> h = new HashMap<>();
        h.put("m_id", "1");
        h.put("name_number", nameNumber);
        h.put("name", name);
        h.put("moo", "3");
        h.put("name_private", owner);
        int id = service.houses.size() + 1;
        service.houses.put(id, h);
        return id;
    }

    /** A list row's three texts, joined by |. */
    static String row(ListAdapter adapter, int i) {
        View v = adapter.getView(i, null, null);
        return ((TextView) v.findViewById(R.id.t_name_number)).getText() + "|" + ((TextView) v.findViewById(R.id.t_name)).getText()
                + "|" + ((TextView) v.findViewById(R.id.t_name_private)).getText();
    }

    /** Presses a button of the dialog shown last. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    /** Back on a list asks first: "ไม่" stays, "ใช่" opens MainActivity. */
    static void backAsksThenOpensTheMainMenu(Activity list) {
        list.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        list.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper, as the app's tasks post their results to it, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
