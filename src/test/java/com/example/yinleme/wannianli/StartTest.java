/*
 * Sets up MainActivity, recreates it, taps each bottom tab in turn and checks which fragment shows
 * in the content container, then checks that back must be pressed twice to quit.
 */
package com.example.yinleme.wannianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the first visible fragment held in fragment_content, or null, in which case the
     * caller's getClass throws.
     */
    private static Fragment visible(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fragment_content) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAfterARecreateAndBackTwiceQuits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity activity = controller.get();
        // After the recreate the content container must still hold exactly one child view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragment_content)).getChildCount());
        assertEquals("CalendarFragment1", visible(activity).getClass().getSimpleName());
        int[] tabs = {R.id.main_files, R.id.main_tian_qi, R.id.main_me, R.id.main_shouye};
        String[] pages = {"AlmanacFragment", "WeatherFragment", "MeFragemnt", "CalendarFragment1"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Tab clicks commit fragment transactions that run later; running them now lets
            // visible() see the new page.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(pages[i], visible(activity).getClass().getSimpleName());
        }
        // The first back press only shows the exit hint toast; the second one finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再按一次退出软件!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
