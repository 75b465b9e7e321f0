/*
 * Shows a month calendar inside a collapsible app bar above a row of tabbed content pages, and
 * fills the lunar date, weekday and yi/ji activity texts for whichever day the calendar reports.
 * onCreateView inflates the layout once and then keeps returning that cached view, bound anew.
 * onViewCreated takes the hosting MainActivity, sets the toolbar as its action bar and snapshots
 * the current date, then runs initView, initCalendar and initViewPager in that order. The
 * calendar's change listener rebuilds the texts through one LunarCalender object that it creates
 * on first use and then reuses. An EventBus handler refills the yi/ji texts from database data for
 * the snapshotted date, and an app bar offset listener swaps between two toolbars when the bar is
 * fully collapsed.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.CPCategoryDao;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.WnlBean;
import com.example.yinleme.wannianli.activity.ui.activity.HistoryActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.event.CalendarEvent;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.example.yinleme.wannianli.widget.FlowLayout;
import com.example.yinleme.wannianli.widget.calendarView.InnerPainter;
import com.example.yinleme.wannianli.widget.dateSelectionView.ActionListener;
import com.example.yinleme.wannianli.widget.dateSelectionView.BaseDialogFragment;
import com.example.yinleme.wannianli.widget.dateSelectionView.DatePickerDialog;
import com.example.yinleme.wannianli.widget.weatherHour.DisplayUtil;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.listener.OnCalendarChangedListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Fragment that holds the calendar page; the title, more icon, history link, today button and
 * back-to-top text all route their clicks into onViewClicked.
 */
public class CalendarFragment1 extends BaseFragment {
    @Bind(R.id.fragment_calendar_Calendar)
    MonthCalendar fragment_calendar_Calendar;
    @Bind(R.id.img_adver_pic)
    ImageView img_adver_pic;
    @Bind(R.id.img_advertisement_close)
    ImageView img_advertisement_close;
    @Bind(R.id.img_advertisement)
    ImageView img_advertisement;


    @Bind(R.id.fragment_calender_nongli)
    TextView fragment_calender_nongli;
    @Bind(R.id.fragment_calendar_lishi)
    TextView fragment_calendar_lishi;
    @Bind(R.id.fragment_calendar_infor)
    TextView fragment_calendar_infor;


    @Bind(R.id.fragment_calendar_week)
    TextView fragment_calendar_week;


