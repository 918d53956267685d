package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.DetailVoucher;

import java.util.ArrayList;
import java.util.List;

/**
 * The game-server spinner of the purchase forms and of the redeem voucher list: each row shows a
 * server option's text, and the selected item is the option itself (a ProductItemResponse or a
 * DetailVoucher ServerOption; its value is the server id that is sent).
 */
public class ServerOptionAdapter extends BaseAdapter {

    private List<?> serverOptions = new ArrayList<>();

    public void setServerOptions(List<?> serverOptions) {
        this.serverOptions = serverOptions != null ? serverOptions : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setItems(List<?> serverOptions) {
        setServerOptions(serverOptions);
    }

    @Override
    public int getCount() {
        return serverOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return serverOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private static String textOf(Object option) {
        if (option instanceof ProductItemResponse.ServerOption) {
            return ((ProductItemResponse.ServerOption) option).getOptionText();
        }
        if (option instanceof DetailVoucher.ServerOption) {
            return ((DetailVoucher.ServerOption) option).getOptionText();
        }
        return String.valueOf(option);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(textOf(getItem(position)));
        return view;
    }
}
