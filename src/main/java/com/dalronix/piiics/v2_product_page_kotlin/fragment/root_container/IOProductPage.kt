/*
 * Declares two callbacks: one for a next click and one for a back press inside a dialog.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.root_container

interface IOProductPage {
    fun onClickNext()
    fun onBackPressInDialog()
}
