/*
 * Checks that toBundle turns a map into a Bundle whose values are the text of each map value,
 * leaving out keys mapped to null.
 */
package com.app.usecase.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionsExtensionsTest {
    @Test
    fun analyticsParametersBecomeTextAndNullsAreDropped() {
        val bundle = mapOf("video_id" to 42, "screen" to "feed", "hashtag" to null).toBundle()

        assertEquals("42", bundle.getString("video_id"))
        assertEquals("feed", bundle.getString("screen"))
        assertFalse(bundle.containsKey("hashtag"))
        // Three entries went in and only the null one is absent, so two remain.
        assertEquals(2, bundle.size())
    }
}
