/*
 * Serves a fixed list of 28 European countries, each with a two-letter code, a name read from
 * string resources and a flag drawable, and finds one of them by code or by name. The list lives
 * in the companion object, so every CountryRepository instance shares it. Each public member
 * builds the list on first use while it is still empty. Lookups scan it in insertion order, ignore
 * case and fall back to France when nothing matches.
 */
package com.dalronix.piiics.data.country

import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import timber.log.Timber

class CountryRepository : ICountryRepository {

    /**
     * Hands out the cached list itself, building it first if it is still empty.
     */
    override val allCountries: List<Country>
        get() {
            if (countryList.isEmpty()) {
                countryList = initCountries()
            }
            return countryList
        }

    /**
     * Case-insensitive linear scan that returns the first match, so getCountryByCode("de") returns
     * the Germany entry.
     */
    override fun getCountryByCode(code: String): Country {
        if (countryList.isEmpty()) {
            countryList = initCountries()
        }

        for (country in countryList) {
            if (country.code.equals(code, ignoreCase = true)) {
                Timber.d("Found %s", code)
                return country
            }
        }

        Timber.d("NOT Found %s", code)
        // An unknown code such as "US" reaches this recursive call, which finds FR on its first
        // pass. The recursion ends only because initCountries adds an FR entry, so that entry must
        // stay in the list.
        return getCountryByCode("FR") //FR by default
    }

    /**
     * Compares against the names resolved from string resources, so the argument must be in the
     * language the list was built in; a name in another language falls through to France.
     */
    override fun getCountryByName(name: String): Country {
        if (countryList.isEmpty()) {
            countryList = initCountries()
        }

        for (country in countryList) {
            if (country.name.equals(name, ignoreCase = true)) {
                Timber.d("Found %s", name)
                return country
            }
        }

        Timber.d("NOT Found %s", name)
        // Uses the same France fallback, going through getCountryByCode.
        return getCountryByCode("FR") //FR by default
    }

    companion object {

        /**
         * Shared cache filled by initCountries. That list is never empty, so it is built once and
         * keeps the names resolved at that moment, even if the language changes later.
         */
        private var countryList: List<Country> = ArrayList()
        private var INSTANCE: CountryRepository? = null

        /**
         * Lazily created shared instance. The constructor stays public, but any extra instance
         * still reads the same cached list.
         */
        @JvmStatic
        val instance: CountryRepository
            get() {
                if (INSTANCE == null) {
                    INSTANCE = CountryRepository()
                }
                return INSTANCE!!
            }

        /**
         * Builds the entries in display order with France first; allCountries returns this list as
         * it is, so this order is what callers see.
         */
        private fun initCountries(): MutableList<Country> {

            val countries = ArrayList<Country>()
            countries.add(Country("FR", getStringFromResource(R.string.FRANCE), R.drawable.flag_fr))
            countries.add(Country("DE", getStringFromResource(R.string.GERMANY), R.drawable.flag_de))
            countries.add(Country("IT", getStringFromResource(R.string.ITALY), R.drawable.flag_it))
            countries.add(Country("ES", getStringFromResource(R.string.SPAIN), R.drawable.flag_es))
            countries.add(Country("NL", getStringFromResource(R.string.NETHERLANDS), R.drawable.flag_nl))

            countries.add(Country("AT", getStringFromResource(R.string.AUSTRIA), R.drawable.flag_at))
            countries.add(Country("BE", getStringFromResource(R.string.BELGIUM), R.drawable.flag_be))
            countries.add(Country("BG", getStringFromResource(R.string.BULGARIA), R.drawable.flag_bg))
            countries.add(Country("CY", getStringFromResource(R.string.CYPRUS), R.drawable.flag_cy))
            countries.add(Country("HR", getStringFromResource(R.string.CROATIA), R.drawable.flag_hr))

            countries.add(Country("DK", getStringFromResource(R.string.DENMARK), R.drawable.flag_dk))
            countries.add(Country("EE", getStringFromResource(R.string.ESTONIA), R.drawable.flag_ee))
            countries.add(Country("FI", getStringFromResource(R.string.FINLAND), R.drawable.flag_fi))
            countries.add(Country("GR", getStringFromResource(R.string.GREECE), R.drawable.flag_gr))
            countries.add(Country("HU", getStringFromResource(R.string.HUNGARY), R.drawable.flag_hu))

            countries.add(Country("IE", getStringFromResource(R.string.IRLAND), R.drawable.flag_ie))
            countries.add(Country("LV", getStringFromResource(R.string.LATVIA), R.drawable.flag_lv))
            countries.add(Country("LT", getStringFromResource(R.string.LITHUANIA), R.drawable.flag_lt))
            countries.add(Country("LU", getStringFromResource(R.string.LUXEMBOURG), R.drawable.flag_lu))
            countries.add(Country("MT", getStringFromResource(R.string.MALTA), R.drawable.flag_mt))

            countries.add(Country("PL", getStringFromResource(R.string.POLAND), R.drawable.flag_pl))
            countries.add(Country("PT", getStringFromResource(R.string.PORTUGAL), R.drawable.flag_pt))
            countries.add(Country("CZ", getStringFromResource(R.string.CZECH), R.drawable.flag_cz))
            countries.add(Country("RO", getStringFromResource(R.string.ROMANIA), R.drawable.flag_ro))
            countries.add(Country("GB", getStringFromResource(R.string.BRITAIN), R.drawable.flag_gb))

            countries.add(Country("SK", getStringFromResource(R.string.SLOVAKIA), R.drawable.flag_sk))
            countries.add(Country("SI", getStringFromResource(R.string.SLOVENIA), R.drawable.flag_si))
            countries.add(Country("SE", getStringFromResource(R.string.SWEDEN), R.drawable.flag_se))

            return countries
        }

        /**
         * Resolves each name through the application object, so the first lookup needs that object
         * to be available.
         */
        private fun getStringFromResource(resource: Int): String {
            return PiiicsApplication.getInstance().getString(resource)
        }
    }

}
