package com.example.yinleme.wannianli.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LunarCalenderTest {

    @Test
    public void springFestivalOfADragonYear() {
        LunarCalender calender = new LunarCalender(2000, 1, 1);
        calender.setDate(2024, 2, 10);
        assertEquals("正月初一", calender.getNongLiData());
        assertEquals("甲辰年", calender.getNongLiYear());
        assertEquals("丙寅月", calender.getNongLiMonth("2024-2-10"));
        assertEquals("甲辰日", calender.getRitg());
        assertEquals("龙", calender.getShengXiao());
        assertEquals("星期六", calender.getWeekInFor("2024-2-10"));
        assertEquals("水瓶座", calender.getXingZuo());
        assertFalse(calender.getYi().isEmpty());
        assertFalse(calender.getJi().isEmpty());
        List<String> shiChen = calender.getShiChenList("2024-2-10");
        assertEquals(12, shiChen.size());
        assertEquals("子时", shiChen.get(0).substring(0, 2));
        assertEquals("亥时", shiChen.get(11).substring(0, 2));
    }

    @Test
    public void leapMonthIsMarked() {
        assertEquals("闰二月初一", new LunarCalender(2023, 3, 22).getNongLiData());
        assertEquals("二月初一", new LunarCalender(2023, 2, 20).getNongLiData());
    }

    @Test
    public void bothEndsOfTheRangeGiveTexts() {
        int[][] ends = {{1901, 1, 1}, {2099, 12, 31}};
        for (int[] end : ends) {
            LunarCalender calender = new LunarCalender(end[0], end[1], end[2]);
            String key = end[0] + "-" + end[1] + "-" + end[2];
            for (String text : new String[]{calender.getNongLiData(), calender.getNongLiYear(),
                    calender.getRitg(), calender.getYi(), calender.getJi(), calender.getWuXing(),
                    calender.getRishengxiao(), calender.getShiErShen(key), calender.getXingSiu(key)}) {
                assertTrue(key + ": " + text, text != null && !text.isEmpty());
            }
        }
        assertEquals("冬月十一", new LunarCalender(1901, 1, 1).getNongLiData());
    }
}
