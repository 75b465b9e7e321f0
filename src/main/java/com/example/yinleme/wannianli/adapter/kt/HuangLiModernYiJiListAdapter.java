/*
 * Draws a list of titled entries in which each row shows a title from the caller's list and a
 * description from a fixed list of five, matched by position. The row count comes from the
 * caller's list, so title i always appears with description i. With the five titles
 * HuangLiModernSencondAdapter passes, row 2 shows 打鱼： beside the third description.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;

import java.util.ArrayList;
import java.util.List;

class HuangLiModernYiJiListAdapter extends RecyclerView.Adapter<HuangLiModernYiJiListAdapter.ViewHolder> {

    private Context mContext;
    private List<String> titleList;
    private List<String> contentList;

    /**
     * Keeps the caller's list without copying it. Precondition: typeList holds at most five
     * titles, one for each description.
     */
    public HuangLiModernYiJiListAdapter(Context mContext, List<String> typeList) {
        this.mContext = mContext;
        this.titleList = typeList;
        contentList = new ArrayList<>();
        contentList.add("老黄历中”嫁娶“。男娶女嫁，举行结婚 大典的吉日。");
        contentList.add("指祠堂之祭祀、即拜祭祖先或庙宇的祭拜 神明等事。");
        contentList.add("老黄历中“取渔”，亦作“取鱼”。指把 养好的鱼取出来卖。");
        contentList.add("指举行男女成人的仪式。");
        contentList.add("老黄历中“捕捉”。即扑灭农作物害虫或 生物。");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_huang_li_yi_ji_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_yi_ji_list_title.setText(titleList.get(position));
        holder.tv_yi_ji_list_content.setText(contentList.get(position));

    }

    /**
     * Counted from titles rather than descriptions, so a shorter title list leaves the later
     * descriptions unshown.
     */
    @Override
    public int getItemCount() {
        return titleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yi_ji_list_title;
        TextView tv_yi_ji_list_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_yi_ji_list_title = itemView.findViewById(R.id.tv_yi_ji_list_title);
            tv_yi_ji_list_content = itemView.findViewById(R.id.tv_yi_ji_list_content);
        }
    }
}
