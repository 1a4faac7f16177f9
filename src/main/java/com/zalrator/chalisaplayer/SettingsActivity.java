/*
 * Displays the stored timer length as "N min" and opens TimerDialog when that label is tapped.
 * Dialogs that change the value call refreshView to redraw the label.
 */
package com.zalrator.chalisaplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.dialog.TimerDialog;
import com.zalrator.chalisaplayer.helper.Preference;

/**
 * Shows the stored timer minutes; a tap opens the timer presets.
 */
public class SettingsActivity extends Activity {
    @Bind(R.id.timer)
    TextView timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the timer view exists before refreshView writes to
        // it.
        ButterKnife.bind(this);
        refreshView();
    }

    public void refreshView(){
        // Shows "0 min" until a value is stored, since the read defaults to 0.
        timer.setText(Preference.getTimerMinutes(this)+" min");
    }

    @OnClick(R.id.timer)
    public void timerClicked(){
        new TimerDialog(this).show();
    }
}
