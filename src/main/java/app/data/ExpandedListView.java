package app.data;

import android.content.Context;
import android.widget.ExpandableListView;

public final class ExpandedListView extends ExpandableListView {
    public ExpandedListView(Context context) {
        super(context);
    }

    // Measures with a very large AT_MOST height so all rows show when nested in another list.
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded, so no parent constraint limits this list's
        // height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(999999, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
