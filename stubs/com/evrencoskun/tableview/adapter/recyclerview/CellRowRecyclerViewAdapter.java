// A stand-in for the TableView library's CellRowRecyclerViewAdapter (com.evrencoskun.tableview, not served
// by any registry): the adapter of one row of cells, which knows its row (y) position.
package com.evrencoskun.tableview.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CellRowRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final int yPosition;

    protected CellRowRecyclerViewAdapter(int yPosition) {
        this.yPosition = yPosition;
    }

    public int getYPosition() {
        return yPosition;
    }
}
