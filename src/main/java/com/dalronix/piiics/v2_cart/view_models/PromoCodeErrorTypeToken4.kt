/*
 * Gson TypeToken subclass capturing PromoCodeErrorResponse so its type survives erasure.
 */
package com.dalronix.piiics.v2_cart.view_models

import com.google.gson.reflect.TypeToken
import com.dalronix.piiics.data.remote.model.PromoCodeErrorResponse

class PromoCodeErrorTypeToken4 : TypeToken<PromoCodeErrorResponse>()
