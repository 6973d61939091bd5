package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalronix.piiics.data.db.entity.AddressEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * The address table. is_delivery and is_billing give an address its role, and is_active marks the
 * one in use.
 */
@Dao
public interface AddressDao {

    /**
     * REPLACE, so writing an address again under its fixed id overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AddressEntity address);

    /**
     * Every delivery address, active or not. The list is empty when there are none.
     */
    @Query("SELECT * FROM address WHERE is_delivery = 1")
    List<AddressEntity> getDeliveryAddress();

    @Query("SELECT * FROM address WHERE is_billing = 1")
    List<AddressEntity> getBillingAddress();

    /**
     * Only the address in use; the list is empty when there is none.
     */
    @Query("SELECT * FROM address WHERE is_delivery = 1 AND is_active = 1")
    Single<List<AddressEntity>> getCurrentDeliveryAddress();

    @Query("SELECT * FROM address WHERE is_billing = 1 AND is_active = 1")
    Single<List<AddressEntity>> getCurrentBillingAddress();

    /**
     * Removes every row, whatever its user_id.
     */
    @Query("DELETE FROM address")
    void deleteAll();
}
