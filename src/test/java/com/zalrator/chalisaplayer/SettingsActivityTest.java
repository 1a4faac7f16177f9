/*
 * Robolectric tests drive SettingsActivity and its dialogs by clicking real views. They check the
 * stored preference, the label text, the broadcast sent and which dialog is showing. Helpers start
 * a fresh activity, read the label, tap a view and open TimerDialog. openTimerDialog asserts that
 * the dialog appeared before returning it, so later steps can rely on it.
 */
package com.zalrator.chalisaplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrator.chalisaplayer.dialog.ManualTimerDialog;
import com.zalrator.chalisaplayer.dialog.TimerDialog;
import com.zalrator.chalisaplayer.helper.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String shown(SettingsActivity activity) {
        return ((TextView) activity.findViewById(R.id.timer)).getText().toString();
    }

    // Taps a view, then lets ButterKnife take the next click.
    private void tap(View view) {
        view.performClick();
        // Draining the main looper runs work the click posted, so the next tap in the same test is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog openTimerDialog(SettingsActivity activity) {
        tap(activity.findViewById(R.id.timer));
        // Returns the latest shown dialog, so it must be read right after the tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TimerDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void showsStoredMinutes() {
        // Stored before the activity starts, so refreshView in onCreate should already print "30
        // min".
        Preference.setTimerMinutes(RuntimeEnvironment.getApplication(), 30);
        assertEquals("30 min", shown(start()));
    }

    @Test
    public void presetStoresBroadcastsClosesAndRefreshes() {
        SettingsActivity activity = start();
        Dialog dialog = openTimerDialog(activity);
        tap(dialog.findViewById(R.id.time_45));

        assertEquals(45, Preference.getTimerMinutes(activity));
        // Index 0 is this test's first broadcast, because Robolectric gives each test a fresh
        // application.
        assertEquals("com.zalrator.chalisaplayer.audioplayer.count_refresh",
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertFalse(dialog.isShowing());
        assertEquals("45 min", shown(activity));
    }

    @Test
    public void manualTimerStoresTypedMinutesAndIgnoresEmptyField() {
        SettingsActivity activity = start();
        Dialog timerDialog = openTimerDialog(activity);
        tap(timerDialog.findViewById(R.id.manual));
        Dialog manual = ShadowDialog.getLatestDialog();
        assertTrue(manual instanceof ManualTimerDialog);
        assertTrue(manual.isShowing());
        // Choosing manual entry must close TimerDialog rather than stack the two dialogs.
        assertFalse(timerDialog.isShowing());

        // First tap with the field empty: the dialog stays open, the label keeps the default "0
        // min" and nothing is broadcast.
        tap(manual.findViewById(R.id.set));
        assertTrue(manual.isShowing());
        assertEquals("0 min", shown(activity));
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());

        ((EditText) manual.findViewById(R.id.minutes)).setText("20");
        // With "20" typed, the same button stores 20, closes the dialog and refreshes the label.
        tap(manual.findViewById(R.id.set));
        assertFalse(manual.isShowing());
        assertEquals(20, Preference.getTimerMinutes(activity));
        assertEquals("20 min", shown(activity));
    }
}
