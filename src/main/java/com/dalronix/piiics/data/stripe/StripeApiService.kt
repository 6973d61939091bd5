/*
 * Supplies Stripe's customer session with ephemeral keys from the app's backend. createKey
 * registers a provider, and whenever the Stripe SDK asks it for a key, the provider requests one
 * with the stored user API token, the requested API version and the user id. It then passes the
 * result to the SDK's listener and reports the outcome through action.
 */
package com.dalronix.piiics.data.stripe

import android.content.Context
import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.data.remote.IRemoteDataSourceKt
import com.dalronix.piiics.utils.RxUtils
import com.stripe.android.CustomerSession
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_OK

class StripeApiService(
    private val context: Context,
    private val remoteDataSource: IRemoteDataSourceKt,
    private val prefDataSource: IPrefDataSource
) : IStripeApiService {

    /**
     * Collects the subscription of every key request the provider starts.
     */
    private val disposeBag = CompositeDisposable()

    override fun createKey(
        saleIdentifier: String,
        userId: Int,
        action: (Boolean) -> Unit
    ) {

        // The provider runs only when the SDK requests a key, so action fires later, once per
        // request, not during createKey.
        CustomerSession.initCustomerSession(context, object: EphemeralKeyProvider {
            override fun createEphemeralKey(
                apiVersion: String,
                keyUpdateListener: EphemeralKeyUpdateListener
            ) {
                disposeBag.add(
                    remoteDataSource.createEphemeralKey(
                        prefDataSource.userApiToken,
                        apiVersion,
                        userId
                        )
                        .compose(RxUtils.ioToMainTransformerSingle())
                        .subscribe({ response ->
                            try {
                                // If reading the body or updating the key throws, action(true) is
                                // skipped and the catch reports failure instead.
                                keyUpdateListener.onKeyUpdate(response.string())
                                action(true)
                            } catch (e: Exception) {
                                // The HTTP call itself succeeded, so failure is reported with
                                // status 200 and the exception message, or an empty string.
                                keyUpdateListener.onKeyUpdateFailure(HTTP_OK, e.message ?: "")
                                action(false)
                            }
                        }, { error ->
                            Timber.e("Stripe createEphemeralKey onError(): $error")
                            // Server error responses keep their real status code; any other error,
                            // such as a network failure, is reported as 400.
                            when (error) {
                                is HttpException -> keyUpdateListener.onKeyUpdateFailure(error.code(), error.message())
                                else -> keyUpdateListener.onKeyUpdateFailure(HTTP_BAD_REQUEST, error.message ?: "")
                            }
                            action(false)
                        })
                )
            }
        })
    }
}
