/*
 * Dialog with a minutes field. On Set it stores the typed number, broadcasts the count_refresh
 * action, closes itself and has its owning SettingsActivity redraw the label. An empty field
 * changes nothing and leaves the dialog open.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.helper.Preference;

/**
 * Lets the user type the timer minutes; stores them the way a preset in TimerDialog does.
 */
public class ManualTimerDialog extends Dialog {
    /**
     * Typed as SettingsActivity rather than Context so setClicked can call refreshView on it.
     */
    SettingsActivity context;
    @Bind(R.id.minutes)
    EditText minutes;

    public ManualTimerDialog(SettingsActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_manual_timer);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.set)
    public void setClicked(){
        String text = minutes.getText().toString();
        // Nothing typed: store nothing and stay open.
        if(text.isEmpty()){
            return;
        }
        Preference.setTimerMinutes(getContext(),Integer.parseInt(text));
        // Sent after the value is saved, so a receiver that reads the preference gets the new
        // minutes.
        context.sendBroadcast(new Intent("com.zalrator.chalisaplayer.audioplayer.count_refresh"));
        dismiss();
        context.refreshView();
    }
}
