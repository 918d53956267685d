/*
 * Shows a list of country dial codes and reports which one was tapped. Each row is bound from the
 * model at its position, and that model is stored as the row's tag. A click reads the tag back and
 * passes it to the listener set through setListener.
 */
package app.dialcode.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.dial_code.holder.DialCodeViewHolder;
import id.co.obrolia.page.dial_code.model.DialCodeModel;

public class DialCodeAdapter extends BaseAdapter<DialCodeModel, DialCodeViewHolder> {
    private DialCodeListener listener;

    @Override
    public void onBindViewHolder(@NonNull DialCodeViewHolder holder, int position) {
        DialCodeModel item = getContent(position);
        // The label joins the name and code, so a name "France" with code "FR" becomes "France
        // (FR)".
        String country = item.getName() + " (" + item.getCode() + ")";
        holder.countryText.setText(country);
        holder.dialCodeText.setText(item.getDialCode());
        // The tag is set again on every bind, so a recycled row always reports the model it now
        // shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(view -> DialCodeAdapter.this.onItemClicked(view));
    }

    @NonNull
    @Override
    public DialCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialCodeViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_dial_code, parent, false));
    }

    private void onItemClicked(View view) {
        this.listener.onDialCodeSelected((DialCodeModel) view.getTag());
    }

    /**
     * Returns the adapter itself so that creating it and setting the listener can be chained.
     */
    public DialCodeAdapter setListener(DialCodeListener listener) {
        this.listener = listener;
        return this;
    }

    public interface DialCodeListener {
        void onDialCodeSelected(DialCodeModel dialCodeModel);
    }
}
