/*
 * Supplies the inner list for every section after the first in HuangLiModernAdapter: three fixed
 * rows whose title view shows one of the preset labels. Only the title text is set on bind; the
 * row layout supplies the rest.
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

public class HuangLiModernSencondAdapter2 extends RecyclerView.Adapter<HuangLiModernSencondAdapter2.ViewHolder> {

    private Context mContext;
    private List<String> titleList;
    int lastH;

    /**
     * lastH is stored as HuangLiModernAdapter passes it, and titleList fixes the row count at
     * three.
     */
    public HuangLiModernSencondAdapter2(Context context, int lastH) {
        this.mContext = context;
        this.lastH = lastH;
        titleList = new ArrayList<>();
        titleList.add("山头火：");
        titleList.add("月德合");
        titleList.add("相日：");

    }

    private List<String> typeList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_huang_li_modern_second3, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }


    /**
     * Position is always below titleList.size(), the count reported by getItemCount, so the lookup
     * stays in range.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_title3.setText(titleList.get(position));
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title3;
        TextView tv_content3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title3 = itemView.findViewById(R.id.tv_title3);
            tv_content3 = itemView.findViewById(R.id.tv_content3);
        }
    }
}
