package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.reseller.callback.ProductCallback;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.base.BaseViewPager;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;
import id.co.obrolia.page.profile.reseller.general.model.ResellerDashboardModel;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerDashboardViewHolder;

/**
 * The reseller dashboard's sections (ResellerData: 100 the total incentive and points, 300 the sales
 * programs, 400 the favourite customers), each a row of adapter_reseller_dashboard showing its own
 * views under their headings; the programs and customers page through a pager, one name a page.
 */
public class ResellerDashboardAdapter extends BaseAdapter<ResellerDashboardModel, ResellerDashboardViewHolder> {

    private final Context context;
    private ProductCallback callback;
    private List<ResellerProgramModel> salesPrograms = new ArrayList<>();
    private List<ResellerCustomerModel> customers = new ArrayList<>();
    private double totalIncentive;

    public ResellerDashboardAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(ProductCallback callback) {
        this.callback = callback;
    }

    public void setSalesPrograms(List<ResellerProgramModel> salesPrograms) {
        this.salesPrograms = salesPrograms;
        notifyDataSetChanged();
    }

    public void setTotalIncentive(double totalIncentive) {
        this.totalIncentive = totalIncentive;
        notifyDataSetChanged();
    }

    public void setCustomers(List<ResellerCustomerModel> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResellerDashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reseller_dashboard, parent, false);
        return new ResellerDashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerDashboardViewHolder holder, int position) {
        int section = getContent(position).getDashboardSection();
        show(holder.itemView.findViewById(R.id.text_incentive_title), section == 100);
        show(holder.incentiveText, section == 100);
        show(holder.itemView.findViewById(R.id.text_telkomsel_point_title), section == 100);
        show(holder.telkomselPointText, section == 100);
        show(holder.itemView.findViewById(R.id.text_program_title), section == 300);
        show(holder.programPager, section == 300);
        show(holder.itemView.findViewById(R.id.text_favourite_title), section == 400);
        show(holder.favouritePager, section == 400);
        show(holder.voucherPager, false);
        if (section == 100) {
            holder.incentiveText.setText(CurrencyFormatter.formatPriceDouble(totalIncentive));
            holder.telkomselPointText.setText(String.valueOf(getContent(position).getTelkomselPoint()));
        } else if (section == 300) {
            List<String> names = new ArrayList<>();
            for (ResellerProgramModel program : salesPrograms) names.add(program.getProgramName());
            holder.programPager.setAdapter(new NamePagerAdapter(names));
            // A holder rebound off the window keeps its old measure: the pager adds its pages in its next onMeasure.
            holder.programPager.requestLayout();
        } else if (section == 400) {
            List<String> names = new ArrayList<>();
            for (ResellerCustomerModel customer : customers) names.add(customer.getCustomerName());
            holder.favouritePager.setAdapter(new NamePagerAdapter(names));
            holder.favouritePager.requestLayout();
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** One page a name. */
    private static class NamePagerAdapter extends PagerAdapter {
        private final List<String> names;

        NamePagerAdapter(List<String> names) {
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView text = new TextView(container.getContext());
            text.setText(names.get(position));
            container.addView(text);
            return text;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
