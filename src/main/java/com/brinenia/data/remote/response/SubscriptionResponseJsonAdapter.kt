/*
 * Converts SubscriptionResponse to and from JSON by matching the five keys through an options
 * table, then reading booleans and strings with two nullable adapters. While reading, a bit mask
 * records which keys were present. After the object ends, the data class's default-arguments
 * constructor is looked up once by reflection, cached, and called with the values and the mask, so
 * absent properties get their declared defaults. Writing emits all five names in a fixed order.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isTrialAvailable", "cancelled",
      "subscribed", "mode", "subscriptionType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isTrialAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mode")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionResponse {
    var isTrialAvailable: Boolean? = null
    var cancelled: Boolean? = null
    var subscribed: Boolean? = null
    var mode: String? = null
    var subscriptionType: String? = null
    // Starts with every bit set, meaning every parameter takes its default; each key found clears
    // its own bit, so reading only "cancelled" clears bit 1 and leaves 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isTrialAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cancelled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subscribed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subscriptionType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // The extra Int and marker parameters match the constructor Kotlin generates for default
      // arguments.
      localConstructorRef = SubscriptionResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // The trailing null fills the marker slot; any bit still set in mask0 makes that property take
    // its default.
    return localConstructorRef.newInstance(isTrialAvailable, cancelled, subscribed, mode,
        subscriptionType, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTrialAvailable")
    nullableBooleanAdapter.toJson(writer, value.isTrialAvailable)
    writer.name("cancelled")
    nullableBooleanAdapter.toJson(writer, value.cancelled)
    writer.name("subscribed")
    nullableBooleanAdapter.toJson(writer, value.subscribed)
    writer.name("mode")
    nullableStringAdapter.toJson(writer, value.mode)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value.subscriptionType)
    writer.endObject()
  }
}
