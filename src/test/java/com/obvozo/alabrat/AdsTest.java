/*
 * Runs MainActivity under Robolectric and inspects the shared AdsSettingManager and the banner the
 * activity adds. Start-up must initialize ads once and register the test device. A start during
 * initialization must queue a listener and wait. The banner must get an adaptive size for each
 * screen.
 */
package com.obvozo.alabrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import ads.BannerView;

import adsinternal.AdsClient;
import adsinternal.AdsSettingManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The same instance the activity reaches through getInstance(), so its public fields show what
     * the start did.
     */
    private final AdsSettingManager manager = AdsSettingManager.getInstance();

    @Test
    public void startInitializesAdsOnceAndSetsTestDevice() {
        // The client completes initialization at once, so by the end of setup nothing is left
        // initializing or waiting.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(manager.initialized);
        assertFalse(manager.initializing);
        assertTrue(manager.listeners.isEmpty());
        assertEquals(Arrays.asList("ABCDEF012345"), manager.requestSettings.testDeviceIds);
        AdsClient client = manager.client;

        // A second start must reuse the client rather than prepare a new one. It must queue no
        // listener, because initialization has completed.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(client, manager.client);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void startDuringInitializationWaitsForIt() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AdsClient client = manager.client;
        // Changed under the manager's lock, the same one InitCallback takes, to fake an
        // initialization that is still under way.
        synchronized (manager.lock) {
            manager.initialized = false;
            manager.initializing = true;
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(client, manager.client);
        // Instead of starting initialization again, the second activity queued exactly one
        // InitListener.
        assertEquals(1, manager.listeners.size());
        assertTrue(manager.listeners.get(0) instanceof InitListener);
        // Completes the pending initialization by hand: the client calls its InitCallback, which
        // sets initialized and drains the queued listener.
        client.initialize();
        assertTrue(manager.initialized);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void bannerGetsTheAdaptiveSizeForTheScreen() {
        // screen qualifiers, then the expected width and height in dp
        Object[][] cases = {
                {"w320dp-h640dp", 320, 50},
                {"w480dp-h800dp", 480, 68},
                {"w600dp-h960dp", 600, 77},
                {"w640dp-h1000dp", 640, 81},
                {"w800dp-h1280dp", 800, 90},
                {"w400dp-h360dp", 400, 54},
                {"w400dp-h300dp", 400, 50},
        };
        // The last two cases share a width of 400 dp yet expect heights of 54 and 50 for screen
        // heights of 360 and 300, so the screen height also bounds the banner height.
        for (Object[] screen : cases) {
            // The qualifiers must be set before each new activity, so that it is built with that
            // screen's configuration.
            RuntimeEnvironment.setQualifiers((String) screen[0]);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FrameLayout container = activity.findViewById(R.id.ad_view_container);
            // The container holds only the banner, and the banner is the same object as the
            // activity's adView field.
            assertEquals(1, container.getChildCount());
            BannerView banner = (BannerView) container.getChildAt(0);
            assertSame(activity.adView, banner);
            assertEquals("ca-app-pub-0000000000000000/0000000000", banner.adUnitId);
            assertNotNull(banner.request);
            assertTrue(banner.adSize.adaptive);
            // The qualifiers lead each message, so a failing case names its screen.
            assertEquals(screen[0] + " width", screen[1], banner.adSize.width);
            assertEquals(screen[0] + " height", screen[2], banner.adSize.height);
        }
    }
}
