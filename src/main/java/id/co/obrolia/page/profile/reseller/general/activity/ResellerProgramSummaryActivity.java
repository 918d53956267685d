/*
 * Lists sales programs passed in through the launching intent and can append a synthetic "other
 * program" row. onCreate calls initView, which sets the toolbar, builds the adapter, then reads
 * the intent extras into it. The adapter must exist before the extras are read, because initArgs
 * writes straight into it.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramSummaryModel;

import java.util.ArrayList;

import app.reseller.adapter2.ResellerProgramSummaryAdapter;

public class ResellerProgramSummaryActivity extends BaseActivity {
  private ResellerProgramSummaryAdapter adapter;
  @BindView(R.id.list_program) RecyclerView programList;
  private AppPreference appComponent = AppApplication.getAppComponent().getAppPreference();

  private void initAdapter() {
    adapter = new ResellerProgramSummaryAdapter();
    programList.setAdapter(adapter);
    programList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    programList.addItemDecoration(RecyclerViewHelper.createDivider(this, R.drawable.item_decoration_3f424a));
  }

  /**
   * A missing program extra leaves the list empty. The "other" entry depends only on its own
   * boolean extra, so it can still appear alone.
   */
  private void initArgs() {
    final ArrayList<ResellerProgramSummaryModel> as =
        getIntent().getParcelableArrayListExtra("id.co.obrolia.extra_program");
    if (as != null) adapter.addAll(as);

    final boolean hasOther = getIntent().getBooleanExtra("id.co.obrolia.extra_has_other_program", false);
    // The "other" row is added after the passed programs and is flagged with setOtherProgram(true)
    // so the adapter can treat it apart from real programs.
    if (hasOther) {
      final ResellerProgramSummaryModel otherProgram = new ResellerProgramSummaryModel();
      otherProgram.setProgramName(getString(R.string.reseller_label_program_other));
      otherProgram.setOtherProgram(true);
      adapter.add(otherProgram);
    }
  }

  private void initView() {
    showNavigationBackButton();
    changeTitleActionBar(ContentHelper.getTranslation("reseller_label_sales_program"));
    // Order matters: initArgs uses adapter, which is null until initAdapter runs.
    initAdapter();
    initArgs();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @Override public int getContentViewResource() {
    return R.layout.activity_reseller_program_summary;
  }
}
