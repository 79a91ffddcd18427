// Stand-in for the Kotlin Android Extensions synthetic properties (kotlinx.android.synthetic), which
// were removed from Kotlin: each property below is a findViewById of the view id of the same name
// in R.layout.dialog_stock_insert.
package kotlinx.android.synthetic.main.dialog_stock_insert.view

import android.view.View
import android.widget.EditText
import com.allemex.dividendrising.R

val View.dialogStockInsert_symbolTextView: EditText
    get() = findViewById(R.id.dialogStockInsert_symbolTextView)

val View.dialogStockInsert_amountEditText: EditText
    get() = findViewById(R.id.dialogStockInsert_amountEditText)

val View.dialogStockInsert_priceEditText: EditText
    get() = findViewById(R.id.dialogStockInsert_priceEditText)
