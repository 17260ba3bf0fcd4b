/*
 * Marks a list entry as an ad: its item type is always 2.
 */
package vn.com.ralvefen.singandrecord.dto;

public final class AdItem implements BaseItem {

    @Override
    public int getItemType() {
        return 2;
    }
}
