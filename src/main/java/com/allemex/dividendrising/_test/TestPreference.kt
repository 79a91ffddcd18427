/*
 * Holds mutable global test switches; by default ads are not hidden and downloads use
 * JUST_AS_RELEASE.
 */
package com.allemex.dividendrising._test

object TestPreference {
    var hideAds = false

    var downloadOption = TestOption.JUST_AS_RELEASE
}
