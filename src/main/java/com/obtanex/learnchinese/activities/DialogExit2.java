/*
 * Two-button exit screen: exit calls finishAffinity, which finishes this activity and the
 * activities below it in its task that share its affinity, while stay calls finish, so only the
 * dialog closes and the screen that opened it comes back.
 */
package com.obtanex.learnchinese.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obtanex.learnchinese.R;

/** Asks whether to leave: exit closes every activity of the app, stay closes only this dialog. */
public class DialogExit2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_exit);
        findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        findViewById(R.id.button_stay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
