/*
 * Keeps a RecyclerView's items in one list and pairs each change to that list with a notify call,
 * so the view redraws what changed. Subclasses read items through getContent and supply the view
 * holders.
 */
package id.co.obrolia.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    private final List<T> contents = new ArrayList<>();

    public void add(int position, T content) {

        this.contents.add(position, content);
        notifyItemInserted(position);

    }

    public void addAll(List<T> contents) {

        this.contents.addAll(contents);
        notifyDataSetChanged();

    }

    public void addLoading(T content) {
        contents.add(content);
        notifyItemInserted(getLastIndex());
    }

    public void addMoreData(T content) {
        // getLastIndex()+1 equals the current size, so this appends. The notify reads the new last
        // index: with 4 items, the new one goes to index 4 and index 4 is reported.
        contents.add(getLastIndex() + 1, content);
        notifyItemInserted(getLastIndex());
    }

    public void clear() {

        this.contents.clear();
        notifyDataSetChanged();

    }

    public void remove(int position) {

        this.contents.remove(position);
        notifyItemRemoved(position);

        notifyItemRangeChanged(position, getItemCount());

    }

    public void removeLastIndex() {
        if (getLastIndex() > -1) {
            contents.remove(getLastIndex());
            // After the removal getLastIndex() has dropped by one, so adding 1 gives the index of
            // the row just removed. On an empty list the guard skips everything.
            notifyItemRemoved(getLastIndex() + 1);
        }
    }

    public void removeLoadMore() {
        if (getLastIndex() > -1) {
            contents.remove(getLastIndex());
            notifyItemRemoved(getLastIndex() + 1);
            notifyItemRangeChanged(getLastIndex(), getItemCount());
        }
    }

    public void set(int position, T content) {

        this.contents.set(position, content);
        notifyItemChanged(position);

    }

    public void add(T content) {

        contents.add(content);
        notifyDataSetChanged();

    }

    public void addMoreData(List<T> contents) {
        this.contents.addAll(getLastIndex() + 1, contents);
        // The batch was appended, so its first position is the new count minus the batch size: 5
        // items plus 3 new ones gives a start of 5 and a count of 3.
        notifyItemRangeInserted(getItemCount() - contents.size(), contents.size());
    }

    protected T getContent(int position) {
        return contents.get(position);
    }

    public List<T> getContents() {
        return contents;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get a view type distinct from all non-null entries, so a subclass can
        // render them with a different holder.
        return contents.get(position) == null ? 999 : 555;
    }

    protected int getLastIndex() {
        return getItemCount() - 1;
    }

    public boolean isEmpty() {
        return getContents().isEmpty();
    }

    public boolean isNotEmpty() {
        return !getContents().isEmpty();
    }
}
