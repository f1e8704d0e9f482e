/*
 * Sets up the concrete Room database: it creates, drops, validates and clears nine tables and
 * hands out one lazily built DAO instance per DAO type. Room's open helper drives the schema
 * callbacks below: createAllTables builds the schema and records its identity hash, and
 * onValidateSchema, when the helper asks for it, compares each table's expected layout with what
 * SQLite reports and stops at the first mismatch. Six of the tables share one 28-column mail row
 * layout and differ only in table name, primary key and indexes; the other three hold attachment
 * records and parsed message bodies. The invalidation tracker watches the same nine tables, and
 * clearAllTables empties them inside one transaction before compacting the file. Each DAO getter
 * caches its instance in a volatile field, guarded by this object's monitor.
 */
package com.brinenia.tocomail.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brinenia.tocomail.db.attach.AttachDao;
import com.brinenia.tocomail.db.attach.AttachDao_Impl;
import com.brinenia.tocomail.db.dao.AttachmentDao;
import com.brinenia.tocomail.db.dao.AttachmentDao_Impl;
import com.brinenia.tocomail.db.mail.MailDao;
import com.brinenia.tocomail.db.mail.MailDao_Impl;
import com.brinenia.tocomail.db.mail.MailInfoDao;
import com.brinenia.tocomail.db.mail.MailInfoDao_Impl;
import com.brinenia.tocomail.db.mail.MailThreadChildDao;
import com.brinenia.tocomail.db.mail.MailThreadChildDao_Impl;
import com.brinenia.tocomail.db.mail.MailThreadDeletedDao;
import com.brinenia.tocomail.db.mail.MailThreadDeletedDao_Impl;
import com.brinenia.tocomail.db.mail.MailThreadQuarantineDao;
import com.brinenia.tocomail.db.mail.MailThreadQuarantineDao_Impl;
import com.brinenia.tocomail.db.mail.MailThreadRejectedDao;
import com.brinenia.tocomail.db.mail.MailThreadRejectedDao_Impl;
import com.brinenia.tocomail.db.mail.MailThreadSpamDao;
import com.brinenia.tocomail.db.mail.MailThreadSpamDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database that supplies the open helper, the invalidation tracker, table clearing and
 * the DAO accessors declared abstract by its parent. The DAO fields start null and are filled at
 * most once each by the getters at the end of the class; the volatile modifier makes a DAO written
 * under the lock visible to threads that read the field without taking it.
 */
@SuppressWarnings("unchecked")
public final class TocomailDatabase_Impl extends TocomailDatabase {
  /**
   * Cached DAO for the MailThreadChild table; null until childThreadDao is first called, then the
   * same instance is returned on every later call.
   */
  private volatile MailThreadChildDao _mailThreadChildDao;

  /**
   * Cached DAO for the messages_of_quarantine table, filled on the first quarantineThreadDao call.
   */
  private volatile MailThreadQuarantineDao _mailThreadQuarantineDao;

  /**
   * Cached DAO for the MailThreadDeleted table, filled on the first deletedThreadDao call.
   */
  private volatile MailThreadDeletedDao _mailThreadDeletedDao;

  /**
   * Cached DAO for the MailThreadRejected table, filled on the first rejectedThreadDao call.
   */
  private volatile MailThreadRejectedDao _mailThreadRejectedDao;

  /**
   * Cached DAO for the MailThreadSpam table, filled on the first spamThreadDao call.
   */
  private volatile MailThreadSpamDao _mailThreadSpamDao;

  /**
   * Cached DAO for the Mail table, filled on the first mailDao call.
   */
  private volatile MailDao _mailDao;

  /**
   * Cached DAO for the MailInfo table, filled on the first mailInfoDao call.
   */
  private volatile MailInfoDao _mailInfoDao;

  /**
   * Cached DAO for the Attach table, filled on the first attachDao call.
   */
  private volatile AttachDao _attachDao;

  /**
   * Cached DAO for the attachments table, filled on the first attachmentDao call.
   */
  private volatile AttachmentDao _attachmentDao;

