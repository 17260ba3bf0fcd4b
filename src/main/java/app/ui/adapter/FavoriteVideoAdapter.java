/*
 * Lists favorite videos, each with a thumbnail, title, optional description and a relative publish
 * time. Items are only ever appended in bulk or cleared all at once. Tapping a row opens
 * RecordActivity with the video attached. The share button hands the video to the listener's
 * onVideoClicked, and the delete button hands it to onVideoActionClicked. Each click handler looks
 * up the item by the holder's adapter position at the moment of the click and ignores clicks while
 * the holder has no position.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layouts.FavoriteItemBaseBinding;
import app.media.util.DateHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import vn.com.ralvefen.singandrecord.model.FavoriteVideo;
import vn.com.ralvefen.singandrecord.ui.RecordActivity;

public final class FavoriteVideoAdapter extends RecyclerView.Adapter<FavoriteVideoAdapter.FavoriteViewHolder> {
  static {
    new FavoriteAdapterCompanion(null);
  }

  public FavoriteVideoAdapter() {
  }

  public interface OnFavoriteActionListener {
    /**
     * Action clicked
     *
     * @param favoriteVideo action item clicked.
     */
    void onVideoClicked(FavoriteVideo favoriteVideo);

    void onVideoActionClicked(FavoriteVideo favoriteVideo);
  }

  /**
   * Owned by the adapter. It is filled by addFavoriteVideos and emptied by clear, and no single
   * item is ever removed.
   */
  public final ArrayList<FavoriteVideo> favoriteVideos = new ArrayList<>();
  public OnFavoriteActionListener listener;

  /**
   * Appends instead of replacing, so each call makes the list longer and duplicates are kept.
   */
  public final void addFavoriteVideos(List<FavoriteVideo> itemList) {
    favoriteVideos.addAll(itemList);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(FavoriteVideoAdapter.FavoriteViewHolder holder, int position) {
    FavoriteVideo favoriteVideo = favoriteVideos.get(position);
    holder.bind(favoriteVideo);
  }

  @Override
  public FavoriteVideoAdapter.FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FavoriteItemBaseBinding binding = FavoriteItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new FavoriteViewHolder(binding);
  }

  public final void setListener(OnFavoriteActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return favoriteVideos.size();
  }

  public final void clear() {
    favoriteVideos.clear();
    notifyDataSetChanged();
  }

  public static final class FavoriteAdapterCompanion {
    public FavoriteAdapterCompanion() {
    }

    public FavoriteAdapterCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteItemBaseBinding binding;

    public final void bind(FavoriteVideo favoriteVideo) {
      // Glide loads the thumbnail URL into the image view with a center crop, tied to the view's
      // context.
      RequestBuilder<Drawable> requestBuilder = Glide.with(binding.thumbnail.getContext()).load(favoriteVideo.getThumbnailURL());
      requestBuilder.apply(new RequestOptions().centerCrop());
      requestBuilder.into(binding.thumbnail);
      binding.title.setText(favoriteVideo.getTitle());
      String descriptionText = favoriteVideo.getDescription();
      // TextUtils.isEmpty treats null and "" alike. VISIBLE is set again explicitly because a
      // recycled holder may have been left GONE.
      if (!TextUtils.isEmpty(descriptionText)) {
        binding.description.setText(descriptionText);
        binding.description.setVisibility(View.VISIBLE);
      } else {
        binding.description.setVisibility(View.GONE);
      }
      // The publishedAt string is parsed to milliseconds and then shown relative to now, for
      // example "3 days ago".
      long time = DateHelper.INSTANCE.parseDate(favoriteVideo.getPublishedAt());
      binding
          .publishedAt
          .setText(DateUtils.getRelativeTimeSpanString(time));
    }

    public FavoriteViewHolder(final FavoriteItemBaseBinding itemViewBinding) {
      super(itemViewBinding.getRoot());
      binding = itemViewBinding;
      binding.getRoot().setOnClickListener((new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // -1 is NO_POSITION, which means the holder is not bound to any item at the moment.
          if (FavoriteViewHolder.this.getAdapterPosition() == -1) {
            return;
          }
          FavoriteVideo favoriteVideo = favoriteVideos.get(FavoriteViewHolder.this.getAdapterPosition());
          FavoriteVideo item = favoriteVideo;
          Context context = it.getContext();
          Intent intent = new Intent(context, RecordActivity.class);
          // The whole FavoriteVideo object goes into the extra under "VIDEO_TITLE", not just its
          // title. This uses putExtra's Parcelable or Serializable overload.
          intent.putExtra("VIDEO_TITLE", item);
          it.getContext().startActivity(intent);
        }
      }));
      binding.shareButton.setOnClickListener((new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          if (FavoriteViewHolder.this.getAdapterPosition() == -1) {
            return;
          }
          FavoriteVideo favoriteVideo = favoriteVideos.get(FavoriteViewHolder.this.getAdapterPosition());
          FavoriteVideo item = favoriteVideo;
          // The listener is read at click time, so a listener set after binding still receives
          // events.
          OnFavoriteActionListener listener = FavoriteVideoAdapter.this.listener;
          if (listener != null) {
            listener.onVideoClicked(item);
          }
        }
      }));
      binding.deleteButton.setOnClickListener((new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          if (FavoriteViewHolder.this.getAdapterPosition() == -1) {
            return;
          }
          FavoriteVideo favoriteVideo = favoriteVideos.get(FavoriteViewHolder.this.getAdapterPosition());
          FavoriteVideo item = favoriteVideo;
          OnFavoriteActionListener listener = FavoriteVideoAdapter.this.listener;
          if (listener != null) {
            // The delete button calls onVideoActionClicked, while the share button calls
            // onVideoClicked.
            listener.onVideoActionClicked(item);
          }
        }
      }));
    }
  }
}
