package ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner: it keeps its ad unit id, size and last request, fetches
 * nothing, and shows as one plain solid box of its size.
 */
public final class BannerView extends View {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest request;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(0xFFB0BEC5);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public final void load(BannerRequest request) {
        this.request = request;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        BannerSize size = this.adSize == null ? BannerSize.INVALID : this.adSize;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
