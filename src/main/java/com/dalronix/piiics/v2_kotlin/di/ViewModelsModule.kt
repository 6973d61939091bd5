package com.dalronix.piiics.v2_kotlin.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The registration objects written beside the view-model definitions of this package.
 */
private val viewModelRegistrations: List<(Module) -> Unit> = listOf(
    BookOptionsActivityVmModule,
    CartActivityViewModelModule,
    CartFragmentViewModelModule,
    ChooseBookCoverActivityVmModule,
    ChooseLayoutVmModule,
    CompleteRegistrationVMModule,
    ContactUsOrdersVMModule,
    ContactUsVMModule,
    DeliveryRangeVmModule,
    GlobalViewVmModule,
    HelpCenterVMModule,
    HomeViewModelModule,
    LoginKotlinViewModelModule,
    MyInfoActivityVmModule,
    PackChooserVmModule,
    PriceRangeListVMModule,
    PrintViewVmModule,
    ProductPageVmModule,
    SettingsVMModule,
    SplashVMModule,
    TestKoinViewModelModule,
    TextViewVmModule,
    TutorialVMModule,
    UnlockDesignVmModule,
    UserInfoFragmentVmModule,
    V2CropActivityVMModule
)

/**
 * The screens' view models, each registered through its definition's registration object.
 */
val viewModelsModule = module {
    // The list above is the only place registrations are run; a view model whose registration
    // object is not in it is never defined and fails when a screen asks for it.
    viewModelRegistrations.forEach { it(this) }
}
