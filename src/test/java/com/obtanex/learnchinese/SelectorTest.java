/*
 * Robolectric tests drive the language picker: helpers build the selector, follow the intent it
 * starts into the next activity, and click buttons of the latest dialog before draining the main
 * looper. The rate-prompt tests write a launch count and a first-launch time into shared
 * preferences before each launch, and those values decide whether the prompt appears. Because the
 * latest dialog stays recorded across launches in one test, tests reset it before checking that no
 * prompt appears.
 */
package com.obtanex.learnchinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnchinese.activities.DialogExit2;
import com.obtanex.learnchinese.activities.HomeActivity;
import com.obtanex.learnchinese.activities.SelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The language picker: copying a database, the rate prompt and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
    /**
     * BUTTONS and FIRST_CATEGORIES are parallel arrays: index i of one must match index i of the
     * other, so reordering only one breaks the per-language check.
     */
    static final int[] BUTTONS = {R.id.button_frtochi, R.id.button_entochi, R.id.button_getochi, R.id.button_ittochi,
            R.id.button_jatochi, R.id.button_kotochi, R.id.button_potochi, R.id.button_rutochi, R.id.button_sptochi,
            R.id.button_trtochi};
    static final String[] FIRST_CATEGORIES = {"Salutations", "Greetings", "Begrüßungen", "Saluti", "挨拶", "인사",
            "Saudações", "Приветствия", "Saludos", "Selamlaşma"};

    static SelectorActivity selector() {
        return Robolectric.buildActivity(SelectorActivity.class).setup().get();
    }

    /** Builds the activity that from started last. */
    static Activity open(Activity from) throws Exception {
        // Robolectric hands out each started intent once, so open must run only after a start and
        // only once per start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The activity class comes from the intent's component, so the same helper opens
        // HomeActivity after a language tap and DialogExit2 after the back key.
        Class<?> kind = Class.forName(intent.getComponent().getClassName());
        // Building with the started intent gives the new activity the extras the selector put on
        // it.
        return Robolectric.buildActivity(kind.asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps a language button and opens the Home screen that it starts. */
    static HomeActivity pick(SelectorActivity selector, int button) throws Exception {
        selector.findViewById(button).performClick();
        return (HomeActivity) open(selector);
    }

    /** Taps a button of the latest dialog; its handler runs on the main looper. */
    static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the work the click posted, such as preference writes and activity starts, so
        // the assertions that follow can see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTitleLanguagesAndBanner() {
        SelectorActivity selector = selector();
        assertEquals("Select your language", ((Toolbar) selector.findViewById(R.id.tool_bar)).getTitle());
        for (int button : BUTTONS) {
            assertTrue(selector.findViewById(button).isShown());
        }
        assertEquals("Ad", ((TextView) selector.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void eachLanguageOpensHomeWithItsOwnCategories() throws Exception {
        SelectorActivity selector = selector();
        for (int i = 0; i < BUTTONS.length; i++) {
            ListView categories = (ListView) pick(selector, BUTTONS[i]).findViewById(R.id.listView_categories);
            // Every language's Home list has exactly three categories, and the first one is in
            // that language.
            assertEquals(3, categories.getAdapter().getCount());
            assertEquals(FIRST_CATEGORIES[i], categories.getAdapter().getItem(0).toString());
        }
    }

    @Test
    public void missingAssetStaysAndLeavesNoFile() throws Exception {
        SelectorActivity selector = selector();
        // The asset name is one the app does not ship, so the copy fails.
        selector.launchBD(null, "db_KlingonToChinese.db");
        assertEquals("Copy data error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(selector).getNextStartedActivity());
        // After the failed copy, the picker still opens a working Home for another language.
        ListView categories = (ListView) pick(selector, R.id.button_entochi).findViewById(R.id.listView_categories);
        assertEquals("Greetings", categories.getAdapter().getItem(0).toString());
        assertFalse(selector.getDatabasePath("db_KlingonToChinese.db").exists());
    }

    /** Launches the picker with the launch before it counted and its first launch days ago. */
    static SelectorActivity launchAfter(long launches, long firstLaunch) {
        // Mode 0 is private mode, and commit writes synchronously, so the new selector reads these
        // values when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_my_app", 0).edit()
                .putLong("launch_count", launches).putLong("date_first_launch", firstLaunch).commit();
        return selector();
    }

    @Test
    public void ratePromptWaitsForLaunchesAndDaysThenRateLaterOrNever() {
        // With a first launch at time 0, three earlier launches show no prompt. Ten launches with
        // a first launch of now also show none, because too little time has passed.
        launchAfter(3, 0);
        launchAfter(10, System.currentTimeMillis());
        assertNull(ShadowDialog.getLatestDialog());
        // Four earlier launches with an old first launch are enough to show the prompt.
        launchAfter(4, 0);
        // The neutral button means rate later, and it resets the stored count to 0.
        tap(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("rate_my_app", 0)
                .getLong("launch_count", 0));
        SelectorActivity selector = launchAfter(4, 0);
        // No store app: only a browser takes the web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.obtanex.learnchinese"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(selector.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, only intents that something resolves can start, so the web
        // page opens through the registered browser.
        shadowOf(selector.getApplication()).checkActivities(true);
        tap(AlertDialog.BUTTON_POSITIVE);
        assertEquals(web.getDataString(), shadowOf(selector).getNextStartedActivity().getDataString());
        // After rating, later launches never prompt again, even with a high count.
        ShadowDialog.reset();
        launchAfter(4, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptNoThanksNeverAsksAgain() {
        launchAfter(4, 0);
        tap(AlertDialog.BUTTON_NEGATIVE);
        ShadowDialog.reset();
        launchAfter(4, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backKeyOpensExitDialog() throws Exception {
        SelectorActivity selector = selector();
        // Both the down and up events are sent so the back press completes.
        selector.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        selector.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        DialogExit2 dialog = (DialogExit2) open(selector);
        // The exit dialog is a separate activity, and the picker stays open until the dialog's
        // exit button is pressed.
        assertFalse(selector.isFinishing());
        dialog.findViewById(R.id.button_exit).performClick();
        assertTrue(dialog.isFinishing());
    }
}
