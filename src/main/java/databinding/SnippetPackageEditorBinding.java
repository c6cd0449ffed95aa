/*
 * inflate loads the editor layout and binds the name field, its input layout, the vault selector
 * and the nested toolbar binding. The layout is inflated unattached and added to the parent by
 * hand when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/**
 * View binding of layout/snippet_package_editor.xml, written by hand as the build generates none.
 */
public final class SnippetPackageEditorBinding {

    private final View root;

    public final EditorToolbarBinding toolbar;

    public final EditText nameEditText;

    public final TextInputLayout tlPackageName;

    public final VaultSelectorView vaultSelector;

    private SnippetPackageEditorBinding(View root) {
        this.root = root;
        // The toolbar child must exist; bind on a null view throws a NullPointerException.
        this.toolbar = EditorToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.nameEditText = root.findViewById(R.id.name_edit_text);
        this.tlPackageName = root.findViewById(R.id.tl_package_name);
        this.vaultSelector = root.findViewById(R.id.vault_selector);
    }

    public View getRoot() {
        return root;
    }

    public static SnippetPackageEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the editor view, not the parent.
        View root = inflater.inflate(R.layout.snippet_package_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SnippetPackageEditorBinding(root);
    }
}
