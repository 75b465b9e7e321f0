/*
 * Shows a daily almanac page for one Gregorian date, with the lunar date, yi/ji lists, deities,
 * constellation and a horizontal list of shichen entries, all read from one LunarCalender that is
 * reset to that date. onViewCreated sets mCalendar to now and calls onListener, which fills the
 * page for today, stores today's title text in toData and wires every click. The previous, next
 * and today buttons go through upDataNongLi, and the date picker goes through choosePicker and
 * showDate; both paths call lunarCalender.setDate before upDataYiJi, which reads every
 * displayed value from it. selectDate mirrors the shown date for the modern-literature screen, and
 * onOffsetChanged swaps the toolbars as the app bar collapses.
 */
package com.example.yinleme.wannianli.activity.ui.fragment.kt

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.wannianli.R
import com.example.yinleme.wannianli.activity.ui.activity.HuangLiModernLiteratureActivity
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity
import com.example.yinleme.wannianli.base.BaseFragment
import com.example.yinleme.wannianli.manager.LunarCalender
import com.example.yinleme.wannianli.utils.MyLogUtils
import com.example.yinleme.wannianli.utils.MyToastUtils
import com.example.yinleme.wannianli.utils.MyUtils
import com.example.yinleme.wannianli.widget.MyRecyclerViewDivider
import com.example.yinleme.wannianli.widget.dateSelectionView.ActionListener
import com.example.yinleme.wannianli.widget.dateSelectionView.BaseDialogFragment
import com.example.yinleme.wannianli.widget.dateSelectionView.DatePickerDialog
import com.hjq.shape.view.ShapeTextView
import com.nlf.calendar.Lunar
import com.umeng.analytics.MobclickAgent

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日历
 */
class AlmanacFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    private var isPrepared: Boolean = false

    //是否点击会到顶部
    var isClickBackToTop: Boolean = false
    /**
     * Created on the first upDataYiJi call and then refilled with setNewData, so the RecyclerView
     * keeps a single adapter instance.
     */
    var mAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * Today's date in unpadded form, e.g. "2024年3月5日", set once in onListener and used to decide
     * whether the shown date is today.
     */
    var toData:String=""
    var contentView: View?=null
    /**
     * Shichen entries for the shown date; the adapter colours each one by comparing its first two
     * characters with timeNongli.
     */
    var shichengList: List<String> = ArrayList<String>()
    /**
     * Shown date as [year, 1-based month, day], rebuilt on every date change and copied into the
     * intent for the modern-literature screen.
     */
    var selectDate: ArrayList<Int>? = null
    var shareDialog:AlertDialog?=null

    var mActivity: MainActivity?=null
    var lunarCalender: LunarCalender?=null
    /**
     * Date the page steps from; the previous and next buttons add or subtract one day, and the
     * today button re-parses toData into it.
     */
    lateinit var mCalendar: Calendar
    var moderBean: Void?=null
    var timeNongli= ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The inflated view is cached, so a later onCreateView returns the same hierarchy instead
        // of inflating a new one; attachToRoot is false because the fragment manager adds it.
        if (contentView==null){
            contentView = inflater.inflate(R.layout.fragment_almanac,container,false)
        }
       return contentView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless the fragment is hosted by MainActivity; the toolbar from this
        // layout becomes that activity's action bar.
        mActivity = activity as MainActivity
        mActivity!!.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        mCalendar = Calendar.getInstance()
        initData()

    }

    private fun initData() {
        fitStatusBarHeight()
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(this)
        onListener()

    }
    //根据状态栏高度调整顶部布局
    fun  fitStatusBarHeight(){
        // Sizes the spacer view to the status-bar height and pads head_layout by that height plus
        // 130 px, e.g. a 72 px status bar gives 202 px of top padding.
        val layoutStatusHeight = requireView().findViewById<View>(R.id.layout_status_height)
        var layoutParams = layoutStatusHeight?.getLayoutParams();
        layoutParams?.height = MyUtils.getStatusBarHeight(context)
        layoutStatusHeight?.setLayoutParams(layoutParams)
        var topPadding = MyUtils.getStatusBarHeight(context) + 130
        requireView().findViewById<LinearLayout>(R.id.head_layout)?.setPadding(0,topPadding,0,0)

    }

    @SuppressLint("WrongConstant")
    fun onListener() {
         // Captured once here, so toData stays the day the page was first opened even if mCalendar
         // is later moved.
         toData = mCalendar.get(Calendar.YEAR).toString() + "年" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "月" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日"
        requireView().findViewById<TextView>(R.id.fragment_almanac_title)?.text = toData
        lunarCalender = LunarCalender(mCalendar.get(Calendar.YEAR),(mCalendar.get(Calendar.MONTH)+1),mCalendar.get(Calendar.DAY_OF_MONTH))
        // The font is loaded from assets on each call and is only applied to the lunar date text.
        var typeFace = Typeface.createFromAsset(context!!.getAssets(), "fronts/ziti.ttf")
        requireView().findViewById<TextView>(R.id.fragment_almanac_nongli)?.setTypeface(typeFace)
        requireView().findViewById<TextView>(R.id.fragment_almanac_nongli)?.text = lunarCalender?.getNongLiData()
        // The shichen of the time the page opened, e.g. "子时", which the list highlights.
        timeNongli = Lunar.fromDate(mCalendar.time).timeZhi + "时"
        MyLogUtils.testLog("timeNongli=="+timeNongli)
        upDataYiJi(mCalendar.get(Calendar.YEAR),(mCalendar.get(Calendar.MONTH)+1),mCalendar.get(Calendar.DAY_OF_MONTH))
        // The old list is cleared before a new one is assigned, so any code still holding the
        // previous list sees it empty.
        selectDate?.clear()
        selectDate = arrayListOf(mCalendar.get(Calendar.YEAR),(mCalendar.get(Calendar.MONTH)+1),mCalendar.get(Calendar.DAY_OF_MONTH))
        var linearLayoutManager = object:LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false){
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        requireView().findViewById<RecyclerView>(R.id.fragment_almanac_rv)?.setLayoutManager(linearLayoutManager)
        // Adds a white 6 dp divider between the horizontal shichen items, once, as the cached view
        // comes back here; nested scrolling is switched off so the list does not take vertical
        // scroll from the enclosing layout.
        if (requireView().findViewById<RecyclerView>(R.id.fragment_almanac_rv)?.itemDecorationCount == 0)
        requireView().findViewById<RecyclerView>(R.id.fragment_almanac_rv)?.addItemDecoration(MyRecyclerViewDivider(activity, 1, ConvertUtils.dp2px(6f), ContextCompat.getColor(activity!!, R.color.white)));
        requireView().findViewById<RecyclerView>(R.id.fragment_almanac_rv)?.setNestedScrollingEnabled(false)
        requireView().findViewById<TextView>(R.id.fragment_almanac_title)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The picker is a BaseDialogFragment shown with the activity's platform
                // fragmentManager, and type 0 is passed through to DatePickerDialog.
                val fm = activity!!.fragmentManager
                choosePicker(0).show(fm, "dialog")
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.rely_fragment_almanac_jian)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stepping back is refused only when the title text equals this lower-bound
                // string; otherwise upDataNongLi moves mCalendar one day earlier.
                if (requireView().findViewById<TextView>(R.id.fragment_almanac_title)?.text!!.toString() =="1901年01月01日"){
                    MyToastUtils.showToast("已达最小日期!")
                }else{
                    upDataNongLi(1)
                }
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.rely_fragment_almanac_jia)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stepping forward is refused only when the title text equals this upper-bound
                // string.
                if (requireView().findViewById<TextView>(R.id.fragment_almanac_title)?.text!!.toString() =="2099年12月31日"){
                    MyToastUtils.showToast("已达最大日期!")
                }else{
                    upDataNongLi(2)
                }

            }
        })
        requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The today button hides itself once pressed.
                requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.setVisibility(View.GONE)
                val sdf = SimpleDateFormat("yyyy年MM月dd日")
                try {
                    // Parsing toData's unpadded text with this pattern still works, because the 年,
                    // 月 and 日 separators end each numeric field, so "2024年3月5日" resets mCalendar
                    // to today; on a parse failure mCalendar keeps its current date.
                    mCalendar.setTime(sdf.parse(toData));
                } catch (e: ParseException) {
                    e.printStackTrace();
                }

                // Type 0 neither adds nor subtracts a day, so the page just redraws for the date
                // that was parsed above.
                upDataNongLi(0)
            }
        })
        requireView().findViewById<ImageView>(R.id.fragment_almanac_share)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shareViewDialog()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.lly_query_modern_literature)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                /**友盟事件统计**/
                MobclickAgent.onEvent(getActivity(), "click_yellow_calendar_modern");

                val intent = Intent(context, HuangLiModernLiteratureActivity::class.java)
                // Passes a copy, so later changes to selectDate do not alter the extra sent with
                // this intent.
                intent.putExtra("selectDate", ArrayList<Int>(selectDate!!))
                startActivity(intent)
            }
        })
        //宜忌词条查询
        requireView().findViewById<ShapeTextView>(R.id.stv_ji_ri_query).setOnClickListener { startActivity(Intent(context,QueryHuangJiRiActivity::class.java)) }

    }


    /**
     * When the user confirms, the picker's Calendar is formatted to padded text and parsed back,
     * e.g. 5 March 2024 becomes "2024年03月05日", and showDate moves mCalendar there
     * and redraws the page, with the title padded as the bounds checks expect.
     */
    private fun choosePicker(type: Int): BaseDialogFragment {
        return DatePickerDialog.newInstance(type, object : ActionListener {
            override fun onCancelClick(dialog: BaseDialogFragment) {}
            override fun onDoneClick(dialog: BaseDialogFragment) {
                val cal = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyy年MM月dd日")
                cal.time = sdf.parse(getDateString((dialog as DatePickerDialog).selectedDate))
                showDate(cal)
            }
        })
    }

    /**
     * Calendar.MONTH is zero-based, hence month + 1; month and day are zero-padded to two digits.
     */
    private fun getDateString(date: Calendar): String {
        val year = date[Calendar.YEAR]
        val month = date[Calendar.MONTH]
        val day = date[Calendar.DAY_OF_MONTH]
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day)
    }
    @SuppressLint("WrongConstant")
    private fun showDate(date: Calendar) {
        val year = date[Calendar.YEAR]
        val month = date[Calendar.MONTH]+1
        val day = date[Calendar.DAY_OF_MONTH]

        mCalendar.time = date.time
        lunarCalender?.setDate(year, month, day)
        requireView().findViewById<TextView>(R.id.fragment_almanac_title)?.text = getDateString(date)
        // The today button shows unless the picked day is today.
        requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.visibility = if (year.toString() + "年" + month + "月" + day + "日" == toData) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.fragment_almanac_nongli)?.text = lunarCalender?.getNongLiData()
        upDataYiJi(year,month,day)
        selectDate?.clear()
        selectDate = arrayListOf(year,month,day)

    }


    // 更新宜忌数据
    fun upDataYiJi(year: Int,month: Int,day:Int){
        // 宜忌数据
        requireView().findViewById<TextView>(R.id.fragment_almanac_yi_text)?.setText(lunarCalender?.getYi())
        requireView().findViewById<TextView>(R.id.fragment_almanac_ji_text)?.setText(lunarCalender?.getJi())
        // Unpadded key such as "2024-3-5", passed to every LunarCalender getter below that takes a
        // date string.
        val dataT = year.toString()+"-"+month+"-"+day
        requireView().findViewById<TextView>(R.id.fragment_almanac_week)?.setText(lunarCalender?.getWeekInFor(
            dataT
        ))
        val xingzuo = lunarCalender?.getXingZuo()
        val nonglinian = lunarCalender?.getNongLiYear()
        val shengxiao = " ("+lunarCalender?.getShengXiao()
        val nongliri = " "+lunarCalender?.getRitg()
        var week= lunarCalender?.getWeekInFor(dataT)
        requireView().findViewById<TextView>(R.id.fragment_almanac_week)?.text = week
        requireView().findViewById<TextView>(R.id.fragment_almanac_wuxing)?.text = lunarCalender?.getWuXing()
        requireView().findViewById<TextView>(R.id.fragment_almanac_xingzuo)?.text = xingzuo+" "

        requireView().findViewById<TextView>(R.id.fragment_almanac_zhishen)?.text = lunarCalender?.getZhiShen()
        //星宿
        requireView().findViewById<TextView>(R.id.fragment_almanac_xingxiu)?.text = lunarCalender?.getXingSiu(dataT)
        //彭祖百忌
        requireView().findViewById<TextView>(R.id.fragment_almanac_pengzu)?.text = lunarCalender?.getPengzu()
        requireView().findViewById<TextView>(R.id.fragment_almanac_sha)?.text = lunarCalender?.getRishengxiao()
        //胎神
        requireView().findViewById<TextView>(R.id.fragment_almanac_taishen)?.text = lunarCalender?.getTaishen()
        requireView().findViewById<TextView>(R.id.fragment_almanac_jishen)?.text = lunarCalender?.getJiShen(dataT)
        requireView().findViewById<TextView>(R.id.fragment_almanac_xiongshen)?.text = lunarCalender?.getXiongShen(dataT)
        // The non-null assertion throws if lunarCalender is still null, so setDate or the
        // constructor must have run first.
        shichengList = lunarCalender?.getShiChenList(dataT)!!
        if (mAdapter == null) {
            mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shicheng_list,shichengList){
                override fun convert(helper: BaseViewHolder?, item: String?) {
                    var shicheng = helper?.getView<TextView>(R.id.item_shicheng_list_text)
                    shicheng?.setText(item)
                    // substring(0, 2) needs entries of at least two characters, or it throws.
                    var  itemShichen=item?.substring(0,2)
                    // An entry is highlighted only when its prefix matches timeNongli and
                    // mCalendar is still on today's date (its unpadded text equals toData); every
                    // other entry is drawn grey.
                    if ((itemShichen==timeNongli)&&(toData==(mCalendar.get(Calendar.YEAR).toString() + "年" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "月" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日"))){
                        shicheng?.setTextColor(Color.parseColor("#A28F7E"))
                    }else{
                        shicheng?.setTextColor(Color.parseColor("#8D8D8D"))
                    }
                }

            }
            requireView().findViewById<RecyclerView>(R.id.fragment_almanac_rv)?.setAdapter(mAdapter)
        }else{
            mAdapter?.setNewData(shichengList)
        }


        val nongliyue = " "+lunarCalender?.getNongLiMonth(dataT)
        requireView().findViewById<TextView>(R.id.fragment_almanac_jianchu)?.setText(lunarCalender?.getShiErShen(dataT))
        // Builds text such as "<year> <month> <day> (<zodiac>)"; the opening bracket comes from
        // shengxiao and the closing one is added here.
        requireView().findViewById<TextView>(R.id.fragment_almanac_infor)?.text = nonglinian+nongliyue+nongliri+shengxiao+")"

    }




    @SuppressLint("ResourceAsColor")
    fun upDataNongLi(type:Int){

        // type：1 前一天，2 后一天，其他保持当前日期
        if(type==1)
        // Calendar.add rolls over month and year boundaries, e.g. 1 March minus one day gives the
        // last day of February.
        mCalendar.add(Calendar.DAY_OF_MONTH, -1);
        else if(type==2)
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // Built unpadded to match toData's format, so the comparison below detects today.
        var data = mCalendar.get(Calendar.YEAR).toString() + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日"
        lunarCalender?.setDate(mCalendar.get(Calendar.YEAR),(mCalendar.get(Calendar.MONTH)+1),mCalendar.get(Calendar.DAY_OF_MONTH))
        // Off today (e.g. toData "2024年3月5日", data "2024年3月6日"), the today button is shown; back
        // on today it is hidden.
        if (data!=toData){

            if (requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.getVisibility()== View.GONE){
                requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.setVisibility(View.VISIBLE)
            }
        }else{

            if (requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.getVisibility()== View.VISIBLE){
                requireView().findViewById<TextView>(R.id.fragment_almanac_jintian)?.setVisibility(View.GONE)
            }

        }

        requireView().findViewById<TextView>(R.id.fragment_almanac_nongli)?.text = lunarCalender?.getNongLiData()
        var mStr = (mCalendar.get(Calendar.MONTH) + 1).toString()
        var dStr = mCalendar.get(Calendar.DAY_OF_MONTH).toString()

        // The title here is zero-padded, e.g. month 3 and day 5 give "03" and "05".
        if ((mCalendar.get(Calendar.MONTH) + 1)<10)
            mStr="0"+((mCalendar.get(Calendar.MONTH) + 1).toString())

        if (mCalendar.get(Calendar.DAY_OF_MONTH)<10)
            dStr="0"+(mCalendar.get(Calendar.DAY_OF_MONTH).toString())

        requireView().findViewById<TextView>(R.id.fragment_almanac_title)?.text = (mCalendar.get(Calendar.YEAR).toString() +"年"+mStr+"月"+dStr+"日")

        // lunarCalender was moved to the new date above, so upDataYiJi reads that date's values.
        upDataYiJi(mCalendar.get(Calendar.YEAR),(mCalendar.get(Calendar.MONTH)+1),mCalendar.get(Calendar.DAY_OF_MONTH))
        selectDate?.clear()
        selectDate = arrayListOf(mCalendar.get(Calendar.YEAR),(mCalendar.get(Calendar.MONTH)+1),mCalendar.get(Calendar.DAY_OF_MONTH))

    }

    private fun  shareViewDialog(){
        // The dialog is created once and reused; each call shows it again and re-applies its
        // window setup.
        if (shareDialog == null) {

            shareDialog = AlertDialog.Builder(context).create()
        }

        shareDialog?.show()
        var window = shareDialog?.getWindow()
        // The content is set after show(), so this layout takes the place of the default alert
        // layout that show() builds.
        window?.setContentView(R.layout.dialog_share)
        shareDialog?.setCanceledOnTouchOutside(true)
        window?.getDecorView()?.setPadding(0, 0, 0, 0)
        val lp = window?.getAttributes()
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.horizontalMargin = 0F//设置水平间距
        window?.setAttributes(lp)
        window?.setBackgroundDrawableResource(R.color.transparency)

        /**
         * 布局延伸到状态栏并使用浅色状态栏样式
         */
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The window lays out behind the status bar and uses dark status-bar icons; the
        // focus-blocking flags were cleared above so the dialog window can take focus.
        window?.getDecorView()?.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The listener is set again on every show; cancel only dismisses, so the same dialog can
        // be shown later.
        window?.findViewById<TextView>(R.id.tv_cancel_share)?.setOnClickListener { shareDialog?.dismiss() }


    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        val headHeight = requireView().findViewById<LinearLayout>(R.id.head_layout)!!.height
        // E.g. a 400 px head switches at an offset of -200 or less, showing the second toolbar on
        // a white background.
        if (verticalOffset <= -headHeight/2) {//滚动距离已超过头部布局高度的一半
            requireView().findViewById<RelativeLayout>(R.id.rely_alm_tooBar1)?.setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rely_alm_tooBar2)?.setVisibility(View.VISIBLE)
            requireView().findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(resources.getColor(R.color.white))

        } else {//滚动距离未超过头部布局高度的一半
            requireView().findViewById<RelativeLayout>(R.id.rely_alm_tooBar1)?.setVisibility(View.VISIBLE)
            requireView().findViewById<RelativeLayout>(R.id.rely_alm_tooBar2)?.setVisibility(View.GONE)
            requireView().findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(resources.getColor(R.color.theme_colors))

        }
        //友盟统计
        val abs = Math.abs(verticalOffset)
        //totalScrollRange 是 AppBarLayout 的高度减去折叠后剩余 View 的高度。
        if (abs >= appBarLayout!!.totalScrollRange) {
            if (isClickBackToTop) {
                isClickBackToTop = false
            } else {
                /**友盟事件统计**/
                MobclickAgent.onEvent(getActivity(), "enter_yellow_calendar_newslist");

            }

        }



    }

}
