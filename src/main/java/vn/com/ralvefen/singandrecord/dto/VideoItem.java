/*
 * A serializable list entry that holds one video's published time, id, title, description and
 * thumbnail URL as strings, with plain getters and setters. Its item type is 1, which sets it
 * apart from AdItem entries, whose type is 2.
 */
package vn.com.ralvefen.singandrecord.dto;

public final class VideoItem implements BaseItem {

    public String publishedAt;
    public String id;
    public String title;
    public String description;
    public String thumbnailURL;

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Fixed at 1 for every video entry, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public final String getPublishedAt() {
        return this.publishedAt;
    }

    public final String getThumbnailURL() {
        return this.thumbnailURL;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public final void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
