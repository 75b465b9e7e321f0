/*
 * Static helpers that turn text from weather data into display resources and strings. Each
 * weather-condition word picks a day icon, a small icon or a background drawable, and an
 * air-quality grade picks a shortened label or a quality icon. Date strings in year-month-day form
 * are reformatted as a weekday or as month/day. No state is shared, so the methods can be called
 * in any order. Unmatched non-null inputs fall back to the sunny or best-quality resource rather
 * than failing.
 */
package com.example.yinleme.wannianli.widget.weatherday;

import android.content.Context;

import com.example.yinleme.wannianli.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PicUtil {
    /**
     * A switch on a null string throws NullPointerException, so callers must pass a non-null
     * condition; any other unrecognized condition keeps the sunny image set as the initial value.
     */
    public static int getDayWeatherPic(String weather) {
        int imageId = R.drawable.img_qing_tian;
        switch (weather) {
            case "晴":
                imageId = R.drawable.img_qing_tian;
                break;
            case "多云":
                imageId = R.drawable.img_duo_yun;
                break;
            case "阴":
                imageId = R.drawable.img_yin_tian;
                break;
            case "雷阵雨":
                imageId = R.drawable.img_lei_zhen_yu;
                break;
            case "雨夹雪":
                imageId = R.drawable.img_yu_jia_xue;
                break;
            case "小雨":
                imageId = R.drawable.img_xiao_yu;
                break;
            case "中雨":
                imageId = R.drawable.img_zhong_yu;
                break;
            case "大雨":
                imageId = R.drawable.img_da_yu;
                break;
            case "暴雨":
                imageId = R.drawable.img_bao_yu;
                break;
            case "小雪":
                imageId = R.drawable.img_xiao_xue;
                break;
            case "大雪":
                imageId = R.drawable.img_da_xue;
                break;
            case "中雪":
                imageId = R.drawable.img_zhong_xue;
                break;
            case "冰雹":
                imageId = R.drawable.img_bing_bao;
                break;
        }
        return imageId;
    }

    /**
     * Covers the same thirteen conditions as getDayWeatherPic, mapped to the _s drawable variants;
     * the default and the null behaviour are the same.
     */
    public static int getWeatherPicS(String weather) {
        int imageId = R.drawable.img_qing_tian_s;
        switch (weather) {
            case "晴":
                imageId = R.drawable.img_qing_tian_s;
                break;
            case "多云":
                imageId = R.drawable.img_duo_yun_s;
                break;
            case "阴":
                imageId = R.drawable.img_yin_tian_s;
                break;
            case "雷阵雨":
                imageId = R.drawable.img_lei_zhen_yu_s;
                break;
            case "雨夹雪":
                imageId = R.drawable.img_yu_jia_xue_s;
                break;
            case "小雨":
                imageId = R.drawable.img_xiao_yu_s;
                break;
            case "中雨":
                imageId = R.drawable.img_zhong_yu_s;
                break;
            case "大雨":
                imageId = R.drawable.img_da_yu_s;
                break;
            case "暴雨":
                imageId = R.drawable.img_bao_yu_s;
                break;
            case "小雪":
                imageId = R.drawable.img_xiao_xue_s;
                break;
            case "大雪":
                imageId = R.drawable.img_da_xue_s;
                break;
            case "中雪":
                imageId = R.drawable.img_zhong_xue_s;
                break;
            case "冰雹":
                imageId = R.drawable.img_bing_bao_s;
                break;
        }
        return imageId;
    }

    /**
     * Unlike the other switches, this one checks for null first and returns the top grade.
     * Pollution grades lose their trailing 污染, so 中度污染 becomes 中度, and unknown labels also become
     * 优.
     */
    public static String setAirLevel(String level) {
        if (level == null) {
            return "优";
        }
        switch (level) {
            case "严重污染":
                return "严重";
            case "重度污染":
                return "重度";
            case "中度污染":
                return "中度";
            case "轻度污染":
                return "轻度";
            case  "良":
                return "良";
            case "优":
                return "优" ;
            default:
                return "优";
        }
    }
    /**
     * Returns a background for the same conditions as the icon methods; an unrecognized condition
     * keeps the sunny background, and null throws from the switch.
     */
    public static int setWeatherBackground(String weather){
        int background = R.drawable.bg_qing_tian;
        switch (weather) {
            case "晴":
                background = R.drawable.bg_qing_tian;
                break;
            case "多云":
                background = R.drawable.bg_duo_yun;
                break;
            case "阴":
                background = R.drawable.bg_yin_tian;
                break;
            case "雷阵雨":
                background = R.drawable.bg_lei_zhen_yu;
                break;
            case "雨夹雪":
                background = R.drawable.bg_yu_jia_xue;
                break;
            case "小雨":
                background = R.drawable.bg_xiao_yu_tian;
                break;
            case "中雨":
                background = R.drawable.bg_zhong_yu;
                break;
            case "大雨":
                background = R.drawable.bg_da_yu;
                break;
            case "暴雨":
                background = R.drawable.bg_bao_yu;
                break;
            case "小雪":
                background = R.drawable.bg_xiao_xue;
                break;
            case "大雪":
                background = R.drawable.bg_da_xue;
                break;
            case "中雪":
                background = R.drawable.bg_zhong_xue;
                break;
            case "冰雹":
                background = R.drawable.bg_bing_bao;
                break;
        }
        return background;
    }

    /**
     * Only three images are used: the two best grades each get their own, and all four pollution
     * grades share img_quality_cha. Null throws here, unlike setAirLevel, so the raw grade must be
     * present before calling.
     */
    public static int setWeatherQuality(String quality){
        int mQualityImage = R.drawable.img_quality_you ;
        switch (quality){
            case "优":
                mQualityImage = R.drawable.img_quality_you ;
                break;
            case "良":
                mQualityImage = R.drawable.img_quality_liang ;
                break;
            case "轻度污染":
            case "中度污染":
            case "重度污染":
            case "严重污染":
                mQualityImage = R.drawable.img_quality_cha ;
                break;
        }

        return mQualityImage;
    }
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative results: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, whereas a plain cast would truncate 4.5 to
        // 4.
        return (int) (dipValue * scale + 0.5f);
    }
    public static String getWeek(String pTime) throws ParseException {

        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Parsing is lenient by default, so an out-of-range day rolls into the next month instead
        // of failing, while text that does not start with the pattern throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(pTime);
        // Pattern E gives the abbreviated day-of-week name in the default locale, so the wording
        // follows the system language.
        SimpleDateFormat sdf = new SimpleDateFormat("E");
        return sdf.format(date);
    }
    public static String getData(String pTime) throws ParseException {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(pTime);
        // Parsing works as in getWeek, but the output is the month and day as two-digit numbers
        // separated by a slash.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(date);
    }

}
