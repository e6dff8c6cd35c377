/*
 * Converts a CastMessage to and from a JSON object with the keys messageName, messageType,
 * messageOrigin and message, handing each value to an adapter taken from the Moshi instance at
 * construction. Reading walks the object's keys, matches each against the options table by index,
 * and keeps the decoded value in a local variable. Unknown keys are skipped. Once the object is
 * closed, all four values must be present before a CastMessage is built. Writing always emits the
 * four keys in that same fixed order.
 */
package com.ixletor.vstb7.cast.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CastMessage>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must stay
     * in step with branches 0 to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageName", "messageType", "messageOrigin", "message")
    private val messageNameAdapter: JsonAdapter<MessageName> = moshi.adapter(MessageName::class.java, emptySet(), "messageName")
    private val messageTypeAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java, emptySet(), "messageType")
    private val messageOriginAdapter: JsonAdapter<MessageOrigin> = moshi.adapter(MessageOrigin::class.java, emptySet(), "messageOrigin")
    /**
     * Because message is typed as Any, its value is decoded generically by Moshi: objects become
     * maps, arrays become lists and numbers become doubles.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "message")

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("CastMessage").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CastMessage {
        reader.beginObject()

        var messageName: MessageName? = null
        var messageType: MessageType? = null
        var messageOrigin: MessageOrigin? = null
        var message: Any? = null

        // If a key repeats, the later value overwrites the earlier one, because each branch simply
        // reassigns its variable.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not one of the
            // four.
            when (reader.selectName(options)) {
                0 -> {
                    messageName = this.messageNameAdapter.fromJson(reader)
                    // A key that is present but holds JSON null fails at once with unexpectedNull,
                    // which is kept separate from the missing-key error raised after the loop.
                    if (messageName == null) {
                        throw Util.unexpectedNull("messageName", "messageName", reader)
                    }
                }
                1 -> {
                    messageType = this.messageTypeAdapter.fromJson(reader)
                    if (messageType == null) {
                        throw Util.unexpectedNull("messageType", "messageType", reader)
                    }
                }
                2 -> {
                    messageOrigin = this.messageOriginAdapter.fromJson(reader)
                    if (messageOrigin == null) {
                        throw Util.unexpectedNull("messageOrigin", "messageOrigin", reader)
                    }
                }
                3 -> {
                    message = this.anyAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }

        reader.endObject()
        // The keys are checked in a fixed order, so when several are absent only the first missing
        // one, starting with messageName, is reported.
        if (messageName == null) {
            throw Util.missingProperty("messageName", "messageName", reader)
        } else if (messageType == null) {
            throw Util.missingProperty("messageType", "messageType", reader)
        } else if (messageOrigin == null) {
            throw Util.missingProperty("messageOrigin", "messageOrigin", reader)
        } else if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        } else {
            return CastMessage(messageName, messageType, messageOrigin, message)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CastMessage?) {
        // A null CastMessage cannot be written directly; callers must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("messageName")
            this.messageNameAdapter.toJson(writer, value_.messageName)
            writer.name("messageType")
            this.messageTypeAdapter.toJson(writer, value_.messageType)
            writer.name("messageOrigin")
            this.messageOriginAdapter.toJson(writer, value_.messageOrigin)
            writer.name("message")
            this.anyAdapter.toJson(writer, value_.message)
            writer.endObject()
        }
    }
}
