// A stand-in for the TableView library's TableView widget (com.evrencoskun.tableview; no registry serves the
// library). A plain table: a column header list above a list of rows (both RecyclerViews), scrolling sideways
// together; the adapter is the first-commit copy of the library's adapter (tableview/adapter/
// AbstractTableViewAdapter), which makes the header, row header and cell adapters. Row headers show only
// when given a width above 0; selection colours are not drawn.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.handler.SelectionHandler;
import com.evrencoskun.tableview.listener.ITableViewListener;

import res.ids.TableViewConfig;
import tableview.adapter.AbstractTableViewAdapter;

public class TableView extends FrameLayout implements TableViewConfig {

    private final RecyclerView columnHeaderRecyclerView;
    private final RecyclerView rowHeaderRecyclerView;
    private final CellRecyclerView cellRecyclerView;
    private final SelectionHandler selectionHandler = new SelectionHandler();
    private AbstractTableViewAdapter adapter;
    private ITableViewListener tableViewListener;
    private boolean ignoreSelectionColors;
    private int rowHeaderWidth;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        rowHeaderRecyclerView = list(context, RecyclerView.VERTICAL);
        rowHeaderRecyclerView.setVisibility(GONE);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        columnHeaderRecyclerView = list(context, RecyclerView.HORIZONTAL);
        cellRecyclerView = new CellRecyclerView(context);
        cellRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        table.addView(columnHeaderRecyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        table.addView(cellRecyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(table, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(rowHeaderRecyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        addView(body, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static RecyclerView list(Context context, int orientation) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        return list;
    }

    public void setAdapter(AbstractTableViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderAdapter());
        rowHeaderRecyclerView.setAdapter(adapter.getRowHeaderAdapter());
        cellRecyclerView.setAdapter(adapter.getCellAdapter());
    }

    @Override
    public AbstractTableViewAdapter getAdapter() {
        return adapter;
    }

    public void setRowHeaderWidth(int rowHeaderWidth) {
        this.rowHeaderWidth = rowHeaderWidth;
        rowHeaderRecyclerView.getLayoutParams().width = rowHeaderWidth;
        rowHeaderRecyclerView.setVisibility(rowHeaderWidth > 0 ? VISIBLE : GONE);
        rowHeaderRecyclerView.requestLayout();
    }

    public void setIgnoreSelectionColors(boolean ignoreSelectionColors) {
        this.ignoreSelectionColors = ignoreSelectionColors;
    }

    @Override
    public boolean isIgnoreSelectionColors() {
        return ignoreSelectionColors;
    }

    @Override
    public SelectionHandler getSelectionHandler() {
        return selectionHandler;
    }

    @Override
    public CellRecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    @Override
    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }
}
