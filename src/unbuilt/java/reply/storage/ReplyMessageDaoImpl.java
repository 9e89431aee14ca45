/*
 * Stores and loads reply messages and their attachments in a Room database through coroutine
 * calls. Each message write goes through a Room adapter that turns one entity into bound SQL
 * arguments, using the converter fields for dates, sync status, JSON lists and maps, and
 * moderation details. Single-statement writes and the single-message read open and close their own
 * transaction. getReplyMessage reads one message row, then hands a map keyed by message id to
 * loadAttachments. loadAttachments fills that map's lists in place from the attachment table,
 * splitting large maps into chunks.
 */
package reply.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import attachment.AttachmentError;
import attachment.ReplyAttachmentInnerEntity;

import channel.ChannelInfo;

import converter.DateConverter;
import converter.ExtraDataConverter;
import converter.ModerationDetailsConverter;
import converter.StringListConverter;
import converter.StringMapConverter;
import converter.SyncStatusConverter;

import io.getstream.chat.android.models.SyncStatus;
import io.getstream.chat.android.offline.repository.domain.message.internal.ModerationDetailsEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation: the constructor builds every adapter and statement once, and the
 * suspend methods reuse them for each call.
 */
public final class ReplyMessageDaoImpl implements ReplyMessageDao {
   /**
    * Database every operation runs against; it is assigned last in the constructor, but the
    * adapters already hold their own reference to it.
    */
   public final RoomDatabase database;
   /**
    * Converters are built here as instance fields, so both bind methods and the read paths share
    * these same instances.
    */
   public final SyncStatusConverter syncStatusConverter = new SyncStatusConverter(0);
   public final DateConverter dateConverter = new DateConverter(0);
   /**
    * Turns string lists to and from a text column; its adapter writes the JSON on insert and
    * stringToList parses it on read.
    */
   public final StringListConverter stringListConverter;
   public final StringMapConverter stringMapConverter = new StringMapConverter();
   public final ExtraDataConverter extraDataConverter = new ExtraDataConverter();
   public final ModerationDetailsConverter moderationDetailsConverter = new ModerationDetailsConverter();
   /**
    * Writes whole ReplyMessageEntity rows, binding 35 arguments in the column order of its INSERT
    * statement.
    */
   public final EntityInsertionAdapter<ReplyMessageEntity> replyMessageInsertAdapter;
   /**
    * Writes attachment rows; the messageId column ties each attachment to its message for
    * loadAttachments.
    */
   public final EntityInsertionAdapter<ReplyAttachmentInnerEntity> attachmentInsertAdapter;
   /**
    * Deletes a message row matched only by the entity's id; no other field of the entity is read.
    */
   public final EntityDeletionOrUpdateAdapter<ReplyMessageEntity> replyMessageDeleteAdapter;
   /**
    * Reusable statement that empties the whole reply message table; deleteAll acquires it and
    * releases it for each call.
    */
   public final SharedSQLiteStatement deleteAllStatement;

   /**
    * Builds the three adapters and the shared delete statement against the given database before
    * storing it, so no query runs during construction.
    */
   public ReplyMessageDaoImpl(RoomDatabase __db) {
      this.stringListConverter = new StringListConverter();

      // Adapter behind insertMessages; Room calls bind once per entity on one compiled INSERT
      // statement.
      this.replyMessageInsertAdapter = new EntityInsertionAdapter<ReplyMessageEntity>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR REPLACE means a row that conflicts on a key is overwritten rather than
            // rejected. The last five columns hold the flattened ChannelInfo fields under a
            // channel_info prefix.
            return "INSERT OR REPLACE INTO `stream_chat_reply_message` (`id`,`cid`,`userId`,`text`,`html`,`type`,`syncStatus`,`replyCount`,`deletedReplyCount`,`createdAt`,`createdLocallyAt`,`updatedAt`,`updatedLocallyAt`,`deletedAt`,`remoteMentionedUserIds`,`mentionedUsersId`,`parentId`,`command`,`shadowed`,`i18n`,`showInChannel`,`silent`,`extraData`,`pinned`,`pinnedAt`,`pinExpires`,`pinnedByUserId`,`threadParticipantsIds`,`moderationDetails`,`messageTextUpdatedAt`,`channel_infocid`,`channel_infoid`,`channel_infotype`,`channel_infomemberCount`,`channel_infoname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ReplyMessageEntity entity) {
            // Each nullable string is bound as SQL NULL when absent; indexes are 1-based and must
            // match the column list above, so adding a column means shifting every later index.
            if (entity.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.id);
            }

