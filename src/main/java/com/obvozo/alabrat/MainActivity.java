/*
 * Shows a right-to-left expandable list of chapters and their sections, read from a SQLite table
 * named alabrat and filtered by a search text, together with a banner ad. onCreate starts a
 * DatabaseLoader. When it delivers, onLoadFinished fills chapters, sectionGroups and sectionMaps
 * and installs the adapter. OnSearchClick repeats those steps for a new query. loadChapters must
 * run before both section loaders because they iterate chapters, and all three read searchQuery.
 * onCreate also starts the shared ads initialization only if no other caller has, and sizes the
 * banner once the container is laid out.
 */
package com.obvozo.alabrat;

import android.app.LoaderManager;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.data.DatabaseHelper;
import app.data.DatabaseLoader;
import app.data.GroupListAdapter;
import app.data.StringArrayMap;

import app.services.AdConstants;
import app.services.AdEventListener;
import app.services.ExecutorPool;
import app.services.FeatureFlags;
import app.services.Logger;

import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import ads.RequestSettings;

import adsinternal.AdsSettingManager;
import adsinternal.BackgroundInitTask;
import adsinternal.ClientSettings;
import adsinternal.InitCallback;
import adsinternal.SecondaryInitTask;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MainActivity extends CompatActivity implements LoaderManager.LoaderCallbacks {
    public static final int DEFAULT_INDEX = 0;
    public FrameLayout adContainer;
    public BannerView adView;
    /**
     * Cursor used by loadSectionGroups; it is closed after each chapter.
     */
    public Cursor chapterCursor;
    /**
     * Scratch list of chapter names from the latest query, copied into chapters.
     */
    public ArrayList chapterTitles = new ArrayList<>();
    /**
     * Chapter names in query order; null until a query first returns rows. Index i here matches
     * index i in sectionGroups and sectionMaps.
     */
    public String[] chapters;
    public DatabaseHelper dbHelper;
    public ExpandableListView expandableListView;
    public SharedPreferences prefs;
    /**
     * One String[] of section titles per chapter, in the same order as chapters.
     */
    public ArrayList sectionGroups = new ArrayList<>();
    /**
     * One StringArrayMap per chapter, from section title to a one-element array holding that
     * section's content.
     */
    public ArrayList sectionMaps = new ArrayList<>();
    public ArrayList sectionNames = new ArrayList<>();
    /**
     * The initial single space makes the first pattern "% %", so the first load keeps only
     * chapters that have a row whose content or title contains a space.
     */
    public String searchQuery = " ";
    public Cursor searchCursor;
    public String tableName;
    /**
     * Text size passed to the adapter. On first launch 18 is stored; afterwards the stored value
     * is read.
     */
    public int textSize = 18;

    /**
     * Reruns the search from the etSearch field. An empty field sets searchQuery to "", whose
     * pattern "%%" matches every row. A query with no matching chapter clears the section lists
     * and hides the list instead of rebuilding the adapter.
     */
    public void OnSearchClick(View view) {
        this.searchQuery = ((EditText) findViewById(R.id.etSearch)).getText().toString();
        if (TextUtils.isEmpty(((EditText) findViewById(R.id.etSearch)).getText().toString())) {
            this.searchQuery = "";
            loadChapters();
        } else {
            this.searchQuery = ((EditText) findViewById(R.id.etSearch)).getText().toString();
            loadChapters();
            if (this.searchCursor.getCount() == 0) {
                this.sectionGroups.clear();
                this.sectionMaps.clear();
                this.expandableListView.setVisibility(View.GONE);
                return;
            }
        }
        // Both loaders iterate chapters, so they must follow loadChapters, which has just replaced
        // it.
        loadSectionGroups();
        loadSectionMaps();
        setupAdapter(this.textSize);
        this.expandableListView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        InitListener initListener = new InitListener();
        // This lays the whole window out right to left.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // This keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // First launch stores the default text size and the initialized marker. Later launches
        // read the stored size, falling back to 18.
        if (!this.prefs.contains("initialized")) {
            saveInitialSettings();
        } else {
            this.textSize = this.prefs.getInt("textSize", this.textSize);
        }
        // Loader id 1; the list is first filled in onLoadFinished when this loader delivers.
        getLoaderManager().initLoader(1, null, this);
        this.expandableListView = findViewById(R.id.expandible_listview);
        AdsSettingManager mobileAdsSettingManager = AdsSettingManager.getInstance();
        // Only the first caller starts the initialization; later callers are queued or served directly
        boolean startInitialization = false;
        // All three flag checks happen under lock, so only one caller can set initializing and
        // start the work. This listener is queued unless initialization has already finished.
        synchronized (mobileAdsSettingManager.lock) {
            if (mobileAdsSettingManager.initializing) {
                mobileAdsSettingManager.listeners.add(initListener);
            } else if (mobileAdsSettingManager.initialized) {
                mobileAdsSettingManager.getStatus();
            } else {
                mobileAdsSettingManager.initializing = true;
                mobileAdsSettingManager.listeners.add(initListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // The setup holds settingsLock, the same lock that guards the requestSettings swap
            // below. A RemoteException during client setup is logged and initialization still goes
            // ahead.
            synchronized (mobileAdsSettingManager.settingsLock) {
                try {
                    mobileAdsSettingManager.prepareClient(this);
                    mobileAdsSettingManager.client.setInitCallback(new InitCallback(mobileAdsSettingManager));
                    mobileAdsSettingManager.client.setEventListener(new AdEventListener());
                    Objects.requireNonNull(mobileAdsSettingManager.requestSettings);
                    Objects.requireNonNull(mobileAdsSettingManager.requestSettings);
                } catch (RemoteException e) {
                    Logger.warn("MobileAdsSettingManager initialization failed", e);
                }
                AdConstants.initialize(this);
                // The background executor needs both the backgroundInit feature flag and the
                // THREADED_INIT_ENABLED client flag. The secondary executor needs secondaryInit
                // and the same client flag. Otherwise initialize runs synchronously on this
                // thread.
                if (((Boolean) FeatureFlags.backgroundInit.get()).booleanValue() && ClientSettings.instance.flags.get(AdConstants.THREADED_INIT_ENABLED).booleanValue()) {
                    Logger.debug("Initializing on bg thread");
                    ExecutorPool.background.execute(new BackgroundInitTask(mobileAdsSettingManager, this, initListener));
                } else if (((Boolean) FeatureFlags.secondaryInit.get()).booleanValue() && ClientSettings.instance.flags.get(AdConstants.THREADED_INIT_ENABLED).booleanValue()) {
                    ExecutorPool.secondary.execute(new SecondaryInitTask(mobileAdsSettingManager, this, initListener));
                } else {
                    Logger.debug("Initializing on calling thread");
                    mobileAdsSettingManager.initialize(this);
                }
            }
        }
        // Builds request settings holding one test device ID and swaps them into the manager under
        // settingsLock, replacing any earlier settings.
        ArrayList testDeviceIds = new ArrayList();
        List idList = Arrays.asList("ABCDEF012345");
        testDeviceIds.clear();
        if (idList != null) {
            testDeviceIds.addAll(idList);
        }
        RequestSettings requestSettings = new RequestSettings(testDeviceIds);
        AdsSettingManager mobileAdsSettingManager2 = AdsSettingManager.getInstance();
        synchronized (mobileAdsSettingManager2.settingsLock) {
            RequestSettings previousSettings = mobileAdsSettingManager2.requestSettings;
            mobileAdsSettingManager2.requestSettings = requestSettings;
            if (mobileAdsSettingManager2.client != null) {
                Objects.requireNonNull(previousSettings);
            }
        }
        this.adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the work to the UI thread's queue, after the current layout pass, so the
        // container's getWidth can report its measured size.
        this.adContainer.post(new Runnable() {
            @Override
            public final void run() {
                MainActivity activity = MainActivity.this;
                (activity.adView = new BannerView(activity)).setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // The new banner replaces any views already in the container.
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(activity.adView);
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                float containerWidth = activity.adContainer.getWidth();
                // Width in dp is the container width, or the screen width while the container is
                // still 0, divided by density. Example: 1080 px at density 2.75 gives 392.7,
                // truncated to 392.
                int adWidth = (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density);
                Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext()
                        : activity).getResources();
                DisplayMetrics displayMetrics;
                int screenHeight;
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    // Screen height in dp, for example 2340 px / 2.75 = 850.9, rounded to 851. The
                    // value -1 marks unavailable resources and selects BannerSize.INVALID.
                    screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                } else {
                    screenHeight = -1;
                }
                BannerSize adSize;
                if (screenHeight == -1) {
                    adSize = BannerSize.INVALID;
                } else {
                    // Height scaled from the width, capped at 15% of the screen height and 90, at least 50
                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                    int height;
                    // Width bands pick a reference size. Above 655 scales 728x90, 633 to 655 gives
                    // 81, 527 to 632 scales 468x60, 433 to 526 gives 68, and 432 or less scales
                    // 320x50.
                    if (adWidth > 655) {
                        height = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        height = 81;
                    } else if (adWidth > 526) {
                        height = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        height = 68;
                    } else {
                        height = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // Example for 392 dp wide and 851 dp high: maxHeight = min(90, round(127.65))
                    // = 90, and the last band gives round(392 / 320 * 50) = 61, so adHeight =
                    // max(min(61, 90), 50) = 61.
                    int adHeight = Math.max(Math.min(height, maxHeight), 50);
                    adSize = new BannerSize(adWidth, adHeight);
                }
                adSize.adaptive = true;
                activity.adView.setAdSize(adSize);
                BannerRequest.Builder builder = new BannerRequest.Builder();
                BannerRequest request = new BannerRequest(builder);
                // Loads the banner with a request built from a default builder.
                activity.adView.load(request);
            }
        });
        // loadChapters needs both of these; it first runs from onLoadFinished or OnSearchClick.
        this.dbHelper = new DatabaseHelper(this);
        this.tableName = "alabrat";
    }

    /**
     * Replaces searchCursor with one row per chapter whose content or title contains searchQuery,
     * in id order, then copies the names into chapters. Example: the query "abc" becomes the
     * pattern "%abc%", bound to both LIKE parameters. With no rows, chapters keeps its previous
     * length and only slot 0 becomes the no-results message.
     */
    public final void loadChapters() {
        this.chapterTitles.clear();
        String pattern = "%" + this.searchQuery + "%";
        // The old cursor is closed before it is replaced. The new one stays open because
        // OnSearchClick reads its count after this method returns.
        if (this.searchCursor != null) {
            this.searchCursor.close();
        }
        this.searchCursor = this.dbHelper.getReadableDatabase().rawQuery("select chapter from " + this.tableName + " where content LIKE ? or title LIKE ? group by chapter ORDER BY id", new String[]{pattern, pattern});
        if (this.searchCursor.getCount() == 0) {
            this.chapters[0] = "لا يوجد نتائج لهذا البحث";
        } else {
            while (this.searchCursor.moveToNext()) {
                this.chapterTitles.add(this.searchCursor.getString(0));
            }
            this.chapters = new String[this.chapterTitles.size()];
            int i = 0;
            while (i < this.chapterTitles.size()) {
                this.chapters[i] = (String) this.chapterTitles.get(i);
                i++;
            }
        }
        ((Toolbar) findViewById(R.id.topAppBar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });
    }

    @Override
    public final Loader<Boolean> onCreateLoader(int i, Bundle bundle) {
        return new DatabaseLoader(this);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object result) {
        loadChapters();
        loadSectionGroups();
        loadSectionMaps();
        setupAdapter(this.textSize);
        findViewById(R.id.loading_indicator).setVisibility(View.GONE);
        findViewById(R.id.tvWaite).setVisibility(View.GONE);
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        return true;
    }

    /**
     * For each chapter, queries dbHelper.searchChapters with the current searchQuery and collects
     * column 1 of each row into a String[], appended to sectionGroups at that chapter's index.
     */
    public final void loadSectionGroups() {
        this.sectionNames.clear();
        this.sectionGroups.clear();
        int i = 0;
        while (true) {
            if (i >= this.chapters.length) {
                return;
            }
            this.chapterCursor = this.dbHelper.searchChapters(this.tableName, this.chapters[i], this.searchQuery);
            while (this.chapterCursor.moveToNext()) {
                this.sectionNames.add(this.chapterCursor.getString(1));
            }
            this.chapterCursor.close();
            String[] names = new String[this.sectionNames.size()];
            for (int j = 0; j < this.sectionNames.size(); j++) {
                names[j] = (String) this.sectionNames.get(j);
            }
            // Cleared per chapter so names do not carry over into the next chapter's array.
            this.sectionNames.clear();
            this.sectionGroups.add(names);
            i++;
        }
    }

    /**
     * Repeats the same per-chapter query as loadSectionGroups, mapping column 1 (title) to a
     * one-element array of column 0 (content). For chapter i, sectionMaps.get(i) pairs with
     * sectionGroups.get(i) by title.
     */
    public final void loadSectionMaps() {
        this.sectionMaps.clear();
        for (int i = 0; i < this.chapters.length; i++) {
            ArrayList contents = new ArrayList();
            ArrayList titles = new ArrayList();
            contents.clear();
            titles.clear();
            Cursor cursor = this.dbHelper.searchChapters(this.tableName, this.chapters[i], this.searchQuery);
            while (cursor.moveToNext()) {
                contents.add(cursor.getString(0));
                titles.add(cursor.getString(1));
            }
            cursor.close();
            String[] titleArray = new String[titles.size()];
            StringArrayMap stringArrayMap = new StringArrayMap();
            for (int j = 0; j < titles.size(); j++) {
                String[] contentArray = {(String) contents.get(j)};
                titleArray[j] = (String) titles.get(j);
                stringArrayMap.put(titleArray[j], contentArray);
            }
            this.sectionMaps.add(stringArrayMap);
        }
    }

    public final void saveInitialSettings() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("textSize", this.textSize);
        editor.putBoolean("initialized", true);
        // commit writes synchronously and returns only after the values are stored.
        editor.commit();
    }

    /**
     * Each call installs a new adapter built from the current chapters, sectionGroups and
     * sectionMaps. It also creates a new expand listener, so lastExpandedGroup restarts at -1.
     */
    public final void setupAdapter(int textSize) {
        this.expandableListView.setAdapter(new GroupListAdapter(this, this.chapters, this.sectionGroups, this.sectionMaps, textSize));
        this.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public int lastExpandedGroup = -1;

            // Keeps only one group expanded at a time
            @Override
            public final void onGroupExpand(int groupPosition) {
                // Re-expanding the same group skips the collapse. On the first expansion the
                // collapse targets -1.
                if (groupPosition != this.lastExpandedGroup) {
                    MainActivity.this.expandableListView.collapseGroup(this.lastExpandedGroup);
                }
                this.lastExpandedGroup = groupPosition;
            }
        });
    }
}
