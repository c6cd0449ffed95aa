/*
 * Robolectric tests that drive the snippet package editor and check what it writes to the app's
 * database. open starts the activity for an existing package id, or null for a new package, and
 * then drains the main looper, as click does after each tap, so posted work has run before the
 * next assertion. Rows are seeded with Rows.insert and read back with raw SQL through the same
 * DataManager database, and vault access is set in SessionManager preferences before open. A save
 * counts as done when the activity finishes with result code 178 and the package id in its result
 * intent.
 */
package snippets

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.SessionManager
import com.server.auditor.ssh.client.database.AppDatabase
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorActivity
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import core.DataManager
import core.Rows.insert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SnippetPackageEditorTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the writable database from the DataManager singleton at that
     * moment.
     */
    private val db get() = DataManager.getInstance().database.writableDatabase

    private fun open(packageId: Long?): Activity =
        Robolectric.buildActivity(SnippetPackageEditorActivity::class.java, SnippetPackageEditorActivity.intent(context, packageId))
            .setup().get().also { idle() }

    /**
     * Runs the tasks queued on the main looper so that their effects show in the views before the
     * test reads them.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun Activity.name() = findViewById<EditText>(R.id.name_edit_text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * Finds the bottom sheet by its tag; the cast throws when it is not showing, so call this only
     * after opening the vault selector or after a save that hits a name conflict.
     */
    private fun Activity.sheet() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentByTag("EditorVaultSelectorBottomSheetDialogTag") as DialogFragment

    /**
     * Clicks the first child whose text equals text; a child that is not a TextView makes the cast
     * throw, and first throws when no child matches.
     */
    private fun ViewGroup.clickText(text: String) {
        (0 until childCount).map { getChildAt(it) as TextView }.first { it.text == text }.performClick()
        idle()
    }

    private fun packageRow(id: Long): Pair<String, Long?> =
        db.rawQuery("SELECT name, encrypted_with FROM snippet_packages WHERE _id = ?", arrayOf(id.toString())).use {
            // moveToFirst is not checked, so an id with no row makes getString fail; a NULL
            // encrypted_with, which these tests get for the personal vault, becomes null.
            it.moveToFirst(); it.getString(0) to (if (it.isNull(1)) null else it.getLong(1))
        }

    private fun assertSaved(activity: Activity): Long {
        assertTrue(activity.isFinishing)
        assertEquals(178, shadowOf(activity).resultCode)
        // A missing extra gives -1, which no inserted row has, so a later packageRow on it fails.
        return shadowOf(activity).resultIntent.getLongExtra("savedPackageIdKey", -1)
    }

    @Test
    fun p1_newPackageIsStoredAndFinishesWith178AndItsId() {
        val activity = open(null)
        assertEquals("New package", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertFalse(activity.findViewById<View>(R.id.btn_save).isEnabled)
        activity.name().setText("Deploy")
        idle()
        activity.click(R.id.btn_save)
        // No vault was picked, so the new package is stored with encrypted_with NULL.
        assertEquals("Deploy" to null, packageRow(assertSaved(activity)))
    }

    @Test
    fun p1_renameChecksTheNameAndCancelFinishesCanceled() {
        val id = insert(AppDatabase.SNIPPET_PACKAGES, "name", "Old")
        val activity = open(id)
        assertEquals("Edit package", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Old", activity.name().text.toString())
        // A name of only spaces counts as empty: the layout shows an error and save is disabled.
        activity.name().setText("  ")
        idle()
        assertEquals("Enter a name for the package", activity.findViewById<TextInputLayout>(R.id.tl_package_name).error.toString())
        assertFalse(activity.findViewById<View>(R.id.btn_save).isEnabled)
        activity.name().setText("Renamed")
        idle()
        assertNull(activity.findViewById<TextInputLayout>(R.id.tl_package_name).error)
        activity.click(R.id.btn_save)
        // The returned id is the existing one, so the save updated that row instead of inserting a
        // new one.
        assertEquals(id, assertSaved(activity))
        assertEquals("Renamed" to null, packageRow(id))

        val canceled = open(id)
        canceled.click(R.id.btn_left)
        assertTrue(canceled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(canceled).resultCode)
    }

    @Test
    fun p2_choosingAnotherVaultStoresThePackageThere() {
        // The returned vault row id is the value encrypted_with must hold after the save.
        val vault = insert(AppDatabase.VAULTS, "title", "Team", "color_index", 3)
        val activity = open(null)
        activity.name().setText("Deploy")
        activity.click(R.id.vault_selector)
        (activity.sheet().requireView() as ViewGroup).clickText("Team")
        assertEquals("Deploy" to vault, packageRow(assertSaved(activity)))
    }

    @Test
    fun p2_packageInAVaultTheUserDoesNotOwnGetsTheOwnerOnlyLimits() {
        // The vault is marked as not owned, so its package falls under the limited-access rule
        // turned on just below.
        val vault = insert(AppDatabase.VAULTS, "title", "Theirs", "color_index", 3, "is_owner", 0)
        val id = insert(AppDatabase.SNIPPET_PACKAGES, "name", "Shared", "encrypted_with", vault)
        // commit writes synchronously, so the activity opened next already reads the flag.
        SessionManager.getInstance().preferences.edit().putBoolean("is_limited_vault_access", true).commit()
        val activity = open(id)
        assertFalse(activity.name().isEnabled)
        // Save can still be clicked, but it only shows the owner-only alert.
        activity.click(R.id.btn_save)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(context.getString(R.string.alert_edit_only_owner), message.text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // Picking another vault in the sheet is held to the same rule: the package stays where it is.
        activity.click(R.id.vault_selector)
        (activity.sheet().requireView() as ViewGroup).clickText(context.getString(R.string.personal_vault))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        assertEquals("Shared" to vault, packageRow(id))

        // With full access the package takes the selected vault (here the personal one) and may be renamed.
        SessionManager.getInstance().preferences.edit().putBoolean("is_limited_vault_access", false).commit()
        val full = open(id)
        assertTrue(full.name().isEnabled)
        full.click(R.id.btn_save)
        assertEquals("Shared" to null, packageRow(assertSaved(full)))
    }

    @Test
    fun p2_conflictOpensTheConflictsScreenAndItsResult1001FinishesTheSave() {
        // An existing package with the same name turns the next save of Deploy into a conflict
        // instead of a plain insert.
        insert(AppDatabase.SNIPPET_PACKAGES, "name", "Deploy")
        val activity = open(null)
        activity.name().setText("Deploy")
        activity.click(R.id.btn_save)
        assertFalse(activity.isFinishing)
        // The conflict is offered in the same tagged sheet, although the vault selector was never
        // clicked.
        activity.sheet().requireView().findViewById<View>(R.id.btn_resolve_conflicts).performClick()
        idle()
        val conflicts = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("showOrdinaryConflictsScreen", conflicts.action)
        // Nothing was picked, so the target is the personal vault, sent as -1; the default 0 tells
        // a missing extra apart.
        assertEquals(-1L, conflicts.getLongExtra("targetEncryptedWith", 0))
        assertEquals("editor_screen", conflicts.getStringExtra("wayToMove"))
        // Sending back result code 1001 completes the pending save, so the activity finishes with
        // 178.
        shadowOf(activity).receiveResult(conflicts, 1001, null)
        idle()
        assertEquals("Deploy" to null, packageRow(assertSaved(activity)))
    }

    @Test
    fun p2_teamVaultSetupStartsAfterSavingAndItsResultFinishes() {
        val activity = open(null)
        activity.name().setText("Deploy")
        activity.click(R.id.vault_selector)
        // Choosing team vault setup in the sheet starts onboarding for a result instead of
        // finishing the editor.
        activity.sheet().requireView().findViewById<View>(R.id.setup_team_vault).performClick()
        idle()
        assertFalse(activity.isFinishing)
        val setup = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(NavigationPopUpWhenLargeActivity.ACTION_SETUP_TEAM_VAULT_ONBOARDING, setup.action)
        // single throws unless exactly one entity is passed, and its type marks it as a snippet
        // package.
        val entity = setup.getParcelableArrayListExtra<TypedEntityIdentifier>(NavigationPopUpWhenLargeActivity.ENTITY_IDENTIFIERS_KEY)!!.single()
        assertEquals(SnippetPackageDBModel::class.java, entity.type)
        // RESULT_OK from onboarding finishes the editor with the save result, and the package
        // stays in the personal vault.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, Intent())
        idle()
        assertEquals("Deploy" to null, packageRow(assertSaved(activity)))
    }
}
