/*
 * Subclass of AndroidX FileProvider that adds no members and overrides nothing.
 */
package com.brinenia.tocomail;

import androidx.core.content.FileProvider;

public class TocomailFileProvider extends FileProvider {}
