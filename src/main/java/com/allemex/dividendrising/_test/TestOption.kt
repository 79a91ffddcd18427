/*
 * Lists the download modes that TestPreference.downloadOption can hold.
 */
package com.allemex.dividendrising._test

import com.allemex.dividendrising._util.annotations.TypeClass

@TypeClass
enum class TestOption {
    DOWNLOAD_EVERYTHING,
    DOWNLOAD_EVERYTHING_BUT_DIVIDEND,
    DOWNLOAD_ONLY_DIVIDEND,
    JUST_AS_RELEASE
}
