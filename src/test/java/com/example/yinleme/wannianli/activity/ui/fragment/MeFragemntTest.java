/*
 * Walks from the me tab through settings, about and the user agreement page, building each
 * activity from the intent the one before it started. It then checks the agreement's title and
 * text, and that every back button finishes its screen.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.AboutUsActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.SettingActivity;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragemntTest {

    /**
     * Asserts that the last started intent targets type, then creates, starts and resumes that
     * activity from it; with no started intent the lookup throws.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsAboutAndAgreementOpenAndGoBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_me).performClick();
        // Runs the tab switch's fragment transaction so the me page's views can be found.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.rely_setting).performClick();

        SettingActivity setting = follow(main, SettingActivity.class);
        setting.findViewById(R.id.rely_about).performClick();
        AboutUsActivity about = follow(setting, AboutUsActivity.class);
        about.findViewById(R.id.rely_agreement).performClick();
        LookTextActivity agreement = follow(about, LookTextActivity.class);

        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // The agreement text must equal the user_agreement string resource in full.
        assertEquals(agreement.getString(R.string.user_agreement),
                ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());
        // Goes back from the top screen down, agreement first.
        for (Activity screen : new Activity[]{agreement, about, setting}) {
            screen.findViewById(R.id.bt_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
