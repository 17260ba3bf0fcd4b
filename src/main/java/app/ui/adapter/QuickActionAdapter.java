/*
 * Shows a list of text labels and reports the tapped label through a Kotlin Function1 callback.
 * addItem appends to the list without notifying the RecyclerView, so the insert is not announced
 * to it. Only the text view in each row listens for clicks. Each click reads the holder's position
 * at that moment and passes the matching label to the callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.QuickActionItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.QuickActionViewHolder> {
    public final List<String> items = new ArrayList<>();
    /**
     * May be null, in which case taps are ignored. It is read at click time, so it can be set
     * after the holders are created.
     */
    public Function1<? super String, Unit> itemClickedCallback;

    public final void setItemClickedCallback(Function1<? super String, Unit> itemClicked) {
        itemClickedCallback = itemClicked;
    }

    /**
     * Does not notify the RecyclerView of the new item.
     */
    public final void addItem(String string) {
        items.add(string);
    }

    @Override
    public QuickActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuickActionItemBinding itemQuickActionBinding = QuickActionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new QuickActionViewHolder(itemQuickActionBinding);
    }

    @Override
    public void onBindViewHolder(QuickActionViewHolder holder, int position) {
        holder.bindText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class QuickActionViewHolder extends RecyclerView.ViewHolder {
        public final QuickActionItemBinding binding;

        public final void bindText(String text) {
            binding.actionText.setText(text);
        }

        public QuickActionViewHolder(QuickActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the label's text view is clickable, not the whole row root.
            this.binding.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    // Taps are skipped while the holder is not bound to a position, so items.get
                    // is never called with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    if (itemClickedCallback != null) {
                        Function1<? super String, Unit> function1 = itemClickedCallback;
                        // The callback receives the label string, not its position.
                        function1.invoke(items.get(adapterPosition));
                    }
                }
            });
        }
    }
}
