/*
 * Marks a list item as a category row and names its category.
 */
package com.brinenia.tocoboxcommon.ui.recycler.category

interface CategorizedItem {
    val isCategoryView: Boolean
    val categoryName: String
}
