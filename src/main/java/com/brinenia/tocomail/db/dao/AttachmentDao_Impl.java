/*
 * Writes cached attachment rows through Room. An insertion adapter binds each entity into an
 * INSERT OR IGNORE, and two shared statements move a message's attachments to a new message id or
 * delete one attachment by message id and file name. insert and updateByMessageId block the
 * caller's thread and first check that no suspending transaction is active. coInsert and remove
 * wrap the same work in a Callable for CoroutinesRoom.execute. Each shared statement is acquired
 * before binding and released in a finally block after its transaction ends.
 */
package com.brinenia.tocomail.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity;
import com.brinenia.tocoboxcommon.data.local.model.AttachmentTypeConverters;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AttachmentDao over the attachments table (primary key originFileName).
 * Inserts skip a row whose key is already stored. Every write runs inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
    private final RoomDatabase __db;

    // Maps the entity's Type to the text stored in the type column when a row is bound.
    private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

    // Compiled from createQuery and filled through bind; the parameter indexes 1 to 5 must follow
    // the column order of that query.
    private final EntityInsertionAdapter<AttachmentCachedEntity> __insertionAdapterOfAttachmentCachedEntity;

    private final SharedSQLiteStatement __preparedStmtOfUpdateByMessageId;

    private final SharedSQLiteStatement __preparedStmtOfRemove;

    public AttachmentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttachmentCachedEntity = new EntityInsertionAdapter<AttachmentCachedEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE turns a conflicting row into a silent no-op instead of an exception,
                // so in a list insert the remaining rows are still written.
                return "INSERT OR IGNORE INTO `attachments` (`messageId`,`originFileName`,`date`,`cid`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AttachmentCachedEntity value) {
                // Each nullable field is bound as NULL when absent instead of being passed to
                // bindString or bindLong.
                if (value.getMessageId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMessageId());
                }
                if (value.getOriginFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOriginFileName());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDate());
                }
                if (value.getCid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCid());
                }
                // A null name from the converter is stored as NULL; whether a null type yields a
                // null name is decided by getTypeName.
                final String _tmp = __attachmentTypeConverters.getTypeName(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        this.__preparedStmtOfUpdateByMessageId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder takes the new id and the second the old one, the reverse
                // of the method's parameter order.
                final String _query = "update attachments set messageId = ? where messageId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The file name of an attachment is stored in originFileName.
                final String _query = "delete from attachments where messageId = ? and originFileName = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final AttachmentCachedEntity entities) {
        // Fails fast when a suspending Room transaction is active, because this blocking call must
        // not run in that context.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAttachmentCachedEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<AttachmentCachedEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAttachmentCachedEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object coInsert(final List<AttachmentCachedEntity> entities,
            Continuation<? super Unit> $completion) {
        // true runs the Callable on Room's transaction executor, where its own beginTransaction
        // then opens the transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAttachmentCachedEntity.insert(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void updateByMessageId(final String oldMessageId, final String newMessageId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByMessageId.acquire();
        int _argIndex = 1;
        // Example: updateByMessageId("a", "b") binds "b" at index 1 and "a" at index 2, so rows
        // whose messageId is "a" become "b".
        if (newMessageId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newMessageId);
        }
        _argIndex = 2;
        // A null old id binds NULL, and "messageId = NULL" is never true in SQL, so no row
        // changes.
        if (oldMessageId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oldMessageId);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is dropped; zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction inside finally, so the shared statement goes back even
            // when the update throws.
            __preparedStmtOfUpdateByMessageId.release(_stmt);
        }
    }

    @Override
    public Object remove(final String messageId, final String fileName,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
                int _argIndex = 1;
                // As with the update, a null messageId or fileName matches no row, because
                // equality with NULL is never true.
                if (messageId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, messageId);
                }
                _argIndex = 2;
                if (fileName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, fileName);
                }
                __db.beginTransaction();
                try {
                    // Only a row matching both values is deleted, and a miss deletes nothing
                    // without failing.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRemove.release(_stmt);
                }
            }
        }, $completion);
    }
}
