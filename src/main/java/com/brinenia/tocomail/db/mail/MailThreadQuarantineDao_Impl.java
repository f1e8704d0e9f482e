/*
 * Implements MailThreadQuarantineDao on Room for the messages_of_quarantine table, whose rows
 * carry 28 columns. Writes go through one INSERT OR REPLACE adapter or four reusable DELETE
 * statements, each inside its own transaction; blocking variants run on the caller's thread, and
 * suspend variants go through CoroutinesRoom.execute. Reads locate columns by name and map each
 * row into MailThread, MailThreadQuarantine or MailCachedEntity objects, returned as a Flowable, a
 * paged DataSource factory, an Rx Single, a plain value or a suspend result. getById also loads
 * the matching MailInfo row and its attachments through two private batch-fetch helpers that fill
 * key-indexed ArrayMaps in place.
 */
package com.brinenia.tocomail.db.mail;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The RoomDatabase handed to the constructor is shared by every member. The insertion adapter and
 * the four delete statements are built once in the constructor and reused by every later call, so
 * one instance serves all operations on the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailThreadQuarantineDao_Impl implements MailThreadQuarantineDao {
  // Database that every query, statement and transaction here runs against; it also provides the
  // table-change notifications that drive getAll and getAllPaged.
  private final RoomDatabase __db;

  // Writes MailThreadQuarantine rows with the 28-column INSERT OR REPLACE built below; used by
  // both the varargs upsert and the suspend insert.
  private final EntityInsertionAdapter<MailThreadQuarantine> __insertionAdapterOfMailThreadQuarantine;

  // Turns the stored attachment type text back into AttachmentCachedEntity.Type while attachments
  // are loaded for getById; the attachment fetch helper is its only user.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Shared DELETE by prKey, compiled by Room on first acquire and reused by later calls to
  // deleteByPrKey.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrKey;

  // One statement serves both deleteByMsgIdLegacy and deleteByMsgId, since both bind the same
  // single msgId argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgIdLegacy;

  // Shared DELETE by sender address, used only by deleteByFromEmail.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFromEmail;

  // Shared DELETE with no WHERE clause, used by both deleteAll and coDeleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds only the adapter and statement holders; their SQL is compiled by Room when first
  // acquired, so constructing this class runs no query against the table.
  public MailThreadQuarantineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter asks createQuery for its SQL and calls bind once per entity, executing the
    // insert for each element of the array or list it is given.
    this.__insertionAdapterOfMailThreadQuarantine = new EntityInsertionAdapter<MailThreadQuarantine>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes which placeholder bind must fill: position 1 is prKey and
        // position 28 is indexInResponse. With OR REPLACE, a row that violates a uniqueness or key
        // constraint is deleted before the new one is stored, so upserting an existing entity
        // overwrites every column of the old row rather than failing.
        return "INSERT OR REPLACE INTO `messages_of_quarantine` (`prKey`,`createdAtDb`,`showAtList`,`fromEmail`,`toEmail`,`contactsHashDebug`,`contactsHash`,`msgId`,`userId`,`fromSrvId`,`toSrvIds`,`received`,`created`,`subject`,`preview`,`hasAttaches`,`attachsNum`,`seen`,`seenByAdmin`,`folder`,`messenger`,`messageListType`,`srvType`,`profanity`,`spam`,`threadId`,`threadTotal`,`indexInResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailThreadQuarantine value) {
        // Bind indexes are 1-based and must stay in step with the column list in createQuery;
        // adding a column in the middle of that list means renumbering every later bind call here.
        stmt.bindLong(1, value.getPrKey());
        stmt.bindLong(2, value.getCreatedAtDb());
        // Booleans are stored as integers: showAtList true binds 1 and false binds 0, and every
        // reader turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.getShowAtList() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable text is bound as SQL NULL instead of passing null to bindString, which rejects
        // a null value.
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
        // contactsHashDebug is stored as the text Converters.fromContactsHash returns; a null
        // result stores NULL, and the readers pass the stored text back through
        // Converters.toContactsHash.
        _tmp_1 = Converters.fromContactsHash(value.getContactsHashDebug());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // contactsHash is bound as a long but read back with getInt by every reader in this class.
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
        // received is a nullable Long; null stays NULL so readers can tell a missing time from a
        // stored 0.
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
        // messageListType is kept as text from Converters.fromMessageListType and turned back by
        // Converters.toMessageListType when read; a null text result stores NULL.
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
        // spam has three states: null binds NULL, true binds 1 and false binds 0, and readers keep
        // NULL as null rather than false.
        final Integer _tmp_8;
        if(value.getSpam() == null) {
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
        // threadTotal and indexInResponse are always bound as numbers, never NULL, although
        // getById reads indexInResponse as a nullable Integer.
        stmt.bindLong(27, value.getThreadTotal());
        stmt.bindLong(28, value.getIndexInResponse());
      }
    };
    // A SharedSQLiteStatement hands the same compiled statement to successive callers between
    // acquire and release; if it is already held, acquire compiles a separate copy, so overlapping
    // calls do not share bindings.
    this.__preparedStmtOfDeleteByPrKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages_of_quarantine WHERE prKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMsgIdLegacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null msgId binds NULL, and msgId = NULL is never true in SQL, so such a call deletes
        // nothing.
        final String _query = "DELETE FROM messages_of_quarantine WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFromEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Likewise a null fromEmail matches no row, while a real address removes every row with
        // that sender, however many there are.
        final String _query = "DELETE FROM messages_of_quarantine WHERE fromEmail = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No arguments are bound; every row of the table is removed.
        final String _query = "DELETE FROM messages_of_quarantine";
        return _query;
      }
    };
  }

  // Blocking batch write: all threads are inserted or replaced in one transaction, so if any
  // insert throws, endTransaction rolls the whole batch back. An empty array commits a transaction
  // that changes nothing.
  @Override
  public void upsert(final MailThreadQuarantine... threads) {
    // Room's guard against running this blocking call on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailThreadQuarantine.insert(threads);
      // Marked successful only after the last insert; if insert throws, this step is skipped and
      // endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of the batch insert; the Continuation parameter and Object return are how a
  // Kotlin suspend function appears to Java. CoroutinesRoom.execute with inTransaction true runs
  // the callable on Room's transaction dispatcher and resumes the caller with Unit when it
  // finishes.
  @Override
  public Object insert(final List<MailThreadQuarantine> entities,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable brackets the insert in its own transaction, so the whole list is committed
        // or rolled back together.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMailThreadQuarantine.insert(entities);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value handed back to the suspended caller; the finally block
          // still ends the transaction first.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the body that MailThreadQuarantineDao.DefaultImpls supplies for insertBase, with this DAO
  // as receiver, inside one outer transaction. Writes it makes through this DAO open nested
  // transactions that join this one, so the whole list commits together or, if any step throws,
  // nothing does.
  @Override
  public void insertBase(final List<? extends BaseMail> list) {
    __db.beginTransaction();
    try {
      MailThreadQuarantineDao.DefaultImpls.insertBase(MailThreadQuarantineDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List overload of upsert taking BaseMail elements; whatever conversion or writing it needs is
  // done by the body in MailThreadQuarantineDao.DefaultImpls, here wrapped in a single transaction
  // as in insertBase.
  @Override
  public void upsert(final List<? extends BaseMail> list) {
    __db.beginTransaction();
    try {
      MailThreadQuarantineDao.DefaultImpls.upsert(MailThreadQuarantineDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend delete of rows with the given prKey, bound as a long so any int value fits. The
  // statement is acquired before the transaction and released in the finally block after
  // endTransaction, so it returns to the shared holder even when the delete throws.
  @Override
  public Object deleteByPrKey(final int prKey, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrKey.acquire();
        int _argIndex = 1;
        // Binding replaces any value left from a previous use of the shared statement, so earlier
        // arguments never leak into this delete.
        _stmt.bindLong(_argIndex, prKey);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction; releasing first would let another caller rebind
          // the statement while this one could still be in use.
          __preparedStmtOfDeleteByPrKey.release(_stmt);
        }
      }
    }, p1);
  }

  // Blocking delete by msgId on the caller's thread; a null mailId binds NULL and therefore
  // removes no row.
  @Override
  public void deleteByMsgIdLegacy(final String mailId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgIdLegacy.acquire();
    int _argIndex = 1;
    if (mailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method returns nothing,
      // so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMsgIdLegacy.release(_stmt);
    }
  }

  // Suspend counterpart of deleteByMsgIdLegacy, sharing its compiled statement; overlapping calls
  // each get their own copy through acquire.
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

  // Blocking delete of every row whose fromEmail equals the argument; a null argument deletes
  // nothing.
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

  // Blocking removal of every row in one transaction, using the shared statement with no bindings.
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

  // Suspend counterpart of deleteAll; runs on Room's transaction dispatcher and resumes the caller
  // with Unit once the table is emptied.
  @Override
  public Object coDeleteAll(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }

  // Emits the whole table as MailThread objects, not MailThreadQuarantine, and emits again each
  // time Room reports a change to messages_of_quarantine, re-running the callable. No ORDER BY is
  // given, so row order is whatever SQLite returns. The same RoomSQLiteQuery serves every re-run,
  // which is why it is released in finalize rather than after each query.
  @Override
  public Flowable<List<MailThread>> getAll() {
    final String _sql = "SELECT * FROM messages_of_quarantine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each re-run reads outside a transaction; the table name array is what
    // ties re-emission to writes on messages_of_quarantine.
    return RxRoom.createFlowable(__db, false, new String[]{"messages_of_quarantine"}, new Callable<List<MailThread>>() {
      @Override
      public List<MailThread> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter;
          // getColumnIndexOrThrow throws if any named column is missing from the table.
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
          // Presized with the row count; an empty table yields an empty list, never null.
          final List<MailThread> _result = new ArrayList<MailThread>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailThread _item;
            final String _tmpMsgId;
            // getString returns null for a NULL column, so nullable text fields come back as null
            // unchanged.
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFromSrvId;
            _tmpFromSrvId = _cursor.getString(_cursorIndexOfFromSrvId);
            final String _tmpToSrvIds;
            _tmpToSrvIds = _cursor.getString(_cursorIndexOfToSrvIds);
            final Long _tmpReceived;
            // getLong on a NULL column yields 0, so the isNull check is what keeps a missing
            // received time as null instead of 0.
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
            // Any nonzero stored value reads as true: 1 or 2 give true, only 0 gives false.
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
            // The stored text, possibly null, is turned back into a MessageListType by the same
            // Converters class used when writing.
            _tmpMessageListType = Converters.toMessageListType(_tmp_4);
            final String _tmpSrvType;
            _tmpSrvType = _cursor.getString(_cursorIndexOfSrvType);
            final boolean _tmpProfanity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfanity);
            _tmpProfanity = _tmp_5 != 0;
            final Boolean _tmpSpam;
            final Integer _tmp_6;
            // spam is read in two steps so the three states survive: NULL gives null, 0 gives
            // false, 1 gives true.
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSpam);
            }
            if(_tmp_6 == null) {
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
            // The constructor takes 21 of the 28 columns; the other seven (prKey, createdAtDb,
            // showAtList, fromEmail, toEmail, contactsHashDebug, contactsHash) are applied through
            // setters below, so every column ends up on the object.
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
            // The stored contactsHashDebug text is passed through Converters.toContactsHash before
            // being set, mirroring fromContactsHash on the write side.
            _item.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
            final int _tmpContactsHash;
            _tmpContactsHash = _cursor.getInt(_cursorIndexOfContactsHash);
            _item.setContactsHash(_tmpContactsHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including runs where mapping throws; the query
          // object itself stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to Room's pool only when the callable is garbage-collected,
        // since every re-emission reuses it.
        _statement.release();
      }
    });
  }

  // Returns a factory whose create builds a new LimitOffsetDataSource over the same SELECT. Each
  // source loads pages as LIMIT and OFFSET slices, invalidates itself when Room reports a change
  // to messages_of_quarantine, and the paging library then calls create again. Rows come back as
  // MailThreadQuarantine, unlike getAll.
  @Override
  public DataSource.Factory<Integer, MailThreadQuarantine> getAllPaged() {
    final String _sql = "SELECT * FROM messages_of_quarantine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, MailThreadQuarantine>() {
      @Override
      public LimitOffsetDataSource<MailThreadQuarantine> create() {
        // The false flag means pages are read outside a transaction; the table name is what makes
        // writes invalidate the source.
        return new LimitOffsetDataSource<MailThreadQuarantine>(__db, _statement, false, "messages_of_quarantine") {
          @Override
          protected List<MailThreadQuarantine> convertRows(Cursor cursor) {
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
            final List<MailThreadQuarantine> _result = new ArrayList<MailThreadQuarantine>(cursor.getCount());
            // Row mapping matches getAll field for field, including the NULL handling of received
            // and spam and the nonzero-is-true reading of booleans.
            while(cursor.moveToNext()) {
              final MailThreadQuarantine _item;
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
              if(_tmp_6 == null) {
                _tmpSpam = null;
              } else {
                _tmpSpam = _tmp_6 != 0;
              }
              final String _tmpThreadId;
              _tmpThreadId = cursor.getString(_cursorIndexOfThreadId);
              final int _tmpThreadTotal;
              _tmpThreadTotal = cursor.getInt(_cursorIndexOfThreadTotal);
              final int _tmpIndexInResponse;
              _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
              // Same 21-argument constructor order as MailThread; the remaining seven columns are
              // set below.
              _item = new MailThreadQuarantine(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
              final int _tmpPrKey;
              _tmpPrKey = cursor.getInt(_cursorIndexOfPrKey);
              _item.setPrKey(_tmpPrKey);
              final long _tmpCreatedAtDb;
              _tmpCreatedAtDb = cursor.getLong(_cursorIndexOfCreatedAtDb);
              _item.setCreatedAtDb(_tmpCreatedAtDb);
              final boolean _tmpShowAtList;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfShowAtList);
              _tmpShowAtList = _tmp_7 != 0;
              _item.setShowAtList(_tmpShowAtList);
              final String _tmpFromEmail;
              _tmpFromEmail = cursor.getString(_cursorIndexOfFromEmail);
              _item.setFromEmail(_tmpFromEmail);
              final String _tmpToEmail;
              _tmpToEmail = cursor.getString(_cursorIndexOfToEmail);
              _item.setToEmail(_tmpToEmail);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfContactsHashDebug);
              _item.setContactsHashDebug(Converters.toContactsHash(_tmp_8));
              final int _tmpContactsHash;
              _tmpContactsHash = cursor.getInt(_cursorIndexOfContactsHash);
              _item.setContactsHash(_tmpContactsHash);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Single that, on subscription, loads the first row whose msgId matches and maps it to a
  // MailThread. LIMIT 1 means repeated msgIds still give one object. With no match, including a
  // null msgId, which binds NULL and never matches, the Single fails with EmptyResultSetException,
  // because an Rx Single cannot emit null.
  @Override
  public Single<MailThread> getMessageThumb(final String msgId) {
    final String _sql = "SELECT * FROM messages_of_quarantine WHERE msgId = ? LIMIT 1";
    // The query has one argument slot; it is bound now, before the Single exists, so every
    // subscription queries the same msgId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // createSingle defers the work: nothing is read until subscription, and each subscription runs
    // the query again.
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
          // moveToFirst is false when no row matched; the result then stays null and is turned
          // into the exception below.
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
            if(_tmp_6 == null) {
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
          if (_result != null) {
            return _result;
          } else {
            // The message carries the SQL text, so the failure shows which query came back empty.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is kept until the callable is collected, since a later subscription runs it
        // again.
        _statement.release();
      }
    });
  }

  // Blocking twin of getMessageThumb with the same SQL, but it returns null when nothing matches
  // instead of failing, and it releases the query as soon as the one read is done.
  @Override
  public MailThread getMessageThumbNow(final String mailId) {
    final String _sql = "SELECT * FROM messages_of_quarantine WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailId);
    }
    // Checked after binding but before querying, so a call from inside a suspending transaction
    // fails before touching the database.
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
        if(_tmp_6 == null) {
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
      // null here means no row had this msgId; callers must handle it, since no exception is
      // thrown.
      return _result;
    } finally {
      _cursor.close();
      // The one-shot query goes back to Room's pool right away, unlike the Rx readers that reuse
      // theirs.
      _statement.release();
    }
  }

  // Suspend read in two phases: collect the msgId of the matching row, batch-load its MailInfo and
  // attachments, then rewind and build a BaseMailWithInfo pairing a MailCachedEntity with that
  // info. With no matching row the result is null, and with a row but no MailInfo the info part is
  // null.
  @Override
  public Object getById(final String msgId, Continuation<? super BaseMailWithInfo> p1) {
    final String _sql = "SELECT * FROM messages_of_quarantine WHERE msgId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // Runs on Room's query dispatcher outside a transaction and resumes the caller with the built
    // object or null.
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
          // Maps each msgId seen in the result to null until the MailInfo fetch fills in a
          // MailInfoWithAttachments; keys with no MailInfo row stay mapped to null.
          final androidx.collection.ArrayMap<String, MailInfoWithAttachments> _collectionOrphans = new androidx.collection.ArrayMap<String, MailInfoWithAttachments>();
          // This first pass only gathers keys; with LIMIT 1 there is at most one.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
            _collectionOrphans.put(_tmpKey, null);
          }
          // Rewinds to before the first row so the cursor can be read again after the relation
          // fetch.
          _cursor.moveToPosition(-1);
          // Fills _collectionOrphans in place; it issues its own queries, and the nested
          // attachment query, while this cursor is still open.
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_collectionOrphans);
          final BaseMailWithInfo _result;
          if(_cursor.moveToFirst()) {
            final MailCachedEntity _tmpMail;
            // A MailCachedEntity is built only if at least one of its 21 columns is non-NULL; a
            // row with all of them NULL gives a BaseMailWithInfo whose mail part is null. prKey,
            // createdAtDb, showAtList, fromEmail, toEmail and both contactsHash columns are not
            // part of MailCachedEntity and are not read.
            if (!(_cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFromSrvId) && _cursor.isNull(_cursorIndexOfToSrvIds) && _cursor.isNull(_cursorIndexOfReceived) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfPreview) && _cursor.isNull(_cursorIndexOfHasAttaches) && _cursor.isNull(_cursorIndexOfAttachsNum) && _cursor.isNull(_cursorIndexOfSeen) && _cursor.isNull(_cursorIndexOfSeenByAdmin) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfMessenger) && _cursor.isNull(_cursorIndexOfMessageListType) && _cursor.isNull(_cursorIndexOfSrvType) && _cursor.isNull(_cursorIndexOfProfanity) && _cursor.isNull(_cursorIndexOfSpam) && _cursor.isNull(_cursorIndexOfThreadId) && _cursor.isNull(_cursorIndexOfThreadTotal) && _cursor.isNull(_cursorIndexOfIndexInResponse))) {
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
              if(_tmp_6 == null) {
                _tmpSpam = null;
              } else {
                _tmpSpam = _tmp_6 != 0;
              }
              final String _tmpThreadId;
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
              final int _tmpThreadTotal;
              _tmpThreadTotal = _cursor.getInt(_cursorIndexOfThreadTotal);
              // Unlike the other readers, indexInResponse is read as a nullable Integer here,
              // matching the MailCachedEntity constructor, so NULL stays null instead of becoming
              // 0.
              final Integer _tmpIndexInResponse;
              if (_cursor.isNull(_cursorIndexOfIndexInResponse)) {
                _tmpIndexInResponse = null;
              } else {
                _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse);
              }
              _tmpMail = new MailCachedEntity(_tmpMsgId,_tmpUserId,_tmpFromSrvId,_tmpToSrvIds,_tmpReceived,_tmpCreated,_tmpSubject,_tmpPreview,_tmpHasAttaches,_tmpAttachsNum,_tmpSeen,_tmpSeenByAdmin,_tmpFolder,_tmpMessenger,_tmpMessageListType,_tmpSrvType,_tmpProfanity,_tmpSpam,_tmpThreadId,_tmpThreadTotal,_tmpIndexInResponse);
            } else  {
              _tmpMail = null;
            }
            final MailInfoWithAttachments _tmpInfo;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMsgId);
            // Looks up the info loaded for this row's msgId; null when no MailInfo row had that
            // id.
            _tmpInfo = _collectionOrphans.get(_tmpKey_1);
            _result = new BaseMailWithInfo(_tmpMail,_tmpInfo);
          } else {
            // No matching row: the suspend call returns null rather than throwing.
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

  // Suspend read of the largest indexInResponse in the table. For rows holding 0, 3 and 7 it
  // returns 7; for an empty table MAX yields one row containing NULL, so it returns null.
  @Override
  public Object getLastIndexOfResult(Continuation<? super Integer> p0) {
    final String _sql = "SELECT MAX(indexInResponse) FROM messages_of_quarantine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns one row; the else branch returns null
          // only if none came back.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The isNull check keeps the empty-table NULL from turning into 0, which would look
            // like a real index.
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
          // Released immediately because each call acquires its own query.
          _statement.release();
        }
      }
    }, p0);
  }

  // Blocking update setting seenByAdmin to 1, the stored form of true, for every row whose msgId
  // is in the list. The SQL is compiled fresh on each call because its placeholder count depends
  // on the list size. mailIds itself must be non-null, since size is called on it.
  @Override
  public void setSeenByAdmin(final List<String> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE messages_of_quarantine SET seenByAdmin = 1 WHERE msgId in (");
    final int _inputSize = mailIds.size();
    // Writes one placeholder per id: for ["a", "b", "c"] the SQL ends "msgId in (?,?,?)" and the
    // loop binds the ids to positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order; a null element binds NULL and matches no row, while the other
    // ids still update.
    for (String _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The single UPDATE runs in its own transaction, so it applies to every listed row or, if it
    // throws, to none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists held in _map, keyed by messageId, with every attachment row whose messageId is
  // a key. The caller's own list objects are appended to in place, so nothing is returned. An
  // empty map returns at once without a query.
  private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // split into chunks when there are more keys than bind parameters allowed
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
      // Handles the last partial chunk; when the key count is an exact multiple of the limit,
      // nothing is left and this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument slot per key, so the placeholder count and binding count stay equal.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in ArrayMap index order; a null key binds NULL and matches no attachment.
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a messageId column no row can be matched to a key, so the lists are left as they
      // are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for a missing column, and each -1 makes the matching field null
      // instead of throwing.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndex(_cursor, "originFileName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndex(_cursor, "cid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      while(_cursor.moveToNext()) {
        // Rows whose messageId has no list in _map are skipped.
        final ArrayList<AttachmentCachedEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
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
            // Nested check: a missing column and a NULL date both give null, so no date becomes 0.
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
            // Stored type text is mapped through the shared converter instance; any null or
            // unknown name is handled by getTypeByName itself.
            _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
          }
          _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
          // Appended in cursor order; the query has no ORDER BY, so attachment order is whatever
          // SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each value in _map with a MailInfoWithAttachments built from the MailInfo row with
  // that msgId plus that row's attachments. Keys with no MailInfo row keep their existing value,
  // which is null when called from getById. An empty map returns without querying.
  private void __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(
      final ArrayMap<String, MailInfoWithAttachments> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // split into chunks when there are more keys than bind parameters allowed
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, MailInfoWithAttachments> _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk entries start as null, the same placeholder state getById uses, so keys without a
        // MailInfo row stay null after the copy.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMailInfoAscomBrineniaTocomailDbMailMailInfoWithAttachments(_tmpInnerMap);
          _map.putAll((Map<String, MailInfoWithAttachments>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, MailInfoWithAttachments>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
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
    // Only msgId and the two parsed body columns are read; the attachments come from the separate
    // helper.
    _stringBuilder.append("SELECT `msgId`,`parsed_bodyText`,`parsed_bodyHtml` FROM `MailInfo` WHERE `msgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Reads the MailInfo rows for every key in one query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without a msgId column no row can be matched, so _map is left untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
      final int _cursorIndexOfParsedBodyText = CursorUtil.getColumnIndex(_cursor, "parsed_bodyText");
      final int _cursorIndexOfParsedBodyHtml = CursorUtil.getColumnIndex(_cursor, "parsed_bodyHtml");
      // Holds one attachment list per distinct msgId, to be filled by the attachment helper before
      // the info objects are built.
      final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionInfoAttaches = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
      // First pass only creates empty lists; a repeated msgId reuses its existing list rather than
      // adding a second one.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
        ArrayList<AttachmentCachedEntity> _tmpAttachsCollection = _collectionInfoAttaches.get(_tmpKey);
        if (_tmpAttachsCollection == null) {
          _tmpAttachsCollection = new ArrayList<AttachmentCachedEntity>();
          _collectionInfoAttaches.put(_tmpKey, _tmpAttachsCollection);
        }
      }
      // Rewinds so the second pass can read the same rows again once attachments are loaded.
      _cursor.moveToPosition(-1);
      // Runs the nested attachment query while this cursor is still open and fills the lists in
      // place.
      __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionInfoAttaches);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only msgIds that the caller asked for are turned into results.
        if (_map.containsKey(_tmpKey_1)) {
          final MailInfoWithAttachments _item_1;
          final MailInfoEntity _tmpInfo;
          // MailInfoEntity is null when all three columns are missing or NULL; any one non-NULL
          // value is enough to build it.
          if (!((_cursorIndexOfMsgId == -1 || _cursor.isNull(_cursorIndexOfMsgId)) && (_cursorIndexOfParsedBodyText == -1 || _cursor.isNull(_cursorIndexOfParsedBodyText)) && (_cursorIndexOfParsedBodyHtml == -1 || _cursor.isNull(_cursorIndexOfParsedBodyHtml)))) {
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
            _tmpInfo = new MailInfoEntity(_tmpMsgId,_tmpBodyText,_tmpBodyHtml);
          } else  {
            _tmpInfo = null;
          }
          ArrayList<AttachmentCachedEntity> _tmpAttachsCollection_1;
          final String _tmpKey_2;
          // The attachment lookup falls back to a new empty list, so a MailInfoWithAttachments
          // never carries a null attachment list.
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMsgId);
          _tmpAttachsCollection_1 = _collectionInfoAttaches.get(_tmpKey_2);
          if (_tmpAttachsCollection_1 == null) {
            _tmpAttachsCollection_1 = new ArrayList<AttachmentCachedEntity>();
          }
          _item_1 = new MailInfoWithAttachments(_tmpInfo,_tmpAttachsCollection_1);
          // Replaces the null placeholder for this key; if two MailInfo rows shared a msgId, the
          // later row would overwrite the earlier.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      // The cursor is closed even if mapping throws, after the nested attachment query has already
      // finished.
      _cursor.close();
    }
  }
}
