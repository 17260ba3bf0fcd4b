package vn.com.ralvefen.singandrecord.provider;

import c.i.f.FileProvider;

/**
 * Adds no behaviour of its own to FileProvider.
 */
public final class GenericFileProvider extends FileProvider {
}
