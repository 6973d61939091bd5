/*
 * Declares an androidx ViewModel subclass with no state or methods of its own.
 */
package com.dalronix.piiics.v2_cart.view_models

import androidx.lifecycle.ViewModel

/**
 * Instances obtained through a ViewModelProvider outlive configuration changes of their owner.
 */
class CartFragmentViewModel() : ViewModel() {
}
