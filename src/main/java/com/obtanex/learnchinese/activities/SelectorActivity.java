/*
 * Lets the user pick one of ten source languages paired with Chinese, each button naming a bundled
 * database file. launchBD points DatabaseHelper at that file, copies it into the app's database
 * directory through AppUtils when it is not there yet, and then opens HomeActivity with the file
 * name in the "idiomaDB" extra, which HomeActivity uses to label its translator shortcut.
 * launchBDfrtoen follows the same copy steps for a French-to-English file but starts HomeActivity
 * without that extra. Back opens the exit dialog instead of leaving the screen.
 */
package com.obtanex.learnchinese.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.obtanex.learnchinese.R;
import com.obtanex.learnchinese.helpers.DatabaseHelper;
import com.obtanex.learnchinese.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class SelectorActivity extends AppCompatActivity {
    private DatabaseHelper mDBHelper;
    private String isOnlineApp = "";
    Toolbar toolbar;
    private RateMyApp rmaTemp;
    public static TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // Window features must be requested before setContentView, or Android throws, so this runs
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        initToolBar();

        // calling rmaTemp
        rmaTemp = new RateMyApp(this);
        rmaTemp.app_launched();

        AdView mAdView = findViewById(R.id.adView);
        // Unlike the other ad requests, this list marks only the listed device ids as test
        // devices, not the emulator.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .build();
        mAdView.loadAd(adRequest);


        Button bEnToChi   = findViewById(R.id.button_entochi);
        Button bFrToChi   = findViewById(R.id.button_frtochi);
        Button bGeToChi   = findViewById(R.id.button_getochi);
        Button bItToChi   = findViewById(R.id.button_ittochi);
        Button bJaToChi   = findViewById(R.id.button_jatochi);
        Button bKoToChi   = findViewById(R.id.button_kotochi);
        Button bPoToChi   = findViewById(R.id.button_potochi);
        Button bRuToChi   = findViewById(R.id.button_rutochi);
        Button bSpToChi   = findViewById(R.id.button_sptochi);
        Button bTrToChi   = findViewById(R.id.button_trtochi);


        // Every listener passes null as the View plus a database file name; that name becomes
        // idiomaDB in HomeActivity and must match one of RowTranslator's cases for the shortcut
        // label to change.
        bEnToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                launchBD(null,"db_EnglishToChinese.db");


            }
        });

        bFrToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_FrenchToChinese.db");


            }

        });

        bSpToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_SpanishToChinese.db");


            }

        });

        bTrToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_TurkishToChinese.db");


            }

        });

        bGeToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_GermanToChinese.db");


            }

        });

        bItToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_ItalianToChinese.db");


            }

        });

        bJaToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_JapaneseToChinese.db");


            }

        });

        bKoToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_KoreanToChinese.db");


            }

        });

        bPoToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_PortugueseToChinese.db");


            }

        });

        bRuToChi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchBD(null,"db_RussianToChinese.db");

            }
        });

    }
    public void initToolBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.select_language);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);

    }


    // Create the database

    public void launchBD(View vista, String ldb) {

        isOnlineApp = getString(R.string.is_online_app);
        mDBHelper = new DatabaseHelper(this);

        // The name is set first; the file checked below is the one named by the static
        // DatabaseHelper.DBNAME, read after setDBName.
        mDBHelper.setDBName(ldb);
        File database = getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME);


        // The copy runs only when the file is absent, so on later launches the existing file is
        // reused without being copied again.
        if (!database.exists()) {
            // The database is opened through the helper before AppUtils.copyDatabase runs.
            mDBHelper.getReadableDatabase();
            // copy the local database
            if (!AppUtils.copyDatabase(this)) {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy data error");
                // On copy failure the method returns early, so HomeActivity is not started and the
                // user stays on this screen.
                return;
            } else {
                Toast.makeText(this, "Data Base create successful", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy database succes");
            }
        }

/* Create an Intent that will start the HomeActivity. */

        Intent i = new Intent(SelectorActivity.this, HomeActivity.class);
       //Send parameter with Intent to activity HomeActivity.java
       i.putExtra("idiomaDB",ldb);


        // The "idiomaDB" extra is already attached, since HomeActivity reads it in onCreate.
        startActivity(i);
        AnimSide();

    }

    public void AnimSide() {overridePendingTransition(R.anim.left_in, R.anim.left_out);}

    // Create the database

    public void launchBDfrtoen(View v) {

        isOnlineApp = getString(R.string.is_online_app);
        mDBHelper = new DatabaseHelper(this);

        // Same copy-on-first-use steps as launchBD, fixed to the French-to-English file.
        mDBHelper.setDBName("db_FrenchToEnglish.db");
        File database = getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME);


        if (!database.exists()) {
            mDBHelper.getReadableDatabase();
            // copy the local database
            if (!AppUtils.copyDatabase(this)) {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy data error");
                return;
            } else {
                Toast.makeText(this, "Data Base French/English successful", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy database succes");

            }
        }

        // Launching new Activity
        Intent i = new Intent(SelectorActivity.this, HomeActivity.class);


        // This intent carries no "idiomaDB" extra, unlike the one started by launchBD.
        startActivity(i);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens the exit dialog and keeps the selector behind it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent i = new Intent(SelectorActivity.this, DialogExit2.class);
            startActivity(i);
            // Returning true stops the default back handling, so this activity is not finished.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
