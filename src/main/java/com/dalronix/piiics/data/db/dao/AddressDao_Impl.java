/*
 * Maps AddressEntity objects to and from rows of the address table. insert writes one entity and
 * deleteAll empties the table, each inside its own transaction. The four reads run SELECT * with
 * fixed flag filters and build one AddressEntity per row with the same column-by-column mapping.
 * Booleans go in as 1 or 0 and come back through BooleanConverter. The two Single reads share one
 * prepared statement across all their subscriptions and give it back only on finalization, while
 * the blocking reads acquire and release theirs within the call.
 */
package com.dalronix.piiics.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalronix.piiics.data.db.converters.BooleanConverter;
import com.dalronix.piiics.data.db.entity.AddressEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `address` table. The Single queries run when subscribed; the plain ones run on
 * the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // Every statement, cursor and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Built once in the constructor; bind() fills the fourteen parameters in the order of the INSERT
  // column list, so changing one means changing the other.
  private final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;

  // Used only when reading; writes turn booleans into 1 or 0 inline in bind().
  private final BooleanConverter __booleanConverter = new BooleanConverter();

  // One compiled DELETE reused across calls; each acquire() must be paired with a release(), which
  // deleteAll() does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the insert adapter and the delete statement; neither touches the database until a
  // method runs.
  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressEntity = new EntityInsertionAdapter<AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so SQLite assigns the next key.
        return "INSERT OR REPLACE INTO `address` (`id`,`user_id`,`first_name`,`last_name`,`address`,`phone`,`additional_address`,`postal_code`,`city`,`country`,`countryName`,`is_delivery`,`is_billing`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
        // With OR REPLACE, a non-zero id that already exists makes SQLite drop the old row and
        // write this one, so every column takes this entity's values: inserting id 7 with a null
        // phone leaves row 7 with a NULL phone, not the old number.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Null strings go through bindNull because bindString does not accept null; the same test
        // repeats for each text parameter through index 11.
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getAdditionalAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdditionalAddress());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostalCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        // The country code lands in the column named country; the read side maps that column back
        // to setCountryCode.
        if (value.getCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountryCode());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryName());
        }
        final int _tmp;
        // Stored as 1 or 0, which is exactly what the is_delivery = 1 and is_billing = 1 filters
        // in the queries below test for.
        _tmp = value.isDelivery() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        // Each flag is written on its own; nothing here stops a row from being both delivery and
        // billing, or several rows from being active.
        _tmp_1 = value.isBilling() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered: removes delivery and billing rows alike, active or not.
        final String _query = "DELETE FROM address";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AddressEntity address) {
    // Throws if the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction and commits only if setTransactionSuccessful() is
    // reached, so an exception from insert() leads to a rollback in the finally block.
    __db.beginTransaction();
    try {
      // Runs the prepared INSERT OR REPLACE with bind() filling the parameters from this one
      // entity.
      __insertionAdapterOfAddressEntity.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every address row with a single statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and given back after it ends, in
    // finally, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned but dropped; running this on an empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every delivery row, active or not; getCurrentDeliveryAddress narrows this to the
  // active ones.
  @Override
  public List<AddressEntity> getDeliveryAddress() {
    final String _sql = "SELECT * FROM address WHERE is_delivery = 1";
    // The SQL has no placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false and null mean the cursor is not copied and no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; a missing column throws here
      // instead of mis-reading data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAdditionalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billing");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      // Sized to the row count; with no matching rows the loop never runs and an empty list, never
      // null, is returned.
      final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressEntity _item;
        // A fresh entity per row, filled through setters, so AddressEntity must keep a no-argument
        // constructor and a setter for each column.
        _item = new AddressEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        // isNull is checked first so a NULL column stays null in the entity; the same test guards
        // every text column below.
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpAdditionalAddress;
        if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
          _tmpAdditionalAddress = null;
        } else {
          _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
        }
        _item.setAdditionalAddress(_tmpAdditionalAddress);
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        _item.setPostalCode(_tmpPostalCode);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        // The name is stored beside the code, so the name read back is whatever was written, not
        // looked up from the code.
        _item.setCountryName(_tmpCountryName);
        final boolean _tmpIsDelivery;
        final int _tmp;
        // Read as int and passed to the converter: 0 gives false, and any other value, say 2,
        // gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsDelivery);
        _tmpIsDelivery = __booleanConverter.intToBoolean(_tmp);
        // Setter names drop the is prefix: is_delivery goes to setDelivery, is_billing to
        // setBilling, is_active to setActive.
        _item.setDelivery(_tmpIsDelivery);
        final boolean _tmpIsBilling;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBilling);
        _tmpIsBilling = __booleanConverter.intToBoolean(_tmp_1);
        _item.setBilling(_tmpIsBilling);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = __booleanConverter.intToBoolean(_tmp_2);
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
      return _result;
    } finally {
      _cursor.close();
      // After release the query object may be handed to another caller, so it must not be touched
      // again.
      _statement.release();
    }
  }

  @Override
  public List<AddressEntity> getBillingAddress() {
    // Same mapping as getDeliveryAddress, filtered on is_billing instead; a row with both flags
    // set appears in both results.
    final String _sql = "SELECT * FROM address WHERE is_billing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking like getDeliveryAddress, so it is also barred inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAdditionalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billing");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      // Empty list when no row has is_billing = 1.
      final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddressEntity _item;
        _item = new AddressEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpAdditionalAddress;
        if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
          _tmpAdditionalAddress = null;
        } else {
          _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
        }
        _item.setAdditionalAddress(_tmpAdditionalAddress);
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        _item.setPostalCode(_tmpPostalCode);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmpCountryName);
        final boolean _tmpIsDelivery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDelivery);
        // Same rule as on the delivery side: 0 is false, anything else true.
        _tmpIsDelivery = __booleanConverter.intToBoolean(_tmp);
        _item.setDelivery(_tmpIsDelivery);
        final boolean _tmpIsBilling;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBilling);
        _tmpIsBilling = __booleanConverter.intToBoolean(_tmp_1);
        _item.setBilling(_tmpIsBilling);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = __booleanConverter.intToBoolean(_tmp_2);
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released on every call here, unlike the Single queries, which keep their statement for
      // later subscriptions.
      _statement.release();
    }
  }

  @Override
  public Single<List<AddressEntity>> getCurrentDeliveryAddress() {
    // Acquired once, when the Single is created, not on each subscription.
    final String _sql = "SELECT * FROM address WHERE is_delivery = 1 AND is_active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom turns the callable into a Single that runs the query on subscribe. call() never
    // returns null here, so the Single succeeds with an empty list when no row has both flags set,
    // and fails only if the query or the mapping throws.
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        // Each subscription opens its own cursor on the shared statement, so subscribing again
        // re-runs the query and sees current data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up on every run, since each subscription gets a fresh cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAdditionalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
          final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billing");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          // The query does not limit the result to one row, so two active delivery rows would both
          // come back in the list.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          // Same per-row mapping as the blocking reads; a column change must be made in all four
          // copies.
          while(_cursor.moveToNext()) {
            final AddressEntity _item;
            _item = new AddressEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpAdditionalAddress;
            if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
              _tmpAdditionalAddress = null;
            } else {
              _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
            }
            _item.setAdditionalAddress(_tmpAdditionalAddress);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item.setCountryName(_tmpCountryName);
            final boolean _tmpIsDelivery;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = __booleanConverter.intToBoolean(_tmp);
            _item.setDelivery(_tmpIsDelivery);
            final boolean _tmpIsBilling;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBilling);
            _tmpIsBilling = __booleanConverter.intToBoolean(_tmp_1);
            _item.setBilling(_tmpIsBilling);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = __booleanConverter.intToBoolean(_tmp_2);
            _item.setActive(_tmpIsActive);
            _result.add(_item);
          }
          // This list becomes the Single's success value; an exception thrown while mapping
          // reaches subscribers as an error instead.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this call because later
          // subscriptions reuse it.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is garbage collected, so when
      // that happens depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AddressEntity>> getCurrentBillingAddress() {
    // Billing counterpart of getCurrentDeliveryAddress: same statement lifetime and mapping,
    // filtered on is_billing and is_active.
    final String _sql = "SELECT * FROM address WHERE is_billing = 1 AND is_active = 1";
    // Acquired here, once per Single, and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        // Runs on whichever thread subscribes to the Single.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAdditionalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery");
          final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "is_billing");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          // Sized to the row count; two active billing rows would both be returned, as nothing
          // here keeps only one.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressEntity _item;
            _item = new AddressEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpAdditionalAddress;
            if (_cursor.isNull(_cursorIndexOfAdditionalAddress)) {
              _tmpAdditionalAddress = null;
            } else {
              _tmpAdditionalAddress = _cursor.getString(_cursorIndexOfAdditionalAddress);
            }
            _item.setAdditionalAddress(_tmpAdditionalAddress);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item.setCountryName(_tmpCountryName);
            final boolean _tmpIsDelivery;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = __booleanConverter.intToBoolean(_tmp);
            _item.setDelivery(_tmpIsDelivery);
            final boolean _tmpIsBilling;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBilling);
            _tmpIsBilling = __booleanConverter.intToBoolean(_tmp_1);
            _item.setBilling(_tmpIsBilling);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = __booleanConverter.intToBoolean(_tmp_2);
            _item.setActive(_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the delivery query, only the cursor is closed per run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Tied to garbage collection of the callable, so a Single that stays referenced keeps its
        // statement too.
        _statement.release();
      }
    });
  }

  // Empty, since the only converter used, BooleanConverter, is created directly in a field of this
  // class rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
