/*
 * Empty class that the injection framework can build through its no-argument @Inject constructor.
 */
package com.brinenia.tocomail.ui

import javax.inject.Inject

class MessageRejectInteractor @Inject constructor() {
}
