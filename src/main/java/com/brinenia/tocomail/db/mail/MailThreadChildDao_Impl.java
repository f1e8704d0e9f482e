/*
 * Stores, updates and reads rows of the MailThreadChild table through Room, for both blocking
 * callers and coroutine or RxJava callers. Writes go through one shared insertion adapter or one
 * of six reusable statements built in the constructor, and each write runs inside a database
 * transaction. Reads map every column of a row into a MailThread or MailThreadChild object: 21
 * values go to the constructor and the remaining 7 are set afterwards through setters. getById
 * also loads the matching MailInfo row and its attachments through two private helpers that fill
 * key-indexed maps in batches. Several methods hand their logic to the interface's DefaultImpls
 * inside a transaction opened here.
 */
package com.brinenia.tocomail.db.mail;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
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
 * Every statement and query object here is tied to the single RoomDatabase passed to the
 * constructor. Reusable statements are acquired and released around each call. One-off queries are
 * released when the call ends, or for reactive results when their callable is finalized.
 */
@SuppressWarnings("unchecked")
public final class MailThreadChildDao_Impl implements MailThreadChildDao {
  /**
   * Database that every query and transaction in this class runs against. Transactions are begun
   * and ended on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 28 MailThreadChild columns in one INSERT OR REPLACE, so both upsert paths write
   * whole rows.
   */
  private final EntityInsertionAdapter<MailThreadChild> __insertionAdapterOfMailThreadChild;

