/*
 * Maps MailThread records to and from the MailThreadSpam table of a Room database, offering
 * blocking, RxJava and coroutine entry points over the same SQL. Writes go through one shared
 * insert adapter and six reusable delete statements; each is acquired, bound, run inside a
 * transaction and released in a finally block, so the pooled statement comes back even when the
 * SQL throws. The row readers rebuild a MailThread from 21 constructor values plus 7 setter
 * values, turning stored 0/1 integers back into booleans and text back into enum and hash types
 * through Converters. getById also pulls in the matching MailInfo row and its attachments by
 * message id through two private batch fetchers, the attachment fetcher being called from inside
 * the MailInfo fetcher.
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
 * Holds one database handle plus the write statements, all built once per DAO instance. Every
 * query targets MailThreadSpam except the two private relation fetchers, which read the MailInfo
 * and attachments tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailThreadSpamDao_Impl implements MailThreadSpamDao {
  // Database that every statement, query and transaction in this class goes through;
  // beginTransaction, setTransactionSuccessful and endTransaction on it frame each write.
  private final RoomDatabase __db;

  // Caches the compiled INSERT OR REPLACE statement and binds all 28 MailThreadSpam columns, in
  // the fixed order given by its createQuery, for each entity it inserts.
  private final EntityInsertionAdapter<MailThreadSpam> __insertionAdapterOfMailThreadSpam;

  // Turns stored attachment type text back into AttachmentCachedEntity.Type; it is used only when
  // attachment rows are read in the attachment relation fetcher, never when writing.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
  // acquire; every caller must release it afterwards, or the next acquire has to compile a fresh
  // copy instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrKey;

  // Shared by the blocking deleteByMsgIdLegacy and the suspending deleteByMsgId, so both draw on
  // one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgIdLegacy;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFromEmail;

  // Open-ended range delete: only a starting msgId is bound.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeByMsgIds;

  // Closed range delete: both a starting and an ending msgId are bound.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeByMsgIds_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and the statement holders; no SQL is compiled here, because each
  // holder compiles lazily the first time it is acquired or inserts.
  public MailThreadSpamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailThreadSpam = new EntityInsertionAdapter<MailThreadSpam>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder indices 1 to 28, which bind below must follow exactly,
        // and the readers rely on the same names; adding a column means changing all of them. OR
        // REPLACE deletes any row that conflicts on a unique key and writes the new one in its
        // place, so an upsert of an existing key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `MailThreadSpam` (`prKey`,`createdAtDb`,`showAtList`,`fromEmail`,`toEmail`,`contactsHashDebug`,`contactsHash`,`msgId`,`userId`,`fromSrvId`,`toSrvIds`,`received`,`created`,`subject`,`preview`,`hasAttaches`,`attachsNum`,`seen`,`seenByAdmin`,`folder`,`messenger`,`messageListType`,`srvType`,`profanity`,`spam`,`threadId`,`threadTotal`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailThreadSpam value) {
        stmt.bindLong(1, value.getPrKey());
        stmt.bindLong(2, value.getCreatedAtDb());
        // Booleans are stored as 1 or 0; every reader in this class maps any non-zero value back
        // to true.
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
        // contactsHashDebug is serialized to text by Converters before binding; a null result from
        // the converter is stored as NULL.
        final String _tmp_1 = Converters.fromContactsHash(value.getContactsHashDebug());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // contactsHash is a primitive and always bound; its companion debug column above may be
        // NULL independently.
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
        // received is a boxed Long, so a missing timestamp stays NULL in the table instead of
        // turning into 0.
        if (value.getReceived() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getReceived());
        }
        // created is a primitive long and always bound, unlike received.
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
        // messageListType goes to text through Converters; the readers call the matching
        // toMessageListType to restore it.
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
        // spam keeps three states: null is written as NULL, true as 1 and false as 0, so an
        // unknown verdict is never stored as the same value as not-spam.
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
        // threadTotal and indexInResponse are primitives and always bound, so getLastIndexOfResult
        // only sees NULL when the table has no rows.
        stmt.bindLong(27, value.getThreadTotal());
        stmt.bindLong(28, value.getIndexInResponse());
      }
    };
    this.__preparedStmtOfDeleteByPrKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows carrying this exact prKey.
        final String _query = "DELETE FROM MailThreadSpam WHERE prKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMsgIdLegacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadSpam WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFromEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadSpam WHERE fromEmail = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRangeByMsgIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose folder is local_outgoing are kept. A row whose folder is NULL is kept too,
        // because NULL compared with <> is not true in SQL and the WHERE clause rejects it.
        final String _query = "DELETE FROM MailThreadSpam WHERE msgId >= ? AND folder <> \"local_outgoing\"";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRangeByMsgIds_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends: with begin "a" and end "c", rows "a", "b" and "c" go. If
        // begin sorts after end, nothing matches. The same local_outgoing and NULL-folder
        // exclusion as the open-ended form applies.
        final String _query = "DELETE FROM MailThreadSpam WHERE msgId BETWEEN ? AND ? AND folder <> \"local_outgoing\"";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in MailThreadSpam is removed, whatever its folder.
        final String _query = "DELETE FROM MailThreadSpam";
        return _query;
      }
    };
  }

  // Writes every entity in one transaction, so either all are stored or, if any insert throws,
  // none are. The assert guards against calling this blocking method from inside a suspending Room
  // transaction. An empty array opens and commits a transaction that writes nothing.
  @Override
  public void upsert(final MailThreadSpam... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailThreadSpam.insert(entities);
      // Marking success before endTransaction is what makes it commit; if an insert throws, this
      // line is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, whether the inserts succeeded or threw.
      __db.endTransaction();
    }
  }

  // Runs the interface's default insertBase body inside one transaction, so the whole list is
  // written atomically; that body, not this method, decides how each BaseMail becomes a row.
  @Override
  public void insertBase(final List<? extends BaseMail> entity) {
    __db.beginTransaction();
    try {
      // Passes this DAO in so the default body can call back into this class's own methods, such
      // as the array upsert, which then run inside the transaction opened above.
      MailThreadSpamDao.DefaultImpls.insertBase(MailThreadSpamDao_Impl.this, entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as insertBase, but for the interface's default list upsert body; a failure
  // anywhere in the list rolls back the rows already written by it.
  @Override
  public void upsert(final List<? extends BaseMail> entity) {
    __db.beginTransaction();
    try {
      // The default body receives this DAO and performs the actual writes through it.
      MailThreadSpamDao.DefaultImpls.upsert(MailThreadSpamDao_Impl.this, entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete by prKey: CoroutinesRoom.execute runs the Callable with inTransaction set
  // and resumes arg1 with Unit once the row is gone, or with the exception if the delete fails.
  @Override
  public Object deleteByPrKey(final int prKey, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The key is bound right after acquire and before the transaction opens; the release in
        // finally resets the shared statement, so the next caller gets it with fresh bindings.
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

  // Blocking delete of rows with the given msgId. A null id binds NULL, and msgId = NULL is never
  // true in SQL, so a null argument deletes nothing rather than every row.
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
      __preparedStmtOfDeleteByMsgIdLegacy.release(_stmt);
    }
  }

  // Suspending counterpart of deleteByMsgIdLegacy. It acquires the same shared statement, so its
  // release in finally also keeps the blocking variant from having to compile a new copy.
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

  // Removes every row whose fromEmail matches exactly; a null address binds NULL and, as with the
  // msgId deletes, matches no row.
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

  // Deletes rows whose msgId is at or above beginMsgId in SQLite's ordering for that column,
  // sparing local_outgoing rows; a null begin binds NULL, so the comparison is never true and
  // nothing is deleted.
  @Override
  public void deleteRangeByMsgIds(final String beginMsgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeByMsgIds.acquire();
    int _argIndex = 1;
    if (beginMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beginMsgId);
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

  // Binds begin to placeholder 1 and end to placeholder 2; passing them swapped makes the BETWEEN
  // range empty, so no row is removed. A null for either end likewise matches nothing.
  @Override
  public void deleteRangeByMsgIds(final String beginMsgId, final String endMsgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeByMsgIds_1.acquire();
    int _argIndex = 1;
    if (beginMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beginMsgId);
    }
    // The second placeholder is the upper, inclusive bound of the BETWEEN.
    _argIndex = 2;
    if (endMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endMsgId);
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

  // Clears the whole table in one transaction; the statement takes no arguments, so nothing is
  // bound between acquire and execute.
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

  // Returns a Flowable that re-runs the query and emits a fresh list each time Room reports a
  // change to MailThreadSpam; the false argument means each run is not wrapped in a transaction.
  // An empty table emits an empty list, not an error.
  @Override
  public Flowable<List<MailThread>> getAll() {
    final String _sql = "SELECT * FROM MailThreadSpam";
    // Acquired once for the whole life of the Flowable, because every re-run needs it; it is
    // handed back in finalize below rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"MailThreadSpam"}, new Callable<List<MailThread>>() {
      @Override
      public List<MailThread> call() throws Exception {
        // Each run opens its own cursor and closes it in finally, so repeated emissions do not
        // leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter, but a column
          // missing from the table throws here instead of returning wrong data.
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
          // Sized to the row count so copying all rows never grows the list.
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
            // getLong would turn NULL into 0, so isNull is checked first to keep a missing
            // received time as null.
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
            // Any non-zero stored value reads as true, matching the 1/0 written by bind.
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
            // Converters.toMessageListType restores the enum from the text written by
            // fromMessageListType.
            _tmpMessageListType = Converters.toMessageListType(_tmp_4);
            final String _tmpSrvType;
            _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
            final boolean _tmpProfanity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
            _tmpProfanity = _tmp_5 != 0;
            final Boolean _tmpSpam;
            final Integer _tmp_6;
            // Reverses the three-state write: NULL gives null, 0 gives false, and any other value
            // gives true.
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
            // The constructor takes 21 columns; the other 7 (prKey, createdAtDb, showAtList,
            // fromEmail, toEmail, contactsHashDebug, contactsHash) are set on the object right
            // after, so the item is complete only once all setters below have run.
            final MailThread _item = new MailThread(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
            // prKey is read back as int and createdAtDb as long, the widths the entity's setters
            // take.
            _item.setPrKey(_cursor.getInt(_cursorIndexOfPrKey));
            _item.setCreatedAtDb(_cursor.getLong(_cursorIndexOfCreatedAtDb));
            final boolean _tmpShowAtList;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
            _tmpShowAtList = _tmp_7 != 0;
            _item.setShowAtList(_tmpShowAtList);
            _item.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
            _item.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            final com.brinenia.tocoboxcommon.db.ContactsHash _tmp_9;
            // The stored text is parsed back into a ContactsHash by the same Converters class that
            // serialized it in bind.
            _tmp_9 = Converters.toContactsHash(_tmp_8);
            _item.setContactsHashDebug(_tmp_9);
            _item.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back only when the Callable is garbage-collected, since the
      // Flowable may call it any number of times and each call reads through the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single that emits the first row with the given msgId, or fails with EmptyResultSetException
  // when none exists. The id is bound now, but the query runs only when the Single is subscribed.
  @Override
  public Single<MailThread> getMessageThumb(final String msgId) {
    // LIMIT 1 means that if several rows share a msgId, whichever SQLite returns first is used.
    final String _sql = "SELECT * FROM MailThreadSpam WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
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
          // moveToFirst returns false when nothing matched; the result is then left null so the
          // check below turns it into an error.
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
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
            _tmpShowAtList = _tmp_7 != 0;
            _result.setShowAtList(_tmpShowAtList);
            _result.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
            _result.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            final com.brinenia.tocoboxcommon.db.ContactsHash _tmp_9;
            _tmp_9 = Converters.toContactsHash(_tmp_8);
            _result.setContactsHashDebug(_tmp_9);
            _result.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
          // carrying the SQL text, delivered to the subscriber's onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in getAll, because the Single may run the Callable after this
      // method has returned.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getMessageThumb: runs on the calling thread and returns null, not an
  // error, when no row has the msgId.
  @Override
  public MailThread getMessageThumbNow(final String msgId) {
    final String _sql = "SELECT * FROM MailThreadSpam WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // Blocking reads must not run inside a suspending Room transaction; the assert stops that
    // before the query is opened.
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAtList);
        _tmpShowAtList = _tmp_7 != 0;
        _result.setShowAtList(_tmpShowAtList);
        _result.setFromEmail(_cursor.getString(_cursorIndexOfFromEmail));
        _result.setToEmail(_cursor.getString(_cursorIndexOfToEmail));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
        final com.brinenia.tocoboxcommon.db.ContactsHash _tmp_9;
        _tmp_9 = Converters.toContactsHash(_tmp_8);
        _result.setContactsHashDebug(_tmp_9);
        _result.setContactsHash(_cursor.getInt(_cursorIndexOfContactsHash));
      } else {
        _result = null;
      }
      // null here means no row matched; callers must check it, unlike with the Single variant.
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because, unlike the Rx readers, this query runs exactly once.
      _statement.release();
    }
  }

  // Suspending read that pairs the row with its MailInfo and attachments in a BaseMailWithInfo, or
  // resumes with null when no row has the msgId. The query runs with inTransaction false.
  @Override
  public Object getById(final String msgId, Continuation<? super BaseMailWithInfo> arg1) {
    final String _sql = "SELECT * FROM MailThreadSpam WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<BaseMailWithInfo>() {
      @Override
      public BaseMailWithInfo call() throws Exception {
        final BaseMailWithInfo _result;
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
          // Keys start mapped to null; the MailInfo fetcher replaces each with a
          // MailInfoWithAttachments when a MailInfo row for that msgId exists, and leaves it null
          // otherwise.
          final ArrayMap<String, MailInfoWithAttachments> _collectionMailInfo = new ArrayMap<String, MailInfoWithAttachments>();
          // Key-collecting pass; with LIMIT 1 at most one key is gathered.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
            _collectionMailInfo.put(_tmpKey, null);
          }
          // Rewinds before the first row so moveToFirst below can read it again after the key
          // pass.
          _cursor.moveToPosition(-1);
          // Must run before the row is turned into a result, because the info lookup further down
          // reads the map this call fills.
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionMailInfo);
          if(_cursor.moveToFirst()) {
            final MailCachedEntity _tmpEntityCached;
            // The embedded MailCachedEntity is built only when at least one of its 21 columns is
            // non-null; if every one is NULL, the entity part of the result is null.
            if (_cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFromSrvId) && _cursor.isNull(_cursorIndexOfToSrvIds) && _cursor.isNull(_cursorIndexOfReceived) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfPreview) && _cursor.isNull(_cursorIndexOfHasAttaches) && _cursor.isNull(_cursorIndexOfAttachsNum) && _cursor.isNull(_cursorIndexOfSeen) && _cursor.isNull(_cursorIndexOfSeenByAdmin) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfMessenger) && _cursor.isNull(_cursorIndexOfMessageListType) && _cursor.isNull(_cursorIndexOfSrvType) && _cursor.isNull(_cursorIndexOfProfanity) && _cursor.isNull(_cursorIndexOfSpam) && _cursor.isNull(_cursorIndexOfThreadId) && _cursor.isNull(_cursorIndexOfThreadTotal) && _cursor.isNull(_cursorIndexOfIndexInResponse)) {
              _tmpEntityCached = null;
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
              _tmpSpam = _tmp_6 == null ? null : _tmp_6 != 0;
              final String _tmpThreadId;
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
              final int _tmpThreadTotal;
              _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
              // Unlike the MailThread readers, indexInResponse is read here as a nullable Integer,
              // so NULL yields null instead of 0.
              final Integer _tmpIndexInResponse;
              if (_cursor.isNull(_cursorIndexOfIndexInResponse)) {
                _tmpIndexInResponse = null;
              } else {
                _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
              }
              _tmpEntityCached = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
            }
            final MailInfoWithAttachments _tmpInfo;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMsgId);
            // Looked up by the row's msgId; null when no MailInfo row matched, so a result can
            // hold a mail without info.
            _tmpInfo = _collectionMailInfo.get(_tmpKey_1);
            _result = new BaseMailWithInfo(_tmpEntityCached, _tmpInfo);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
          // Released inside call because the coroutine runs this query only once.
          _statement.release();
        }
        return _result;
      }
    }, arg1);
  }

  // Suspending read of the largest indexInResponse. MAX always returns one row; on an empty table
  // that row holds NULL and the result is null. With stored values 0, 4 and 2 the result is 4.
  @Override
  public Object getLastIndexOfResult(Continuation<? super Integer> arg0) {
    final String _sql = "SELECT MAX(indexInResponse) FROM MailThreadSpam";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // A NULL aggregate is reported as null rather than 0, so callers can tell an empty
            // table from a highest index of 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // Covers a cursor with no rows at all, which yields null as well.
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

  // Sets seenByAdmin to 1 for every row whose msgId is in the list. Three ids produce IN (?,?,?);
  // the statement is compiled on each call because its shape depends on the list size. msgIds must
  // not be null, since size() is called on it.
  @Override
  public void setSeenByAdmin(final List<String> msgIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MailThreadSpam SET seenByAdmin = 1 WHERE msgId in (");
    final int _inputSize = msgIds.size();
    // Appends one placeholder per id, comma-separated, matching the bind loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in iteration order starting at index 1; a null id binds NULL, which matches no row.
    for (String _item : msgIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The update runs in its own transaction, so every listed row is marked or, on failure, none
    // is.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills, in place, the list mapped to each messageId key with that message's attachment rows.
  // Callers pass a map whose values are already-created lists; rows whose messageId is not a key,
  // or whose list is null, are skipped. Keys with no attachments keep their empty list.
  private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and returning early also avoids building an empty
    // IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound variables, so large key sets are fetched in batches of 999
    if (_map.size() > 999) {
      // Example: 2500 keys go out as batches of 999, 999 and 502. The inner map holds the same
      // list objects as _map, so each recursive call fills them directly and nothing has to be
      // copied back.
      ArrayMap<String, ArrayList<AttachmentCachedEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched, then a fresh map starts the next one.
        if (_tmpIndex == 999) {
          __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial batch; skipped when the key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, nothing else.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, the same order the placeholders were appended.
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
      // If the result lacks the messageId column no row can be matched to a key, so the method
      // returns with every list left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndex(_cursor, "originFileName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndex(_cursor, "cid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Several attachment rows for one messageId all append to the same list, in cursor order.
        final ArrayList<AttachmentCachedEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpMessageId;
          // An index of -1 means the column is absent from the result; the field then becomes null
          // instead of throwing.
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
            // getLong would turn NULL into 0, so a NULL date stays null.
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
            // Stored type text is mapped back to AttachmentCachedEntity.Type through the converter
            // instance held by this DAO.
            _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
          }
          final AttachmentCachedEntity _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each key's value in _map with a MailInfoWithAttachments built from the MailInfo row
  // for that msgId plus its attachments. Keys with no MailInfo row keep the value they came in
  // with, null when called from getById.
  private void __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(
      final ArrayMap<String, MailInfoWithAttachments> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound variables, so large key sets are fetched in batches of 999
    if (_map.size() > 999) {
      // Batches carry keys with null values. Because these results are new objects, not lists
      // filled in place, putAll copies each batch's values back into _map after the recursive
      // call; 1000 keys become batches of 999 and 1.
      ArrayMap<String, MailInfoWithAttachments> _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key is copied; the recursive call supplies the value.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
          // Copies the batch results back; keys the batch left null overwrite _map with null
          // again.
          _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
        _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
      final int _cursorIndexOfParsedBodyText = CursorUtil.getColumnIndex(_cursor, "parsed_bodyText");
      final int _cursorIndexOfParsedBodyHtml = CursorUtil.getColumnIndex(_cursor, "parsed_bodyHtml");
      // First pass over the MailInfo rows: one empty attachment list per msgId, which the
      // attachment fetcher then fills in place.
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
        ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<AttachmentCachedEntity>();
          _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
        }
      }
      // Rewinds so the second pass can walk the same MailInfo rows again.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, which wraps these already-filled lists into the results.
      __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionAttachments);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only keys the caller asked for are written; any other row is ignored.
        if (_map.containsKey(_tmpKey_1)) {
          final MailInfoEntity _tmpEntity;
          // MailInfoEntity is null only when all three columns are absent or NULL; otherwise any
          // missing column just becomes a null field.
          if ((_cursorIndexOfMsgId == -1 || _cursor.isNull(_cursorIndexOfMsgId)) && (_cursorIndexOfParsedBodyText == -1 || _cursor.isNull(_cursorIndexOfParsedBodyText)) && (_cursorIndexOfParsedBodyHtml == -1 || _cursor.isNull(_cursorIndexOfParsedBodyHtml))) {
            _tmpEntity = null;
          } else {
            final String _tmpMsgId;
            if (_cursorIndexOfMsgId == -1) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            final String _tmpBodyText;
            if (_cursorIndexOfParsedBodyText == -1) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfParsedBodyText);
            }
            final String _tmpBodyHtml;
            if (_cursorIndexOfParsedBodyHtml == -1) {
              _tmpBodyHtml = null;
            } else {
              _tmpBodyHtml = _cursor.getString(_cursorIndexOfParsedBodyHtml);
            }
            _tmpEntity = new MailInfoEntity(_tmpMsgId,_tmpBodyText,_tmpBodyHtml);
          }
          // Falls back to an empty list, so a result never carries a null attachment list.
          ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection_1 = _collectionAttachments.get(_cursor.getString(_cursorIndexOfMsgId));
          if (_tmpAttachmentsCollection_1 == null) {
            _tmpAttachmentsCollection_1 = new ArrayList<AttachmentCachedEntity>();
          }
          final MailInfoWithAttachments _item_1 = new MailInfoWithAttachments(_tmpEntity,_tmpAttachmentsCollection_1);
          // Overwrites the key's null value with the finished MailInfoWithAttachments.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      // Closed in finally, including on the early return when the msgId column is missing.
      _cursor.close();
    }
  }
}
