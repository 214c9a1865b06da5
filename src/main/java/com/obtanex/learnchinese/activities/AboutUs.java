/*
 * Builds the about screen in code as one padded TextView with no layout file: the app name and
 * version come from EasyAppMod, and the contact line comes from the email string resource.
 */
package com.obtanex.learnchinese.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.obtanex.learnchinese.R;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;

/** Shows the app's name, version and contact address. */
public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyAppMod appMod = new EasyAppMod(this);
        TextView about = new TextView(this);
        about.setPadding(48, 48, 48, 48);
        about.setTextSize(18);
        about.setText(appMod.getAppName() + "\nVersion " + appMod.getAppVersion() + "\n\n" + getString(R.string.email));
        setContentView(about);
    }
}
