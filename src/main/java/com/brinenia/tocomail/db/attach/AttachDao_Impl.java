/*
 * Implements AttachDao on Room, storing Attach records as rows of message id, attachment type and
 * local file in the Attach table. Writes go through one prepared INSERT OR REPLACE statement
 * inside a transaction. Reads by message id return an RxJava Single that runs the query only when
 * subscribed and maps each cursor row back to an Attach through Converters. The insertion adapter
 * is built once in the constructor and reused for every insert.
 */
package com.brinenia.tocomail.db.attach;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinenia.tocoboxcommon.db.AttachType;
import com.brinenia.tocoboxcommon.db.Converters;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachDao_Impl implements AttachDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attach> __insertionAdapterOfAttach;

  public AttachDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 3 follow the column order in the SQL. Type and file are first turned
    // into strings by Converters, and a null string is bound as SQL NULL instead of being passed
    // to bindString.
    this.__insertionAdapterOfAttach = new EntityInsertionAdapter<Attach>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing row
        // instead of aborting the whole list.
        return "INSERT OR REPLACE INTO `Attach` (`msgId`,`type`,`local_file`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attach value) {
        if (value.getMsgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgId());
        }
        final String _tmp = Converters.fromAttachType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.fromFile(value.getLocal_file());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(List<Attach> att) {
    // The whole list is written in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and rolls everything back; an empty list commits with no rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttach.insert(att);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Attach>> getAttachesForMsgId(String msgId) {
    // The argument is bound now, but the query runs only on subscription. A null msgId binds NULL,
    // and msgId = NULL matches no rows in SQL, so the Single emits an empty list.
    final String _sql = "SELECT * FROM 'Attach' WHERE msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    return RxRoom.createSingle(new Callable<List<Attach>>() {
      @Override
      public List<Attach> call() throws Exception {
        // The cursor is closed in finally even when mapping throws; the list is presized from the
        // row count.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query and throw if a column is missing from the
          // table.
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file");
          final List<Attach> _result = new ArrayList<Attach>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attach _item;
            final String _tmpMsgId;
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            final AttachType _tmpType;
            _tmpType = Converters.toAttachType(_cursor.getString(_cursorIndexOfType));
            final File _tmpLocal_file;
            _tmpLocal_file = Converters.toFile(_cursor.getString(_cursorIndexOfLocalFile));
            _item = new Attach(_tmpMsgId,_tmpType,_tmpLocal_file);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused by every subscription to this Single and returned to Room's
      // pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
