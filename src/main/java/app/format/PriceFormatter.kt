package app.format

import java.util.Locale

/**
 * Formats a price for display: the currency symbol followed by the amount with two decimals, so
 * ("$", 4.99f) gives "$4.99" and ("$", 5f) gives "$5.00".
 */
object PriceFormatter {

    @JvmStatic
    fun format(symbol: String, price: Float): String {
        return symbol + String.format(Locale.US, "%.2f", price)
    }
}
