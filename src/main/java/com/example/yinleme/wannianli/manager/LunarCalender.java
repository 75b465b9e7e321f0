/*
 * Lunar date and almanac texts for one solar date, computed by cn.6tail:lunar. The date is set by
 * the constructor or by setDate (month 1-12); every getter reports on that date, and the String
 * arguments the pages pass are the same date as an unpadded key such as "2024-3-5".
 */
package com.example.yinleme.wannianli.manager;

import android.text.TextUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

public class LunarCalender {
    private Solar solar;
    private Lunar lunar;

    public LunarCalender(int year, int month, int day) {
        setDate(year, month, day);
    }

    public void setDate(int year, int month, int day) {
        solar = Solar.fromYmd(year, month, day);
        lunar = solar.getLunar();
    }

    /** Lunar month and day, for example 正月初一 or 闰四月初一. */
    public String getNongLiData() {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    public String getNongLiYear() {
        return lunar.getYearInGanZhi() + "年";
    }

    public String getNongLiMonth(String date) {
        return lunar.getMonthInGanZhi() + "月";
    }

    public String getRitg() {
        return lunar.getDayInGanZhi() + "日";
    }

    public String getShengXiao() {
        return lunar.getYearShengXiao();
    }

    public String getXingZuo() {
        return solar.getXingZuo() + "座";
    }

    public String getWeekInFor(String date) {
        return "星期" + solar.getWeekInChinese();
    }

    public String getYi() {
        return TextUtils.join(" ", lunar.getDayYi());
    }

    public String getJi() {
        return TextUtils.join(" ", lunar.getDayJi());
    }

    public String getWuXing() {
        return lunar.getDayNaYin();
    }

    public String getZhiShen() {
        return lunar.getDayTianShen() + "(" + lunar.getDayTianShenLuck() + ")";
    }

    public String getXingSiu(String date) {
        return lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "(" + lunar.getXiuLuck() + ")";
    }

    public String getPengzu() {
        return lunar.getPengZuGan() + " " + lunar.getPengZuZhi();
    }

    /** The day's chong and sha, for example 冲猪(己亥)煞东. */
    public String getRishengxiao() {
        return "冲" + lunar.getDayChongDesc() + "煞" + lunar.getDaySha();
    }

    public String getTaishen() {
        return lunar.getDayPositionTai();
    }

    public String getJiShen(String date) {
        return TextUtils.join(" ", lunar.getDayJiShen());
    }

    public String getXiongShen(String date) {
        return TextUtils.join(" ", lunar.getDayXiongSha());
    }

    public String getShiErShen(String date) {
        return lunar.getZhiXing();
    }

    /** The twelve shichen from 子时 on, each as name, ganzhi and luck, for example "子时 甲子 吉". */
    public List<String> getShiChenList(String date) {
        List<String> list = new ArrayList<>();
        for (LunarTime time : lunar.getTimes().subList(0, 12)) {
            list.add(time.getZhi() + "时 " + time.getGanZhi() + " " + time.getTianShenLuck());
        }
        return list;
    }

    @Override
    public String toString() {
        return solar.toYmd() + " " + getNongLiData();
    }
}
