/*
 * Marks the app-level Glide module for Glide's annotation processor to pick up.
 */
package com.brinenia

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
