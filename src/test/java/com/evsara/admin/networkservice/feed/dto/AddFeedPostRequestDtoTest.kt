/*
 * Round-trips AddFeedPostRequestDto through a plain Moshi adapter. The JSON must use the
 * capitalized names Text, Feeds and GiveawayId, and must decode back to an equal object. JSON that
 * lacks Text must throw JsonDataException.
 */
package com.evsara.admin.networkservice.feed.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddFeedPostRequestDtoTest {
    private val adapter = Moshi.Builder().build().adapter(AddFeedPostRequestDto::class.java)

    @Test fun newPostIsSentUnderTheBackendsNamesAndReadBack() {
        val post = AddFeedPostRequestDto("Open day", "Book", "https://example.org", "2026-12-20T10:00:00", null, null, listOf(3, 4), 7)
        val json = adapter.toJson(post)
        assertTrue(json, json.contains("\"Text\":\"Open day\"") && json.contains("\"Feeds\":[3,4]") && json.contains("\"GiveawayId\":7"))
        // Equality holds only if every field, including the two nulls and the list, survives
        // encoding and decoding.
        assertEquals(post, adapter.fromJson(json))
    }

    @Test(expected = JsonDataException::class) fun postWithoutTextIsRefused() {
        adapter.fromJson("{\"ActionName\":\"Book\"}")
    }
}
