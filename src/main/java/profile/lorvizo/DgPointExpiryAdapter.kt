package profile.lorvizo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.dg_point.DetailPointData

/**
 * A Simple [BaseAdapter] subclass listing DG point amounts with their expiry period.
 */
class DgPointExpiryAdapter : BaseAdapter<DetailPointData, DgPointExpiryAdapter.DgPointExpiryViewHolder>() {

  /**
   * A position whose content is null keeps whatever the recycled view last showed.
   */
  override fun onBindViewHolder(holder: DgPointExpiryViewHolder, position: Int) {
    val data = getContent(position)
    data?.let {
      val itemView = holder.itemView
      // point must be set, or binding throws before the period is written. The translated label is
      // a format pattern that takes the formatted integer.
      itemView.findViewById<TextView>(ViewIds.txtDGPValue).text =
          String.format(
              ContentHelper.getTranslation("profile_label_value_dgp"),
              CurrencyFormatter.formatInteger(data.point!!)
          )

      // expiredDate is an ISO string, shown as a plain date.
      itemView.findViewById<TextView>(ViewIds.txtDGPPeriod).text =
          DateFormatter.reformatIsoToDate(data.expiredDate)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DgPointExpiryViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.adapter_item_dg_point_expiry_period, parent, false)
    return DgPointExpiryViewHolder(view)
  }

  inner class DgPointExpiryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
