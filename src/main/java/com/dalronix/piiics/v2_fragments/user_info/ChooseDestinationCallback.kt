/*
 * On a true result, asks the cart view model to choose a destination for the stored type; always
 * pops the fragment back stack.
 */
package com.dalronix.piiics.v2_fragments.user_info

internal class ChooseDestinationCallback(private val type: Int, private val observer: UserBeanObserver) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            observer.userInfoFragment.mViewModelCart.chooseDestinationBeforeOrderProduct(type)
        }
        observer.userInfoFragment.activity?.supportFragmentManager?.popBackStack()
    }
}
