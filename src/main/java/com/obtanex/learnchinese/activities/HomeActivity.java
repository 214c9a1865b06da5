/*
 * Shows the category list for the language pair chosen on the previous screen and routes the user
 * onward from it. onCreate reads the "idiomaDB" extra, labels the translator shortcut in that
 * language, loads categories and all content rows from DatabaseHelper into fields (two of them
 * static), and binds the categories to the list. Tapping a row opens MainActivity with that
 * category's id, and tapping the shortcut opens ActivityTranslatePro. A static TextToSpeech engine
 * is created in onCreate, given a locale in onInit and shut down in onDestroy, while the options
 * menu wires search, store links, sharing, problem reports by mail and the favourites screens.
 */
package com.obtanex.learnchinese.activities;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtanex.learnchinese.R;
import com.obtanex.learnchinese.adapters.CategoryAdapter;
import com.obtanex.learnchinese.entities.Category;
import com.obtanex.learnchinese.entities.VAllAppContent;
import com.obtanex.learnchinese.helpers.DatabaseHelper;
import com.obtanex.learnchinese.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import java.util.ArrayList;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Filled in onCreate from the share_app_text resource; shareApp reads it, so calling shareApp
     * before any HomeActivity has been created sends null as the text.
     */
    static String shareappText;
    /**
     * Public and static so other classes can reach the engine; each onCreate replaces it with a
     * new instance and onDestroy shuts the current one down.
     */
    public static TextToSpeech tts;

    private DatabaseHelper dbHelper;

    private CategoryAdapter adapter;

    private ArrayList<Category> categories;
    private ArrayList<Category> arrayList;
    /**
     * One category name per entry, in the same order as categories; rebuilt from an empty list on
     * every loadAllCategories call.
     */
    public static ArrayList<String> gridViewStrings;
    /**
     * Every content row from the database, replaced on each loadAllCategories call and readable
     * from other classes through the static field.
     */
    public static ArrayList<VAllAppContent> vAllAppContentList;
    SearchView searchView;
    GridView gridView;
    ListView listView;
    LinearLayout linear;
    TextView tv;
    CoordinatorLayout rootLayoutAndroid;
    CollapsingToolbarLayout collapsingToolbarLayoutAndroid;
    Toolbar toolbar;
    Context context;

    String idiomaDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
//TTS
        // check for TTS data
        Intent checkIntent = new Intent();
        // Asks the installed TTS engine to verify its voice data; the request is sent with code 0.
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The activity is both the context and the OnInitListener, so onInit runs once the engine
        // is ready and then sets its language on this same static instance.
        tts = new TextToSpeech(this, this);

