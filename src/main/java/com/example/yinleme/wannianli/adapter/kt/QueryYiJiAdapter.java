/*
 * Draws the outer list of the query screen. Each row shows one category name as its title and
 * embeds a three-column grid built by GridViewQueryYiJiAdapter. Every row's grid receives the same
 * full list that supplies the titles, so n names produce n rows of n cells each.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;

import java.util.List;

public class QueryYiJiAdapter extends RecyclerView.Adapter<QueryYiJiAdapter.ViewHolder> {

    private Context mContext;
    private List<String> typeList;

    public QueryYiJiAdapter(Context mContext, List<String> typeList) {
        this.mContext = mContext;
        this.typeList = typeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.itme_yi_ji_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QueryYiJiAdapter.ViewHolder holder, int position) {
        holder.tv_title.setText(typeList.get(position));
        // A new grid adapter and GridLayoutManager are built on each bind. With the six names from
        // QueryHuangJiRiActivity, three columns lay out each grid as two rows of three.
        GridViewQueryYiJiAdapter gridViewQueryYiJiAdapter = new GridViewQueryYiJiAdapter(mContext, typeList);
        holder.recyclerView_item_ji_yi_son.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.recyclerView_item_ji_yi_son.setAdapter(gridViewQueryYiJiAdapter);
    }

    /**
     * Row count equals the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return typeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        RecyclerView recyclerView_item_ji_yi_son;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView_item_ji_yi_son = itemView.findViewById(R.id.recyclerView_item_ji_yi_son);

        }
    }
}
