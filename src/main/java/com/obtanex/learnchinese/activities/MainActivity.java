/*
 * Shows the words and sentences of one category in two tabs over a ViewPager. onCreate sets up the
 * toolbar and banner ad, adds SentencesFragment then WordFragment as pages, and links the
 * TabLayout to them. Only after that does it read the category id extra and load that category's
 * words and sentences, plus all favourite words, into public static lists, which is how the data
 * reaches the rest of the program rather than through the fragments' constructors.
 */
package com.obtanex.learnchinese.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.obtanex.learnchinese.R;
import com.obtanex.learnchinese.adapters.AppContentViewPager;
import com.obtanex.learnchinese.entities.AppContent;
import com.obtanex.learnchinese.entities.VAppContent;
import com.obtanex.learnchinese.fragments.SentencesFragment;
import com.obtanex.learnchinese.fragments.WordFragment;
import com.obtanex.learnchinese.helpers.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private DatabaseHelper dbHelper;

    TabLayout tabLayout;
    private Toolbar toolbar;
    ViewPager viewPager;

    /**
     * Replaced on every loadDataFromDB call; being static, they hold the last category loaded by
     * any MainActivity instance.
     */
    public static ArrayList<VAppContent> wordsList;
    public static ArrayList<VAppContent> sentencesList;
    public static ArrayList<AppContent> favoriteswordsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        loadAds();

        // init ViewPager
        viewPager = findViewById(R.id.view_pager);
        // Page order sets tab order: index 0 is sentences and index 1 is words.
        addPages();

        // init TabLayout
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // assign the viewpager
        tabLayout.setupWithViewPager(viewPager);

        // Set On Tab Selected Listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab at position n shows the page at index n.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // capture the extra, which is the category id
        Intent intent = getIntent();
        // The key must match the one HomeActivity writes; if the intent has no extras, getExtras
        // returns null and this line throws.
        int idCategory = intent.getExtras().getInt("com.obtanex.learnchinese.ctagoriId");
        Log.w("loadDataFromDB", "id category is : " + idCategory );
        // The int id is widened to long for the database queries.
        loadDataFromDB(idCategory);
    }

    private void addPages() {
        // Add pages to viewpager
        AppContentViewPager appContentViewPager = new AppContentViewPager(getSupportFragmentManager());
        appContentViewPager.addFragment(new SentencesFragment());
        appContentViewPager.addFragment(new WordFragment());
        viewPager.setAdapter(appContentViewPager);
    }

    // load the data depending on the category id in the extra of the intent

    public void loadDataFromDB(long idCategory) {

        Log.w( "loadDataFromDB", "loadDataFromDB Called");

        //create an instance of db after the open dbhelper
        dbHelper = new DatabaseHelper(getApplicationContext());

        // create the 3 static arrays
        // get all V words- > return a list
        wordsList = dbHelper.getAllVWordsByCategoryId(idCategory);
        sentencesList = dbHelper.getAllVSentencesByCategoryId(idCategory);
        // Favourites come from the "tbl_favorites_words" table as a whole, not filtered by the
        // category id.
        favoriteswordsList = dbHelper.getAllFavoritesContent("tbl_favorites_words");

        Log.w( "loadDataFromDB", "wordsList size() " + wordsList.size());
        Log.w( "loadDataFromDB", "sentencesList size() " + sentencesList.size());


    }

    /**
     * Same ad setup as HomeActivity: Mobile Ads is initialized, then a banner request with the
     * emulator and listed test devices is loaded into adViewTabs.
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
}
