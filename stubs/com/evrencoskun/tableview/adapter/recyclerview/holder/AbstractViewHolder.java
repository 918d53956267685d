// A stand-in for the TableView library's AbstractViewHolder (com.evrencoskun.tableview), which no
// registry serves: the base row/cell holder of a table, a plain RecyclerView holder.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
