/*
 * Backs the outer level of a three-level list. Each group is a title from groupTitles and has
 * exactly one child, which is a nested ExpandedListView driven by a ChildListAdapter. For group i,
 * childItems.get(i) gives the nested headers and the values of childMaps.get(i), in insertion
 * order, give each header's rows. The two lists must therefore line up by index.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class GroupListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public String[] groupTitles;
    public int textSize;
    public List<String[]> childItems;
    public List<LinkedHashMap<String, String[]>> childMaps;

    public GroupListAdapter(Context context, String[] groupTitles, List<String[]> childItems, List<LinkedHashMap<String, String[]>> childMaps, int textSize) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
        this.childMaps = childMaps;
        this.textSize = textSize;
    }

    public final Object getChild(int groupPosition, int childPosition) {
        // Returns only the position, since the single child is a view rather than a data item.
        return Integer.valueOf(childPosition);
    }

    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A new nested list is built on each call, so nested expansion state is not kept between
        // calls.
        ExpandedListView expandedListView = new ExpandedListView(context);
        String[] chapterTitles = childItems.get(groupPosition);
        List childList = new ArrayList();
        HashMap<String, String[]> chapterItems = childMaps.get(groupPosition);
        // Only the values are used, in insertion order. For example, titles [T1, T2] with map {a:
        // [x, y], b: [z]} put rows x and y under T1 and row z under T2.
        for (String key : chapterItems.keySet()) {
            String[] chapterList = chapterItems.get(key);
            childList.add(chapterList);
        }

        expandedListView.setAdapter(new ChildListAdapter(context, chapterTitles, childList, textSize));
        // Null hides the expand arrow on the nested headers.
        expandedListView.setGroupIndicator(null);
        expandedListView.setOnGroupExpandListener(new GroupExpandListener(expandedListView));

        return expandedListView;
    }

    public final int getChildrenCount(int groupPosition) {
        // Each group holds one child, the nested list that contains all of its sections.
        return 1;
    }

    public final Object getGroup(int groupPosition) {
        return Integer.valueOf(groupPosition);
    }

    public final int getGroupCount() {
        return groupTitles.length;
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.row_first, null);
        TextView textView = view.findViewById(R.id.rowParentText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 2);
        textView.setText(groupTitles[groupPosition]);
        return view;
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
