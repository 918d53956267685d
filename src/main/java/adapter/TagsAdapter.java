package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.general.TagsModel;

/**
 * The tags of a discover article or video, one chip a tag showing its slug.
 */
public class TagsAdapter extends BaseAdapter<TagsModel, TagsAdapter.TagHolder> {

    private final Context context;

    public TagsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_discover_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        holder.tagText.setText(getContent(position).getSlug());
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView tagText;

        TagHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.text_tag);
        }
    }
}
