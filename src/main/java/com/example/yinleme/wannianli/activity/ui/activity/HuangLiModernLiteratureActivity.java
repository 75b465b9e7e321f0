/*
 * The almanac in modern words for the date handed over as "selectDate" (year, month, day): the
 * date and its lunar date in the title, the sections below through HuangLiModernAdapter; the
 * back icon finishes the screen.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.HuangLiModernAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.manager.LunarCalender;

import java.util.ArrayList;

public class HuangLiModernLiteratureActivity extends BaseActivity<BasePresent> {
    /**
     * Passed unchanged to HuangLiModernAdapter, three entries in this order; adding, removing or
     * reordering one changes what the adapter receives.
     */
    private static final String[] TAB_TXT = {"宜忌", "神煞", "吉日"};

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huang_li_modern_literature);
        // The extra must be a serialized list of at least three Integers in year, month, day
        // order, with the month 1-12 as LunarCalender expects. The cast is unchecked, and a
        // missing extra leaves date null, so the first get below throws.
        ArrayList<Integer> date = (ArrayList<Integer>) getIntent().getSerializableExtra("selectDate");
        LunarCalender lunarCalender = new LunarCalender(date.get(0), date.get(1), date.get(2));
        TextView title = findViewById(R.id.tv_modern_date);
        // For 2024, 3, 5 the title reads "2024年3月5日 " followed by getNongLiData for that date.
        title.setText(date.get(0) + "年" + date.get(1) + "月" + date.get(2) + "日 " + lunarCalender.getNongLiData());
        RecyclerView recyclerView = findViewById(R.id.recyclerView_modern);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The last argument is half the screen height in pixels, rounded down by integer division:
        // a 2160-pixel-tall display passes 1080.
        recyclerView.setAdapter(new HuangLiModernAdapter(this, TAB_TXT, getResources().getDisplayMetrics().heightPixels / 2));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
