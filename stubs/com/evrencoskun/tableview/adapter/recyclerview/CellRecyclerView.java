// A stand-in for the TableView library's CellRecyclerView (com.evrencoskun.tableview, not served by any
// registry): the table's list of cell rows, a plain RecyclerView.
package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CellRecyclerView extends RecyclerView {

    public CellRecyclerView(Context context) {
        super(context);
    }
}
