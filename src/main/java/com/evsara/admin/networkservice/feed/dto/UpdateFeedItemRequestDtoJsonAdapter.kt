/*
 * Reads and writes UpdateFeedItemRequestDto as a JSON object. fromJson matches each name against a
 * fixed option table, decodes the value with a per-type delegate adapter, and records in a bit
 * mask which defaulted members were present. When every defaulted member was seen, it calls the
 * normal constructor. Otherwise it calls the Kotlin synthetic defaults constructor, found by
 * reflection once and cached, so that absent members take their declared defaults. toJson writes
 * every member in a fixed order.
 */
package com.evsara.admin.networkservice.feed.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateFeedItemRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFeedItemRequestDto>() {
  /**
   * selectName returns the index of the matched name in this list, and the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "Text",
      "ActionName",
      "Link",
      "PublishDate",
      "EndDate",
      "Pictures",
      "IsFeatured",
      "Feeds")

  /**
   * Decodes Id as a non-null Int, and fromJson rejects a JSON null for it.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Text, ActionName, Link, PublishDate and EndDate all read and write through this one nullable
   * String adapter.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val picturesAdapter: JsonAdapter<List<UpdateFeedItemRequestDto.PictureDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateFeedItemRequestDto.PictureDto::class.java), emptySet(), "pictures")

  private val isFeaturedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFeatured")

  private val feedsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "feeds")

  @Volatile
  private var constructorRef: Constructor<UpdateFeedItemRequestDto>? = null

  /**
   * The capacity 46 is the exact length of "GeneratedJsonAdapter(UpdateFeedItemRequestDto)".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateFeedItemRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateFeedItemRequestDto {
    var id: Int? = null
    var text: String? = null
    var actionName: String? = null
    var link: String? = null
    var publishDate: String? = null
    var endDate: String? = null
    var pictures: List<UpdateFeedItemRequestDto.PictureDto>? = null
    var isFeatured: Boolean? = null
    var feeds: List<Int>? = null
    // Bit 0 stands for id, which has no default, and bits 1 to 8 stand for text through feeds.
    // Each bit starts set, meaning "use the default", and is cleared when that name appears, even
    // when its value is a JSON null.
    var mask0: kotlin.Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing Id is caught after the loop, but an explicit null fails here.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> {
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          actionName = textAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          link = textAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          publishDate = textAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          endDate = textAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pictures = picturesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isFeatured = isFeaturedAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          feeds = feedsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are consumed whole, so objects or arrays under unknown names do not
          // break the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe01 means bits 1 to 8 are all cleared, so every defaulted member was present. For
    // example, JSON with only Id and Text leaves mask0 = 0xfffffffd, which takes the reflective
    // branch.
    if (mask0 == 0xfffffe01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateFeedItemRequestDto(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        text = text,
        actionName = actionName,
        link = link,
        publishDate = publishDate,
        endDate = endDate,
        pictures = pictures,
        isFeatured = isFeatured,
        feeds = feeds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateFeedItemRequestDto> = this.constructorRef ?:
          UpdateFeedItemRequestDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, Boolean::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter types must match the synthetic constructor exactly: the nine
              // members, then an Int mask, then the marker.
              this.constructorRef = it }
      // Arguments follow the declared parameter order. Any member whose bit in mask0 is still set
      // is replaced by its declared default.
      return localConstructor.newInstance(
      /* id = */id ?: throw Util.missingProperty("id", "Id", reader),
      /* text = */text,
      /* actionName = */actionName,
      /* link = */link,
      /* publishDate = */publishDate,
      /* endDate = */endDate,
      /* pictures = */pictures,
      /* isFeatured = */isFeatured,
      /* feeds = */feeds,
      /* mask0 = */mask0,
      /* DefaultConstructorMarker = */null
      )
    }
  }

  /**
   * A null value is rejected here. Whether null members are emitted depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: UpdateFeedItemRequestDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("Text")
    textAdapter.toJson(writer, value_.text)
    writer.name("ActionName")
    textAdapter.toJson(writer, value_.actionName)
    writer.name("Link")
    textAdapter.toJson(writer, value_.link)
    writer.name("PublishDate")
    textAdapter.toJson(writer, value_.publishDate)
    writer.name("EndDate")
    textAdapter.toJson(writer, value_.endDate)
    writer.name("Pictures")
    picturesAdapter.toJson(writer, value_.pictures)
    writer.name("IsFeatured")
    isFeaturedAdapter.toJson(writer, value_.isFeatured)
    writer.name("Feeds")
    feedsAdapter.toJson(writer, value_.feeds)
    writer.endObject()
  }
}
