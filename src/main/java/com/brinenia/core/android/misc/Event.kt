package com.brinenia.core.android.misc

/**
 * Event is just a wrapper for any object
 * It prevent consumer from handle an object that already handle before (i.e i am a resource that can be open only once)
 * @param content Any object to wrap
 */
public class Event<T>(private val content: T) {
    /**
     * Resource has been handled ?
     * @return TRUE if resource has been handled, FALSE otherwise
     */
    public var hasBeenHandled: Boolean = false
        private set // Allow external read but not write

    /**
     * [consume] contents, new consumers will be denied to consume
     * @return T or null if already handled
     */
    public fun consume(): T? {
        // Only the first call returns the content; every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already handled.
     * @return [content]
     */
    public fun peek(): T = content

    override fun toString(): String {
        return "Event(content=$content)"
    }

    /**
     * Equality includes the handled flag, so two events with equal content differ once only one is
     * consumed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        if (hasBeenHandled != other.hasBeenHandled) return false

        return true
    }

    /**
     * The hash depends on the handled flag, so it changes after consume().
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + hasBeenHandled.hashCode()
        return result
    }
}
