/*
 * Stores and reads rows of the MailThreadDeleted table through Room for the MailThreadDeletedDao
 * interface. Writes use one INSERT OR REPLACE adapter, six reusable DELETE statements and one
 * UPDATE that is built per call, and each write runs inside its own transaction. Inserts that take
 * a list are passed to the interface's default methods, still inside a transaction. Reads map a
 * row's columns into a MailThread and return it as an Rx Flowable that re-queries when the table
 * changes, as an Rx Single, as a blocking call or through a coroutine. getById also loads related
 * MailInfo and attachments rows through two private helpers, which fill key-to-value maps in
 * batches so that no single query binds more parameters than Room allows. All members share the
 * one RoomDatabase given to the constructor.
 */
package com.brinenia.tocomail.db.mail;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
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

/**
 * Implements the DAO over one RoomDatabase. The prepared statements and the insertion adapter are
 * created once in the constructor and reused on every call, so their SQL text is fixed. Queries
 * that take a variable number of ids build their SQL on each call instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailThreadDeletedDao_Impl implements MailThreadDeletedDao {
  // The database that every statement, query and transaction in this class runs against.
  // Transactions are opened and closed on it directly, so nested calls join the outer transaction
  // as Room allows.
  private final RoomDatabase __db;

  // Binds all 28 columns of a MailThreadDeleted and executes INSERT OR REPLACE. A row whose
  // primary key already exists is therefore replaced, not rejected.
  private final EntityInsertionAdapter<MailThreadDeleted> __insertionAdapterOfMailThreadDeleted;

  // Turns the stored attachment type name back into an AttachmentCachedEntity.Type. It is used
  // only while loading attachments for getById.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement on acquire.
  // Every caller must release it in a finally block, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrKey;

  // Used by both deleteByMsgIdLegacy and deleteByMsgId, so the blocking path and the coroutine
  // path run the same SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgIdLegacy;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFromEmail;

  // Deletes with an open-ended lower bound on msgId. It backs the single-argument
  // deleteRangeByMsgIds.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeByMsgIds;

  // Deletes an inclusive msgId range. It backs the two-argument deleteRangeByMsgIds overload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeByMsgIds_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement holders. No SQL is compiled here, because each holder
  // compiles its query on first acquire.
  public MailThreadDeletedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailThreadDeleted = new EntityInsertionAdapter<MailThreadDeleted>(__db) {
      @Override
      public String createQuery() {
        // The 28 column names must stay in the same order as the bind indexes in bind() below.
        // Adding a column means appending it here, adding one more placeholder and one more bind
        // call.
        return "INSERT OR REPLACE INTO `MailThreadDeleted` (`prKey`,`createdAtDb`,`showAtList`,`fromEmail`,`toEmail`,`contactsHashDebug`,`contactsHash`,`msgId`,`userId`,`fromSrvId`,`toSrvIds`,`received`,`created`,`subject`,`preview`,`hasAttaches`,`attachsNum`,`seen`,`seenByAdmin`,`folder`,`messenger`,`messageListType`,`srvType`,`profanity`,`spam`,`threadId`,`threadTotal`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailThreadDeleted value) {
        // Each index matches the column's position in createQuery. For example, index 8 is msgId
        // because msgId is the eighth name in the column list.
        stmt.bindLong(1, value.getPrKey());
        stmt.bindLong(2, value.getCreatedAtDb());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        _tmp = value.getShowAtList() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable strings are bound as SQL NULL instead of being skipped. Skipping would leave
        // that parameter unbound for this row.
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
        // contactsHashDebug is turned into a string by the shared Converters class. A null result
        // is stored as NULL, and readers turn it back with Converters.toContactsHash.
        final String _tmp_1 = Converters.fromContactsHash(value.getContactsHashDebug());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // contactsHash is a primitive, so it is always bound as a number and never as NULL.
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
        // received is a nullable Long, so a missing timestamp is stored as NULL instead of 0. That
        // keeps "no value" apart from the epoch.
        if (value.getReceived() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getReceived());
        }
        // created is a primitive long, unlike received, so it always gets a value.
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
        final int _tmp_2;
        _tmp_2 = value.getHasAttaches() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getAttachsNum());
        final int _tmp_3;
        _tmp_3 = value.getSeen() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSeenByAdmin() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        if (value.getFolder() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFolder());
        }
        final int _tmp_5;
        _tmp_5 = value.isMessenger() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        // The list type enum is stored as the string that Converters produces, and
        // toMessageListType reverses it on read.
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
        final int _tmp_7;
        _tmp_7 = value.getProfanity() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        // spam has three states. Null is stored as NULL, true as 1 and false as 0, and the readers
        // rebuild all three.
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
        // threadTotal and indexInResponse are primitives. indexInResponse is the column that
        // getLastIndexOfResult takes the maximum of.
        stmt.bindLong(27, value.getThreadTotal());
        stmt.bindLong(28, value.getIndexInResponse());
      }
    };
    this.__preparedStmtOfDeleteByPrKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, because prKey is the key that INSERT OR REPLACE matches on.
        final String _query = "DELETE FROM MailThreadDeleted WHERE prKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMsgIdLegacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If msgId is bound as NULL, "msgId = NULL" is never true in SQL, so no rows are deleted.
        final String _query = "DELETE FROM MailThreadDeleted WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFromEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row from one sender. If fromEmail is bound as NULL, nothing matches.
        final String _query = "DELETE FROM MailThreadDeleted WHERE fromEmail = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRangeByMsgIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // msgId is a string, so ">=" compares text, not numbers. For example, "9" sorts after
        // "10", so a call with "10" also deletes "9". Rows whose folder is "local_outgoing" are
        // kept. A row with a NULL folder is kept too, because "<>" against NULL is not true.
        final String _query = "DELETE FROM MailThreadDeleted WHERE msgId >= ? AND folder <> \"local_outgoing\"";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRangeByMsgIds_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN is inclusive at both ends, and the first parameter is the lower bound. With "a3"
        // and "a7", the rows "a3" through "a7" go, while a reversed pair such as "a7" and "a3"
        // deletes nothing. The folder filter works as in the open-ended version.
        final String _query = "DELETE FROM MailThreadDeleted WHERE msgId BETWEEN ? AND ? AND folder <> \"local_outgoing\"";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table, with no folder filter, unlike the range deletes.
        final String _query = "DELETE FROM MailThreadDeleted";
        return _query;
      }
    };
  }

  // Writes all the given rows in one transaction, so either every row is stored or none is. An
  // empty array begins and commits a transaction that changes nothing.
  @Override
  public void upsert(final MailThreadDeleted... data) {
    // Room throws here if called from inside a suspending transaction, because this blocking call
    // would hold that transaction's connection on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the INSERT OR REPLACE adapter, so duplicates within the array
      // end up as the last one written.
      __insertionAdapterOfMailThreadDeleted.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Turns the BaseMail list into rows through the interface's default implementation. The
  // surrounding transaction makes the whole list commit or roll back together.
  @Override
  public void insertBase(final List<? extends BaseMail> threads) {
    __db.beginTransaction();
    try {
      // Passes this instance in, so the default method's own DAO calls run on this object and join
      // the open transaction.
      MailThreadDeletedDao.DefaultImpls.insertBase(MailThreadDeletedDao_Impl.this, threads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper as insertBase, around the interface's default upsert for a list.
  @Override
  public void upsert(final List<? extends BaseMail> threads) {
    __db.beginTransaction();
    try {
      MailThreadDeletedDao.DefaultImpls.upsert(MailThreadDeletedDao_Impl.this, threads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspends instead of blocking. Room runs the Callable on its own executor and resumes the
  // continuation with Unit once the delete commits.
  @Override
  public Object deleteByPrKey(final int prKey, final Continuation<? super Unit> arg1) {
    // The true argument asks Room to run the Callable in a transaction context, and the Callable
    // also opens its own transaction around the delete.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired, bound and released in finally, so a failed delete
        // still returns the statement for the next caller.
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

  // Blocking version of the msgId delete. Callers must stay off any thread that is inside a
  // suspending transaction.
  @Override
  public void deleteByMsgIdLegacy(final String msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgIdLegacy.acquire();
    int _argIndex = 1;
    if (msgId == null) {
      // A null id is bound as NULL rather than rejected, and so deletes nothing.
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
      __preparedStmtOfDeleteByMsgIdLegacy.release(_stmt);
    }
  }

  // Coroutine twin of deleteByMsgIdLegacy. Both acquire the same shared statement, so the SQL each
  // one runs is identical.
  @Override
  public Object deleteByMsgId(final String msgId, final Continuation<? super Unit> arg1) {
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

  // Blocking delete of all rows with the given sender, in its own transaction.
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

  // Deletes rows whose msgId is at or after the given id in text order, leaving local_outgoing
  // rows in place. A null id deletes nothing, because a comparison with NULL is never true.
  @Override
  public void deleteRangeByMsgIds(final String lastSeenMsgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeByMsgIds.acquire();
    int _argIndex = 1;
    if (lastSeenMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastSeenMsgId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRangeByMsgIds.release(_stmt);
    }
  }

  // Parameter 1 is the lower bound and parameter 2 the upper bound of an inclusive range. Swapping
  // the arguments selects an empty range, and a null at either end deletes nothing.
  @Override
  public void deleteRangeByMsgIds(final String lastSeenMsgId, final String firstSeenMsgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeByMsgIds_1.acquire();
    int _argIndex = 1;
    if (lastSeenMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastSeenMsgId);
    }
    // The index is set back to the second placeholder explicitly before binding the upper bound.
    _argIndex = 2;
    if (firstSeenMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstSeenMsgId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRangeByMsgIds_1.release(_stmt);
    }
  }

  // Runs the unconditional DELETE in its own transaction. The table is empty afterwards, whatever
  // folders the rows had.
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

  // The Flowable runs the query on subscribe and again each time Room reports a change to
  // MailThreadDeleted. Each row becomes a MailThread, which is a different class from the
  // MailThreadDeleted entity that gets written.
  @Override
  public Flowable<List<MailThread>> getAll() {
    final String _sql = "SELECT * FROM MailThreadDeleted";
    // The query is acquired once and reused for every re-run of the Flowable. It is not released
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each query runs outside a transaction. The table array lists the
    // only table whose changes trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"MailThreadDeleted"}, new Callable<List<MailThread>>() {
      @Override
      public List<MailThread> call() throws Exception {
        // A fresh cursor is opened for each emission and closed in finally, even if mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query. A missing column throws here,
          // before any row is read.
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
          // The list is pre-sized to the row count. An empty table emits an empty list, not an
          // error.
          final List<MailThread> _result = new ArrayList<MailThread>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpMsgId;
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFromSrvId;
            _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
            final String _tmpToSrvIds;
            _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
            final Long _tmpReceived;
            // received is nullable, so the NULL check comes before getLong, which would otherwise
            // turn NULL into 0.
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
            // Any non-zero integer counts as true, which mirrors how bind() stores booleans as 0
            // or 1.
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
            // The stored string goes through the shared converter to get back the MessageListType
            // enum.
            _tmpMessageListType = Converters.toMessageListType(_tmp_4);
            final String _tmpSrvType;
            _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
            final boolean _tmpProfanity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
            _tmpProfanity = _tmp_5 != 0;
            final Boolean _tmpSpam;
            final Integer _tmp_6;
            // spam needs two steps to keep three states: the column is first read as a nullable
            // Integer, then turned into a nullable Boolean.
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
            final MailThread _item;
            // The constructor takes 21 values, and the other seven columns (prKey, createdAtDb,
            // showAtList, fromEmail, toEmail, contactsHashDebug, contactsHash) are set through
            // setters afterwards.
            _item = new MailThread(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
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
            // contactsHashDebug goes back through the converter that bind() used, so the stored
            // string becomes the original type again.
            _item.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
            final int _tmpContactsHash;
            _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
            _item.setContactsHash(_tmpContactsHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the Callable itself is garbage collected. By then the
      // Flowable can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one MailThread for the msgId, or fails with EmptyResultSetException when no row matches.
  // The Single reads the table once and does not watch for later changes.
  @Override
  public Single<MailThread> getMessageThumb(final String msgId) {
    final String _sql = "SELECT * FROM MailThreadDeleted WHERE msgId = ? LIMIT 1";
    // One placeholder is reserved for the msgId, and LIMIT 1 means a duplicate msgId yields just
    // the first row SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId is bound as NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // Unlike getAll, the Single does not register the table for invalidation, so it reads the
    // database exactly once per subscription.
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
          // moveToFirst returns false on an empty result, and _result then stays null, which
          // triggers the exception below.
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
            _result = new MailThread(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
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
          // An empty result is reported as an error carrying the SQL text, because a Single cannot
          // emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAll, the query is released only when the Callable is garbage collected, since
      // each subscription re-runs the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by msgId. It returns null when no row matches, instead of throwing as
  // getMessageThumb does.
  @Override
  public MailThread getMessageThumbNow(final String msgId) {
    final String _sql = "SELECT * FROM MailThreadDeleted WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // Checked after binding and before querying. Calling this from inside a suspending transaction
    // throws before any cursor is opened.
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
      final MailThread _result;
      // Only the first row is mapped, which LIMIT 1 already enforces in SQL.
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
        _result = new MailThread(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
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
      // Returning null is the no-match signal for callers of this method.
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the query are released in finally, because this method runs once and
      // does not re-run the query.
      _statement.release();
    }
  }

  // Suspends and returns a BaseMailWithInfo that pairs the row with its MailInfo entry and that
  // entry's attachments. It resumes with null when no row has this msgId.
  @Override
  public Object getById(final String id, final Continuation<? super BaseMailWithInfo> arg1) {
    final String _sql = "SELECT * FROM MailThreadDeleted WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The false argument runs the read without Room's transaction context. The Callable still
    // reads the main row, MailInfo and attachments one after another.
    return CoroutinesRoom.execute(__db, false, new Callable<BaseMailWithInfo>() {
      @Override
      public BaseMailWithInfo call() throws Exception {
        // The third argument is true here but false in the other read methods, so this query is
        // opened differently from them.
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
          // First pass: collect every msgId in the result as a key with a null value. The helper
          // then fills in each key's MailInfoWithAttachments.
          final ArrayMap<String, MailInfoWithAttachments> _collectionMailInfo = new ArrayMap<String, MailInfoWithAttachments>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
            _collectionMailInfo.put(_tmpKey, null);
          }
          // Moving back to position -1 lets moveToFirst and the later reads start again from the
          // first row after the key-collecting pass.
          _cursor.moveToPosition(-1);
          // After this call each key holds its MailInfoWithAttachments, or stays null if MailInfo
          // has no row for that msgId.
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionMailInfo);
          final BaseMailWithInfo _result;
          if(_cursor.moveToFirst()) {
            final MailCachedEntity _tmpMailCached;
            // The mail part is built only if at least one of its 21 columns is non-NULL. If every
            // one is NULL, the mail part becomes null instead of an object full of defaults.
            if (! (_cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFromSrvId) && _cursor.isNull(_cursorIndexOfToSrvIds) && _cursor.isNull(_cursorIndexOfReceived) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfPreview) && _cursor.isNull(_cursorIndexOfHasAttaches) && _cursor.isNull(_cursorIndexOfAttachsNum) && _cursor.isNull(_cursorIndexOfSeen) && _cursor.isNull(_cursorIndexOfSeenByAdmin) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfMessenger) && _cursor.isNull(_cursorIndexOfMessageListType) && _cursor.isNull(_cursorIndexOfSrvType) && _cursor.isNull(_cursorIndexOfProfanity) && _cursor.isNull(_cursorIndexOfSpam) && _cursor.isNull(_cursorIndexOfThreadId) && _cursor.isNull(_cursorIndexOfThreadTotal) && _cursor.isNull(_cursorIndexOfIndexInResponse))) {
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
              // Unlike the MailThread readers, indexInResponse is read as a nullable Integer here,
              // because MailCachedEntity takes a boxed value.
              final Integer _tmpIndexInResponse;
              if (_cursor.isNull(_cursorIndexOfIndexInResponse)) {
                _tmpIndexInResponse = null;
              } else {
                _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
              }
              _tmpMailCached = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
            } else {
              _tmpMailCached = null;
            }
            final MailInfoWithAttachments _tmpInfo;
            // The relation is looked up by the row's own msgId, which is the key the first pass
            // stored.
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMsgId);
            _tmpInfo = _collectionMailInfo.get(_tmpKey_1);
            // The wrapper is built even when the info is null, so callers must handle a missing
            // MailInfo side.
            _result = new BaseMailWithInfo(_tmpMailCached,_tmpInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the largest indexInResponse in the table. On an empty table MAX yields one row holding
  // NULL, so the result is null, not 0.
  @Override
  public Object getLastIndexOfResult(final Continuation<? super Integer> arg0) {
    final String _sql = "SELECT MAX(indexInResponse) FROM MailThreadDeleted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The aggregate's single column is read by position 0, and NULL is kept as null
            // instead of being turned into 0 by getInt.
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
    }, arg0);
  }

  // Marks every listed message as seen by the admin in one UPDATE statement. The SQL is rebuilt on
  // each call because the number of placeholders depends on the list size.
  @Override
  public void setSeenByAdmin(final List<String> msgIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MailThreadDeleted SET seenByAdmin = 1 WHERE msgId in (");
    // For three ids the clause becomes "in (?,?,?)". An empty list produces "in ()", which updates
    // no rows.
    final int _inputSize = msgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh for each call and is not kept, unlike the shared DELETE
    // statements above.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : msgIds) {
      // A null id is bound as NULL and never matches, because "IN" does not treat NULL as equal to
      // NULL.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction is opened only after all ids are bound. It wraps the one UPDATE, so the rows
    // either all change or none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each key's list with the rows from the attachments table whose messageId equals that
  // key. Callers must put an empty ArrayList under each key beforehand, because rows are appended
  // to those existing lists.
  private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and running "IN ()" would be pointless.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than Room's bind-parameter limit, the keys are split into chunks
    // and this method calls itself on each chunk. For example, 2000 keys with a 999 limit give
    // chunks of 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AttachmentCachedEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the full map, so rows appended during the
        // recursive call are already visible through _map. That is why no copy-back is needed
        // here.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk left over when the key count is not an exact multiple of
      // the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the five columns needed by AttachmentCachedEntity are selected, and rows are matched on
    // messageId.
    _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key and no fixed arguments, so the count equals the key
    // count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      // Without a messageId column no row can be matched to a key, so the method returns and
      // leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMessageId_1 = CursorUtil.getColumnIndex(_cursor, "messageId");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndex(_cursor, "originFileName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndex(_cursor, "cid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose messageId is not a key in the map are skipped, so callers get only the
        // attachments they asked for.
        final ArrayList<AttachmentCachedEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AttachmentCachedEntity _item_1;
          final String _tmpMessageId;
          // Each optional column is read only if the cursor has it, and a missing column gives
          // null instead of an error.
          if (_cursorIndexOfMessageId_1 == -1) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId_1);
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
            // date is nullable, so NULL is checked first to stop getLong from turning it into 0.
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
            // The stored type name goes through the shared converter field to get back the enum.
            _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
          }
          _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
          // Several attachment rows for one message end up in that message's list, in cursor
          // order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each key's value in the map with a MailInfoWithAttachments built from the matching
  // MailInfo row and that row's attachments. Keys with no MailInfo row keep their existing value,
  // which is null when called from getById.
  private void __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(
      final ArrayMap<String, MailInfoWithAttachments> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The same chunking as the attachments helper, but this map's values are replaced rather than
    // appended to. Each chunk therefore has to be copied back into _map after it is filled.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, MailInfoWithAttachments> _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk entries start as null, and the recursive call puts the results into the chunk, not
        // into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
          // Copies the chunk's filled values back into the caller's map. Without this, large
          // lookups would return only nulls.
          _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
        _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the message id and the two parsed body columns that MailInfoEntity is built
    // from.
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMsgId_1 = CursorUtil.getColumnIndex(_cursor, "msgId");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndex(_cursor, "parsed_bodyText");
      final int _cursorIndexOfBodyHtml = CursorUtil.getColumnIndex(_cursor, "parsed_bodyHtml");
      // Holds one list for each distinct MailInfo msgId. They are filled in by the attachments
      // helper before the mail info objects are built.
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionattachments = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId_1);
        // Duplicate msgIds in MailInfo share one list instead of replacing each other's.
        if (! _collectionattachments.containsKey(_tmpKey)) {
          _collectionattachments.put(_tmpKey, new ArrayList<AttachmentCachedEntity>());
        }
      }
      // Moving back lets the second loop read every MailInfo row again after the attachments have
      // been loaded.
      _cursor.moveToPosition(-1);
      // After this call each list holds the attachments whose messageId equals that MailInfo
      // msgId, or stays empty if there are none.
      __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionattachments);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only keys the caller asked for are filled in, so extra MailInfo rows are ignored.
        if (_map.containsKey(_tmpKey_1)) {
          final MailInfoWithAttachments _item_1;
          final MailInfoEntity _tmpInfo;
          // MailInfoEntity is built only if at least one of its three columns exists and is
          // non-NULL. Otherwise the info is null, but the attachments list is still attached.
          if (! (_cursorIndexOfMsgId_1 == -1 || _cursor.isNull(_cursorIndexOfMsgId_1)) || ! (_cursorIndexOfBodyText == -1 || _cursor.isNull(_cursorIndexOfBodyText)) || ! (_cursorIndexOfBodyHtml == -1 || _cursor.isNull(_cursorIndexOfBodyHtml))) {
            final String _tmpMsgId;
            if (_cursorIndexOfMsgId_1 == -1) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId_1);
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
            _tmpInfo = new MailInfoEntity(_tmpMsgId,_tmpBodyText,_tmpBodyHtml);
          } else {
            _tmpInfo = null;
          }
          final ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfMsgId_1);
          _tmpAttachmentsCollection = _collectionattachments.get(_tmpKey_2);
          final ArrayList<AttachmentCachedEntity> _tmpAttachments;
          // A missing list falls back to an empty one, so MailInfoWithAttachments never receives a
          // null list.
          if (_tmpAttachmentsCollection != null) {
            _tmpAttachments = _tmpAttachmentsCollection;
          } else {
            _tmpAttachments = new ArrayList<AttachmentCachedEntity>();
          }
          _item_1 = new MailInfoWithAttachments(_tmpInfo,_tmpAttachments);
          // A later MailInfo row with the same msgId overwrites the earlier value, so the last
          // matching row wins.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
