/*
 * Drives MainActivity under Robolectric through Screens.startAndLoad, which waits for the database
 * loader. Checks first-start settings, the stored text size, database installation, chapter and
 * section browsing, search filtering, the options menu, theme reading in ElevationOverlayConfig
 * and the loader manager's dump. Settings and the database go through the application context the
 * activity shares, so a test seeds SharedPreferences before the start and inspects files
 * afterwards. Text sizes are compared in pixels through sp(), since getTextSize returns pixels.
 */
package com.obvozo.alabrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;


import app.data.DatabaseHelper;
import app.data.DatabaseLoader;
import app.loader.LoaderManager;
import app.theme.ElevationOverlayConfig;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context, whose default preferences and database paths are the ones the
     * activity uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartOpensRightToLeftAndStoresSettings() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        // Masking with SOFT_INPUT_MASK_STATE keeps only the state bits, so an adjust flag set
        // beside SOFT_INPUT_STATE_HIDDEN does not break the comparison.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // The cast to the platform Toolbar works because AppCompat's Toolbar here extends it.
        assertEquals(getString(R.string.app_name), ((android.widget.Toolbar) activity.findViewById(R.id.topAppBar)).getTitle());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing stored, the first start writes the default text size of 18 and sets the
        // initialized flag.
        assertEquals(18, prefs.getInt("textSize", 0));
        assertTrue(prefs.getBoolean("initialized", false));
    }

    @Test
    public void laterStartReadsStoredTextSize() throws Exception {
        // commit() writes synchronously, so the values are stored before the activity reads them
        // at start.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("textSize", 24).putBoolean("initialized", true).commit();
        MainActivity activity = Screens.startAndLoad();
        assertEquals(24, activity.textSize);
        // A null convertView makes the adapter build a fresh view with the current text size.
        TextView chapter = (TextView) list(activity).getExpandableListAdapter().getGroupView(0, false, null, list(activity));
        // Chapter titles are two sp larger than the text size: a stored 24 gives 26 sp here, and
        // the default 18 gives 20 sp in the browse test. The 0.01 delta allows for float rounding.
        assertEquals(sp(26), chapter.getTextSize(), 0.01f);
    }

    @Test
    public void firstStartInstallsDatabaseAndHidesLoadingViews() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        assertTrue(context.getDatabasePath("alabrat").exists());
        // firstTime2 records that the database copy is done; the installed-flag test shows a later
        // loader run skips the copy when it is set.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firstTime2", false));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvWaite).getVisibility());
        // The loaded list shows four chapters, the same count the empty search restores.
        assertEquals(4, list(activity).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void installedFlagSkipsTheCopy() {
        // The flag is set while no database file exists, which shows the loader relies on the flag
        // alone.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firstTime2", true).commit();
        // Called directly on the test thread, with no loader manager, the load still reports
        // success while creating no file.
        assertTrue(new DatabaseLoader(context).loadInBackground());
        assertFalse(context.getDatabasePath("alabrat").exists());
    }

    @Test
    public void prepareDatabaseReplacesAnExistingFile() {
        // A stale file with an unrelated table already sits at the target path, so the helper must
        // overwrite it rather than just open it.
        SQLiteDatabase stale = context.openOrCreateDatabase("alabrat", Context.MODE_PRIVATE, null);
        stale.execSQL("create table stale(x)");
        stale.close();
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.prepareDatabase();
        helper.close();
        // Opened afresh and read-only, so the check reads the file on disk, not a connection the
        // helper kept.
        SQLiteDatabase installed = SQLiteDatabase.openDatabase(context.getDatabasePath("alabrat").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = installed.rawQuery("select count(*) from alabrat", null);
        cursor.moveToFirst();
        // Ten rows in table alabrat show that the installed copy replaced the stale file, which
        // had no such table.
        assertEquals(10, cursor.getInt(0));
        cursor.close();
        installed.close();
    }

    @Test
    public void browseOpensOneChapterAndOneSectionAtATime() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        ExpandableListView chapters = list(activity);
        ExpandableListAdapter chapterAdapter = chapters.getExpandableListAdapter();
        TextView chapter = (TextView) chapterAdapter.getGroupView(1, false, null, chapters);
        assertEquals("باب الشكر", chapter.getText().toString());
        assertEquals(sp(20), chapter.getTextSize(), 0.01f);
        // Expanding chapter 1 must collapse chapter 0: only one chapter is open at a time.
        chapters.expandGroup(0);
        chapters.expandGroup(1);
        assertFalse(chapters.isGroupExpanded(0));
        assertTrue(chapters.isGroupExpanded(1));

        // A chapter's child view is itself an ExpandableListView that lists that chapter's
        // sections.
        ExpandableListView sections = (ExpandableListView) chapterAdapter.getChildView(1, 0, true, null, chapters);
        ExpandableListAdapter sectionAdapter = sections.getExpandableListAdapter();
        assertEquals(2, sectionAdapter.getGroupCount());
        TextView section = (TextView) sectionAdapter.getGroupView(1, false, null, sections);
        assertEquals("زيادة النعم", section.getText().toString());
        // Section titles use the same size as chapter titles, the text size plus two: 20 sp at the
        // default 18.
        assertEquals(sp(20), section.getTextSize(), 0.01f);
        // Sections follow the same rule: opening section 1 closes section 0.
        sections.expandGroup(0);
        sections.expandGroup(1);
        assertFalse(sections.isGroupExpanded(0));
        assertTrue(sections.isGroupExpanded(1));

        TextView text = (TextView) sectionAdapter.getChildView(1, 0, true, null, sections);
        assertEquals("بالشكر تدوم النعم وتزيد، وبالجحود تزول وتبيد.", text.getText().toString());
        // Body text uses the text size unchanged, 18 sp by default.
        assertEquals(sp(18), text.getTextSize(), 0.01f);
    }

    @Test
    public void searchFiltersChaptersAndSections() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        ExpandableListView chapters = list(activity);

        // This query matches one chapter and, within it, one section, so both levels are filtered.
        search(activity, "الوعد");
        ExpandableListAdapter adapter = chapters.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals("باب الصدق", ((TextView) adapter.getGroupView(0, false, null, chapters)).getText().toString());
        ExpandableListView sections = (ExpandableListView) adapter.getChildView(0, 0, true, null, chapters);
        assertEquals(1, sections.getExpandableListAdapter().getGroupCount());

        // A query with no match hides the list entirely rather than showing it empty.
        search(activity, "لا شيء يطابق هذا");
        assertEquals(View.GONE, chapters.getVisibility());

        // The empty query restores the full list of four chapters and shows it again.
        search(activity, "");
        assertEquals(View.VISIBLE, chapters.getVisibility());
        assertEquals(4, chapters.getExpandableListAdapter().getGroupCount());

        // The load and the searches leave open only the screen's last search cursor and its database,
        // beside the window's input receiver.
        activity.searchCursor.close();
        activity.dbHelper.close();
        // An empty error list passes; any leak report other than the input receiver's fails the
        // test.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertEquals("InputEventReceiver.dispose", open.getMessage());
        }
    }

    @Test
    public void optionsMenuInflates() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu returns true, so the menu is shown, yet it adds no items.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(0, menu.size());
    }

    @Test
    public void elevationOverlayConfigReadsTheTheme() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        // Read from the activity's theme, where the overlay is enabled and all three colors are
        // set.
        ElevationOverlayConfig config = new ElevationOverlayConfig(activity);
        assertTrue(config.elevationOverlayEnabled);
        assertEquals(0xFF212121, config.overlayColor);
        assertEquals(0xFF00796B, config.accentColor);
        assertEquals(0xFFFFFFFF, config.surfaceColor);
        // Density is copied from the display metrics, so a delta of 0 demands an exact match.
        assertEquals(activity.getResources().getDisplayMetrics().density, config.density, 0f);

        // The platform Material theme lacks these attributes, so every field falls back to false
        // or 0.
        ElevationOverlayConfig unset = new ElevationOverlayConfig(new ContextThemeWrapper(context, android.R.style.Theme_Material));
        assertFalse(unset.elevationOverlayEnabled);
        assertEquals(0, unset.overlayColor);
        assertEquals(0, unset.accentColor);
        assertEquals(0, unset.surfaceColor);
    }

    @Test
    public void loaderManagerDumpsItsOwner() throws Exception {
        MainActivity activity = Screens.startAndLoad();
        StringWriter out = new StringWriter();
        // This compiles only because MainActivity is both a LifecycleOwner and a
        // ViewModelStoreOwner; the prefix must lead the first dumped line.
        LoaderManager.create(activity).dump("  ", new PrintWriter(out, true));
        // The whole output is the assertion message, so a failure shows what was dumped.
        assertTrue(out.toString(), out.toString().startsWith("  LoaderManager in " + activity + "\n"));
    }

    private static void search(MainActivity activity, String text) {
        EditText box = activity.findViewById(R.id.etSearch);
        // The search button is found by position, as the second child of the box's parent, so
        // reordering that layout breaks these tests. Setting the text first means the click reads
        // the new query.
        box.setText(text);
        ((ViewGroup) box.getParent()).getChildAt(1).performClick();
    }

    private static ExpandableListView list(MainActivity activity) {
        return activity.findViewById(R.id.expandible_listview);
    }

    /**
     * Converts sp to pixels with the app's display metrics, the unit getTextSize returns. For
     * example, 18 sp at density 1 and font scale 1 is 18 px.
     */
    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    private String getString(int id) {
        return context.getString(id);
    }
}
