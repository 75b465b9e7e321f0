/*
 * Tests the almanac tab of MainActivity: the previous, next and today buttons, the date picker
 * with the range ends 1901-01-01 and 2099-12-31, the share dialog, the modern literature page and
 * the yi/ji query page. Setup switches to the tab and keeps the AlmanacFragment's root view, where
 * text, tap and pick look up their views. assertShows checks every almanac text against
 * LunarCalender for the expected date, so the page and that class must agree field by field.
 */
package com.example.yinleme.wannianli.activity.ui.fragment.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.HuangLiModernLiteratureActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity;
import com.example.yinleme.wannianli.manager.LunarCalender;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlmanacFragmentTest {

    private MainActivity activity;
    /**
     * Stays null if no AlmanacFragment is found, and then every lookup throws.
     */
    private View page;

    @Before
    public void openAlmanacTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.main_files).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // If the list held more than one AlmanacFragment, the last one's view would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlmanacFragment) {
                page = f.getView();
            }
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
    }

    /**
     * Takes a 1-based month and turns it into the 0-based month that DatePicker uses.
     */
    private void pick(int year, int month, int day) {
        tap(R.id.fragment_almanac_title);
        // The picker runs through the platform fragment manager, so its transaction is run there
        // before the dialog is looked up.
        activity.getFragmentManager().executePendingTransactions();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        picker.findViewById(R.id.tv_date_ok).performClick();
    }

    /**
     * Fails unless the last started intent targets type, and returns the intent so the test can
     * build that activity.
     */
    private Intent started(Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Checks every almanac field against LunarCalender for the date and the title text given. */
    private void assertShows(LocalDate date, String title) {
        LunarCalender lunar = new LunarCalender(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        // Month and day are not zero-padded, so the picker test's first day gives "1901-1-2";
        // several LunarCalender getters take this key.
        String key = date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth();
        assertEquals(title, text(R.id.fragment_almanac_title));
        assertEquals(lunar.getNongLiData(), text(R.id.fragment_almanac_nongli));
        assertEquals(lunar.getYi(), text(R.id.fragment_almanac_yi_text));
        assertEquals(lunar.getJi(), text(R.id.fragment_almanac_ji_text));
        assertEquals(lunar.getWeekInFor(key), text(R.id.fragment_almanac_week));
        assertEquals(lunar.getWuXing(), text(R.id.fragment_almanac_wuxing));
        // The star sign text carries one trailing space.
        assertEquals(lunar.getXingZuo() + " ", text(R.id.fragment_almanac_xingzuo));
        assertEquals(lunar.getZhiShen(), text(R.id.fragment_almanac_zhishen));
        assertEquals(lunar.getXingSiu(key), text(R.id.fragment_almanac_xingxiu));
        assertEquals(lunar.getPengzu(), text(R.id.fragment_almanac_pengzu));
        assertEquals(lunar.getRishengxiao(), text(R.id.fragment_almanac_sha));
        assertEquals(lunar.getTaishen(), text(R.id.fragment_almanac_taishen));
        assertEquals(lunar.getJiShen(key), text(R.id.fragment_almanac_jishen));
        assertEquals(lunar.getXiongShen(key), text(R.id.fragment_almanac_xiongshen));
        assertEquals(lunar.getShiErShen(key), text(R.id.fragment_almanac_jianchu));
        // The info line joins four LunarCalender values with spaces, with the last one in
        // brackets.
        assertEquals(lunar.getNongLiYear() + " " + lunar.getNongLiMonth(key) + " " + lunar.getRitg()
                + " (" + lunar.getShengXiao() + ")", text(R.id.fragment_almanac_infor));
        RecyclerView shichen = page.findViewById(R.id.fragment_almanac_rv);
        // The list must hold 12 rows for any day.
        assertEquals(12, shichen.getAdapter().getItemCount());
    }

    @Test
    public void previousNextAndTodayMoveTheShownDay() {
        LocalDate today = new LocalDate();
        // The first title leaves month and day unpadded, while every title after a step pads them
        // to two digits with yyyy年MM月dd日.
        assertShows(today, today.getYear() + "年" + today.getMonthOfYear() + "月" + today.getDayOfMonth() + "日");

        tap(R.id.rely_fragment_almanac_jian);
        LocalDate yesterday = today.minusDays(1);
        assertShows(yesterday, yesterday.toString("yyyy年MM月dd日"));
        // The today button appears once the shown day is not today, and it hides again after
        // returning to today.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_almanac_jintian).getVisibility());

        tap(R.id.fragment_almanac_jintian);
        assertShows(today, today.toString("yyyy年MM月dd日"));
        assertEquals(View.GONE, page.findViewById(R.id.fragment_almanac_jintian).getVisibility());

        tap(R.id.rely_fragment_almanac_jia);
        LocalDate tomorrow = today.plusDays(1);
        assertShows(tomorrow, tomorrow.toString("yyyy年MM月dd日"));
    }

    @Test
    public void pickerMovesTheDayAndTheRangeEndsRefuseToStep() {
        // One day above the lower end, so the first step back works and the second is refused with
        // a toast, leaving the title on 1901-01-01.
        pick(1901, 1, 2);
        assertShows(new LocalDate(1901, 1, 2), "1901年01月02日");
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_almanac_jintian).getVisibility());
        tap(R.id.rely_fragment_almanac_jian);
        assertShows(new LocalDate(1901, 1, 1), "1901年01月01日");
        tap(R.id.rely_fragment_almanac_jian);
        assertEquals("已达最小日期!", ShadowToast.getTextOfLatestToast());
        assertEquals("1901年01月01日", text(R.id.fragment_almanac_title));

        pick(2099, 12, 31);
        // At the upper end the next step is refused, and the page keeps showing 2099-12-31.
        tap(R.id.rely_fragment_almanac_jia);
        assertEquals("已达最大日期!", ShadowToast.getTextOfLatestToast());
        assertShows(new LocalDate(2099, 12, 31), "2099年12月31日");
    }

    @Test
    public void shareDialogOpensAndCancelClosesIt() {
        tap(R.id.fragment_almanac_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_cancel_share).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void modernLiteratureOpensOnTheShownDay() {
        // Steps to tomorrow first, so the page opened next must take the shown day rather than
        // today.
        tap(R.id.rely_fragment_almanac_jia);
        LocalDate tomorrow = new LocalDate().plusDays(1);
        tap(R.id.lly_query_modern_literature);
        HuangLiModernLiteratureActivity modern = Robolectric.buildActivity(HuangLiModernLiteratureActivity.class,
                started(HuangLiModernLiteratureActivity.class)).setup().get();
        String lunar = new LunarCalender(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth()).getNongLiData();
        // The date there is unpadded and is followed by a space and the lunar date.
        assertEquals(tomorrow.getYear() + "年" + tomorrow.getMonthOfYear() + "月" + tomorrow.getDayOfMonth() + "日 " + lunar,
                ((TextView) modern.findViewById(R.id.tv_modern_date)).getText().toString());
        RecyclerView sections = modern.findViewById(R.id.recyclerView_modern);
        RecyclerView.Adapter adapter = sections.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Creates and binds a holder for position 1 with view type 1 by hand, outside any layout
        // pass.
        RecyclerView.ViewHolder second = adapter.createViewHolder(sections, 1);
        adapter.bindViewHolder(second, 1);
        assertEquals("神煞", ((TextView) second.itemView.findViewById(R.id.tv_other_list_title_content)).getText().toString());
        modern.findViewById(R.id.img_back).performClick();
        assertTrue(modern.isFinishing());
    }

    @Test
    public void querySwitchFlipsBothWaysAndACellToastsItsWord() {
        page.findViewById(R.id.stv_ji_ri_query).performClick();
        QueryHuangJiRiActivity query = Robolectric.buildActivity(QueryHuangJiRiActivity.class,
                started(QueryHuangJiRiActivity.class)).setup().get();
        TextView yi = query.findViewById(R.id.tv_yi), ji = query.findViewById(R.id.tv_ji);
        // Each tap on the switch swaps the two colours: the first tap gives yi white text and ji
        // #D34145, and the second tap swaps them.
        int[][] colours = {{Color.WHITE, Color.parseColor("#D34145")}, {Color.parseColor("#D34145"), Color.WHITE}};
        for (int[] expected : colours) {
            // The looper runs before each tap, as the click listeners take a next tap only after
            // it has run.
            ShadowLooper.idleMainLooper();
            query.findViewById(R.id.rely_yi_ji).performClick();
            assertEquals(expected[0], yi.getCurrentTextColor());
            assertEquals(expected[1], ji.getCurrentTextColor());
        }

        RecyclerView rows = query.findViewById(R.id.recyclerView_yi_ji);
        // The first row is titled 热门, and the second cell of its inner grid toasts its word.
        assertEquals("热门", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = rows.getChildAt(0).findViewById(R.id.recyclerView_item_ji_yi_son);
        grid.getChildAt(1).findViewById(R.id.stv_ji_ri_text).performClick();
        assertEquals("生活", ShadowToast.getTextOfLatestToast());

        // The looper runs before and after the close, so the tap is taken and the finish happens
        // before the check.
        ShadowLooper.idleMainLooper();
        query.findViewById(R.id.img_query_yi_ji_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(query.isFinishing());
    }
}