  /**
   * Builds the SQLite open helper for this database by wrapping a schema delegate in a
   * RoomOpenHelper callback and passing it to the helper factory from the configuration. The
   * returned helper does not open the file here; the callbacks below run when a connection is
   * first obtained.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 20; RoomOpenHelper compares that with the file's
    // stored version to decide between create, migrate or plain open. The two strings passed after
    // the delegate are the identity hashes the helper checks against room_master_table, so the
    // first one must equal the value written by createAllTables or an existing file will fail the
    // identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs on a brand-new file and creates all nine tables plus the Mail indexes. Every
      // statement uses IF NOT EXISTS, so a table that is already present is left as is rather than
      // causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Mail is keyed by msgId, not prKey, so inserting a second row with the same msgId
        // conflicts with the existing one, while prKey is just a NOT NULL integer here. Nullable
        // columns are only toSrvIds, received, preview, spam and threadId; the other 23 columns
        // reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mail` (`prKey` INTEGER NOT NULL, `createdAtDb` INTEGER NOT NULL, `showAtList` INTEGER NOT NULL, `fromEmail` TEXT NOT NULL, `toEmail` TEXT NOT NULL, `contactsHashDebug` TEXT NOT NULL, `contactsHash` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fromSrvId` TEXT NOT NULL, `toSrvIds` TEXT, `received` INTEGER, `created` INTEGER NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT, `hasAttaches` INTEGER NOT NULL, `attachsNum` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenByAdmin` INTEGER NOT NULL, `folder` TEXT NOT NULL, `messenger` INTEGER NOT NULL, `messageListType` TEXT NOT NULL, `srvType` TEXT NOT NULL, `profanity` INTEGER NOT NULL, `spam` INTEGER, `threadId` TEXT, `threadTotal` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`msgId`))");
        // Composite, non-unique index that serves lookups filtered by threadId and then msgId;
        // since threadId is nullable, rows with no thread still appear in the index under NULL.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mail_threadId_msgId` ON `Mail` (`threadId`, `msgId`)");
        // Non-unique index on contactsHash so rows can be found by that integer without a full
        // scan of Mail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mail_contactsHash` ON `Mail` (`contactsHash`)");
        // Same 28 columns as Mail, but keyed by prKey, so several rows may share one msgId as long
        // as their prKey values differ; unlike Mail it has no secondary indexes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailThreadChild` (`prKey` INTEGER NOT NULL, `createdAtDb` INTEGER NOT NULL, `showAtList` INTEGER NOT NULL, `fromEmail` TEXT NOT NULL, `toEmail` TEXT NOT NULL, `contactsHashDebug` TEXT NOT NULL, `contactsHash` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fromSrvId` TEXT NOT NULL, `toSrvIds` TEXT, `received` INTEGER, `created` INTEGER NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT, `hasAttaches` INTEGER NOT NULL, `attachsNum` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenByAdmin` INTEGER NOT NULL, `folder` TEXT NOT NULL, `messenger` INTEGER NOT NULL, `messageListType` TEXT NOT NULL, `srvType` TEXT NOT NULL, `profanity` INTEGER NOT NULL, `spam` INTEGER, `threadId` TEXT, `threadTotal` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`prKey`))");
        // Quarantine rows use the same 28-column layout as MailThreadChild, with prKey as primary
        // key, under the table name messages_of_quarantine rather than a name matching its entity
        // class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages_of_quarantine` (`prKey` INTEGER NOT NULL, `createdAtDb` INTEGER NOT NULL, `showAtList` INTEGER NOT NULL, `fromEmail` TEXT NOT NULL, `toEmail` TEXT NOT NULL, `contactsHashDebug` TEXT NOT NULL, `contactsHash` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fromSrvId` TEXT NOT NULL, `toSrvIds` TEXT, `received` INTEGER, `created` INTEGER NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT, `hasAttaches` INTEGER NOT NULL, `attachsNum` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenByAdmin` INTEGER NOT NULL, `folder` TEXT NOT NULL, `messenger` INTEGER NOT NULL, `messageListType` TEXT NOT NULL, `srvType` TEXT NOT NULL, `profanity` INTEGER NOT NULL, `spam` INTEGER, `threadId` TEXT, `threadTotal` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`prKey`))");
        // Same layout and prKey key as MailThreadChild, held in its own table so deleted rows stay
        // apart from the other mail tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailThreadDeleted` (`prKey` INTEGER NOT NULL, `createdAtDb` INTEGER NOT NULL, `showAtList` INTEGER NOT NULL, `fromEmail` TEXT NOT NULL, `toEmail` TEXT NOT NULL, `contactsHashDebug` TEXT NOT NULL, `contactsHash` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fromSrvId` TEXT NOT NULL, `toSrvIds` TEXT, `received` INTEGER, `created` INTEGER NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT, `hasAttaches` INTEGER NOT NULL, `attachsNum` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenByAdmin` INTEGER NOT NULL, `folder` TEXT NOT NULL, `messenger` INTEGER NOT NULL, `messageListType` TEXT NOT NULL, `srvType` TEXT NOT NULL, `profanity` INTEGER NOT NULL, `spam` INTEGER, `threadId` TEXT, `threadTotal` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`prKey`))");
        // Same layout and prKey key as MailThreadChild, held in its own table for rejected rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailThreadRejected` (`prKey` INTEGER NOT NULL, `createdAtDb` INTEGER NOT NULL, `showAtList` INTEGER NOT NULL, `fromEmail` TEXT NOT NULL, `toEmail` TEXT NOT NULL, `contactsHashDebug` TEXT NOT NULL, `contactsHash` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fromSrvId` TEXT NOT NULL, `toSrvIds` TEXT, `received` INTEGER, `created` INTEGER NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT, `hasAttaches` INTEGER NOT NULL, `attachsNum` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenByAdmin` INTEGER NOT NULL, `folder` TEXT NOT NULL, `messenger` INTEGER NOT NULL, `messageListType` TEXT NOT NULL, `srvType` TEXT NOT NULL, `profanity` INTEGER NOT NULL, `spam` INTEGER, `threadId` TEXT, `threadTotal` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`prKey`))");
        // Same layout and prKey key as MailThreadChild, held in its own table for spam rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailThreadSpam` (`prKey` INTEGER NOT NULL, `createdAtDb` INTEGER NOT NULL, `showAtList` INTEGER NOT NULL, `fromEmail` TEXT NOT NULL, `toEmail` TEXT NOT NULL, `contactsHashDebug` TEXT NOT NULL, `contactsHash` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fromSrvId` TEXT NOT NULL, `toSrvIds` TEXT, `received` INTEGER, `created` INTEGER NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT, `hasAttaches` INTEGER NOT NULL, `attachsNum` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `seenByAdmin` INTEGER NOT NULL, `folder` TEXT NOT NULL, `messenger` INTEGER NOT NULL, `messageListType` TEXT NOT NULL, `srvType` TEXT NOT NULL, `profanity` INTEGER NOT NULL, `spam` INTEGER, `threadId` TEXT, `threadTotal` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`prKey`))");
        // One Attach row per msgId, since msgId is the primary key; type may be NULL but
        // local_file may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Attach` (`msgId` TEXT NOT NULL, `type` TEXT, `local_file` TEXT NOT NULL, PRIMARY KEY(`msgId`))");
        // The attachments table is keyed by originFileName, so two rows with the same file name
        // cannot coexist even if their messageId values differ; messageId is not unique here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`messageId` TEXT NOT NULL, `originFileName` TEXT NOT NULL, `date` INTEGER, `cid` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`originFileName`))");
        // One MailInfo row per msgId holding the parsed text and HTML bodies, both of which may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailInfo` (`msgId` TEXT NOT NULL, `parsed_bodyText` TEXT, `parsed_bodyHtml` TEXT, PRIMARY KEY(`msgId`))");
        // Bookkeeping table Room uses to store the schema identity hash; it is not part of the
        // entity set and is neither dropped nor cleared by the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single fixed-id row; INSERT OR REPLACE overwrites any
        // earlier value, so re-running this leaves exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8af5279014c558addf7f0e653606fc0c')");
      }

      // Called when Room performs a destructive migration: drops the nine entity tables, which
      // also removes their indexes, then notifies listeners. room_master_table is left in place
      // here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Mail`");
        _db.execSQL("DROP TABLE IF EXISTS `MailThreadChild`");
        _db.execSQL("DROP TABLE IF EXISTS `messages_of_quarantine`");
        _db.execSQL("DROP TABLE IF EXISTS `MailThreadDeleted`");
        _db.execSQL("DROP TABLE IF EXISTS `MailThreadRejected`");
        _db.execSQL("DROP TABLE IF EXISTS `MailThreadSpam`");
        _db.execSQL("DROP TABLE IF EXISTS `Attach`");
        _db.execSQL("DROP TABLE IF EXISTS `attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `MailInfo`");
        // mCallbacks may be null when no database callbacks were registered, so each notification
        // loop is guarded; listeners are invoked in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Gives each registered callback a chance to react after the data has been discarded,
            // with the same connection the tables were dropped on.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks; no schema work happens here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after create or migration has completed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, because the tracker and later
        // queries go through this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so the tables listed in
        // createInvalidationTracker can report changes to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User callbacks see the connection only after the tracker is ready, so queries they
            // run are already tracked.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search sync triggers Room may have installed before migrations run,
      // so migration statements do not fire them on tables being altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the open file against the expected schema table by table, in the same order as
      // createAllTables. For each table it builds a TableInfo from the expected columns, foreign
      // keys and indexes, reads the live one with TableInfo.read and compares them; the first
      // mismatch returns an invalid result whose message lists both layouts, and the remaining
      // tables are not checked. The column maps carry name, SQLite type, NOT NULL flag,
      // primary-key position (0 means not in the key), default value and origin.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 28 matches the 28 columns put below; an added column must be added both here
        // and in the CREATE statement, or validation fails on a fresh install.
        final HashMap<String, TableInfo.Column> _columnsMail = new HashMap<String, TableInfo.Column>(28);
        // prKey is NOT NULL but has primary-key position 0 in Mail, unlike the five prKey-keyed
        // mail tables.
        _columnsMail.put("prKey", new TableInfo.Column("prKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("createdAtDb", new TableInfo.Column("createdAtDb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("showAtList", new TableInfo.Column("showAtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("toEmail", new TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("contactsHashDebug", new TableInfo.Column("contactsHashDebug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("contactsHash", new TableInfo.Column("contactsHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // msgId is the only key column of Mail, at position 1, matching PRIMARY KEY(`msgId`) in
        // the CREATE statement.
        _columnsMail.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("fromSrvId", new TableInfo.Column("fromSrvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag marks toSrvIds as nullable; if the live column were NOT NULL the
        // comparison would fail.
        _columnsMail.put("toSrvIds", new TableInfo.Column("toSrvIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // received is a nullable INTEGER, matching the CREATE statement's lack of NOT NULL.
        _columnsMail.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasAttaches", new TableInfo.Column("hasAttaches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("attachsNum", new TableInfo.Column("attachsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("seenByAdmin", new TableInfo.Column("seenByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("messenger", new TableInfo.Column("messenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("messageListType", new TableInfo.Column("messageListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("srvType", new TableInfo.Column("srvType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("profanity", new TableInfo.Column("profanity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // spam is nullable, so three states can be stored: NULL, zero or another integer.
        _columnsMail.put("spam", new TableInfo.Column("spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("threadTotal", new TableInfo.Column("threadTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set: none of the nine tables declares foreign keys, so deletes and drops elsewhere
        // never cascade.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMail = new HashSet<TableInfo.ForeignKey>(0);
        // Exactly two indexes are expected on Mail; an extra or missing index in the file makes
        // the comparison fail.
        final HashSet<TableInfo.Index> _indicesMail = new HashSet<TableInfo.Index>(2);
        // The false argument marks the index as non-unique, and the column order threadId then
        // msgId must match the file's index definition.
        _indicesMail.add(new TableInfo.Index("index_Mail_threadId_msgId", false, Arrays.asList("threadId", "msgId")));
        _indicesMail.add(new TableInfo.Index("index_Mail_contactsHash", false, Arrays.asList("contactsHash")));
        final TableInfo _infoMail = new TableInfo("Mail", _columnsMail, _foreignKeysMail, _indicesMail);
        // Reads the live table layout from SQLite for comparison.
        final TableInfo _existingMail = TableInfo.read(_db, "Mail");
        // Any difference in columns, types, nullability, key positions or indexes yields an
        // invalid result, and RoomOpenHelper then refuses to continue opening the database.
        if (! _infoMail.equals(_existingMail)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts so a mismatch can be spotted by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "Mail(com.brinenia.tocomail.db.mail.Mail).\n"
                  + " Expected:\n" + _infoMail + "\n"
                  + " Found:\n" + _existingMail);
        }
        // The same 28-column layout as Mail, checked separately because this table differs in its
        // key and indexes.
        final HashMap<String, TableInfo.Column> _columnsMailThreadChild = new HashMap<String, TableInfo.Column>(28);
        // Here prKey is the sole primary key at position 1, unlike Mail.
        _columnsMailThreadChild.put("prKey", new TableInfo.Column("prKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("createdAtDb", new TableInfo.Column("createdAtDb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("showAtList", new TableInfo.Column("showAtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("toEmail", new TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("contactsHashDebug", new TableInfo.Column("contactsHashDebug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("contactsHash", new TableInfo.Column("contactsHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // msgId has position 0, so duplicate msgId values are allowed in this table.
        _columnsMailThreadChild.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("fromSrvId", new TableInfo.Column("fromSrvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("toSrvIds", new TableInfo.Column("toSrvIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("hasAttaches", new TableInfo.Column("hasAttaches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("attachsNum", new TableInfo.Column("attachsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("seenByAdmin", new TableInfo.Column("seenByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("messenger", new TableInfo.Column("messenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("messageListType", new TableInfo.Column("messageListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("srvType", new TableInfo.Column("srvType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("profanity", new TableInfo.Column("profanity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("spam", new TableInfo.Column("spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("threadTotal", new TableInfo.Column("threadTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadChild.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailThreadChild = new HashSet<TableInfo.ForeignKey>(0);
        // No indexes are expected on this table; an index created by hand in the file would make
        // validation fail.
        final HashSet<TableInfo.Index> _indicesMailThreadChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailThreadChild = new TableInfo("MailThreadChild", _columnsMailThreadChild, _foreignKeysMailThreadChild, _indicesMailThreadChild);
        final TableInfo _existingMailThreadChild = TableInfo.read(_db, "MailThreadChild");
        if (! _infoMailThreadChild.equals(_existingMailThreadChild)) {
          return new RoomOpenHelper.ValidationResult(false, "MailThreadChild(com.brinenia.tocomail.db.mail.MailThreadChild).\n"
                  + " Expected:\n" + _infoMailThreadChild + "\n"
                  + " Found:\n" + _existingMailThreadChild);
        }
        // Quarantine layout check: identical column rules to MailThreadChild, but looked up under
        // the table name messages_of_quarantine.
        final HashMap<String, TableInfo.Column> _columnsMessagesOfQuarantine = new HashMap<String, TableInfo.Column>(28);
        // prKey is the primary key at position 1, as in the other prKey-keyed mail tables.
        _columnsMessagesOfQuarantine.put("prKey", new TableInfo.Column("prKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("createdAtDb", new TableInfo.Column("createdAtDb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("showAtList", new TableInfo.Column("showAtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("toEmail", new TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("contactsHashDebug", new TableInfo.Column("contactsHashDebug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("contactsHash", new TableInfo.Column("contactsHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("fromSrvId", new TableInfo.Column("fromSrvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("toSrvIds", new TableInfo.Column("toSrvIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("hasAttaches", new TableInfo.Column("hasAttaches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("attachsNum", new TableInfo.Column("attachsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("seenByAdmin", new TableInfo.Column("seenByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("messenger", new TableInfo.Column("messenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("messageListType", new TableInfo.Column("messageListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("srvType", new TableInfo.Column("srvType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("profanity", new TableInfo.Column("profanity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("spam", new TableInfo.Column("spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("threadTotal", new TableInfo.Column("threadTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagesOfQuarantine.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessagesOfQuarantine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessagesOfQuarantine = new HashSet<TableInfo.Index>(0);
        // The table name passed here must match the CREATE statement, not the entity class name
        // that appears in the error text.
        final TableInfo _infoMessagesOfQuarantine = new TableInfo("messages_of_quarantine", _columnsMessagesOfQuarantine, _foreignKeysMessagesOfQuarantine, _indicesMessagesOfQuarantine);
        final TableInfo _existingMessagesOfQuarantine = TableInfo.read(_db, "messages_of_quarantine");
        if (! _infoMessagesOfQuarantine.equals(_existingMessagesOfQuarantine)) {
          return new RoomOpenHelper.ValidationResult(false, "messages_of_quarantine(com.brinenia.tocomail.db.mail.MailThreadQuarantine).\n"
                  + " Expected:\n" + _infoMessagesOfQuarantine + "\n"
                  + " Found:\n" + _existingMessagesOfQuarantine);
        }
        // Deleted-mail layout check, identical in shape to the quarantine check above.
        final HashMap<String, TableInfo.Column> _columnsMailThreadDeleted = new HashMap<String, TableInfo.Column>(28);
        _columnsMailThreadDeleted.put("prKey", new TableInfo.Column("prKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("createdAtDb", new TableInfo.Column("createdAtDb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("showAtList", new TableInfo.Column("showAtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("toEmail", new TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("contactsHashDebug", new TableInfo.Column("contactsHashDebug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("contactsHash", new TableInfo.Column("contactsHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("fromSrvId", new TableInfo.Column("fromSrvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("toSrvIds", new TableInfo.Column("toSrvIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("hasAttaches", new TableInfo.Column("hasAttaches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("attachsNum", new TableInfo.Column("attachsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("seenByAdmin", new TableInfo.Column("seenByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("messenger", new TableInfo.Column("messenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("messageListType", new TableInfo.Column("messageListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("srvType", new TableInfo.Column("srvType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("profanity", new TableInfo.Column("profanity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("spam", new TableInfo.Column("spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("threadTotal", new TableInfo.Column("threadTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadDeleted.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailThreadDeleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailThreadDeleted = new HashSet<TableInfo.Index>(0);
        // The expected info uses the table name MailThreadDeleted, with no foreign keys and no
        // indexes.
        final TableInfo _infoMailThreadDeleted = new TableInfo("MailThreadDeleted", _columnsMailThreadDeleted, _foreignKeysMailThreadDeleted, _indicesMailThreadDeleted);
        final TableInfo _existingMailThreadDeleted = TableInfo.read(_db, "MailThreadDeleted");
        if (! _infoMailThreadDeleted.equals(_existingMailThreadDeleted)) {
          return new RoomOpenHelper.ValidationResult(false, "MailThreadDeleted(com.brinenia.tocomail.db.mail.MailThreadDeleted).\n"
                  + " Expected:\n" + _infoMailThreadDeleted + "\n"
                  + " Found:\n" + _existingMailThreadDeleted);
        }
        // Rejected-mail layout check, again the prKey-keyed 28-column layout.
        final HashMap<String, TableInfo.Column> _columnsMailThreadRejected = new HashMap<String, TableInfo.Column>(28);
        _columnsMailThreadRejected.put("prKey", new TableInfo.Column("prKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("createdAtDb", new TableInfo.Column("createdAtDb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("showAtList", new TableInfo.Column("showAtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("toEmail", new TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("contactsHashDebug", new TableInfo.Column("contactsHashDebug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("contactsHash", new TableInfo.Column("contactsHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("fromSrvId", new TableInfo.Column("fromSrvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("toSrvIds", new TableInfo.Column("toSrvIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("hasAttaches", new TableInfo.Column("hasAttaches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("attachsNum", new TableInfo.Column("attachsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("seenByAdmin", new TableInfo.Column("seenByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("messenger", new TableInfo.Column("messenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("messageListType", new TableInfo.Column("messageListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("srvType", new TableInfo.Column("srvType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("profanity", new TableInfo.Column("profanity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("spam", new TableInfo.Column("spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("threadTotal", new TableInfo.Column("threadTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadRejected.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailThreadRejected = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailThreadRejected = new HashSet<TableInfo.Index>(0);
        // Compared against the live MailThreadRejected table; a mismatch stops validation here.
        final TableInfo _infoMailThreadRejected = new TableInfo("MailThreadRejected", _columnsMailThreadRejected, _foreignKeysMailThreadRejected, _indicesMailThreadRejected);
        final TableInfo _existingMailThreadRejected = TableInfo.read(_db, "MailThreadRejected");
        if (! _infoMailThreadRejected.equals(_existingMailThreadRejected)) {
          return new RoomOpenHelper.ValidationResult(false, "MailThreadRejected(com.brinenia.tocomail.db.mail.MailThreadRejected).\n"
                  + " Expected:\n" + _infoMailThreadRejected + "\n"
                  + " Found:\n" + _existingMailThreadRejected);
        }
        // Spam layout check, the last of the six mail-shaped tables.
        final HashMap<String, TableInfo.Column> _columnsMailThreadSpam = new HashMap<String, TableInfo.Column>(28);
        _columnsMailThreadSpam.put("prKey", new TableInfo.Column("prKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("createdAtDb", new TableInfo.Column("createdAtDb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("showAtList", new TableInfo.Column("showAtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("toEmail", new TableInfo.Column("toEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("contactsHashDebug", new TableInfo.Column("contactsHashDebug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("contactsHash", new TableInfo.Column("contactsHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("fromSrvId", new TableInfo.Column("fromSrvId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("toSrvIds", new TableInfo.Column("toSrvIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("hasAttaches", new TableInfo.Column("hasAttaches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("attachsNum", new TableInfo.Column("attachsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("seenByAdmin", new TableInfo.Column("seenByAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("messenger", new TableInfo.Column("messenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("messageListType", new TableInfo.Column("messageListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("srvType", new TableInfo.Column("srvType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("profanity", new TableInfo.Column("profanity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("spam", new TableInfo.Column("spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("threadTotal", new TableInfo.Column("threadTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailThreadSpam.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailThreadSpam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailThreadSpam = new HashSet<TableInfo.Index>(0);
        // Compared against the live MailThreadSpam table with empty foreign-key and index sets.
        final TableInfo _infoMailThreadSpam = new TableInfo("MailThreadSpam", _columnsMailThreadSpam, _foreignKeysMailThreadSpam, _indicesMailThreadSpam);
        final TableInfo _existingMailThreadSpam = TableInfo.read(_db, "MailThreadSpam");
        if (! _infoMailThreadSpam.equals(_existingMailThreadSpam)) {
          return new RoomOpenHelper.ValidationResult(false, "MailThreadSpam(com.brinenia.tocomail.db.mail.MailThreadSpam).\n"
                  + " Expected:\n" + _infoMailThreadSpam + "\n"
                  + " Found:\n" + _existingMailThreadSpam);
        }
        // Attach has three columns, so the map is sized 3.
        final HashMap<String, TableInfo.Column> _columnsAttach = new HashMap<String, TableInfo.Column>(3);
        // msgId is the only key column, at position 1, so each message has at most one Attach row.
        _columnsAttach.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // type is nullable in Attach, unlike the NOT NULL type column of the attachments table.
        _columnsAttach.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // local_file is NOT NULL, so an Attach row cannot be stored without a file value.
        _columnsAttach.put("local_file", new TableInfo.Column("local_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttach = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttach = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttach = new TableInfo("Attach", _columnsAttach, _foreignKeysAttach, _indicesAttach);
        final TableInfo _existingAttach = TableInfo.read(_db, "Attach");
        if (! _infoAttach.equals(_existingAttach)) {
          return new RoomOpenHelper.ValidationResult(false, "Attach(com.brinenia.tocomail.db.attach.Attach).\n"
                  + " Expected:\n" + _infoAttach + "\n"
                  + " Found:\n" + _existingAttach);
        }
        // This layout belongs to AttachmentCachedEntity in com.brinenia.tocoboxcommon. A change to
        // that class changes what this table is expected to hold.
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(5);
        // messageId is NOT NULL but not part of the key, so several attachment rows may share a
        // messageId.
        _columnsAttachments.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // originFileName is the sole key at position 1, matching PRIMARY KEY(`originFileName`) in
        // the CREATE statement.
        _columnsAttachments.put("originFileName", new TableInfo.Column("originFileName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // date is a nullable INTEGER.
        _columnsAttachments.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cid is nullable text.
        _columnsAttachments.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is required here; a NULL value is rejected on insert.
        _columnsAttachments.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
        // The table name is lowercase attachments, and it must match exactly, since TableInfo.read
        // is given the same string.
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(_db, "attachments");
        if (! _infoAttachments.equals(_existingAttachments)) {
          // The error text names an entity class from another package, since the table's layout
          // comes from there.
          return new RoomOpenHelper.ValidationResult(false, "attachments(com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // MailInfo holds three columns and is keyed by msgId alone.
        final HashMap<String, TableInfo.Column> _columnsMailInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsMailInfo.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Parsed plain-text body; nullable, so a row may store only one of the two bodies or
        // neither.
        _columnsMailInfo.put("parsed_bodyText", new TableInfo.Column("parsed_bodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Parsed HTML body, nullable like the plain-text body.
        _columnsMailInfo.put("parsed_bodyHtml", new TableInfo.Column("parsed_bodyHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailInfo = new TableInfo("MailInfo", _columnsMailInfo, _foreignKeysMailInfo, _indicesMailInfo);
        final TableInfo _existingMailInfo = TableInfo.read(_db, "MailInfo");
        if (! _infoMailInfo.equals(_existingMailInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "MailInfo(com.brinenia.tocomail.db.mail.MailInfoEntity).\n"
                  + " Expected:\n" + _infoMailInfo + "\n"
                  + " Found:\n" + _existingMailInfo);
        }
        // Reached only when all nine tables matched, in which case the helper proceeds with the
        // open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migrations; the FTS triggers removed before migration are not
      // recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8af5279014c558addf7f0e653606fc0c", "a3cacbf8ad22e73426bd8d1186bc7d21");
    // Passes the database file name and the callback built above to the SQLite helper
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation backs this
    // database; the helper is returned without being opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that lets observers learn when any of the nine tables changes. The
   * shadow-table and view maps are empty, since none of the tables is a full-text shadow table and
   * no views are defined.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here report changes; a table added to the schema but not to this list
    // would not notify observers of writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Mail","MailThreadChild","messages_of_quarantine","MailThreadDeleted","MailThreadRejected","MailThreadSpam","Attach","attachments","MailInfo");
  }

  /**
   * Deletes every row from all nine entity tables in one transaction, then checkpoints the WAL and
   * compacts the file. The schema and room_master_table are left intact, so the database stays
   * valid for later use.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM can block for a
    // long time on a large file.
    super.assertNotMainThread();
    // Obtaining the writable database opens the file first if it is not yet open, running the
    // create or migrate callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the parent so its bookkeeping sees it; either all nine
      // deletes take effect or, if one throws, none do.
      super.beginTransaction();
      // Delete order does not matter because no table has foreign keys.
      _db.execSQL("DELETE FROM `Mail`");
      _db.execSQL("DELETE FROM `MailThreadChild`");
      _db.execSQL("DELETE FROM `messages_of_quarantine`");
      _db.execSQL("DELETE FROM `MailThreadDeleted`");
      _db.execSQL("DELETE FROM `MailThreadRejected`");
      _db.execSQL("DELETE FROM `MailThreadSpam`");
      _db.execSQL("DELETE FROM `Attach`");
      _db.execSQL("DELETE FROM `attachments`");
      _db.execSQL("DELETE FROM `MailInfo`");
      // Marks success only after the last delete; if any statement throws, this line is skipped
      // and endTransaction rolls back all of them.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, committing on success and rolling back
      // otherwise.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main database file; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no transaction remains open on
      // this connection, for example when this call was nested in a caller's transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single MailThreadChildDao instance, creating it on first use with double-checked
   * locking. The unsynchronized read serves the common case once the field is set; the second
   * check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public MailThreadChildDao childThreadDao() {
    if (_mailThreadChildDao != null) {
      return _mailThreadChildDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have filled the field between the
        // first check and acquiring the monitor.
        if(_mailThreadChildDao == null) {
          _mailThreadChildDao = new MailThreadChildDao_Impl(this);
        }
        // Returned inside the lock so the caller gets the instance written by whichever thread
        // created it.
        return _mailThreadChildDao;
      }
    }
  }

  /**
   * Same double-checked pattern as childThreadDao, for the quarantine table's DAO.
   */
  @Override
  public MailThreadQuarantineDao quarantineThreadDao() {
    if (_mailThreadQuarantineDao != null) {
      return _mailThreadQuarantineDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so at most one quarantine DAO is ever created.
        if(_mailThreadQuarantineDao == null) {
          _mailThreadQuarantineDao = new MailThreadQuarantineDao_Impl(this);
        }
        return _mailThreadQuarantineDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for MailThreadDeleted.
   */
  @Override
  public MailThreadDeletedDao deletedThreadDao() {
    if (_mailThreadDeletedDao != null) {
      return _mailThreadDeletedDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_mailThreadDeletedDao == null) {
          _mailThreadDeletedDao = new MailThreadDeletedDao_Impl(this);
        }
        return _mailThreadDeletedDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for MailThreadRejected.
   */
  @Override
  public MailThreadRejectedDao rejectedThreadDao() {
    if (_mailThreadRejectedDao != null) {
      return _mailThreadRejectedDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_mailThreadRejectedDao == null) {
          _mailThreadRejectedDao = new MailThreadRejectedDao_Impl(this);
        }
        return _mailThreadRejectedDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for MailThreadSpam.
   */
  @Override
  public MailThreadSpamDao spamThreadDao() {
    if (_mailThreadSpamDao != null) {
      return _mailThreadSpamDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_mailThreadSpamDao == null) {
          _mailThreadSpamDao = new MailThreadSpamDao_Impl(this);
        }
        return _mailThreadSpamDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for the msgId-keyed Mail table.
   */
  @Override
  public MailDao mailDao() {
    if (_mailDao != null) {
      return _mailDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_mailDao == null) {
          _mailDao = new MailDao_Impl(this);
        }
        return _mailDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for MailInfo.
   */
  @Override
  public MailInfoDao mailInfoDao() {
    if (_mailInfoDao != null) {
      return _mailInfoDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_mailInfoDao == null) {
          _mailInfoDao = new MailInfoDao_Impl(this);
        }
        return _mailInfoDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for the Attach table.
   */
  @Override
  public AttachDao attachDao() {
    if (_attachDao != null) {
      return _attachDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_attachDao == null) {
          _attachDao = new AttachDao_Impl(this);
        }
        return _attachDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single DAO for the attachments table keyed by file
   * name.
   */
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls share one instance.
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