    @Bind(R.id.fragment_calendar_yi)
    TextView fragment_calendar_yi;
    @Bind(R.id.fragment_calendar_ji)
    TextView fragment_calendar_ji;

    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.tv_more)
    TextView tv_more;


    @Bind(R.id.tv_his_num)
    TextView tv_his_num;
    @Bind(R.id.img_adver_pic2)
    ImageView img_adver_pic2;
    @Bind(R.id.img_advertisement_close2)
    ImageView img_advertisement_close2;

    @Bind(R.id.head_layout)
    LinearLayout head_layout;
    @Bind(R.id.activity_gw_code_result)
    View layout_status_height;

    //tooBar
    @Bind(R.id.img_weather)
    ImageView img_weather;
    @Bind(R.id.tv_tem)
    TextView tv_tem;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.fragment_calendar_title)
    TextView fragment_calendar_title;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.img_ri_li_more2)
    ImageView img_ri_li_more2;
    @Bind(R.id.fragment_calendar_jintian)
    TextView fragment_calendar_jintian;
    /**
     * Today's date as year-month-day, built in initCalendar with a one-based month and no zero
     * padding, so month index 2, day 5 ends in "-3-5".
     */
    private String toData = "";
    /**
     * Last date reported by the calendar, written as year年month月day日 by the change listener.
     */
    private String selectData = "";
    /**
     * Painter created in initCalendar and installed on the month calendar; the field keeps a
     * reference to it.
     */
    private InnerPainter innerPainter;
    /**
     * 农历对象
     */
    private LunarCalender lunarCalender;
    /**
     * Snapshot of the system date taken once in onViewCreated and never moved, so mainEvent always
     * reads data for that day, not the selected one.
     */
    private Calendar calendar;
    @Bind(R.id.tv_back_to_top)
    TextView tv_back_to_top;
    @Bind(R.id.rely_tooBar1)
    RelativeLayout rely_tooBar1;
    @Bind(R.id.rely_tooBar2)
    RelativeLayout rely_tooBar2;

    /**
     * The hosting activity, set in onViewCreated; mainEvent reaches the database helpers through it.
     */
    private MainActivity mActivity;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.calendar_nestedScrollView)
    NestedScrollView calendarNestedScrollView;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;


    /**
     * 获取当前的碎片页的所有数据
     */
    private List<Fragment> fragments;
    /**
     * Tab titles; initViewPager replaces this list, and the pager adapter reads page titles from
     * it by position.
     */
    List<String> listTitles = new ArrayList<>();

    /**
     * tooBar
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Cached root view, so a second onCreateView call returns the same tree without inflating it
     * again; the fields are bound to it again, as onDestroyView unbinds them.
     */
    private View contentView = null;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout; every call binds the @Bind fields to it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_calendar1, container, false);
            ButterKnife.bind(this, contentView);
        } else {
            ButterKnife.bind(this, contentView);
            return contentView;
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Everything below needs the bound views, so initialisation only runs when a view was
        // actually created.
        if (view != null) {

            // The cast requires the host to be a MainActivity; any other host throws
            // ClassCastException here.
            mActivity = (MainActivity) getContext();
            mActivity.setSupportActionBar(toolbar);
            EventBus.getDefault().register(this);
            // 获取当前系统的日期
            calendar = Calendar.getInstance();
            // Runs after the date snapshot because initCalendar builds toData from calendar.
            initData();
        }
    }

    private void initData() {
        initView();
        initCalendar();
        initViewPager();
    }

    private void initView() {
        /**
         * 狀態欄高度
         */
        // Sizes the spacer view to the status bar height so the content below starts underneath
        // the status bar.
        ViewGroup.LayoutParams layoutParams = layout_status_height.getLayoutParams();
        layoutParams.height = MyUtils.getStatusBarHeight(getContext());
        layout_status_height.setLayoutParams(layoutParams);

        /**
         * 滑動top
         */
        head_layout.setPadding(0, MyUtils.getStatusBarHeight(getContext()) + 130, 0, 0);

        // Both casts need the app bar to sit in a CoordinatorLayout with an AppBarLayout.Behavior
        // already attached.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
        // Returning true from canDrag lets a touch drag that starts on the app bar itself scroll
        // it up or down.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });

    }

    /**
     * 初始化日历控件
     */
    private void initCalendar() {
        // Registered before the calendar is configured, so the toolbar swap logic is active as
        // soon as the page scrolls.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        toData = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
        // Limits selectable dates to the 1901–2099 range.
        fragment_calendar_Calendar.setDateInterval("1901-01-01", "2099-12-31");
        fragment_calendar_Calendar.setDefaultSelectFitst(false);
        innerPainter = new InnerPainter(fragment_calendar_Calendar);
        fragment_calendar_Calendar.setCalendarPainter(innerPainter);
        // Called whenever the calendar's selected date changes; month is used as passed and
        // concatenated straight into titles and lunar lookups.
        fragment_calendar_Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // The first callback is not counted as a user selection; every later one records
                // the calendar_date_select analytics event.
                if (isFirst) {
                    isFirst = false;
                } else {
                    MobclickAgent.onEvent(getActivity(), "calendar_date_select");
                }

                fragment_calendar_title.setText(year + "年" + month + "月");
                selectData = year + "年" + month + "月" + localDate.getDayOfMonth() + "日";
                // The lunar helper is created on the first change and then only re-pointed with
                // setDate, so one instance serves every later date.
                if (lunarCalender == null) {
                    lunarCalender = new LunarCalender(year, month, localDate.getDayOfMonth());
                } else {
                    lunarCalender.setDate(year, month, localDate.getDayOfMonth());
                }
                String nonglishi = "";
                MyLogUtils.testLog("data==" + lunarCalender.toString());

                // 使用自定义字体定义一个Typeface
                Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fronts/ziti.ttf");
                fragment_calender_nongli.setTypeface(typeFace);
                fragment_calender_nongli.setText(lunarCalender.getNongLiData());
                String data = lunarCalender.getXingZuo();
                // The info line is assembled as star sign, lunar year, lunar month, lunar day,
                // then the zodiac opened with " (" and closed by the trailing ")", giving "X Y M D
                // (Z)".
                String nonglinian =
                        " " + lunarCalender.getNongLiYear();
                String shengxiao = " (" + lunarCalender.getShengXiao();
                String nongliyue = " " + lunarCalender.getNongLiMonth(year + "-" + month + "-" + localDate.getDayOfMonth());
                String nongliri = " " + lunarCalender.getRitg();
                String week = lunarCalender.getWeekInFor(year + "-" + month + "-" + localDate.getDayOfMonth());
                fragment_calendar_infor.setText(data + nonglinian + nongliyue + nongliri + nonglishi + shengxiao + ")");
                fragment_calendar_week.setText(week);


                // Yi and ji come back as space-separated words; yi shows at most three of them and
                // ji at most two.
                String[] shiyi = lunarCalender.getYi().split(" ");
                String[] shiji = lunarCalender.getJi().split(" ");
                // With four words "a b c d" yi shows "a b c"; with one non-empty word it shows
                // just that word; an empty string splits to [""] and shows 无.
                if (shiyi.length >= 3) {
                    fragment_calendar_yi.setText(shiyi[0] + " " + shiyi[1] + " " + shiyi[2]);
                } else {
                    if (shiyi.length >= 2) {
                        fragment_calendar_yi.setText(shiyi[0] + " " + shiyi[1]);
                    } else {
                        if (shiyi.length > 0 && !TextUtils.isEmpty(shiyi[0])) {
                            fragment_calendar_yi.setText(shiyi[0]);
                        } else {
                            fragment_calendar_yi.setText("无");
                        }
                    }
                }

                // Ji joins the first two words when there are two or more.
                if (shiji.length >= 2) {

                    fragment_calendar_ji.setText(shiji[0] + " " + shiji[1]);
                } else {
                    if (shiji.length > 0 && !TextUtils.isEmpty(shiji[0])) {
                        fragment_calendar_ji.setText(shiji[0]);
                    } else {
                        fragment_calendar_ji.setText("无");
                    }
                }
            }
        });
    }

    /**
     * Fragment绑定
     */
    private void initViewPager() {
        // Nine fixed titles; each one gets a tab and a ContentFragment created with that title, so
        // fragments and listTitles share indices.
        fragments = new ArrayList<>();
        listTitles = new ArrayList<>();
        listTitles.add("推荐");
        listTitles.add("热点");
        listTitles.add("视频");
        listTitles.add("北京");
        listTitles.add("社会");
        listTitles.add("娱乐");
        listTitles.add("问答");
        listTitles.add("图片");
        listTitles.add("科技");
        for (int i = 0; i < listTitles.size(); i++) {
            // 添加tab选项卡
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i)));
            fragments.add(ContentFragment.newInstance(listTitles.get(i)));
        }

        // 监听ViewPager和 TabLayout
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int i) {
                return listTitles.get(i);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 下面这行代码会监听ViewPager和TabLayout的联动性
        tabLayout.setupWithViewPager(viewPager, false);
    }

    /**
     * 日历弹框
     */
    private BaseDialogFragment choosePicker(int viewType) {
        // Builds a date picker dialog of the given view type; Done sets the title to year and
        // month and jumps the calendar to the picked day, while Cancel does nothing. The caller
        // has to show the returned dialog.
        BaseDialogFragment picker = DatePickerDialog.newInstance(
                viewType,
                new ActionListener() {
                    @Override
                    public void onCancelClick(BaseDialogFragment mDialogFragment) {
                    }

                    @Override
                    public void onDoneClick(BaseDialogFragment mDialogFragment) {
                        //年月选择之后跳到对应的月份
                        fragment_calendar_title.setText(getDateString(((DatePickerDialog) mDialogFragment).getSelectedDate()));
                        fragment_calendar_Calendar.jumpDate(getJumpDateString(((DatePickerDialog) mDialogFragment).getSelectedDate()));
                    }

                }
        );
        return picker;
    }

    /**
     * Calendar.MONTH is zero-based, so one is added before formatting; year Y with month index 2
     * gives "Y年03月".
     */
    private String getDateString(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        return String.format(Locale.getDefault(), "%d年%02d月", year, month + 1);
    }

    /**
     * Formats the picked date for jumpDate as year-MM-dd, so month index 0, day 7 gives
     * "Y-01-07".
     */
    private String getJumpDateString(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DATE);
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }

    /**
     * EventBus delivers this on the main thread; it does nothing unless checkDataBase returns
     * true, and it creates the activity's DAO on first use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(CalendarEvent event) {
        if (mActivity.dataBaseUtil.checkDataBase()) {
            if (mActivity.cpCategoryDao == null) {
                mActivity.cpCategoryDao = new CPCategoryDao(getActivity());
            }
            WnlBean wnlBean = mActivity.cpCategoryDao.getData(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE));
            // Database text is trimmed and split on the full-width comma "，" rather than on
            // spaces, then shown with the same yi/ji rules the calendar listener uses.
            String[] shiyi = wnlBean.getYi().trim().split("，");
            String[] shiji = wnlBean.getJi().trim().split("，");
            if (shiyi.length >= 3) {
                fragment_calendar_yi.setText(shiyi[0] + " " + shiyi[1] + " " + shiyi[2]);
            } else {
                if (shiyi.length >= 2) {
                    fragment_calendar_yi.setText(shiyi[0] + " " + shiyi[1]);
                } else {
                    if (shiyi.length > 0 && !TextUtils.isEmpty(shiyi[0])) {
                        fragment_calendar_yi.setText(shiyi[0]);
                    } else {
                        fragment_calendar_yi.setText("无");
                    }
                }
            }

            if (shiji.length >= 2) {
                fragment_calendar_ji.setText(shiji[0] + " " + shiji[1]);
            } else {
                if (shiji.length > 0 && !TextUtils.isEmpty(shiji[0])) {
                    fragment_calendar_ji.setText(shiji[0]);
                } else {
                    fragment_calendar_ji.setText("无");
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind sets every bound view field back to null, so no callback may touch the views
        // after this point.
        ButterKnife.unbind(this);
    }

    /**
     * 点击更多页
     */
    private AlertDialog moreDialog;

    private void moreViewDialog() {
        List<String> list = new ArrayList<>();
        if (moreDialog == null) {
            moreDialog = new AlertDialog.Builder(getContext()).create();
        }


        // show() runs the AlertDialog's own content setup, so the custom layout is set on the
        // window after it in order to replace that content.
        moreDialog.show();
        //将布局设置给Dialog
        Window window = moreDialog.getWindow();
        window.setContentView(R.layout.dialog_more);
        //点击对话框外部时关闭对话框
        moreDialog.setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full-width, full-height window with a transparent background, so the dialog layout
        // covers the whole screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        RelativeLayout rely_more_close = window.findViewById(R.id.rely_more_close);
        FlowLayout flow = window.findViewById(R.id.flow);
        rely_more_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDialog.dismiss();
            }
        });


        // Five fixed labels, each turned into a tag view in the flow layout.
        list.add("今日星座");
        list.add("娱乐");
        list.add("生活");
        list.add("美食");
        list.add("呵呵哈");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 16, 10, 29);
        // The dialog is reused, so old tags are cleared first; otherwise each new opening would
        // add another set of five.
        if (flow != null) {
            flow.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            final TextView tv = new TextView(getContext());
            // Padding is converted from dp with dip2px, while the shared margin params above are
            // raw pixels.
            tv.setPadding(DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 8),
                    DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 9));
            tv.setText(list.get(i));
            tv.setMaxEms(10);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(18f);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.bg_ececec_fillet_17);
            tv.getPaint().setFakeBoldText(true);
            tv.setLayoutParams(params);
            flow.addView(tv, params);
            // Tapping a tag only shows a short toast with its label.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), tv.getText(), Toast.LENGTH_SHORT).show();

                }
            });

        }

    }

    /**
     * True until the calendar listener's first callback, which is not reported to analytics.
     */
    private Boolean isFirst = true;

    /**
     * Single click handler for five ids: the title opens the date picker, img_ri_li_more2 opens
     * the more dialog, tv_more starts HistoryActivity, the today text jumps to today and hides
     * itself, and back-to-top expands the app bar with animation.
     */
    @OnClick({R.id.fragment_calendar_title, R.id.img_ri_li_more2, R.id.tv_more, R.id.fragment_calendar_jintian, R.id.tv_back_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_calendar_title:
                MobclickAgent.onEvent(getActivity(), "calendar_date_popup");
                // BaseDialogFragment.show takes the framework android.app.FragmentManager, so it
                // comes from the activity rather than from the support fragment manager.
                FragmentManager fm = getActivity().getFragmentManager();
                BaseDialogFragment baseDialogFragment = choosePicker(0);
                baseDialogFragment.show(fm, "dialog");
                break;
            case R.id.img_ri_li_more2:
                moreViewDialog();
                break;
            case R.id.tv_more:
                Intent intent = new Intent(getContext(), HistoryActivity.class);
                startActivity(intent);

                break;
            case R.id.fragment_calendar_jintian:
                fragment_calendar_Calendar.toToday();
                fragment_calendar_jintian.setVisibility(View.GONE);
                break;
            case R.id.tv_back_to_top:
                MobclickAgent.onEvent(getActivity(), "back_calendar");
                appBarLayout.setExpanded(true, true);
                break;
        }


    }

    /**
     * AppBarLayout reports offset 0 when fully expanded and more negative values as it collapses;
     * lastOffset starts at -1 and skips repeated identical offsets.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        int lastOffset = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            if (lastOffset != i) {
                lastOffset = i;
                // Collapsed means the offset's magnitude reaches the total scroll range; with a
                // range of 600, offset -600 shows the white second toolbar and logs
                // calendar_newslist, while -599 keeps the first toolbar in the theme colour.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    MobclickAgent.onEvent(getActivity(), "calendar_newslist");
                    rely_tooBar1.setVisibility(View.GONE);
                    rely_tooBar2.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    rely_tooBar1.setVisibility(View.VISIBLE);
                    rely_tooBar2.setVisibility(View.GONE);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.theme_colors));
                }
            }
        }
    };
}
