/*
 * The view model is empty and only fills the base activity's type parameter.
 */
package com.dalronix.piiics.v2_help_center

import com.dalronix.piiics.base.kotlin.BaseViewModel

class HelpCenterVM : BaseViewModel() {
}
