package com.brinenia.tocomail.network.push.amazon

/**
 * Which parts of the Amazon Device Messaging library are present at run time: ADM itself, and
 * its v2 job-based handler base.
 */
object ADMHelper {
    @JvmField
    val IS_ADM_V2: Boolean = isClassAvailable("com.amazon.device.messaging.ADMMessageHandlerJobBase")

    fun isADMAvailable(): Boolean = isClassAvailable("com.amazon.device.messaging.ADM")

    private fun isClassAvailable(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
