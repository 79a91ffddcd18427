/*
 * Shows an edit dialog when a held stock is long-pressed and writes the edited holding back
 * through the fragment's updateStock. onItemLongPress inflates the dialog, fills in the ticker and
 * company name, and builds it with update and remove buttons; their click listeners are attached
 * only once the dialog is showing. The update path checks the ticker text, shares and price, then
 * copies the stock with the new values. The remove path copies the stock with zero shares. Both
 * paths dismiss the dialog themselves, and the update path leaves it open when any check fails.
 */
package com.allemex.dividendrising.ui.fragment.watchlist

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R
import com.allemex.dividendrising.model.database.stock.StockEntity

class HoldingStockLongPressListener(
    private val recyclerView: RecyclerView,
    private val fragment: WatchlistFragment
) : WatchlistLongPressListener {

    override fun onItemLongPress(stock: StockEntity) {
        val layoutInflater =
            recyclerView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_stock_update, null)
        view.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView).text = stock.ticker
        view.findViewById<TextView>(R.id.dialogStockUpdate_nameTextView).text = stock.companyName

        val builder = AlertDialog.Builder(recyclerView.context, R.style.DialogStyle)
        builder.setView(view)
        builder.setTitle(R.string.update_title)
        // Both buttons get null listeners here and are rewired in bindButtons, so a click does not
        // close the dialog on its own and invalid input can keep it open.
        builder.setPositiveButton(R.string.update_confirm, null)
        builder.setNegativeButton(R.string.update_remove, null)

        val dialog = builder.create()

        // getButton only returns the buttons after the dialog has been shown, which is why they
        // are bound inside the show listener.
        dialog.setOnShowListener { di -> bindButtons(dialog, view, fragment, stock, di) }

        dialog.show()
    }

    private fun bindButtons(
        dialog: AlertDialog,
        view: View,
        fragment: WatchlistFragment,
        stock: StockEntity,
        di: DialogInterface?
    ) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v ->
            this.onUpdateClick(
                view,
                fragment,
                stock,
                dialog,
                v
            )
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener { v -> this.onRemoveClick(fragment, stock, dialog, v) }
    }

    private fun onUpdateClick(
        view: View, fragment: WatchlistFragment, stock: StockEntity, dialog: AlertDialog,
        v: View?
    ) {
        // Collects failures from all three checks, so every bad field shows its error in the same
        // pass instead of stopping at the first.
        var hasError = false
        if (view.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView).text.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.dialogStockUpdate_symbolTextView).error =
                fragment.getString(R.string.error_ticker)
            hasError = true
        }

        val shares: Double = try {
            view.findViewById<EditText>(R.id.dialogStockUpdate_amountEditText).text.toString()
                .toDouble()
        } catch (nfe: NumberFormatException) {
            view.findViewById<EditText>(R.id.dialogStockUpdate_amountEditText).error =
                fragment.getString(R.string.error_shares)
            hasError = true
            0.0
        }

        val price: Double = try {
            view.findViewById<EditText>(R.id.dialogStockUpdate_priceEditText).text.toString()
                .toDouble()
        } catch (nfe: NumberFormatException) {
            view.findViewById<EditText>(R.id.dialogStockUpdate_priceEditText).error =
                fragment.getString(R.string.error_price)
            hasError = true
            0.0
        }

        if (!hasError) {
            // A zero price is rejected when an amount is entered; for example, shares 10 with
            // price 0 shows an error on the price field and keeps the dialog open without saving.
            if (view.findViewById<EditText>(R.id.dialogStockUpdate_amountEditText).text.isNotBlank() &&
                    price == 0.0) {
                view.findViewById<EditText>(R.id.dialogStockUpdate_priceEditText).error =
                    fragment.getString(R.string.error_price_not_zero)
            } else {
                // Only purchasedPrice and fractionalShares change. Every other field is carried
                // over from the existing stock.
                val updatedHolding = stock.copy(
                    purchasedPrice = price,
                    fractionalShares = shares
                )

                fragment.updateStock(updatedHolding)
                dialog.dismiss()
            }
        }
    }

    // Removing a holding only clears its share count; the rest of the stock stays as it was
    private fun onRemoveClick(
        fragment: WatchlistFragment, stock: StockEntity, dialog: AlertDialog,
        v: View?
    ) {
        val updatedHolding = stock.copy(
            fractionalShares = 0.0
        )

        fragment.updateStock(updatedHolding)
        dialog.dismiss()
    }
}
