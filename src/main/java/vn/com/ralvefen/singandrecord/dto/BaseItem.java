/*
 * A shared serializable type for list entries, which are told apart by an integer item type.
 */
package vn.com.ralvefen.singandrecord.dto;

import java.io.Serializable;

public interface BaseItem extends Serializable {
    int getItemType();
}
