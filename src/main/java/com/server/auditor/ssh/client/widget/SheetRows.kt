/*
 * Vertical column of padded, clickable TextViews that sheets fill row by row.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The rows of a bottom sheet: one tappable text per action.
 */
class SheetRows(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun add(id: Int, text: CharSequence, onClick: View.OnClickListener): SheetRows {
        // 16 dp turned to pixels, e.g. density 2.0 gives 32 px on every side; the fraction is
        // dropped.
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            this.id = id
            this.text = text
            setPadding(padding, padding, padding, padding)
            setOnClickListener(onClick)
        })
        // Returning this lets rows be chained and the column returned as a view.
        return this
    }
}
