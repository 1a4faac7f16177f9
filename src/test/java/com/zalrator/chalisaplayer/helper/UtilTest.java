/*
 * Robolectric tests pin down Util's audio loading, mantra CSV parsing and progress dialog, plus
 * Constants' chopai strings and background images. Track metadata comes from
 * ShadowMediaMetadataRetriever entries keyed by the resource URI that source builds. A test can
 * use that key to give a track a title or make it fail to read. One test swaps the raw resource
 * stream for a small in-memory CSV to check that parsing stops at a bad line.
 */
package com.zalrator.chalisaplayer.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.model.Audio;
import com.zalrator.chalisaplayer.model.Mantra;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DataSource source(int track) {
        // Shadow metadata is looked up by data source. The tests rely on this android.resource URI
        // matching the one used for the same track, so that an added title or exception takes
        // effect.
        return DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + track));
    }

    @Test
    public void loadAudioGivesSixBhajansWithTitlesAndLyrics() {
        List<Audio> list = Util.loadAudio(context);
        String[] titles = {"Shiv Aarti", "Mahamrityunjay Mantra", "Om Namaha Shivaya",
                "Sankar Shiv Bhole Umapathi Mahadev", "Shiva - Mithun Eshwar ", "108 Names of Lord Shiva"};
        assertEquals(6, list.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(Constants.BHAJANS[i], list.get(i).getId());
            assertEquals(titles[i], list.get(i).getTitle());
            // Only the first and last bhajans (indexes 0 and 5) are expected to have non-empty
            // lyrics. getLyrics must be non-null for all six, or isEmpty would throw.
            assertEquals(i == 0 || i == 5, !list.get(i).getLyrics().isEmpty());
        }
    }

    @Test
    public void backgroundTracksCarryMetadataTitleAndNoLyrics() {
        // Only track 2 gets a title; the other tracks have no registered metadata.
        ShadowMediaMetadataRetriever.addMetadata(source(Constants.BACKGROUND_TRACK[2]),
                MediaMetadataRetriever.METADATA_KEY_TITLE, "Rain");
        List<Audio> list = Util.loadBackgroundAudio(context);
        assertEquals(5, list.size());
        for (Audio audio : list) {
            // Background tracks are expected to carry null lyrics, not empty strings.
            assertNull(audio.getLyrics());
        }
        assertEquals("Rain", list.get(2).getTitle());
        // getAudio by index is expected to agree with the loaded background list.
        assertEquals("Rain", Util.getAudio(context, 2).getTitle());
    }

    @Test
    public void unreadableTrackIsLeftOut() {
        // Track 1 throws on read, so the list shrinks from 5 to 4 and each later track moves up
        // one. Index 1 then holds BACKGROUND_TRACK[2], and getAudio is expected to use the same
        // shifted indexes.
        ShadowMediaMetadataRetriever.addException(source(Constants.BACKGROUND_TRACK[1]), new IllegalArgumentException());
        List<Audio> list = Util.loadBackgroundAudio(context);
        assertEquals(4, list.size());
        assertEquals(Constants.BACKGROUND_TRACK[2], list.get(1).getId());
        assertEquals(Constants.BACKGROUND_TRACK[2], Util.getAudio(context, 1).getId());
    }

    @Test
    public void mantraListsParseNumberedLines() {
        List<Mantra> english = Util.getMantraList(context, R.raw.english);
        assertEquals("Om Namah Shivaya", english.get(0).getText());
        assertEquals("Har Har Mahadev", english.get(2).getText());
        for (int file : Constants.MANTRA_CSV) {
            List<Mantra> list = Util.getMantraList(context, file);
            assertFalse(list.isEmpty());
            for (int i = 0; i < list.size(); i++) {
                // Numbers must run 1, 2, 3 and onward in file order, with no gaps.
                assertEquals(i + 1, list.get(i).getNumber());
            }
        }
    }

    @Test
    public void badMantraLineEndsTheList() {
        // Wraps the real context so only openRawResource changes. The requested id is ignored, and
        // every raw read yields the three-line CSV below.
        Context csv = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                Resources real = context.getResources();
                return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        // The second line has no comma, so parsing is expected to stop there. It
                        // keeps only "1,Om" and drops "3,Har", leaving a list of one.
                        return new ByteArrayInputStream("1,Om\n2\n3,Har\n".getBytes());
                    }
                };
            }
        };
        List<Mantra> list = Util.getMantraList(csv, R.raw.english);
        assertEquals(1, list.size());
        assertEquals("Om", list.get(0).getText());
    }

    @Test
    public void progressDialogCannotBeCancelledAndBackFinishesActivity() {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ProgressDialog dialog = Util.getProgressDialog(activity);
        dialog.show();
        // The dialog is expected to show "Loading..." and refuse an ordinary cancel.
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Back is still handled: it should both dismiss the dialog and finish the owning activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chopaiTextsAndBackgroundImages() {
        String[] chopai = Constants.getChopai(context);
        assertTrue(chopai[0].startsWith("Jai Hanuman"));
        assertTrue(chopai[1].startsWith("जय हनुमान"));
        for (int image : Constants.BACKGROUND_IMAGES) {
            // Each background image id must resolve to a drawable.
            assertNotNull(context.getDrawable(image));
        }
    }
}
