/*
 * Backs a two-level expandable list in which each header is an entry of groupTitles and the rows
 * under it are the strings of the array at the same index in childItems. Group i reads its rows
 * from childItems.get(i), so childItems needs at least as many entries as groupTitles. Header and
 * row views are built fresh on each call, with sizes taken from textSize in sp.
 */
package app.data;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obvozo.alabrat.R;

import java.util.List;

public final class ChildListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public String[] groupTitles;
    public int textSize;
    public List<String[]> childItems;

    public ChildListAdapter(Context context, String[] groupTitles, List<String[]> childItems, int textSize) {
        this.context = context;
        this.childItems = childItems;
        this.groupTitles = groupTitles;
        this.textSize = textSize;
    }

    public final Object getChild(int groupPosition, int childPosition) {
        // Returns the row string itself, the same value getChildView shows.
        return childItems.get(groupPosition)[childPosition];
    }

    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the position within the group, so child 0 of every group has id 0.
        return childPosition;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row layout with no parent attached.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.row_third, null);
        TextView textView = view.findViewById(R.id.rowThirdText);
        String text = childItems.get(groupPosition)[childPosition];
        // textSize is in scaled pixels. Headers use textSize + 2, for example 16 sp rows under 18 sp
        // headers.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setText(text);
        return view;
    }

    public final int getChildrenCount(int groupPosition) {
        // The row count is the length of the group's array, so an empty array gives a header with
        // no rows.
        return childItems.get(groupPosition).length;
    }

    public final Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    public final int getGroupCount() {
        return groupTitles.length;
    }

    public final long getGroupId(int groupPosition) {
        // Group ids are the positions, matching the stable ids declared below.
        return groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.row_second, null);
        TextView textView = view.findViewById(R.id.rowSecondText);
        String text = groupTitles[groupPosition].toString();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 2);
        textView.setText(text);
        return view;
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
