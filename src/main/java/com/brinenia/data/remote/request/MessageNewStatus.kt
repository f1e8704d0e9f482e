package com.brinenia.data.remote.request

/** The parent's decision on a quarantined message. */
enum class MessageNewStatus {
    APPROVED,
    REJECTED
}