  /**
   * Maps the stored attachment type string to AttachmentCachedEntity.Type while attachment rows
   * are read in the attachment relation helper.
   */
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  /**
   * Statement that can rewrite msgId, threadId, prKey, folder and received of the row found by its
   * old prKey.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateByPrKey;

  /**
   * Statement that deletes by prKey, used by deleteByPrKey.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrKey;

  /**
   * Statement that deletes by msgId. Both deleteByMsgIdLegacy and deleteByMsgId acquire it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgIdLegacy;

  /**
   * Statement that deletes every row with a given sender address.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFromEmail;

  /**
   * Statement that empties the table with no condition.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement that deletes every row except those kept by its folder condition, used by
   * coDeleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfCoDeleteAll;

  /**
   * Only builds the adapter and statement objects. Room compiles a SharedSQLiteStatement's SQL on
   * its first acquire, not here.
   */
  public MailThreadChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL and the binding. EntityInsertionAdapter reuses one
    // compiled statement for each entity of a batch.
    this.__insertionAdapterOfMailThreadChild = new EntityInsertionAdapter<MailThreadChild>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a primary or unique key is deleted and the new
        // one inserted, so a second upsert with the same key overwrites the row instead of
        // failing. The 28 placeholders match the 28 bind calls below, in order.
        return "INSERT OR REPLACE INTO `MailThreadChild` (`prKey`,`createdAtDb`,`showAtList`,`fromEmail`,`toEmail`,`contactsHashDebug`,`contactsHash`,`msgId`,`userId`,`fromSrvId`,`toSrvIds`,`received`,`created`,`subject`,`preview`,`hasAttaches`,`attachsNum`,`seen`,`seenByAdmin`,`folder`,`messenger`,`messageListType`,`srvType`,`profanity`,`spam`,`threadId`,`threadTotal`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailThreadChild entity) {
        // Binding indexes are 1-based and must follow the column list in createQuery exactly.
        // Shifting one bind would store every later value in the wrong column.
        stmt.bindLong(1, entity.getPrKey());
        stmt.bindLong(2, entity.getCreatedAtDb());
        // SQLite has no boolean type, so each boolean is stored as 1 for true and 0 for false. The
        // read paths turn any non-zero value back into true.
        final int _tmp;
        _tmp = entity.getShowAtList() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable strings get an explicit bindNull, because bindString does not take null.
        if (entity.getFromEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFromEmail());
        }
        if (entity.getToEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getToEmail());
        }
        // contactsHashDebug is stored as text produced by Converters.fromContactsHash. A null
        // converter result is stored as NULL.
        final String _tmp_1 = com.brinenia.tocoboxcommon.db.Converters.fromContactsHash(entity.getContactsHashDebug());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // contactsHash is a plain number and is bound without a null check.
        stmt.bindLong(7, entity.getContactsHash());
        if (entity.getMsgId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getMsgId());
        }
        if (entity.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getUserId());
        }
        if (entity.getFromSrvId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getFromSrvId());
        }
        if (entity.getToSrvIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getToSrvIds());
        }
        // received is a nullable Long. Null becomes SQL NULL, not 0, and the readers restore null
        // by checking isNull first.
        if (entity.getReceived() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getReceived());
        }
        stmt.bindLong(13, entity.getCreated());
        if (entity.getSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getSubject());
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getPreview());
        }
        final int _tmp_2;
        _tmp_2 = entity.getHasAttaches() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, entity.getAttachsNum());
        final int _tmp_3;
        _tmp_3 = entity.getSeen() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getSeenByAdmin() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        if (entity.getFolder() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getFolder());
        }
        final int _tmp_5;
        _tmp_5 = entity.isMessenger() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        // The enum is stored as the text Converters.fromMessageListType returns, and read back
        // through Converters.toMessageListType.
        final String _tmp_6 = com.brinenia.tocoboxcommon.db.Converters.fromMessageListType(entity.getMessageListType());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        if (entity.getSrvType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getSrvType());
        }
        final int _tmp_7;
        _tmp_7 = entity.getProfanity() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        // spam is a nullable Boolean, so it has three stored states: null becomes NULL, false
        // becomes 0 and true becomes 1. For example, spam = false binds 0 at index 25.
        final Integer _tmp_8;
        if (entity.getSpam() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getSpam() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_8);
        }
        if (entity.getThreadId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getThreadId());
        }
        // threadTotal and indexInResponse are primitive ints bound directly. Index 28 is the last
        // placeholder.
        stmt.bindLong(27, entity.getThreadTotal());
        stmt.bindLong(28, entity.getIndexInResponse());
      }
    };
    // Placeholders 1 to 5 are the new values and placeholder 6 is the old key. Because prKey is
    // one of the SET columns, a row can be moved to a new key.
    this.__preparedStmtOfUpdateByPrKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE MailThreadChild\n"
                + "        SET\n"
                + "            msgId = ?,\n"
                + "            threadId = ?,\n"
                + "            prKey = ?,\n"
                + "            folder = ?,\n"
                + "            received = ?\n"
                + "        WHERE prKey = ?\n"
                + "        ";
        return _query;
      }
    };
    // Matches at most the rows whose prKey equals the bound int.
    this.__preparedStmtOfDeleteByPrKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadChild WHERE prKey = ?";
        return _query;
      }
    };
    // With a NULL argument, msgId = NULL is never true in SQL, so nothing is deleted.
    this.__preparedStmtOfDeleteByMsgIdLegacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadChild WHERE msgId = ?";
        return _query;
      }
    };
    // Removes every row whose fromEmail equals the bound value, so several rows can go at once.
    this.__preparedStmtOfDeleteByFromEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadChild WHERE fromEmail = ?";
        return _query;
      }
    };
    // No WHERE clause: every row of the table is removed, including local_outgoing rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadChild";
        return _query;
      }
    };
    // Unlike deleteAll, this keeps rows whose folder is 'local_outgoing'. A row whose folder is
    // NULL also stays, because NULL <> 'local_outgoing' is not true in SQL.
    this.__preparedStmtOfCoDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadChild WHERE folder <> 'local_outgoing'";
        return _query;
      }
    };
  }

  /**
   * Blocking upsert of any number of entities in one transaction. Either all of them are written
   * or none is, since a failure skips setTransactionSuccessful.
   */
  @Override
  public void upsert(final MailThreadChild... threadsChild) {
    // Fails fast if this blocking call is made from inside a coroutine withTransaction block,
    // where a blocking transaction could deadlock with the suspended one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array, rebinding its one statement for each entity. An empty
      // array writes nothing.
      __insertionAdapterOfMailThreadChild.insert(threadsChild);
      // Marks the transaction successful. endTransaction in the finally block commits when this
      // ran and rolls back when an exception skipped it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the varargs upsert. CoroutinesRoom.execute with inTransaction true runs the
   * callable on Room's transaction executor unless the caller is already inside a transaction.
   */
  @Override
  public Object coUpsert(final MailThreadChild[] threadsChild,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMailThreadChild.insert(threadsChild);
          __db.setTransactionSuccessful();
          // Kotlin suspend functions returning Unit need a Unit value back, hence Unit.INSTANCE.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Runs the interface's default safeUpdateByPrKey from MailThreadChildDao.DefaultImpls inside
   * withTransaction, so every DAO call it makes shares one transaction and rolls back together.
   */
  @Override
  public Object safeUpdateByPrKey(final int oldPrKey, final String msgId, final String threadId,
      final int prKey, final String folder, final Long received, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        // Passes this instance as the receiver so the default body calls back into the methods of
        // this class.
        return MailThreadChildDao.DefaultImpls.safeUpdateByPrKey(
                MailThreadChildDao_Impl.this,oldPrKey,
                msgId,
                threadId,
                prKey,
                folder,
                received,
                p1);
      }
    }, $completion);
  }

  /**
   * Blocking variant that hands a list of BaseMail to the interface's default upsert. The
   * transaction here makes all writes done by that body one unit.
   */
  @Override
  public void upsert(final List<? extends BaseMail> mails) {
    __db.beginTransaction();
    try {
      MailThreadChildDao.DefaultImpls.upsert(this, mails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending batch insert of BaseMail values. The logic lives in DefaultImpls.insertBase and
   * runs here inside one withTransaction.
   */
  @Override
  public Object insertBase(final List<? extends BaseMail> entities,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return MailThreadChildDao.DefaultImpls.insertBase(
                MailThreadChildDao_Impl.this,entities,
                p1);
      }
    }, $completion);
  }

  /**
   * Forwards the entities and the minKey and maxKey strings unchanged to DefaultImpls.coUpsert
   * inside one transaction. What the keys select is decided by that default body.
   */
  @Override
  public Object coUpsert(final List<MailThreadChild> entities, final String minKey,
      final String maxKey, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return MailThreadChildDao.DefaultImpls.coUpsert(
                MailThreadChildDao_Impl.this,entities,
                minKey,
                maxKey,
                p1);
      }
    }, $completion);
  }

  /**
   * Rewrites one row found by oldPrKey. Passing prKey equal to oldPrKey changes only the other
   * four columns. When no row has oldPrKey, the update affects zero rows and returns normally.
   */
  @Override
  public Object updateByPrKey(final int oldPrKey, final String msgId, final String threadId,
      final int prKey, final String folder, final Long received,
      Continuation<? super Unit> arg6) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement when it is free, and a new one when
        // another call holds it, so concurrent calls do not overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByPrKey.acquire();
        int _argIndex = 1;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        _argIndex = 2;
        if (threadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, threadId);
        }
        _argIndex = 3;
        // For example oldPrKey 5 and prKey 12 bind 12 at index 3 and 5 at index 6, so the row
        // keyed 5 becomes keyed 12.
        _stmt.bindLong(_argIndex, prKey);
        _argIndex = 4;
        if (folder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, folder);
        }
        _argIndex = 5;
        if (received == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, received);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, oldPrKey);
        // Bindings are completed before the transaction opens. Only executeUpdateDelete runs
        // inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the finally block, so the statement goes back to
          // the shared slot even when the update throws.
          __preparedStmtOfUpdateByPrKey.release(_stmt);
        }
      }
    }, arg6);
  }

  /**
   * Suspending delete of the single row with the given prKey. A missing key deletes nothing and
   * does not throw.
   */
  @Override
  public Object deleteByPrKey(final int prKey, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrKey.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, prKey);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPrKey.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Blocking delete by msgId that shares its compiled statement with the suspending deleteByMsgId.
   */
  @Override
  public void deleteByMsgIdLegacy(final String msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgIdLegacy.acquire();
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
    } finally {
      __db.endTransaction();
      // Releasing returns the statement to the shared slot. Forgetting it would make every later
      // acquire compile a new statement.
      __preparedStmtOfDeleteByMsgIdLegacy.release(_stmt);
    }
  }

  /**
   * Suspending delete by msgId. It acquires the same shared statement as deleteByMsgIdLegacy, so
   * both run identical SQL.
   */
  @Override
  public Object deleteByMsgId(final String msgId, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgIdLegacy.acquire();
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
          __preparedStmtOfDeleteByMsgIdLegacy.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Blocking delete of all rows with this fromEmail. A null address deletes nothing, since
   * fromEmail = NULL is never true.
   */
  @Override
  public void deleteByFromEmail(final String fromEmail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFromEmail.acquire();
    int _argIndex = 1;
    if (fromEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromEmail);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFromEmail.release(_stmt);
    }
  }

  /**
   * Blocking, unconditional wipe of the table inside a transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Suspending wipe that spares local_outgoing rows, in contrast to the blocking deleteAll, which
   * removes everything.
   */
  @Override
  public Object coDeleteAll(Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCoDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCoDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Streams every row whose messenger flag is 0 as MailThread objects. RxRoom re-runs the query
   * and emits a new list whenever the MailThreadChild table changes.
   */
  @Override
  public Flowable<List<MailThread>> getAll() {
    // messenger is stored as 0 or 1, so = 0 keeps only rows written with isMessenger() false.
    final String _sql = "SELECT * FROM MailThreadChild WHERE messenger = 0";
    // The query object is acquired once here and reused by each re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable is not wrapped in a transaction. The string array names the table
    // whose invalidation triggers a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"MailThreadChild"}, new Callable<List<MailThread>>() {
      @Override
      public List<MailThread> call() throws Exception {
        // Each emission opens a fresh cursor on the shared statement and closes it in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and getColumnIndexOrThrow fails
          // if a column is missing from the result.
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
          // Sized to the row count so the list does not grow while rows are added. An empty table
          // yields an empty list, not null.
          final List<MailThread> _result = new ArrayList<MailThread>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            _item_1 = _cursor.getString(_cursorIndexOfMsgId);
            final String _item_2;
            _item_2 = _cursor.getString(_cursorIndexOfUserId);
            final String _item_3;
            _item_3 = _cursor.getString(_cursorIndexOfFromSrvId);
            final String _item_4;
            _item_4 = _cursor.getString(_cursorIndexOfToSrvIds);
            final Long _tmpReceived;
            // Nullable numeric columns are checked with isNull first, because getLong would return
            // 0 for NULL and lose the difference.
            if (_cursor.isNull(_cursorIndexOfReceived)) {
              _tmpReceived = null;
            } else {
              _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            }
            final long _item_5;
            _item_5 = _cursor.getLong(_cursorIndexOfCreated);
            final String _item_6;
            _item_6 = _cursor.getString(_cursorIndexOfSubject);
            final String _item_7;
            _item_7 = _cursor.getString(_cursorIndexOfPreview);
            final boolean _item_8;
            // Any non-zero stored value reads as true. For example a stored 1 gives hasAttaches
            // true and 0 gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
            _item_8 = _tmp != 0;
            final int _item_9;
            _item_9 = _cursor.getInt(_cursorIndexOfAttachsNum);
            final boolean _item_10;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
            _item_10 = _tmp_1 != 0;
            final boolean _item_11;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
            _item_11 = _tmp_2 != 0;
            final String _item_12;
            _item_12 = _cursor.getString(_cursorIndexOfFolder);
            final boolean _item_13;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
            _item_13 = _tmp_3 != 0;
            final MessageListType _item_14;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
            // Converts the stored text back to the enum through the same Converters class used
            // when binding.
            _item_14 = com.brinenia.tocoboxcommon.db.Converters.toMessageListType(_tmp_4);
            final String _item_15;
            _item_15 = _cursor.getString(_cursorIndexOfSrvType);
            final boolean _item_16;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
            _item_16 = _tmp_5 != 0;
            final Boolean _item_17;
            final Integer _tmp_6;
            // Restores the three-state spam value: NULL becomes null, 0 becomes false and any
            // other number becomes true.
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
            }
            _item_17 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _item_18;
            _item_18 = _cursor.getString(_cursorIndexOfThreadId);
            final int _item_19;
            _item_19 = _cursor.getInt(_cursorIndexOfThreadTotal);
            final int _item_20;
            _item_20 = _cursor.getInt(_cursorIndexOfIndexInResponse);
            // The 21 constructor arguments follow the constructor's parameter order. prKey,
            // createdAtDb, showAtList, fromEmail, toEmail and both contacts hashes are filled by
            // setters afterwards.
            final MailThread _item = new MailThread(_item_1,_item_2,_item_3,_item_4,_tmpReceived,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20);
            _item.setPrKey(_cursor.getInt(_cursorIndexOfPrKey));
            _item.setCreatedAtDb(_cursor.getLong(_cursorIndexOfCreatedAtDb));
            final boolean _tmpShowAtList;
            _tmpShowAtList = _cursor.getInt(_cursorIndexOfShowAtList) != 0;
            _item.setShowAtList(_tmpShowAtList);
            _item.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
            _item.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            // contactsHashDebug text goes back through Converters.toContactsHash, the inverse of
            // the converter used in bind.
            _item.setContactsHashDebug(com.brinenia.tocoboxcommon.db.Converters.toContactsHash(_tmp_7));
            _item.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per emission but the statement is not, because later emissions
          // reuse it.
          _cursor.close();
        }
      }

      // The statement can only be returned once the callable itself is unreachable. finalize runs
      // when the garbage collector collects it, which releases the query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged source over the same messenger = 0 rows as getAll, but producing MailThreadChild objects
   * a page at a time.
   */
  @Override
  public DataSource.Factory<Integer, MailThreadChild> getAllPaged() {
    final String _sql = "SELECT * FROM MailThreadChild WHERE messenger = 0";
    // The statement is shared by every data source the factory creates. LimitOffsetDataSource adds
    // the LIMIT and OFFSET for each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create call returns a new data source. The paging library asks for a new one after the
    // table is invalidated.
    return new DataSource.Factory<Integer, MailThreadChild>() {
      @Override
      public LimitOffsetDataSource<MailThreadChild> create() {
        // The table name lets the data source invalidate itself when MailThreadChild changes, so
        // pages reload after writes.
        return new LimitOffsetDataSource<MailThreadChild>(__db, _statement, false, "MailThreadChild") {
          @Override
          protected List<MailThreadChild> convertRows(Cursor cursor) {
            final int _cursorIndexOfPrKey = CursorUtil.getColumnIndexOrThrow(cursor, "prKey");
            final int _cursorIndexOfCreatedAtDb = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtDb");
            final int _cursorIndexOfShowAtList = CursorUtil.getColumnIndexOrThrow(cursor, "showAtList");
            final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(cursor, "fromEmail");
            final int _cursorIndexOfToEmail = CursorUtil.getColumnIndexOrThrow(cursor, "toEmail");
            final int _cursorIndexOfContactsHashDebug = CursorUtil.getColumnIndexOrThrow(cursor, "contactsHashDebug");
            final int _cursorIndexOfContactsHash = CursorUtil.getColumnIndexOrThrow(cursor, "contactsHash");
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
            // An empty page gives an empty list.
            final List<MailThreadChild> _result = new ArrayList<MailThreadChild>(cursor.getCount());
            while(cursor.moveToNext()) {
              final String _item_1;
              _item_1 = cursor.getString(_cursorIndexOfMsgId);
              final String _item_2;
              _item_2 = cursor.getString(_cursorIndexOfUserId);
              final String _item_3;
              _item_3 = cursor.getString(_cursorIndexOfFromSrvId);
              final String _item_4;
              _item_4 = cursor.getString(_cursorIndexOfToSrvIds);
              final Long _tmpReceived;
              if (cursor.isNull(_cursorIndexOfReceived)) {
                _tmpReceived = null;
              } else {
                _tmpReceived = cursor.getLong(_cursorIndexOfReceived);
              }
              final long _item_5;
              _item_5 = cursor.getLong(_cursorIndexOfCreated);
              final String _item_6;
              _item_6 = cursor.getString(_cursorIndexOfSubject);
              final String _item_7;
              _item_7 = cursor.getString(_cursorIndexOfPreview);
              final boolean _item_8;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfHasAttaches);
              _item_8 = _tmp != 0;
              final int _item_9;
              _item_9 = cursor.getInt(_cursorIndexOfAttachsNum);
              final boolean _item_10;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfSeen);
              _item_10 = _tmp_1 != 0;
              final boolean _item_11;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfSeenByAdmin);
              _item_11 = _tmp_2 != 0;
              final String _item_12;
              _item_12 = cursor.getString(_cursorIndexOfFolder);
              final boolean _item_13;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfMessenger);
              _item_13 = _tmp_3 != 0;
              final MessageListType _item_14;
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfMessageListType);
              _item_14 = com.brinenia.tocoboxcommon.db.Converters.toMessageListType(_tmp_4);
              final String _item_15;
              _item_15 = cursor.getString(_cursorIndexOfSrvType);
              final boolean _item_16;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfProfanity);
              _item_16 = _tmp_5 != 0;
              final Boolean _item_17;
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfSpam)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfSpam);
              }
              _item_17 = _tmp_6 == null ? null : _tmp_6 != 0;
              final String _item_18;
              _item_18 = cursor.getString(_cursorIndexOfThreadId);
              final int _item_19;
              _item_19 = cursor.getInt(_cursorIndexOfThreadTotal);
              final int _item_20;
              _item_20 = cursor.getInt(_cursorIndexOfIndexInResponse);
              // Same mapping as getAll, but building MailThreadChild instead of MailThread.
              // Setters fill the seven columns not passed to the constructor.
              final MailThreadChild _item = new MailThreadChild(_item_1,_item_2,_item_3,_item_4,_tmpReceived,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20);
              _item.setPrKey(cursor.getInt(_cursorIndexOfPrKey));
              _item.setCreatedAtDb(cursor.getLong(_cursorIndexOfCreatedAtDb));
              final boolean _tmpShowAtList;
              _tmpShowAtList = cursor.getInt(_cursorIndexOfShowAtList) != 0;
              _item.setShowAtList(_tmpShowAtList);
              _item.setFromEmail(cursor.getString(_cursorIndexOfFromEmail));
              _item.setToEmail(cursor.getString(_cursorIndexOfToEmail));
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfContactsHashDebug);
              _item.setContactsHashDebug(com.brinenia.tocoboxcommon.db.Converters.toContactsHash(_tmp_7));
              _item.setContactsHash(cursor.getInt(_cursorIndexOfContactsHash));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Single that emits the first row with this msgId. It emits an error rather than a value when no
   * row matches, because a Single cannot emit null.
   */
  @Override
  public Single<MailThread> getMessageThumb(final String id) {
    // LIMIT 1 bounds the result to one row even if several rows share the msgId. Which row comes
    // first is not fixed by this query.
    final String _sql = "SELECT * FROM MailThreadChild WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound when the Single is built, not when it is subscribed.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle runs the callable on subscribe and does not watch the table, so it emits once.
    return RxRoom.createSingle(new Callable<MailThread>() {
      @Override
      public MailThread call() throws Exception {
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
          final MailThread _result;
          // moveToFirst returns false on an empty result, which leads to the null branch and then
          // the exception below.
          if(_cursor.moveToFirst()) {
            final String _item;
            _item = _cursor.getString(_cursorIndexOfMsgId);
            final String _item_1;
            _item_1 = _cursor.getString(_cursorIndexOfUserId);
            final String _item_2;
            _item_2 = _cursor.getString(_cursorIndexOfFromSrvId);
            final String _item_3;
            _item_3 = _cursor.getString(_cursorIndexOfToSrvIds);
            final Long _tmpReceived;
            if (_cursor.isNull(_cursorIndexOfReceived)) {
              _tmpReceived = null;
            } else {
              _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            }
            final long _item_4;
            _item_4 = _cursor.getLong(_cursorIndexOfCreated);
            final String _item_5;
            _item_5 = _cursor.getString(_cursorIndexOfSubject);
            final String _item_6;
            _item_6 = _cursor.getString(_cursorIndexOfPreview);
            final boolean _item_7;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
            _item_7 = _tmp != 0;
            final int _item_8;
            _item_8 = _cursor.getInt(_cursorIndexOfAttachsNum);
            final boolean _item_9;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
            _item_9 = _tmp_1 != 0;
            final boolean _item_10;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
            _item_10 = _tmp_2 != 0;
            final String _item_11;
            _item_11 = _cursor.getString(_cursorIndexOfFolder);
            final boolean _item_12;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
            _item_12 = _tmp_3 != 0;
            final MessageListType _item_13;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
            _item_13 = com.brinenia.tocoboxcommon.db.Converters.toMessageListType(_tmp_4);
            final String _item_14;
            _item_14 = _cursor.getString(_cursorIndexOfSrvType);
            final boolean _item_15;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
            _item_15 = _tmp_5 != 0;
            final Boolean _item_16;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
            }
            _item_16 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _item_17;
            _item_17 = _cursor.getString(_cursorIndexOfThreadId);
            final int _item_18;
            _item_18 = _cursor.getInt(_cursorIndexOfThreadTotal);
            final int _item_19;
            _item_19 = _cursor.getInt(_cursorIndexOfIndexInResponse);
            _result = new MailThread(_item,_item_1,_item_2,_item_3,_tmpReceived,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19);
            _result.setPrKey(_cursor.getInt(_cursorIndexOfPrKey));
            _result.setCreatedAtDb(_cursor.getLong(_cursorIndexOfCreatedAtDb));
            final boolean _tmpShowAtList;
            _tmpShowAtList = _cursor.getInt(_cursorIndexOfShowAtList) != 0;
            _result.setShowAtList(_tmpShowAtList);
            _result.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
            _result.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            _result.setContactsHashDebug(com.brinenia.tocoboxcommon.db.Converters.toContactsHash(_tmp_7));
            _result.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
          } else {
            // Assigning null keeps the final variable definitely assigned on both branches before
            // the single check that follows.
            _result = null;
          }
          // EmptyResultSetException carries the SQL text in its message and reaches the subscriber
          // through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released on finalize rather than after the call, so a resubscribed Single
      // can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one row by msgId. Returns null when nothing matches, unlike
   * getMessageThumb, which signals an error.
   */
  @Override
  public MailThread getMessageThumbNow(final String id) {
    final String _sql = "SELECT * FROM MailThreadChild WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The binding above runs before this check, but the query itself cannot start inside a
    // coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no transaction.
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
      final MailThread _result;
      // Only the first row is read. LIMIT 1 already keeps the cursor to at most one row.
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
        _tmpMessageListType = com.brinenia.tocoboxcommon.db.Converters.toMessageListType(_tmp_4);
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
        _tmpSpam = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpThreadId;
        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
        final int _tmpThreadTotal;
        _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
        final int _tmpIndexInResponse;
        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
        _result = new MailThread(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
        _result.setPrKey(_cursor.getInt(_cursorIndexOfPrKey));
        _result.setCreatedAtDb(_cursor.getLong(_cursorIndexOfCreatedAtDb));
        final boolean _tmpShowAtList;
        _tmpShowAtList = _cursor.getInt(_cursorIndexOfShowAtList) != 0;
        _result.setShowAtList(_tmpShowAtList);
        _result.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
        _result.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfContactsHashDebug);
        _result.setContactsHashDebug(com.brinenia.tocoboxcommon.db.Converters.toContactsHash(_tmp_7));
        _result.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
      } else {
        _result = null;
      }
      // null here means no row had this msgId.
      return _result;
    } finally {
      _cursor.close();
      // This statement belongs to this call alone, so it is released together with the cursor.
      _statement.release();
    }
  }

  /**
   * Loads the first row with this msgId together with its MailInfo row and that row's attachments,
   * returned as one BaseMailWithInfo. Returns null when no row has this msgId.
   */
  @Override
  public Object getById(final String id, Continuation<? super BaseMailWithInfo> p1) {
    final String _sql = "SELECT * FROM MailThreadChild WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // inTransaction true, plus the begin and end calls below, keep the main row and the related
    // rows from changing between the three queries.
    return CoroutinesRoom.execute(__db, true, new Callable<BaseMailWithInfo>() {
      @Override
      public BaseMailWithInfo call() throws Exception {
        __db.beginTransaction();
        try {
          // Passing true lets the library copy a windowed cursor into memory when needed, so the
          // two passes over it below see the same rows.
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
            // Keys are msgId values and start mapped to null. The relation helper replaces each
            // null it can match with a MailInfoWithAttachments.
            final ArrayMap<String, MailInfoWithAttachments> _collectionMailInfo = new ArrayMap<String, MailInfoWithAttachments>();
            // First pass: collect the distinct msgIds of the result. containsKey keeps a repeated
            // msgId from being put twice.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
              if (!_collectionMailInfo.containsKey(_tmpKey)) {
                _collectionMailInfo.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so moveToFirst below reads the row again after the
            // keys were collected.
            _cursor.moveToPosition(-1);
            // Must run before the result is built, because the result reads the filled map.
            __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionMailInfo);
            final BaseMailWithInfo _result;
            if(_cursor.moveToFirst()) {
              final MailCachedEntity _item;
              // The entity is null only when every listed column is NULL, meaning no
              // MailThreadChild columns are present for this row.
              final boolean _tmpIsNull_1 = (_cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFromSrvId) && _cursor.isNull(_cursorIndexOfToSrvIds) && _cursor.isNull(_cursorIndexOfReceived) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfPreview) && _cursor.isNull(_cursorIndexOfHasAttaches) && _cursor.isNull(_cursorIndexOfAttachsNum) && _cursor.isNull(_cursorIndexOfSeen) && _cursor.isNull(_cursorIndexOfSeenByAdmin) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfMessenger) && _cursor.isNull(_cursorIndexOfMessageListType) && _cursor.isNull(_cursorIndexOfSrvType) && _cursor.isNull(_cursorIndexOfProfanity) && _cursor.isNull(_cursorIndexOfSpam) && _cursor.isNull(_cursorIndexOfThreadId) && _cursor.isNull(_cursorIndexOfThreadTotal) && _cursor.isNull(_cursorIndexOfIndexInResponse));
              if (_tmpIsNull_1) {
                _item = null;
              } else {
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
                _tmpMessageListType = com.brinenia.tocoboxcommon.db.Converters.toMessageListType(_tmp_4);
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
                _tmpSpam = _tmp_6 == null ? null : _tmp_6 != 0;
                final String _tmpThreadId;
                _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
                final int _tmpThreadTotal;
                _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
                // Here indexInResponse is read as a nullable Integer, so a NULL stays null, while
                // the other read paths turn it into 0.
                final Integer _tmpIndexInResponse;
                if (_cursor.isNull(_cursorIndexOfIndexInResponse)) {
                  _tmpIndexInResponse = null;
                } else {
                  _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
                }
                // MailCachedEntity takes the same 21 values as MailThread. prKey, createdAtDb and
                // the other setter-filled columns are not read on this path.
                _item = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
              }
              final MailInfoWithAttachments _tmpMailInfoWithAttachments;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfMsgId);
              // Stays null when the MailInfo table had no row for this msgId, since the helper
              // leaves such keys at their initial null.
              _tmpMailInfoWithAttachments = _collectionMailInfo.get(_tmpKey_1);
              // Pairs the mail entity with its info, either of which may be null.
              _result = new BaseMailWithInfo(_item, _tmpMailInfoWithAttachments);
            } else {
              _result = null;
            }
            // Set before the return, so the read-only transaction ends successfully. An exception
            // skips it and the finally block rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement belongs to this call, so it is released here, inside the transaction's
            // finally block.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Suspending read of the largest indexInResponse in the table, with no row filter.
   */
  @Override
  public Object getLastIndexOfResult(Continuation<? super Integer> p1) {
    // On an empty table MAX still returns one row whose value is NULL, which the code below maps
    // to null rather than 0.
    final String _sql = "SELECT MAX(indexInResponse) FROM MailThreadChild";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: a single aggregate read needs no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // Column 0 is the only column of the aggregate. For example values 3, 7 and 5 give 7,
            // and no rows give null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // Reached only if the cursor has no row at all, which an aggregate query does not
            // produce. null is still the fallback.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Suspending lookup of one row by msgId, mapped like getMessageThumbNow. Returns null instead of
   * throwing when absent.
   */
  @Override
  public Object getMessageById(final String id, Continuation<? super MailThread> p1) {
    final String _sql = "SELECT * FROM MailThreadChild WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // false: a single SELECT runs without a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, new Callable<MailThread>() {
      @Override
      public MailThread call() throws Exception {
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
          final MailThread _result;
          if(_cursor.moveToFirst()) {
            final String _item;
            _item = _cursor.getString(_cursorIndexOfMsgId);
            final String _item_1;
            _item_1 = _cursor.getString(_cursorIndexOfUserId);
            final String _item_2;
            _item_2 = _cursor.getString(_cursorIndexOfFromSrvId);
            final String _item_3;
            _item_3 = _cursor.getString(_cursorIndexOfToSrvIds);
            final Long _tmpReceived;
            if (_cursor.isNull(_cursorIndexOfReceived)) {
              _tmpReceived = null;
            } else {
              _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            }
            final long _item_4;
            _item_4 = _cursor.getLong(_cursorIndexOfCreated);
            final String _item_5;
            _item_5 = _cursor.getString(_cursorIndexOfSubject);
            final String _item_6;
            _item_6 = _cursor.getString(_cursorIndexOfPreview);
            final boolean _item_7;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasAttaches);
            _item_7 = _tmp != 0;
            final int _item_8;
            _item_8 = _cursor.getInt(_cursorIndexOfAttachsNum);
            final boolean _item_9;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeen);
            _item_9 = _tmp_1 != 0;
            final boolean _item_10;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
            _item_10 = _tmp_2 != 0;
            final String _item_11;
            _item_11 = _cursor.getString(_cursorIndexOfFolder);
            final boolean _item_12;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessenger);
            _item_12 = _tmp_3 != 0;
            final MessageListType _item_13;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMessageListType);
            _item_13 = com.brinenia.tocoboxcommon.db.Converters.toMessageListType(_tmp_4);
            final String _item_14;
            _item_14 = _cursor.getString(_cursorIndexOfSrvType);
            final boolean _item_15;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
            _item_15 = _tmp_5 != 0;
            final Boolean _item_16;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
            }
            _item_16 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _item_17;
            _item_17 = _cursor.getString(_cursorIndexOfThreadId);
            final int _item_18;
            _item_18 = _cursor.getInt(_cursorIndexOfThreadTotal);
            final int _item_19;
            _item_19 = _cursor.getInt(_cursorIndexOfIndexInResponse);
            _result = new MailThread(_item,_item_1,_item_2,_item_3,_tmpReceived,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19);
            _result.setPrKey(_cursor.getInt(_cursorIndexOfPrKey));
            _result.setCreatedAtDb(_cursor.getLong(_cursorIndexOfCreatedAtDb));
            final boolean _tmpShowAtList;
            _tmpShowAtList = _cursor.getInt(_cursorIndexOfShowAtList) != 0;
            _result.setShowAtList(_tmpShowAtList);
            _result.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
            _result.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            _result.setContactsHashDebug(com.brinenia.tocoboxcommon.db.Converters.toContactsHash(_tmp_7));
            _result.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Marks as seen every row whose msgId is in the list. The SQL is built per call because the
   * placeholder count depends on the list size.
   */
  @Override
  public void setSeenByChild(final List<String> msgIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MailThreadChild SET seen = 1 WHERE msgId in (");
    final int _inputSize = msgIds.size();
    // Adds one comma-separated ? per id. For example three ids give IN (?,?,?). An empty list
    // gives IN (), which SQLite treats as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call and not cached, since another list length needs different SQL.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are bound in list order starting at index 1. A null id binds NULL, which the IN
    // test never matches.
    for (String _item : msgIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All matching rows are updated in one statement inside one transaction, so either all of them
    // change or none does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as setSeenByChild but sets seenByAdmin, so the two flags are changed independently.
   */
  @Override
  public void setSeenByAdmin(final List<String> msgIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MailThreadChild SET seenByAdmin = 1 WHERE msgId in (");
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in the map with the attachment rows whose messageId equals the list's key.
   * Keys with no attachment rows keep their lists unchanged.
   */
  private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
    // An empty key set returns at once, so no IN () query is ever issued here.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so that the number of bound arguments stays within SQLite's limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // A smaller map filled with up to MAX_BIND_PARAMETER_CNT entries, reset after each batch.
      // With the limit at 999, 2100 keys go in batches of 999, 999 and 102.
      ArrayMap<String, ArrayList<AttachmentCachedEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The same list objects are put into the inner map, so rows added during a batch appear in
        // the caller's map without copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once a batch is full it is queried recursively. The recursive call sees no more keys
        // than the limit and takes the direct query path.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch. _tmpIndex is 0 only when the key count was an exact
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
      }
      // Everything was handled through the batches, so the direct query below must not run again
      // on the full map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the five attachment columns for all keys at once using one IN list.
    _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, with no other parameters in the statement.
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
    // false: the cursor is read in a single pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without a key column no row can be matched
      // to a list, so nothing is added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndex(_cursor, "originFileName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndex(_cursor, "cid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list by the row's messageId. Rows whose key is not in the map are skipped.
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
          // Date is nullable: it is null both when the column is absent and when the stored value
          // is NULL.
          if (_cursorIndexOfDate == -1) {
            _tmpDate = null;
          } else {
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
            // The stored text becomes the enum through the converter field held by this class.
            _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
          }
          // The new attachment is added to the list shared with the caller's map, so one key can
          // collect several attachments.
          _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null value in the map with the MailInfo row for that key plus the row's
   * attachments. Keys with no MailInfo row stay mapped to null.
   */
  private void __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(
      final ArrayMap<String, MailInfoWithAttachments> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so that the number of bound arguments stays within SQLite's limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Values here are new objects rather than shared lists, so each batch's results must be
      // copied back into _map after the batch is queried.
      ArrayMap<String, MailInfoWithAttachments> _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batch entries start at null, mirroring what the direct path below expects to replace.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
          // Copies the filled batch back into the caller's map. Without it the caller would still
          // see null for every key of that batch.
          _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
        // Copies the final partial batch back the same way.
        _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads only the msgId and the two parsed body columns of MailInfo for the requested keys.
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
    // true allows copying the cursor into memory, since it is traversed twice: once to gather keys
    // and once to build results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndex(_cursor, "parsed_bodyText");
      final int _cursorIndexOfBodyHtml = CursorUtil.getColumnIndex(_cursor, "parsed_bodyHtml");
      // Nested relation: keyed by MailInfo msgId, each key starting with an empty list for the
      // attachment helper to fill.
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
        if (!_collectionAttachments.containsKey(_tmpKey)) {
          _collectionAttachments.put(_tmpKey, new ArrayList<AttachmentCachedEntity>());
        }
      }
      // Rewinds so the second pass starts again from the first row.
      _cursor.moveToPosition(-1);
      // Filled before the second pass so each MailInfoWithAttachments can take its finished
      // attachment list.
      __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionAttachments);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only keys the caller asked for are written, so the map gains no new keys from the
        // result.
        if (_map.containsKey(_tmpKey_1)) {
          final MailInfoEntity _tmpMailInfo;
          // The info entity is null only when all three columns are missing or NULL.
          final boolean _tmpIsNull_1= ((_cursorIndexOfMsgId == -1 || _cursor.isNull(_cursorIndexOfMsgId)) && (_cursorIndexOfBodyText == -1 || _cursor.isNull(_cursorIndexOfBodyText)) && (_cursorIndexOfBodyHtml == -1 || _cursor.isNull(_cursorIndexOfBodyHtml)));
          if (_tmpIsNull_1) {
            _tmpMailInfo = null;
          } else {
            final String _tmpMsgId;
            if (_cursorIndexOfMsgId == -1) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            final String _tmpBodyText;
            if (_cursorIndexOfBodyText == -1) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final String _tmpBodyHtml;
            if (_cursorIndexOfBodyHtml == -1) {
              _tmpBodyHtml = null;
            } else {
              _tmpBodyHtml = _cursor.getString(_cursorIndexOfBodyHtml);
            }
            _tmpMailInfo = new MailInfoEntity(_tmpMsgId,_tmpBodyText,_tmpBodyHtml);
          }
          // Looked up by the row's msgId in the attachment map built above.
          ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection = null;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMsgId);
          _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_2);
          // Falls back to an empty list, so a MailInfoWithAttachments never carries a null
          // attachment list.
          if (_tmpAttachmentsCollection == null) {
            _tmpAttachmentsCollection = new ArrayList<AttachmentCachedEntity>();
          }
          final MailInfoWithAttachments _item_1 = new MailInfoWithAttachments(_tmpMailInfo,_tmpAttachmentsCollection);
          // Replaces the key's null value. A second row with the same msgId would overwrite the
          // first.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
