/*
 * Fills one grid of tappable text cells, one per string in the supplied list; QueryYiJiAdapter
 * creates one of these for each outer row. Tapping a cell shows a short toast with that cell's own
 * text.
 */
package com.example.yinleme.wannianli.adapter.kt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yinleme.wannianli.R;

import java.util.List;

class GridViewQueryYiJiAdapter extends RecyclerView.Adapter<GridViewQueryYiJiAdapter.ViewHolder> {

    private Context mContext;
    private List<String> typeList;

    /**
     * Keeps the caller's list itself, so the cell count follows that list's size whenever the
     * count is queried.
     */
    public GridViewQueryYiJiAdapter(Context mContext, List<String> typeList) {
        this.mContext = mContext;
        this.typeList = typeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ji_yi_son, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * Each bind installs a fresh click listener on the text view, replacing the one from an
     * earlier bind of a recycled holder. It captures this bind's position, so with the list ["热门",
     * "生活"], tapping the second cell toasts 生活.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.stv_ji_ri_text.setText(typeList.get(position));

        holder.stv_ji_ri_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, typeList.get(position), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView stv_ji_ri_text;

        public ViewHolder(View itemView) {
            super(itemView);
            stv_ji_ri_text = itemView.findViewById(R.id.stv_ji_ri_text);

        }
    }
}
