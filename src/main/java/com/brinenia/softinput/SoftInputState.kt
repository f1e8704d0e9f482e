/*
 * Keyboard state for callers: open with its measured height, or closed.
 */
package com.brinenia.softinput

sealed class SoftInputState {
	data class Open(val height: Int) : SoftInputState()
	object Close : SoftInputState()
}
