/*
 * One row of the almanac table TB_WNL in wnl.db, as CPCategoryDao fills it; yi and ji hold words
 * joined by the full-width comma "，".
 */
package com.example.yinleme.wannianli;

/**
 * A plain holder with no logic of its own. Every String field stays null and leap stays 0 until
 * its setter runs. Each getter returns the stored value as it is.
 */
public class WnlBean {
    private String week;
    private String nongli;
    private String ytgdz;
    private String mtgdz;
    private String dtgdz;
    private int leap;
    /**
     * Holds the joined text exactly as stored, for example two words with "，" between them.
     * Splitting on the ASCII comma would leave the whole string as one word.
     */
    private String yi;
    private String ji;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public String getYtgdz() {
        return ytgdz;
    }

    public void setYtgdz(String ytgdz) {
        this.ytgdz = ytgdz;
    }

    public String getMtgdz() {
        return mtgdz;
    }

    public void setMtgdz(String mtgdz) {
        this.mtgdz = mtgdz;
    }

    public String getDtgdz() {
        return dtgdz;
    }

    public void setDtgdz(String dtgdz) {
        this.dtgdz = dtgdz;
    }

    public int getLeap() {
        return leap;
    }

    public void setLeap(int leap) {
        this.leap = leap;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }
}
