/*
 * Plain data object filled by its constructor. Name and path have setters; lastModified has none,
 * though its public field, like the others, can still be written directly.
 */
package vn.com.ralvefen.singandrecord.dto;

/**
 * One recording file: its name, absolute path and last-modified time.
 */
public final class AudioItem {

    public String name;
    public String path;
    public long lastModified;

    public AudioItem(String name, String path, long lastModified) {
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
