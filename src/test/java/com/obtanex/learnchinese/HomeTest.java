/*
 * Robolectric tests that reach Home through the selector's button_frtochi choice, then drive its
 * lists, menu and keys and the screens these start. The helpers wrap the repeated moves: menu
 * fires an options item and peeks at the intent it started, and spoken, text and star act on any
 * list that ContentAdapter or the translator fills. The expected texts are rows of that database.
 */
package com.obtanex.learnchinese;

import static com.obtanex.learnchinese.SelectorTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnchinese.activities.ActivityTranslatePro;
import com.obtanex.learnchinese.activities.HomeActivity;
import com.obtanex.learnchinese.activities.ItemTranslatePro;
import com.obtanex.learnchinese.activities.MainActivity;
import com.obtanex.learnchinese.entities.AppContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The Home screen of the French database and the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity home() throws Exception {
        return SelectorTest.pick(SelectorTest.selector(), R.id.button_frtochi);
    }

    /**
     * peekNextStartedActivity returns the next started intent without removing it from the queue,
     * so the caller can still read or open it.
     */
    static Intent menu(HomeActivity home, int item) {
        home.onOptionsItemSelected(((Toolbar) home.findViewById(R.id.tool_bar)).getMenu().findItem(item));
        return shadowOf(home).peekNextStartedActivity();
    }

    /**
     * performItemClick with a null view still calls the list's OnItemClickListener, and the shadow
     * engine records the text that was passed to speak.
     */
    static String spoken(ListView list, int position) {
        list.performItemClick(null, position, 0);
        return shadowOf(HomeActivity.tts).getLastSpokenText();
    }

    static String text(ListView list, int position) {
        return ((AppContent) list.getItemAtPosition(position)).getText();
    }

    /**
     * getView with no convertView inflates a fresh row and wires its star, so clicking that star
     * toggles it from the row's current state and writes to the favourites table, as the on-screen
     * row would.
     */
    static void star(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.star).performClick();
    }

    @Test
    public void homeShowsTranslatorLabelBannerAndSpeaksChinese() throws Exception {
        HomeActivity home = home();
        assertEquals("Traducteur", ((TextView) home.findViewById(R.id.tv)).getText().toString());
        assertEquals("Ad", ((TextView) home.findViewById(R.id.adViewTabs)).getText().toString());
        // Calls the init listener by hand because no real engine runs; on SUCCESS, Home is
        // expected to set Locale.CHINA, that is, zh with CN.
        shadowOf(HomeActivity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.CHINA, shadowOf(HomeActivity.tts).getCurrentLanguage());
        TextToSpeech engine = HomeActivity.tts;
        // The volume key goes through Home's onKeyDown but must leave the engine running; only the
        // recreation below shuts it down.
        home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(false, shadowOf(engine).isShutdown());
        home.recreate();
        // Idling the main looper lets the recreation finish, so the old engine is shut down and
        // HomeActivity.tts points to a new one that is running.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(engine).isShutdown() && !shadowOf(HomeActivity.tts).isShutdown());
    }

    @Test
    public void categoryTabsListRowsThatSpeakAndStarIntoFavourites() throws Exception {
        HomeActivity home = home();
        ((ListView) home.findViewById(R.id.listView_categories)).performItemClick(null, 1, 0);
        // The tap above on category position 1 starts MainActivity, whose tabs hold that
        // category's rows.
        MainActivity main = (MainActivity) open(home);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // Titles come from each fragment's getTitle, in the order the pager holds the fragments.
        assertEquals("Sentences", tabs.getTabAt(0).getText());
        assertEquals("Words", tabs.getTabAt(1).getText());
        ListView sentences = (ListView) main.getSupportFragmentManager().getFragments().get(0).getView();
        ListView words = (ListView) main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("J'ai faim.", text(sentences, 0));
        assertEquals("Riz", text(words, 1));
        assertEquals("我饿了。", spoken(sentences, 0));
        // Stars sentence 1 and word 1 ("Riz"); both start unstarred, so each click adds a
        // favourite.
        star(sentences, 1);
        star(words, 1);

        menu(home, R.id.favorite_word_link);
        ListView favourites = (ListView) open(home).findViewById(R.id.list);
        assertEquals("Riz", text(favourites, 0));
        assertEquals("米饭", spoken(favourites, 0));
        // On the favourites screen every row starts starred, so this click unstars "Riz" and
        // deletes it, and reopening the screen then shows the empty message.
        star(favourites, 0);
        menu(home, R.id.favorite_word_link);
        Activity none = open(home);
        assertEquals(0, ((ListView) none.findViewById(R.id.list)).getCount());
        assertEquals("No favourites yet", ((TextView) none.findViewById(R.id.empty)).getText().toString());
        menu(home, R.id.favorite_sentence_link);
        // The sentence starred earlier is the only favourite sentence, so it is row 0.
        assertEquals("L'addition, s'il vous plaît.", text((ListView) open(home).findViewById(R.id.list), 0));
    }

    @Test
    public void translatorFindsTypedTextAndSaysWhenNothingMatches() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.linear).performClick();
        Activity translator = open(home);
        EditText input = (EditText) translator.findViewById(R.id.input);
        TextView message = (TextView) translator.findViewById(R.id.empty);
        ListView list = (ListView) translator.findViewById(R.id.list);
        // A lone space trims to empty, so the hint shows instead of a search.
        input.setText(" ");
        translator.findViewById(R.id.button_translate).performClick();
        assertEquals("Type a word or a sentence", message.getText().toString());
        input.setText("xyz");
        translator.findViewById(R.id.button_translate).performClick();
        assertEquals("No match found", message.getText().toString());
        // Case is ignored: "MERCI" matches the single row "Merci", which is shown as text,
        // newline, Chinese, two spaces, pinyin.
        input.setText("MERCI");
        translator.findViewById(R.id.button_translate).performClick();
        assertEquals("Merci\n谢谢  xièxie", ((ItemTranslatePro) list.getItemAtPosition(0)).getTitulo());
        assertEquals(1, list.getCount());
        // Tapping the row speaks only its Chinese part.
        list.performItemClick(null, 0, 0);
        assertEquals("谢谢", shadowOf(HomeActivity.tts).getLastSpokenText());
    }

    @Test
    public void searchFromHomeListsMatchesInTranslator() throws Exception {
        HomeActivity home = home();
        // Home's manifest entry names the translator as its default searchable activity, so a
        // search started from Home sends ACTION_SEARCH there.
        assertEquals(".activities.ActivityTranslatePro", home.getPackageManager().getActivityInfo(
                home.getComponentName(), PackageManager.GET_META_DATA).metaData.getString("android.app.default_searchable"));
        Intent query = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "hôtel");
        // setup runs onCreate with the search intent, which fills the field and translates the
        // query at once.
        ListView list = (ListView) Robolectric.buildActivity(ActivityTranslatePro.class, query).setup().get()
                .findViewById(R.id.list);
        assertEquals("Où est l'hôtel ?\n酒店在哪里？  jiǔdiàn zài nǎlǐ?",
                ((ItemTranslatePro) list.getItemAtPosition(0)).getTitulo());
    }

    @Test
    public void menuItemsAboutAndExitReachTheirResults() throws Exception {
        HomeActivity home = home();
        // Each menu item here only starts an intent, which is checked by its text or data without
        // being opened.
        String share = menu(home, R.id.action_share).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(share.contains("details?id=com.obtanex.learnchinese"));
        assertEquals("market://details?id=com.obtanex.learnchinese", menu(home, R.id.action_rate).getDataString());
        assertEquals("market://search?q=pub:Example Studio", menu(home, R.id.more_apps).getDataString());
        assertEquals("http://www.vendor.example/policy/", menu(home, R.id.policies).getDataString());
        assertEquals("https://www.vendor.example/", menu(home, R.id.web_side).getDataString());
        // Report problem starts a chooser; the mail intent it wraps is in EXTRA_INTENT, and its
        // text carries the app name, the version and device details.
        Intent mail = menu(home, R.id.report_problem).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@vendor.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Learn Chinese, Version: 1.0\nDevice: "));
        menu(home, R.id.action_about);
        // AboutUs sets a TextView as its whole content, so that view is the content frame's first
        // child.
        ViewGroup about = (ViewGroup) open(home).findViewById(android.R.id.content);
        assertEquals("Learn Chinese\nVersion 1.0\n\ncontact@vendor.example",
                ((TextView) about.getChildAt(0)).getText().toString());

        // Back on Home opens the exit dialog; stay must finish the dialog and leave Home running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity dialog = open(home);
        dialog.findViewById(R.id.button_stay).performClick();
        assertTrue(dialog.isFinishing() && !home.isFinishing());
    }
}
