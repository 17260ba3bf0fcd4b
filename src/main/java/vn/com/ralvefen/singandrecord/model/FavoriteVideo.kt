/*
 * Serializable holder for one favorite video's id, title, description, publish time and thumbnail
 * URL.
 */
package vn.com.ralvefen.singandrecord.model

import java.io.Serializable

data class FavoriteVideo(
    var id: String,
    var title: String,
    var description: String,
    var publishedAt: String,
    var thumbnailURL: String
) : Serializable
