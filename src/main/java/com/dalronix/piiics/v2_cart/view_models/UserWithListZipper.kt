/*
 * RxJava zip function that pairs a user with a list result, putting the user first and leaving the
 * list untyped.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.data.db.model.UserBean

import io.reactivex.functions.BiFunction

class UserWithListZipper : BiFunction<List<*>, UserBean, Pair<UserBean, List<*>>> {
    override fun apply(responseList: List<*>, responseUser: UserBean): Pair<UserBean, List<*>> {
        return Pair(responseUser, responseList)
    }
}
