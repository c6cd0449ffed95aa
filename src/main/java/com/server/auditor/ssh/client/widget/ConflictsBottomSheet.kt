/*
 * A bottom sheet with a message and two buttons that reports the user's choice to a
 * ConflictsSheetListener. Resolving calls submitPackageName, while the cancel button or cancelling
 * the sheet calls onEmptyEvent. The VaultFlowData it was opened with stays readable from outside.
 */
package com.server.auditor.ssh.client.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R
import vaultflow.VaultFlowData

/**
 * Tells the user that the vault picked for the package already holds a package of that name, and
 * lets them go on to resolve the conflicts or leave them.
 */
class ConflictsBottomSheet(
    private val listener: ConflictsSheetListener,
    val vaultFlowData: VaultFlowData,
    cancelable: Boolean
) : BottomSheetDialogFragment() {

    init {
        // When false, Back and taps outside do not close the sheet, so onCancel never fires and
        // only the buttons leave it.
        isCancelable = cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.snippet_package_conflicts_message) })
            addView(Button(context).apply {
                id = R.id.btn_resolve_conflicts
                setText(R.string.resolve_conflicts)
                // The sheet stays open here; whatever handles submitPackageName decides when to
                // dismiss it.
                setOnClickListener { listener.submitPackageName() }
            })
            addView(Button(context).apply {
                setText(R.string.cancel)
                setOnClickListener {
                    dismissSheet()
                    listener.onEmptyEvent()
                }
            })
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onEmptyEvent()
    }

    fun dismissSheet() {
        // Does nothing when the sheet is not attached, and allows state loss so that dismissing
        // after the state is saved does not throw.
        if (isAdded) dismissAllowingStateLoss()
    }
}
