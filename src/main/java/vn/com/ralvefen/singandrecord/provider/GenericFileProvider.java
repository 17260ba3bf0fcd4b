/*
 * Takes all of its behaviour from the AndroidX FileProvider and adds none.
 */
package vn.com.ralvefen.singandrecord.provider;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
