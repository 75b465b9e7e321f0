/*
 * The rows of the "history on this day" screen, one text row for each string of the list.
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

import java.util.List;

/**
 * Keeps a reference to the caller's list. getItemCount and onBindViewHolder read it live, so
 * changes show only after the caller notifies the adapter.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;

    public HistoryAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false the row takes its layout params from parent without being added
        // to it; RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions run from 0 to list.size() - 1, matching getItemCount, as long as the list is
        // not changed without a notify call.
        holder.tv_history.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the text view once per created row, so rebinding a recycled row needs no lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_history;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_history = itemView.findViewById(R.id.tv_history);
        }
    }
}
