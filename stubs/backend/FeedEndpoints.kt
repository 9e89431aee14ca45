// Stands in for the backend's admin feed endpoints (/mobileapi/admin/v1/{facility|aggregator|feed}/ID/
// AdminFeed/..., .../AdminGiveaway/GetActiveGiveaways and facility/ID/AdminIntegration/GenerateFeedShareUrl),
// which can't be had here. Every answer is computed from the in-memory posts and giveaways below and the hosts
// of BackendStandIn: a post whose publish date is later than the host's local time is scheduled, otherwise
// published; a list asked with a FeedId holds only the posts published on that feed.
package backend

import okhttp3.mockwebserver.MockResponse
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class FeedEndpoints(private val backend: BackendStandIn) {
    class Comment(val id: Int, val author: BackendStandIn.Account, val text: String, val timeStamp: String)
    class Post(
        val id: Int, val hostId: Int, var text: String, var actionName: String?, var link: String?,
        var publishDate: String, var endDate: String?, val pictures: MutableList<String>, var featured: Boolean,
        var feeds: List<Int>, val giveawayId: Int?, var allowReactionType: Int = 2,
        val comments: MutableList<Comment> = mutableListOf(), val likes: MutableSet<String> = mutableSetOf(),
    )
    class Giveaway(val id: Int, val hostId: Int, val title: String, val description: String, val productValue: Double,
                   val startUtc: LocalDateTime, val endUtc: LocalDateTime)

    val posts = ConcurrentHashMap<Int, Post>()
    val giveaways = ConcurrentHashMap<Int, Giveaway>()
    private val ids = AtomicInteger(5000)
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    init {
        val now = LocalDateTime.now(ZoneId.of("UTC"))
        giveaways[801] = Giveaway(801, 101, "Summer driver giveaway", "Win a new driver", 399.0, now.minusDays(3), now.plusDays(10))
        giveaways[802] = Giveaway(802, 101, "Spring putter giveaway", "Win a putter", 149.0, now.minusDays(60), now.minusDays(30))
        val tz = hostTimezone(101) ?: "UTC"
        val local = LocalDateTime.now(ZoneId.of(tz))
        listOf("Course opens at 7am this weekend", "Greens aerated: expect slower putts").forEachIndexed { i, text ->
            val id = ids.incrementAndGet()
            posts[id] = Post(id, 101, text, null, null, local.minusDays((2 - i).toLong()).format(format), null,
                mutableListOf(), false, listOf(101), null)
        }
    }

    /** Answers the AdminFeed methods; null for any other method (the host info stays with BackendStandIn). */
    fun feed(c: BackendStandIn.Call): MockResponse? {
        val method = c.rest.firstOrNull() ?: return null
        if (method !in methods) return null
        val hostId = c.pathIds.lastOrNull() ?: return backend.error(400, 4, "No id")
        val account = c.account!!
        if (hostId !in account.facilityIds + account.aggregatorIds + account.feedIds) return backend.error(403, 17, "No access to this host")
        val now = LocalDateTime.now(ZoneId.of(hostTimezone(hostId) ?: "UTC"))
        val b = c.body
        return when (method) {
            "GetFeedItems", "GetScheduledFeedItems" -> {
                val scheduled = method == "GetScheduledFeedItems"
                val before = (b["SearchDate"] as? String)?.let { LocalDateTime.parse(it, format) }
                val count = (b["Count"] as? Number)?.toInt() ?: 20
                val feedId = (b["FeedId"] as? Number)?.toInt()
                val own = posts.values.filter { it.hostId == hostId && parse(it.publishDate).isAfter(now) == scheduled }
                    .filter { feedId == null || feedId in it.feeds }
                val items = own.filter { before == null || parse(it.publishDate).isBefore(before) }
                    .sortedWith(compareByDescending<Post> { parse(it.publishDate) }.thenByDescending { it.id })
                    .take(count)
                backend.ok(mapOf("Items" to items.map { item(it, account) },
                    "FeaturedItems" to if (before == null) own.filter { it.featured }.map { item(it, account) } else emptyList()))
            }
            "AddGenericPost", "AddGiveawayPost" -> {
                val text = (b["Text"] as? String).orEmpty()
                val pictures = (b["Picture"] as? List<*>).orEmpty()
                if (text.isBlank() && pictures.isEmpty()) return backend.error(400, 4, "A post needs text or a picture")
                val giveawayId = (b["GiveawayId"] as? Number)?.toInt()
                if (method == "AddGiveawayPost" && activeGiveaways(hostId).none { it.id == giveawayId }) {
                    return backend.error(400, 4, "No active giveaway with this id")
                }
                val id = ids.incrementAndGet()
                val post = Post(id, hostId, text, b["ActionName"] as? String, b["Link"] as? String,
                    (b["PublishDate"] as? String) ?: now.format(format), b["EndDate"] as? String,
                    pictures.indices.map { pictureUrl(id, it) }.toMutableList(), false,
                    (b["Feeds"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: listOf(hostId), giveawayId,
                    allowReactionType = 0)
                posts[id] = post
                backend.ok(mapOf("Item" to item(post, account)))
            }
            "UpdateFeedItem", "UpdateGiveawayPost" -> {
                val post = own(hostId, b["Id"]) ?: return backend.error(404, 33, "Feed item not found")
                (b["Text"] as? String)?.let { post.text = it }
                (b["ActionName"] as? String)?.let { post.actionName = it }
                (b["Link"] as? String)?.let { post.link = it }
                (b["PublishDate"] as? String)?.let { post.publishDate = it }
                (b["EndDate"] as? String)?.let { post.endDate = it.ifEmpty { null } }
                (b["IsFeatured"] as? Boolean)?.let { featured ->
                    // One featured post per host: pinning one unpins the others.
                    if (featured) posts.values.filter { it.hostId == hostId }.forEach { it.featured = false }
                    post.featured = featured
                }
                (b["Feeds"] as? List<*>)?.let { feeds -> post.feeds = feeds.mapNotNull { (it as? Number)?.toInt() } }
                (b["Pictures"] as? List<*>)?.let { list ->
                    val kept = list.mapNotNull { it as? Map<*, *> }.sortedBy { (it["Order"] as? Number)?.toInt() ?: 0 }
                        .mapNotNull { it["Url"] as? String }.filter { it in post.pictures }
                    post.pictures.clear(); post.pictures.addAll(kept)
                }
                backend.ok(mapOf("Item" to item(post, account)))
            }
            "RemoveFeedItem" -> {
                val post = own(hostId, b["Id"]) ?: return backend.error(404, 33, "Feed item not found")
                posts.remove(post.id)
                backend.ok(emptyMap<String, Any>())
            }
            "AddPictureToItem" -> {
                val post = own(hostId, b["Id"]) ?: return backend.error(404, 33, "Feed item not found")
                val url = pictureUrl(post.id, post.pictures.size)
                post.pictures.add(url)
                backend.ok(mapOf("PictureUrl" to url))
            }
            "RemovePictureFromItem" -> {
                val post = own(hostId, b["Id"]) ?: return backend.error(404, 33, "Feed item not found")
                post.pictures.removeAll((b["PictureUrl"] as? List<*>).orEmpty().toSet())
                backend.ok(mapOf("Item" to item(post, account)))
            }
            "SetAllowReactions" -> {
                val post = own(hostId, b["ItemId"]) ?: return backend.error(404, 33, "Feed item not found")
                post.allowReactionType = (b["AllowReactionType"] as? Number)?.toInt() ?: return backend.error(400, 4, "No reaction type")
                backend.ok(emptyMap<String, Any>())
            }
            "GetItemFeedback" -> {
                val post = own(hostId, b["ItemId"]) ?: return backend.error(404, 33, "Feed item not found")
                backend.ok(mapOf("ItemFeedback" to feedback(post, account)))
            }
            "AddCommentOrReaction" -> {
                val post = own(hostId, b["ItemId"]) ?: return backend.error(404, 33, "Feed item not found")
                val text = b["Text"] as? String
                when {
                    text != null -> {
                        if (text.isBlank()) return backend.error(400, 4, "A comment needs text")
                        if (post.allowReactionType != 2) return backend.error(400, 4, "Comments are off for this post")
                        post.comments.add(Comment(ids.incrementAndGet(), account, text, (b["UserDate"] as? String) ?: now.format(format)))
                    }
                    b["Reaction"] != null -> post.likes.add(account.email)
                    else -> return backend.error(400, 4, "No comment or reaction")
                }
                backend.ok(mapOf("ItemFeedback" to feedback(post, account)))
            }
            "RemoveCommentOrReaction" -> {
                val post = own(hostId, b["ItemId"]) ?: return backend.error(404, 33, "Feed item not found")
                val commentId = (b["CommentId"] as? Number)?.toInt()
                if (commentId == null) post.likes.remove(account.email)
                else if (!post.comments.removeIf { it.id == commentId }) return backend.error(404, 33, "Comment not found")
                backend.ok(mapOf("ItemFeedback" to feedback(post, account)))
            }
            "GetAvailableFeeds" -> {
                val feeds = listOfNotNull(backend.facilities[hostId]?.let { feedDetails(it.id, it.name, 1) }) +
                    account.aggregatorIds.mapNotNull { backend.aggregators[it] }.map { feedDetails(it.id, it.name, 2) }
                backend.ok(mapOf("AvailableFeeds" to feeds))
            }
            else -> null
        }
    }

    /** AdminIntegration/GenerateFeedShareUrl: a link to one of the facility's posts; null for other methods. */
    fun share(c: BackendStandIn.Call): MockResponse? {
        if (c.rest.firstOrNull() != "GenerateFeedShareUrl") return null
        val hostId = c.pathIds.lastOrNull() ?: return backend.error(400, 4, "No id")
        if (hostId !in c.account!!.facilityIds) return backend.error(403, 17, "No access to this host")
        val post = own(hostId, c.body["FeedItemId"]) ?: return backend.error(404, 33, "Feed item not found")
        return backend.ok(mapOf("Url" to "https://share.example.org/feed/$hostId/${post.id}"))
    }

    /** AdminGiveaway/GetActiveGiveaways: the host's giveaways running now. */
    fun giveaway(c: BackendStandIn.Call): MockResponse? {
        if (c.rest.firstOrNull() != "GetActiveGiveaways") return null
        val hostId = c.pathIds.lastOrNull() ?: return backend.error(400, 4, "No id")
        val account = c.account!!
        if (hostId !in account.facilityIds + account.aggregatorIds + account.feedIds) return backend.error(403, 17, "No access to this host")
        val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val now = LocalDateTime.now(ZoneId.of("UTC"))
        return backend.ok(mapOf("Giveaways" to activeGiveaways(hostId).map {
            mapOf("Id" to it.id, "Title" to it.title, "Description" to it.description, "ProductValue" to it.productValue,
                "UTCStartDate" to it.startUtc.format(utc), "UTCEndDate" to it.endUtc.format(utc), "Terms" to "",
                "EntryCount" to 0, "Image" to "", "TimeLeft" to java.time.Duration.between(now, it.endUtc).seconds.toInt(),
                "HostedBy" to mapOf("Name" to hostName(it.hostId), "ImageUrl" to "", "EntityId" to it.hostId, "EntityType" to 1),
                "IsWinner" to false, "Winners" to emptyList<Any>())
        }))
    }

    private fun activeGiveaways(hostId: Int): List<Giveaway> {
        val now = LocalDateTime.now(ZoneId.of("UTC"))
        return giveaways.values.filter { it.hostId == hostId && !now.isBefore(it.startUtc) && now.isBefore(it.endUtc) }
    }

    private fun own(hostId: Int, id: Any?): Post? = posts[(id as? Number)?.toInt()]?.takeIf { it.hostId == hostId }

    private fun parse(date: String): LocalDateTime = LocalDateTime.parse(date, format)

    private fun pictureUrl(postId: Int, index: Int) = "https://pictures.invalid/feed/$postId/${System.nanoTime()}-$index.jpg"

    private fun hostTimezone(id: Int): String? =
        backend.facilities[id]?.timezone ?: backend.aggregators[id]?.timezone ?: backend.feeds[id]?.timezone

    private fun hostName(id: Int): String =
        backend.facilities[id]?.name ?: backend.aggregators[id]?.name ?: backend.feeds[id]?.name ?: ""

    private fun feedDetails(id: Int, name: String, type: Int) = mapOf("Id" to id, "Name" to name, "FeedType" to type, "ImageUrl" to "")

    private fun item(p: Post, account: BackendStandIn.Account): Map<String, Any?> = mapOf(
        "Id" to p.id, "Type" to if (p.giveawayId != null) 3 else 1, "Text" to p.text, "ActionName" to p.actionName,
        "LinkType" to p.link?.let { it.substringBefore('/').toIntOrNull() ?: 0 },
        "Link" to p.link, "PublishDate" to p.publishDate, "EndDate" to p.endDate, "Pictures" to p.pictures.toList(),
        "PostedBy" to postedBy(p.hostId), "ItemFeedback" to feedback(p, account), "AllowsReactionType" to p.allowReactionType,
        "IsFeatured" to p.featured,
        "PostedOnFeeds" to p.feeds.map { feedDetails(it, hostName(it), if (backend.aggregators.containsKey(it)) 2 else 1) },
        "Giveaway" to p.giveawayId?.let { mapOf("Id" to it) },
    )

    private fun postedBy(hostId: Int): Map<String, Any?> = mapOf(
        "Name" to hostName(hostId), "ImageUrl" to "",
        "FacilityId" to hostId.takeIf { backend.facilities.containsKey(it) },
        "AggId" to hostId.takeIf { backend.aggregators.containsKey(it) },
        "FeedId" to hostId.takeIf { backend.feeds.containsKey(it) },
    )

    private fun feedback(p: Post, account: BackendStandIn.Account): Map<String, Any?> = mapOf(
        "Comments" to p.comments.map {
            mapOf("Id" to it.id, "PostedBy" to mapOf("Name" to "${it.author.firstName} ${it.author.lastName}", "ImageUrl" to ""),
                "TimeStamp" to it.timeStamp, "Text" to it.text, "IsMe" to (it.author === account), "IsSameOrigin" to true)
        },
        "Reactions" to mapOf("Like" to p.likes.size),
        "NumberOfComments" to p.comments.size,
        "HasReaction" to if (account.email in p.likes) 1 else 0,
    )

    private companion object {
        val methods = setOf("GetFeedItems", "GetScheduledFeedItems", "AddGenericPost", "AddGiveawayPost", "UpdateFeedItem",
            "UpdateGiveawayPost", "RemoveFeedItem", "AddPictureToItem", "RemovePictureFromItem", "SetAllowReactions",
            "GetItemFeedback", "AddCommentOrReaction", "RemoveCommentOrReaction", "GetAvailableFeeds")
    }
}
