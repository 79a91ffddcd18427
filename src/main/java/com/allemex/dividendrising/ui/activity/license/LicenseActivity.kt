/*
 * Shows the license screen from the activity_license layout and attaches a touch listener to the
 * license container as the activity is created.
 */
package com.allemex.dividendrising.ui.activity.license

import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.ui.BaseActivity
import com.allemex.dividendrising.databinding.ActivityLicenseBinding

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

class LicenseActivity : BaseActivity<ActivityLicenseBinding>() {
    companion object {
        private var touchCount = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_license
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning false leaves every touch unconsumed, so the container and its children still
        // handle touches as usual.
        binding.licenseContainer.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                return false
            }

        })
    }

}
