/*
 * A form-encoded request body: an ordered list of name/value fields, each either still to be
 * percent-encoded or already encoded.
 */
package com.ixletor.vstb7.http

class FormRequestBody private constructor(
    private val fields: List<Pair<String, String>>,
    private val encoded: List<Boolean>
) {
    val count: Int
        get() = fields.size

    fun formFieldEntryAt(index: Int): Pair<String, String> = fields[index]

    fun isFormFieldEncoded(index: Int): Boolean = encoded[index]

    class Builder {
        private val fields = mutableListOf<Pair<String, String>>()
        private val encoded = mutableListOf<Boolean>()

        fun add(name: String, value: String, alreadyEncoded: Boolean = false) = apply {
            fields += name to value
            encoded += alreadyEncoded
        }

        fun build() = FormRequestBody(fields.toList(), encoded.toList())
    }
}
