/*
 * Room data access object for the users table. Reads return the first user row, either as a
 * UserEntity or joined with two address rows as a flattened UserBean. Writes insert, update or
 * delete a row, or set its credit, by id. Single and Flowable methods run their query when
 * subscribed; the others run on the calling thread.
 */
package com.dalronix.piiics.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.model.UserBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

@Dao
abstract public class UserDao {
    /**
     * The INNER JOINs return a row only for a user that has both an addressType 0 and an
     * addressType 1 association. The 'billing' and 'billingDelivery' aliases keep the two address
     * rows' columns apart so they can be mapped onto UserBean.
     */
    @Query("select u.id, u.username, u.civility, u.email, u.optin, u.hascard, u.credit, u.birthday,u.stripeToken," +
            "ba.address1 as 'billingAddress1', ba.address2 as 'billingAddress2',ba.postCode as 'billingPostCode',ba.city as 'billingCity',ba.country as 'billingCountry'," +
            "bda.address1 as 'billingDeliveryAddress1', bda.address2 as 'billingDeliveryAddress2',bda.postCode as 'billingDeliveryPostCode',bda.city as 'billingDeliveryCity',bda.country as 'billingDeliveryCountry'," +
            "u.print_available ,u.book_available ,u.book_bonus,u.print_bonus, u.sponsorer , u.sponsor_code ,u.gdprConditionTicked ,u.gdprOptinTicked " +
            " From users u " +
            " INNER JOIN user_address_association b on b.idUser = u.id and b.addressType = 0 " +
            " INNER JOIN user_address_association c on c.idUser = u.id and c.addressType = 1 " +
            " INNER JOIN delivery_address ba on ba.id = b.idAddress " +
            " INNER JOIN delivery_address bda on bda.id = c.idAddress")

    public abstract UserBean getUserBean();

    /**
     * REPLACE deletes any row with the same primary key and then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(UserEntity user);

    @Update
    public abstract int updateUser(UserEntity user);

    @Deprecated
    @Query("select * from users limit 1")
    public abstract Flowable<UserEntity> getCurrentUserFlowable();

    @Query("select * from users limit 1")
    public abstract Single<UserEntity> getCurrentUser();

    @Query("delete from users where id=:userId")
    public abstract void deleteByUserId(int userId);

    @Query("UPDATE users SET credit = :userCredit WHERE id = :userId")
    public abstract void updateUserCredits(double userCredit, int userId);

    @Transaction
    @Deprecated
    public Single<UserEntity> updateCreditAndReturnEntity(double userCredit, int userId) {
        updateUserCredits(userCredit, userId);
        return getCurrentUser();
    }

}
