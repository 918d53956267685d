// A stand-in for the TableView library's ColumnHeaderLayoutManager (com.evrencoskun.tableview, not served by
// any registry): the column header list's layout manager, a plain horizontal LinearLayoutManager.
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ColumnHeaderLayoutManager extends LinearLayoutManager {

    public ColumnHeaderLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
