/*
 * Connects CalendarFragment1's view fields to the views of its inflated layout and later clears
 * them again. bind looks up each layout id with findRequiredView, casts it to the field's type and
 * stores it in the target. For the five ids tied to onViewClicked it also attaches a debouncing
 * click listener that forwards the clicked view to that method. unbind sets every field that bind
 * filled back to null. ButterKnife.bind and ButterKnife.unbind in the fragment reach these two
 * methods, with the fragment's content view as the source.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.yinleme.wannianli.R;
import com.necer.calendar.MonthCalendar;

/**
 * ButterKnife finds this class from the target's class name plus "$$ViewBinder"; T is bounded by
 * the fragment type so that subclasses can be bound as well.
 */
public class CalendarFragment1$$ViewBinder<T extends com.example.yinleme.wannianli.activity.ui.fragment.CalendarFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, which here is the fragment's content view;
   * findRequiredView throws with the quoted field description if an id is absent, so a layout
   * without any of these ids fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup and cast pair must use the same id.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_calendar_Calendar, "field 'fragment_calendar_Calendar'");
    // castView converts the found view to the field's declared type and throws with the
    // description when the types do not match.
    target.fragment_calendar_Calendar = finder.castView(view, R.id.fragment_calendar_Calendar, "field 'fragment_calendar_Calendar'");
    view = finder.findRequiredView(source, R.id.img_adver_pic, "field 'img_adver_pic'");
    target.img_adver_pic = finder.castView(view, R.id.img_adver_pic, "field 'img_adver_pic'");
    view = finder.findRequiredView(source, R.id.img_advertisement_close, "field 'img_advertisement_close'");
    target.img_advertisement_close = finder.castView(view, R.id.img_advertisement_close, "field 'img_advertisement_close'");
    view = finder.findRequiredView(source, R.id.img_advertisement, "field 'img_advertisement'");
    target.img_advertisement = finder.castView(view, R.id.img_advertisement, "field 'img_advertisement'");
    view = finder.findRequiredView(source, R.id.fragment_calender_nongli, "field 'fragment_calender_nongli'");
    target.fragment_calender_nongli = finder.castView(view, R.id.fragment_calender_nongli, "field 'fragment_calender_nongli'");
    view = finder.findRequiredView(source, R.id.fragment_calendar_lishi, "field 'fragment_calendar_lishi'");
    target.fragment_calendar_lishi = finder.castView(view, R.id.fragment_calendar_lishi, "field 'fragment_calendar_lishi'");
    view = finder.findRequiredView(source, R.id.fragment_calendar_infor, "field 'fragment_calendar_infor'");
    target.fragment_calendar_infor = finder.castView(view, R.id.fragment_calendar_infor, "field 'fragment_calendar_infor'");
    view = finder.findRequiredView(source, R.id.fragment_calendar_week, "field 'fragment_calendar_week'");
    target.fragment_calendar_week = finder.castView(view, R.id.fragment_calendar_week, "field 'fragment_calendar_week'");
    view = finder.findRequiredView(source, R.id.fragment_calendar_yi, "field 'fragment_calendar_yi'");
    target.fragment_calendar_yi = finder.castView(view, R.id.fragment_calendar_yi, "field 'fragment_calendar_yi'");
    view = finder.findRequiredView(source, R.id.fragment_calendar_ji, "field 'fragment_calendar_ji'");
    target.fragment_calendar_ji = finder.castView(view, R.id.fragment_calendar_ji, "field 'fragment_calendar_ji'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is declared as a plain View, so it is stored without a cast.
    target.view_line = view;
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled by the main looper, across all such listeners.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Forwards the clicked view itself; onViewClicked tells the five sources apart by
          // switching on getId.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_his_num, "field 'tv_his_num'");
    target.tv_his_num = finder.castView(view, R.id.tv_his_num, "field 'tv_his_num'");
    view = finder.findRequiredView(source, R.id.img_adver_pic2, "field 'img_adver_pic2'");
    target.img_adver_pic2 = finder.castView(view, R.id.img_adver_pic2, "field 'img_adver_pic2'");
    view = finder.findRequiredView(source, R.id.img_advertisement_close2, "field 'img_advertisement_close2'");
    target.img_advertisement_close2 = finder.castView(view, R.id.img_advertisement_close2, "field 'img_advertisement_close2'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'head_layout'");
    target.head_layout = finder.castView(view, R.id.head_layout, "field 'head_layout'");
    // This id fills the status bar spacer field, which initView resizes to the status bar height.
    view = finder.findRequiredView(source, R.id.activity_gw_code_result, "field 'layout_status_height'");
    target.layout_status_height = view;
    view = finder.findRequiredView(source, R.id.img_weather, "field 'img_weather'");
    target.img_weather = finder.castView(view, R.id.img_weather, "field 'img_weather'");
    view = finder.findRequiredView(source, R.id.tv_tem, "field 'tv_tem'");
    target.tv_tem = finder.castView(view, R.id.tv_tem, "field 'tv_tem'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    // The title both shows year and month and opens the date picker through onViewClicked.
    view = finder.findRequiredView(source, R.id.fragment_calendar_title, "field 'fragment_calendar_title' and method 'onViewClicked'");
    target.fragment_calendar_title = finder.castView(view, R.id.fragment_calendar_title, "field 'fragment_calendar_title'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    // The today text jumps the calendar back to today and then hides itself.
    view = finder.findRequiredView(source, R.id.fragment_calendar_jintian, "field 'fragment_calendar_jintian' and method 'onViewClicked'");
    target.fragment_calendar_jintian = finder.castView(view, R.id.fragment_calendar_jintian, "field 'fragment_calendar_jintian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rely_tooBar1, "field 'rely_tooBar1'");
    target.rely_tooBar1 = finder.castView(view, R.id.rely_tooBar1, "field 'rely_tooBar1'");
    // The back-to-top text expands the app bar again.
    view = finder.findRequiredView(source, R.id.tv_back_to_top, "field 'tv_back_to_top' and method 'onViewClicked'");
    target.tv_back_to_top = finder.castView(view, R.id.tv_back_to_top, "field 'tv_back_to_top'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rely_tooBar2, "field 'rely_tooBar2'");
    target.rely_tooBar2 = finder.castView(view, R.id.rely_tooBar2, "field 'rely_tooBar2'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // Clicking this icon opens the full-screen more dialog.
    view = finder.findRequiredView(source, R.id.img_ri_li_more2, "field 'img_ri_li_more2' and method 'onViewClicked'");
    target.img_ri_li_more2 = finder.castView(view, R.id.img_ri_li_more2, "field 'img_ri_li_more2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // initView casts this view's layout params to CoordinatorLayout params, so it has to be bound
    // before onViewCreated runs.
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    // Last lookup; a failure anywhere above throws and stops the remaining fields from being
    // bound.
    view = finder.findRequiredView(source, R.id.calendar_nestedScrollView, "field 'calendarNestedScrollView'");
    target.calendarNestedScrollView = finder.castView(view, R.id.calendar_nestedScrollView, "field 'calendarNestedScrollView'");
  }

  /**
   * Clears exactly the fields that bind set; click listeners stay attached to the view objects
   * themselves.
   */
  @Override public void unbind(T target) {
    target.fragment_calendar_Calendar = null;
    target.img_adver_pic = null;
    target.img_advertisement_close = null;
    target.img_advertisement = null;
    target.fragment_calender_nongli = null;
    target.fragment_calendar_lishi = null;
    target.fragment_calendar_infor = null;
    target.fragment_calendar_week = null;
    target.fragment_calendar_yi = null;
    target.fragment_calendar_ji = null;
    target.view_line = null;
    target.tv_more = null;
    target.tv_his_num = null;
    target.img_adver_pic2 = null;
    target.img_advertisement_close2 = null;
    target.head_layout = null;
    target.layout_status_height = null;
    target.img_weather = null;
    target.tv_tem = null;
    target.tv_location = null;
    target.fragment_calendar_title = null;
    target.img_more = null;
    target.fragment_calendar_jintian = null;
    target.rely_tooBar1 = null;
    target.tv_back_to_top = null;
    target.rely_tooBar2 = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.img_ri_li_more2 = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.collapsingToolbarLayout = null;
    // After this the fragment holds no bound view, so any view access needs a fresh bind.
    target.calendarNestedScrollView = null;
  }
}
