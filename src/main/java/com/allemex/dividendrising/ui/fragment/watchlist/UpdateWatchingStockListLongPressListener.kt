/*
 * Shows a dialog when a stock row is long-pressed: it displays the stock's ticker and name and
 * lets the user edit shares and purchase price, or remove the stock. Both buttons are created with
 * null listeners and given real ones once the dialog is shown, so the confirm button can keep the
 * dialog open while the input is invalid. Valid input goes to the fragment's updateStock as a copy
 * of the stock, and remove goes to deleteStock; each dismisses the dialog afterwards.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.allemex.dividendrising.R
import com.allemex.dividendrising.model.database.stock.StockEntity

class UpdateWatchingStockListLongPressListener(private val recyclerView: RecyclerView, private val fragment: WatchlistFragment) : WatchlistLongPressListener {

	override fun onItemLongPress(stock: StockEntity) {
		val context = recyclerView.context

		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		@SuppressLint("InflateParams")
		val view = inflater.inflate(R.layout.dialog_stock_update, null)

		// set stock information
		view.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView).text = stock.ticker
		view.findViewById<TextView>(R.id.dialogStockUpdate_nameTextView).text = stock.companyName

		val builder = AlertDialog.Builder(context, R.style.DialogStyle)
		builder.setView(view)
		builder.setTitle(R.string.update_title)
		builder.setPositiveButton(R.string.update_confirm, null) // set button to override click listener later
		builder.setNegativeButton(R.string.update_remove, null) // set button to override click listener later
		val dialog = builder.create()
		// getButton only returns the buttons once the dialog is showing, so the listeners are
		// attached here. A listener given through the builder would always dismiss the dialog.
		dialog.setOnShowListener {

			// set click listener to confirm button
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

				// check error
				var isError = false
				// The symbol view is filled from stock.ticker, so this error appears only when the
				// ticker itself is blank.
				if (view.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView).text.isNullOrBlank()) {
					view.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView).error = fragment.getString(R.string.error_ticker)
					isError = true
				}

				val fractionalShares = try {
					view.findViewById<EditText>(R.id.dialogStockUpdate_amountEditText).text.toString().toDouble()
				} catch (e: NumberFormatException) {
					view.findViewById<EditText>(R.id.dialogStockUpdate_amountEditText).error = fragment.getString(R.string.error_shares)
					isError = true
					// The 0.0 fallback is never saved, because isError is already set.
					0.0
				}
				val purchasedPrice = try {
					view.findViewById<EditText>(R.id.dialogStockUpdate_priceEditText).text.toString().toDouble()
				} catch (e: NumberFormatException) {
					view.findViewById<EditText>(R.id.dialogStockUpdate_priceEditText).error = fragment.getString(R.string.error_price)
					isError = true
					0.0
				}

				// Runs only after both numbers have parsed. For example, shares "10" with price
				// "0" gets the not-zero error.
				if (!isError && !view.findViewById<EditText>(R.id.dialogStockUpdate_amountEditText).text.isNullOrBlank() && purchasedPrice == 0.0) {
					view.findViewById<EditText>(R.id.dialogStockUpdate_priceEditText).error = fragment.getString(R.string.error_price_not_zero)
					isError = true
				}

				if (!isError) {
					// copy keeps every other field of the stock and replaces only the price and
					// shares. On any error the dialog stays open with the field errors showing.
					fragment.updateStock(stock.copy(purchasedPrice = purchasedPrice, fractionalShares = fractionalShares))
					dialog.dismiss()
				}
			}

			// set click listener to remove button
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
				// Removal needs no input, so no checks are made.
				fragment.deleteStock(stock)
				dialog.dismiss()
			}
		}
		dialog.show()
	}
}
