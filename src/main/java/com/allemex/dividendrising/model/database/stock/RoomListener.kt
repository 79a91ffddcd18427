/*
 * Callbacks the repository fires after a background insert, update or delete finishes.
 */
package com.allemex.dividendrising.model.database.stock

interface RoomListener {
    fun onInsertFinished()
    fun onUpdateFinished()
    fun onDeleteFinished()
}
