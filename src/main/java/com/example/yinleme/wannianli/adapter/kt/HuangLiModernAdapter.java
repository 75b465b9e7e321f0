/*
 * Builds an outer list with one row per entry in tabTxt, each row hosting its own inner
 * RecyclerView. Row 0 hides its title and divider and shows HuangLiModernSencondAdapter. Every
 * other row shows its title and divider on white backgrounds over HuangLiModernSencondAdapter2.
 * The last row is also stretched to lastH pixels when it is shorter.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;

public class HuangLiModernAdapter extends RecyclerView.Adapter<HuangLiModernAdapter.ViewHolderOne> {
    private String[] tabTxt;
    private Context context;
    /**
     * Minimum height in pixels for the last row, also passed on to each
     * HuangLiModernSencondAdapter2.
     */
    private int lastH;


    public HuangLiModernAdapter(Context context, String[] tabTxt, int lastH) {
        this.context = context;
        this.tabTxt = tabTxt;
        this.lastH = lastH;
    }

    @NonNull
    @Override
    public ViewHolderOne onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_huang_li_modern_one, parent, false);
        ViewHolderOne viewHolderOne = new ViewHolderOne(convertView);
        return viewHolderOne;
    }


    @Override
    public void onBindViewHolder(HuangLiModernAdapter.ViewHolderOne holder, int position) {
        //第一个列表单独显示
        if (position == 0) {
            //隐藏标题和分割线
            holder.view_line.setVisibility(View.GONE);
            holder.tv_other_list_title_content.setVisibility(View.GONE);
            HuangLiModernSencondAdapter huangLiModernSencondAdapter = new HuangLiModernSencondAdapter(context);
            holder.recyclerView_list.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView_list.setAdapter(huangLiModernSencondAdapter);
        } else {

            // Only the last row, for example position 4 when tabTxt has five labels.
            if (position == tabTxt.length - 1) {
                //最后一项的高度至少为 lastH
                if (holder.rely_list.getHeight() < lastH) {

                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.height = lastH;
                    holder.rely_list.setLayoutParams(params);
                }
            }

            // Rows other than the first always show the title, their tabTxt label, and the divider
            // that row 0 hides.
            holder.view_line.setVisibility(View.VISIBLE);
            holder.tv_other_list_title_content.setVisibility(View.VISIBLE);
            holder.tv_other_list_title_content.setText(tabTxt[position]);
            holder.tv_other_list_title_content.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.recyclerView_list.setBackgroundColor(Color.parseColor("#ffffff"));
            // Every bind builds a new inner adapter and layout manager, so rebinding a row
            // rebuilds its inner list from scratch.
            HuangLiModernSencondAdapter2 huangLiModernSencondAdapter2 = new HuangLiModernSencondAdapter2(context,lastH);
            holder.recyclerView_list.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView_list.setAdapter(huangLiModernSencondAdapter2);
        }
    }

    @Override
    public int getItemCount() {
        return tabTxt.length;
    }

    /**
     * Each position gets its own view type, so a holder is only recycled for the same position,
     * and row 0's hidden views or the last row's fixed height never carry over into another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder {
        RecyclerView recyclerView_list;
        TextView tv_other_list_title_content;
        View view_line;
        RelativeLayout rely_list;
        LinearLayout lly_list;

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            tv_other_list_title_content = itemView.findViewById(R.id.tv_other_list_title_content);
            view_line = itemView.findViewById(R.id.view_line);
            recyclerView_list = itemView.findViewById(R.id.recyclerView_list);
            rely_list = itemView.findViewById(R.id.rely_list);
            lly_list = itemView.findViewById(R.id.lly_list);

        }
    }
}
