/*
 * Shows audio recordings in a RecyclerView and tracks two separate kinds of state. The first is
 * one "selected" row, whose play button shows a pause icon and drives the playback callbacks. The
 * second is a set of checked rows, held in a SparseBooleanArray keyed by adapter position. Each
 * view holder listens to its row, play button and more button and passes the events to the item
 * listener or the action listener. Deleting a row removes its file first, and only on success
 * shifts the list, the selected position and the checked keys so they still line up. Only
 * getItemCount and getAudioItemsOrEmpty check audioItems for null, so the other methods that read
 * rows need setAudioItems to have been called.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.AudioItemBaseBinding;
import app.media.util.DateHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.dto.AudioItem;

public final class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {
  static {
    new Companion(null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Position of the row that is currently playing, or NO_POSITION (-1) when none is. bind compares
   * each row against it to choose the pause or play icon.
   */
  public int selectedPosition = RecyclerView.NO_POSITION;
  /**
   * Holds the caller's list by reference, so deleteAudioFile and replaceItem change that same
   * list.
   */
  public List<AudioItem> audioItems;
  // Whether the play button of an item reacts to clicks.
  public boolean selectionEnabled = true;
  /**
   * Maps adapter position to checked. Unchecking deletes the key instead of storing false, so
   * size() equals the number of checked rows.
   */
  public final SparseBooleanArray checkedItems = new SparseBooleanArray();
  public OnAudioItemClickListener itemListener;
  public OnAudioActionListener actionListener;

  /**
   * Only the list is swapped. checkedItems and selectedPosition keep their old positions, which
   * now point into the new list.
   */
  public final void setAudioItems(List<AudioItem> audioItemList) {
    audioItems = audioItemList;
    notifyDataSetChanged();
  }

  @Override
  public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AudioItemBaseBinding itemAudioBinding = AudioItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new AudioViewHolder(itemAudioBinding);
  }

  @Override
  public void onBindViewHolder(AudioViewHolder holder, int position) {
    // Positions that were never checked fall back to false.
    holder.bind(checkedItems.get(position, false), audioItems.get(position), position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before any items are set.
    return audioItems == null ? 0 : audioItems.size();
  }

  public final void setItemListener(OnAudioItemClickListener listener) {
    itemListener = listener;
  }

  public final void setActionListener(OnAudioActionListener listener) {
    actionListener = listener;
  }

  public final void setSelectionEnabled(boolean enabled) {
    selectionEnabled = enabled;
  }

  /**
   * Refreshes every row because both the old and the new selected row must redraw their icons.
   */
  public final void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }

  public final int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Only true entries are ever stored, and only this row's look changes, so a single-item notify
   * is enough.
   */
  public final void toggleChecked(int position) {
    if (checkedItems.get(position, false)) {
      checkedItems.delete(position);
    } else {
      checkedItems.put(position, true);
    }
    notifyItemChanged(position);
  }

  /**
   * keyAt walks the keys in ascending order, so paths come out sorted by position. For example,
   * checked {1, 4} gives [path of row 1, path of row 4]. A null path throws a
   * NullPointerException.
   */
  public final List<String> getCheckedPaths() {
    List<String> checkedPaths = new ArrayList<>(checkedItems.size());
    int size = checkedItems.size();
    for (int i = 0; i < size; i++) {
      String path = audioItems.get(checkedItems.keyAt(i)).getPath();
      if (path == null) {
        throw new NullPointerException();
      }
      checkedPaths.add(path);
    }
    return checkedPaths;
  }

  public final void deleteItem(int position) {
    String audioFilePath = audioItems.get(position).getPath();
    // The boolean result is dropped, so when the delete fails the row stays and the caller gets no
    // signal.
    deleteAudioFile(position, audioFilePath);
  }

  /**
   * Nothing in the adapter changes unless File.delete returns true. Example: selected 5, checked
   * {1, 3, 6}, delete row 3. selectedPosition becomes 4, key 3 is dropped to give {1, 6}, and 6
   * moves to 5, giving {1, 5}.
   */
  public final boolean deleteAudioFile(int position, String audioFilePath) {
    File file = new File(audioFilePath);
    boolean result = file.delete();
    if (result) {
      audioItems.remove(position);
      if (position < selectedPosition) selectedPosition--;
      // The checks below the removed row move up with their rows. Keys stay sorted, so each moved
      // key keeps its index.
      checkedItems.delete(position);
      for (int i = 0; i < checkedItems.size(); i++) {
        int key = checkedItems.keyAt(i);
        if (key > position) {
          checkedItems.delete(key);
          checkedItems.put(key - 1, true);
        }
      }
      // Uses a removal notice rather than a full refresh, so RecyclerView can animate only the
      // removed row.
      notifyItemRemoved(position);
    }
    return result;
  }

  public final void replaceItem(int position, AudioItem audioItem) {
    audioItems.set(position, audioItem);
    notifyItemChanged(position);
  }

  /**
   * Returns the live list when one is set, and a new empty list otherwise, so callers never get
   * null.
   */
  public final List<AudioItem> getAudioItemsOrEmpty() {
    return audioItems == null ? new ArrayList<>() : audioItems;
  }

  /**
   * Clears only the checks. The playing row in selectedPosition stays as it is.
   */
  public final void clearSelection() {
    checkedItems.clear();
    notifyDataSetChanged();
  }

  /**
   * The positions come out in ascending order, because SparseBooleanArray keeps its keys sorted.
   */
  public final List<Integer> getCheckedPositions() {
    List<Integer> checkedPositions = new ArrayList<>(checkedItems.size());
    int size = checkedItems.size();
    for (int i = 0; i < size; i++) {
      checkedPositions.add(checkedItems.keyAt(i));
    }
    return checkedPositions;
  }

  public final int getCheckedCount() {
    return checkedItems.size();
  }

  /**
   * onPlayAudio fires when a play button selects a row. onPlaybackStopped fires when the selected
   * row's button is pressed again.
   */
  public interface OnAudioActionListener {
    void onPlayAudio(AudioItem audioItem);

    void onPlaybackStopped();
  }

  public interface OnAudioItemClickListener {
    void onMoreClicked(View view, int position, AudioItem item);

    /**
     * Callback when a item is clicked
     *
     * @param position adapter position of the item
     */
    void onItemClicked(int position);

    /**
     * Callback when a item is long clicked
     *
     * @param position adapter position of the item
     */
    void onItemLongClicked(int position, AudioItem item);
  }

  /**
   * One holder acts as the click listener for several views and tells them apart by view id in
   * onClick.
   */
  public final class AudioViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnLongClickListener {
    public final AudioItemBaseBinding binding;

    public final void bind(boolean isSelected,
                           AudioItem audioItem,
                           int position) {
      // The activated state shows whether this row is checked.
      binding.root.setActivated(isSelected);
      binding.title.setText(audioItem.getName());
      binding.lastModified.setText(DateHelper.INSTANCE.formatDate(audioItem.getLastModified(), "dd/MM/yyyy"));
      // Example: with selectedPosition 2, row 2 gets the pause icon and every other row gets play.
      if (selectedPosition == position) {
        binding.button
            .setImageResource(R.drawable.ic_pause_black_24dp);
      } else {
        binding.button
            .setImageResource(R.drawable.ic_play_arrow_black_24dp);
      }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.aciv_button_item_audio) {
        // While selection is disabled, a tap on the play button changes nothing and fires no
        // callback.
        if (!selectionEnabled) {
          return;
        }
        int position = getAdapterPosition();
        // Pressing the playing row stops it, and pressing any other row selects it. Example:
        // selected 2, tap row 2, giving NO_POSITION and onPlaybackStopped. Tap row 4 instead,
        // giving 4 and onPlayAudio with row 4's item.
        if (position == selectedPosition) {
          selectedPosition = RecyclerView.NO_POSITION;
        } else {
          selectedPosition = position;
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
          if (actionListener != null) {
            actionListener.onPlayAudio(audioItems.get(selectedPosition));
          }
        } else {
          if (actionListener != null) {
            actionListener.onPlaybackStopped();
          }
        }
        // A full refresh lets both the previously selected row and the newly selected row swap
        // their icons.
        notifyDataSetChanged();
      } else if (id == R.id.iv_more) {
        int position = getAdapterPosition();
        // The more menu is withheld for the row that is playing and for a holder that has no
        // position.
        if (position == selectedPosition
            || position == RecyclerView.NO_POSITION) {
          return;
        }
        if (itemListener != null) {
          itemListener.onMoreClicked(view, position, audioItems.get(position));
        }
      } else {
        // Any other view that reaches here is the row root. Its position is passed on without a
        // NO_POSITION check.
        if (itemListener != null) {
          int position = getAdapterPosition();
          itemListener.onItemClicked(position);
        }
      }
    }

    /**
     * Called when a view has been clicked and held.
     *
     * @param view The view that was clicked and held.
     * @return true if the callback consumed the long click, false otherwise.
     */
    @Override
    public boolean onLongClick(View view) {
      // Returns true only when a listener exists, so the long click is consumed only in that case.
      if (itemListener != null) {
        int position = getAdapterPosition();
        itemListener.onItemLongClicked(position, audioItems.get(position));
        return true;
      }
      return false;
    }

    public AudioViewHolder(AudioItemBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The root gets both click and long-click handling. The play and more buttons get click
      // handling only.
      this.binding.getRoot().setOnClickListener(this);
      this.binding.getRoot().setOnLongClickListener(this);
      this.binding.button.setOnClickListener(this);
      this.binding.moreButton.setOnClickListener(this);
    }
  }
}
