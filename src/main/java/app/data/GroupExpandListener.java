/*
 * Keeps at most one group of an ExpandedListView open: expanding a group collapses the one opened
 * before it and records the new position.
 */
package app.data;

import android.widget.ExpandableListView;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final ExpandedListView listView;
    public int lastExpanded;

    public GroupExpandListener(ExpandedListView listView) {
        this.listView = listView;
        // -1 means no group has been expanded yet.
        this.lastExpanded = -1;
    }

    public final void onGroupExpand(int groupPosition) {
        if (groupPosition != this.lastExpanded) {
            this.listView.collapseGroup(this.lastExpanded);
        }
        this.lastExpanded = groupPosition;
    }
}
