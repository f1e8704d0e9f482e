/*
 * Declares how callers obtain the Room database: a parent- or child-specific file chosen by user
 * id, or the currently selected one.
 */
package com.brinenia.tocomail.data.local.db

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.tocomail.db.TocomailDatabase

interface DatabaseProvider {
    fun initWithParentAndGet(userId: ContactId): TocomailDatabase
    fun initWithChildAndGet(userId: ContactId): TocomailDatabase
    fun get(): TocomailDatabase
}
