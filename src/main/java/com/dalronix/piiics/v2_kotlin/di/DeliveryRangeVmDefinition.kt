package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.preferences.IPrefDataSource
import com.dalronix.piiics.v2_fragments.delivery_ranges_info.DeliveryRangeVM
import org.koin.core.definition.Definition

/**
 * Needs only IPrefDataSource; it fails at creation if no preferences binding is loaded.
 */
val DeliveryRangeVmDefinition: Definition<DeliveryRangeVM> = {
    DeliveryRangeVM(prefDataSource = get<IPrefDataSource>())
}
