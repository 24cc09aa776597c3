package country

/**
 * A country calling code as the bind calls put it before a cellphone number: "886" and "+886"
 * both read "+886".
 */
class CountryPrefix(private val countryCode: String) {
    override fun toString(): String = "+" + countryCode.trim().removePrefix("+")
}
