/*
 * Lists the title and value rows of one transaction's details. addDetail wraps each title and
 * value in a NameValuePair and hands it to the base adapter's add, and each bind copies the pair's
 * title and value into the row's two text views.
 */
package transaction.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.transaction.history.holder.TransactionHistoryDetailViewHolder;

import app.common.model.NameValuePair;

public class TransactionHistoryDetailAdapter extends BaseAdapter<NameValuePair, TransactionHistoryDetailViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryDetailViewHolder holder, int position) {
        NameValuePair nameValuePair = getContent(position);
        holder.titleText.setText(nameValuePair.getTitle());
        holder.valueText.setText(nameValuePair.getValue());
    }

    @NonNull
    @Override
    public TransactionHistoryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new TransactionHistoryDetailViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction_history_detail, parent, false)
        );
    }

    /**
     * Lets callers pass two strings instead of building a NameValuePair themselves.
     */
    public void addDetail(String title, String value){
        add(new NameValuePair(title, value));
    }
}
