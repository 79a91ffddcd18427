/*
 * Lets the user turn tax calculation on or off and edit the current tax rate, both stored through
 * preferenceManager. On attach, the switch is restored before its listener is set, and the edit
 * button shows the stored rate as a percentage. Tapping the button opens a dialog that takes a
 * percentage from 0 to 100. A valid entry is saved as a fraction, and when the save succeeds the
 * button label is updated and listeners are notified. Invalid input keeps the dialog open and
 * shows an error on the field.
 */
package com.allemex.dividendrising.ui.view.settings.tax

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising.databinding.ViewSettingTaxBinding
import com.allemex.dividendrising.ui.view.settings.base.SettingBaseView

class SettingTaxView : SettingBaseView<ViewSettingTaxBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun getLayoutId(): Int {
        return R.layout.view_setting_tax
    }

    override fun onCreateView() {
        // Do nothing
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setCalculateTaxSwitch()
        setCurrentTaxButton()
    }

    private fun setCalculateTaxSwitch() {
        binding.settingTaxCalculateTax.setChecked(preferenceManager.calculateTax)
        binding.settingTaxCalculateTax.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (preferenceManager.saveCalculateTax(isChecked)) {
                onSettingChangedListener.onSettingChanged()
            }
        }
    }

    private fun setCurrentTaxButton() {
        // The stored rate is a fraction, so it is scaled by 100 for display; for example, 0.15
        // becomes 15.0 before RNumber.cutOff(…, 2).
        binding.settingTaxEditButton.text = context.getString(R.string.preference_currentTax) + " " + RNumber.cutOff(100.0 * preferenceManager.currentTax, 2) + " %"
        binding.settingTaxEditButton.setOnClickListener(OnClickListener {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_edit_tax_rate, null)
            (dialogLayout.findViewById<View>(R.id.dialogEditTax_tax) as EditText).hint = RNumber.cutOff(100.0 * preferenceManager.currentTax, 2).toString()
            val builder = AlertDialog.Builder(context, R.style.DialogStyle)
            builder.setView(dialogLayout)
            builder.setTitle(R.string.tax_rate_insert_tax)
            // The null handler here lets the real click handler, set in the show listener, replace
            // the default behaviour, so the dialog does not close by itself when the entry is
            // invalid.
            builder.setPositiveButton(R.string.tax_rate_apply, null)
            val dialog = builder.create()
            // getButton returns the positive button only once the dialog is being shown, which is
            // why the handler is attached here.
            dialog.setOnShowListener { dialogInterface: DialogInterface? ->
                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setOnClickListener { view: View? ->
                    var error = false
                    var num = 0.0
                    // An empty or non-numeric entry throws NumberFormatException, which marks the
                    // field with an error.
                    try {
                        num = (dialogLayout.findViewById<View>(R.id.dialogEditTax_tax) as EditText).text.toString().toDouble()
                    } catch (e: NumberFormatException) {
                        (dialogLayout.findViewById<View>(R.id.dialogEditTax_tax) as EditText).error = context.getString(R.string.error_tax_rate)
                        error = true
                    }
                    // The range is inclusive: 0 and 100 are accepted, and 100.5 is rejected.
                    if (!error && (num < 0.0 || num > 100.0)) {
                        (dialogLayout.findViewById<View>(R.id.dialogEditTax_tax) as EditText).error = context.getString(R.string.error_tax_rate_invalid)
                        error = true
                    }
                    if (!error) {
                        // The entry is converted back to a fraction, so entering 25 saves 0.25f.
                        // The label below is built from num, not re-read from the preference.
                        val result: Boolean = preferenceManager.saveCurrentTax(num.toFloat() / 100)
                        if (result) {
                            binding.settingTaxEditButton.text = context.getString(R.string.preference_currentTax) + " " + RNumber.cutOff(num, 2) + " %"
                            onSettingChangedListener.onSettingChanged()
                        }
                        // The dialog closes after any valid entry, even when the save returned
                        // false.
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        })
    }
}