            if (entity.cid == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.cid);
            }

            if (entity.userId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.userId);
            }

            if (entity.text == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.text);
            }

            if (entity.html == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.html);
            }

            if (entity.type == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.type);
            }

            // The sync status is stored as an integer produced by the converter; on read,
            // toSyncStatus maps the same integer back.
            statement.bindLong(7, ReplyMessageDaoImpl.this.syncStatusConverter.fromSyncStatus(entity.syncStatus));
            // Both counts are primitive ints, so they are always bound as numbers and never as
            // NULL.
            statement.bindLong(8, (long)entity.replyCount);
            statement.bindLong(9, (long)entity.deletedReplyCount);
            // Dates are stored as Long timestamps; a null result from the converter becomes SQL
            // NULL, and the same local variable is reused for each date column.
            Long timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.createdAt);
            if (timestamp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, timestamp.longValue());
            }

            timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.createdLocallyAt);
            if (timestamp == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, timestamp.longValue());
            }

            timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.updatedAt);
            if (timestamp == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, timestamp.longValue());
            }

            timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.updatedLocallyAt);
            if (timestamp == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, timestamp.longValue());
            }

            timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.deletedAt);
            if (timestamp == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, timestamp.longValue());
            }

            // List fields are stored as JSON text; a null JSON string is bound as NULL, which the
            // read path later rejects with an exception because these fields must be non-null.
            String json = ReplyMessageDaoImpl.this.stringListConverter.adapter.toJson(entity.remoteMentionedUserIds);
            if (json == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, json);
            }

            json = ReplyMessageDaoImpl.this.stringListConverter.adapter.toJson(entity.mentionedUsersId);
            if (json == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, json);
            }

            if (entity.parentId == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.parentId);
            }

            if (entity.command == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.command);
            }

            // Booleans are stored as 1 or 0; the read path treats any non-zero value as true.
            statement.bindLong(19, entity.shadowed ? 1L : 0L);
            // The i18n map is stored as JSON text through the string-map converter's adapter.
            json = ReplyMessageDaoImpl.this.stringMapConverter.adapter.toJson(entity.i18n);
            if (json == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, json);
            }

            statement.bindLong(21, entity.showInChannel ? 1L : 0L);
            statement.bindLong(22, entity.silent ? 1L : 0L);
            // Extra data goes through mapToString, which is the same converter the read paths use
            // with stringToMap, so both directions share one format.
            json = ReplyMessageDaoImpl.this.extraDataConverter.mapToString(entity.extraData);
            if (json == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, json);
            }

            statement.bindLong(24, entity.pinned ? 1L : 0L);
            // pinnedAt uses its own local variable but is bound exactly like the other timestamps.
            Long pinnedAtTimestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.pinnedAt);
            if (pinnedAtTimestamp == null) {
               statement.bindNull(25);
            } else {
               statement.bindLong(25, pinnedAtTimestamp.longValue());
            }

            timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.pinExpires);
            if (timestamp == null) {
               statement.bindNull(26);
            } else {
               statement.bindLong(26, timestamp.longValue());
            }

            if (entity.pinnedByUserId == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, entity.pinnedByUserId);
            }

            json = ReplyMessageDaoImpl.this.stringListConverter.adapter.toJson(entity.threadParticipantsIds);
            if (json == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, json);
            }

            // Moderation details may stay null; unlike the list and map fields, the read path does
            // not reject a null value here.
            json = ReplyMessageDaoImpl.this.moderationDetailsConverter.moderationDetailsToString(entity.moderationDetails);
            if (json == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, json);
            }

            timestamp = ReplyMessageDaoImpl.this.dateConverter.dateToTimestamp(entity.messageTextUpdatedAt);
            if (timestamp == null) {
               statement.bindNull(30);
            } else {
               statement.bindLong(30, timestamp.longValue());
            }

            // ChannelInfo is stored flattened into five columns rather than as one value; each of
            // its fields is bound separately and may be NULL on its own.
            ChannelInfo channelInfo = entity.channelInfo;
            if (channelInfo != null) {
               if (channelInfo.cid == null) {
                  statement.bindNull(31);
               } else {
                  statement.bindString(31, channelInfo.cid);
               }

               if (channelInfo.id == null) {
                  statement.bindNull(32);
               } else {
                  statement.bindString(32, channelInfo.id);
               }

               if (channelInfo.type == null) {
                  statement.bindNull(33);
               } else {
                  statement.bindString(33, channelInfo.type);
               }

               if (channelInfo.memberCount == null) {
                  statement.bindNull(34);
               } else {
                  statement.bindLong(34, (long)channelInfo.memberCount);
               }

               if (channelInfo.name == null) {
                  statement.bindNull(35);
               } else {
                  statement.bindString(35, channelInfo.name);
               }
            } else {
               // A missing ChannelInfo writes NULL to all five columns. The read path builds a
               // ChannelInfo only when at least one of them is non-null, so a ChannelInfo whose
               // fields are all null reads back as null.
               statement.bindNull(31);
               statement.bindNull(32);
               statement.bindNull(33);
               statement.bindNull(34);
               statement.bindNull(35);
            }

         }
      };
      // Adapter behind insertAttachments; it writes 24 columns per attachment, the last two coming
      // from the nested AttachmentError.
      this.attachmentInsertAdapter = new EntityInsertionAdapter<ReplyAttachmentInnerEntity>(__db) {
         @Override
         public String createQuery() {
            // Column order here is the order loadAttachments relies on when it reads columns by
            // fixed positions 0 to 23.
            return "INSERT OR REPLACE INTO `reply_attachment_inner_entity` (`id`,`messageId`,`authorName`,`titleLink`,`authorLink`,`thumbUrl`,`imageUrl`,`assetUrl`,`ogUrl`,`mimeType`,`fileSize`,`title`,`text`,`type`,`image`,`url`,`name`,`fallback`,`uploadFilePath`,`originalHeight`,`originalWidth`,`extraData`,`statusCode`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ReplyAttachmentInnerEntity entity) {
            if (entity.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.id);
            }

            if (entity.messageId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.messageId);
            }

            if (entity.authorName == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.authorName);
            }

            if (entity.titleLink == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.titleLink);
            }

            if (entity.authorLink == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.authorLink);
            }

            if (entity.thumbUrl == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.thumbUrl);
            }

            if (entity.imageUrl == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.imageUrl);
            }

            if (entity.assetUrl == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.assetUrl);
            }

            if (entity.ogUrl == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.ogUrl);
            }

            if (entity.mimeType == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.mimeType);
            }

            // fileSize is a primitive int and is always bound; a missing size reaches the database
            // as whatever number the entity holds.
            statement.bindLong(11, (long)entity.fileSize);
            if (entity.title == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.title);
            }

            if (entity.text == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.text);
            }

            if (entity.type == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.type);
            }

            if (entity.image == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.image);
            }

            if (entity.url == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.url);
            }

            if (entity.name == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.name);
            }

            if (entity.fallback == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.fallback);
            }

            if (entity.uploadFilePath == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.uploadFilePath);
            }

            // Image dimensions are boxed Integers, so null becomes SQL NULL and reads back as
            // null.
            if (entity.originalHeight == null) {
               statement.bindNull(20);
            } else {
               statement.bindLong(20, (long)entity.originalHeight);
            }

            if (entity.originalWidth == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, (long)entity.originalWidth);
            }

            // Attachment extra data uses the same map converter as message extra data.
            String extraDataJson = ReplyMessageDaoImpl.this.extraDataConverter.mapToString(entity.extraData);
            if (extraDataJson == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, extraDataJson);
            }

            // The error is flattened into statusCode and errorMessage. For example, an error of
            // code 500 with no message binds 500 and NULL, and reads back as an AttachmentError
            // because one of the two columns is non-null.
            AttachmentError error = entity.error;
            if (error != null) {
               statement.bindLong(23, (long)error.statusCode);
               if (error.errorMessage == null) {
                  statement.bindNull(24);
               } else {
                  statement.bindString(24, error.errorMessage);
               }
            } else {
               // With no error both columns are NULL, which is exactly the case loadAttachments
               // reads back as a null error.
               statement.bindNull(23);
               statement.bindNull(24);
            }

         }
      };
      // Delete adapter used by deleteMessage; handle binds the entity and runs this DELETE.
      this.replyMessageDeleteAdapter = new EntityDeletionOrUpdateAdapter<ReplyMessageEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `stream_chat_reply_message` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ReplyMessageEntity entity) {
            // A null id binds NULL, and since `id = NULL` never matches in SQL, such a delete
            // removes no row.
            if (entity.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.id);
            }

         }
      };
      // A shared statement is compiled once and handed out through acquire and release, so
      // repeated deleteAll calls reuse it.
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM stream_chat_reply_message";
         }
      };
      // Stored after the adapters are built; every later method reads it through this field.
      this.database = __db;
   }

   /**
    * No converter classes need to be supplied from outside, because this class constructs every
    * converter it uses itself.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      // CoroutinesRoom.execute runs the Callable as a suspending call; the true argument marks the
      // work as transactional.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired before the transaction opens and released only after it
            // closes, so no other caller shares it while the delete runs.
            SupportSQLiteStatement statement = ReplyMessageDaoImpl.this.deleteAllStatement.acquire();
            // The delete commits only if setTransactionSuccessful is reached; an exception skips
            // it and endTransaction then rolls the delete back.
            ReplyMessageDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               ReplyMessageDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ReplyMessageDaoImpl.this.database.endTransaction();
               // Release comes after endTransaction in the finally block, so the statement goes
               // back to the shared pool whether the delete succeeded or threw.
               ReplyMessageDaoImpl.this.deleteAllStatement.release(statement);
            }
         }
      }, continuation);
   }

   @Override
   public Object insertAttachments(List<ReplyAttachmentInnerEntity> attachments, Continuation<? super Unit> continuation) {
      // All attachments in the list are inserted inside one transaction, so a failure partway
      // leaves none of them written.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            ReplyMessageDaoImpl.this.database.beginTransaction();

            try {
               // Each attachment goes through the INSERT OR REPLACE adapter, so inserting an
               // attachment again with the same key replaces the stored row.
               ReplyMessageDaoImpl.this.attachmentInsertAdapter.insert(attachments);
               ReplyMessageDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ReplyMessageDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object insertMessages(List<ReplyMessageEntity> messages, Continuation<? super Unit> continuation) {
      // The whole message list is written in one transaction; an empty list commits without
      // writing anything.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            ReplyMessageDaoImpl.this.database.beginTransaction();

            try {
               // Rows whose keys already exist are replaced by the newer entity, so this also
               // serves as an update.
               ReplyMessageDaoImpl.this.replyMessageInsertAdapter.insert(messages);
               ReplyMessageDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ReplyMessageDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object insertWithAttachments(List<ReplyMessageWithAttachments> replyMessageEntities, Continuation<? super Unit> continuation) {
      // Runs the interface's default insertWithAttachments inside one Room transaction, so all the
      // database work that default method does commits or fails as a single unit.
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> {
         return ReplyMessageDao.DefaultImpls.insertWithAttachments(this, replyMessageEntities, transactionContinuation);
      }, continuation);
   }

   @Override
   public Object deleteMessage(ReplyMessageEntity message, Continuation<? super Unit> continuation) {
      // Removes one message row by id inside its own transaction; nothing in this method touches
      // the attachment table.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            ReplyMessageDaoImpl.this.database.beginTransaction();

            try {
               // handle runs the DELETE bound by the delete adapter; a message that is not stored
               // deletes nothing and raises no error.
               ReplyMessageDaoImpl.this.replyMessageDeleteAdapter.handle(message);
               ReplyMessageDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ReplyMessageDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Returns the message with the given id together with its attachments, or null when no row
    * matches.
    */
   @Override
   public Object getReplyMessage(String id, Continuation<? super ReplyMessageWithAttachments> continuation) {
      // The query is acquired with one argument slot, which is filled just below; it is released
      // in the finally block after the cursor closes.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stream_chat_reply_message WHERE id = ?", 1);
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      // A cancellation signal is created and passed to execute together with the read.
      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, true, signal, new Callable<ReplyMessageWithAttachments>() {
         @Override
         public ReplyMessageWithAttachments call() throws Exception {
            // The message row and its attachments are read in one transaction, so both queries see
            // the same database state.
            ReplyMessageDaoImpl.this.database.beginTransaction();
            ReplyMessageWithAttachments result;
            try {
               // The message query runs without a cancellation signal of its own; all reading
               // happens on this cursor until it is closed below.
               Cursor cursor = DBUtil.query(ReplyMessageDaoImpl.this.database, query, true, (CancellationSignal)null);
               try {
                  // Column indexes are looked up by name and throw if a column is missing, so any
                  // change to the table's columns must keep these names.
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                  int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                  int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                  int htmlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html");
                  int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                  int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                  int replyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
                  int deletedReplyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedReplyCount");
                  int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                  int createdLocallyAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdLocallyAt");
                  int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                  int updatedLocallyAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedLocallyAt");
                  int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                  int remoteMentionedUserIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remoteMentionedUserIds");
                  int mentionedUsersIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentionedUsersId");
                  int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                  int commandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command");
                  int shadowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shadowed");
                  int i18nIndex = CursorUtil.getColumnIndexOrThrow(cursor, "i18n");
                  int showInChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showInChannel");
                  int silentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "silent");
                  int extraDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraData");
                  int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                  int pinnedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedAt");
                  int pinExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinExpires");
                  int pinnedByUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedByUserId");
                  int threadParticipantsIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadParticipantsIds");
                  int moderationDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moderationDetails");
                  int messageTextUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageTextUpdatedAt");
                  int channelCidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infocid");
                  int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoid");
                  int channelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infotype");
                  int channelMemberCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infomemberCount");
                  int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_infoname");

                  // Map from message id to the attachment list to fill; each id read in the first
                  // pass gets an empty list that loadAttachments appends to.
                  ArrayMap<String, ArrayList<ReplyAttachmentInnerEntity>> attachmentsByMessageId = new ArrayMap<>();
                  // First pass over the cursor only collects ids; a repeated id keeps the list
                  // already created, so each id appears once.
                  while (cursor.moveToNext()) {
                     String key = cursor.getString(idIndex);
                     if (attachmentsByMessageId.get(key) == null) {
                        attachmentsByMessageId.put(key, new ArrayList<>());
                     }
                  }

                  // Rewinds the cursor before the first row so it can be read again from the start
                  // after the attachments load.
                  cursor.moveToPosition(-1);
                  // Fills the lists in attachmentsByMessageId in place; with no rows the map is
                  // empty and loadAttachments returns at once.
                  ReplyMessageDaoImpl.this.loadAttachments(attachmentsByMessageId);
                  // Only the first row is turned into an entity; because the query filters on id,
                  // any further rows are ignored.
                  if (cursor.moveToFirst()) {
                     String messageId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                     String cid = cursor.isNull(cidIndex) ? null : cursor.getString(cidIndex);
                     String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                     String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                     String html = cursor.isNull(htmlIndex) ? null : cursor.getString(htmlIndex);
                     String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                     // Sync status is read as a raw int and converted back, the reverse of the
                     // bind step in the insert adapter.
                     int syncStatusValue = cursor.getInt(syncStatusIndex);
                     SyncStatus syncStatus = ReplyMessageDaoImpl.this.syncStatusConverter.toSyncStatus(syncStatusValue);
                     int replyCount = cursor.getInt(replyCountIndex);
                     int deletedReplyCount = cursor.getInt(deletedReplyCountIndex);
                     Long timestamp;
                     if (cursor.isNull(createdAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(createdAtIndex);
                     }

                     Date createdAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     if (cursor.isNull(createdLocallyAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(createdLocallyAtIndex);
                     }

                     Date createdLocallyAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     if (cursor.isNull(updatedAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(updatedAtIndex);
                     }

                     Date updatedAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     if (cursor.isNull(updatedLocallyAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(updatedLocallyAtIndex);
                     }

                     Date updatedLocallyAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     if (cursor.isNull(deletedAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(deletedAtIndex);
                     }

                     Date deletedAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     String remoteMentionedUserIdsJson = cursor.isNull(remoteMentionedUserIdsIndex) ? null : cursor.getString(remoteMentionedUserIdsIndex);
                     List<String> remoteMentionedUserIds = ReplyMessageDaoImpl.this.stringListConverter.stringToList(remoteMentionedUserIdsJson);
                     // The list, map and participant fields must not be null; a value the
                     // converter cannot turn into a collection aborts the read with
                     // IllegalStateException instead of returning a partial entity.
                     if (remoteMentionedUserIds == null) {
                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                     }

                     String mentionedUsersIdJson = cursor.isNull(mentionedUsersIdIndex) ? null : cursor.getString(mentionedUsersIdIndex);
                     List<String> mentionedUsersId = ReplyMessageDaoImpl.this.stringListConverter.stringToList(mentionedUsersIdJson);
                     if (mentionedUsersId == null) {
                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                     }

                     String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                     String command = cursor.isNull(commandIndex) ? null : cursor.getString(commandIndex);
                     boolean shadowed;
                     // Any non-zero stored value reads as true, the reverse of the 1 or 0 written
                     // on insert.
                     if (cursor.getInt(shadowedIndex) != 0) {
                        shadowed = true;
                     } else {
                        shadowed = false;
                     }

                     String i18nJson = cursor.isNull(i18nIndex) ? null : cursor.getString(i18nIndex);
                     Map<String, String> i18n = ReplyMessageDaoImpl.this.stringMapConverter.stringToMap(i18nJson);
                     if (i18n == null) {
                        throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                     }

                     boolean showInChannel;
                     if (cursor.getInt(showInChannelIndex) != 0) {
                        showInChannel = true;
                     } else {
                        showInChannel = false;
                     }

                     boolean silent;
                     if (cursor.getInt(silentIndex) != 0) {
                        silent = true;
                     } else {
                        silent = false;
                     }

                     String extraDataJson = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
                     Map<String, Object> extraData = ReplyMessageDaoImpl.this.extraDataConverter.stringToMap(extraDataJson);
                     if (extraData == null) {
                        throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                     }

                     boolean pinned;
                     if (cursor.getInt(pinnedIndex) != 0) {
                        pinned = true;
                     } else {
                        pinned = false;
                     }

                     if (cursor.isNull(pinnedAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(pinnedAtIndex);
                     }

                     Date pinnedAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     if (cursor.isNull(pinExpiresIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(pinExpiresIndex);
                     }

                     Date pinExpires = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     String pinnedByUserId = cursor.isNull(pinnedByUserIdIndex) ? null : cursor.getString(pinnedByUserIdIndex);
                     String threadParticipantsIdsJson = cursor.isNull(threadParticipantsIdsIndex) ? null : cursor.getString(threadParticipantsIdsIndex);
                     List<String> threadParticipantsIds = ReplyMessageDaoImpl.this.stringListConverter.stringToList(threadParticipantsIdsJson);
                     if (threadParticipantsIds == null) {
                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                     }

                     String moderationDetailsJson = cursor.isNull(moderationDetailsIndex) ? null : cursor.getString(moderationDetailsIndex);
                     // Moderation details may be null, so there is no non-null check here.
                     ModerationDetailsEntity moderationDetails = ReplyMessageDaoImpl.this.moderationDetailsConverter.stringToModerationDetails(moderationDetailsJson);
                     if (cursor.isNull(messageTextUpdatedAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = cursor.getLong(messageTextUpdatedAtIndex);
                     }

                     Date messageTextUpdatedAt = ReplyMessageDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                     ChannelInfo channelInfo;
                     // ChannelInfo is rebuilt if any one of the five columns is non-null; for
                     // example, a row with only channel_infocid set yields a ChannelInfo whose
                     // other four fields are null.
                     if (!cursor.isNull(channelCidIndex) || !cursor.isNull(channelIdIndex) || !cursor.isNull(channelTypeIndex) || !cursor.isNull(channelMemberCountIndex) || !cursor.isNull(channelNameIndex)) {
                        String channelCid = cursor.isNull(channelCidIndex) ? null : cursor.getString(channelCidIndex);
                        String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                        String channelType = cursor.isNull(channelTypeIndex) ? null : cursor.getString(channelTypeIndex);
                        Integer memberCount = cursor.isNull(channelMemberCountIndex) ? null : Integer.valueOf(cursor.getInt(channelMemberCountIndex));
                        String channelName = cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex);
                        channelInfo = new ChannelInfo(channelCid, channelId, channelType, memberCount, channelName);
                     } else {
                        channelInfo = null;
                     }

                     // Argument order differs from the column order: channelInfo comes right after
                     // showInChannel, so this call must follow the entity constructor and not the
                     // table layout.
                     ReplyMessageEntity message = new ReplyMessageEntity(messageId, cid, userId, text, html, type, syncStatus, replyCount, deletedReplyCount, createdAt, createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, remoteMentionedUserIds, mentionedUsersId, parentId, command, shadowed, i18n, showInChannel, channelInfo, silent, extraData, pinned, pinnedAt, pinExpires, pinnedByUserId, threadParticipantsIds, moderationDetails, messageTextUpdatedAt);
                     // The attachment list is looked up by the row's id, the same key the first
                     // pass put into the map.
                     ArrayList<ReplyAttachmentInnerEntity> loadedAttachments = attachmentsByMessageId.get(cursor.getString(idIndex));
                     ArrayList<ReplyAttachmentInnerEntity> attachments = loadedAttachments;
                     // Falls back to an empty list so the result always carries a non-null
                     // attachment list.
                     if (loadedAttachments == null) {
                        attachments = new ArrayList<>();
                     }

                     result = new ReplyMessageWithAttachments(message, attachments);
                  } else {
                     // No matching row yields a null result, but the transaction is still marked
                     // successful below.
                     result = null;
                  }

                  // Marked successful only after both queries and all conversions finish; an
                  // exception from a non-null check skips this and the transaction is rolled back.
                  ReplyMessageDaoImpl.this.database.setTransactionSuccessful();
               } finally {
                  // The cursor is closed and the query released even when building the entity
                  // throws.
                  cursor.close();
                  query.release();
               }
            } finally {
               // Ends the transaction in every case; it commits only if setTransactionSuccessful
               // was reached.
               ReplyMessageDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Appends each attachment row to the list stored under its messageId in the given map, changing
    * the caller's lists in place. Keys with no attachments keep their empty lists.
    */
   public final void loadAttachments(ArrayMap<String, ArrayList<ReplyAttachmentInnerEntity>> attachmentsByMessageId) throws IOException {
      Set<String> messageIds = attachmentsByMessageId.keySet();
      // With no keys there is nothing to query and the SQL IN list would be empty, so it returns
      // at once.
      if (messageIds.isEmpty()) {
         return;
      }

      // Large maps are loaded in chunks of at most 999 keys.
      if (attachmentsByMessageId.size() > 999) {
         // Copies keys into chunks of 999 and calls itself on each one. A chunk shares its list
         // objects with the full map, so rows added through a chunk show up in the caller's map.
         ArrayMap<String, ArrayList<ReplyAttachmentInnerEntity>> chunk = new ArrayMap<>(999);
         int size = attachmentsByMessageId.size();
         int index = 0;
         int chunkSize = 0;
         while (index < size) {
            chunk.put(attachmentsByMessageId.keyAt(index), attachmentsByMessageId.valueAt(index));
            index++;
            // For example, 2500 keys give two full chunks of 999 loaded here and one chunk of 502
            // loaded after the loop.
            if (++chunkSize == 999) {
               this.loadAttachments(chunk);
               chunk = new ArrayMap<>(999);
               chunkSize = 0;
            }
         }

         // Loads the last partial chunk; when the size is an exact multiple of 999 this count is 0
         // and nothing extra runs.
         if (chunkSize > 0) {
            this.loadAttachments(chunk);
         }

         // Chunked loading ends here so the single-query path below only runs for maps of 999 keys
         // or fewer.
         return;
      }

      // Builds a SELECT with one placeholder per key; the explicit column list fixes the positions
      // that the row-reading code below uses.
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("SELECT `id`,`messageId`,`authorName`,`titleLink`,`authorLink`,`thumbUrl`,`imageUrl`,`assetUrl`,`ogUrl`,`mimeType`,`fileSize`,`title`,`text`,`type`,`image`,`url`,`name`,`fallback`,`uploadFilePath`,`originalHeight`,`originalWidth`,`extraData`,`statusCode`,`errorMessage` FROM `reply_attachment_inner_entity` WHERE `messageId` IN (");
      int count = messageIds.size();
      // Appends count comma-separated placeholders, for example three keys give ?,?,? before the
      // closing bracket.
      StringUtil.appendPlaceholders(builder, count);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
      int argIndex = 1;
      // Binds keys in the key set's iteration order to slots 1 through count; a null key binds
      // NULL, which an IN list never matches.
      for (String messageId : messageIds) {
         if (messageId == null) {
            query.bindNull(argIndex);
         } else {
            query.bindString(argIndex, messageId);
         }
         argIndex++;
      }

      // Runs directly on the database without opening a transaction; getReplyMessage calls this
      // inside its own transaction.
      Cursor cursor = DBUtil.query(this.database, query, false, (CancellationSignal)null);
      try {
         int messageIdIndex = CursorUtil.getColumnIndex(cursor, "messageId");
         // With no messageId column rows could not be matched to keys, so it returns and the
         // finally block still closes the cursor.
         if (messageIdIndex == -1) {
            return;
         }

         // Rows come in no set order, so each attachment is appended to its message's list in the
         // order the cursor returns it.
         while (cursor.moveToNext()) {
            // Rows whose messageId is not a key of this map are skipped; in a chunked load each
            // query only covers its own chunk's keys.
            ArrayList<ReplyAttachmentInnerEntity> attachments = attachmentsByMessageId.get(cursor.getString(messageIdIndex));
            if (attachments != null) {
               // Columns are read by fixed position, 0 for id through 23 for errorMessage,
               // matching the SELECT list above.
               String id = cursor.isNull(0) ? null : cursor.getString(0);
               String messageId = cursor.isNull(1) ? null : cursor.getString(1);
               String authorName = cursor.isNull(2) ? null : cursor.getString(2);
               String titleLink = cursor.isNull(3) ? null : cursor.getString(3);
               String authorLink = cursor.isNull(4) ? null : cursor.getString(4);
               String thumbUrl = cursor.isNull(5) ? null : cursor.getString(5);
               String imageUrl = cursor.isNull(6) ? null : cursor.getString(6);
               String assetUrl = cursor.isNull(7) ? null : cursor.getString(7);
               String ogUrl = cursor.isNull(8) ? null : cursor.getString(8);
               String mimeType = cursor.isNull(9) ? null : cursor.getString(9);
               // fileSize is read as a primitive int, matching the always-bound value on insert.
               int fileSize = cursor.getInt(10);
               String title = cursor.isNull(11) ? null : cursor.getString(11);
               String text = cursor.isNull(12) ? null : cursor.getString(12);
               String type = cursor.isNull(13) ? null : cursor.getString(13);
               String image = cursor.isNull(14) ? null : cursor.getString(14);
               String url = cursor.isNull(15) ? null : cursor.getString(15);
               String name = cursor.isNull(16) ? null : cursor.getString(16);
               String fallback = cursor.isNull(17) ? null : cursor.getString(17);
               String uploadFilePath = cursor.isNull(18) ? null : cursor.getString(18);
               Integer originalHeight = cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19));
               Integer originalWidth = cursor.isNull(20) ? null : Integer.valueOf(cursor.getInt(20));
               String extraDataJson = cursor.isNull(21) ? null : cursor.getString(21);
               Map<String, Object> extraData = this.extraDataConverter.stringToMap(extraDataJson);
               if (extraData == null) {
                  throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
               }

               AttachmentError error;
               // An error is rebuilt when either of the two columns is non-null; both NULL, as
               // written for a missing error, gives null.
               if (cursor.isNull(22) && cursor.isNull(23)) {
                  error = null;
               } else {
                  int statusCode = cursor.getInt(22);
                  String errorMessage = cursor.isNull(23) ? null : cursor.getString(23);
                  error = new AttachmentError(statusCode, errorMessage);
               }

               // The argument order puts error before extraData, unlike the column order, so this
               // call must match the entity constructor.
               attachments.add(new ReplyAttachmentInnerEntity(id, messageId, authorName, titleLink, authorLink, thumbUrl, imageUrl, assetUrl, ogUrl, mimeType, fileSize, title, text, type, image, url, name, fallback, uploadFilePath, originalHeight, originalWidth, error, extraData));
            }
         }
      } finally {
         // Closes the cursor whether reading finishes or a conversion throws.
         cursor.close();
      }
   }
}
