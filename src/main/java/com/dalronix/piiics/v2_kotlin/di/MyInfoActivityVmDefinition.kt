package com.dalronix.piiics.v2_kotlin.di

import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityVM
import org.koin.core.definition.Definition

/**
 * Takes no dependencies, so it never touches the Koin scope.
 */
val MyInfoActivityVmDefinition: Definition<MyInfoActivityVM> = {
    MyInfoActivityVM()
}
