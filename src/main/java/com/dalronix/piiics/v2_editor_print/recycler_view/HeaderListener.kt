/*
 * Receives the header row's layout and format taps.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

interface HeaderListener{
    fun onClickLayout()
    fun onClickFormat()
}
