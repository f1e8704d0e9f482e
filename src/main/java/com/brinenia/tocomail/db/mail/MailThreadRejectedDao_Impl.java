/*
 * Reads and writes the MailThreadRejected table through Room. Writes go through one insertion
 * adapter, the shared delete statements or a per-call UPDATE. Each write is wrapped in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown error rolls it back.
 * getAll, getMessageThumb and getMessageThumbNow map the table's 28 columns into MailThread
 * objects, storing booleans as 1 and 0 and keeping a nullable spam flag three-state. getById reads
 * the main row, fetches the MailInfo rows for its msgId, and those in turn pull attachment rows;
 * each step batches its keys into IN lists no longer than Room's bind limit. Blocking methods run
 * on the caller's thread, while methods taking a Continuation or returning Flowable or Single hand
 * their query to CoroutinesRoom or RxRoom.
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
 * Implements MailThreadRejectedDao on a single RoomDatabase. Every statement here targets
 * MailThreadRejected, except the two private relation fetches, which read MailInfo and attachments
 * for getById. The statement caches and the converter instance are created once per DAO and shared
 * by all calls on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailThreadRejectedDao_Impl implements MailThreadRejectedDao {
  // The database every statement compiles against and every transaction begins and ends on. It
  // also reports the table changes that make the Flowable from getAll emit again.
  private final RoomDatabase __db;

  // Writes whole MailThreadRejected objects and is used only by the vararg upsert. The list-taking
  // upsert and insertBase go through the interface bodies instead.
  private final EntityInsertionAdapter<MailThreadRejected> __insertionAdapterOfMailThreadRejected;

  // Turns a stored attachment type name back into AttachmentCachedEntity.Type. It is used only
  // while attachment rows are read for getById.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Each SharedSQLiteStatement hands out a reusable statement through acquire. Every caller
  // releases it in a finally block, so the next caller can take the same statement again instead
  // of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrKey;

  // Shared by deleteByMsgIdLegacy and deleteByMsgId. Both bind one key and delete every row whose
  // msgId equals it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgIdLegacy;

  // Deletes every row whose fromEmail equals the bound text.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFromEmail;

  // Open range delete with a single lower bound on msgId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeByMsgIds;

  // Closed range delete with both a lower and an upper bound on msgId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeByMsgIds_1;

  // Deletes every row of the table with no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insertion adapter and the six delete statements up front. Their SQL text comes from
  // createQuery and is turned into a statement when a caller acquires it.
  public MailThreadRejectedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailThreadRejected = new EntityInsertionAdapter<MailThreadRejected>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on its primary key or a
        // unique index replaces that row. Calling upsert twice with the same key therefore leaves
        // one row holding the second values. The 28 column names here fix the order that bind must
        // follow.
        return "INSERT OR REPLACE INTO `MailThreadRejected` (`prKey`,`createdAtDb`,`showAtList`,`fromEmail`,`toEmail`,`contactsHashDebug`,`contactsHash`,`msgId`,`userId`,`fromSrvId`,`toSrvIds`,`received`,`created`,`subject`,`preview`,`hasAttaches`,`attachsNum`,`seen`,`seenByAdmin`,`folder`,`messenger`,`messageListType`,`srvType`,`profanity`,`spam`,`threadId`,`threadTotal`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailThreadRejected value) {
        stmt.bindLong(1, value.getPrKey());
        stmt.bindLong(2, value.getCreatedAtDb());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        _tmp = value.getShowAtList() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable text fields bind SQL NULL when absent, so a missing fromEmail is stored as NULL
        // rather than as text.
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
        final String _tmp_1;
        // contactsHashDebug is stored as the string that Converters.fromContactsHash returns, and
        // a null result becomes NULL in column 6. Reads decode it again with
        // Converters.toContactsHash.
        _tmp_1 = Converters.fromContactsHash(value.getContactsHashDebug());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // contactsHash is a primitive int, so it is always bound as a number.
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
        // received is a nullable Long. Unboxing happens only on the non-null branch, so a null
        // value binds NULL instead of throwing.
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
        final String _tmp_6;
        // messageListType is stored as the string from Converters.fromMessageListType and read
        // back through Converters.toMessageListType.
        _tmp_6 = Converters.fromMessageListType(value.getMessageListType());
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
        // spam is a three-state Boolean: null binds NULL, true binds 1 and false binds 0. The
        // readers keep that third state by checking isNull before calling getInt.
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
        // threadTotal and indexInResponse are primitive ints here, so they are always bound as
        // numbers. getById later reads indexInResponse as a nullable Integer.
        stmt.bindLong(27, value.getThreadTotal());
        stmt.bindLong(28, value.getIndexInResponse());
      }
    };
    // Deletes the row or rows whose prKey equals the bound number.
    this.__preparedStmtOfDeleteByPrKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadRejected WHERE prKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMsgIdLegacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadRejected WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFromEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadRejected WHERE fromEmail = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRangeByMsgIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose msgId is at or above the bound key, but keeps rows whose folder is
        // local_outgoing. A row whose folder is NULL also survives, because NULL <> value is not
        // true in SQL.
        final String _query = "DELETE FROM MailThreadRejected WHERE msgId >= ? AND folder <> \"local_outgoing\"";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRangeByMsgIds_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends. For keys a and c, rows with msgId a, b and c are deleted and
        // rows outside that range stay. The same folder rule as the open range applies.
        final String _query = "DELETE FROM MailThreadRejected WHERE msgId BETWEEN ? AND ? AND folder <> \"local_outgoing\"";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MailThreadRejected";
        return _query;
      }
    };
  }

  // Inserts or replaces every given row in one transaction, so either all of them are stored or,
  // if any insert throws, none are. An empty array opens and commits a transaction with no writes.
  @Override
  public void upsert(final MailThreadRejected... thread) {
    // Asks Room to confirm that this blocking write is not being run from inside a suspending
    // transaction, and throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailThreadRejected.insert(thread);
      // Must come after the last write. If insert throws, this line is skipped and endTransaction
      // in finally rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBase(final List<? extends BaseMail> list) {
    __db.beginTransaction();
    try {
      MailThreadRejectedDao.DefaultImpls.insertBase(MailThreadRejectedDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends BaseMail> list) {
    __db.beginTransaction();
    try {
      MailThreadRejectedDao.DefaultImpls.upsert(MailThreadRejectedDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteByPrKey(final int prKey, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable, on the thread that runs the
        // delete. It is released in finally even when the delete throws, so a failure cannot keep
        // it checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrKey.acquire();
        int _argIndex = 1;
        // The int prKey is bound as a long, which widens it without loss.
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
    }, p1);
  }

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

  @Override
  public Object deleteByMsgId(final String msgId, Continuation<? super Unit> p1) {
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
    }, p1);
  }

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

  @Override
  public void deleteRangeByMsgIds(final String firstMsgIdKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeByMsgIds.acquire();
    int _argIndex = 1;
    if (firstMsgIdKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstMsgIdKey);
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

  @Override
  public void deleteRangeByMsgIds(final String firstMsgIdKey, final String lastMsgIdKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeByMsgIds_1.acquire();
    int _argIndex = 1;
    if (firstMsgIdKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstMsgIdKey);
    }
    _argIndex = 2;
    if (lastMsgIdKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMsgIdKey);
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

  @Override
  public Flowable<List<MailThread>> getAll() {
    final String _sql = "SELECT * FROM MailThreadRejected";
    // The query has no bind arguments. The same RoomSQLiteQuery serves every rerun of the
    // callable, so it is only returned to Room's pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"MailThreadRejected"}, new Callable<List<MailThread>>() {
      @Override
      public List<MailThread> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if
          // the table lacks a column, so a schema mismatch fails here instead of yielding misread
          // values.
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
          // Sized from the cursor's row count. An empty table yields an empty list, never null.
          final List<MailThread> _result = new ArrayList<MailThread>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailThread _item;
            final String _tmpMsgId;
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFromSrvId;
            _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
            final String _tmpToSrvIds;
            _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
            final Long _tmpReceived;
            // getLong cannot return null, so the NULL case is checked first to keep received as
            // null.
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
            // Any non-zero stored value counts as true. For example, 1 and 2 both read as true and
            // only 0 reads as false.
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
            // Stored text is decoded with the same Converters class used when binding, so the
            // write and read sides stay symmetric.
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
            // Stored NULL gives null, 0 gives false and 1 gives true, the inverse of the binding
            // in bind.
            _tmpSpam = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpThreadId;
            _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            final int _tmpThreadTotal;
            _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
            final int _tmpIndexInResponse;
            _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
            // Rows of MailThreadRejected are read into MailThread. 21 columns go through the
            // constructor, and the remaining 7 are set afterwards through setters: prKey,
            // createdAtDb, showAtList, fromEmail, toEmail, contactsHashDebug and contactsHash.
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
            final com.brinenia.tocoboxcommon.db.ContactsHash _tmpContactsHashDebug;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            // contactsHashDebug comes back through Converters.toContactsHash, mirroring
            // Converters.fromContactsHash in bind.
            _tmpContactsHashDebug = Converters.toContactsHash(_tmp_8);
            _item.setContactsHashDebug(_tmpContactsHashDebug);
            final int _tmpContactsHash;
            _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
            _item.setContactsHash(_tmpContactsHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query object stays alive for the next
          // emission.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only when the callable is garbage collected, since the
      // Flowable may call it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<MailThread> getMessageThumb(final String msgId) {
    final String _sql = "SELECT * FROM MailThreadRejected WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId binds NULL, which matches no row, so the Single then fails with
    // EmptyResultSetException.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // This single-shot query runs when the Single is subscribed. Unlike the Flowable in getAll,
    // createSingle does not watch the table for changes.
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
          // moveToFirst is false on an empty result, which leaves _result null for the check
          // below.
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
            final com.brinenia.tocoboxcommon.db.ContactsHash _tmpContactsHashDebug;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
            _tmpContactsHashDebug = Converters.toContactsHash(_tmp_8);
            _result.setContactsHashDebug(_tmpContactsHashDebug);
            final int _tmpContactsHash;
            _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
            _result.setContactsHash(_tmpContactsHash);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is reported as EmptyResultSetException,
          // with the SQL text in its message.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public MailThread getMessageThumbNow(final String msgId) {
    final String _sql = "SELECT * FROM MailThreadRejected WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // Refuses to run this blocking read from inside a suspending Room transaction.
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
        final com.brinenia.tocoboxcommon.db.ContactsHash _tmpContactsHashDebug;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfContactsHashDebug);
        _tmpContactsHashDebug = Converters.toContactsHash(_tmp_8);
        _result.setContactsHashDebug(_tmpContactsHashDebug);
        final int _tmpContactsHash;
        _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
        _result.setContactsHash(_tmpContactsHash);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the one-shot query are released here, because nothing reuses the query
      // after this method returns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getById(final String msgId, Continuation<? super BaseMailWithInfo> p1) {
    final String _sql = "SELECT * FROM MailThreadRejected WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // false runs the read on Room's query path rather than in a transaction context.
    return CoroutinesRoom.execute(__db, false, new Callable<BaseMailWithInfo>() {
      @Override
      public BaseMailWithInfo call() throws Exception {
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
          // Keys start mapped to null. The relation fetch replaces a value only when a MailInfo
          // row with that msgId exists, so a message without a stored body keeps null here.
          // Duplicate msgIds collapse into one key.
          final ArrayMap<String, MailInfoWithAttachments> _collectionMailInfo = new ArrayMap<String, MailInfoWithAttachments>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
            _collectionMailInfo.put(_tmpKey, null);
          }
          // Resets the cursor after the key-collecting pass. The moveToFirst below reads the same
          // first row whose key was collected.
          _cursor.moveToPosition(-1);
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionMailInfo);
          final BaseMailWithInfo _result;
          if(_cursor.moveToFirst()) {
            final MailInfoWithAttachments _item_1;
            final MailCachedEntity _tmpEntity;
            final boolean _tmp_1;
            // The entity is null only when every one of the 21 columns is NULL; if any one has a
            // value, a MailCachedEntity is built. prKey and the other setter-only columns are not
            // read on this path.
            _tmp_1 = _cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFromSrvId) && _cursor.isNull(_cursorIndexOfToSrvIds) && _cursor.isNull(_cursorIndexOfReceived) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfPreview) && _cursor.isNull(_cursorIndexOfHasAttaches) && _cursor.isNull(_cursorIndexOfAttachsNum) && _cursor.isNull(_cursorIndexOfSeen) && _cursor.isNull(_cursorIndexOfSeenByAdmin) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfMessenger) && _cursor.isNull(_cursorIndexOfMessageListType) && _cursor.isNull(_cursorIndexOfSrvType) && _cursor.isNull(_cursorIndexOfProfanity) && _cursor.isNull(_cursorIndexOfSpam) && _cursor.isNull(_cursorIndexOfThreadId) && _cursor.isNull(_cursorIndexOfThreadTotal) && _cursor.isNull(_cursorIndexOfIndexInResponse);
            if (_tmp_1) {
              _tmpEntity = null;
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
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttaches);
              _tmpHasAttaches = _tmp_2 != 0;
              final int _tmpAttachsNum;
              _tmpAttachsNum = _cursor.getInt(_cursorIndexOfAttachsNum);
              final boolean _tmpSeen;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSeen);
              _tmpSeen = _tmp_3 != 0;
              final boolean _tmpSeenByAdmin;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
              _tmpSeenByAdmin = _tmp_4 != 0;
              final String _tmpFolder;
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
              final boolean _tmpMessenger;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfMessenger);
              _tmpMessenger = _tmp_5 != 0;
              final MessageListType _tmpMessageListType;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMessageListType);
              _tmpMessageListType = Converters.toMessageListType(_tmp_6);
              final String _tmpSrvType;
              _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
              final boolean _tmpProfanity;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfProfanity);
              _tmpProfanity = _tmp_7 != 0;
              final Boolean _tmpSpam;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfSpam)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfSpam);
              }
              _tmpSpam = _tmp_8 == null ? null : _tmp_8 != 0;
              final String _tmpThreadId;
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
              final int _tmpThreadTotal;
              _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
              // Unlike the MailThread readers, indexInResponse is read here as a nullable Integer
              // behind an isNull check, so a stored NULL stays null.
              final Integer _tmpIndexInResponse;
              if (_cursor.isNull(_cursorIndexOfIndexInResponse)) {
                _tmpIndexInResponse = null;
              } else {
                _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
              }
              _tmpEntity = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMsgId);
            // Looks up the relation by the same msgId string. The value is null when MailInfo had
            // no row for that msgId.
            _item_1 = _collectionMailInfo.get(_tmpKey_1);
            _result = new BaseMailWithInfo(_tmpEntity,_item_1);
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

  @Override
  public Object getLastIndexOfResult(Continuation<? super Integer> p0) {
    final String _sql = "SELECT MAX(indexInResponse) FROM MailThreadRejected";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
              // The aggregate is read by position 0, the only column the SELECT returns.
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
    }, p0);
  }

  @Override
  public void setSeenByAdmin(final List<String> msgIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MailThreadRejected SET seenByAdmin = 1 WHERE msgId in (");
    final int _inputSize = msgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : msgIds) {
      // A null id binds NULL, which matches no row under IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The update runs inside a transaction, so all matching rows change together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists already in the map with attachment rows whose messageId matches a key. It
  // neither creates nor replaces lists. Rows whose messageId has no list in the map are skipped,
  // and keys with no attachments keep their empty list.
  private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys no query is built at all, so the IN list is never empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Key sets larger than RoomDatabase.MAX_BIND_PARAMETER_CNT are split into chunks and handled
    // by recursive calls; with a limit of 999, 2100 keys go as 999, 999 and 102. The chunk maps
    // hold the same list objects as _map, so rows added in the recursion already show in _map and
    // nothing is copied back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AttachmentCachedEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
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
      // Sends the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 and no empty call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholders appended, one per key, or the acquired query
    // would not match the SQL.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a messageId column there is no way to match rows to keys, so the method returns
      // and leaves the lists unchanged. The cursor is still closed by finally.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every field index may be -1. A missing column then gives null for that field instead of
      // throwing.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndex(_cursor, "originFileName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndex(_cursor, "cid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<AttachmentCachedEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key was not requested find no list here and are ignored.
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
          // date is checked for NULL first, so an absent date stays null instead of going through
          // getLong.
          if (_cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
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
            // The stored type name goes through the DAO's shared AttachmentTypeConverters
            // instance.
            _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
          }
          _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the null value of each key in _map with a MailInfoWithAttachments built from that
  // msgId's MailInfo row, after loading the attachments for those rows. Keys with no MailInfo row
  // keep their null value.
  private void __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(
      final ArrayMap<String, MailInfoWithAttachments> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking works as in the attachment fetch, but here values are replaced rather than filled.
    // Each chunk is therefore copied back into _map with putAll after its recursive call; without
    // that, results from the chunks would be lost.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, MailInfoWithAttachments> _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk entries start as null whatever _map holds, matching the initial state getById sets
        // up.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
          _map.putAll((Map<? extends String, ? extends MailInfoWithAttachments>)_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends MailInfoWithAttachments>)_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // The MailInfo cursor is walked twice. The first pass collects msgIds for the attachment
    // fetch, and the second, after a rewind, builds the results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
      final int _cursorIndexOfParsedBodyText = CursorUtil.getColumnIndex(_cursor, "parsed_bodyText");
      final int _cursorIndexOfParsedBodyHtml = CursorUtil.getColumnIndex(_cursor, "parsed_bodyHtml");
      // One empty list is created per MailInfo msgId before the attachment query, because the
      // attachment fetch only fills lists that are already present.
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
        ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<AttachmentCachedEntity>();
          _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
        }
      }
      // Rewinds so the second loop sees every MailInfo row again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionAttachments);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only rows whose msgId was requested are used. If several MailInfo rows share one msgId,
        // the last one read wins, since put replaces the earlier value.
        if (_map.containsKey(_tmpKey_1)) {
          final MailInfoWithAttachments _item_1;
          final MailInfoEntity _tmpEntity;
          final boolean _tmp_1;
          // A MailInfoEntity is built when at least one of msgId, parsed_bodyText or
          // parsed_bodyHtml is present and non-NULL. Only when all three are missing or NULL is
          // the entity null.
          _tmp_1 = _cursorIndexOfMsgId != -1 && !_cursor.isNull(_cursorIndexOfMsgId) || _cursorIndexOfParsedBodyText != -1 && !_cursor.isNull(_cursorIndexOfParsedBodyText) || _cursorIndexOfParsedBodyHtml != -1 && !_cursor.isNull(_cursorIndexOfParsedBodyHtml);
          if (_tmp_1) {
            final String _tmpMsgId;
            if (_cursorIndexOfMsgId == -1) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            final String _tmpParsed_bodyText;
            if (_cursorIndexOfParsedBodyText == -1) {
              _tmpParsed_bodyText = null;
            } else {
              _tmpParsed_bodyText = _cursor.getString(_cursorIndexOfParsedBodyText);
            }
            final String _tmpParsed_bodyHtml;
            if (_cursorIndexOfParsedBodyHtml == -1) {
              _tmpParsed_bodyHtml = null;
            } else {
              _tmpParsed_bodyHtml = _cursor.getString(_cursorIndexOfParsedBodyHtml);
            }
            _tmpEntity = new MailInfoEntity(_tmpMsgId,_tmpParsed_bodyText,_tmpParsed_bodyHtml);
          } else {
            _tmpEntity = null;
          }
          final ArrayList<AttachmentCachedEntity> _tmpAttachmentsCollection_1;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMsgId);
          _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_2);
          // The attachment list falls back to a new empty list, so this code never passes a null
          // list to MailInfoWithAttachments.
          _item_1 = new MailInfoWithAttachments(_tmpEntity,_tmpAttachmentsCollection_1 != null ? _tmpAttachmentsCollection_1 : new ArrayList<AttachmentCachedEntity>());
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return taken when the msgId column is missing.
      _cursor.close();
    }
  }
}
