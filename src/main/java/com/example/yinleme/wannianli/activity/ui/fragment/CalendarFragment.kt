/*
 * Shows a month calendar and, for the selected day, fills the title, lunar date, star sign, lunar
 * year, month and day, zodiac animal, weekday and the yi and ji lists from a reused LunarCalender
 * object. Day changes arrive through the widget's change listener, which the today button and a
 * date-picker dialog both trigger by moving the widget. The fragment is registered with EventBus
 * from onViewCreated to onDestroyView. During that time a CalendarEvent reloads yi and ji from the
 * host MainActivity's database DAO for the day captured at view creation.
 */
package com.example.yinleme.wannianli.activity.ui.fragment

import android.app.FragmentManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.yinleme.wannianli.CPCategoryDao
import com.example.yinleme.wannianli.R
import com.example.yinleme.wannianli.WnlBean
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity
import com.example.yinleme.wannianli.base.BaseFragment
import com.example.yinleme.wannianli.event.CalendarEvent
import com.example.yinleme.wannianli.manager.LunarCalender
import com.example.yinleme.wannianli.utils.MyLogUtils
import com.example.yinleme.wannianli.widget.dateSelectionView.ActionListener
import com.example.yinleme.wannianli.widget.dateSelectionView.BaseDialogFragment
import com.example.yinleme.wannianli.widget.dateSelectionView.DatePickerDialog
import com.necer.calendar.BaseCalendar
import com.necer.listener.OnCalendarChangedListener
import com.umeng.analytics.MobclickAgent
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_calendar.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

class CalendarFragment : BaseFragment() {

    /**
     * Captured once in onViewCreated. mainEvent reads its year, month and day, so the database
     * lookup uses that day and not the day selected in the widget.
     */
    var calendar: Calendar? = null


    //农历
    var lunarCalender: LunarCalender? = null

