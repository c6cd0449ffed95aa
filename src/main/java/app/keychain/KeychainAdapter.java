/*
 * Binds a list of Item rows to the keychain RecyclerView and keeps which positions are selected.
 * Headers get a plain text holder; every other type shares RowHolder, which fills title and
 * subtitle from whichever of identity, SSH key or multi-key group is set. Taps and long presses go
 * to the ItemClickListener together with the holder; selection changes only through
 * toggleSelection and clearSelection, and RowHolder.update fades the mark while binding sets it at
 * once.
 */
package app.keychain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import grid.ItemClickListener;
import grid.SelectableItem;
import sshkeys.MultiKeyGroup;
import sshkeys.SshKeyItem;

/**
 * Rows of the keychain list: headers, identities, SSH keys, biometric keys and multi-key groups,
 * with a selection of identity and key rows. The list is the caller's and is read as it is now.
 */
public class KeychainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 4;

    private final List items;
    private final ItemClickListener listener;
    /**
     * A sorted set, so positions come back ascending and each is held at most once: toggling 3 and
     * then 1 gives [1, 3].
     */
    private final TreeSet<Integer> selectedPositions = new TreeSet<>();
    /**
     * 0 until setAnimationDuration is called, which makes update jump straight to the new alpha.
     */
    private int animationDuration;

    public KeychainAdapter(List items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public List<Integer> getSelectedPositions() {
        // A copy, so the caller may keep or change it without touching the selection.
        return new ArrayList<>(selectedPositions);
    }

    /** How long a row takes to show a change of its selection, in ms. */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /** Selects or deselects the row; headers and multi-key groups are refused with false. */
    public boolean toggleSelection(int position) {
        int type = ((Item) items.get(position)).getType();
        if (type == TYPE_HEADER || type == 2) {
            return false;
        }
        // remove reports whether the position was held, so one call deselects a selected row and
        // otherwise selects it.
        if (!selectedPositions.remove(position)) {
            selectedPositions.add(position);
        }
        return true;
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    public boolean isInSelectionMode() {
        return !selectedPositions.isEmpty();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public void clearSelection() {
        selectedPositions.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return ((Item) items.get(position)).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only headers get their own holder; types 0 to 3 all use the list item layout and
        // RowHolder.
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.keychain_header_item, parent, false)) {
            };
        }
        return new RowHolder(inflater.inflate(R.layout.keychain_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = (Item) items.get(position);
        // A header holder's root view is cast to TextView, so the header layout's root has to be
        // one.
        if (!(holder instanceof RowHolder)) {
            ((TextView) holder.itemView).setText(item.headerTitle);
            return;
        }
        RowHolder row = (RowHolder) holder;
        boolean hasCertificate = false;
        // The first non-null of identity, sshKey and multiKey decides the row; biometric keys
        // carry sshKey, so they take the SSH key branch.
        if (item.identity != null) {
            row.title.setText(item.identity.getTitle());
            row.subtitle.setText(item.identity.getUsername());
        } else if (item.sshKey != null) {
            row.title.setText(item.sshKey.getLabel());
            row.subtitle.setText(item.sshKey.getKeyType());
            hasCertificate = item.sshKey.hasCertificate();
        } else {
            row.title.setText(item.multiKey.getLabel());
            row.subtitle.setText(row.itemView.getContext()
                    .getString(R.string.ssh_multikey_footer, item.multiKey.getKeyCount()));
        }
        // Set on every bind so a recycled holder does not keep the badge of the row it showed
        // before; only SSH key rows can turn it on.
        row.certificateBadge.setVisibility(hasCertificate ? View.VISIBLE : View.GONE);
        // Cancelling a running fade first keeps a recycled holder from finishing the previous
        // row's animation over the alpha set next.
        row.selectionMark.animate().cancel();
        row.selectionMark.setAlpha(isSelected(position) ? 1f : 0f);
    }

    private class RowHolder extends RecyclerView.ViewHolder implements SelectableItem {

        final TextView title;
        final TextView subtitle;
        final View certificateBadge;
        final View selectionMark;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            certificateBadge = view.findViewById(R.id.certificate_badge);
            selectionMark = view.findViewById(R.id.selection_mark);
            view.setOnClickListener(v -> {
                // NO_POSITION means the holder is no longer bound to an adapter row, so the tap is
                // dropped.
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getBindingAdapterPosition(), this);
                }
            });
            // Without a position the press returns false and is not consumed; otherwise the
            // listener's answer decides.
            view.setOnLongClickListener(v -> getBindingAdapterPosition() != RecyclerView.NO_POSITION
                    && listener.onItemLongClick(getBindingAdapterPosition(), this));
        }

        @Override
        public void update(boolean isSelected, boolean isInSelectionMode) {
            // Animates from the mark's current alpha, so a call made during a fade continues from
            // where it is.
            selectionMark.animate().alpha(isSelected ? 1f : 0f).setDuration(animationDuration);
        }
    }

    /**
     * One row: a header (type 4), an identity (0), an SSH key (1), a multi-key group (2) or a
     * biometric key (3, a key with a biometric alias).
     */
    public static class Item {

        public final Identity identity;
        public final SshKeyItem sshKey;
        public final MultiKeyGroup multiKey;
        private final String headerTitle;
        private final int type;

        public Item(String headerTitle) {
            this(TYPE_HEADER, headerTitle, null, null, null);
        }

        public Item(Identity identity) {
            this(0, null, identity, null, null);
        }

        public Item(SshKeyItem sshKey) {
            // A key with a biometric alias becomes type 3, any other key type 1; the key must not
            // be null, since its alias is read here.
            this(sshKey.getBiometricAlias() != null ? 3 : 1, null, null, sshKey, null);
        }

        public Item(MultiKeyGroup multiKey) {
            this(2, null, null, null, multiKey);
        }

        private Item(int type, String headerTitle, Identity identity, SshKeyItem sshKey, MultiKeyGroup multiKey) {
            this.type = type;
            this.headerTitle = headerTitle;
            this.identity = identity;
            this.sshKey = sshKey;
            this.multiKey = multiKey;
        }

        public int getType() {
            return type;
        }
    }
}
