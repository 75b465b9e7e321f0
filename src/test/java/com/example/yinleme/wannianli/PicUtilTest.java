/*
 * Checks PicUtil's lookups from Chinese weather words and air-quality grades to drawable ids and
 * short labels, what unknown or null input falls back to, and how a date string becomes a weekday
 * text and a month/day text.
 */
package com.example.yinleme.wannianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.example.yinleme.wannianli.widget.weatherday.PicUtil;

import java.util.Locale;

import org.junit.Test;

public class PicUtilTest {

    @Test
    public void weatherWordsAndAirGradesMapToPicturesAndLabels() {
        assertEquals(R.drawable.img_xiao_yu, PicUtil.getDayWeatherPic("小雨"));
        assertEquals(R.drawable.img_bing_bao_s, PicUtil.getWeatherPicS("冰雹"));
        assertEquals(R.drawable.bg_xiao_yu_tian, PicUtil.setWeatherBackground("小雨"));
        // Two snow strengths must not share one picture.
        assertNotEquals(PicUtil.getDayWeatherPic("大雪"), PicUtil.getDayWeatherPic("中雪"));
        assertEquals(R.drawable.img_quality_cha, PicUtil.setWeatherQuality("重度污染"));
        assertEquals("中度", PicUtil.setAirLevel("中度污染"));
    }

    @Test
    public void unknownWordsFallBack() {
        // A word with no mapping falls back to the clear-sky picture and the clear-sky background.
        assertEquals(R.drawable.img_qing_tian, PicUtil.getDayWeatherPic("雾"));
        assertEquals(R.drawable.bg_qing_tian, PicUtil.setWeatherBackground("雾"));
        assertEquals("优", PicUtil.setAirLevel(null));
        assertEquals("优", PicUtil.setAirLevel("未知"));
    }

    @Test
    public void dateBecomesWeekdayAndMonthDay() throws Exception {
        Locale saved = Locale.getDefault();
        // The weekday name follows the default locale, so US is set to expect "Sat", and the old
        // locale is put back in finally for later tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("Sat", PicUtil.getWeek("2024-02-10"));
            assertEquals("02/10", PicUtil.getData("2024-02-10"));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
