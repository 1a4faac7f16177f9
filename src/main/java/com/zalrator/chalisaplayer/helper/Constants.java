/*
 * Holds the preference keys and the tables of drawable and raw resource ids that the helpers walk
 * by index. BHAJANS and the array from getLyrics are read side by side, so the two must keep the
 * same order, and the lyrics array must be at least as long as BHAJANS.
 */
package com.zalrator.chalisaplayer.helper;

import android.content.Context;

import com.zalrator.chalisaplayer.R;

public class Constants {
    public static final String PREFERENCE_KEY = "hanuman_app";
    public static final String INDEX_KEY = "index";
    public static int[] BACKGROUND_IMAGES =  new int[]{R.drawable.pic_1,R.drawable.pic_2,R.drawable.pic_3,R.drawable.pic_4,R.drawable.pic_5,
            R.drawable.pic_6,R.drawable.pic_7,R.drawable.pic_8,R.drawable.pic_9,R.drawable.pic_10,R.drawable.pic_11};
    public static final int INFINITY = 1_000_000;
    public static final int ANIMATION_INTERVAL = 30000;
    public static int[] BHAJANS =  new int[]{R.raw.arti,R.raw.mahamrityunjay_mantra,R.raw.dhun,R.raw.sankar_shiv_bole_umapathi_mahadev,R.raw.shiva_mithun_eshwar_kappa,R.raw.janmangal_namavali};
    public static int[] BACKGROUND_TRACK =  new int[]{R.raw.morning,R.raw.natures_beauty,R.raw.rain,R.raw.stotra,R.raw.whip_poor_will};
    /**
     * Each raw file here is a mantra list that Util.getMantraList parses line by line.
     */
    public static int[] MANTRA_CSV = new int[]{R.raw.english, R.raw.hindi, R.raw.gujarati, R.raw.malayalam, R.raw.kannada, R.raw.bengali, R.raw.telugu, R.raw.tamil,R.raw.oriya};


    public static String[] getLyrics(Context context){

        // Positions match BHAJANS: index 0 and 5 get lyric text, and tracks 1 to 4 get empty
        // strings. A new array is built on every call.
        return new String[]{context.getString(R.string.lyrics_aarti),"","","","",context.getString(R.string.janmangal_namavali)};
    }

    public static String[] getChopai(Context context){
        return new String[]{context.getString(R.string.chopai_english),
                context.getString(R.string.chopai_hindi)};
    }
}
