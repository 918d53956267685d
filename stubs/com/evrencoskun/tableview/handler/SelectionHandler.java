// A stand-in for the TableView library's SelectionHandler (com.evrencoskun.tableview, not served by any
// registry): keeps the selected cell, row or column and marks the tapped view selected (the previous one
// is unmarked); no selection colours are drawn.
package com.evrencoskun.tableview.handler;

import android.view.View;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class SelectionHandler {

    public static final int UNSELECTED_POSITION = -1;

    private int selectedRowPosition = UNSELECTED_POSITION;
    private int selectedColumnPosition = UNSELECTED_POSITION;
    private View selectedView;

    private void select(AbstractViewHolder holder) {
        if (selectedView != null) selectedView.setSelected(false);
        selectedView = holder.itemView;
        selectedView.setSelected(true);
    }

    public void setSelectedCellPositions(AbstractViewHolder holder, int column, int row) {
        select(holder);
        selectedColumnPosition = column;
        selectedRowPosition = row;
    }

    public void setSelectedRowPosition(AbstractViewHolder holder, int row) {
        select(holder);
        selectedRowPosition = row;
        selectedColumnPosition = UNSELECTED_POSITION;
    }

    public void setSelectedColumnPosition(AbstractViewHolder holder, int column) {
        select(holder);
        selectedColumnPosition = column;
        selectedRowPosition = UNSELECTED_POSITION;
    }
}
