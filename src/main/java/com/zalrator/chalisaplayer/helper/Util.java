/*
 * Builds track lists from the raw audio ids in Constants. Each id becomes an android.resource URI,
 * MediaMetadataRetriever reads its album, title and artist tags, and one Audio object is made per
 * track. loadAudio also replaces titles by position and attaches lyrics, while the background
 * loaders pass no lyrics. A track whose loading throws is logged and left out, so list positions
 * can drift from array positions. The class also builds a blocking progress dialog and parses
 * mantra CSV files.
 */
package com.zalrator.chalisaplayer.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;

import com.zalrator.chalisaplayer.model.Audio;
import com.zalrator.chalisaplayer.model.Mantra;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Util {
    public static ArrayList<Audio> loadAudio(Context context) {
        ArrayList<Audio> audioList = new ArrayList<>();
        for (int count=0; count<Constants.BHAJANS.length;count++) {
            try {
                Uri myUri = Uri.parse("android.resource://"+context.getPackageName()+"/"+Constants.BHAJANS[count]);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, myUri);

                String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                retriever.release();
                // Titles are set by position in BHAJANS and override the embedded tag, so index 2
                // shows "Om Namaha Shivaya" whatever the file holds; any index above 5 keeps the
                // tag's title.
                if(count == 0){
                    title = "Shiv Aarti";
                }else if(count ==1){
                    title = "Mahamrityunjay Mantra";
                }else if(count ==2){
                    title = "Om Namaha Shivaya";
                }else if(count ==3){
                    title = "Sankar Shiv Bhole Umapathi Mahadev";
                }else if(count ==4){
                    title = "Shiva - Mithun Eshwar ";
                }else if(count ==5){
                    title = "108 Names of Lord Shiva";
                }


                // getLyrics is rebuilt on each pass and read at the same index. If BHAJANS were
                // longer than that array, the index error would be caught and the track dropped.
                Audio audio = new Audio(Constants.BHAJANS[count], title,album,artist,Constants.getLyrics(context)[count]);

                // save to audioList
                audioList.add(audio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audioList;
    }


    public static ArrayList<Audio> loadBackgroundAudio(Context context) {
        ArrayList<Audio> audioList = new ArrayList<>();
        for (int count=0; count<Constants.BACKGROUND_TRACK.length;count++) {
            try {
                Uri myUri = Uri.parse("android.resource://"+context.getPackageName()+"/"+Constants.BACKGROUND_TRACK[count]);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, myUri);

                String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                retriever.release();

                // Background tracks are not shown with lyrics, so the lyrics argument is null.
                Audio audio = new Audio(Constants.BACKGROUND_TRACK[count], title,album,artist,null);

                // save to audioList
                audioList.add(audio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audioList;
    }

    /**
     * Loads the whole background list on every call and returns the entry at count. Because failed
     * tracks are skipped, count indexes the loaded list rather than BACKGROUND_TRACK, and an
     * out-of-range count throws IndexOutOfBoundsException.
     */
    public static Audio getAudio(Context context,int count) {
        ArrayList<Audio> audioList = new ArrayList<>();
        for (int i=0; i<Constants.BACKGROUND_TRACK.length;i++) {
            try {
                Uri myUri = Uri.parse("android.resource://"+context.getPackageName()+"/"+Constants.BACKGROUND_TRACK[i]);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, myUri);

                String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                retriever.release();

                Audio audio = new Audio(Constants.BACKGROUND_TRACK[i], title,album,artist,null);

                // save to audioList
                audioList.add(audio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audioList.get(count);
    }

    public static ProgressDialog getProgressDialog(final Activity activity){
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // setCancelable(false) blocks normal cancelling, so the back key is handled here instead:
        // it closes the dialog and finishes the activity. Any other key returns false and gets the
        // default handling.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.dismiss();
                    activity.finish();
                    return true;
                }
                return false;
            }
        });
        return progressDialog;
    }

    /**
     * Each line must read "number,text". The first field becomes the integer and the second the
     * text, with the flag false, so "3,Om" gives Mantra(3, "Om", false). Any part after a second
     * comma is dropped.
     */
    public static ArrayList<Mantra> getMantraList(Context context,int file){
        String inputString;
        ArrayList<Mantra> mantraList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(file);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        // The try-with-resources form closes the reader, and with it the raw stream, once reading
        // ends or fails.
        try (bufferedReader) {
            while ((inputString = bufferedReader.readLine()) != null) {
                String[] parts =inputString.split(",");
                Mantra mantra = new Mantra(Integer.parseInt(parts[0]), parts[1],false);
                mantraList.add(mantra);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return mantraList;
    }
}
