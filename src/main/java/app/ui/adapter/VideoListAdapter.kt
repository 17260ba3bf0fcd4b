/*
 * Shows video items in a RecyclerView, with an optional loading row at the end stored as a null
 * entry. Callers append pages with addItems and bracket loading with addLoadingItem and
 * removeLoadingItem. The items list drives the count, the view types and the binding. Video rows
 * load the thumbnail with Glide, hide an empty description and show the publish time relative to
 * now. Taps are reported through onItemClickListener.
 */
package app.ui.adapter

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.databinding.layouts.LoadingItemBaseBinding
import app.databinding.layouts.VideoItemBinding
import app.media.util.DateHelper

import vn.com.ralvefen.singandrecord.dto.BaseItem
import vn.com.ralvefen.singandrecord.dto.VideoItem

class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((VideoItem)-> Unit)? = null
    private val items = arrayListOf<BaseItem?>()

    fun addItems(videoItemList: List<VideoItem>){
        // This appends after whatever is last, so a shown loading row should be removed first; the
        // full refresh rebinds every row.
        items.addAll(videoItemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // A null entry stands for the loading row
    override fun getItemViewType(position: Int): Int {
        return items[position]?.itemType?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets a video row; 0 from a null entry, and any other item type, fall through
        // to the loading layout.
        return when(viewType){
            VIEW_TYPE_VIDEO -> { VideoViewHolder(VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))}
            else -> { LoadingViewHolder(LoadingItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is VideoViewHolder) {
            val item = items[position] as VideoItem
            holder.bind(item)
        } else if(holder is LoadingViewHolder){
            holder.bind()
        }
    }

    fun clearItems(){
        items.clear()
        notifyDataSetChanged()
    }

    inner class VideoViewHolder(private val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(videoItem: VideoItem){
            val requestBuilder = Glide.with(binding.thumbnail.context).load(videoItem.thumbnailURL)
            requestBuilder.apply(RequestOptions().centerCrop())
            requestBuilder.into(binding.thumbnail)

            binding.titleText.text = videoItem.title
            val description = videoItem.description
            if(!TextUtils.isEmpty(description)){
                binding.descriptionText.text = description
                binding.descriptionText.visibility = View.VISIBLE
            } else {
                binding.descriptionText.visibility = View.GONE
            }
            // publishedAt must be non-null; the parsed time is shown relative to now, such as
            // three hours ago.
            val time = DateHelper.INSTANCE.parseDate(videoItem.publishedAt!!)
            binding.publishedText.text = DateUtils.getRelativeTimeSpanString(time)
        }

        override fun onClick(view: View) {
            // -1 means the row has no current position, for example after removal, so the tap is
            // ignored.
            if(adapterPosition == -1)
                return

            val item = items[adapterPosition] as VideoItem
            onItemClickListener?.invoke(item)
        }
    }


    fun removeLoadingItem(){
        // This removes the last entry whatever it is, so it should only follow addLoadingItem.
        // After removal, size equals the old last index: with 5 entries, index 4 is removed and
        // position 4 is notified.
        val index = items.size - 1
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(items.size)
        }
    }

    fun addLoadingItem(){
        // The null becomes the loading row, and only the new last position is notified, so
        // existing rows are not rebound.
        items.add(null)
        notifyItemInserted(items.size - 1)
    }

    inner class LoadingViewHolder(val binding: LoadingItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(){
            binding.progressBar.isIndeterminate = true
        }
    }

    companion object {
        private const val VIEW_TYPE_VIDEO = 1
    }
}
