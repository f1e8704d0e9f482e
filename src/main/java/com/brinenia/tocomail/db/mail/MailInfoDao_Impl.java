/*
 * Keeps parsed message bodies in the MailInfo table keyed by msgId and reads them back paired with
 * their cached attachments. Writes use an insertion adapter, an update adapter and three shared
 * statements, each inside a transaction, and the suspend variants are handed to
 * CoroutinesRoom.execute. Reads run a MailInfo query in a transaction.
 * __readMailInfoWithAttachments then gathers the row ids, lets the relation fetcher fill one list
 * per id from the attachments table, and pairs each row with its list. safeUpdateByMsgId runs the
 * interface's default body inside withTransaction, so every call it makes through this DAO shares
 * one transaction.
 */
package com.brinenia.tocomail.db.mail;

import android.database.Cursor;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity;
import com.brinenia.tocoboxcommon.data.local.model.AttachmentTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of MailInfoDao over the MailInfo table, with the attachments of each row
 * read as a relation keyed on attachments.messageId. An upsert inserts the row and, when its msgId
 * is already stored, updates that row instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailInfoDao_Impl implements MailInfoDao {
    private final RoomDatabase __db;

    // Turns the stored type name back into an AttachmentCachedEntity.Type when attachment rows are
    // read.
    private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

    // Upsert = insert that skips an existing key, then update of that key.
    private final EntityInsertionAdapter<MailInfoEntity> __insertionAdapterOfMailInfoEntity;

    // Used only by __upsert, after the insert was skipped.
    private final EntityDeletionOrUpdateAdapter<MailInfoEntity> __updateAdapterOfMailInfoEntity;

    // Shared statements are compiled once and reused; every acquire below is paired with a release
    // in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfUpdateByMsgId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MailInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMailInfoEntity = new EntityInsertionAdapter<MailInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting insert report -1 instead of throwing, and __upsert
                // relies on that.
                return "INSERT OR IGNORE INTO `MailInfo` (`msgId`,`parsed_bodyText`,`parsed_bodyHtml`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MailInfoEntity value) {
                if (value.getMsgId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsgId());
                }
                if (value.getParsed_bodyText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParsed_bodyText());
                }
                if (value.getParsed_bodyHtml() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getParsed_bodyHtml());
                }
            }
        };
        this.__updateAdapterOfMailInfoEntity = new EntityDeletionOrUpdateAdapter<MailInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // The key is both set and matched: indexes 1 and 4 bind the same msgId, so the row
                // keeps its key and only the two bodies change. OR ABORT makes a constraint
                // violation throw and undo this statement.
                return "UPDATE OR ABORT `MailInfo` SET `msgId` = ?,`parsed_bodyText` = ?,`parsed_bodyHtml` = ? WHERE `msgId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MailInfoEntity value) {
                if (value.getMsgId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsgId());
                }
                if (value.getParsed_bodyText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParsed_bodyText());
                }
                if (value.getParsed_bodyHtml() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getParsed_bodyHtml());
                }
                // A null msgId binds NULL here, and "msgId = NULL" matches no row, so such an
                // entity is never updated.
                if (value.getMsgId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMsgId());
                }
            }
        };
        this.__preparedStmtOfUpdateByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Renames MailInfo rows only; this statement leaves the attachments table
                // untouched.
                final String _query = "UPDATE MailInfo SET msgId = ? WHERE msgId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MailInfo WHERE msgId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties MailInfo only; rows in attachments stay.
                final String _query = "DELETE FROM MailInfo";
                return _query;
            }
        };
    }

    // Insert, or update the stored row when the insert was skipped (id -1) because msgId exists.
    private void __upsert(final MailInfoEntity mailInfo) {
        // Example: the first upsert of "m1" inserts and gets a rowid. A second upsert of "m1" is
        // ignored, gets -1 and falls through to the update, which replaces both bodies.
        if (__insertionAdapterOfMailInfoEntity.insertAndReturnId(mailInfo) == -1) {
            // handle reports how many rows were updated; the count is not used.
            __updateAdapterOfMailInfoEntity.handle(mailInfo);
        }
    }

    @Override
    public void upsert(final MailInfoEntity mailInfo) {
        __db.assertNotSuspendingTransaction();
        // The insert and the fallback update commit or roll back together.
        __db.beginTransaction();
        try {
            __upsert(mailInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object coUpsert(final MailInfoEntity mailInfo, Continuation<? super Unit> $completion) {
        // The same upsert for coroutine callers; the Callable runs on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __upsert(mailInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // The interface's default rename, run inside one withTransaction.
    @Override
    public Object safeUpdateByMsgId(final String oldMsgId, final String newMsgId,
            Continuation<? super Unit> $completion) {
        // If any step of the default body throws, withTransaction rolls back all of its writes.
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
          @Override
          public Object invoke(Continuation<? super Unit> p1) {
            // Passing this instance routes the default body's DAO calls back into these methods;
            // p1 is the continuation that withTransaction supplies.
            return MailInfoDao.DefaultImpls.safeUpdateByMsgId(MailInfoDao_Impl.this, oldMsgId, newMsgId, p1);
          }
        }, $completion);
    }

    @Override
    public Object updateByMsgId(final String oldMsgId, final String newMsgId,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByMsgId.acquire();
                int _argIndex = 1;
                // newMsgId binds to the SET placeholder and oldMsgId to the WHERE placeholder, so
                // updateByMsgId("x", "y") turns row "x" into "y".
                if (newMsgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newMsgId);
                }
                _argIndex = 2;
                // A null oldMsgId binds NULL, which "msgId = ?" never matches, so nothing is
                // renamed.
                if (oldMsgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, oldMsgId);
                }
                __db.beginTransaction();
                try {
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

    @Override
    public Object deleteByMsgId(final String msgId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgId.acquire();
                int _argIndex = 1;
                // A null msgId deletes nothing, since equality with NULL is never true;
                // getMessageInfo uses IS instead.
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

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every MailInfo row in one statement; the row count is discarded.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    // Every MailInfo row with its attachments; the flow emits again whenever either table changes.
    @Override
    public Flow<List<MailInfoWithAttachments>> all() {
        final String _sql = "SELECT * FROM MailInfo";
        // Acquired once and shared by every emission of the flow, so it is released in finalize
        // rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // true runs each re-query on Room's transaction executor, matching the beginTransaction
        // inside call.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"attachments","MailInfo"}, new Callable<List<MailInfoWithAttachments>>() {
            @Override
            public List<MailInfoWithAttachments> call() throws Exception {
                // The MailInfo query and the attachment query run in one transaction, so both read
                // the same committed state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final List<MailInfoWithAttachments> _result = __readMailInfoWithAttachments(_cursor);
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends, even when reading
                        // throws.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Runs only when the Callable is garbage collected, and only then returns the
                // shared query to Room.
                _statement.release();
            }
        });
    }

    // One MailInfo row with its attachments, or null when no row has this msgId.
    @Override
    public Object getMessageInfo(final String msgId,
            Continuation<? super MailInfoWithAttachments> $completion) {
        // IS treats NULL as equal to NULL, so a null msgId finds a row whose msgId is NULL, unlike
        // the "=" used by the rename and delete statements.
        final String _sql = "SELECT * FROM MailInfo WHERE msgId is ?";
        // Acquired for this call alone and released in the finally after its single query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        return CoroutinesRoom.execute(__db, true, new Callable<MailInfoWithAttachments>() {
            @Override
            public MailInfoWithAttachments call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final List<MailInfoWithAttachments> _list = __readMailInfoWithAttachments(_cursor);
                        // Any rows after the first are dropped.
                        final MailInfoWithAttachments _result = _list.isEmpty() ? null : _list.get(0);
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

    // Reads the MailInfo rows of the cursor and joins each with its attachments (empty list when
    // there are none).
    private List<MailInfoWithAttachments> __readMailInfoWithAttachments(final Cursor _cursor) {
        // A missing column throws here, while the attachment fetcher turns missing columns into
        // nulls.
        final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
        final int _cursorIndexOfParsedBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "parsed_bodyText");
        final int _cursorIndexOfParsedBodyHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "parsed_bodyHtml");
        final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _collectionAttachments = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>();
        // The first pass makes one empty list per distinct msgId. Duplicate ids share a single
        // list, so two rows with "m1" both get the same attachments.
        while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMsgId);
            // A null msgId also becomes a key, and its list stays empty because the fetcher's IN
            // query cannot match NULL.
            if (_collectionAttachments.get(_tmpKey) == null) {
                _collectionAttachments.put(_tmpKey, new ArrayList<AttachmentCachedEntity>());
            }
        }
        // Rewinds to before the first row so the second pass starts again at row 0.
        _cursor.moveToPosition(-1);
        // Must run between the two passes: the lists are filled here and read in the second loop.
        __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_collectionAttachments);
        final List<MailInfoWithAttachments> _result = new ArrayList<MailInfoWithAttachments>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final MailInfoEntity _tmpMailInfo = new MailInfoEntity(
                    _cursor.getString(_cursorIndexOfMsgId),
                    _cursor.getString(_cursorIndexOfParsedBodyText),
                    _cursor.getString(_cursorIndexOfParsedBodyHtml));
            // Looked up by the same msgId, so each row receives the list that was filled for its
            // key.
            ArrayList<AttachmentCachedEntity> _tmpAttachments = _collectionAttachments.get(_cursor.getString(_cursorIndexOfMsgId));
            if (_tmpAttachments == null) {
                _tmpAttachments = new ArrayList<AttachmentCachedEntity>();
            }
            _result.add(new MailInfoWithAttachments(_tmpMailInfo, _tmpAttachments));
        }
        return _result;
    }

    // Appends every attachments row to the list stored under its messageId key in _map. The lists
    // are changed in place and the map itself is never given new values. A key whose value is null
    // gets nothing: its matching rows are skipped.
    private void __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(
            final ArrayMap<String, ArrayList<AttachmentCachedEntity>> _map) {
        // The key set is the batch: its size sets the placeholder count and its order sets the
        // binding order.
        final Set<String> __mapKeySet = _map.keySet();
        // With no MailInfo rows there is nothing to look up, and no query runs.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // split large key sets into batches that stay within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Same 999-key batching as the MailInfo fetcher. Example: 1500 keys run as batches of
            // 999 and 501.
            int _tmpIndex = 0;
            // _mapIndex walks the whole map, while _tmpIndex counts keys in the current batch and
            // resets to 0 after each flush.
            int _mapIndex = 0;
            final int _limit = _map.size();
            ArrayMap<String, ArrayList<AttachmentCachedEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            while (_mapIndex < _limit) {
                // The batch map holds the same ArrayList objects as _map, so rows added by the
                // recursive call land directly in the caller's lists. No copy-back is needed.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
                    // A new batch map is needed because the previous one was handed to the
                    // recursive call.
                    _tmpInnerMap = new ArrayMap<String, ArrayList<AttachmentCachedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Runs the remaining partial batch. It is skipped when the key count is an exact
            // multiple of the limit.
            if (_tmpIndex > 0) {
                __fetchRelationshipattachmentsAscomBrineniaTocoboxcommonDataLocalModelAttachmentCachedEntity(_tmpInnerMap);
            }
            // Returning here keeps the oversized map from reaching the single IN query below.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per key, so a batch of n keys binds exactly n
        // parameters.
        _stringBuilder.append("SELECT `messageId`,`originFileName`,`date`,`cid`,`type` FROM `attachments` WHERE `messageId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the keys are bound; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key binds NULL, which IN never matches, so that key's list stays empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The cursor is read in a single forward pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing, and the branches
            // below rely on that.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
            // With no messageId column in the result, nothing can be keyed, and every list keeps
            // its current contents.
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
                // The row's own messageId picks the list that receives it.
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row whose messageId is not a key in the map is ignored.
                final ArrayList<AttachmentCachedEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final AttachmentCachedEntity _item_1;
                    final String _tmpMessageId;
                    // Each column missing from the result becomes null instead of throwing. The
                    // date column also maps a stored NULL to null rather than 0.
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
                        // The stored type name is turned into a Type by the shared converter. What
                        // an unknown or NULL name yields is decided by getTypeByName.
                        _tmpType = __attachmentTypeConverters.getTypeByName(_tmp);
                    }
                    // The entity is rebuilt from the row and appended to the caller's list, the
                    // same object the MailInfo reader later pairs with its row.
                    _item_1 = new AttachmentCachedEntity(_tmpMessageId,_tmpOriginFileName,_tmpDate,_tmpCid,_tmpType);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closed on every exit, including the early return when the messageId column is
            // missing.
            _cursor.close();
        }
    }

}
