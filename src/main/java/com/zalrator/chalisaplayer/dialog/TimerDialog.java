/*
 * Shows preset timer lengths. A tap on a preset stores its minutes through
 * Preference.setTimerMinutes, broadcasts a count_refresh intent, closes the dialog and asks the
 * owning SettingsActivity to refresh. The manual option opens ManualTimerDialog instead.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.helper.Preference;

public class TimerDialog extends Dialog {
    SettingsActivity context;

    public TimerDialog( SettingsActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timer);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.time_15,R.id.time_25,R.id.time_30,R.id.time_45,R.id.time_60,R.id.time_101,R.id.time_111})
    public void setTimer(View v){

        // Each preset button's tag holds its minute count as text, and that text is parsed here; a
        // tag that is not an integer throws NumberFormatException.
        int min = Integer.parseInt(v.getTag()+"");
        Preference.setTimerMinutes(getContext(),min);
        Intent intent =  new Intent("com.zalrator.chalisaplayer.audioplayer.count_refresh");
        context.sendBroadcast(intent);
        dismiss();
        context.refreshView();
    }

    @OnClick(R.id.manual)
    public void manualClicked(){
        ManualTimerDialog dialog =  new ManualTimerDialog(context);
        dialog.show();
        dismiss();
    }
}
