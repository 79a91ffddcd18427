// Stand-in for the Kotlin Android Extensions synthetic properties (kotlinx.android.synthetic), which
// were removed from Kotlin: each property below is a findViewById of the view id of the same name
// in R.layout.dialog_stock_sort.
package kotlinx.android.synthetic.main.dialog_stock_sort.view

import android.view.View
import android.widget.RadioGroup
import com.allemex.dividendrising.R

val View.dialogStockSort_radioGroup1: RadioGroup
    get() = findViewById(R.id.dialogStockSort_radioGroup1)

val View.dialogStockSort_radioGroup2: RadioGroup
    get() = findViewById(R.id.dialogStockSort_radioGroup2)
