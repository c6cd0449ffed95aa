/*
 * bind looks up the three views by id under the given root once; an id missing from the layout
 * leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/**
 * View binding of layout/editor_toolbar.xml, written by hand as the build generates none.
 */
public final class EditorToolbarBinding {

    public final TextView toolbarTitle;

    public final View btnSave;

    public final View btnLeft;

    private EditorToolbarBinding(View root) {
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        this.btnSave = root.findViewById(R.id.btn_save);
        this.btnLeft = root.findViewById(R.id.btn_left);
    }

    /**
     * root must be non-null; the toolbar container, not the whole screen, works as it.
     */
    public static EditorToolbarBinding bind(View root) {
        return new EditorToolbarBinding(root);
    }
}
