/*
 * Reads and writes the timer length, in minutes, in the app's private SharedPreferences file named
 * by Constants.PREFERENCE_KEY.
 */
package com.zalrator.chalisaplayer.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private static final String TIMER_MINUTES = "timer_minutes";

    private static SharedPreferences get(Context context){
        return context.getSharedPreferences(Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    public static void setTimerMinutes(Context context, int minutes){
        get(context).edit().putInt(TIMER_MINUTES, minutes).apply();
    }

    public static int getTimerMinutes(Context context){
        // Returns 0 when no value has been stored yet.
        return get(context).getInt(TIMER_MINUTES, 0);
    }
}