// Recibimos el intent en la activity secundaria            
        idiomaDB = this.getIntent().getExtras().getString("idiomaDB");
        tv = findViewById(R.id.tv);
        // tv must already be found before this call, and idiomaDB must be non-null because
        // RowTranslator calls equals on it.
        RowTranslator(idiomaDB);


        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        initToolBar();

        loadAds();

        listView = findViewById(R.id.listView_categories);
        linear = findViewById(R.id.linear);

        // Must run before the adapter is built, since it is what assigns categories; built
        // earlier, the adapter would receive null.
        loadAllCategories();
        // Swaps the __PACKAGE_NAME__ placeholder in the share text for the app's package name, so
        // the shared message points to this app.
        shareappText = getString(R.string.share_app_text).replace("__PACKAGE_NAME__", getPackageName());
        adapter = new CategoryAdapter(this, categories);
        listView.setAdapter(adapter);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //Performing action onItemClick
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
                // save with intent the categori id ---- Bundle
                Bundle bundleCategory = new Bundle();
                // The row's id is narrowed to int and stored under the key
                // "com.obtanex.learnchinese.ctagoriId"; MainActivity reads the same key, so the
                // spelling must stay identical in both places.
                bundleCategory.putInt("com.obtanex.learnchinese.ctagoriId",  (int) adapter.getItem(position).getId());

                Intent intent = new Intent(HomeActivity.this,
                        MainActivity.class);
                intent.putExtras(bundleCategory);

                startActivity(intent);

            }
        });

        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, ActivityTranslatePro.class);
                startActivity(i);
                // overridePendingTransition only affects the transition when called right after
                // startActivity, so AnimSide has to follow it.
                AnimSide();
            }
        });
    }

    /**
     * Replaces the default activity transition with the left_in and left_out animation resources.
     */
    public void AnimSide() {overridePendingTransition(R.anim.left_in, R.anim.left_out);}


    //Inflate menu layout on Action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bar, menu);
        //search view
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        //get the sercable info from search manager
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));


        return true;
    }

    //Handle menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // Every branch, including ids that match no case, ends by returning true, so the selection
        // is always reported as handled.
        switch (menuId) {

            case R.id.more_apps: {
                // The store app's market scheme is tried first; if no installed app handles it,
                // ActivityNotFoundException triggers the same search on the web store.
                try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
                }
                break;
            }

            case R.id.action_about:
                startActivity(new Intent(this, AboutUs.class));
                break;

            case R.id.policies: {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/policy/")));
                break;
            }

            case R.id.web_side:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/")));
                break;

            case R.id.action_rate:
                goToRateApp();
                break;

            case R.id.action_share:
                shareApp(this);
                break;

            case R.id.report_problem:
                // sendMail takes a View so it can be bound as a layout click handler; it never
                // reads the View, so null is accepted.
                sendMail(null);
                break;

            case R.id.favorite_sentence_link:
                startActivity(new Intent(this, FavoritesSentencesListActivity.class));
                break;

            case R.id.favorite_word_link:
                startActivity(new Intent(this, FavoritesWordsListActivity.class));
                break;
        }
        return true;
    }

    /**
     * Matches the exact database file name and shows the word "translator" in the source language,
     * e.g. "db_SpanishToChinese.db" gives "Traductor" in black; a name that matches none of the
     * ten cases leaves tv's text and colour as they were.
     */
    public void RowTranslator(String idiomaDB) {
        if (idiomaDB.equals("db_FrenchToChinese.db")) {

            tv.setText("Traducteur");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_SpanishToChinese.db")) {

            tv.setText("Traductor");
            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_TurkishToChinese.db")) {

            tv.setText("Çevirmen");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_EnglishToChinese.db")) {
            tv.setText("Translator");
            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_GermanToChinese.db")) {

            tv.setText("Übersetzer");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_ItalianToChinese.db")) {

            tv.setText("Traduttore");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_JapaneseToChinese.db")) {

            tv.setText("翻訳者");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_KoreanToChinese.db")) {

            tv.setText("역자");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_PortugueseToChinese.db")) {

            tv.setText("Tradutor");

            tv.setTextColor(getResources().getColor(R.color.black));

        } else if (idiomaDB.equals("db_RussianToChinese.db")) {

            tv.setText("Переводчик");

            tv.setTextColor(getResources().getColor(R.color.black));
        }
    }


    // Load all categories from db
    public void loadAllCategories() {

        // Each call makes a new DatabaseHelper, then rebuilds gridViewStrings from the fetched
        // categories, e.g. three categories yield exactly three names in the same order.
        Log.w( "loadAllCategories", "loadAllCategories NEW");
        // create an instance of the db helper
        dbHelper = new DatabaseHelper(getApplicationContext());
        //pass the categories to grid view
        gridViewStrings = new ArrayList<>();
        categories = dbHelper.getAllCategories();

        for (Category c : categories) {
            gridViewStrings.add(c.getName());
        }

        vAllAppContentList = dbHelper.getAllVAllAppContent();

    }

    public void initToolBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Sets the app name as the toolbar title and enables the up affordance by default.
        actionBar.setTitle(R.string.app_name);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);

    }

    // share the app
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND); //this is a action of intent send
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareappText);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }
//TTS
    // On initialization of the TTS
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // Language and country parts come from AppUtils; if setLanguage reports missing data
            // or an unsupported language, the result is only logged and the engine is left in
            // place.
            Locale locale = new Locale( AppUtils.getDefaultTTSlangagueLower(this),  AppUtils.getDefaultTTSlangagueUpper(this));
            int result = tts.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("DEMO TTS", "this lang is not supported");

            }

        } else {
            Log.e("DEMO TTS", "Initialization Failed");
        }

    }

    /**
     * Builds a plain-text report with the app name and version plus device, manufacturer and OS
     * details, then offers a chooser over apps handling the mailto address from R.string.email,
     * since ACTION_SENDTO with a mailto URI targets mail apps.
     */
    public void sendMail(View v) {

        String message = "";

// Get application info object
        EasyAppMod appmod = new EasyAppMod(this);
        EasyDeviceMod deviceMod=new EasyDeviceMod(this);

        message += "------------------------";
        message += "\nDevice information";
        message += "\n\n"+ appmod.getAppName() + ", Version: " + appmod.getAppVersion();
        message += "\nDevice: " + deviceMod.getDevice();
        message += "\nManufacturer: " + deviceMod.getManufacturer();
        message += "\nOS Version: " + deviceMod.getOSVersion();
        message += "\nOS Codename: " + deviceMod.getOSCodename();
        message += "\n------------------------\n\n";

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(
                "mailto:" + getString(R.string.email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }
/*
Method to rate app.
*/
    public void goToRateApp() {
        // Opens this app's store page through the market scheme, falling back to the web store URL
        // with the same package name when no app handles that scheme.
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    /**
     * Initializes Mobile Ads and loads a banner into adViewTabs; the emulator and each listed
     * device id are marked as test devices so they receive test ads.
     */
    public void loadAds(){
        //loading ads
        MobileAds.initialize(getApplicationContext(),getString(R.string.banner_main_ad_unit_id));
        AdView mAdView = findViewById(R.id.adViewTabs);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .build();


        mAdView.loadAd(adRequest);
    }


    @Override
    protected void onDestroy() {
        // Guarded for null, then the static engine is shut down before the activity is destroyed.
        if (tts != null) {
            // don't forget to stop the TTS when we exit the app
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens DialogExit2 but the method still returns the superclass result, so the
        // default back handling also runs, unlike SelectorActivity, which consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent i = new Intent(HomeActivity.this, DialogExit2.class);
            startActivity(i);
        }
        return super.onKeyDown(keyCode, event);

    }

    public void aviso() {
        Toast toast = Toast.makeText(getApplicationContext(), "He llegado", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, 0);
        toast.show();

    }


}