    /**
     * Today's date as unpadded year-month-day. It is compared as text with the string the listener
     * builds, so both must keep the same unpadded format.
     */
    var toData: String = ""
    /**
     * Rebuilt on every calendar change in Chinese year, month and day form.
     */
    var selectData: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_calendar, container, false)

    }

    /**
     * Set in onViewCreated; mainEvent reaches the database check and cpCategoryDao through it.
     */
    var mActivity: MainActivity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as MainActivity

        // Paired with the unregister in onDestroyView, so mainEvent runs only while the view and
        // its widgets exist.
        EventBus.getDefault().register(this)

        val c: Calendar = Calendar.getInstance()
        calendar = c
        // Calendar.MONTH is zero-based, hence the +1; the widget listener's month is used as-is,
        // so both strings name the same month.
        toData = "${c.get(Calendar.YEAR)}" + "-" + "${c.get(Calendar.MONTH) + 1}" + "-" + "${c.get(Calendar.DAY_OF_MONTH)}"
        //设置日期的最大最小区间
        fragment_calendar_Calendar.setDateInterval("1901-01-01", "2099-12-31")

        fragment_calendar_Calendar.setDefaultSelectFitst(false)
        fragment_calendar_Calendar.setOnCalendarChangedListener(object : OnCalendarChangedListener {
            // The LunarCalender is created on the first change and then only re-dated with
            // setDate, so every getter below reads the newly selected day.
            override fun onCalendarChange(baseCalendar: BaseCalendar?, year: Int, month: Int, localDate: LocalDate?) {
                fragment_calendar_title.text = "$year" + "年" + "$month" + "月"
                selectData = "$year" + "年" + "$month" + "月" + "${localDate?.dayOfMonth}日"

                if (lunarCalender == null) {
                    lunarCalender = LunarCalender(year, month, (localDate?.dayOfMonth)!!)
                } else lunarCalender?.setDate(year, month, (localDate?.dayOfMonth)!!)
                var data = "$year" + "-" + "$month" + "-" + "${localDate?.dayOfMonth!!}"
                // The today button is shown only when the selected day differs from toData, and
                // hidden again when the widget returns to today.
                if (data != toData) {
                    if (fragment_calendar_jintian.visibility == View.GONE) fragment_calendar_jintian.visibility = View.VISIBLE
                } else {
                    if (fragment_calendar_jintian.visibility == View.VISIBLE) fragment_calendar_jintian.visibility = View.GONE

                }
                MyLogUtils.testLog("data==" + lunarCalender?.toString())
                fragment_calender_nongli.text = lunarCalender?.getNongLiData()
                var xingzuo = lunarCalender?.getXingZuo()
                var nonglinian = "   ${lunarCalender?.getNongLiYear()}"
                var shengxiao = "   (${lunarCalender?.getShengXiao()}"
                var nonglishi = ""
                var nongliyue = "   ${lunarCalender?.getNongLiMonth("$year-$month-${localDate?.dayOfMonth!!}")}"
                var nongliri = "   ${lunarCalender?.getRitg()}"
                var week = lunarCalender?.getWeekInFor("$year-$month-${localDate?.dayOfMonth!!}")

                // shengxiao opens with "(" and the closing ")" is appended here; nonglishi is
                // empty, so it adds nothing.
                fragment_calendar_infor.text = "$xingzuo" + "$nonglinian" + "$nongliyue" + "$nongliri" + "$nonglishi" + "$shengxiao" + ")   "
                fragment_calendar_week.text = week

                // Listener values are split on spaces. Yi shows up to three entries and ji up to
                // two. An empty string splits to one empty entry and shows "无".
                val yi = lunarCalender?.getYi()?.split(" ")
                val ji = lunarCalender?.getJi()?.split(" ")


                if (yi?.size!! >= 3) {
                    fragment_calendar_yi.text = "${yi[0]} ${yi[1]} ${yi[2]}"
                } else if (yi.size >= 2) {
                    fragment_calendar_yi.text = "${yi[0]} ${yi[1]}"
                } else if (yi.size > 0 && !TextUtils.isEmpty(yi[0])) {
                    fragment_calendar_yi.text = "${yi[0]}"
                } else {
                    fragment_calendar_yi.text = "无"
                }
                if (ji?.size!! >= 2) {
                    fragment_calendar_ji.text = "${ji[0]} ${ji[1]}"
                } else if (ji.size > 0 && !TextUtils.isEmpty(ji[0])) {
                    fragment_calendar_ji.text = "${ji[0]}"
                } else {
                    fragment_calendar_ji.text = "无"
                }


            }
        })
        fragment_calendar_jintian.setOnClickListener {
            // Moving the widget to today fires the listener again, which recomputes all the text.
            fragment_calendar_Calendar.toToday()
            fragment_calendar_jintian.visibility = View.GONE
        }
        fragment_calendar_title.setOnClickListener {
            MobclickAgent.onEvent(activity, "calendar_date_popup")
            // Uses the platform android.app FragmentManager, which is what the dialog's show call
            // is given here.
            val fm: FragmentManager = activity!!.fragmentManager
            choosePicker(0)!!.show(fm, "dialog")
        }
    }

    /**
     * The done action sets the title in year-month form and jumps the widget using the dashed
     * form; the widget's listener then refreshes the details. Cancel changes nothing.
     */
    private fun choosePicker(type: Int): BaseDialogFragment? {
        return DatePickerDialog.newInstance(type, object : ActionListener {

            override fun onDoneClick(dialog: BaseDialogFragment) {
                fragment_calendar_title.text = getDateString((dialog as DatePickerDialog).getSelectedDate())
                fragment_calendar_Calendar.jumpDate(getJumpDateString(dialog.getSelectedDate()))
            }

            override fun onCancelClick(dialog: BaseDialogFragment) {

            }
        })
    }

    private fun getDateString(date: Calendar): String {
        // Month is zero-padded after the +1, so a MONTH index of 2 becomes "03月".
        return String.format(Locale.getDefault(), "%d年%02d月", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1)
    }

    /**
     * Zero-padded year-month-day string passed to jumpDate; the widget's date interval bounds
     * which dates it accepts.
     */
    private fun getJumpDateString(date: Calendar): String {
        return String.format(
            Locale.getDefault(),
            "%d-%02d-%02d",
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH) + 1,
            date.get(Calendar.DAY_OF_MONTH)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(event: CalendarEvent) {

        // Runs only when the database check passes. The DAO is created on the activity the first
        // time and reused by later events.
        if (mActivity?.dataBaseUtil?.checkDataBase()!!) {
            if (mActivity?.cpCategoryDao == null) {
                mActivity?.let { it.cpCategoryDao = CPCategoryDao(activity) }
            }
            var wnlBean: WnlBean? = mActivity?.cpCategoryDao?.getData(calendar?.get(Calendar.YEAR)!!, calendar?.get(Calendar.MONTH)!! + 1, calendar?.get(Calendar.DAY_OF_MONTH)!!)

            // Database values are split on the full-width comma, not on spaces as in the listener.
            // The same display rules then apply: up to three yi, up to two ji, and "无" when empty.
            val yi = wnlBean?.yi?.trim()?.split("，")
            val ji = wnlBean?.ji?.trim()?.split("，")
            if (yi?.size!! >= 3) {
                fragment_calendar_yi.text = "${yi[0]} ${yi[1]} ${yi[2]}"
            } else if (yi.size >= 2) {
                fragment_calendar_yi.text = "${yi[0]} ${yi[1]}"
            } else if (yi.size > 0 && !TextUtils.isEmpty(yi[0])) {
                fragment_calendar_yi.text = "${yi[0]}"
            } else {
                fragment_calendar_yi.text = "无"
            }
            if (ji?.size!! >= 2) {

                fragment_calendar_ji.text = "${ji[0]} ${ji[1]}"
            } else if (ji.size > 0 && !TextUtils.isEmpty(ji[0])) {
                fragment_calendar_ji.text = "${ji[0]}"
            } else {
                fragment_calendar_ji.text = "无"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops event delivery before the view's widgets go away.
        EventBus.getDefault().unregister(this)
    }


}
