package com.dalronix.piiics.v2_kotlin.di

import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber

/**
 * The registration objects written beside the view-model definitions of this package. A
 * definition is compiled only together with its screen's package, so the objects are found by
 * name: one that is not in the build is skipped, and a screen joins once its package is built.
 */
private val viewModelRegistrations = listOf(
    "BookOptionsActivityVmModule",
    "CartActivityViewModelModule",
    "CartFragmentViewModelModule",
    "ChooseBookCoverActivityVmModule",
    "ChooseLayoutVmModule",
    "CompleteRegistrationVMModule",
    "ContactUsOrdersVMModule",
    "ContactUsVMModule",
    "DeliveryRangeVmModule",
    "GlobalViewVmModule",
    "HelpCenterVMModule",
    "HomeViewModelModule",
    "LoginKotlinViewModelModule",
    "MyInfoActivityVmModule",
    "PackChooserVmModule",
    "PriceRangeListVMModule",
    "PrintViewVmModule",
    "ProductPageVmModule",
    "SettingsVMModule",
    "SplashVMModule",
    "TestKoinViewModelModule",
    "TextViewVmModule",
    "TutorialVMModule",
    "UnlockDesignVmModule",
    "UserInfoFragmentVmModule",
    "V2CropActivityVMModule"
)

/**
 * The screens' view models, each registered through its definition's registration object.
 */
val viewModelsModule = module {
    viewModelRegistrations.forEach { name ->
        val registration = try {
            Class.forName("com.dalronix.piiics.v2_kotlin.di.$name").getField("INSTANCE").get(null)
        } catch (e: ClassNotFoundException) {
            Timber.w("%s is not in the build", name)
            null
        }
        @Suppress("UNCHECKED_CAST")
        (registration as ((Module) -> Unit)?)?.invoke(this)
    }
}
