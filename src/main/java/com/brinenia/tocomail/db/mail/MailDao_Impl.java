/*
 * Maps the `Mail` table of a Room database to Java objects and back, and serves them as coroutine
 * results, RxJava streams, LiveData and paged data sources. Writes go through one insertion
 * adapter, one update adapter and four reusable prepared statements that the constructor builds
 * once and every call then shares. Reads open a cursor, find each column by name once, and turn
 * every row into a `Mail`, a `PreviewInfo` or a `BaseMailWithInfo`. For `BaseMailWithInfo` two
 * private helpers run after the main query. The first loads matching `MailInfo` rows, and that
 * step in turn runs the second, which loads `attachments` rows, so the message, its info and its
 * attachments come from three queries joined in memory by message id.
 */
package com.brinenia.tocomail.db.mail;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity;
import com.brinenia.tocoboxcommon.data.local.model.AttachmentTypeConverters;
import com.brinenia.tocoboxcommon.db.Converters;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocomail.data.model.PreviewInfo;
import com.brinenia.tocomail.db.base.BaseMail;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements `MailDao` over one `RoomDatabase`. The adapters and shared statements are final
 * fields created in the constructor, so each DAO instance reuses the same statement objects across
 * calls instead of preparing new ones.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDao_Impl implements MailDao {
    // Database every method runs against; it supplies transactions, the invalidation tracker that
    // drives the observable queries, and statement compilation.
    private final RoomDatabase __db;

    // Turns the stored text of an attachment's `type` column back into
    // `AttachmentCachedEntity.Type` while attachment rows are read for the relation lookups.
    private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

    // Writes whole `Mail` entities with INSERT OR REPLACE, so an entity that clashes with an
    // existing row on a key or unique constraint replaces that row instead of failing.
    private final EntityInsertionAdapter<Mail> __insertionAdapterOfMail;

    // Updates whole `Mail` entities, picking the target row by the entity's own `msgId` value.
    private final EntityDeletionOrUpdateAdapter<Mail> __updateAdapterOfMail;

    // Reusable DELETE that removes every row sharing one `threadId`; `acquire` hands out the
    // statement and `release` must return it after each use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesOfThread;

    // Reusable UPDATE that moves a row from an old `msgId` to a new one and rewrites four other
    // columns in the same step.
    private final SharedSQLiteStatement __preparedStmtOfUpdateByMsgId;

    // Reusable DELETE of the rows that carry one `msgId`.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgId;

    // Reusable DELETE of all rows with a given `contactsHash`; the method that uses it reports how
    // many rows were removed.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByContactHash;

    // Builds every adapter and shared statement around the passed database. Only the SQL text is
    // given at this point, through `createQuery`; the statements are prepared when a method first
    // acquires them.
    public MailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter's SQL text and `bind` must agree: `bind` fills parameter N with the
        // Nth column named in the column list, so adding or reordering a column means changing
        // both together.
        this.__insertionAdapterOfMail = new EntityInsertionAdapter<Mail>(__db) {
            @Override
            public String createQuery() {
                // Twenty-eight columns and twenty-eight placeholders; the `bind` below fills them
                // in this exact order.
                return "INSERT OR REPLACE INTO `Mail` (`prKey`,`createdAtDb`,`showAtList`,`fromEmail`,`toEmail`,`contactsHashDebug`,`contactsHash`,`msgId`,`userId`,`fromSrvId`,`toSrvIds`,`received`,`created`,`subject`,`preview`,`hasAttaches`,`attachsNum`,`seen`,`seenByAdmin`,`folder`,`messenger`,`messageListType`,`srvType`,`profanity`,`spam`,`threadId`,`threadTotal`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Mail value) {
                // `prKey` and `createdAtDb` are primitive on the entity, so they are always bound
                // and never NULL.
                stmt.bindLong(1, value.getPrKey());
                stmt.bindLong(2, value.getCreatedAtDb());
                // Booleans are stored as integers, true as 1 and false as 0; the read paths turn
                // any nonzero value back into true.
                final int _tmp = value.getShowAtList() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // Nullable strings are bound as SQL NULL when absent, because `bindString` does
                // not take a null value.
                if (value.getFromEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFromEmail());
                }
                if (value.getToEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToEmail());
                }
                // The debug contacts hash is stored as whatever string
                // `Converters.fromContactsHash` returns for it; when that result is null the
                // column gets NULL. Reads reverse this with `Converters.toContactsHash`.
                final String _tmp_1 = Converters.fromContactsHash(value.getContactsHashDebug());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // The numeric `contactsHash` is the value the messenger queries, the
                // per-conversation index lookup and the bulk delete all filter on.
                stmt.bindLong(7, value.getContactsHash());
                // `msgId` is the value the update adapter, `updateByMsgId`, the deletes and the
                // relation lookups all match on; a null id is stored as NULL.
                if (value.getMsgId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMsgId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserId());
                }
                if (value.getFromSrvId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFromSrvId());
                }
                if (value.getToSrvIds() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getToSrvIds());
                }
                // `received` is a nullable `Long`; keeping NULL instead of 0 matters because the
                // paged thread query sorts by `IFNULL(received, created)`. For example, received
                // NULL with created 100 sorts as 100.
                if (value.getReceived() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getReceived());
                }
                // `created` is primitive and always bound; the draft lookups order by it, newest
                // first.
                stmt.bindLong(13, value.getCreated());
                if (value.getSubject() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSubject());
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPreview());
                }
                final int _tmp_2 = value.getHasAttaches() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                // Attachment count is stored as a plain integer next to the `hasAttaches` flag;
                // this code does not check that the two agree.
                stmt.bindLong(17, value.getAttachsNum());
                final int _tmp_3 = value.getSeen() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                final int _tmp_4 = value.getSeenByAdmin() ? 1 : 0;
                stmt.bindLong(19, _tmp_4);
                if (value.getFolder() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFolder());
                }
                // The `messenger` flag decides which queries see the row: the chat queries require
                // `messenger = 1`, the paged thread view requires `messenger = 0`.
                final int _tmp_5 = value.isMessenger() ? 1 : 0;
                stmt.bindLong(21, _tmp_5);
                // The list type is stored as the string that `Converters.fromMessageListType`
                // yields. `getAllMessaging` compares that text against 'CMF' and 'PMF', so the
                // converter's output must stay in step with those literals.
                final String _tmp_6 = Converters.fromMessageListType(value.getMessageListType());
                if (_tmp_6 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_6);
                }
                if (value.getSrvType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSrvType());
                }
                final int _tmp_7 = value.getProfanity() ? 1 : 0;
                stmt.bindLong(24, _tmp_7);
                // `spam` has three states: null becomes SQL NULL, true becomes 1 and false becomes
                // 0. The reads map NULL back to null rather than to false.
                final Integer _tmp_8;
                if (value.getSpam() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = value.getSpam() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_8);
                }
                if (value.getThreadId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getThreadId());
                }
                // Thread size and the index within a server response are primitive ints; the
                // `MAX(indexInResponse)` lookups read this column back.
                stmt.bindLong(27, value.getThreadTotal());
                stmt.bindLong(28, value.getIndexInResponse());
            }
        };
        // Update adapter: the same 28 assignments as the insert, plus a 29th parameter for the
        // WHERE clause. UPDATE OR REPLACE lets the new values overwrite: another row that would
        // clash with them on a unique constraint is deleted instead of the update failing.
        this.__updateAdapterOfMail = new EntityDeletionOrUpdateAdapter<Mail>(__db) {
            @Override
            public String createQuery() {
                // `msgId` is both assigned and used in the WHERE clause with the entity's current
                // value, so this adapter cannot rename a message; `updateByMsgId` is the path that
                // changes an id.
                return "UPDATE OR REPLACE `Mail` SET `prKey` = ?,`createdAtDb` = ?,`showAtList` = ?,`fromEmail` = ?,`toEmail` = ?,`contactsHashDebug` = ?,`contactsHash` = ?,`msgId` = ?,`userId` = ?,`fromSrvId` = ?,`toSrvIds` = ?,`received` = ?,`created` = ?,`subject` = ?,`preview` = ?,`hasAttaches` = ?,`attachsNum` = ?,`seen` = ?,`seenByAdmin` = ?,`folder` = ?,`messenger` = ?,`messageListType` = ?,`srvType` = ?,`profanity` = ?,`spam` = ?,`threadId` = ?,`threadTotal` = ?,`indexInResponse` = ? WHERE `msgId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Mail value) {
                // Parameters 1 to 28 are bound exactly as in the insert adapter; any change to the
                // column list has to be made in both places.
                stmt.bindLong(1, value.getPrKey());
                stmt.bindLong(2, value.getCreatedAtDb());
                final int _tmp = value.getShowAtList() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getFromEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFromEmail());
                }
                if (value.getToEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToEmail());
                }
                final String _tmp_1 = Converters.fromContactsHash(value.getContactsHashDebug());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                stmt.bindLong(7, value.getContactsHash());
                if (value.getMsgId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMsgId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserId());
                }
                if (value.getFromSrvId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFromSrvId());
                }
                if (value.getToSrvIds() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getToSrvIds());
                }
                if (value.getReceived() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getReceived());
                }
                stmt.bindLong(13, value.getCreated());
                if (value.getSubject() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSubject());
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPreview());
                }
                final int _tmp_2 = value.getHasAttaches() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                stmt.bindLong(17, value.getAttachsNum());
                final int _tmp_3 = value.getSeen() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                final int _tmp_4 = value.getSeenByAdmin() ? 1 : 0;
                stmt.bindLong(19, _tmp_4);
                if (value.getFolder() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFolder());
                }
                final int _tmp_5 = value.isMessenger() ? 1 : 0;
                stmt.bindLong(21, _tmp_5);
                final String _tmp_6 = Converters.fromMessageListType(value.getMessageListType());
                if (_tmp_6 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_6);
                }
                if (value.getSrvType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSrvType());
                }
                final int _tmp_7 = value.getProfanity() ? 1 : 0;
                stmt.bindLong(24, _tmp_7);
                final Integer _tmp_8;
                if (value.getSpam() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = value.getSpam() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_8);
                }
                if (value.getThreadId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getThreadId());
                }
                stmt.bindLong(27, value.getThreadTotal());
                stmt.bindLong(28, value.getIndexInResponse());
                // Parameter 29 is the WHERE key. A null `msgId` binds NULL, and `msgId = NULL` is
                // never true in SQL, so such an entity updates no row and adds 0 to the count.
                if (value.getMsgId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getMsgId());
                }
            }
        };
        // The `threadId` is compared with `=`, so a NULL argument matches no row and deletes
        // nothing.
        this.__preparedStmtOfDeleteMessagesOfThread = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Mail WHERE threadId = ?";
                return _query;
            }
        };
        // Six parameters: the five new values come first and the old `msgId` comes last, which
        // differs from the order of the method's arguments.
        this.__preparedStmtOfUpdateByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only msgId, threadId, prKey, folder and received change; every other column of
                // the matched row keeps its value.
                final String _query = "\n        UPDATE Mail \n        SET \n            msgId = ?,\n            threadId = ?,\n            prKey = ?,\n            folder = ?,\n            received = ?\n        WHERE msgId = ?\n        ";
                return _query;
            }
        };
        // Deletes by exact `msgId`; related `MailInfo` and `attachments` rows are not touched by
        // this statement.
        this.__preparedStmtOfDeleteByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Mail WHERE msgId = ?";
                return _query;
            }
        };
        // Deletes every row whose `contactsHash` equals the argument; the count of removed rows is
        // returned to the caller.
        this.__preparedStmtOfDeleteByContactHash = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Mail WHERE contactsHash = ?";
                return _query;
            }
        };
    }

    // Suspending bulk insert. All entities go in one transaction, so if any row fails, none of the
    // array is kept.
    @Override
    public Object insert(final Mail[] mails, Continuation<? super Unit> $completion) {
        // The `true` flag asks Room to run the callable on its transaction executor; the coroutine
        // resumes once the callable returns or throws.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Standard commit pattern: the work is committed only if
                // `setTransactionSuccessful` is reached, and `endTransaction` in `finally` rolls
                // back otherwise.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMail.insert(mails);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Suspending bulk update that returns how many rows changed in total, all inside one
    // transaction.
    @Override
    public Object update(final Mail[] mails, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // `handleMultiple` runs the update once per entity and sums the affected rows.
                    // For example, three entities of which one has no matching `msgId` add 2 to
                    // the total.
                    _total +=__updateAdapterOfMail.handleMultiple(mails);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Wraps the interface's default body of `safeUpdateByMsgId` in `withTransaction`, so every DAO
    // call that body makes shares one transaction and commits or rolls back together.
    @Override
    public Object safeUpdateByMsgId(final String oldMsgId, final String newMsgId,
            final String newThreadId, final int newPrKey, final String newFolder,
            final Long received, Continuation<? super Unit> $completion) {
        // `withTransaction` suspends rather than blocks. The lambda passes the transaction's own
        // continuation `p1` on to the default body, which is what keeps the nested DAO calls
        // inside the same transaction.
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
          @Override
          public Object invoke(Continuation<? super Unit> p1) {
            // `MailDao_Impl.this` is passed as the receiver, so the default body calls back into
            // this class's methods for its database work.
            return MailDao.DefaultImpls.safeUpdateByMsgId(MailDao_Impl.this, oldMsgId, newMsgId, newThreadId, newPrKey, newFolder, received, p1);
          }
        }, $completion);
    }

    // Runs the interface's default `baseInsert` logic for a list of `BaseMail` in a single
    // suspending transaction.
    @Override
    public Object baseInsert(final List<? extends BaseMail> entities,
            Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
          @Override
          public Object invoke(Continuation<? super Unit> p1) {
            return MailDao.DefaultImpls.baseInsert(MailDao_Impl.this, entities, p1);
          }
        }, $completion);
    }

    // Runs the interface's default `upsert` for one `contactsHash` and a list of entities in a
    // single transaction, so the statements it issues for that hash are applied together or not at
    // all.
    @Override
    public Object upsert(final int contactsHash, final List<? extends BaseMail> entities,
            Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
          @Override
          public Object invoke(Continuation<? super Unit> p1) {
            return MailDao.DefaultImpls.upsert(MailDao_Impl.this, contactsHash, entities, p1);
          }
        }, $completion);
    }

    // List overload of `update`: it delegates to the interface's default body inside
    // `withTransaction`, unlike the array overload above, which calls the update adapter directly.
    @Override
    public Object update(final List<? extends BaseMail> entities,
            Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
          @Override
          public Object invoke(Continuation<? super Unit> p1) {
            return MailDao.DefaultImpls.update(MailDao_Impl.this, entities, p1);
          }
        }, $completion);
    }

    // Removes every row of a thread in its own transaction and returns nothing, so the caller
    // cannot see how many rows went away.
    @Override
    public Object deleteMessagesOfThread(final String threadId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // `acquire` hands out the shared prepared statement for this call; the `finally`
                // block hands it back with `release` after the transaction has ended, so the next
                // caller gets a usable statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesOfThread.acquire();
                int _argIndex = 1;
                if (threadId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, threadId);
                }
                // The argument is bound before the transaction opens; only the execution is inside
                // it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteMessagesOfThread.release(_stmt);
                }
            }
        }, $completion);
    }

    // Changes a row's id and four other columns by its old id. New values fill parameters 1 to 5
    // and `oldMsgId` fills parameter 6, matching the shared statement's SQL.
    @Override
    public Object updateByMsgId(final String oldMsgId, final String newMsgId,
            final String newThreadId, final int newPrKey, final String newFolder,
            final Long received, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByMsgId.acquire();
                int _argIndex = 1;
                // A null `newMsgId` writes NULL into `msgId`, after which the id-based lookups in
                // this class can no longer match that row.
                if (newMsgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newMsgId);
                }
                _argIndex = 2;
                if (newThreadId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newThreadId);
                }
                _argIndex = 3;
                // `newPrKey` is a primitive int, so it is always bound as a number.
                _stmt.bindLong(_argIndex, newPrKey);
                _argIndex = 4;
                if (newFolder == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newFolder);
                }
                _argIndex = 5;
                // A null `received` clears the column to NULL; the paged thread view then sorts
                // that message by `created`.
                if (received == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, received);
                }
                _argIndex = 6;
                // `oldMsgId` selects the row; NULL would match nothing, and the statement would
                // change no rows.
                if (oldMsgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, oldMsgId);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count is dropped, so a missing `oldMsgId` passes without an
                    // error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateByMsgId.release(_stmt);
                }
            }
        }, $completion);
    }

    // Deletes by id in its own transaction; the Unit result gives no count.
    @Override
    public Object deleteByMsgId(final String msgId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgId.acquire();
                int _argIndex = 1;
                if (msgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, msgId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByMsgId.release(_stmt);
                }
            }
        }, $completion);
    }

    // Deletes all rows for one contacts hash and returns the row count. For example, three rows
    // with hash 42 give 3, and no matching rows give 0.
    @Override
    public Object deleteByContactHash(final int contactsHash, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContactHash.acquire();
                int _argIndex = 1;
                // `contactsHash` is a primitive int, so no null branch is needed here.
                _stmt.bindLong(_argIndex, contactsHash);
                __db.beginTransaction();
                try {
                    // `executeUpdateDelete` returns the number of rows the DELETE removed; that
                    // value is what the coroutine resumes with.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByContactHash.release(_stmt);
                }
            }
        }, $completion);
    }

    // Live list of chat messages for one conversation, matched either by its contacts hash or by a
    // pair of server ids. A new list is emitted whenever the `Mail` table changes.
    @Override
    public Flowable<List<Mail>> getAllMessaging(final int contactsHash, final String srvId,
            final String srvIdOther) {
        // Outer parentheses group the two match branches, so the drafts and messenger filters
        // apply to both. LIKE gets the raw argument with no added wildcards, so it matches like
        // `=` but ignores ASCII case. `folder <> "drafts"` and `messageListType <> ...` are NULL,
        // not true, for NULL columns, so such rows drop out. For example, srvId "a1" matches a
        // fromSrvId of "A1" but not a toSrvIds of "a1,b2".
        final String _sql = "SELECT * FROM Mail WHERE\n"
                + "        (\n"
                + "            contactsHash = ? \n"
                + "            OR (\n"
                + "                (fromSrvId LIKE ? OR toSrvIds LIKE ?) \n"
                + "                AND (fromSrvId LIKE ? OR toSrvIds LIKE ?)\n"
                + "                AND messageListType <> 'CMF'\n"
                + "                AND messageListType <> 'PMF'\n"
                + "            )\n"
                + "        )\n"
                + "        AND folder <> \"drafts\" AND messenger = 1";
        // Acquires a query object with five parameter slots, one for each placeholder in the SQL
        // above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactsHash);
        _argIndex = 2;
        // `srvId` fills both slots of the first LIKE pair. If it is null, `LIKE NULL` is never
        // true, so only the `contactsHash` branch can match.
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        _argIndex = 3;
        if (srvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvId);
        }
        _argIndex = 4;
        // `srvIdOther` fills both slots of the second LIKE pair; a row must contain both ids, each
        // in either its sender or its recipient field.
        if (srvIdOther == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvIdOther);
        }
        _argIndex = 5;
        if (srvIdOther == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srvIdOther);
        }
        // `createFlowable` runs the callable on subscription and again each time the `Mail` table
        // is invalidated, emitting a fresh list every time.
        return RxRoom.createFlowable(__db, false, new String[] {"Mail"}, new Callable<List<Mail>>() {
            @Override
            public List<Mail> call() throws Exception {
                // The query reuses the same bound statement on every rerun; that is why the
                // statement is not released here but in `finalize`.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per run by name; `getColumnIndexOrThrow`
                    // throws if the table lacks a column, so schema and entity must match.
                    final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prKey");
                    final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDb");
                    final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "showAtList");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
                    final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "toEmail");
                    final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHashDebug");
                    final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
                    final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
                    final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
                    final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
                    final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
                    final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
                    final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
                    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
                    final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
                    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
                    // Sized from the cursor count; an empty result gives an empty list, never
                    // null.
                    final List<Mail> _result = new ArrayList<Mail>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Mail _item;
                        final String _tmpMsgId;
                        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpFromSrvId;
                        _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                        final String _tmpToSrvIds;
                        _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                        final Long _tmpReceived;
                        // The `isNull` check keeps a NULL `received` as null; reading it with
                        // `getLong` alone could not tell NULL apart from 0.
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final boolean _tmpHasAttaches;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                        // Any nonzero integer reads as true. For example, a stored 2 gives true
                        // and 0 gives false.
                        _tmpHasAttaches = _tmp != 0;
                        final int _tmpAttachsNum;
                        _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                        _tmpSeen = _tmp_1 != 0;
                        final boolean _tmpSeenByAdmin;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                        _tmpSeenByAdmin = _tmp_2 != 0;
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        final boolean _tmpMessenger;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                        _tmpMessenger = _tmp_3 != 0;
                        final MessageListType _tmpMessageListType;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                        // The stored string goes back through `Converters.toMessageListType`; what
                        // that does with text it doesn't recognise is up to the converter.
                        _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                        final String _tmpSrvType;
                        _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                        final boolean _tmpProfanity;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                        _tmpProfanity = _tmp_5 != 0;
                        final Boolean _tmpSpam;
                        final Integer _tmp_6;
                        // Rebuilds the three-state spam flag: NULL gives null, 0 gives false and
                        // any other number gives true.
                        if (_cursor.isNull(_cursorIndexOfSpam)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                        }
                        if (_tmp_6 == null) {
                            _tmpSpam = null;
                        } else {
                            _tmpSpam = _tmp_6 != 0;
                        }
                        final String _tmpThreadId;
                        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                        final int _tmpThreadTotal;
                        _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                        final int _tmpIndexInResponse;
                        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                        // The constructor takes 21 column values; the seven remaining columns
                        // (prKey through contactsHash) are applied through setters below.
                        _item = new Mail(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                        final int _tmpPrKey;
                        // `prKey` is read back with `getInt`, although the adapters bind it with
                        // `bindLong`.
                        _tmpPrKey = _cursor.getInt(_cursorIndexOfPrKey);
                        _item.setPrKey(_tmpPrKey);
                        final long _tmpCreatedAtDb;
                        _tmpCreatedAtDb = _cursor.getLong(_cursorIndexOfCreatedAtDb);
                        _item.setCreatedAtDb(_tmpCreatedAtDb);
                        final boolean _tmpShowAtList;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
                        _tmpShowAtList = _tmp_7 != 0;
                        _item.setShowAtList(_tmpShowAtList);
                        final String _tmpFromEmail;
                        _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        _item.setFromEmail(_tmpFromEmail);
                        final String _tmpToEmail;
                        _tmpToEmail = _cursor.getString(_cursorIndexOfToEmail);
                        _item.setToEmail(_tmpToEmail);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
                        // Restores the debug contacts hash from its stored string with
                        // `Converters.toContactsHash`, the reverse of the conversion done on
                        // write.
                        _item.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
                        final int _tmpContactsHash;
                        _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
                        _item.setContactsHash(_tmpContactsHash);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, even when a row fails to convert, so a
                    // long-lived subscription does not keep cursors open.
                    _cursor.close();
                }
            }

            // The statement stays in use for every rerun of the stream, so it goes back to Room's
            // pool only when the callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Live chat list for a multi-person conversation, selected only by contacts hash; unlike
    // `getAllMessaging`, it does not look at server ids or list type.
    @Override
    public Flowable<List<Mail>> getAllMultiChat(final int contactsHash) {
        // Same drafts and messenger filters as the two-party query; a row with a NULL folder is
        // excluded because `NULL <> 'drafts'` is not true.
        final String _sql = "SELECT * FROM Mail \n"
                + "        WHERE\n"
                + "            contactsHash = ?\n"
                + "            AND folder <> \"drafts\" AND messenger = 1";
        // One parameter: the contacts hash, bound as a long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactsHash);
        // Emits a new full list on each `Mail` change; callers get every matching row each time,
        // not only what changed.
        return RxRoom.createFlowable(__db, false, new String[] {"Mail"}, new Callable<List<Mail>>() {
            @Override
            public List<Mail> call() throws Exception {
                // Runs the single-parameter query bound above; the column lookup below fails fast
                // if a `Mail` column is missing.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prKey");
                    final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDb");
                    final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "showAtList");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
                    final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "toEmail");
                    final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHashDebug");
                    final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
                    final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
                    final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
                    final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
                    final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
                    final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
                    final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
                    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
                    final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
                    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
                    // An empty conversation gives an empty list.
                    final List<Mail> _result = new ArrayList<Mail>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Mail _item;
                        final String _tmpMsgId;
                        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpFromSrvId;
                        _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                        final String _tmpToSrvIds;
                        _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                        final Long _tmpReceived;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final boolean _tmpHasAttaches;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                        _tmpHasAttaches = _tmp != 0;
                        final int _tmpAttachsNum;
                        _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                        _tmpSeen = _tmp_1 != 0;
                        final boolean _tmpSeenByAdmin;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                        _tmpSeenByAdmin = _tmp_2 != 0;
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        final boolean _tmpMessenger;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                        _tmpMessenger = _tmp_3 != 0;
                        final MessageListType _tmpMessageListType;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                        _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                        final String _tmpSrvType;
                        _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                        final boolean _tmpProfanity;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                        _tmpProfanity = _tmp_5 != 0;
                        final Boolean _tmpSpam;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfSpam)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                        }
                        if (_tmp_6 == null) {
                            _tmpSpam = null;
                        } else {
                            _tmpSpam = _tmp_6 != 0;
                        }
                        final String _tmpThreadId;
                        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                        final int _tmpThreadTotal;
                        _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                        final int _tmpIndexInResponse;
                        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                        // Twenty-one constructor values, then setters for the seven extra columns.
                        // A column added to `Mail` must be read in every row-to-entity block in
                        // this class.
                        _item = new Mail(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                        final int _tmpPrKey;
                        _tmpPrKey = _cursor.getInt(_cursorIndexOfPrKey);
                        _item.setPrKey(_tmpPrKey);
                        final long _tmpCreatedAtDb;
                        _tmpCreatedAtDb = _cursor.getLong(_cursorIndexOfCreatedAtDb);
                        _item.setCreatedAtDb(_tmpCreatedAtDb);
                        final boolean _tmpShowAtList;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
                        _tmpShowAtList = _tmp_7 != 0;
                        _item.setShowAtList(_tmpShowAtList);
                        final String _tmpFromEmail;
                        _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        _item.setFromEmail(_tmpFromEmail);
                        final String _tmpToEmail;
                        _tmpToEmail = _cursor.getString(_cursorIndexOfToEmail);
                        _item.setToEmail(_tmpToEmail);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
                        _item.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
                        final int _tmpContactsHash;
                        _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
                        _item.setContactsHash(_tmpContactsHash);
                        _result.add(_item);
                    }
                    // Each emitted list is a new `ArrayList`; nothing is shared between emissions.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement lives as long as the stream can rerun the query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Live list holding one preview per conversation among messenger rows: the text and sender of
    // the message with the latest `received` value in each `contactsHash` group.
    @Override
    public LiveData<List<PreviewInfo>> getLocalPreviewLiveData() {
        // Groups rows by contacts hash. Because of SQLite's bare-column rule with `max()`,
        // `preview`, `fromEmail` and the bare `received` come from the row holding the maximum.
        // HAVING then drops groups whose `received` values are all NULL, since NULL = NULL is not
        // true. For example, a group with received 10 and 20 yields the preview of the row with
        // 20.
        final String _sql = "SELECT contactsHash, preview, max(received) lastReceived, fromEmail FROM Mail WHERE messenger = 1 GROUP BY contactsHash HAVING received = lastReceived";
        // No parameters, so the query object is acquired with zero argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-runs the query when `Mail` changes while it has active observers;
        // `false` means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"Mail"}, false, new Callable<List<PreviewInfo>>() {
            @Override
            public List<PreviewInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfLastReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReceived");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
                    final List<PreviewInfo> _result = new ArrayList<PreviewInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PreviewInfo _item;
                        final String _tmpContactsHash;
                        // `contactsHash` is read as a String even though it is written as an
                        // integer; SQLite hands back its decimal text, so 42 arrives as "42".
                        _tmpContactsHash = _cursor.getString(_cursorIndexOfContactsHash);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final long _tmpLastReceived;
                        // `lastReceived` reads as a primitive long; the HAVING clause has already
                        // removed groups where it would be NULL.
                        _tmpLastReceived = _cursor.getLong(_cursorIndexOfLastReceived);
                        final String _tmpFromEmail;
                        _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        _item = new PreviewInfo(_tmpContactsHash,_tmpPreview,_tmpLastReceived,_tmpFromEmail);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is returned to the pool only when the callable is collected, because
            // the LiveData can re-run it many times.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Paged, time-ordered list of the non-draft, non-messenger messages of one thread. Each row is
    // joined in memory with its `MailInfo` and attachments.
    @Override
    public DataSource.Factory<Integer, BaseMailWithInfo> allNotDraftByThreadIdPages(final String threadId) {
        // `ORDER BY IFNULL(received, created)` places unreceived messages by their creation time.
        // For example, received NULL with created 100 sorts between rows received at 90 and 110.
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM Mail\n"
                + "        WHERE threadId = ? AND\n"
                + "            folder <> \"drafts\" AND\n"
                + "            messenger = 0\n"
                + "        ORDER BY IFNULL(received, created)\n"
                + "        ";
        // One parameter: the thread id. A null id binds NULL and yields no rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (threadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, threadId);
        }
        // Every `create()` builds a new data source over the same bound statement, as the paging
        // library needs after each invalidation.
        return new DataSource.Factory<Integer, BaseMailWithInfo>() {
            @Override
            public LimitOffsetDataSource<BaseMailWithInfo> create() {
                // Watches `attachments` and `MailInfo` as well as `Mail`, so a change to a related
                // row also invalidates the loaded pages.
                return new LimitOffsetDataSource<BaseMailWithInfo>(__db, _statement, false, new String[]{"attachments","MailInfo","Mail"}) {
                    @Override
                    protected List<BaseMailWithInfo> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(cursor, "fromSrvId");
                        final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(cursor, "toSrvIds");
                        final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(cursor, "received");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                        final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                        final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(cursor, "hasAttaches");
                        final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(cursor, "attachsNum");
                        final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(cursor, "seen");
                        final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "seenByAdmin");
                        final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
                        final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(cursor, "messenger");
                        final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(cursor, "messageListType");
                        final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(cursor, "srvType");
                        final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(cursor, "profanity");
                        final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(cursor, "spam");
                        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                        final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(cursor, "threadTotal");
                        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse");
                        // First pass: collects each page row's `msgId` as a key with a null value.
                        // Repeated ids collapse into one key, and the relation helper later fills
                        // in the values.
                        final ArrayMap<String, MailInfoWithAttachments> _collectionMailInfo = new ArrayMap<String, MailInfoWithAttachments>();
                        while (cursor.moveToNext()) {
                            _collectionMailInfo.put(cursor.getString(_cursorIndexOfMsgId), null);
                        }
                        // Rewinds to before the first row so the second pass sees every row again.
                        cursor.moveToPosition(-1);
                        // Replaces the null values with `MailInfoWithAttachments` wherever a
                        // `MailInfo` row exists; ids without one keep null.
                        __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionMailInfo);
                        // One `BaseMailWithInfo` per cursor row, so duplicate ids produce separate
                        // items that share the same info object.
                        final List<BaseMailWithInfo> _result = new ArrayList<BaseMailWithInfo>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final BaseMailWithInfo _item;
                            final MailCachedEntity _tmpMail;
                            final String _tmpMsgId;
                            _tmpMsgId = cursor.getString(_cursorIndexOfMsgId);
                            final String _tmpUserId;
                            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            final String _tmpFromSrvId;
                            _tmpFromSrvId = cursor.getString(_cursorIndexOfFromSrvId);
                            final String _tmpToSrvIds;
                            _tmpToSrvIds = cursor.getString(_cursorIndexOfToSrvIds);
                            final Long _tmpReceived;
                            if (cursor.isNull(_cursorIndexOfReceived)) {
                                _tmpReceived = null;
                            } else {
                                _tmpReceived = cursor.getLong(_cursorIndexOfReceived);
                            }
                            final long _tmpCreated;
                            _tmpCreated = cursor.getLong(_cursorIndexOfCreated);
                            final String _tmpSubject;
                            _tmpSubject = cursor.getString(_cursorIndexOfSubject);
                            final String _tmpPreview;
                            _tmpPreview = cursor.getString(_cursorIndexOfPreview);
                            final boolean _tmpHasAttaches;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfHasAttaches);
                            _tmpHasAttaches = _tmp != 0;
                            final int _tmpAttachsNum;
                            _tmpAttachsNum = cursor.getInt(_cursorIndexOfAttachsNum);
                            final boolean _tmpSeen;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfSeen);
                            _tmpSeen = _tmp_1 != 0;
                            final boolean _tmpSeenByAdmin;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfSeenByAdmin);
                            _tmpSeenByAdmin = _tmp_2 != 0;
                            final String _tmpFolder;
                            _tmpFolder = cursor.getString(_cursorIndexOfFolder);
                            final boolean _tmpMessenger;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfMessenger);
                            _tmpMessenger = _tmp_3 != 0;
                            final MessageListType _tmpMessageListType;
                            final String _tmp_4;
                            _tmp_4 = cursor.getString(_cursorIndexOfMessageListType);
                            _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                            final String _tmpSrvType;
                            _tmpSrvType = cursor.getString(_cursorIndexOfSrvType);
                            final boolean _tmpProfanity;
                            final int _tmp_5;
                            _tmp_5 = cursor.getInt(_cursorIndexOfProfanity);
                            _tmpProfanity = _tmp_5 != 0;
                            final Boolean _tmpSpam;
                            final Integer _tmp_6;
                            if (cursor.isNull(_cursorIndexOfSpam)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getInt(_cursorIndexOfSpam);
                            }
                            if (_tmp_6 == null) {
                                _tmpSpam = null;
                            } else {
                                _tmpSpam = _tmp_6 != 0;
                            }
                            final String _tmpThreadId;
                            _tmpThreadId = cursor.getString(_cursorIndexOfThreadId);
                            final int _tmpThreadTotal;
                            _tmpThreadTotal = cursor.getInt(_cursorIndexOfThreadTotal);
                            // Here `indexInResponse` is kept as a nullable Integer, so NULL
                            // survives as null instead of becoming 0 as in the `Mail` reads.
                            final Integer _tmpIndexInResponse;
                            final Integer _tmp_7;
                            if (cursor.isNull(_cursorIndexOfIndexInResponse)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getInt(_cursorIndexOfIndexInResponse);
                            }
                            _tmpIndexInResponse = _tmp_7;
                            // The mail part is left null only when every listed column is NULL. A
                            // row with any value set, even if `msgId` itself is NULL, still gets a
                            // `MailCachedEntity`.
                            if (cursor.isNull(_cursorIndexOfMsgId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfFromSrvId) && cursor.isNull(_cursorIndexOfToSrvIds) && cursor.isNull(_cursorIndexOfReceived) && cursor.isNull(_cursorIndexOfCreated) && cursor.isNull(_cursorIndexOfSubject) && cursor.isNull(_cursorIndexOfPreview) && cursor.isNull(_cursorIndexOfHasAttaches) && cursor.isNull(_cursorIndexOfAttachsNum) && cursor.isNull(_cursorIndexOfSeen) && cursor.isNull(_cursorIndexOfSeenByAdmin) && cursor.isNull(_cursorIndexOfFolder) && cursor.isNull(_cursorIndexOfMessenger) && cursor.isNull(_cursorIndexOfMessageListType) && cursor.isNull(_cursorIndexOfSrvType) && cursor.isNull(_cursorIndexOfProfanity) && cursor.isNull(_cursorIndexOfSpam) && cursor.isNull(_cursorIndexOfThreadId) && cursor.isNull(_cursorIndexOfThreadTotal) && cursor.isNull(_cursorIndexOfIndexInResponse)) {
                                _tmpMail = null;
                            } else {
                                _tmpMail = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                            }
                            final MailInfoWithAttachments _tmpMailInfoWithAttachments;
                            // Looks up the related info by this row's id; the result is null when
                            // no `MailInfo` row matched.
                            _tmpMailInfoWithAttachments = _collectionMailInfo.get(cursor.getString(_cursorIndexOfMsgId));
                            _item = new BaseMailWithInfo(_tmpMail,_tmpMailInfoWithAttachments);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Highest `indexInResponse` among a thread's rows. For example, indexes 0, 3 and 7 give 7; a
    // thread with no rows gives null.
    @Override
    public Object getLastIndexInThread(final String threadId,
            Continuation<? super Integer> $completion) {
        final String _sql = "SELECT MAX(indexInResponse) FROM Mail WHERE threadId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (threadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, threadId);
        }
        // A one-shot suspending read that does not need a transaction (`false`); the statement is
        // released when the callable finishes.
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // An aggregate query always returns exactly one row; `MAX` over no rows makes
                    // that row NULL, and the `isNull` check turns it into a null result.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after one use, because this callable never runs again.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Highest `indexInResponse` among rows with the given contacts hash, read the same way as the
    // thread version: null when nothing matches.
    @Override
    public Object getLastIndexForLoginSet(final int contactsHash,
            Continuation<? super Integer> $completion) {
        final String _sql = "SELECT MAX(indexInResponse) FROM Mail WHERE contactsHash = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contactsHash);
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // All rows whose `folder` equals `local_outgoing`, read once as a suspending call; if none
    // exist the result is an empty list.
    @Override
    public Object getAllUnsended(Continuation<? super List<Mail>> $completion) {
        // The double-quoted "local_outgoing" is compared as text; SQLite reads a double-quoted
        // token that names no column as a string literal.
        final String _sql = "SELECT * FROM Mail WHERE folder = \"local_outgoing\"";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // No table observation here: the list is a snapshot taken at call time.
        return CoroutinesRoom.execute(__db, false, new Callable<List<Mail>>() {
            @Override
            public List<Mail> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prKey");
                    final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDb");
                    final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "showAtList");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
                    final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "toEmail");
                    final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHashDebug");
                    final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
                    final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
                    final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
                    final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
                    final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
                    final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
                    final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
                    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
                    final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
                    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
                    // Each matching row becomes a full `Mail`, with the same 21 constructor values
                    // and seven setters as the observable queries.
                    final List<Mail> _result = new ArrayList<Mail>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Mail _item;
                        final String _tmpMsgId;
                        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpFromSrvId;
                        _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                        final String _tmpToSrvIds;
                        _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                        final Long _tmpReceived;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final boolean _tmpHasAttaches;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                        _tmpHasAttaches = _tmp != 0;
                        final int _tmpAttachsNum;
                        _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                        _tmpSeen = _tmp_1 != 0;
                        final boolean _tmpSeenByAdmin;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                        _tmpSeenByAdmin = _tmp_2 != 0;
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        final boolean _tmpMessenger;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                        _tmpMessenger = _tmp_3 != 0;
                        final MessageListType _tmpMessageListType;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                        _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                        final String _tmpSrvType;
                        _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                        final boolean _tmpProfanity;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                        _tmpProfanity = _tmp_5 != 0;
                        final Boolean _tmpSpam;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfSpam)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                        }
                        if (_tmp_6 == null) {
                            _tmpSpam = null;
                        } else {
                            _tmpSpam = _tmp_6 != 0;
                        }
                        final String _tmpThreadId;
                        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                        final int _tmpThreadTotal;
                        _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                        final int _tmpIndexInResponse;
                        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                        _item = new Mail(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                        final int _tmpPrKey;
                        _tmpPrKey = _cursor.getInt(_cursorIndexOfPrKey);
                        _item.setPrKey(_tmpPrKey);
                        final long _tmpCreatedAtDb;
                        _tmpCreatedAtDb = _cursor.getLong(_cursorIndexOfCreatedAtDb);
                        _item.setCreatedAtDb(_tmpCreatedAtDb);
                        final boolean _tmpShowAtList;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
                        _tmpShowAtList = _tmp_7 != 0;
                        _item.setShowAtList(_tmpShowAtList);
                        final String _tmpFromEmail;
                        _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        _item.setFromEmail(_tmpFromEmail);
                        final String _tmpToEmail;
                        _tmpToEmail = _cursor.getString(_cursorIndexOfToEmail);
                        _item.setToEmail(_tmpToEmail);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
                        _item.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
                        final int _tmpContactsHash;
                        _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
                        _item.setContactsHash(_tmpContactsHash);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement goes back to the pool together with the cursor, since this
                    // query runs only once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Blocking lookup of one message by id that runs on the calling thread and returns null when
    // no row matches.
    @Override
    public Mail getMessageThumbNow(final String msgId) {
        // `LIMIT 1` makes sure at most one row is read even if several rows share the id.
        final String _sql = "SELECT * FROM Mail WHERE msgId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        // Fails fast if called inside a suspending transaction from `withTransaction`, where
        // blocking calls like this one are not allowed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prKey");
            final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDb");
            final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "showAtList");
            final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
            final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "toEmail");
            final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHashDebug");
            final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
            final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
            final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
            final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
            final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
            final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
            final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
            final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
            final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
            final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
            final Mail _result;
            // An empty cursor sets `_result` to null rather than throwing, unlike the RxJava
            // `Single` lookups below.
            if(_cursor.moveToFirst()) {
                final String _tmpMsgId;
                _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpFromSrvId;
                _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                final String _tmpToSrvIds;
                _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                final Long _tmpReceived;
                if (_cursor.isNull(_cursorIndexOfReceived)) {
                    _tmpReceived = null;
                } else {
                    _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                }
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpPreview;
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                final boolean _tmpHasAttaches;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                _tmpHasAttaches = _tmp != 0;
                final int _tmpAttachsNum;
                _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                final boolean _tmpSeen;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                _tmpSeen = _tmp_1 != 0;
                final boolean _tmpSeenByAdmin;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                _tmpSeenByAdmin = _tmp_2 != 0;
                final String _tmpFolder;
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                final boolean _tmpMessenger;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                _tmpMessenger = _tmp_3 != 0;
                final MessageListType _tmpMessageListType;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                final String _tmpSrvType;
                _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                final boolean _tmpProfanity;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                _tmpProfanity = _tmp_5 != 0;
                final Boolean _tmpSpam;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSpam)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                }
                if (_tmp_6 == null) {
                    _tmpSpam = null;
                } else {
                    _tmpSpam = _tmp_6 != 0;
                }
                final String _tmpThreadId;
                _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                final int _tmpThreadTotal;
                _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                final int _tmpIndexInResponse;
                _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                // Same mapping as the list queries: 21 constructor values, then prKey,
                // createdAtDb, showAtList, the two emails and both contacts hash fields through
                // setters.
                _result = new Mail(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                final int _tmpPrKey;
                _tmpPrKey = _cursor.getInt(_cursorIndexOfPrKey);
                _result.setPrKey(_tmpPrKey);
                final long _tmpCreatedAtDb;
                _tmpCreatedAtDb = _cursor.getLong(_cursorIndexOfCreatedAtDb);
                _result.setCreatedAtDb(_tmpCreatedAtDb);
                final boolean _tmpShowAtList;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
                _tmpShowAtList = _tmp_7 != 0;
                _result.setShowAtList(_tmpShowAtList);
                final String _tmpFromEmail;
                _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                _result.setFromEmail(_tmpFromEmail);
                final String _tmpToEmail;
                _tmpToEmail = _cursor.getString(_cursorIndexOfToEmail);
                _result.setToEmail(_tmpToEmail);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
                _result.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
                final int _tmpContactsHash;
                _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
                _result.setContactsHash(_tmpContactsHash);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor and statement are both released in `finally`, so an exception in the mapping
            // does not leak the pooled statement.
            _statement.release();
        }
    }

    // Suspending lookup of one message together with its info and attachments, or null when the id
    // is not present.
    @Override
    public Object getById(final String msgId, Continuation<? super BaseMailWithInfo> $completion) {
        final String _sql = "SELECT * FROM Mail WHERE msgId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        // Runs inside a transaction, so the main query and the two relation queries it triggers
        // all read the same state of the database.
        return CoroutinesRoom.execute(__db, true, new Callable<BaseMailWithInfo>() {
            @Override
            public BaseMailWithInfo call() throws Exception {
                __db.beginTransaction();
                try {
                    // The message row is read inside the transaction opened just above.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
                        final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
                        final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                        final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                        final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
                        final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
                        final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                        final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
                        final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                        final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
                        final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
                        final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
                        final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
                        final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
                        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
                        final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
                        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
                        // Same two-pass relation loading as the paging source: collect ids, fetch
                        // the relations in bulk, rewind, then build the result.
                        final ArrayMap<String, MailInfoWithAttachments> _collectionMailInfo = new ArrayMap<String, MailInfoWithAttachments>();
                        while (_cursor.moveToNext()) {
                            _collectionMailInfo.put(_cursor.getString(_cursorIndexOfMsgId), null);
                        }
                        // Rewinds before reading the row, because the key-collection loop left the
                        // cursor past the end.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionMailInfo);
                        final BaseMailWithInfo _result;
                        // With `LIMIT 1` there is at most one row; none means the result is null,
                        // and the transaction is still committed.
                        if(_cursor.moveToFirst()) {
                            final MailCachedEntity _tmpMail;
                            final String _tmpMsgId;
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            final String _tmpFromSrvId;
                            _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                            final String _tmpToSrvIds;
                            _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                            final Long _tmpReceived;
                            if (_cursor.isNull(_cursorIndexOfReceived)) {
                                _tmpReceived = null;
                            } else {
                                _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                            }
                            final long _tmpCreated;
                            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                            final String _tmpSubject;
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                            final String _tmpPreview;
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                            final boolean _tmpHasAttaches;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                            _tmpHasAttaches = _tmp != 0;
                            final int _tmpAttachsNum;
                            _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                            final boolean _tmpSeen;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                            _tmpSeen = _tmp_1 != 0;
                            final boolean _tmpSeenByAdmin;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                            _tmpSeenByAdmin = _tmp_2 != 0;
                            final String _tmpFolder;
                            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                            final boolean _tmpMessenger;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                            _tmpMessenger = _tmp_3 != 0;
                            final MessageListType _tmpMessageListType;
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                            _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                            final String _tmpSrvType;
                            _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                            final boolean _tmpProfanity;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                            _tmpProfanity = _tmp_5 != 0;
                            final Boolean _tmpSpam;
                            final Integer _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfSpam)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                            }
                            if (_tmp_6 == null) {
                                _tmpSpam = null;
                            } else {
                                _tmpSpam = _tmp_6 != 0;
                            }
                            final String _tmpThreadId;
                            _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                            final int _tmpThreadTotal;
                            _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                            final Integer _tmpIndexInResponse;
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfIndexInResponse)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfIndexInResponse);
                            }
                            _tmpIndexInResponse = _tmp_7;
                            // The mail part is null only if every column is NULL; otherwise a
                            // `MailCachedEntity` is built.
                            if (_cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFromSrvId) && _cursor.isNull(_cursorIndexOfToSrvIds) && _cursor.isNull(_cursorIndexOfReceived) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfPreview) && _cursor.isNull(_cursorIndexOfHasAttaches) && _cursor.isNull(_cursorIndexOfAttachsNum) && _cursor.isNull(_cursorIndexOfSeen) && _cursor.isNull(_cursorIndexOfSeenByAdmin) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfMessenger) && _cursor.isNull(_cursorIndexOfMessageListType) && _cursor.isNull(_cursorIndexOfSrvType) && _cursor.isNull(_cursorIndexOfProfanity) && _cursor.isNull(_cursorIndexOfSpam) && _cursor.isNull(_cursorIndexOfThreadId) && _cursor.isNull(_cursorIndexOfThreadTotal) && _cursor.isNull(_cursorIndexOfIndexInResponse)) {
                                _tmpMail = null;
                            } else {
                                _tmpMail = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                            }
                            final MailInfoWithAttachments _tmpMailInfoWithAttachments;
                            // Null when the message has no `MailInfo` row; attachments exist in
                            // the result only through that info object.
                            _tmpMailInfoWithAttachments = _collectionMailInfo.get(_cursor.getString(_cursorIndexOfMsgId));
                            _result = new BaseMailWithInfo(_tmpMail,_tmpMailInfoWithAttachments);
                        } else {
                            _result = null;
                        }
                        // Marked successful only after the mapping has finished; an exception
                        // while reading leaves the transaction to roll back in the outer
                        // `finally`.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Newest draft between one sender and one exact recipient string. It is returned as a `Single`
    // that fails with `EmptyResultSetException` when no draft exists.
    @Override
    public Single<Mail> getLastDraftChatMessage(final String fromSrvId, final String toList) {
        // Both ids are compared with `=`, not LIKE, so `toSrvIds` must match exactly, including
        // case and separator order. Ties on `created` are broken by SQLite in no set order.
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM Mail \n"
                + "        WHERE fromSrvId = ? AND \n"
                + "            toSrvIds = ? AND \n"
                + "            folder = \"drafts\" \n"
                + "        ORDER BY created DESC \n"
                + "        LIMIT 1\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null id binds NULL, so `= NULL` matches nothing and the `Single` always errors.
        if (fromSrvId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromSrvId);
        }
        _argIndex = 2;
        if (toList == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toList);
        }
        // `createSingle` runs the query for each subscriber; no table is observed, so each
        // subscription reads one snapshot.
        return RxRoom.createSingle(new Callable<Mail>() {
            @Override
            public Mail call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prKey");
                    final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDb");
                    final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "showAtList");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
                    final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "toEmail");
                    final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHashDebug");
                    final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
                    final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
                    final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
                    final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
                    final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
                    final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
                    final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
                    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
                    final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
                    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
                    final Mail _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpMsgId;
                        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpFromSrvId;
                        _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                        final String _tmpToSrvIds;
                        _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                        final Long _tmpReceived;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final boolean _tmpHasAttaches;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                        _tmpHasAttaches = _tmp != 0;
                        final int _tmpAttachsNum;
                        _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                        _tmpSeen = _tmp_1 != 0;
                        final boolean _tmpSeenByAdmin;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                        _tmpSeenByAdmin = _tmp_2 != 0;
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        final boolean _tmpMessenger;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                        _tmpMessenger = _tmp_3 != 0;
                        final MessageListType _tmpMessageListType;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                        _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                        final String _tmpSrvType;
                        _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                        final boolean _tmpProfanity;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                        _tmpProfanity = _tmp_5 != 0;
                        final Boolean _tmpSpam;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfSpam)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                        }
                        if (_tmp_6 == null) {
                            _tmpSpam = null;
                        } else {
                            _tmpSpam = _tmp_6 != 0;
                        }
                        final String _tmpThreadId;
                        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                        final int _tmpThreadTotal;
                        _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                        final int _tmpIndexInResponse;
                        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                        _result = new Mail(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                        final int _tmpPrKey;
                        _tmpPrKey = _cursor.getInt(_cursorIndexOfPrKey);
                        _result.setPrKey(_tmpPrKey);
                        final long _tmpCreatedAtDb;
                        _tmpCreatedAtDb = _cursor.getLong(_cursorIndexOfCreatedAtDb);
                        _result.setCreatedAtDb(_tmpCreatedAtDb);
                        final boolean _tmpShowAtList;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
                        _tmpShowAtList = _tmp_7 != 0;
                        _result.setShowAtList(_tmpShowAtList);
                        final String _tmpFromEmail;
                        _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        _result.setFromEmail(_tmpFromEmail);
                        final String _tmpToEmail;
                        _tmpToEmail = _cursor.getString(_cursorIndexOfToEmail);
                        _result.setToEmail(_tmpToEmail);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
                        _result.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
                        final int _tmpContactsHash;
                        _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
                        _result.setContactsHash(_tmpContactsHash);
                    } else {
                        _result = null;
                    }
                    // An empty result is reported as `EmptyResultSetException` carrying the SQL
                    // text, because an RxJava `Single` cannot emit null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only on collection, because the same `Single` can be subscribed to, and so
            // queried, more than once.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Thread-based overload: the newest draft in one thread by `created`, failing with
    // `EmptyResultSetException` when the thread has none.
    @Override
    public Single<Mail> getLastDraftChatMessage(final String threadId) {
        // Only rows with folder "drafts" count; the `messenger` flag is not checked here.
        final String _sql = "SELECT * FROM Mail WHERE threadId = ? AND folder = \"drafts\" ORDER BY created DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (threadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, threadId);
        }
        // Each subscription re-runs the query with the bound thread id.
        return RxRoom.createSingle(new Callable<Mail>() {
            @Override
            public Mail call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prKey");
                    final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtDb");
                    final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "showAtList");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
                    final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "toEmail");
                    final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHashDebug");
                    final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsHash");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfFromSrvId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSrvId");
                    final int _cursorIndexOfToSrvIds = CursorUtil.getColumnIndexOrThrow(_cursor, "toSrvIds");
                    final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfHasAttaches = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttaches");
                    final int _cursorIndexOfAttachsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attachsNum");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
                    final int _cursorIndexOfMessenger = CursorUtil.getColumnIndexOrThrow(_cursor, "messenger");
                    final int _cursorIndexOfMessageListType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageListType");
                    final int _cursorIndexOfSrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvType");
                    final int _cursorIndexOfProfanity = CursorUtil.getColumnIndexOrThrow(_cursor, "profanity");
                    final int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "spam");
                    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
                    final int _cursorIndexOfThreadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "threadTotal");
                    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
                    final Mail _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpMsgId;
                        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpFromSrvId;
                        _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
                        final String _tmpToSrvIds;
                        _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
                        final Long _tmpReceived;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpPreview;
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        final boolean _tmpHasAttaches;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
                        _tmpHasAttaches = _tmp != 0;
                        final int _tmpAttachsNum;
                        _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
                        final boolean _tmpSeen;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
                        _tmpSeen = _tmp_1 != 0;
                        final boolean _tmpSeenByAdmin;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
                        _tmpSeenByAdmin = _tmp_2 != 0;
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        final boolean _tmpMessenger;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
                        _tmpMessenger = _tmp_3 != 0;
                        final MessageListType _tmpMessageListType;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
                        _tmpMessageListType = Converters.toMessageListType(_tmp_4);
                        final String _tmpSrvType;
                        _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
                        final boolean _tmpProfanity;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
                        _tmpProfanity = _tmp_5 != 0;
                        final Boolean _tmpSpam;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfSpam)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
                        }
                        if (_tmp_6 == null) {
                            _tmpSpam = null;
                        } else {
                            _tmpSpam = _tmp_6 != 0;
                        }
                        final String _tmpThreadId;
                        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                        final int _tmpThreadTotal;
                        _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                        final int _tmpIndexInResponse;
                        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                        _result = new Mail(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
                        final int _tmpPrKey;
                        _tmpPrKey = _cursor.getInt(_cursorIndexOfPrKey);
                        _result.setPrKey(_tmpPrKey);
                        final long _tmpCreatedAtDb;
                        _tmpCreatedAtDb = _cursor.getLong(_cursorIndexOfCreatedAtDb);
                        _result.setCreatedAtDb(_tmpCreatedAtDb);
                        final boolean _tmpShowAtList;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
                        _tmpShowAtList = _tmp_7 != 0;
                        _result.setShowAtList(_tmpShowAtList);
                        final String _tmpFromEmail;
                        _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        _result.setFromEmail(_tmpFromEmail);
                        final String _tmpToEmail;
                        _tmpToEmail = _cursor.getString(_cursorIndexOfToEmail);
                        _result.setToEmail(_tmpToEmail);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
                        _result.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
                        final int _tmpContactsHash;
                        _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
                        _result.setContactsHash(_tmpContactsHash);
                    } else {
                        _result = null;
                    }
                    // Same empty-result rule as the sender/recipient overload: no draft means an
                    // error, never a null value.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking bulk update that sets `seen` = 1 for every row whose id is in the list. The IN list
    // gets one placeholder per id, so three ids give "IN (?,?,?)".
    @Override
    public void setSeenByChild(final List<String> msgIds) {
        // Must not be called inside a suspending transaction, since this method blocks the calling
        // thread.
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE Mail SET seen = 1 WHERE msgId in (");
        // A null list throws `NullPointerException` here. An empty list produces "IN ()", which
        // SQLite accepts and which matches no rows.
        final int _inputSize = msgIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled anew on each call, because its SQL text depends on how many
        // ids are passed.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : msgIds) {
            // A null entry binds NULL, which `IN` never matches, so that entry changes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // All ids are updated in one statement inside one transaction; rows whose ids are absent
        // are silently skipped.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same as `setSeenByChild`, but it sets `seenByAdmin` instead of `seen`.
    @Override
    public void setSeenByAdmin(final List<String> msgIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE Mail SET seenByAdmin = 1 WHERE msgId in (");
        // The placeholder count follows the list size; a null list fails here before any SQL is
        // built.
        final int _inputSize = msgIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : msgIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // A single UPDATE in a transaction; the affected-row count is not returned.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Loads attachment rows for the keys of the map and appends each one to the list already
    // stored under its `messageId`. The caller must put an empty list under every key beforehand,
    // because rows for keys without a list are skipped.
    private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
            final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
        // An empty key set means no work and no query.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // split large key sets into batches that stay within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Example of the split: with limit L and 2L+5 keys, this recurses for L, L and then 5
            // keys. The inner maps hold the same list objects as `_map`, so results land in the
            // caller's lists without being copied back.
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            ArrayMap<String, ArrayList<AttachmentCachedEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the remaining keys that did not fill a whole batch.
            if (_tmpIndex > 0) {
                __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the five attachment columns for all requested message ids in one IN query.
        _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key; no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Runs inside whatever transaction the caller holds; this helper does not open one.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the result has no `messageId` column, nothing can be matched, so the method
            // returns and leaves every list unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each column is found with `getColumnIndex`, not the throwing variant; a missing
            // column gives -1, and that field is then set to null below.
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
            final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndex(_cursor, "originFileName");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndex(_cursor, "cid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Matches by exact string key. A row whose id has no list in the map is ignored.
                final ArrayList<AttachmentCachedEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final AttachmentCachedEntity _item_1;
                    final String _tmpMessageId;
                    if (_cursorIndexOfMessageId == -1) {
                        _tmpMessageId = null;
                    } else {
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                    }
                    final String _tmpOriginFileName;
                    if (_cursorIndexOfOriginFileName == -1) {
                        _tmpOriginFileName = null;
                    } else {
                        _tmpOriginFileName = _cursor.getString(_cursorIndexOfOriginFileName);
                    }
                    final Long _tmpDate;
                    if (_cursorIndexOfDate == -1) {
                        _tmpDate = null;
                    } else {
                        // The date is kept nullable: NULL stays null instead of becoming 0.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        }
                    }
                    final String _tmpCid;
                    if (_cursorIndexOfCid == -1) {
                        _tmpCid = null;
                    } else {
                        _tmpCid = _cursor.getString(_cursorIndexOfCid);
                    }
                    final AttachmentCachedEntity.Type _tmpType;
                    if (_cursorIndexOfType == -1) {
                        _tmpType = null;
                    } else {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        // Stored type text becomes an enum through the instance converter field.
                        _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
                    }
                    _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
                    // Several attachments of one message are appended in cursor order, so each
                    // list grows with every matching row.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills each key of the map with a `MailInfoWithAttachments` built from its `MailInfo` row and
    // that row's attachments. Keys without a `MailInfo` row keep a null value.
    private void __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(
            final ArrayMap<String, MailInfoWithAttachments> _map) {
        // No keys means no query at all.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // split large key sets into batches that stay within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            ArrayMap<String, MailInfoWithAttachments> _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_mapIndex < _limit) {
                // Inner batches start with null values; the recursive call replaces them with new
                // objects. Those objects must then be copied back with `putAll`, because, unlike
                // the attachment lists, nothing is shared with `_map`.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
                    // Writes this batch's results back into the caller's map before a fresh inner
                    // map is started.
                    _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Handles the final partial batch and copies its results back the same way.
            if (_tmpIndex > 0) {
                __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
                _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Reads only the id and the two parsed body columns of `MailInfo` for the requested ids.
        _stringBuilder.append("SELECT `msgId`,`parsed_bodyText`,`parsed_bodyHtml` FROM `MailInfo` WHERE `msgId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Runs the query on the current thread; callers already hold a transaction or run on a
        // paging worker.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Without an `msgId` column nothing can be keyed, so the map keeps its null values.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
            final int _cursorIndexOfParsedBodyText = CursorUtil.getColumnIndex(_cursor, "parsed_bodyText");
            final int _cursorIndexOfParsedBodyHtml = CursorUtil.getColumnIndex(_cursor, "parsed_bodyHtml");
            // First pass over the `MailInfo` rows: builds an empty attachment list for each id
            // found, so the attachment helper has lists to fill.
            final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionattachments = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
                // A repeated id reuses the list already created, so each id gets exactly one list.
                if (_collectionattachments.get(_tmpKey) == null) {
                    ArrayList<AttachmentCachedEntity> _shadowAttachments = new ArrayList<AttachmentCachedEntity>();
                    _collectionattachments.put(_tmpKey, _shadowAttachments);
                }
            }
            // Rewinds so the second pass can build the info objects from the same rows.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; ids that have no attachments keep an empty list.
            __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionattachments);
            while(_cursor.moveToNext()) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                // Only ids that were requested are written; other rows are skipped.
                if (_map.containsKey(_tmpKey_1)) {
                    final MailInfoEntity _tmpInfo;
                    // The info entity is null only when all three columns are NULL or missing; any
                    // single value present produces a `MailInfoEntity`.
                    if (!((_cursorIndexOfMsgId == -1 || _cursor.isNull(_cursorIndexOfMsgId)) && (_cursorIndexOfParsedBodyText == -1 || _cursor.isNull(_cursorIndexOfParsedBodyText)) && (_cursorIndexOfParsedBodyHtml == -1 || _cursor.isNull(_cursorIndexOfParsedBodyHtml)))) {
                        final String _tmpMsgId;
                        if (_cursorIndexOfMsgId == -1) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        final String _tmpParsedBodyText;
                        if (_cursorIndexOfParsedBodyText == -1) {
                            _tmpParsedBodyText = null;
                        } else {
                            _tmpParsedBodyText = _cursor.getString(_cursorIndexOfParsedBodyText);
                        }
                        final String _tmpParsedBodyHtml;
                        if (_cursorIndexOfParsedBodyHtml == -1) {
                            _tmpParsedBodyHtml = null;
                        } else {
                            _tmpParsedBodyHtml = _cursor.getString(_cursorIndexOfParsedBodyHtml);
                        }
                        _tmpInfo = new MailInfoEntity(_tmpMsgId,_tmpParsedBodyText,_tmpParsedBodyHtml);
                    }  else  {
                        _tmpInfo = null;
                    }
                    // Falls back to a new empty list, so the attachments collection in a result is
                    // never null.
                    ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection = _collectionattachments.get(_cursor.getString(_cursorIndexOfMsgId));
                    if (_tmpAttachmentsCollection == null) {
                        _tmpAttachmentsCollection = new ArrayList<AttachmentCachedEntity>();
                    }
                    final MailInfoWithAttachments _item_1 = new MailInfoWithAttachments(_tmpInfo,_tmpAttachmentsCollection);
                    // Stores the combined object under the id. If several `MailInfo` rows share an
                    // id, the last one read wins.
                    _map.put(_tmpKey_1, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
