/*
 * Contract for reading the country list and finding one country by code or by name.
 */
package com.dalronix.piiics.data.country

interface ICountryRepository {


    val allCountries: List<Country>

    fun getCountryByCode(code: String): Country
    fun getCountryByName(name: String): Country
}
