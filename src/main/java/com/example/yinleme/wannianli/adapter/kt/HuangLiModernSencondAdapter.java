/*
 * Fills the first section's inner list with two fixed blocks labelled 宜 and 忌. Each block pairs a
 * coloured pill label with its own nested list of five titled entries drawn by
 * HuangLiModernYiJiListAdapter. Both blocks get the same five entry titles, so they show identical
 * entries.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class HuangLiModernSencondAdapter extends RecyclerView.Adapter<HuangLiModernSencondAdapter.ViewHolder> {

    private Context mContext;
    private List<String> titleList;
    /**
     * Entry titles for the nested list. HuangLiModernYiJiListAdapter pairs them by index with its
     * five descriptions, so this list must not grow past five.
     */
    private List<String> titleSecondList;

    public HuangLiModernSencondAdapter(Context mContext) {
        this.mContext = mContext;
        titleList = new ArrayList<>();
        titleList.add("宜");
        titleList.add("忌");

        titleSecondList = new ArrayList<>();
        titleSecondList.add("结婚：");
        titleSecondList.add("祭祀：");
        titleSecondList.add("打鱼：");
        titleSecondList.add("成人礼：");
        titleSecondList.add("除虫：");

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_huang_li_modern_second, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position 0 uses the bg_51905a pill. Position 1 shows its divider and uses the bg_d34145
        // pill. Position 0 never sets the divider, so its visibility there comes from the layout.
        if (position == 0){
            holder.shapeTv_yi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_51905a_fillet_45));
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
            holder.shapeTv_yi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_d34145_fillet_45));
        }

        holder.shapeTv_yi.setText(titleList.get(position));
        // A new nested adapter and layout manager are created on every bind.
        HuangLiModernYiJiListAdapter huangLiModernYiJiListAdapter = new HuangLiModernYiJiListAdapter(mContext,titleSecondList);

        holder.recyclerView_yi_ji_list.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView_yi_ji_list.setAdapter(huangLiModernYiJiListAdapter);

    }

    @Override
    public int getItemCount() {
        // Fixed at two blocks, from the two labels in titleList.
        return titleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeTextView shapeTv_yi;
        RecyclerView recyclerView_yi_ji_list;
        View view_line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            shapeTv_yi = itemView.findViewById(R.id.shapeTv_yi);
            recyclerView_yi_ji_list = itemView.findViewById(R.id.recyclerView_yi_ji_list1);
            view_line = itemView.findViewById(R.id.view_line);

        }
    }
}
