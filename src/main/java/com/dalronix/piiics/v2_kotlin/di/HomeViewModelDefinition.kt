package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.data.batch.IBatchNotifications
import com.dalronix.piiics.v2_home.view_model.HomeViewModel
import org.koin.core.definition.Definition

/**
 * Depends only on IBatchNotifications; nothing else is resolved for HomeViewModel.
 */
val HomeViewModelDefinition: Definition<HomeViewModel> = {
    HomeViewModel(batchNotifications = get<IBatchNotifications>())
}
