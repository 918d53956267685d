package app.fenbeto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData
import id.co.obrolia.helper.view.ContentHelper

import id.co.obrolia.R.id as ViewIds

class BoosterPlanAdapter : BaseAdapter<BoosterPlanData, BoosterPlanAdapter.PlanViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val views = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return PlanViewHolder(views)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = getContent(position)
        // Assumes every bound position holds a BoosterPlanData. The cast throws for any other
        // item.
        bindPlan(holder, item as BoosterPlanData)
    }

    fun getItemLayout(viewType: Int): Int {
        // 404 is the view type of the load-more row
        return if (viewType == 404) R.layout.adapter_item_load_more else R.layout.adapter_item_booster_plan
    }

    fun bindPlan(holder: PlanViewHolder, item: BoosterPlanData) {
        val rootView = holder.itemView
        val tvPlanName = rootView.findViewById<TextView>(ViewIds.txtPlanName)
        tvPlanName.text = item.getName()

        val tvExpiration = rootView.findViewById<TextView>(ViewIds.txtPlanExpiration)
        val expirationTemplate = ContentHelper.getTranslation("booster_label_plan_remain_days_template")
        // The translated template must take one argument that fits remainingDays, or String.format
        // throws.
        tvExpiration.text = String.format(expirationTemplate, item.getRemainingDays())

        val tvTraffic = rootView.findViewById<TextView>(ViewIds.txtPlanTrafficValue)
        // Uses two decimals in the default locale, so 1.5 becomes "1.50", or "1,50" where a comma
        // is the decimal mark.
        val remainingTraffic = String.format("%.2f", item.getRemainingQuotaGb())
        val totalTraffic = String.format("%.2f", item.getTotalQuotaGb())
        // Remaining and total fill the resource's two format arguments, in that order.
        tvTraffic.text = rootView.context.getString(R.string.booster_plan_traffic, remainingTraffic, totalTraffic)
    }

    inner class PlanViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
