/*
 * Reads and writes a MoveMessageToFolderRequest as a JSON object with a single folder string.
 * fromJson walks the object's names, keeps the last folder value seen, and skips any other name
 * together with its value. It builds the request only after the object is closed, and throws
 * JsonDataException when folder is null or absent. toJson writes that one field and rejects a null
 * request.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [MoveMessageToFolderRequest]: one required `folder` string.
 */
class MoveMessageToFolderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveMessageToFolderRequest>() {
    /**
     * selectName returns 0 for folder, its position in these options, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("folder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "folder")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MoveMessageToFolderRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): MoveMessageToFolderRequest {
        var folder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> folder = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'folder' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoveMessageToFolderRequest(
            folder = folder ?: throw JsonDataException("Required value 'folder' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: MoveMessageToFolderRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("folder")
        stringAdapter.toJson(writer, value.folder)
        writer.endObject()
    }
}
