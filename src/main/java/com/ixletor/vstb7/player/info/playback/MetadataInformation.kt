/*
 * Wraps a list of metadata tags, giving lookup by ID or type and a string dump of each tag's id,
 * type and attribute values in hex.
 */
package com.ixletor.vstb7.player.info.playback

/**
 * Information about media metadata.
 *
 * @property tagIds Ids of metadata tags.
 */
data class MetadataInformation(val metaTags: List<MetaTag>) {

    /**
     * Null ids collapse into one shared entry, and duplicate ids appear only once.
     */
    val tagIds: Set<String>
        get() = metaTags.map { it.id ?: "" }.toSet()

    /**
     * Retrieves the metadata tags whose ID or type value matches the given tag ID.
     * @param tagId Tag ID
     * @return Metadata corresponding to the given tag ID. Empty list if doesn't exist.
     */
    public fun getTagsById(tagId: String): List<MetaTag> {
        // A tag matches on its id or its type's value; a null id never equals the given ID.
        return metaTags.filter { it.id.equals(tagId) || it.type.value.equals(tagId) }
    }

    override fun toString(): String {
        val builder = StringBuilder("MetadataInformation")
        metaTags.forEach {
            builder.append("{")
            builder.append("id=${it.id}")
            builder.append(", type=${it.type.value}")
            builder.append(", attr=")
            it.extendedAttributes?.let {
                builder.append("[")
                it.forEach {
                    // Each attribute element becomes two hex digits with no separator, so 10
                    // prints as "0a".
                    String.format("%02x", it).let {
                        builder.append(it)
                    }
                }
                builder.append("]")
            }
            builder.append("}")
        }
        return builder.toString()
    }

}
