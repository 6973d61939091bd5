/*
 * Stores and reads the app's single user record in the Room table `user` through a DAO built on a
 * shared RoomDatabase. Writes go through two entity adapters for whole-row insert and update, and
 * two reusable statements for the credit column and for deletion by id; each runs inside its own
 * transaction. Reads map the nineteen columns back to objects: a Single that errors on an empty
 * table, a blocking call returning a UserBean or null, and a Flowable that re-queries whenever the
 * `user` table changes. Booleans are stored as 0/1 integers and nullable columns round-trip as
 * null.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.model.UserBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract UserDao; every method checks out a statement or cursor, uses it, and
 * gives it back in a finally block, so an exception never leaves a cursor open or a shared
 * statement held.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The one database all adapters, statements and queries are built on; transactions and
  // invalidation tracking for the Flowable both go through it.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every insert; it compiles its SQL lazily and
  // binds one entity per call.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Reused by updateUser; it matches the row to change by the entity's id, bound as the last
  // argument.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Shared compiled statement for updateUserCredits; acquire and release must stay paired so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCreditsStatement;

  // Shared compiled statement for deleteByUserId, reused the same way as the credits statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Only wires up the adapters and statements; no SQL runs here, since each createQuery is called
  // when the statement is first needed.
  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an id that already exists delete the old row and write
        // the new one, so calling insert twice for id 7 leaves one row holding the second entity's
        // values; the column order here fixes the bind positions below.
        return "INSERT OR REPLACE INTO `user` (`id`,`user_name`,`password`,`email`,`social_token`,`social_network`,`print_available`,`book_available`,`book_bonus`,`print_bonus`,`sponsor_code`,`sponsorer`,`optin`,`has_card`,`civility`,`credit`,`stripe_token`,`gdpr_terms`,`gdpr_privacy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Positions follow the column list: 1 is id, 2 user_name, and so on to 19 for
        // gdpr_privacy; reordering columns without renumbering binds would put values in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        // Each nullable String is bound as SQL NULL when absent, because a null cannot go through
        // bindString.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getSocialToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSocialToken());
        }
        if (value.getSocialNetwork() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSocialNetwork());
        }
        // These four counters are primitive ints in the entity, so they are bound directly with no
        // null check and are never stored as NULL.
        stmt.bindLong(7, value.getPrintAvailable());
        stmt.bindLong(8, value.getBookAvailable());
        stmt.bindLong(9, value.getBookBonus());
        stmt.bindLong(10, value.getPrintBonus());
        if (value.getSponsorCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSponsorCode());
        }
        if (value.getSponsorer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSponsorer());
        }
        // The nullable Boolean becomes 1, 0 or NULL: true binds 1, false binds 0, and an unset
        // value binds NULL so the three states stay distinct in the table.
        final Integer _tmp;
        if (value.getOptin() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOptin() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // Same three-state conversion as optin, applied to has_card at position 14.
        final Integer _tmp_1;
        if (value.getHasCard() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasCard() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getCivility() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCivility());
        }
        // Credit is bound as a double when present and NULL otherwise; the read paths below return
        // it as a Float.
        if (value.getCredit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getCredit());
        }
        if (value.getStripeToken() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStripeToken());
        }
        if (value.getGdprTerms() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGdprTerms());
        }
        if (value.getGdprPrivacy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGdprPrivacy());
        }
      }
    };
    // The WHERE clause uses the entity's own id, so an update can only change the row whose id
    // matches the object passed in.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and undoes its changes if a constraint fails; every column
        // is rewritten, including id, which gets the same value it is matched on.
        return "UPDATE OR ABORT `user` SET `id` = ?,`user_name` = ?,`password` = ?,`email` = ?,`social_token` = ?,`social_network` = ?,`print_available` = ?,`book_available` = ?,`book_bonus` = ?,`print_bonus` = ?,`sponsor_code` = ?,`sponsorer` = ?,`optin` = ?,`has_card` = ?,`civility` = ?,`credit` = ?,`stripe_token` = ?,`gdpr_terms` = ?,`gdpr_privacy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Binds positions 1 to 19 exactly as the insert adapter does; only position 20 is extra.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getSocialToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSocialToken());
        }
        if (value.getSocialNetwork() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSocialNetwork());
        }
        stmt.bindLong(7, value.getPrintAvailable());
        stmt.bindLong(8, value.getBookAvailable());
        stmt.bindLong(9, value.getBookBonus());
        stmt.bindLong(10, value.getPrintBonus());
        if (value.getSponsorCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSponsorCode());
        }
        if (value.getSponsorer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSponsorer());
        }
        final Integer _tmp;
        if (value.getOptin() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOptin() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasCard() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasCard() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getCivility() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCivility());
        }
        if (value.getCredit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getCredit());
        }
        if (value.getStripeToken() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStripeToken());
        }
        if (value.getGdprTerms() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGdprTerms());
        }
        if (value.getGdprPrivacy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGdprPrivacy());
        }
        // Position 20 fills the WHERE id = ? placeholder; with id 7 both position 1 and position
        // 20 receive 7, so the key stays unchanged.
        stmt.bindLong(20, value.getId());
      }
    };
    // Changes only the credit column, leaving the other eighteen columns as they are.
    this.__preparedStmtOfUpdateCreditsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET  credit = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes the row with the given id; an id that matches no row deletes nothing and raises no
    // error.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserEntity user) {
    // Room's guard that a blocking DAO call is not made while a suspending transaction is in
    // progress.
    this.db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    this.db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      this.db.setTransactionSuccessful();
    } finally {
      // Always reached, so the transaction is closed on both success and failure; it commits only
      // if the success flag was set first.
      this.db.endTransaction();
    }
  }

  @Override
  public int updateUser(final UserEntity user) {
    // Starts at zero and receives the adapter's count of changed rows.
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE, returning how many rows matched: 1 when the
      // id exists, 0 when it does not, so a caller can tell a missing user from a changed one.
      _total +=__updateAdapterOfUserEntity.handle(user);
      this.db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction is committed
      // before the count reaches the caller.
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateUserCredits(final double credits, final int userId) {
    this.db.assertNotSuspendingTransaction();
    // Acquiring hands out the shared compiled statement; arguments are bound before the
    // transaction starts, since binding touches no data.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCreditsStatement.acquire();
    int _argIndex = 1;
    // Credit fills the SET placeholder at index 1 and the user id fills the WHERE placeholder at
    // index 2, matching the order in the SQL.
    _stmt.bindDouble(_argIndex, credits);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    this.db.beginTransaction();
    try {
      // The count of affected rows is discarded, so a user id with no row passes silently.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // The statement is released after the transaction ends so it is not handed to another caller
      // while this one still uses it.
      __preparedStmtOfUpdateCreditsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByUserId(final int userId) {
    this.db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as updateUserCredits, with a single
    // argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    this.db.beginTransaction();
    try {
      // Deleting a missing id changes zero rows and is not reported.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public Single<UserEntity> getCurrentUser() {
    // LIMIT 1 without ORDER BY lets SQLite choose which row is returned; the code assumes the
    // table holds at most one user.
    final String _sql = "SELECT * FROM user limit 1";
    // A pooled query with zero bind arguments; it is held by the returned Single rather than
    // released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs inside the callable each time the Single is subscribed, not when
    // getCurrentUser is called, so each subscriber reads the current row.
    return RxRoom.createSingle(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // Reads directly with no transaction and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSocialToken = CursorUtil.getColumnIndexOrThrow(_cursor, "social_token");
          final int _cursorIndexOfSocialNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "social_network");
          final int _cursorIndexOfPrintAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "print_available");
          final int _cursorIndexOfBookAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "book_available");
          final int _cursorIndexOfBookBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_bonus");
          final int _cursorIndexOfPrintBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "print_bonus");
          final int _cursorIndexOfSponsorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_code");
          final int _cursorIndexOfSponsorer = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorer");
          final int _cursorIndexOfOptin = CursorUtil.getColumnIndexOrThrow(_cursor, "optin");
          final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "has_card");
          final int _cursorIndexOfCivility = CursorUtil.getColumnIndexOrThrow(_cursor, "civility");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfStripeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_token");
          final int _cursorIndexOfGdprTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_terms");
          final int _cursorIndexOfGdprPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_privacy");
          final UserEntity _result;
          // moveToFirst is false for an empty result, which leaves the result null and leads to
          // the exception below.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id and the four counters are read with getInt without a null check; a NULL in these
            // columns reads as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSocialToken;
            if (_cursor.isNull(_cursorIndexOfSocialToken)) {
              _tmpSocialToken = null;
            } else {
              _tmpSocialToken = _cursor.getString(_cursorIndexOfSocialToken);
            }
            final String _tmpSocialNetwork;
            if (_cursor.isNull(_cursorIndexOfSocialNetwork)) {
              _tmpSocialNetwork = null;
            } else {
              _tmpSocialNetwork = _cursor.getString(_cursorIndexOfSocialNetwork);
            }
            final int _tmpPrintAvailable;
            _tmpPrintAvailable = _cursor.getInt(_cursorIndexOfPrintAvailable);
            final int _tmpBookAvailable;
            _tmpBookAvailable = _cursor.getInt(_cursorIndexOfBookAvailable);
            final int _tmpBookBonus;
            _tmpBookBonus = _cursor.getInt(_cursorIndexOfBookBonus);
            final int _tmpPrintBonus;
            _tmpPrintBonus = _cursor.getInt(_cursorIndexOfPrintBonus);
            final String _tmpSponsorCode;
            if (_cursor.isNull(_cursorIndexOfSponsorCode)) {
              _tmpSponsorCode = null;
            } else {
              _tmpSponsorCode = _cursor.getString(_cursorIndexOfSponsorCode);
            }
            final String _tmpSponsorer;
            if (_cursor.isNull(_cursorIndexOfSponsorer)) {
              _tmpSponsorer = null;
            } else {
              _tmpSponsorer = _cursor.getString(_cursorIndexOfSponsorer);
            }
            // Reverses the insert conversion: NULL stays null, 0 gives false, and any other
            // integer gives true, so a stored 2 reads as true.
            final Boolean _tmpOptin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOptin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOptin);
            }
            if (_tmp == null) {
              _tmpOptin = null;
            } else {
              _tmpOptin = _tmp != 0;
            }
            final Boolean _tmpHasCard;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasCard);
            }
            if (_tmp_1 == null) {
              _tmpHasCard = null;
            } else {
              _tmpHasCard = _tmp_1 != 0;
            }
            final String _tmpCivility;
            if (_cursor.isNull(_cursorIndexOfCivility)) {
              _tmpCivility = null;
            } else {
              _tmpCivility = _cursor.getString(_cursorIndexOfCivility);
            }
            // Credit is read back with getFloat although it is written as a double.
            final Float _tmpCredit;
            if (_cursor.isNull(_cursorIndexOfCredit)) {
              _tmpCredit = null;
            } else {
              _tmpCredit = _cursor.getFloat(_cursorIndexOfCredit);
            }
            final String _tmpStripeToken;
            if (_cursor.isNull(_cursorIndexOfStripeToken)) {
              _tmpStripeToken = null;
            } else {
              _tmpStripeToken = _cursor.getString(_cursorIndexOfStripeToken);
            }
            final String _tmpGdprTerms;
            if (_cursor.isNull(_cursorIndexOfGdprTerms)) {
              _tmpGdprTerms = null;
            } else {
              _tmpGdprTerms = _cursor.getString(_cursorIndexOfGdprTerms);
            }
            final String _tmpGdprPrivacy;
            if (_cursor.isNull(_cursorIndexOfGdprPrivacy)) {
              _tmpGdprPrivacy = null;
            } else {
              _tmpGdprPrivacy = _cursor.getString(_cursorIndexOfGdprPrivacy);
            }
            // Builds the entity through its constructor, passing the values in the same order as
            // the table's columns.
            _result = new UserEntity(_tmpId,_tmpUserName,_tmpPassword,_tmpEmail,_tmpSocialToken,_tmpSocialNetwork,_tmpPrintAvailable,_tmpBookAvailable,_tmpBookBonus,_tmpPrintBonus,_tmpSponsorCode,_tmpSponsorer,_tmpOptin,_tmpHasCard,_tmpCivility,_tmpCredit,_tmpStripeToken,_tmpGdprTerms,_tmpGdprPrivacy);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table is reported as an EmptyResultSetException
          // carrying the query text, which subscribers receive as an error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, but the statement stays held
          // for further subscriptions.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable object is garbage-collected,
      // because any later subscription may still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserBean getUserBean() {
    // Same single-row query as getCurrentUser, but run synchronously on the calling thread and
    // mapped to a UserBean.
    final String _sql = "SELECT * FROM user limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard comes after acquiring the statement; if it throws, the statement is not released
    // because the try has not started yet.
    this.db.assertNotSuspendingTransaction();
    // The cursor is opened immediately, so this method blocks on the database and should not run
    // on a thread that must stay responsive.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSocialToken = CursorUtil.getColumnIndexOrThrow(_cursor, "social_token");
      final int _cursorIndexOfSocialNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "social_network");
      final int _cursorIndexOfPrintAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "print_available");
      final int _cursorIndexOfBookAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "book_available");
      final int _cursorIndexOfBookBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_bonus");
      final int _cursorIndexOfPrintBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "print_bonus");
      final int _cursorIndexOfSponsorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_code");
      final int _cursorIndexOfSponsorer = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorer");
      final int _cursorIndexOfOptin = CursorUtil.getColumnIndexOrThrow(_cursor, "optin");
      final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "has_card");
      final int _cursorIndexOfCivility = CursorUtil.getColumnIndexOrThrow(_cursor, "civility");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfStripeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_token");
      final int _cursorIndexOfGdprTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_terms");
      final int _cursorIndexOfGdprPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_privacy");
      final UserBean _result;
      // With no row the method returns null instead of throwing, unlike getCurrentUser.
      if(_cursor.moveToFirst()) {
        // The bean is built empty and filled through setters, one column at a time, using the same
        // null and boolean rules as the entity mappers.
        _result = new UserBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpSocialToken;
        if (_cursor.isNull(_cursorIndexOfSocialToken)) {
          _tmpSocialToken = null;
        } else {
          _tmpSocialToken = _cursor.getString(_cursorIndexOfSocialToken);
        }
        _result.setSocialToken(_tmpSocialToken);
        final String _tmpSocialNetwork;
        if (_cursor.isNull(_cursorIndexOfSocialNetwork)) {
          _tmpSocialNetwork = null;
        } else {
          _tmpSocialNetwork = _cursor.getString(_cursorIndexOfSocialNetwork);
        }
        _result.setSocialNetwork(_tmpSocialNetwork);
        // The counters take getInt directly, so a NULL in the table reads as 0.
        _result.setPrintAvailable(_cursor.getInt(_cursorIndexOfPrintAvailable));
        _result.setBookAvailable(_cursor.getInt(_cursorIndexOfBookAvailable));
        _result.setBookBonus(_cursor.getInt(_cursorIndexOfBookBonus));
        _result.setPrintBonus(_cursor.getInt(_cursorIndexOfPrintBonus));
        final String _tmpSponsorCode;
        if (_cursor.isNull(_cursorIndexOfSponsorCode)) {
          _tmpSponsorCode = null;
        } else {
          _tmpSponsorCode = _cursor.getString(_cursorIndexOfSponsorCode);
        }
        _result.setSponsorCode(_tmpSponsorCode);
        final String _tmpSponsorer;
        if (_cursor.isNull(_cursorIndexOfSponsorer)) {
          _tmpSponsorer = null;
        } else {
          _tmpSponsorer = _cursor.getString(_cursorIndexOfSponsorer);
        }
        _result.setSponsorer(_tmpSponsorer);
        final Boolean _tmpOptin;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOptin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOptin);
        }
        if (_tmp == null) {
          _tmpOptin = null;
        } else {
          // Any nonzero stored value maps to true and 0 maps to false; NULL leaves optin null.
          _tmpOptin = _tmp != 0;
        }
        _result.setOptin(_tmpOptin);
        final Boolean _tmpHasCard;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasCard)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasCard);
        }
        if (_tmp_1 == null) {
          _tmpHasCard = null;
        } else {
          _tmpHasCard = _tmp_1 != 0;
        }
        _result.setHasCard(_tmpHasCard);
        final String _tmpCivility;
        if (_cursor.isNull(_cursorIndexOfCivility)) {
          _tmpCivility = null;
        } else {
          _tmpCivility = _cursor.getString(_cursorIndexOfCivility);
        }
        _result.setCivility(_tmpCivility);
        // As in the entity path, credit is read back with getFloat.
        final Float _tmpCredit;
        if (_cursor.isNull(_cursorIndexOfCredit)) {
          _tmpCredit = null;
        } else {
          _tmpCredit = _cursor.getFloat(_cursorIndexOfCredit);
        }
        _result.setCredit(_tmpCredit);
        final String _tmpStripeToken;
        if (_cursor.isNull(_cursorIndexOfStripeToken)) {
          _tmpStripeToken = null;
        } else {
          _tmpStripeToken = _cursor.getString(_cursorIndexOfStripeToken);
        }
        _result.setStripeToken(_tmpStripeToken);
        final String _tmpGdprTerms;
        if (_cursor.isNull(_cursorIndexOfGdprTerms)) {
          _tmpGdprTerms = null;
        } else {
          _tmpGdprTerms = _cursor.getString(_cursorIndexOfGdprTerms);
        }
        _result.setGdprTerms(_tmpGdprTerms);
        final String _tmpGdprPrivacy;
        if (_cursor.isNull(_cursorIndexOfGdprPrivacy)) {
          _tmpGdprPrivacy = null;
        } else {
          _tmpGdprPrivacy = _cursor.getString(_cursorIndexOfGdprPrivacy);
        }
        _result.setGdprPrivacy(_tmpGdprPrivacy);
      } else {
        _result = null;
      }
      // Either the filled bean or null when the table is empty.
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and statement are released here because this query is used exactly once.
      _statement.release();
    }
  }

  @Override
  public Flowable<UserEntity> getCurrentUserFlowable() {
    // No LIMIT here, but only the first row is mapped, so extra rows are read past and ignored.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the `user` table; every committed insert, update or delete on it re-runs the
    // callable and emits the new first row, outside any transaction.
    return RxRoom.createFlowable(db, false, new String[]{"user"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // Each re-run opens a new cursor on the same statement, which is why the statement is kept
        // until finalize.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSocialToken = CursorUtil.getColumnIndexOrThrow(_cursor, "social_token");
          final int _cursorIndexOfSocialNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "social_network");
          final int _cursorIndexOfPrintAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "print_available");
          final int _cursorIndexOfBookAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "book_available");
          final int _cursorIndexOfBookBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_bonus");
          final int _cursorIndexOfPrintBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "print_bonus");
          final int _cursorIndexOfSponsorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsor_code");
          final int _cursorIndexOfSponsorer = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorer");
          final int _cursorIndexOfOptin = CursorUtil.getColumnIndexOrThrow(_cursor, "optin");
          final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "has_card");
          final int _cursorIndexOfCivility = CursorUtil.getColumnIndexOrThrow(_cursor, "civility");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfStripeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_token");
          final int _cursorIndexOfGdprTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_terms");
          final int _cursorIndexOfGdprPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "gdpr_privacy");
          final UserEntity _result;
          // When the table is empty the callable returns null instead of throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSocialToken;
            if (_cursor.isNull(_cursorIndexOfSocialToken)) {
              _tmpSocialToken = null;
            } else {
              _tmpSocialToken = _cursor.getString(_cursorIndexOfSocialToken);
            }
            final String _tmpSocialNetwork;
            if (_cursor.isNull(_cursorIndexOfSocialNetwork)) {
              _tmpSocialNetwork = null;
            } else {
              _tmpSocialNetwork = _cursor.getString(_cursorIndexOfSocialNetwork);
            }
            final int _tmpPrintAvailable;
            _tmpPrintAvailable = _cursor.getInt(_cursorIndexOfPrintAvailable);
            final int _tmpBookAvailable;
            _tmpBookAvailable = _cursor.getInt(_cursorIndexOfBookAvailable);
            final int _tmpBookBonus;
            _tmpBookBonus = _cursor.getInt(_cursorIndexOfBookBonus);
            final int _tmpPrintBonus;
            _tmpPrintBonus = _cursor.getInt(_cursorIndexOfPrintBonus);
            final String _tmpSponsorCode;
            if (_cursor.isNull(_cursorIndexOfSponsorCode)) {
              _tmpSponsorCode = null;
            } else {
              _tmpSponsorCode = _cursor.getString(_cursorIndexOfSponsorCode);
            }
            final String _tmpSponsorer;
            if (_cursor.isNull(_cursorIndexOfSponsorer)) {
              _tmpSponsorer = null;
            } else {
              _tmpSponsorer = _cursor.getString(_cursorIndexOfSponsorer);
            }
            final Boolean _tmpOptin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOptin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOptin);
            }
            if (_tmp == null) {
              _tmpOptin = null;
            } else {
              _tmpOptin = _tmp != 0;
            }
            final Boolean _tmpHasCard;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasCard);
            }
            if (_tmp_1 == null) {
              _tmpHasCard = null;
            } else {
              _tmpHasCard = _tmp_1 != 0;
            }
            final String _tmpCivility;
            if (_cursor.isNull(_cursorIndexOfCivility)) {
              _tmpCivility = null;
            } else {
              _tmpCivility = _cursor.getString(_cursorIndexOfCivility);
            }
            final Float _tmpCredit;
            if (_cursor.isNull(_cursorIndexOfCredit)) {
              _tmpCredit = null;
            } else {
              _tmpCredit = _cursor.getFloat(_cursorIndexOfCredit);
            }
            final String _tmpStripeToken;
            if (_cursor.isNull(_cursorIndexOfStripeToken)) {
              _tmpStripeToken = null;
            } else {
              _tmpStripeToken = _cursor.getString(_cursorIndexOfStripeToken);
            }
            final String _tmpGdprTerms;
            if (_cursor.isNull(_cursorIndexOfGdprTerms)) {
              _tmpGdprTerms = null;
            } else {
              _tmpGdprTerms = _cursor.getString(_cursorIndexOfGdprTerms);
            }
            final String _tmpGdprPrivacy;
            if (_cursor.isNull(_cursorIndexOfGdprPrivacy)) {
              _tmpGdprPrivacy = null;
            } else {
              _tmpGdprPrivacy = _cursor.getString(_cursorIndexOfGdprPrivacy);
            }
            // Mapped the same way as in getCurrentUser, through the entity constructor.
            _result = new UserEntity(_tmpId,_tmpUserName,_tmpPassword,_tmpEmail,_tmpSocialToken,_tmpSocialNetwork,_tmpPrintAvailable,_tmpBookAvailable,_tmpBookBonus,_tmpPrintBonus,_tmpSponsorCode,_tmpSponsorer,_tmpOptin,_tmpHasCard,_tmpCivility,_tmpCredit,_tmpStripeToken,_tmpGdprTerms,_tmpGdprPrivacy);
          } else {
            _result = null;
          }
          // The first row's entity, or null for an empty table.
          return _result;
        } finally {
          // Closes the cursor after each emission so repeated invalidations do not pile up open
          // cursors.
          _cursor.close();
        }
      }

      // Releases the shared statement only once the callable is collected, after the Flowable can
      // no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a String, number or Boolean without a
  // custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
