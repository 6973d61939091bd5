/*
 * Turns a token into a Single from the remote data source saying whether the stored user's id has
 * completed orders. This lets it sit in an RxJava flatMap over a token Single.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.data.db.model.UserBean

import io.reactivex.Single
import io.reactivex.functions.Function

class CompletedOrdersQuery(private val userModel: UserBean,
                           private val viewModel: CartActivityViewModel,
                           private val action: ((Boolean?) -> Unit)?) : Function<String, Single<Boolean>> {

    override fun apply(token: String): Single<Boolean> {
        return viewModel.remoteDataSource.hasCompletedOrders(token, userModel.id)
    }
}
